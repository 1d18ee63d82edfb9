/*
 * Holds the app ids, keys and debug flag for the WeChat, QQ and Weibo integrations, filled through
 * chained setters that each return this. Only the WeChat id, the QQ id, the Weibo key and the
 * debug flag have getters here.
 */
package com.garneto.app1.common.sharesdk;

public class ShareConfig {
    private boolean debug;
    private String wechatAppId;
    private String wechatAppSecret;
    private String qqAppId;
    private String qqAppKey;
    private String weiboAppKey;
    private String weiboAppSecret;
    /**
     * The Weibo redirect URL and scope start with these defaults, and no setter in this class
     * changes them.
     */
    private String weiboRedirectUrl = "https://api.weibo.com/oauth2/default.html";
    private String weiboScope = "email";

    public String getQqAppId() {
        return qqAppId;
    }

    public String getWeiboAppKey() {
        return weiboAppKey;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public boolean isDebug() {
        return debug;
    }

    public ShareConfig setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
        return this;
    }

    public ShareConfig setQqAppKey(String qqAppKey) {
        this.qqAppKey = qqAppKey;
        return this;
    }

    public ShareConfig setWeiboAppKey(String weiboAppKey) {
        this.weiboAppKey = weiboAppKey;
        return this;
    }

    public ShareConfig setWeiboAppSecret(String weiboAppSecret) {
        this.weiboAppSecret = weiboAppSecret;
        return this;
    }

    public ShareConfig setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
        return this;
    }

    public ShareConfig setWechatAppSecret(String wechatAppSecret) {
        this.wechatAppSecret = wechatAppSecret;
        return this;
    }

    /**
     * WeChat shares go out under the tertiary WeChat pair, whatever config is active.
     */
    public ShareConfig createTertiaryConfig() {
        // Every id and key comes from ShareManager's tertiary set, whatever this config holds.
        // Only debug is carried over, onto a new object, so this one is left unchanged.
        ShareConfig shareConfig = ShareManager.createTertiaryConfig();
        shareConfig.debug = debug;
        return shareConfig;
    }
}
