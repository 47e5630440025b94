/*
 * Exposes Google Play Billing one-time products to the Capacitor web layer. queryProducts fetches
 * product details and caches them by id, purchase launches the billing flow for a cached product,
 * and restore lists items already bought. The outcome of a purchase does not come back through the
 * purchase call; it arrives in onPurchasesUpdated, which emits a purchaseUpdate event. Every
 * bridge method first goes through ensureReady so the shared BillingClient is connected. Both
 * restore and onPurchasesUpdated pass purchases to handlePurchase, which consumes or acknowledges
 * each one using the consumable ids recorded by queryProducts, so queryProducts must run before
 * purchase.
 */
package com.evmeza.wwssolitaire;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BillingPlugin.
 *
 * Wraps Google Play Billing through the Capacitor bridge.
 *
 * Implements:
 *   - Client connection (BillingClient.newBuilder(context)).
 *   - queryProducts → queryProductDetailsAsync.
 *   - purchase → launchBillingFlow for a previously queried product.
 *   - Acknowledge (non-consumables) / consume (consumables).
 *   - restore → queryPurchasesAsync.
 */
@CapacitorPlugin(name = "Billing")
public class BillingPlugin extends Plugin implements PurchasesUpdatedListener {

    /**
     * Created once in load and shared by every call. It can be disconnected between calls, which
     * is why each bridge method goes through ensureReady.
     */
    private BillingClient billingClient;
    /**
     * Filled only by a successful queryProducts, and purchase rejects any product id missing here.
     * A later query for the same id replaces the earlier entry.
     */
    private final Map<String, ProductDetails> detailsCache = new HashMap<>();
    /**
     * Holds the product ids passed as consumableIds. Entries are only ever added and set to true,
     * so an id stays consumable for the plugin's lifetime even if a later query omits it.
     */
    private final Map<String, Boolean> consumableFlag = new HashMap<>();

    /**
     * Registers this plugin as the PurchasesUpdatedListener, so results from every billing flow
     * reach onPurchasesUpdated. Pending purchases are enabled for one-time products only.
     */
    @Override
    public void load() {
        billingClient = BillingClient.newBuilder(getContext())
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build();
    }

    /**
     * Runs whenReady at once if the client is connected. Otherwise it starts a connection and runs
     * whenReady only when setup reports OK; any other code rejects failCall, or does nothing if
     * failCall is null. whenReady may therefore run on the caller's thread or later inside the
     * setup callback.
     */
    private void ensureReady(Runnable whenReady, PluginCall failCall) {
        if (billingClient.isReady()) {
            whenReady.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    whenReady.run();
                } else if (failCall != null) {
                    failCall.reject("billing setup failed: " + billingResult.getDebugMessage());
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Will retry on next call.
            }
        });
    }

    @PluginMethod
    public void queryProducts(PluginCall call) {
        // If productIds is missing or an element can't be read, the caught exception ends the
        // loop. Only the ids read so far are kept, which is none when the array is absent.
        JSArray idsArr = call.getArray("productIds");
        JSArray consArr = call.getArray("consumableIds");
        List<String> ids = new ArrayList<>();
        try { for (int i = 0; i < idsArr.length(); i++) ids.add(idsArr.getString(i)); } catch (Exception ignored) {}
        // consumableIds is optional. Each listed id is flagged before the query runs, so
        // handlePurchase sees the flag even for ids that get no details back.
        if (consArr != null) {
            try { for (int i = 0; i < consArr.length(); i++) consumableFlag.put(consArr.getString(i), true); } catch (Exception ignored) {}
        }

        ensureReady(() -> {
            // Every id is queried as INAPP, so subscriptions are never looked up here.
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            for (String id : ids) {
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                );
            }
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
            // The call resolves in every case. On a non-OK response it resolves with an empty
            // products array instead of rejecting.
            billingClient.queryProductDetailsAsync(params, (billingResult, result) -> {
                JSArray arr = new JSArray();
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (ProductDetails pd : result.getProductDetailsList()) {
                        // This caching is what later lets purchase find the ProductDetails by id.
                        detailsCache.put(pd.getProductId(), pd);
                        JSObject productJson = new JSObject();
                        productJson.put("", pd.getProductId());
                        productJson.put("title", pd.getTitle());
                        ProductDetails.OneTimePurchaseOfferDetails otp = pd.getOneTimePurchaseOfferDetails();
                        // A product without one-time offer details reports a blank price instead
                        // of failing.
                        productJson.put("price", otp != null ? otp.getFormattedPrice() : "");
                        arr.put(productJson);
                    }
                }
                JSObject ret = new JSObject();
                ret.put("products", arr);
                call.resolve(ret);
            });
        }, call);
    }

    @PluginMethod
    public void purchase(PluginCall call) {
        String productId = call.getString("productId", "");
        // The cache lookup happens before connecting, so an id that was never queried is rejected
        // without touching the billing service.
        ProductDetails pd = detailsCache.get(productId);
        if (pd == null) {
            call.reject("product not queried yet: " + productId);
            return;
        }
        ensureReady(() -> {
            List<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
            list.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(pd)
                    .build()
            );
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(list)
                .build();
            // Resolving only means the flow was launched. The actual purchase result arrives later
            // through onPurchasesUpdated as a purchaseUpdate event.
            BillingResult result = billingClient.launchBillingFlow(getActivity(), flowParams);
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                call.reject("launchBillingFlow failed: " + result.getDebugMessage());
            } else {
                call.resolve();
            }
        }, call);
    }

    @PluginMethod
    public void restore(PluginCall call) {
        ensureReady(() -> {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
            billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
                JSArray restored = new JSArray();
                for (Purchase p : purchases) {
                    // Only PURCHASED entries are reported and handled, so pending ones are left
                    // out. A purchase covering several products adds each of its ids.
                    if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        for (String pid : p.getProducts()) restored.put(pid);
                        // Each restored purchase also goes through consume or acknowledge, so a
                        // purchase left unacknowledged earlier gets acknowledged now.
                        handlePurchase(p);
                    }
                }
                JSObject ret = new JSObject();
                ret.put("restored", restored);
                call.resolve(ret);
            });
        }, call);
    }

    /** Acknowledge non-consumables / consume consumables after a successful purchase. */
    private void handlePurchase(Purchase purchase) {
        // Pending purchases return here untouched, so they are neither consumed nor acknowledged
        // until they reach PURCHASED.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) return;
        boolean isConsumable = false;
        // A purchase counts as consumable if any of its product ids is flagged. For example,
        // products [a, b] with only b flagged is consumed as a whole.
        for (String pid : purchase.getProducts()) {
            if (Boolean.TRUE.equals(consumableFlag.get(pid))) isConsumable = true;
        }
        // Consumed purchases can be bought again. Non-consumables are acknowledged once, and the
        // step is skipped when already acknowledged.
        if (isConsumable) {
            ConsumeParams cp = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
            billingClient.consumeAsync(cp, (billingResult, purchaseToken) -> {});
        } else if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams ap = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
            billingClient.acknowledgePurchase(ap, billingResult -> {});
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        JSObject data = new JSObject();
        // An OK code with a null list does not count as success; it matches neither of the first
        // two branches and falls to the last one.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            JSArray ids = new JSArray();
            for (Purchase p : purchases) {
                handlePurchase(p);
                for (String pid : p.getProducts()) ids.put(pid);
            }
            // Reports success with the ids of every returned purchase, including pending ones that
            // handlePurchase skipped.
            data.put("", true);
            data.put("productIds", ids);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // The extra canceled flag separates a user cancellation from other failures.
            data.put("", false);
            data.put("canceled", true);
        } else {
            data.put("", false);
        }
        // Fires for every update, success or not, because this event is the only outcome signal
        // the web layer gets for a purchase.
        notifyListeners("purchaseUpdate", data);
    }
}
