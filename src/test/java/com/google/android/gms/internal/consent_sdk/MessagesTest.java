/*
 * Checks the message classes through their builders. zza() gives a builder holding a fresh copy of
 * the message, so setters on it leave the default instance from zzc() unchanged, and zzb(3, ...)
 * answers the message info as a zzsb.
 */
package com.google.android.gms.internal.consent_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessagesTest {
    @Test
    public void builderWorksOnANewInstanceOfItsMessage() {
        zzgt message = zzgt.zza().zza;
        assertNotSame(zzgt.zzc(), message);
        zzgt.access$3200(message, "x");
        assertEquals("", zzgt.zzc().zze);
        assertTrue(zzif.zza().zza instanceof zzif);
        assertTrue(zzif.zzc().zzb(3, null, null) instanceof zzsb);
    }

    @Test
    public void repeatedFieldIsCopiedBeforeTheFirstAdd() {
        zzhc message = zzhc.zza().zza;
        zzqr shared = message.zzj;
        zzhc.access$3200(message, "a");
        zzhc.access$3200(message, "b");
        assertEquals(2, message.zzj.size());
        // Adding replaces the shared empty zzqr, which throws on add, with a changeable copy, so
        // the shared one stays at size 0.
        assertSame(zzqm.zzt(), shared);
        assertEquals(0, shared.size());
    }

    @Test
    public void settersStoreTheGivenValue() {
        zzha consent = zzha.zza().zza;
        zzha.access$3200(consent, "granted");
        assertEquals("granted", consent.zze);
        zzgw info = zzgw.zza().zza;
        zzgw.access$3700(info, 2);
        assertEquals(2, info.zze);
    }
}
