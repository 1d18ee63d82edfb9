/*
 * Shows two tabs of one user's materials. Each page is an information-module fragment created by
 * ARouter path and given the same MaterialParams carrying the user id. getIntentData reads
 * "user_id", initView finds the views, and initData builds both pages and binds them to the pager
 * and the tab strip. Title bar actions 1 and 2 close the screen.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的资料
 */

public class UserMyMaterialActivity extends SystemBarActivity {

    private ViewPager viewpager;
    private SlidingTabLayout xTabLayout;
    private CommonTitleBar commonTitleBar;
    private long user_id;

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra gives 0, which reaches the fragments as the string "0".
        user_id = getIntent().getLongExtra("user_id",0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.k_vm;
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
        List<String> tabList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        tabList.add("订阅");
        tabList.add("购买");
        // One params object is shared by both fragments. Example: user_id 42 is stored as "42" for
        // both pages.
        MaterialParams materialParams = new MaterialParams();
        materialParams.setUserId(String.valueOf(user_id));
        // navigation() returns Object for a fragment route, so the result is cast to Fragment.
        Fragment mMaterialSubscribeFragmen = (Fragment) ARouter.getInstance()
                .build("/INFORMATION/MaterialSubscribeFragment").
                        withSerializable("params", materialParams).navigation();
        Fragment mMaterialConsumeFragment = (Fragment) ARouter.getInstance()
                .build("/INFORMATION/MaterialConsumeFragment").
                        withSerializable("params", materialParams).navigation();
        // The order must match tabList: the subscribe page goes under the first title and the
        // purchase page under the second.
        fragments.add(mMaterialSubscribeFragmen);
        fragments.add(mMaterialConsumeFragment);

        CommonFragmentStateAdapter feedbackAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, tabList);
        viewpager.setAdapter(feedbackAdapter);
        // With 2 pages, a limit of 2 keeps both pages alive while switching tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        xTabLayout.setViewPager(viewpager, tabList);
        VibratorManager.INSTANCE.hookViews(xTabLayout);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener((v, action, extra) -> {
            // Actions 1 and 2 fall through to finish; other actions do nothing.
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
