package com.google.android.gms.internal.consent_sdk;

/** The builder of zzgy. */
public final class zzgx extends zzqi<zzgy, zzgx> {
    zzgx(Object unused) {
        super(zzgy.zzc());
    }
}
