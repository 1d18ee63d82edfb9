/*
 * Picks which share sheet to show for a screen and, on most paths, hands the bean to
 * SystemShareManager instead when its system share switch is on. The overloads mostly forward:
 * share(Activity, bean) goes through shareToPlatform, showShare goes to shareInfo, the live share
 * overload goes to shareTopicDetailLive, and shareWithDialog goes to shareTopicDetailWithFlags.
 * shareTopicDetailWithFlags stores the platform flags on the bean and then calls shareTopicDetail.
 * Besides shareObriBex and shareTestContent, the six-argument share overload also opens its dialog
 * without reading the switch. Several paths write into the caller's bean, so the caller sees those
 * changes after the call.
 */
package com.garneto.app1.common.sharesdk;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.garneto.app1.common.sharesdk.system.SystemShareManager;

/**
 * Entry points for the share sheets. All except shareObriBex and shareTestContent first check
 * the system share switch. When it is on, the bean goes to SystemShareManager and no dialog is
 * shown.
 */
public class ShareSdkUtils {

    /**
     * 直播分享
     */
    public static void shareTopicDetailLive(AppCompatActivity activity, ShareSdkParamBean shareSdkParamBean, TopicDetailLiveDialog.OnOtherItemClickLister itemClickListener) {
        // The switch is read before anything else is done; when it is on, the live dialog is never
        // built and itemClickListener goes unused.
        if (SystemShareManager.getInstance().isSystemShareEnabled() == true) {
            SystemShareManager.getInstance().share(activity, shareSdkParamBean);
            return;
        }
        // The listener is attached after construction but before show, so it is in place before
        // any item can be tapped.
        TopicDetailLiveDialog dialog = new TopicDetailLiveDialog(activity, shareSdkParamBean);
        dialog.setItemClickListener(itemClickListener);
        dialog.show();
    }
    /**************************************************** 微视频 ***************************************************************************/
    public static void shareObriBex(Activity activity,
                                       ShareSdkParamBean shareSdkParamBean,
                                       boolean enableWeibo,
                                       boolean enableQq,
                                       boolean enableWechat,
                                       ObriBexShareDialog.OnOtherItemClickLister itemClickListener){
        // The three flags are passed in the constructor's order: Weibo, then QQ, then WeChat.
        ObriBexShareDialog dialog = new ObriBexShareDialog(activity,shareSdkParamBean,enableWeibo,enableQq,enableWechat);
        dialog.setItemClickListener(itemClickListener);
        dialog.show();
    }


    /****************************************************** other  ************************************************************/
    // 分享测试内容
    public static void shareTestContent(Activity activity) {
        // A fresh bean is filled with fixed sample values, with the current time in the
        // description so each test share text differs; no switch check is made.
        ShareSdkParamBean shareSdkParamBean = new ShareSdkParamBean();
        shareSdkParamBean.setTitle("测试分享的标题");
        shareSdkParamBean.setImageUrl("https://www.baidu.com");
        shareSdkParamBean.setDescription("测试分享内容" + System.currentTimeMillis() + "https://www.baidu.com");
        shareSdkParamBean.setUrl("http://pic.sc.chinaz.com/files/pic/pic9/201809/zzpic14004.jpg");
        shareSdkParamBean.setShortUrl("https://www.baidu.com");
        InfoShareDialog infoShareDialog = new InfoShareDialog(activity, shareSdkParamBean);
        infoShareDialog.show();
    }
    public static void shareInfo(Activity activity, ShareSdkParamBean shareSdkParamBean) {
        if (SystemShareManager.getInstance().isSystemShareEnabled() == true) {
            SystemShareManager.getInstance().share(activity, shareSdkParamBean);
            return;
        }
        // The title on the caller's bean is overwritten with the subtitle; the four calls after it
        // pass each getter's result straight back to its own setter.
        shareSdkParamBean.setTitle(shareSdkParamBean.getSubtitle());
        shareSdkParamBean.setImageUrl(shareSdkParamBean.getImageUrl());
        shareSdkParamBean.setDescription(shareSdkParamBean.getDescription());
        shareSdkParamBean.setUrl(shareSdkParamBean.getUrl());
        shareSdkParamBean.setShortUrl(shareSdkParamBean.getShortUrl());
        InfoShareDialog infoShareDialog = new InfoShareDialog(activity, shareSdkParamBean);
        infoShareDialog.show();
    }

    public static void shareInfoAlt(Activity activity, ShareSdkParamBean shareSdkParamBean) {
        // 使用系统级分享
        if (SystemShareManager.getInstance().isSystemShareEnabled() == true) {
            SystemShareManager.getInstance().share(activity, shareSdkParamBean);
            return;
        }
        // Same bean preparation as shareInfo; only the dialog class differs.
        shareSdkParamBean.setTitle(shareSdkParamBean.getSubtitle());
        shareSdkParamBean.setImageUrl(shareSdkParamBean.getImageUrl());
        shareSdkParamBean.setDescription(shareSdkParamBean.getDescription());
        shareSdkParamBean.setUrl(shareSdkParamBean.getUrl());
        shareSdkParamBean.setShortUrl(shareSdkParamBean.getShortUrl());
        InfoShareDialog2 infoShareDialog = new InfoShareDialog2(activity, shareSdkParamBean);
        infoShareDialog.show();

    }

/****************************************************** topic  ************************************************************/
    /**
     * 专题分享界面
     */

    public static void shareTopicDetail(AppCompatActivity activity, ShareSdkParamBean shareSdkParamBean, TopicDetailShareDialog.OnOtherItemClickLister itemClickListener) {

        //使用系统级分享
        if (SystemShareManager.getInstance().isSystemShareEnabled() == true) {
            SystemShareManager.getInstance().share(activity, shareSdkParamBean);
            return;
        }
        // itemClickListener may be null, as it is when shareToPlatform calls this method.
        TopicDetailShareDialog topicDetailShareDialog = new TopicDetailShareDialog(activity, shareSdkParamBean);
        topicDetailShareDialog.setOtherItemClickListener(itemClickListener);
        topicDetailShareDialog.show();
    }
    public static void shareTopicDetailAlt(AppCompatActivity activity, ShareSdkParamBean shareSdkParamBean, TopicDetailShareDialog2.OnOtherItemClickLister itemClickListener) {
        if (SystemShareManager.getInstance().isSystemShareEnabled() == true) {
            SystemShareManager.getInstance().share(activity, shareSdkParamBean);
            return;
        }
        TopicDetailShareDialog2 topicDetailShareDialog = new TopicDetailShareDialog2(activity, shareSdkParamBean);
        topicDetailShareDialog.setOtherItemClickListener(itemClickListener);
        topicDetailShareDialog.show();
    }
//    个性处理： 微博按开关控制
public static void shareTopicDetailWithFlags(AppCompatActivity activity, ShareSdkParamBean shareSdkParamBean, boolean enableWeibo,boolean enableQq, TopicDetailShareDialog.OnOtherItemClickLister itemClickListener,boolean enableWechat) {
    // A null bean returns before the switch check, so neither the system share nor a dialog is
    // shown.
    if (shareSdkParamBean == null) {
        return;
    }
    if (SystemShareManager.getInstance().isSystemShareEnabled() == true) {
        SystemShareManager.getInstance().share(activity, shareSdkParamBean);
        return;
    }
    // The flags are written onto the caller's bean so the topic dialog can read them from it;
    // shareTopicDetail checks the switch a second time before building that dialog.
    shareSdkParamBean.setEnableWeibo(enableWeibo);
    shareSdkParamBean.setEnableQq(enableQq);
    shareSdkParamBean.setEnableWechat(enableWechat);
    shareTopicDetail(activity, shareSdkParamBean, itemClickListener);
}
    //    个性处理： 微博按开关控制
    public static void shareTopicDetailAltWithFlags(AppCompatActivity activity, ShareSdkParamBean shareSdkParamBean, boolean enableWeibo,boolean enableQq, TopicDetailShareDialog2.OnOtherItemClickLister itemClickListener,boolean enableWechat) {
        // Mirrors shareTopicDetailWithFlags but ends in the TopicDetailShareDialog2 path.
        if (shareSdkParamBean == null) {
            return;
        }
        if (SystemShareManager.getInstance().isSystemShareEnabled() == true) {
            SystemShareManager.getInstance().share(activity, shareSdkParamBean);
            return;
        }
        shareSdkParamBean.setEnableWeibo(enableWeibo);
        shareSdkParamBean.setEnableQq(enableQq);
        shareSdkParamBean.setEnableWechat(enableWechat);
        shareTopicDetailAlt(activity, shareSdkParamBean, itemClickListener);
    }

    /**
     * The plain share sheet: the topic sheet where the host can hold it, else the info sheet.
     */
    public static void share(Activity activity, ShareSdkParamBean shareSdkParamBean) {
        shareToPlatform(activity, shareSdkParamBean);
    }

    public static void shareToPlatform(Activity activity, ShareSdkParamBean shareSdkParamBean) {
        // Only an AppCompatActivity is passed to the topic sheet; any other Activity falls back to
        // the info sheet. The topic path passes no item listener.
        if (activity instanceof AppCompatActivity) {
            shareTopicDetail((AppCompatActivity) activity, shareSdkParamBean, null);
        } else {
            shareInfo(activity, shareSdkParamBean);
        }
    }

    public static void showShare(Activity activity, ShareSdkParamBean shareSdkParamBean) {
        shareInfo(activity, shareSdkParamBean);
    }

    public static void share(AppCompatActivity activity, ShareSdkParamBean shareSdkParamBean, TopicDetailLiveDialog.OnOtherItemClickLister itemClickListener) {
        shareTopicDetailLive(activity, shareSdkParamBean, itemClickListener);
    }

    /**
     * Micro-video sheet. detailUrl is the author's page, kept as the bean's share link.
     */
    public static void share(Activity activity, ShareSdkParamBean shareSdkParamBean, String detailUrl, boolean showMiniProgram, boolean showFavorite, ObriBexShareDialog.OnOtherItemClickLister itemClickListener) {
        // Overwrites the bean's share link with detailUrl before the dialog reads it; no system
        // share check is made here.
        shareSdkParamBean.setShareLink(detailUrl);
        // Weibo is always off on this path; showMiniProgram and showFavorite fill the
        // constructor's second and third flag slots.
        ObriBexShareDialog dialog = new ObriBexShareDialog(activity, shareSdkParamBean, false, showMiniProgram, showFavorite);
        dialog.setItemClickListener(itemClickListener);
        dialog.show();
    }

    public static void shareWithDialog(AppCompatActivity activity, ShareSdkParamBean shareSdkParamBean, boolean enableWeibo, boolean enableQq, TopicDetailShareDialog.OnOtherItemClickLister itemClickListener, boolean enableWechat) {
        shareTopicDetailWithFlags(activity, shareSdkParamBean, enableWeibo, enableQq, itemClickListener, enableWechat);
    }
}
