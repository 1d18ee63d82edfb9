/*
 * Stand-in for the product fork's BaseCommonConstant (shipped with its BaseRecyclerViewAdapterHelper
 * 2.x copy): shared constants, named by their values and use (the monitoring keys a–h, and the twin
 * share names O2/P2 and Q2/R2, keep theirs). Each value is worked out from
 * where the code uses it; the product's hosts and monitoring keys are left blank, as in the
 * project's own StringConstant.
 */
package com.chad.library.adapter.base.constant;

public final class BaseCommonConstant {

    private BaseCommonConstant() {
    }

    // Monitoring keys per environment (test, beta, release, other); a is also the IM join error text.
    public static final String a = "";
    public static final String b = "";
    public static final String c = "";
    public static final String d = "";
    public static final String e = "";
    public static final String f = "";
    public static final String g = "";
    public static final String h = "";

    /** Directory of the HTTP response cache. */
    public static final String HTTP_CACHE_DIR = "http";
    /** Date-time and date patterns. */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /** Proxy system properties and the port used when none is set. */
    public static final String PROXY_HOST_PROPERTY = "http.proxyHost";
    public static final String PROXY_PORT_PROPERTY = "http.proxyPort";
    public static final String NO_PROXY_PORT = "-1";

    /** Launcher intent parts and the extra that carries the launch bundle. */
    public static final String CATEGORY_LAUNCHER = "android.intent.category.LAUNCHER";
    public static final String ACTION_MAIN = "android.intent.action.MAIN";
    public static final String EXTRA_BUNDLE = "bundle";

    /** Animated view properties. */
    public static final String TRANSLATION_Y = "translationY";
    public static final String ALPHA = "alpha";

    /** MIME type of an installable package. */
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /** Name, type and package of the status bar height resource. */
    public static final String STATUS_BAR_HEIGHT = "status_bar_height";
    public static final String RES_TYPE_DIMEN = "dimen";
    public static final String RES_PACKAGE_ANDROID = "android";

    /** Extra that carries the package info. */
    public static final String EXTRA_PKG_INFO = "pkgInfo";
    public static final String ACTION_VIEW = "android.intent.action.VIEW";
    public static final String CATEGORY_DEFAULT = "android.intent.category.DEFAULT";
    public static final String CATEGORY_BROWSABLE = "android.intent.category.BROWSABLE";

    /** URL prefixes: h2 opens outside the app, j1 and k1 load in the same WebView. */
    public static final String WEIXIN_SCHEME = "weixin://";
    public static final String HTTP_PREFIX = "http://";
    public static final String HTTPS_PREFIX = "https://";

    // Service hosts (dev, test, beta, release), default hosts and the static H5 domain.
    public static final String SERVICE_HOST_DEV = "";
    public static final String SERVICE_HOST_TEST = "";
    public static final String SERVICE_HOST_BETA = "";
    public static final String SERVICE_HOST_RELEASE = "";
    public static final String DEFAULT_HOST_DEV = "";
    public static final String DEFAULT_HOST_TEST = "";
    public static final String DEFAULT_HOST_BETA = "";
    public static final String DEFAULT_HOST_RELEASE = "";
    public static final String H5_STATIC_DOMAIN = "";

    /** Path appended to a host for the upload base URL. */
    public static final String UPLOAD_PATH = "/upload";

    // Names of API paths, for the statistics maps.
    public static final String API_NAME_CONFIG = "配置";
    public static final String API_NAME_SERVER_TIME = "服务器时间";
    public static final String API_NAME_SIGN_KEY = "签名公钥";
    public static final String API_NAME_TIME = "时间";
    public static final String API_NAME_INTEGRAL_LOOK = "积分查看";

    // Messages.
    public static final String MSG_RANGE_INVALID = "请求范围无效";
    public static final String MSG_NETWORK_ERROR = "网络异常,请稍后再试";
    public static final String MSG_ALL_LOADED = "已加载全部";
    public static final String MSG_NO_DATA = "暂无数据";
    public static final String MSG_REQUEST_FAILED = "网络异常,请稍后再试";
    public static final String MSG_LINK_FAILED = "链接获取失败,请稍后重试";
    public static final String MSG_SHARE_FAILED = "分享失败";
    public static final String SHARE_CHOOSER_TITLE = "分享到";
    public static final String MSG_SHARE_SUCCESS = "分享成功";
    public static final String MSG_SHARE_CANCELLED = "分享已取消";
    public static final String MSG_COPIED = "复制成功";
    public static final String MSG_LOGIN_FAILED = "登录失败";
    public static final String LOGIN_INSTALL_QQ = "请先安装QQ";
    public static final String LOGIN_INSTALL_WECHAT = "请先安装微信";
    public static final String LOGIN_INSTALL_WEIBO = "请先安装微博";
    public static final String LOGIN_INSTALL_HMS = "请先安装华为移动服务";
    public static final String SHARE_INSTALL_QQ = "请先安装QQ";
    public static final String SHARE_INSTALL_WECHAT = "请先安装微信";
    public static final String SHARE_INSTALL_WEIBO = "请先安装微博";
    public static final String MSG_DOWNLOADING = "正在下载";
    public static final String MSG_DOWNLOAD_DONE = "下载完成";
    public static final String MSG_DOWNLOAD_FAILED = "下载失败";
    public static final String MSG_PACKAGE_INCOMPLETE = "安装包不完整,请重新下载";
    /** One-character tag shown before a pinned title. */
    public static final String PINNED_TAG = "顶";

    // Share item names.
    public static final String SHARE_WECHAT_FRIENDS = "微信好友";
    public static final String SHARE_WECHAT_MOMENTS = "朋友圈";
    public static final String SHARE_WEIBO = "微博";
    public static final String SHARE_MINI_PROGRAM = "小程序";
    public static final String SHARE_POSTER = "海报";
    public static final String O2 = "更多";
    public static final String P2 = "更多";
    public static final String Q2 = "复制链接";
    public static final String R2 = "复制链接";
    public static final String SHARE_PASSWORD = "口令";
    public static final String SHARE_QR_CODE = "二维码";
    public static final String TAG_COLLECT = "收藏";
    public static final String SHARE_SAVE_IMAGE = "保存图片";
}
