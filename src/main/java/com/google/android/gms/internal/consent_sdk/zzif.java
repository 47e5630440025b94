/*
 * Defines zzif, a zzqm-based message with a long zzg, flagged by bit 1 of zzd, and an Object slot
 * zzf whose kind is given by the int zze, which starts at 0. Its objects array lists many message
 * classes, zzhc among them.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzif extends zzqm<zzif, zzid> implements zzrr {
    private static final zzif zzb;
    int zzd;
    Object zzf;
    long zzg;
    private int zzh;
    int zze = 0;

    private zzif() {}

    /**
     * Storing a zzhc puts it in zzf and sets zze to 38, replacing whatever zzf held before; zzd is
     * left unchanged.
     */
    static void access$3200(zzif message, zzhc value) {
        value.getClass();
        message.zzf = value;
        message.zze = 38;
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", zzla.class, "", zzlz.class, zziw.class, zzfa.class, zzkc.class, zzfo.class, zzic.class, zzfh.class, zzgg.class, zzjf.class, zzjo.class, zznp.class, zzlo.class, zzok.class, "", zzoh.class, zzme.class, zzgr.class, zznb.class, zzmx.class, zzfr.class, zzoo.class, zznu.class, zzhc.class};
                return zzw(zzb, "", objects);
            case 3:
                return new zzif();
            case 4:
                return new zzid(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static zzif zzc() {
        return zzb;
    }

    public static zzid zza() {
        return zzb.zzp();
    }

    /**
     * Sets bit 1 of zzd, the only flag this class writes.
     */
    static void access$3400(zzif message, long value) {
        message.zzd |= 1;
        message.zzg = value;
    }

    static {
        zzif instance = new zzif();
        zzb = instance;
        zzqm.zzz(zzif.class, instance);
    }
}
