// Stand-in for Google Play Billing (com.android.billingclient 8.x), which can't be had here: see README.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
