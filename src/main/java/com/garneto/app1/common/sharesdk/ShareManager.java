/*
 * Holds the active share configuration in a public static field that other classes read directly,
 * and offers factories for three fixed credential sets. setConfig and init both install a config
 * and mark the manager initialised. The test, beta and release getters each build a fresh config
 * from the default, secondary and tertiary factory respectively, without installing it.
 */
package com.garneto.app1.common.sharesdk;

public class ShareManager {
    private static boolean initialized;/// 是否被初始化
    public static ShareConfig config;///分享配置
    /**
     * Created when the class loads. getWxAppId is an instance method, so callers reach it through
     * this object.
     */
    public static final ShareManager instance = new ShareManager();

    public static ShareConfig createDefaultConfig() {
        ShareConfig config = new ShareConfig();
        config.setWechatAppId("YOUR_WECHAT_APP_ID_1")
                .setWechatAppSecret("YOUR_WECHAT_APP_SECRET_1")
                .setQqAppId("YOUR_QQ_APP_ID_1")
                .setQqAppKey("YOUR_QQ_APP_KEY_1")
                .setWeiboAppKey("YOUR_WEIBO_APP_KEY_1")
                .setWeiboAppSecret("YOUR_WEIBO_APP_SECRET_1");
        return config;
    }

    public static ShareConfig createSecondaryConfig() {
        ShareConfig shareConfig = new ShareConfig();
        shareConfig.setWechatAppId("YOUR_WECHAT_APP_ID_2")
                .setWechatAppSecret("YOUR_WECHAT_APP_SECRET_2")
                .setQqAppId("YOUR_QQ_APP_ID_2")
                .setQqAppKey("YOUR_QQ_APP_KEY_2")
                .setWeiboAppKey("YOUR_WEIBO_APP_KEY_2")
                .setWeiboAppSecret("YOUR_WEIBO_APP_SECRET_2");
        return shareConfig;
    }

    public static ShareConfig createTertiaryConfig() {
        ShareConfig shareConfig = new ShareConfig();
        // The tertiary set takes its WeChat id and secret from a third pair but reuses the QQ and
        // Weibo values of the default set.
        shareConfig.setWechatAppId("YOUR_WECHAT_APP_ID_3")
                .setWechatAppSecret("YOUR_WECHAT_APP_SECRET_3")
                .setQqAppId("YOUR_QQ_APP_ID_1")
                .setQqAppKey("YOUR_QQ_APP_KEY_1")
                .setWeiboAppKey("YOUR_WEIBO_APP_KEY_1")
                .setWeiboAppSecret("YOUR_WEIBO_APP_SECRET_1");
        return shareConfig;
    }

    public static void setConfig(ShareConfig config) {/// 分享配置属性的参数
        ShareManager.initialized = true;
        ShareManager.config = config;
    }

    public static void init(ShareConfig config) {
        setConfig(config);
    }

    public static ShareConfig getTestConfig() {
        return createDefaultConfig();
    }

    public static ShareConfig getBetaConfig() {
        return createSecondaryConfig();
    }

    public static ShareConfig getReleaseConfig() {
        return createTertiaryConfig();
    }

    /**
     * The WeChat app id of the active config, or null before init.
     */
    public String getWxAppId() {
        return config == null ? null : config.getWechatAppId();
    }
}
