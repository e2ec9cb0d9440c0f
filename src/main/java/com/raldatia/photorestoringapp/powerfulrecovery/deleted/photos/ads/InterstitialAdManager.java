/*
 * Holds the state of a single interstitial ad and forwards SDK events to one InterstitialListener.
 * setCallback resets both flags, stores the listener and calls its onAdFailed at once, so the
 * failure path runs during that call. Later load, failure and close events from SdkAdListener
 * update the flags and call the stored listener. showAd does nothing.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

import com.renbezo.core.util.Logger;

public class InterstitialAdManager {
    private static InterstitialAdManager instance;

    /**
     * Receives every SDK event; replaced on each setCallback call.
     */
    InterstitialListener callback;
    boolean loading;
    boolean loaded;

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    private void release() {
    }

    /**
     * The listener is called directly, so it must not be null. The caller's onAdFailed runs before
     * this method returns.
     */
    public void setCallback(InterstitialListener listener) {
        loaded = false;
        loading = false;

        callback = listener;
        listener.onAdFailed();
    }

    public void showAd() {
    }

    public interface InterstitialListener {
        void onAdLoaded();
        void onAdClosed();
        void onAdFailed();
    }

    static class SdkAdListener extends com.google.android.gms.ads.AdListener {
        final InterstitialAdManager manager;

        SdkAdListener(InterstitialAdManager manager) {
            super();
            this.manager = manager;
        }

        /**
         * Marks the ad ready and forwards to the stored listener, if any.
         */
        public void onAdLoaded()
        {
            Logger.debug("InterstitialAdManager onAdLoaded success");
            manager.loading = false;
            manager.loaded = true;
            if(manager.callback != null) {
                manager.callback.onAdLoaded();
            }
        }

        /**
         * The int argument is the SDK error code, logged as is.
         */
        public void onAdFailedToLoad(int i)
        {
            Logger.debug("InterstitialAdManager load onError : " + i);

            manager.loading = false;
            manager.loaded = false;
            if(manager.callback != null) {
                manager.callback.onAdFailed();
            }
        }

        public void onAdOpened()
        {
        }

        public void onAdLeftApplication()
        {
        }

        public void onAdClosed()
        {
            // Cleared first, so the closed ad is not reported as still loaded.
            manager.loaded = false;
            if(manager.callback != null) {
                manager.callback.onAdClosed();
            }
        }
    }
}
