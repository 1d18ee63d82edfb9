/*
 * Reads thirteen switches of the news page, each one a call to BaseConfig.isMenuEnabled with its
 * own ConfigId key, and keeps no state in the class. Only the first flag has a named alias here,
 * and IndexConfig reads that same flag for the home page news column; the other twelve have no
 * named alias in this class.
 */
package com.garneto.app1.config.index;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 主页资讯配置
 *
 */
public class IndexInfoConfig extends BaseConfig {

    /*********************资讯页部分*****************/
    public static boolean isIndexInfoFlag1() {
        // Flag 1 decides both the news page check here and the news column check on the home page,
        // since IndexConfig.isIndexInfoEnabled forwards to this method.
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag1());
    }

    public static boolean isIndexInfoFlag2() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag2());
    }

    public static boolean isIndexInfoFlag3() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag3());
    }

    public static boolean isIndexInfoFlag4() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag4());
    }

    public static boolean isIndexInfoFlag5() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag5());
    }

    public static boolean isIndexInfoFlag6() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag6());
    }

    public static boolean isIndexInfoFlag7() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag7());
    }

    public static boolean isIndexInfoFlag8() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag8());
    }

    public static boolean isIndexInfoFlag9() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag9());
    }

    public static boolean isIndexInfoFlag10() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag10());
    }

    public static boolean isIndexInfoFlag11() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag11());
    }

    public static boolean isIndexInfoFlag12() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag12());
    }

    public static boolean isIndexInfoFlag13() {
        return BaseConfig.isMenuEnabled(ConfigId.indexInfoFlag13());
    }


    /**
     * The news column (the same switch IndexConfig.isIndexInfoEnabled reads).
     */
    public static boolean isIndexInfoEnabled() {
        return isIndexInfoFlag1();
    }
}
