package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing Library's product-details query: the product ids asked for.
 */
public class SkuDetailsParams {
    final List<String> skus = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus.addAll(skus);
            return this;
        }

        /**
         * Ignores the type; the real builder throws at build when none is set.
         */
        public Builder setType(String skuType) {
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
