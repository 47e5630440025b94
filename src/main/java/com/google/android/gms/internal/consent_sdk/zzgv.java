package com.google.android.gms.internal.consent_sdk;

/** The builder of zzgw. */
public final class zzgv extends zzqi<zzgw, zzgv> {
    zzgv(Object unused) {
        super(zzgw.zzc());
    }
}
