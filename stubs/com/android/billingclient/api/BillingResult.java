package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing Library's result of a store call: its response code.
 */
public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
