/*
 * Maps four menu ids, "46", "44", "43" and "45", to sport switches; each named method forwards to
 * one lettered check, which asks BaseConfig.isMenuEnabled.
 */
package com.garneto.app1.config.anchor;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 主播排序/筛选相关配置
 */
public class AnchorSortConfig extends BaseConfig {

    /**
     * The ids are fetched by number from ConfigId, which has no descriptive alias for any of these
     * four.
     */
    public static boolean isSortFeatureA() {
        return isMenuEnabled(ConfigId.configId46());
    }

    public static boolean isSortFeatureB() {
        return isMenuEnabled(ConfigId.configId44());
    }

    public static boolean isSortFeatureC() {
        return isMenuEnabled(ConfigId.configId43());
    }

    public static boolean isSortFeatureD() {
        return isMenuEnabled(ConfigId.configId45());
    }


    /**
     * The sport tabs of the anchor lists.
     */
    public static boolean isFootballEnabled() {
        return isSortFeatureA();
    }

    public static boolean isBasketballEnabled() {
        return isSortFeatureB();
    }

    public static boolean isTennisEnabled() {
        return isSortFeatureC();
    }

    public static boolean isBaseballEnabled() {
        return isSortFeatureD();
    }
}
