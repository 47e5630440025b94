/*
 * Defines zzgw, a zzqm-based message with ints zze and zzh and strings zzf and zzg. Each setter
 * also sets one bit of zzd: 1 for zze, 2 for zzf, 4 for zzg and 8 for zzh. The single default
 * instance zzb is built in the static block and registered through zzqm.zzz.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgw extends zzqm<zzgw, zzgv> implements zzrr {
    private static final zzgw zzb;
    int zzd;
    int zze;
    int zzh;
    String zzf = "";
    String zzg = "";

    private zzgw() {}

    /**
     * getClass makes a null value throw before either the bit or the field changes.
     */
    static void access$3200(zzgw message, String value) {
        value.getClass();
        message.zzd |= 4;
        message.zzg = value;
    }

    static void access$3400(zzgw message, String value) {
        value.getClass();
        message.zzd |= 2;
        message.zzf = value;
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return zzw(zzb, "", objects);
            case 3:
                return new zzgw();
            case 4:
                return new zzgv(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static zzgw zzc() {
        return zzb;
    }

    public static zzgv zza() {
        return zzb.zzp();
    }

    static void access$3600(zzgw message, int value) {
        message.zzd |= 8;
        message.zzh = value;
    }

    /**
     * Int setters need no null check. Writing 0 still sets bit 1, so zzd marks the field as set
     * even when it holds its default value.
     */
    static void access$3700(zzgw message, int value) {
        message.zze = value;
        message.zzd |= 1;
    }

    static {
        zzgw instance = new zzgw();
        zzb = instance;
        zzqm.zzz(zzgw.class, instance);
    }
}
