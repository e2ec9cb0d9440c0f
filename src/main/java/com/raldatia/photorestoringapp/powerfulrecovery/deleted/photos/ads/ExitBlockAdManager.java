package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

/**
 * Singleton for the exit block ad. getInstance is not synchronized.
 */
public class ExitBlockAdManager {
    private static ExitBlockAdManager instance;
    AdCallback callback;
    private boolean enabled;
    boolean loading;
    boolean loaded;

    private ExitBlockAdManager() {
    }

    public static ExitBlockAdManager getInstance() {
        if (instance == null) {
            instance = new ExitBlockAdManager();
        }
        return instance;
    }

    private void release() {

    }

    /**
     * The callback is stored only when an ad is loaded. Storing it consumes the loaded flag until
     * the next load.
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
