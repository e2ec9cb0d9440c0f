package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

/**
 * Singleton for the interstitial block ad. getInstance is not synchronized.
 */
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
     * The callback is stored only when an ad is loaded. Storing it consumes the loaded flag.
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
}
