/*
 * Keeps the host an AdMob native ad is shown for; the load and ad listeners in this package read
 * it through the package-private field, and populateView fills an inflated ad view with the ad's
 * headline and body.
 */
package com.renbezo.core.admob;

import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renbezo.core.AdHost;
import com.renbezo.core.admob.base.AdHolder;
import com.torbelio.res.AppResources;

/**
 * AdMob广告生命周期管理
 */
public class NativeAdHolder implements AdHolder {

    /**
     * Must be set through setHost before any listener callback runs, since the callbacks
     * dereference it without a null check.
     */
    AdHost host;

    /**
     * Puts the ad's headline and body into the view and hands the ad to it.
     */
    static void populateView(NativeAdHolder holder, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(AppResources.Id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(AppResources.Id.ad_body)).setText(nativeAd.getBody());
        adView.setNativeAd(nativeAd);
    }

    private void clearViews() {

    }

    @Override
    public void refresh() {
        clearViews();
    }

    @Override
    public void setHost(AdHost host) {
        this.host = host;
    }

}
