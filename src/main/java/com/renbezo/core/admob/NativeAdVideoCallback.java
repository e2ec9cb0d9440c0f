package com.renbezo.core.admob;

import com.google.android.gms.ads.k;

/**
 * Only d is overridden, and it just calls the superclass version.
 */
class NativeAdVideoCallback extends k.a {
    final NativeAdHolder holder;

    NativeAdVideoCallback(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }


    @Override
    public void d() {
        super.d();
    }
}
