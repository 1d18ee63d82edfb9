/*
 * Share listener that turns each share outcome into a toast: cancelled, succeeded or failed.
 */
package com.garneto.app1.common.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.common.sharesdk.share.ShareListener;

public class ShareImgProvider extends ShareListener {

    private Context context;

    public ShareImgProvider(Activity activity) {
        this.context = activity;
    }

    @Override
    public void onShareCancel() {///取消
        ToastUtils.show(BaseCommonConstant.MSG_SHARE_CANCELLED);
    }

    @Override
    public void onShareFailed(Exception exception) {///失败
        try {
            // Example: the new Exception("") that ShareProvider passes has an empty message, so
            // the generic failure text is shown. Any exception from the toast itself is printed
            // and dropped.
            ToastUtils.show(exception != null && !TextUtils.isEmpty(exception.getMessage()) ? exception.getMessage() : BaseCommonConstant.MSG_SHARE_FAILED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShareSuccess() {///成功
        ToastUtils.show(BaseCommonConstant.MSG_SHARE_SUCCESS);
    }
}
