package com.google.android.gms.internal.consent_sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The message base: each message answers zzb() for its default instance, builder and info. */
public abstract class zzqm<M extends zzqm<M, B>, B extends zzqi<M, B>> {
    private static final Map<Class<?>, zzqm<?, ?>> zza = new ConcurrentHashMap<>();

    /** 1 = is initialized, 3 = message info, 4 = new instance, 5 = new builder, 6 = default instance. */
    protected abstract Object zzb(int method, Object arg0, Object arg1);

    protected static Object zzw(zzrr defaultInstance, String info, Object[] objects) {
        return new zzsb(defaultInstance, info, objects);
    }

    protected static <T extends zzqm<?, ?>> void zzz(Class<T> cls, T instance) {
        zza.put(cls, instance);
    }

    @SuppressWarnings("unchecked")
    public final B zzp() {
        return (B) zzb(5, null, null);
    }

    protected static zzqr zzt() {
        return zzqr.zza;
    }
}
