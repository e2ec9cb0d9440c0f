package com.renbezo.core.listener;

/**
 * 说明: 监听广告事件
 */
public interface AdEventListener {

    /**
     * 加载结束
     */
    void onAdReady();

    /**
     * 加载失败
     */
    void onAdFailed();

    /**
     * 广告关闭
     */
    void onAdClosed();
}
