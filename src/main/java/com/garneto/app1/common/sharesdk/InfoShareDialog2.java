/*
 * Extends the article sheet by overriding buildItems. The parent's platform rows come first, then
 * a row that puts the bean's share URL on the clipboard and shows a toast. The parent's onCreate
 * still adds the cancel row after it.
 */
package com.garneto.app1.common.sharesdk;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.ralnoria.util.ToastUtils;

import java.util.Map;

/**
 * The article share sheet with a copy-link row after the platforms.
 */
public class InfoShareDialog2 extends InfoShareDialog {

    public InfoShareDialog2(Activity activity, ShareSdkParamBean shareSdkParamBean) {
        super(activity, shareSdkParamBean);
    }

    @Override
    protected Map<String, Runnable> buildItems() {
        Map<String, Runnable> items = super.buildItems();
        items.put("复制链接", () -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the share URL is copied, not the title.
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", shareParam.getShareUrl()));
            ToastUtils.show(BaseCommonConstant.MSG_COPIED);
        });
        return items;
    }
}
