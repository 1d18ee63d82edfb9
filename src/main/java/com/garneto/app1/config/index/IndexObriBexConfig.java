package com.garneto.app1.config.index;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 微视频栏目配置
 *
 */
public class IndexObriBexConfig extends BaseConfig {

    /**
     * IndexConfig.isIndexObriBexEnabled returns this value unchanged.
     */
    public static boolean isObriBexFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.obriBexFlag1());
    }


    /**
     * The micro-video column (the same switch IndexConfig.isIndexObriBexEnabled reads).
     */
    public static boolean isIndexObriBexEnabled() {
        return isObriBexFlag1();
    }
}
