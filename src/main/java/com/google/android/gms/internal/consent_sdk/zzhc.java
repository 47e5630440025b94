/*
 * Defines zzhc, a zzqm-based message that nests one zzgy, zzha, zzgw and zzgt, and also holds the
 * string zzf and a zzqr list of strings, zzj. Setters record presence in zzd: 1 for zze, 2 for
 * zzf, 4 for zzg, 8 for zzh and 0x10 for zzi. Adding to zzj sets no bit. zzj starts as zzqm.zzt()
 * and is swapped for a new list on the first add that finds zzc false.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhc extends zzqm<zzhc, zzgu> implements zzrr {
    private static final zzhc zzb;
    int zzd;
    zzgy zze;
    zzha zzg;
    zzgw zzh;
    zzgt zzi;
    String zzf = "";
    zzqr zzj = zzqm.zzt();

    private zzhc() {}

    static void access$3200(zzhc message, String value) {
        value.getClass();
        zzqr list = message.zzj;
        // Replace an immutable list with a mutable copy of double capacity before adding.
        if (!list.zzc()) {
            int size = list.size();
            // With 3 items already held, the copy is requested with capacity 6; an empty list asks
            // for 0.
            message.zzj = list.zzd(size + size);
        }
        message.zzj.add(value);
    }

    static void access$3400(zzhc message, zzgw value) {
        value.getClass();
        message.zzh = value;
        message.zzd |= 8;
    }

    static void access$3600(zzhc message, zzgy value) {
        value.getClass();
        message.zze = value;
        message.zzd |= 1;
    }

    static void access$3700(zzhc message, zzha value) {
        value.getClass();
        message.zzg = value;
        message.zzd |= 4;
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return zzw(zzb, "", objects);
            case 3:
                return new zzhc();
            case 4:
                return new zzgu(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static zzhc zzc() {
        return zzb;
    }

    public static zzgu zza() {
        return zzb.zzp();
    }

    static void access$3800(zzhc message, String value) {
        message.zzd |= 2;
        message.zzf = value;
    }

    static void access$3900(zzhc message, zzgt value) {
        message.zzi = value;
        // 0x10 is 16, the fifth presence flag after 1, 2, 4 and 8.
        message.zzd |= 0x10;
    }

    static {
        zzhc instance = new zzhc();
        zzb = instance;
        zzqm.zzz(zzhc.class, instance);
    }
}
