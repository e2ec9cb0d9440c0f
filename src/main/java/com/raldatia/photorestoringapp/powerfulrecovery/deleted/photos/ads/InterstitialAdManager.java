package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

public class InterstitialAdManager {
    private static InterstitialAdManager instance;

    AdListener2 callback;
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
     * Resets both flags and then calls onAdFailed at once, so callers always go straight to their
     * failure path. A null listener throws NullPointerException.
     */
    public void setCallback(AdListener2 listener) {
        loaded = false;
        loading = false;

        callback = listener;
        listener.onAdFailed();
    }

    public void showAd() {
    }

    public interface AdListener2 {
        void onAdLoaded();
        void onAdClosed();
        void onAdFailed();
    }
}
