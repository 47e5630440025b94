package com.google.android.gms.internal.consent_sdk;

public final class zzgw extends zzqm<zzgw, zzgv> implements zzrr {
    private static final zzgw zzb;
    int zzd;
    int zze;
    int zzh;
    String zzf = "";
    String zzg = "";

    private zzgw() {}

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

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return zzw(zzb, "", objArr);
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
        return (zzgv) zzb.zzp();
    }

    static void access$3600(zzgw message, int value) {
        message.zzd |= 8;
        message.zzh = value;
    }

    static void access$3700(zzgw message, int value) {
        message.zze = value;
        message.zzd = 1 | message.zzd;
    }

    static {
        zzgw instance = new zzgw();
        zzb = instance;
        zzqm.zzz(zzgw.class, instance);
    }
}
