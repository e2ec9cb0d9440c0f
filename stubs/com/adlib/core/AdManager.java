package com.adlib.core;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad library's manager: init registers the placements; no ad is ever served, so
 * showAd tells the request's listener, if any, that it failed.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static AdManager instance;

    private final Map<String, PlacementConfig> placements = new HashMap<>();

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public synchronized void init(Context context, String appId, List<PlacementConfig> configs) {
        if (configs == null) {
            return;
        }
        for (PlacementConfig config : configs) {
            placements.put(config.getPlacementId(), config);
        }
        Log.d(TAG, "placements registered: " + placements.keySet());
    }

    public void showAd(AdViewConfig config) {
        String key = config.getPlacementKey();
        synchronized (this) {
            if (!placements.containsKey(key)) {
                Log.w(TAG, "placement not registered: " + key);
            }
        }
        Log.d(TAG, "no ad for " + key
                + (config.isNativeLayout() ? " (native layout)" : "") + " " + config.getModel());
        if (config.getListener() != null) {
            config.getListener().onAdFailed();
        }
    }

    /**
     * One placement: its id and the default configuration it starts with.
     */
    public static class PlacementConfig {
        private String placementId;
        private String defaultConfig;

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setDefaultConfig(String defaultConfig) {
            this.defaultConfig = defaultConfig;
        }

        public String getPlacementId() {
            return placementId;
        }

        public String getDefaultConfig() {
            return defaultConfig;
        }
    }
}
