package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the ad SDK's interstitial ad. No ad is ever served: every load fails, and the
 * failure (code 3, no fill) reaches the listener set at that time, posted on the main looper, so a
 * listener set just after loadAd still hears it.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private static final int ERROR_NO_FILL = 3;

    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d(TAG, "no ad for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_NO_FILL);
                }
            }
        });
    }

    /**
     * Always false: no load ever succeeds.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Nothing is loaded, so nothing is shown.
     */
    public void show() {
        Log.d(TAG, "show: nothing loaded for " + adUnitId);
    }
}
