/*
 * Static tips screen for in-app match info settings that only adjusts the shared title bar and
 * loads no data or events.
 */
package com.garneto.app1.match.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.match.R;

public class MatchTipsActivity extends SystemBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_match_tips;
    }

    @Override
    protected void initView() {

        findViewById(R.id.iv_shore_web).setVisibility(View.GONE);
        View mStatusBarNew = findViewById(R.id.statusbar_new);
        // Sizes the spacer to the device status bar height before showing it, so the title bar
        // sits below the status bar.
        mStatusBarNew.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        mStatusBarNew.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) findView(R.id.titlebar_title);
        tvTitle.setText("APP内比赛信息设置");
        findView(R.id.tv_title_bar_sure).setVisibility(View.GONE);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }
}
