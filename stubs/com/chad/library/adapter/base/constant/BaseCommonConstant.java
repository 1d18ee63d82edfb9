/*
 * Stand-in for the product fork's BaseCommonConstant (shipped with its BaseRecyclerViewAdapterHelper
 * 2.x copy): shared constants, under the shrunk names the callers use. Each value is worked out from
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
    public static final String j = "http";
    /** Date-time and date patterns. */
    public static final String k = "yyyy-MM-dd HH:mm:ss";
    public static final String p = "yyyy-MM-dd";

    /** Proxy system properties and the port used when none is set. */
    public static final String z = "http.proxyHost";
    public static final String A = "http.proxyPort";
    public static final String m2 = "-1";

    /** Launcher intent parts and the extra that carries the launch bundle. */
    public static final String B = "android.intent.category.LAUNCHER";
    public static final String C = "android.intent.action.MAIN";
    public static final String D = "bundle";

    /** Animated view properties. */
    public static final String G = "translationY";
    public static final String H = "alpha";

    /** MIME type of an installable package. */
    public static final String R = "application/vnd.android.package-archive";

    /** Name, type and package of the status bar height resource. */
    public static final String S = "status_bar_height";
    public static final String T = "dimen";
    public static final String U = "android";

    /** Extra that carries the package info. */
    public static final String u0 = "pkgInfo";
    public static final String v0 = "android.intent.action.VIEW";
    public static final String w0 = "android.intent.category.DEFAULT";
    public static final String x0 = "android.intent.category.BROWSABLE";

    /** URL prefixes: h2 opens outside the app, j1 and k1 load in the same WebView. */
    public static final String h2 = "weixin://";
    public static final String j1 = "http://";
    public static final String k1 = "https://";

    // Service hosts (dev, test, beta, release), default hosts and the static H5 domain.
    public static final String r1 = "";
    public static final String s1 = "";
    public static final String t1 = "";
    public static final String u1 = "";
    public static final String n1 = "";
    public static final String o1 = "";
    public static final String p1 = "";
    public static final String q1 = "";
    public static final String v1 = "";

    /** Path appended to a host for the upload base URL. */
    public static final String l2 = "/upload";

    // Names of API paths, for the statistics maps.
    public static final String r2 = "配置";
    public static final String s2 = "服务器时间";
    public static final String t2 = "签名公钥";
    public static final String u2 = "时间";
    public static final String v2 = "积分查看";

    // Messages.
    public static final String p2 = "请求范围无效";
    public static final String q2 = "网络异常,请稍后再试";
    public static final String y2 = "已加载全部";
    public static final String z2 = "暂无数据";
    public static final String A2 = "网络异常,请稍后再试";
    public static final String B2 = "链接获取失败,请稍后重试";
    public static final String D2 = "分享失败";
    public static final String E2 = "分享到";
    public static final String f3 = "分享成功";
    public static final String g3 = "分享已取消";
    public static final String Z2 = "复制成功";
    public static final String a3 = "登录失败";
    public static final String b3 = "请先安装QQ";
    public static final String c3 = "请先安装微信";
    public static final String d3 = "请先安装微博";
    public static final String e3 = "请先安装华为移动服务";
    public static final String h3 = "请先安装QQ";
    public static final String i3 = "请先安装微信";
    public static final String j3 = "请先安装微博";
    public static final String y3 = "正在下载";
    public static final String z3 = "下载完成";
    public static final String q3 = "下载失败";
    public static final String A3 = "安装包不完整,请重新下载";
    /** One-character tag shown before a pinned title. */
    public static final String H3 = "顶";

    // Share item names.
    public static final String F2 = "微信好友";
    public static final String G2 = "朋友圈";
    public static final String J2 = "微博";
    public static final String M2 = "小程序";
    public static final String N2 = "海报";
    public static final String O2 = "更多";
    public static final String P2 = "更多";
    public static final String Q2 = "复制链接";
    public static final String R2 = "复制链接";
    public static final String S2 = "口令";
    public static final String T2 = "二维码";
    public static final String U2 = "收藏";
    public static final String W2 = "保存图片";
}
