package com.renbezo.core.admob;

import com.renbezo.core.AdHost;
import com.renbezo.core.admob.base.AdHolder;

/**
 * AdMob广告生命周期管理
 */
public class NativeAdHolder implements AdHolder {

    /**
     * Package-visible so the listener classes can read the host directly; set it through setHost.
     */
    AdHost host;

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
