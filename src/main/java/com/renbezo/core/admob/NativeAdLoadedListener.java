/*
 * Receives a loaded AdMob native ad, picks a layout from the host's ad model, inflates and fills
 * it, shows it alone in the host's container and then tells the host's listener the ad is ready.
 */
package com.renbezo.core.admob;

import android.view.LayoutInflater;

import com.torbelio.res.AppResources;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final NativeAdHolder holder;

    NativeAdLoadedListener(NativeAdHolder nativeAdHolder) {
        holder = nativeAdHolder;
    }

    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd nativeContentAd) {
        // Default layout for every model except AD_MODEL_LIGHT_BIG, including a null model.
        int layout = AppResources.Layout.view_admob_ad_unified1;
        // 根据广告规格选择不同的广告view
        if (holder.host.getConfig().getModel() != null) {
            switch (holder.host.getConfig().getModel()) {
                case AD_MODEL_LIGHT_BIG:
                    layout = AppResources.Layout.view_admob_ad_unified_big;
                    break;
                default:
                    break;
            }

        }

        UnifiedNativeAdView view = (UnifiedNativeAdView) LayoutInflater
                .from(holder.host.getConfig().getContext()).inflate(layout, null);
        NativeAdHolder.populateView(this.holder, nativeContentAd, view);
        // Old views are removed first so each loaded ad replaces the previous one instead of
        // stacking.
        holder.host.getConfig().getContainer().removeAllViews();
        holder.host.getConfig().getContainer().addView(view);
        if (holder.host.getListener() != null) {
            holder.host.getListener().onAdReady();
        }
    }
}
