/*
 * Tracks the load state of the screen ad and tells a callback when that ad closes. SdkAdListener
 * sets loading and loaded from SDK load results and logs them. setCallback claims a loaded ad by
 * storing the callback and clearing loaded, and it ignores the call when nothing is loaded.
 * setEnabled only stores a flag that the other methods here do not read.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

import com.renbezo.core.util.Logger;

public class ScreenBlockAdManager {
    private static ScreenBlockAdManager instance;
    /**
     * Close callback; it is only replaced while an ad is loaded.
     */
    AdCallback callback;
    private boolean enabled;
    boolean loading;
    boolean loaded;

    private ScreenBlockAdManager() {
    }

    public static ScreenBlockAdManager getInstance() {
        if (instance == null) {
            instance = new ScreenBlockAdManager();
        }
        return instance;
    }

    private void release() {

    }

    /**
     * Storing the callback and clearing loaded together means a second claim on the same ad is
     * ignored.
     */
    public void setCallback(AdCallback callback) {
        if (loaded) {
            this.callback = callback;
            loaded = false;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Resets only the load flags; the callback and enabled are kept.
     */
    public void reset() {
        loading = false;
        loaded = false;
    }

    public interface AdCallback {
        void onClosed();
    }

    static class SdkAdListener extends com.google.android.gms.ads.AdListener {
        final ScreenBlockAdManager manager;

        SdkAdListener(ScreenBlockAdManager manager) {
            this.manager = manager;
        }

        public void onAdLoaded() {
            Logger.debug("InterstitialBlockAdManager onAdLoaded success");
            this.manager.loading = false;
            this.manager.loaded = true;
        }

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
         * Clears loaded before notifying the stored callback, if one is set.
         */
        public void onAdClosed() {
            this.manager.loaded = false;
            if (this.manager.callback != null) {
                this.manager.callback.onClosed();
            }
        }
    }
}
