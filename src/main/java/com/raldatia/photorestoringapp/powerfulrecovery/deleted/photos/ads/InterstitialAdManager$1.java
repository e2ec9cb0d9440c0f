package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

import com.renbezo.core.util.Logger;

/**
 * Forwards ad SDK events to the InterstitialAdManager callback after updating its flags.
 */
class InterstitialAdManager_1 extends com.google.android.gms.ads.AdListener {
    final InterstitialAdManager manager;

    InterstitialAdManager_1(InterstitialAdManager manager) {
        super();
        this.manager = manager;
    }

    public void a()
    {
        Logger.debug("InterstitialAdManager onAdLoaded success");
        manager.loading = false;
        manager.loaded = true;
        if(manager.callback != null) {
            manager.callback.onAdLoaded();
        }
    }

    /**
     * The error code is only logged before onAdFailed is forwarded.
     */
    public void onAdFailedToLoad(int i)
    {
        Logger.debug((new StringBuilder())
                .append("InterstitialAdManager load onError : ")
                .append(i).toString());

        manager.loading = false;
        manager.loaded = false;
        if(manager.callback != null) {
            manager.callback.onAdFailed();
        }
    }

    public void b()
    {
    }

    public void c()
    {
    }

    /**
     * Clears loaded so the ad is used once before onAdClosed is forwarded.
     */
    public void d()
    {
        manager.loaded = false;
        if(manager.callback != null) {
            manager.callback.onAdClosed();
        }
    }
}
