package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

/**
 * Singleton for the screen block ad. getInstance is not synchronized. The flags are written by the
 * listener class in this package.
 */
public class ScreenBlockAdManager {
    private static ScreenBlockAdManager instance;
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
     * The callback is stored only when an ad is loaded. Storing it consumes the loaded flag until
     * the next load.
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

    public void reset() {
        loading = false;
        loaded = false;
    }

    public interface AdCallback {
        void onClosed();
    }
}
