package com.renbezo.core.admob;

import com.google.android.gms.ads.a;

class NativeAdAdListener extends a {
    final NativeAdHolder holder;

    NativeAdAdListener(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    /**
     * The int argument is ignored; every failure is reported as onAdFailed.
     */
    public void a(int i) {
        if (holder.host.getListener() != null) {
            holder.host.getListener().onAdFailed();
        }
    }


    @Override
    public void e() {
        super.e();
        // The listener is optional.
        if (holder.host.getListener() != null) {
            holder.host.getListener().onAdClosed();
        }
    }
}
