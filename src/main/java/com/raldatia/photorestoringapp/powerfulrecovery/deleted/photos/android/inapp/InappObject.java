/*
 * Wraps the billing client as a process-wide singleton for a single subscription product.
 * initializeInapp connects, and once setup succeeds it queries owned subscriptions and the
 * product's details. The owned state goes to the "vip" preference file through
 * SharePreferencesHelper, which must already be initialized. buySubcription needs both the client
 * and the loaded details. The result arrives in onPurchasesUpdated, which acknowledges, sets vip
 * and reports to the listener. The call order is getInstance, then initializeInapp, then wait for
 * getPrice to be non-empty, then buy.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.inapp;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.android.SharePreferencesHelper;

import java.util.Collections;
import java.util.List;

/**
 * The yearly subscription in the store: whether it is owned ("vip"), its price, and its purchase.
 */
public class InappObject implements PurchasesUpdatedListener {
    /**
     * Product id used both in the details query and when matching purchases.
     */
    private static final String SUBSCRIPTION_YEARLY = "subscription_yearly";
    private static InappObject instance;
    private final Context context;
    private BillingClient billingClient;
    /**
     * Null until queryPrice succeeds; getPrice and buySubcription both depend on it.
     */
    private SkuDetails yearlyDetails;
    /**
     * May be null, in which case purchase results are dropped silently by notifyPurchase.
     */
    private OnPurchaseListener onPurchaseListener;

    public interface OnPurchaseListener {
        void buySuccess();

        void buyFalse();
    }

    private InappObject(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The context is used only on the first call; later calls ignore their argument.
     */
    public static synchronized InappObject getInstance(Context context) {
        if (instance == null) {
            instance = new InappObject(context);
        }
        return instance;
    }

    /**
     * Purchase results go to the listener set last.
     */
    public void setOnPurchaseListener(OnPurchaseListener onPurchaseListener) {
        this.onPurchaseListener = onPurchaseListener;
    }

    /**
     * Connects to the store, stores "vip" as 1 when the yearly subscription is owned, else 0, and
     * learns its price.
     */
    public void initializeInapp() {
        // setListener(this) routes purchase results to onPurchasesUpdated, and the library
        // requires enablePendingPurchases before build. Each call builds a new client that
        // replaces the previous one.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Both queries run only after a successful setup; on any other response code,
                    // vip and the price stay as they were.
                    queryOwned();
                    queryPrice();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryOwned() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                // OR over all purchases: [other product, yearly PURCHASED] gives 1, while an empty
                // list or [yearly PENDING] gives 0. A subscription that is no longer returned
                // therefore resets vip to 0.
                boolean owned = false;
                for (Purchase purchase : purchases) {
                    owned |= isYearlyBought(purchase);
                }
                SharePreferencesHelper.getInstance().put("vip", "vip", owned ? 1 : 0);
            }
        });
    }

    private void queryPrice() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(SUBSCRIPTION_YEARLY))
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    // Only one id was requested, so the first entry is that product's details.
                    yearlyDetails = skuDetailsList.get(0);
                }
            }
        });
    }

    /**
     * The store's price of the yearly subscription; "" until it is known.
     */
    public String getPrice() {
        return yearlyDetails == null ? "" : yearlyDetails.getPrice();
    }

    /**
     * Starts the purchase; without the store's details of the subscription it fails at once.
     */
    public void buySubcription(Activity activity) {
        // Reports failure at once when initializeInapp was never called or the details have not
        // arrived yet.
        if (billingClient == null || yearlyDetails == null) {
            notifyPurchase(false);
            return;
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(yearlyDetails).build());
    }

    /**
     * A confirmed purchase stores "vip" as 1 and reports buySuccess; anything else buyFalse.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        boolean bought = false;
        // A cancelled or failed flow, or a null list, leaves bought false and ends in buyFalse.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (isYearlyBought(purchase)) {
                    bought = true;
                    acknowledge(purchase);
                }
            }
        }
        if (bought) {
            // Only success writes vip here; a failed purchase leaves any earlier value unchanged.
            SharePreferencesHelper.getInstance().put("vip", "vip", 1);
        }
        notifyPurchase(bought);
    }

    private void notifyPurchase(boolean bought) {
        if (onPurchaseListener == null) {
            return;
        }
        if (bought) {
            onPurchaseListener.buySuccess();
        } else {
            onPurchaseListener.buyFalse();
        }
    }

    private boolean isYearlyBought(Purchase purchase) {
        // Requires both the product id and the PURCHASED state, so a pending payment does not
        // count.
        return purchase.getSkus().contains(SUBSCRIPTION_YEARLY)
                && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
    }

    private void acknowledge(Purchase purchase) {
        // Skips purchases that were already acknowledged, so repeated updates do not acknowledge
        // again.
        if (purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        // The listener is empty, so the outcome of the acknowledgement is not acted on.
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            }
        });
    }
}
