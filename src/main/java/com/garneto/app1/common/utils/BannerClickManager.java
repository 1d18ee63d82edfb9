/*
 * Turns a banner's relate type into a navigation action. handleBannerClick and handleClick both
 * funnel into dispatchClick. dispatchClick compares relateType against fixed string codes and
 * passes link as the target id or URL to a router path, web page, live room or match screen.
 * handleBannerClick first rewrites one type combination on the banner object itself, then records
 * the banner in a static field before dispatching.
 */
package com.garneto.app1.common.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.config.zone.ZoneConfig;
import com.garneto.app1.information.data.MaterialDetailParams;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;

/**
 * Banner点击跳转管理类
 */
public class BannerClickManager {

    /**
     * Holds the last banner passed to handleBannerClick; every non-null call overwrites it.
     */
    private static CommonBannerInfo currentBanner;

    /**
     * 处理Banner点击
     *
     * @param activity   当前Activity
     * @param bannerInfo Banner信息
     */
    public static void handleBannerClick(Activity activity, CommonBannerInfo bannerInfo) {
        if (bannerInfo == null) {
            return;
        }
        // RelateType=9 且 Transit=3 时，调整成 RelateType=5，RedirectType=1
        if (bannerInfo.getRelateType().equals("9") && bannerInfo.getTransit().equals("3")) {
            bannerInfo.setRelateType("5");
            bannerInfo.setRedirectType("1");
        }
        // Stored after the rewrite, so the field holds the adjusted types.
        currentBanner = bannerInfo;
        dispatchClick(activity, bannerInfo.getRelateType(), bannerInfo.getRedirectType(),
                bannerInfo.getLink(), bannerInfo.getSportType(), bannerInfo.getMediaType(),bannerInfo.getTitle());
    }

    /**
     * 处理Banner点击（直接传递字段）
     *
     * @param activity     当前Activity
     * @param relateType   关联类型
     * @param redirectType 跳转类型 2系统浏览器，其他为内部webview
     * @param link         跳转链接
     * @param sportType    运动类型
     * @param mediaType    媒体类型
     */
    public static void handleClick(Activity activity, String relateType, String redirectType,
                                    String link, String sportType, String mediaType) {
        // No title is available on this path, so the web-view branch receives an empty title.
        dispatchClick(activity, relateType, redirectType, link, sportType, mediaType,"");
    }

    /**
     * 统一跳转分发
     */
    public static void dispatchClick(Activity activity, String relateType, String redirectType,
                                       String link, String sportType, String mediaType,String title) {
        // 1:资讯 2：分享 3：赛事入口 4：资料库 5：跳h5 7：任务 8：直播间 9:专题 10：币支付
        if ("1".equals(relateType)) {
            // 资讯
            String path = "1".equals(mediaType)
                    ? "/INFORMATION/InformationDetailActivity"
                    : (Build.VERSION.SDK_INT > 21
                    ? "/INFORMATION/NewsTextDetailActivity"
                    : "/INFORMATION/NewsTextDetailActivityLollipop");
            // Only mediaType "1" selects InformationDetailActivity. Any other value picks by API
            // level: 22 and up get NewsTextDetailActivity, 21 and lower get the Lollipop variant.
            // link is sent as the news id.
            ARouter.getInstance().build(path)
                    .withString("NEWS_ID", link)
                    .withBoolean("NEWS_TYPE", true) // 轮播点进来为true
                    .withString("IS_REVIEW", "2")
                    .navigation();

        } else if ("2".equals(relateType)) {
            // 分享 跳转个人主页
            if (!ZoneConfig.isZoneEnabled()) {
                // With the zone feature off, a share banner does nothing.
                return;
            }
            // link is used as the user id for the personal homepage.
            ARouter.getInstance().build("/USER/PersonalHomepageActivity")
                    .withString("userId",link)
                    .withInt("type", 3)
                    .navigation();

        } else if ("3".equals(relateType)) {
            // 赛事入口
            if (!TextUtils.isEmpty(sportType)) {
                // Both link and sportType are parsed to ints; an empty sportType skips navigation
                // altogether.
                RouterIntent.openMatchActivityWithTab(activity,
                        StringParser.parseInt(link),
                        StringParser.parseInt(sportType),
                        "有料");
            }
        } else if ("4".equals(relateType)) {
            // 资料库
            MaterialDetailParams materialparam = new MaterialDetailParams();
            // link becomes the material id inside the serialized params object.
            materialparam.setId(link);
            ARouter.getInstance().build("/INFORMATION/MaterialDetailActivity")
                    .withSerializable("params", materialparam)
                    .navigation();
        } else if ("5".equals(relateType)) {
            // 跳h5
            if ("2".equals(redirectType)) {
                // Redirect type "2" hands the link to AppUtils.openUrl. Every other value,
                // including null, opens WebActivity with the title, or an empty string when the
                // title is null or empty.
                AppUtils.openUrl(link);
            } else {
                WebActivity.start(activity,
                        link,
                        TextUtils.isEmpty(title)?"":title,
                        true, 1, "关闭");
            }
        } else if ("8".equals(relateType)) {
            // 直播间
            if (!TextUtils.isEmpty(link)) {
                // A null or empty link skips the launch, so no live room opens without an id.
                LiveLauncher.launch(activity, new LiveParams(link));
            }
        } else if ("7".equals(relateType)) {
            // 任务
            if (!LoginManager.isLogin()) {
                // 未登录 先跳转登录页面
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
            } else {
                // Reached only when logged in. A guest is sent to the login screen, and this
                // branch does not open the mission screen afterwards. mediaType is forwarded
                // unchanged.
                ARouter.getInstance().build("/BASE/MissionDetailsActivity")
                        .withString("mediatype", mediaType)
                        .withBoolean("isShowQRCode", true)
                        .navigation(activity);
            }
        } else if ("9".equals(relateType)) {
            // 专题
            if (!TextUtils.isEmpty(link)) {
                // link is the topic id; null or empty links are ignored.
                ARouter.getInstance().build("/INFORMATION/TopicDetailActivity")
                        .withString("topicId", link)
                        .withBoolean("isToFirst", true)
                        .navigation();
            }
        } else if ("10".equals(relateType)) {
            // 币支付 暂未支持
        }
    }

}
