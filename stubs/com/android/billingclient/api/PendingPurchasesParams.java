// Stand-in for Google Play Billing (com.android.billingclient 8.x), which can't be had here: see README.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public static final class Builder {
        private Builder() {}

        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }

    private PendingPurchasesParams() {}

    public static Builder newBuilder() {
        return new Builder();
    }
}
