package com.renbezo.core.admob;

import com.google.android.gms.ads.VideoController;

/**
 * Only onVideoEnd is overridden, and it just calls the superclass version.
 */
class NativeAdVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final NativeAdHolder holder;

    NativeAdVideoCallback(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }


    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
