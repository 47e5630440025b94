package com.google.android.gms.internal.consent_sdk;

/** The builder of zzhc. */
public final class zzgu extends zzqi<zzhc, zzgu> {
    zzgu(Object unused) {
        super(zzhc.zzc());
    }
}
