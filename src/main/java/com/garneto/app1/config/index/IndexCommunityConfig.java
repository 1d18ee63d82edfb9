/*
 * Answers on/off questions for the community column by passing a ConfigId key to
 * BaseConfig.isMenuEnabled, and keeps no state of its own, so every call asks BaseConfig again.
 * Four numbered flag methods each read one key, and the named methods below only forward to them,
 * so several names share one switch: flag 1 backs both community checks and flag 4 backs all four
 * circle checks.
 */
package com.garneto.app1.config.index;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 社区栏目配置
 *
 */
public class IndexCommunityConfig extends BaseConfig {

    public static boolean isIndexCommunityFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.indexCommunityFlag1());
    }

    public static boolean isIndexCommunityFlag2() {
        return BaseConfig.isMenuEnabled(ConfigId.indexCommunityFlag2());
    }

    public static boolean isIndexCommunityFlag3() {
        return BaseConfig.isMenuEnabled(ConfigId.indexCommunityFlag3());
    }

    public static boolean isIndexCommunityFlag4() {
        return BaseConfig.isMenuEnabled(ConfigId.indexCommunityFlag4());
    }


    /**
     * The named switches of the community pages, each one of the numbered flags above.
     */
    public static boolean isIndexCommunityEnabled() {
        return isIndexCommunityFlag1();
    }

    public static boolean isCommunityOpen() {
        return isIndexCommunityFlag1();
    }

    public static boolean isHotEnabled() {
        return isIndexCommunityFlag2();
    }

    public static boolean isFollowEnabled() {
        return isIndexCommunityFlag3();
    }

    public static boolean isShowCircleJc() {
        return isIndexCommunityFlag4();
    }

    public static boolean isJcCircleEnabled() {
        return isIndexCommunityFlag4();
    }

    public static boolean isShowAllCircles() {
        return isIndexCommunityFlag4();
    }

    /**
     * Returns the same value as isShowAllCircles, isShowCircleJc and isJcCircleEnabled, since all
     * four read flag 4.
     */
    public static boolean showAllCircles() {
        return isIndexCommunityFlag4();
    }
}
