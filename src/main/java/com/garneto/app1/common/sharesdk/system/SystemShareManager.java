package com.garneto.app1.common.sharesdk.system;

import android.content.Context;
import android.text.TextUtils;

import com.garneto.app1.common.sharesdk.ShareManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;

/**
 * Decides whether shares use the system chooser instead of the app's share sheets: they do when
 * the third-party share SDK was not set up (no ShareManager config at init).
 */
public class SystemShareManager {
    private static final SystemShareManager INSTANCE = new SystemShareManager();
    private boolean systemShareEnabled;

    public static SystemShareManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        systemShareEnabled = ShareManager.config == null;
    }

    public boolean isSystemShareEnabled() {
        return systemShareEnabled;
    }

    /**
     * Title, then the short link (or the page link) on the next line.
     */
    public void share(Context context, ShareSdkParamBean bean) {
        if (context == null || bean == null) {
            return;
        }
        String title = bean.getSubtitle() == null ? "" : bean.getSubtitle();
        String link = bean.getShareUrl();
        String text = TextUtils.isEmpty(link) ? title : title + "\n" + link;
        SystemShareUtil.shareText(context, "分享到", title, text);
    }
}
