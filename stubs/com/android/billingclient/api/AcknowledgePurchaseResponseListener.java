package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing Library's callback of the same name.
 */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
