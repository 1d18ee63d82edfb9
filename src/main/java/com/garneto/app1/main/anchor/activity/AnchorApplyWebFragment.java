/*
 * Shows the apply form full screen in a web page, reusing the base web fragment's setup. It lifts
 * the loading placeholder by a bottom margin and turns the progress bar off. Page titles are not
 * drawn here; they are posted on an event bus under a key tied to the hosting activity. back()
 * walks the web history before it closes the activity.
 */
package com.garneto.app1.main.anchor.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseWebFragment;
import com.garneto.app1.main.R;

/**
 * 申请入驻全屏填写
 */
public class AnchorApplyWebFragment extends BaseWebFragment {

    @Override
    protected void initView() {
        super.initView();
        // The placeholder lookup and cast sit in a try, so a missing view only logs. The margin is
        // applied only when the parent gives FrameLayout params.
        try {
            View llPlaceHolderLoadingContainer = placeholderView.findViewById(R.id.ll_place_holder_loading_container);
            ViewGroup.LayoutParams layoutParams = llPlaceHolderLoadingContainer.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
                frameLayoutParams.bottomMargin = (int) AppUtils.getDimension2(R.dimen.dp_37);
                llPlaceHolderLoadingContainer.setLayoutParams(frameLayoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void back() {
        WebView webView = baseWebView;
        // The activity is finished only when there is no web history left or the web view is null.
        if (webView != null && webView.canGoBack()) {
            baseWebView.goBack();
        } else {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    protected boolean isProgressBarLoading() {
        return false;
    }

    @Override
    protected void setPageTitle(String data) {
        // 设置标题
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The key ends with the activity's hashCode, so only observers that build the same key
            // for this activity instance get the title.
            LiveEventBus.get("KEY_LIVE_APPLY_TITLE__x" + activity.hashCode(), String.class).post(data);
        }
    }
}
