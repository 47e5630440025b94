package com.google.android.gms.internal.consent_sdk;

/** A message's info: its default instance, its info string and the objects it names. */
final class zzsb {
    final zzrr zza;
    final String zzb;
    final Object[] zzc;

    zzsb(zzrr defaultInstance, String info, Object[] objects) {
        zza = defaultInstance;
        zzb = info;
        zzc = objects;
    }
}
