// Stand-in for Google Play Billing (com.android.billingclient 8.x), which can't be had here: see README.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public static final class Builder {
        private Builder() {}

        /** Every product of the store is a one-time product. */
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }

    private QueryPurchasesParams() {}

    public static Builder newBuilder() {
        return new Builder();
    }
}
