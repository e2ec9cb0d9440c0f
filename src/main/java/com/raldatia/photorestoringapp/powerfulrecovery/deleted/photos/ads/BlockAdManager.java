package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

/**
 * Singleton holding the block ad state. getInstance is not synchronized, and the listener class
 * writes to the package-private fields directly.
 */
public class BlockAdManager {
    private static BlockAdManager instance;
    BlockListener blockListener;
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

    /**
     * The callback is stored only when an ad is loaded. Storing it consumes the loaded flag, so
     * isLoaded returns false until the next load.
     */
    public void setCallback(AdCallback callback) {
        if (loaded) {
            this.callback = callback;
            loaded = false;
        }
    }

    /**
     * If an ad is already loaded, the listener gets true at once. If no load is running, it gets
     * false at once. Otherwise the result arrives from the ad listener.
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
     * Clears the listener and the flags but keeps the close callback.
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
}
