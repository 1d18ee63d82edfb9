/*
 * Shows the casting help as a full-screen, bottom-anchored dialog fragment, and its back image
 * dismisses it. initData and setListener both use the views looked up in initView, so those
 * lookups must run first.
 */
package com.garneto.app1.cast.engine;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.utils.DisplayUtil;

/**
 * 投屏帮助弹窗
 */
public class DeviceHelpDialog extends BaseDialogFragment {
    private ImageView helpIv;
    private ScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.c_l;
    }

    @Override
    protected void initData() {
        setFullScreen(true);
        setBottom(true);
        // In landscape the scroll area is capped at half the screen height. For example, a 1080 px
        // tall screen gives a 540 px scroll area.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            params.height = DisplayUtil.getScreenHeight(getHostActivity()) / 2;
            scrollView.setLayoutParams(params);
        }
    }

    @Override
    protected void initView() {
        helpIv = (ImageView) this.findView(R.id.iv_help_back);
        scrollView = (ScrollView) this.findView(R.id.scrollView);
    }

    @Override
    protected void setListener() {
        helpIv.setOnClickListener(v -> {
            super.dismiss();
        });
    }
}
