package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener. Every event is a no-op to override. Here only
 * onAdFailedToLoad is ever called.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
