package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad SDK's native ad: its headline and body text. The SDK would make these; here
 * no ad is ever served.
 */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    /**
     * Told when a native ad has loaded.
     */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
