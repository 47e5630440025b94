/*
 * Defines zzha, a zzqm-based message with a single string zze whose presence is tracked by bit 1
 * of zzd. zzb is its default instance, set up in the static block and returned by zzc, while zza
 * asks that instance for zzp.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzha extends zzqm<zzha, zzgz> implements zzrr {
    private static final zzha zzb;
    int zzd;
    String zze = "";

    private zzha() {}

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return zzw(zzb, "", objects);
            case 3:
                return new zzha();
            case 4:
                return new zzgz(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static zzha zzc() {
        return zzb;
    }

    public static zzgz zza() {
        return zzb.zzp();
    }

    static void access$3200(zzha message, String value) {
        message.zzd |= 1;
        message.zze = value;
    }

    static {
        // The new instance becomes zzb before zzqm.zzz receives it.
        zzha instance = new zzha();
        zzb = instance;
        zzqm.zzz(zzha.class, instance);
    }
}
