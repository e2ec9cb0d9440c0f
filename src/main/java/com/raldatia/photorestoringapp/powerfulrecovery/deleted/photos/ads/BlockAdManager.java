package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

/**
 * Keeps the load state of one ad and routes its events. SdkAdListener, a Google Mobile Ads
 * AdListener, sets loading and loaded from SDK load results and reports them to blockListener.
 * setCallback takes effect only while an ad is loaded, and it clears loaded so each load is
 * claimed once. When the ad closes, loaded is cleared and the stored callback is told.
 */
public class BlockAdManager {
    private static BlockAdManager instance;
    /**
     * Receives readiness results from setBlockListener and from the SDK load events.
     */
    BlockListener blockListener;
    /**
     * Told when the ad closes; set only through setCallback while loaded is true.
     */
    AdCallback callback;
    boolean loading;
    boolean loaded;

    private BlockAdManager() {
    }

    public static BlockAdManager getInstance() {
        if (instance == null) {
            instance = new BlockAdManager();
        }
        return instance;
    }

    private void release() {

    }

    public void setCallback(AdCallback callback) {
        if (loaded) {
            this.callback = callback;
            loaded = false;
        }
    }

    /**
     * If an ad is loaded, the listener hears true at once. If nothing is loading, it hears false
     * at once. While a load is in progress, it waits for onAdLoaded or onAdFailedToLoad.
     */
    public void setBlockListener(BlockListener blockListener) {
        this.blockListener = blockListener;
        if (loaded) {
            if (this.blockListener != null) {
                this.blockListener.onResult(true);
            }
        } else if (!loading) {
            loading = true;
            loading = false;
            loaded = false;
            if (this.blockListener != null) {
                this.blockListener.onResult(false);
            }
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Drops the block listener and both flags but keeps the close callback.
     */
    public void reset() {
        blockListener = null;
        loading = false;
        loaded = false;
    }

    public interface AdCallback {
        void onClosed();
    }

    public interface BlockListener {
        void onResult(boolean result);
    }

    static class SdkAdListener extends com.google.android.gms.ads.AdListener {
        final BlockAdManager manager;

        SdkAdListener(BlockAdManager manager) {
            this.manager = manager;
        }

        public void onAdLoaded() {
            this.manager.loading = false;
            this.manager.loaded = true;
            if (this.manager.blockListener != null) {
                this.manager.blockListener.onResult(true);
            }
        }

        public void onAdFailedToLoad(int i) {
            this.manager.loading = false;
            this.manager.loaded = false;
            if (this.manager.blockListener != null) {
                this.manager.blockListener.onResult(false);
            }
        }

        public void onAdOpened() {
        }

        public void onAdLeftApplication() {
        }

        public void onAdClosed() {
            // Cleared before notifying, so a callback that checks isLoaded sees false.
            this.manager.loaded = false;
            if (this.manager.callback != null) {
                this.manager.callback.onClosed();
            }
        }
    }
}
