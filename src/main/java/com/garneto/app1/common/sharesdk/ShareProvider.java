/*
 * Starts shares to WeChat, Moments, QQ, Qzone, Weibo or as plain text by passing the bean's fields
 * and a numeric channel code to ShareUtil.startShare. It passes itself as the listener, so
 * outcomes come back as toasts. Each share method first rejects a null bean through onShareFailed.
 * Except for shareText, each then truncates the description to 100 and writes it back into the
 * bean. The QQ and Qzone paths also check for the QQ app and stop with a toast when it is missing.
 * The methods at the bottom forward unchanged to these.
 */
package com.garneto.app1.common.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.sharesdk.share.ShareListener;

import java.util.List;

public class ShareProvider extends ShareListener {///继承于分享的监听
    private Context context;

    public ShareProvider(Activity activity) {
        this.context = activity;
    }

    /**
     * Walks every package that PackageManager returns and compares names exactly. A null list
     * counts as not installed.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if (installedPackages.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onShareCancel() {
        ToastUtils.show(BaseCommonConstant.MSG_SHARE_CANCELLED);///提示一段话
    }

    @Override
    public void onShareFailed(Exception exception) {
        try {
            // An empty message, like the new Exception("") the share methods pass for a null bean,
            // falls back to the generic failure text.
            ToastUtils.show(exception != null && !TextUtils.isEmpty(exception.getMessage()) ? exception.getMessage() : BaseCommonConstant.MSG_SHARE_FAILED);///失败提示一段话
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.show(BaseCommonConstant.MSG_SHARE_SUCCESS);
    }

    public void shareToWeibo(ShareSdkParamBean shareParam) {///  分享微博
        if (null == shareParam) {///为空提示错误
            // Example: shareToWeibo(null) leads to the generic failure toast and never calls
            // ShareUtil.
            this.onShareFailed(new Exception(""));
            return;
        }
        // Truncation writes back into the caller's bean, so any later share or dialog action sees
        // the shortened description.
        shareParam.setDescription(SubStringUtil.truncate(shareParam.getDescription(), 100));///描述截取字符串
        try {
            // The arguments are the channel code, getSubtitle (the bean's title field), the
            // description, the short link, the full URL and this listener. An exception here is
            // only printed, so no failure toast appears.
            ShareUtil.startShare(context, 4, shareParam.getSubtitle(), shareParam.getDescription(), shareParam.getShortUrl(), shareParam.getUrl(), this);///分享开启
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareToQq(ShareSdkParamBean shareParam) {
        if (null == shareParam) {
            this.onShareFailed(new Exception(""));
            return;
        }
        shareParam.setDescription(SubStringUtil.truncate(shareParam.getDescription(), 100));
        try {
            // The check uses the application context from AppContext, not the stored activity.
            // When QQ is missing, only the install toast shows and onShareFailed is not called.
            if (!isQqInstalled(AppContext.getContext())) {
                ToastUtils.show(BaseCommonConstant.SHARE_INSTALL_QQ);///判断是否安装了qq
                return;
            }
            ShareUtil.startShare(context, 1, shareParam.getSubtitle(), shareParam.getDescription(), shareParam.getShortUrl(), shareParam.getUrl(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareText(ShareSdkParamBean shareParam) {
        if (null == shareParam) {
            this.onShareFailed(new Exception(""));
            return;
        }

        // Nulls become "" so that the concatenation below never prints null.
        String titleItem = shareParam.getSubtitle() == null ? "" : shareParam.getSubtitle();
        String shortUrl = shareParam.getShortUrl() == null ? "" : shareParam.getShortUrl();
        String url = shareParam.getUrl() == null ? "" : shareParam.getUrl();
        try {
            // The text body is the title followed directly by the short link, with no separator:
            // title "Hi" and short link "s/1" give "His/1". The description is not used here.
            ShareUtil.startShare(context, 5, titleItem, titleItem + shortUrl, shortUrl, url
                    , this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareToWechat(ShareSdkParamBean shareParam) {
        if (null == shareParam) {
            this.onShareFailed(new Exception(""));
            return;
        }
        shareParam.setDescription(SubStringUtil.truncate(shareParam.getDescription(), 100));
        try {
            ShareUtil.startShare(context, 3, shareParam.getSubtitle(), shareParam.getDescription(), shareParam.getShortUrl(), shareParam.getUrl(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareToQzone(ShareSdkParamBean shareParam) {
        if (null == shareParam) {
            this.onShareFailed(new Exception(""));
            return;
        }
        shareParam.setDescription(SubStringUtil.truncate(shareParam.getDescription(), 100));
        try {
            if (!isQqInstalled(AppContext.getContext())) {
                ToastUtils.show(BaseCommonConstant.SHARE_INSTALL_QQ);
                return;
            }
            ShareUtil.startShare(context, 2, shareParam.getSubtitle(), shareParam.getDescription(), shareParam.getShortUrl(), shareParam.getUrl(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareToWechatMoments(ShareSdkParamBean shareParam) {
        if (null == shareParam) {
            this.onShareFailed(new Exception(""));
            return;
        }
        shareParam.setDescription(SubStringUtil.truncate(shareParam.getDescription(), 100));
        try {
            ShareUtil.startShare(context, 4, shareParam.getSubtitle(), shareParam.getDescription(), shareParam.getShortUrl(), shareParam.getUrl(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parameters and behaviour as the method it calls.
     */
    public void shareWechat(ShareSdkParamBean shareParam) {
        shareToWechat(shareParam);
    }

    public void shareWechatMoments(ShareSdkParamBean shareParam) {
        shareToWechatMoments(shareParam);
    }

    public void shareQq(ShareSdkParamBean shareParam) {
        shareToQq(shareParam);
    }

    public void shareToQQ(ShareSdkParamBean shareParam) {
        shareToQq(shareParam);
    }

    public void shareQzone(ShareSdkParamBean shareParam) {
        shareToQzone(shareParam);
    }

    public void shareWeibo(ShareSdkParamBean shareParam) {
        shareToWeibo(shareParam);
    }
}
