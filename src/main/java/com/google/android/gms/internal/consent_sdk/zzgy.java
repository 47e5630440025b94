/*
 * Defines zzgy, a zzqm-based message with int zze, string zzf and long zzg, whose setters mark
 * bits 1, 2 and 4 of zzd. The default instance zzb is created once in the static block and
 * returned by zzc.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgy extends zzqm<zzgy, zzgx> implements zzrr {
    private static final zzgy zzb;
    int zzd;
    int zze;
    long zzg;
    String zzf = "";

    private zzgy() {}

    /**
     * Uses the same code mapping as zzgt, except that code 5 yields a new zzgx.
     */
    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return zzw(zzb, "", objects);
            case 3:
                return new zzgy();
            case 4:
                return new zzgx(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static zzgy zzc() {
        return zzb;
    }

    public static zzgx zza() {
        return zzb.zzp();
    }

    static void access$3200(zzgy message, String value) {
        message.zzd |= 2;
        message.zzf = value;
    }

    static void access$3400(zzgy message, long value) {
        message.zzd |= 4;
        message.zzg = value;
    }

    /**
     * Stores the value minus 2, so an argument of 3 is kept as 1 in zze.
     */
    static void access$3600(zzgy message, int value) {
        message.zze = value - 2;
        message.zzd |= 1;
    }

    static {
        zzgy instance = new zzgy();
        zzb = instance;
        zzqm.zzz(zzgy.class, instance);
    }
}
