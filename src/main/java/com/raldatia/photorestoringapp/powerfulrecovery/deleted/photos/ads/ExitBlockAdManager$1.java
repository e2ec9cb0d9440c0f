package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

import com.renbezo.core.util.Logger;

/**
 * Updates the ExitBlockAdManager flags from ad SDK events through package-private fields.
 */
class ExitBlockAdManager_1 extends com.google.android.gms.ads.AdListener {
    final ExitBlockAdManager manager;

    ExitBlockAdManager_1(ExitBlockAdManager manager) {
        this.manager = manager;
    }

    public void a() {
        Logger.debug("InterstitialBlockAdManager onAdLoaded success");
        this.manager.loading = false;
        this.manager.loaded = true;
    }

    /**
     * The error code is only logged. Both flags are cleared.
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
     * Clears loaded so an ad is used once, then runs the stored close callback.
     */
    public void d() {
        this.manager.loaded = false;
        if (this.manager.callback != null) {
            this.manager.callback.onClosed();
        }
    }
}
