package com.google.android.gms.internal.consent_sdk;

/** The builder of zzgt. */
public final class zzgs extends zzqi<zzgt, zzgs> {
    zzgs(Object unused) {
        super(zzgt.zzc());
    }
}
