/*
 * Shows a three-tab message center for the signed-in user. The first two tabs are
 * MyMessageFragment pages with kinds 0 and 1 for the uid from LoginManager.getUid2(); the third is
 * a system-message page. initView finds the views, and initData builds titles and fragments in
 * parallel and binds them to the pager and the tab strip. A tab change vibrates, and title bar
 * actions 1 and 2 close the screen.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.account.fragment.MyMessageFragment;
import com.garneto.app1.user.ui.account.fragment.MySystemMessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class UserMyMessageActivity extends SystemBarActivity {

    private ViewPager viewpager;
    private SlidingTabLayout xTabLayout;
    private CommonTitleBar commonTitleBar;

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.k_5s;
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        xTabLayout = findViewById(R.id.xtablayout_info);
        viewpager = findViewById(R.id.viewpager);
        intTabAndFragment();
    }

    private void intTabAndFragment() {

    }

    @Override
    protected void initData() {
        // Titles and fragments are added in the same order, so index i of tabList labels index i
        // of fragments.
        List<String> tabList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        tabList.add("赞我的");
        tabList.add("评论/回复");
        tabList.add("系统");


        // The uid is turned into a string for the fragment. Kinds 0 and 1 match the first two
        // titles in order.
        fragments.add(MyMessageFragment.newInstance(0, String.valueOf(LoginManager.getUid2())));
        fragments.add(MyMessageFragment.newInstance(1, String.valueOf(LoginManager.getUid2())));
        fragments.add(new MySystemMessageFragment());

        CommonFragmentStateAdapter feedbackAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, tabList);
        viewpager.setAdapter(feedbackAdapter);
        // A limit of 3 with three pages keeps every page alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        xTabLayout.setViewPager(viewpager, tabList);
        // The first tab is selected at start.
        xTabLayout.setCurrentTab(0);
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Vibrates only when the selected tab changes; reselecting the current tab does
                // nothing.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener((v, action, extra) -> {
            // Actions 1 and 2 share the finish call; any other action is ignored.
            switch (action) {
                case 2://结束
                case 1://结束
                    finish();
                    break;
            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
