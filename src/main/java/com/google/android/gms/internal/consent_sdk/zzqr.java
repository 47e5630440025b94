package com.google.android.gms.internal.consent_sdk;

import java.util.ArrayList;
import java.util.List;

/** A repeated field; the shared empty one (zza) refuses change. */
final class zzqr {
    static final zzqr zza = new zzqr(new ArrayList<>(0), false);

    private final List<Object> zzb;
    private final boolean zzc;

    private zzqr(List<Object> items, boolean changeable) {
        zzb = items;
        zzc = changeable;
    }

    int size() {
        return zzb.size();
    }

    boolean add(Object item) {
        if (!zzc) {
            throw new UnsupportedOperationException();
        }
        return zzb.add(item);
    }

    /** Whether this field can be changed. */
    boolean zzc() {
        return zzc;
    }

    /** A changeable copy of this field with the given capacity. */
    zzqr zzd(int capacity) {
        List<Object> items = new ArrayList<>(capacity);
        items.addAll(zzb);
        return new zzqr(items, true);
    }
}
