/*
 * Gathers the home page switches: two keys read here through BaseConfig.isMenuEnabled, plus the
 * community and news column switches taken from the first flags of IndexCommunityConfig and
 * IndexInfoConfig. A change to those first flags therefore changes the answers given here too.
 */
package com.garneto.app1.config.index;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 主页配置
 *
 */
public class IndexConfig extends BaseConfig {

    public static boolean isIndexFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.indexFlag1());
    }

    /**
     * 主页动态栏目配置
     */
    public static boolean isIndexCommunityEnabled() {
        // Reads the same key as IndexCommunityConfig.isIndexCommunityEnabled and isCommunityOpen.
        return IndexCommunityConfig.isIndexCommunityFlag1();
    }

    /**
     * 主页资讯栏目配置
     */
    public static boolean isIndexInfoEnabled() {
        return IndexInfoConfig.isIndexInfoFlag1();
    }

    public static boolean isIndexFlag2() {
        return BaseConfig.isMenuEnabled(ConfigId.indexFlag2());
    }

    /**
     * 主页微视频栏目配置
     */
    public static boolean isIndexObriBexEnabled() {
        // This is the same switch as IndexObriBexConfig.isObriBexFlag1.
        return IndexObriBexConfig.isObriBexFlag1();
    }


    /**
     * The home page itself, and its data library tab.
     */
    public static boolean isIndexEnabled() {
        return isIndexFlag1();
    }

    public static boolean isIndexMatchLibEnabled() {
        return isIndexFlag2();
    }
}
