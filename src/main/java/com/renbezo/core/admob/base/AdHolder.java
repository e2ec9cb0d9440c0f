/*
 * Contract for an ad holder: it can be given the host it serves and asked to refresh.
 */
package com.renbezo.core.admob.base;

import com.renbezo.core.AdHost;

public interface AdHolder {

    /**
     * 刷新
     */
    void refresh();

    /**
     * 设置宿主
     */
    void setHost(AdHost host);
}
