package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

/**
 * Stand-in for the Play Billing Library's record of one purchase made in the stand-in store.
 */
public class Purchase {
    private final String sku;
    private final String purchaseToken = UUID.randomUUID().toString();
    boolean acknowledged;

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    Purchase(String sku) {
        this.sku = sku;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    /**
     * Always PURCHASED here; the real class can also report a pending purchase.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
