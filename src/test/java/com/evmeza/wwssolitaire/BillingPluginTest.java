/*
 * Drives the Billing plugin through the bridge against the stub BillingClient's in-process store.
 * Each test starts a fresh app with a catalogue of three products and a purchaseUpdate
 * subscription, then checks the JSON answers for querying, buying and restoring.
 */
package com.evmeza.wwssolitaire;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingPluginTest {
    private AppHarness app;

    @Before
    public void setUp() {
        BillingClient.addProduct("remove_ads", "Remove ads", "$2.99");
        BillingClient.addProduct("hints_10", "10 hints", "$0.99");
        BillingClient.addProduct("theme_gold", "Gold theme", "$1.99");
        app = new AppHarness();
        // Subscribing first lets the purchaseUpdate events that follow a billing flow come back in
        // that call's answer.
        app.call("Billing", "addListener", "{\"eventName\":\"purchaseUpdate\"}");
    }

    @Test
    public void queryProductsAnswersTheAskedProductsOfTheCatalogue() {
        // unknown is not in the catalogue and hints_10 is not asked for, so neither may appear.
        String answer = app.call("Billing", "queryProducts", "{\"productIds\":[\"remove_ads\",\"unknown\"]}");
        assertTrue(answer, answer.contains("\"title\":\"Remove ads\"") && answer.contains("\"price\":\"$2.99\""));
        assertFalse(answer, answer.contains("10 hints") || answer.contains("unknown"));
    }

    @Test
    public void purchaseOfAProductNotQueriedIsRejected() {
        String answer = app.call("Billing", "purchase", "{\"productId\":\"remove_ads\"}");
        assertTrue(answer, answer.contains("\"message\":\"product not queried yet: remove_ads\""));
    }

    @Test
    public void purchaseWithoutPaymentReportsTheCancel() {
        // There is no letNextPaymentThrough here, so the stub's flow ends in USER_CANCELED while
        // the call still resolves.
        app.call("Billing", "queryProducts", "{\"productIds\":[\"theme_gold\"]}");
        String answer = app.call("Billing", "purchase", "{\"productId\":\"theme_gold\"}");
        assertTrue(answer, answer.contains("\"success\":true"));
        assertTrue(answer, answer.contains("\"canceled\":true"));
        assertFalse(app.call("Billing", "restore", "{}").contains("theme_gold"));
    }

    @Test
    public void paidPurchasesAreAcknowledgedOrConsumed() {
        app.call("Billing", "queryProducts", "{\"productIds\":[\"remove_ads\",\"hints_10\"],\"consumableIds\":[\"hints_10\"]}");
        // The flow it lets through clears the flag, so each paid purchase needs its own call.
        BillingClient.letNextPaymentThrough();
        String bought = app.call("Billing", "purchase", "{\"productId\":\"remove_ads\"}");
        assertTrue(bought, bought.contains("\"productIds\":[\"remove_ads\"]"));
        BillingClient.letNextPaymentThrough();
        bought = app.call("Billing", "purchase", "{\"productId\":\"hints_10\"}");
        assertTrue(bought, bought.contains("\"productIds\":[\"hints_10\"]"));

        // Only remove_ads is expected: consumable hints_10 was consumed, which drops its token
        // from the stub's owned purchases, while acknowledged remove_ads stays.
        String restored = app.call("Billing", "restore", "{}");
        assertTrue(restored, restored.contains("\"restored\":[\"remove_ads\"]"));
    }
}
