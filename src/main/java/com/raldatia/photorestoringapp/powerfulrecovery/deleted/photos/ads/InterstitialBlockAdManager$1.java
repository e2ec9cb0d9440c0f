package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

import com.renbezo.core.util.Logger;

/**
 * Updates the InterstitialBlockAdManager flags from ad SDK events. It relies on the two classes
 * sharing a package.
 */
class InterstitialBlockAdManager_1 extends com.google.android.gms.ads.AdListener {
    final InterstitialBlockAdManager manager;

    InterstitialBlockAdManager_1(InterstitialBlockAdManager manager) {
        this.manager = manager;
    }

    public void a() {
        Logger.debug("InterstitialBlockAdManager onAdLoaded success");
        this.manager.loading = false;
        this.manager.loaded = true;
    }

    /**
     * The error code is only logged.
     */
    public void onAdFailedToLoad(int i) {
        Logger.debug("InterstitialBlockAdManager load onError : " + i);
        this.manager.loading = false;
        this.manager.loaded = false;
    }

    public void b() {
    }

    public void c() {
    }

    /**
     * Clears loaded so an ad is used once, then runs the stored close callback if there is one.
     */
    public void d() {
        this.manager.loaded = false;
        if (this.manager.callback != null) {
            this.manager.callback.onClosed();
        }
    }
}
