/*
 * Forwards AdMob load failures and ad closes to the listener of the holder's host, skipping the
 * call when that host has no listener.
 */
package com.renbezo.core.admob;

import com.google.android.gms.ads.AdListener;

class NativeAdAdListener extends AdListener {
    final NativeAdHolder holder;

    NativeAdAdListener(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    /**
     * The error code i is dropped; onAdFailed carries no reason.
     */
    public void onAdFailedToLoad(int i) {
        if (holder.host.getListener() != null) {
            holder.host.getListener().onAdFailed();
        }
    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (holder.host.getListener() != null) {
            holder.host.getListener().onAdClosed();
        }
    }
}
