package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

/**
 * Ad SDK listener that updates BlockAdManager state. It must stay in the same package to reach the
 * package-private fields.
 */
class BlockAdManager_1 extends com.google.android.gms.ads.AdListener {
    final BlockAdManager manager;

    BlockAdManager_1(BlockAdManager manager) {
        this.manager = manager;
    }

    /**
     * Marks the ad loaded and tells a registered block listener true.
     */
    public void a() {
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

    public void b() {
    }

    public void c() {
    }

    /**
     * Clears loaded so an ad is used once, then runs the close callback.
     */
    public void d() {
        this.manager.loaded = false;
        if (this.manager.callback != null) {
            this.manager.callback.onClosed();
        }
    }
}
