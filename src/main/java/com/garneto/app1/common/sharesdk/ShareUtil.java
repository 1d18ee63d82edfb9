/*
 * Drives one third-party share through static state. startShare stores the content, the platform
 * and a wrapped listener, then starts _ShareActivity with request code 798 and the platform.
 * doShare builds a platform-specific ShareInstance and dispatches on shareType, and handleResult
 * forwards a returned Intent to that same instance. The wrapping proxy calls reset on success,
 * failure or cancel, which clears the listener, the bitmap and the instance. Every caller shares
 * these fields, so a second startShare made before the first share ends overwrites its data.
 */
package com.garneto.app1.common.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.common.sharesdk.share.DefaultShareInstance;
import com.garneto.app1.common.sharesdk.share.ShareImageObject;
import com.garneto.app1.common.sharesdk.share.ShareInstance;
import com.garneto.app1.common.sharesdk.share.ShareListener;
import com.garneto.app1.common.sharesdk.share.WxShareInstance;

public class ShareUtil {
    public static ShareListener listener;
    private static ShareInstance instance;
    private static int shareType; // 1、分享图片形式 2：分享文本-网页地址 3、分享文本-新闻详情
    /**
     * Platform code: 1 and 2 report a missing QQ, 3 and 4 a missing WeChat, and 5 a missing Weibo.
     * createInstance builds a real instance only for 3, 4 and codes outside 1 to 5.
     */
    private static int platform;
    private static String url;
    private static ShareImageObject imageObject;
    private static String title;
    private static String desc;
    private static String link;

    static void doShare(Activity activity) {
        instance = createInstance(platform, activity);
        // With no listener there is nobody to tell the outcome, so the share activity just closes.
        if (listener == null) {
            activity.finish();
            return;
        }
        // 没有可用的分享实例时同样按未安装处理
        if (instance == null || !instance.isInstalled(activity)) {
            // Platforms 1, 2 and 5 always land here because createInstance returns null for them;
            // codes outside 1 to 5 keep this generic message.
            String message = "检查是否安装App";
            switch (platform) {
                case 1:
                    message = BaseCommonConstant.SHARE_INSTALL_QQ;
                    break;
                case 2:
                    message = BaseCommonConstant.SHARE_INSTALL_QQ;
                    break;
                case 3:
                    message = BaseCommonConstant.SHARE_INSTALL_WECHAT;
                    break;
                case 4:
                    message = BaseCommonConstant.SHARE_INSTALL_WECHAT;
                    break;
                case 5:
                    message = BaseCommonConstant.SHARE_INSTALL_WEIBO;
                    break;
            }
            // This call goes through the proxy, which resets the shared state before the caller's
            // listener hears of the failure.
            listener.shareFailure(new Exception(message));
            activity.finish();
            return;
        }

        // startShare only sets type 3; a value outside 1 to 3 matches no case, and nothing is
        // shared.
        switch (shareType) {
            case 1:
                instance.shareImage(platform, imageObject, activity, listener);
                break;
            case 2:
                instance.shareText(platform, url, activity, listener);
                break;
            case 3:
                instance.shareMedia(platform, title, link, desc, imageObject, activity, listener);
                break;
        }
    }

    public static void handleResult(Intent data) {
        // Forwards only after doShare has created an instance; a null Intent for platform 5 is
        // ignored without logging.
        if (instance != null && data != null) {
            instance.handleResult(data);
        } else {
            if (data == null) {
                if (platform == 5) {
                    return;
                }
                ShareLogger.logError("Handle the result, but the data is null, please check you app id");
            } else {
                ShareLogger.logError("Unknown error");
            }
        }
    }

    public static void reset() {
        title = null;
        desc = null;
        listener = null;
        // The bitmap is recycled only if the image object holds one that is not yet recycled;
        // platform, shareType, url and link keep their values until they are overwritten.
        if (imageObject != null && imageObject.getBitmap() != null && !imageObject.getBitmap().isRecycled()) {
            imageObject.getBitmap().recycle();
        }
        imageObject = null;
        if (instance != null) {
            instance.recycle();
        }
        instance = null;
    }


    public static void startShare(Context context, int platform, String title, String desc, String link, String imgUrl, ShareListener listener) {
        ShareUtil.shareType = 3;
        ShareUtil.platform = platform;
        ShareUtil.imageObject = new ShareImageObject(imgUrl);
        ShareUtil.desc = desc;
        ShareUtil.link = link;
        ShareUtil.title = title;
        ShareUtil.listener = wrapListener(listener);
        // Every field is set before the Intent is sent, because doShare reads the share data from
        // these static fields and not from the Intent.
        Intent intent = _ShareActivity.newIntent(context, 798, ShareUtil.platform);
        context.startActivity(intent);
    }

    private static ShareListener wrapListener(ShareListener listener) {
        return new ShareListenerProxy(listener);
    }


    /**
     * Wraps the caller's listener so each ending callback clears ShareUtil's state first;
     * shareRequest is passed on without a reset because the share has not ended yet.
     */
    private static class ShareListenerProxy extends ShareListener {
        private final ShareListener delegate;

        ShareListenerProxy(ShareListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void shareCancel() {
            ShareLogger.logInfo("call share cancel");
            // 分享成功/失败/取消，重置数据
            ShareUtil.reset();
            // By this point reset has nulled listener and instance, so the delegate cannot reach
            // this share's state through ShareUtil.
            delegate.shareCancel();
        }

        @Override
        public void shareFailure(Exception exception) {
            ShareLogger.logInfo("call share failure");
            // 分享成功/失败/取消，重置数据
            ShareUtil.reset();
            delegate.shareFailure(exception);
        }

        @Override
        public void shareRequest() {
            ShareLogger.logInfo("call share request");
            delegate.shareRequest();
        }

        @Override
        public void shareSuccess() {
            ShareLogger.logInfo("call share success");
            // 分享成功/失败/取消，重置数据
            ShareUtil.reset();
            delegate.shareSuccess();
        }
    }

    private static ShareInstance createInstance(int platform, Context context) {
        switch (platform) {
            case 1:
                return null;
            case 2:
                return null;
            case 3:
            case 4:
                // WeChat platforms 3 and 4 share one instance type, built with a fresh config on
                // each call; unknown codes get DefaultShareInstance.
                return new WxShareInstance(context, ShareManager.config.createTertiaryConfig());
            case 5:
                return null;
            default:
                return new DefaultShareInstance();
        }
    }

}
