package com.google.android.gms.internal.consent_sdk;

/** The builder base: works on a new instance of its message, taken from the default instance. */
public abstract class zzqi<M extends zzqm<M, B>, B extends zzqi<M, B>> {
    protected M zza;

    @SuppressWarnings("unchecked")
    protected zzqi(M defaultInstance) {
        zza = (M) defaultInstance.zzb(4, null, null);
    }
}
