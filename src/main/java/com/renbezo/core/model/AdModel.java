package com.renbezo.core.model;

/**
 * 说明: 广告模板规格
 */
public enum AdModel {
    /**
     * Only AD_MODEL_LIGHT_BIG selects a distinct AdMob layout; the rest use the default.
     */
    AD_MODEL_LARGE,         // 大的
    AD_MODEL_BIG,            // 大规格
    AD_MODEL_LIGHT_BIG,      // 亮色大规格
    AD_MODEL_LIGHT_MIDDLE,   // 亮色中等规格
    AD_MODEL_MIDDLE,         // 中等规格
    AD_MODEL_BANNER,         // banner规格
}
