// Stand-in for Google Play Billing (com.android.billingclient 8.x), which can't be had here: see README.
// The store lives in this process: a catalogue, the owned purchases and whether the next payment goes
// through, shared by every client. It answers unpaid unless a test calls letNextPaymentThrough().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {}
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static boolean nextPaymentGoesThrough;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, whereas the library uses it to reach the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** The stand-in's own call: puts a one-time product in the store's catalogue. */
    public static synchronized void addProduct(String productId, String title, String formattedPrice) {
        catalogue.put(productId, new ProductDetails(productId, title, formattedPrice));
    }

    /** The stand-in's own call, for tests only: the next billing flow is paid. */
    public static synchronized void letNextPaymentThrough() {
        nextPaymentGoesThrough = true;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup here always succeeds on the next main-loop turn, and onBillingServiceDisconnected is
     * never called. The library connects to Google Play and can fail or disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                ProductDetails details = catalogue.get(product.productId);
                if (details != null) found.add(details);
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(
            new BillingResult(BillingResponseCode.OK, ""), new QueryProductDetailsResult(found)));
    }

    /**
     * No purchase screen is shown and readiness is not checked: the outcome comes only from the
     * letNextPaymentThrough flag, while the library opens Google Play's purchase flow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult outcome;
        List<Purchase> purchases = null;
        synchronized (BillingClient.class) {
            if (nextPaymentGoesThrough) {
                nextPaymentGoesThrough = false;
                List<String> productIds = new ArrayList<>();
                for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
                    productIds.add(p.productDetails.getProductId());
                }
                Purchase purchase = new Purchase(productIds, UUID.randomUUID().toString());
                owned.put(purchase.getPurchaseToken(), purchase);
                purchases = Collections.singletonList(purchase);
                outcome = new BillingResult(BillingResponseCode.OK, "");
            } else {
                outcome = new BillingResult(BillingResponseCode.USER_CANCELED, "payment not made");
            }
        }
        List<Purchase> bought = purchases;
        main.post(() -> listener.onPurchasesUpdated(outcome, bought));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * The params are ignored, so every owned purchase is listed whatever product type is asked
     * for.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            purchases = new ArrayList<>(owned.values());
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result;
        synchronized (BillingClient.class) {
            Purchase purchase = owned.get(params.purchaseToken);
            if (purchase != null) purchase.acknowledged = true;
            result = ownership(purchase != null);
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result;
        synchronized (BillingClient.class) {
            result = ownership(owned.remove(params.purchaseToken) != null);
        }
        main.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    private static BillingResult ownership(boolean found) {
        return found ? new BillingResult(BillingResponseCode.OK, "")
            : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "no purchase with that token");
    }
}
