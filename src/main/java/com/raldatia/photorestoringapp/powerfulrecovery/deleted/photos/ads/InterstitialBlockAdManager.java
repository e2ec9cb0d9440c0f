/*
 * Records whether the interstitial block ad is loaded and calls a stored callback when it closes.
 * SdkAdListener sets loading and loaded from SDK results and logs them. setCallback stores a
 * callback only while loaded is true and clears loaded at once, so only one caller can claim each
 * loaded ad. reset clears the flags but keeps the callback.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

import com.renbezo.core.util.Logger;

public class InterstitialBlockAdManager {
    private static InterstitialBlockAdManager instance;
    AdCallback callback;
    boolean loading;
    boolean loaded;

    private InterstitialBlockAdManager() {
    }

    public static InterstitialBlockAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialBlockAdManager();
        }
        return instance;
    }

    private void release() {

    }

    /**
     * When no ad is loaded the call is a no-op and the earlier callback remains.
     */
    public void setCallback(AdCallback callback) {
        if (loaded) {
            this.callback = callback;
            loaded = false;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void reset() {
        loading = false;
        loaded = false;
    }

    public interface AdCallback {
        void onClosed();
    }

    /**
     * Bridges SDK ad events into this manager's fields; it keeps a reference to the manager it was
     * built with.
     */
    static class SdkAdListener extends com.google.android.gms.ads.AdListener {
        final InterstitialBlockAdManager manager;

        SdkAdListener(InterstitialBlockAdManager manager) {
            this.manager = manager;
        }

        public void onAdLoaded() {
            Logger.debug("InterstitialBlockAdManager onAdLoaded success");
            this.manager.loading = false;
            this.manager.loaded = true;
        }

        /**
         * A failed load leaves loaded false, so isLoaded keeps returning false until a later load
         * succeeds.
         */
        public void onAdFailedToLoad(int i) {
            Logger.debug("InterstitialBlockAdManager load onError : " + i);
            this.manager.loading = false;
            this.manager.loaded = false;
        }

        public void onAdOpened() {
        }

        public void onAdLeftApplication() {
        }

        /**
         * loaded is cleared before the callback runs, so isLoaded reads false inside it.
         */
        public void onAdClosed() {
            this.manager.loaded = false;
            if (this.manager.callback != null) {
                this.manager.callback.onClosed();
            }
        }
    }
}
