package com.adlib.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.renbezo.core.listener.AdEventListener;
import com.renbezo.core.model.AdModel;

/**
 * Stand-in for the ad library's request of one ad view: where it goes (container), which
 * placement, which template size, and who hears of it.
 */
public class AdViewConfig {
    private final Context context;
    private FrameLayout container;
    private AdModel model;
    private String placementKey;
    private boolean nativeLayout;
    private AdEventListener listener;

    public AdViewConfig(Context context) {
        this.context = context;
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public void setAdModel(AdModel model) {
        this.model = model;
    }

    public void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public void setNativeLayout(boolean nativeLayout) {
        this.nativeLayout = nativeLayout;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public AdModel getModel() {
        return model;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public boolean isNativeLayout() {
        return nativeLayout;
    }

    public AdEventListener getListener() {
        return listener;
    }
}
