/*
 * Defines zzgt, a zzqm-based message holding two strings, zze and zzf, whose presence is recorded
 * as bits in zzd. The static block creates the single default instance zzb and passes it to
 * zzqm.zzz.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgt extends zzqm<zzgt, zzgs> implements zzrr {
    private static final zzgt zzb;
    int zzd;
    String zze = "";
    String zzf = "";

    private zzgt() {}

    /**
     * getClass makes a null value throw NullPointerException before anything changes. Otherwise
     * the method sets bit 1 and stores zze.
     */
    static void access$3200(zzgt message, String value) {
        value.getClass();
        message.zzd |= 1;
        message.zze = value;
    }

    static void access$3400(zzgt message, String value) {
        value.getClass();
        message.zzd |= 2;
        message.zzf = value;
    }

    /**
     * Dispatches on the method code: 1 returns byte 1, 3 returns zzw's result for zzb, 4 a new
     * zzgt, 5 a new zzgs and 6 zzb. Any other code, 2 included, throws NullPointerException
     * through throw null.
     */
    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return zzw(zzb, "", objects);
            case 3:
                return new zzgt();
            case 4:
                return new zzgs(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static zzgt zzc() {
        return zzb;
    }

    public static zzgs zza() {
        return zzb.zzp();
    }

    static {
        zzgt instance = new zzgt();
        zzb = instance;
        zzqm.zzz(zzgt.class, instance);
    }
}
