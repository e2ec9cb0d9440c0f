/*
 * Offers one entry point for the app's ads. preloadAds registers two placement keys with the
 * AdManager library, and showBannerAd hands a filled AdViewConfig to the same library. The four
 * show methods each ask one singleton block manager whether its ad is loaded. If it is, they
 * attach a close callback that later reports true; if not, they report false at once. checkAdReady
 * asks BlockAdManager for its load state. The show methods consume the manager's loaded flag, so
 * they only report true once per load.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.adlib.core.AdManager;
import com.adlib.core.AdViewConfig;
import com.renbezo.core.listener.AdEventListener;
import com.renbezo.core.model.AdModel;

import java.util.ArrayList;
import java.util.List;

public class AdDisplayManager {
    /**
     * Lazily created shared instance, handed out by getInstance.
     */
    private static AdDisplayManager instance;

    private AdDisplayManager() {
    }

    /**
     * Builds one placement entry. setDefaultConfig is called only for non-empty text, so a null or
     * "" config leaves that field unset.
     */
    private AdManager.PlacementConfig buildRequest(String placementId, String defaultConfig) {
        AdManager.PlacementConfig request = new AdManager.PlacementConfig();
        request.setPlacementId(placementId);
        if (!TextUtils.isEmpty(defaultConfig))
            request.setDefaultConfig(defaultConfig);

        return request;
    }

    /**
     * Synchronized, so concurrent first calls still create exactly one instance.
     */
    public synchronized static AdDisplayManager getInstance() {
        if (instance == null) {
            instance = new AdDisplayManager();
        }
        return instance;
    }

    /**
     * Registers both placement keys in a single init call. defaultConfig is empty here, so
     * buildRequest sets no default config for either key.
     */
    public void preloadAds(Context mContext) {
        String defaultConfig = "";

        List<AdManager.PlacementConfig> configRequests = new ArrayList<>();
        configRequests.add(buildRequest("scan_key", defaultConfig));
        configRequests.add(buildRequest("restore_result_key", defaultConfig));

        AdManager.getInstance().init(mContext, "", configRequests);
    }

    /**
     * The callback gets true only when the screen ad later fires its close event, and false
     * immediately when no ad is loaded. A null callback is ignored in both cases.
     */
    public void showScreenAd(final BooleanCallback callback) {
        if (ScreenBlockAdManager.getInstance().isLoaded()) {
            // setCallback also clears ScreenBlockAdManager's loaded flag. A second call before the
            // next load therefore takes the else branch and reports false.
            ScreenBlockAdManager.getInstance().setCallback(new ScreenBlockAdManager.AdCallback() {
                @Override
                public void onClosed() {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Same flow as showScreenAd, applied to ExitBlockAdManager's state and close event.
     */
    public void showExitAd(final BooleanCallback callback) {
        if (ExitBlockAdManager.getInstance().isLoaded()) {
            ExitBlockAdManager.getInstance().setCallback(new ExitBlockAdManager.AdCallback() {
                @Override
                public void onClosed() {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Same flow as showScreenAd, applied to BlockAdManager.
     */
    public void showBlockAd(final BooleanCallback callback) {
        if (BlockAdManager.getInstance().isLoaded()) {
            BlockAdManager.getInstance().setCallback(new BlockAdManager.AdCallback() {
                @Override
                public void onClosed() {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Same flow as showScreenAd, applied to InterstitialBlockAdManager.
     */
    public void showInterstitialBlockAd(final BooleanCallback callback) {
        if (InterstitialBlockAdManager.getInstance().isLoaded()) {
            InterstitialBlockAdManager.getInstance().setCallback(new InterstitialBlockAdManager.AdCallback() {
                @Override
                public void onClosed() {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Hands the block ad's readiness to the callback. A null callback is allowed.
     */
    public void checkAdReady(final BooleanCallback callback) {
        // Replaces any earlier block listener. The result may arrive during this call, or later
        // from the load callbacks if a load is still in progress.
        BlockAdManager.getInstance().setBlockListener(new BlockAdManager.BlockListener() {
            @Override
            public void onResult(boolean result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    public void showBannerAd(Context mContext, FrameLayout container,
                             String bannerKey, AdModel adNetwork,
                             boolean isNativeLayout, AdEventListener listener) {
        // Without a container there is nowhere to place the ad, so the method returns without
        // contacting AdManager or notifying the listener.
        if (container == null)
            return;

        AdViewConfig builder = new AdViewConfig(mContext);
        builder.setContainer(container);
        builder.setAdModel(adNetwork);
        builder.setPlacementKey(bannerKey);
        builder.setNativeLayout(isNativeLayout);
        builder.setListener(listener);

        AdManager.getInstance().showAd(builder);
    }
}
