package com.google.android.gms.internal.consent_sdk;

/** The builder of zzha. */
public final class zzgz extends zzqi<zzha, zzgz> {
    zzgz(Object unused) {
        super(zzha.zzc());
    }
}
