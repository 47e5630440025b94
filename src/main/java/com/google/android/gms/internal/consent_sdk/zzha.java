package com.google.android.gms.internal.consent_sdk;

public final class zzha extends zzqm<zzha, zzgz> implements zzrr {
    private static final zzha zzb;
    int zzd;
    String zze = "";

    private zzha() {}

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return zzw(zzb, "", objArr);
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
        return (zzgz) zzb.zzp();
    }

    static void access$3200(zzha message, String value) {
        message.zzd |= 1;
        message.zze = value;
    }

    static {
        zzha instance = new zzha();
        zzb = instance;
        zzqm.zzz(zzha.class, instance);
    }
}
