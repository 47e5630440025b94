package com.google.android.gms.internal.consent_sdk;

/** The builder of zzif. */
public final class zzid extends zzqi<zzif, zzid> {
    zzid(Object unused) {
        super(zzif.zzc());
    }
}
