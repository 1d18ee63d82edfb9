/*
 * Answers live-room display questions from two sources: menu flags for ids "294", "293" and "238"
 * read through BaseConfig, and stored values read through SpUtil by key. Each descriptive method
 * forwards to one of these readers, so changing an id or key in one place changes both names.
 */
package com.garneto.app1.config.anchor;

import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 主播详情相关配置
 */
public class AnchorDetailConfig extends BaseConfig {

    public static String getPrivateLink() {
        // Passes an empty string as the default for the "privateLink" key; getPrivateChatParam
        // returns this same value.
        return SpUtil.getString("privateLink", "");
    }

    public static boolean isShowPrivateChat() {
        // Passes false as the default for the "show_private_chat" key.
        return SpUtil.getBoolean("show_private_chat", false);
    }

    public static boolean isDetailFeatureA() {
        return isMenuEnabled(ConfigId.configId294());
    }

    public static boolean isDetailFeatureB() {
        return isMenuEnabled(ConfigId.configId293());
    }

    public static boolean isDetailFeatureC() {
        return isMenuEnabled(ConfigId.configId238());
    }


    /**
     * The named tabs of the live room.
     */
    public static boolean isChatShown() {
        return isDetailFeatureA();
    }

    public static boolean isMatchShown() {
        return isDetailFeatureB();
    }

    public static boolean isAboutVideoShown() {
        return isDetailFeatureC();
    }

    public static boolean isPrivateChatShown() {
        return isShowPrivateChat();
    }

    public static String getPrivateChatParam() {
        return getPrivateLink();
    }
}
