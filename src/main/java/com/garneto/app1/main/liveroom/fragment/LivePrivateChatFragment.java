/*
 * Web page for private chat that takes its link from AnchorDetailConfig, with the back icon and
 * the back and swipe-back flags turned off. loadUrl falls back to the config link when given an
 * empty url, does nothing if that is empty too, and loads only when checkEnableLoad allows it.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.web.WebNavFragment;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.config.anchor.AnchorDetailConfig;
import com.garneto.app1.main.R;

/**
 * 私聊网页
 */
public class LivePrivateChatFragment extends WebNavFragment {

    @Override
    protected boolean isShowBackIcon() {
        return false;
    }

    private PlaceholderView placeholder_web;

    @Override
    protected boolean isOverridePage() {
        return true;
    }

    /**
     * The url passed here is stored under KEY_WEB_URL, but initData sets and loads the config
     * link.
     */
    public static LivePrivateChatFragment newInstance(String url) {
        LivePrivateChatFragment fragment = new LivePrivateChatFragment();
        Bundle args = new Bundle();
        args.putBoolean("KEY_WEB_BACK", false);
        args.putBoolean("KEY_WEB_SWIPE_BACK", false);
        args.putString("KEY_WEB_URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder_web;
    }

    @Override
    protected void initData() {
        super.initData();
        // The placeholder is looked up here, so getPlaceholderView returns null before initData
        // runs.
        placeholder_web = (PlaceholderView)findViewById(R.id.placeholder_web);
        String link = AnchorDetailConfig.getPrivateLink();
        setWebUrl(link);
        loadUrl(link);
    }

    @Override
    protected void initView() {
        super.initView();
        // Colors the hosting activity's whole content root with the skin color, not only this
        // fragment's view.
        ViewGroup viewGroup = getPageActivity().getWindow().findViewById(android.R.id.content);
        viewGroup.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_181920));
    }

    @Override
    public void loadUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            url = AnchorDetailConfig.getPrivateLink();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (checkEnableLoad()) {
            getWebView().loadUrl(url);
        }
    }
}
