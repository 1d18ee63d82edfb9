/*
 * Shows a four-tab screen of list fragments in a ViewPager, bound to a SlidingTabLayout. Callers
 * start it through the static helper with a starting tab. getIntentData reads that tab back, and
 * initView applies it after the pager and tabs are wired. The header buttons go back, open the
 * followed list (only when logged in) or open search. Every back path posts a refresh event before
 * closing.
 */
package com.garneto.app1.material.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.view.ui.fragemnt.CelebrityFragment;
import com.garneto.app1.material.view.ui.fragemnt.ExpertCelebrityFragment;

import java.util.ArrayList;

/**
 * 专家名人－专家名人
 */
public class MaterialExpertListActivity extends SystemBarActivity {
    /**
     * Index i of titles labels index i of fragments, so both lists must be filled in the same
     * order and to the same size.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Stays 0, the first tab, when no extra is supplied.
     */
    private int tabIndex;

    /**
     * A null activity is silently ignored. The "tabIndex" extra key must match the one read in
     * getIntentData.
     */
    public static void toMaterialExpertListActivity(Activity activity, int tabIndex) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, MaterialExpertListActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        tabIndex = intent.getIntExtra("tabIndex", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_zt;
    }

    @Override
    protected void initView() {
        View statusView = findView(R.id.statusView);
        // The placeholder view is sized to the status bar height so the header starts below the
        // system bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = statusBarHeight;
        statusView.setLayoutParams(params);

        // The activity itself is the listener; processClick below branches on these same ids.
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.iv_follow).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);

        SlidingTabLayout xTabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);

        titles.add(AppUtils.getString2(R.string.x_2));
        // This title is built from a shared string constant plus a suffix, not from a resource.
        titles.add(StringChartEncrypt.ant + "榜");
        titles.add(AppUtils.getString2(R.string.x_t));
        titles.add(AppUtils.getString2(R.string.x_q));

        // The first page is a different fragment type; the other three share one type and differ
        // only in the argument 1, 2 or 3.
        fragments.add(CelebrityFragment.newInstance());
        fragments.add(ExpertCelebrityFragment.newInstance(1));
        fragments.add(ExpertCelebrityFragment.newInstance(2));
        fragments.add(ExpertCelebrityFragment.newInstance(3));

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // The offscreen limit equals the page count, so all four fragments stay alive and are not
        // recreated when tabs change.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

        xTabLayout.setViewPager(viewPager, titles);
        // Runs after setViewPager so the launch index applies to the bound pager.
        xTabLayout.setCurrentTab(tabIndex);
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only a new selection vibrates; reselecting the current tab does nothing.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initVM() {
    }

    @Override
    protected void processClick(View v) {
        final int vId = v.getId();
        if (R.id.ivBack == vId) {
            onBackPressed();
        } else if (R.id.iv_follow == vId) {
            // The followed list needs a logged-in user; otherwise the login flow opens instead.
            if (NavigateToDetailUtil.isLoggedIn()) {
                MySubscribeActivity.goMySubscribeActivity(mContext, 103);
            } else {
                NavigateToDetailUtil.goLogin(this);
            }
        } else if (R.id.iv_search == vId) {
            MaterialSpecialSearchActivity.lunch(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Posts an empty string on the refresh key before the normal back handling. The header
        // back button also calls this method, so both ways out post it.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY").post("");
        super.onBackPressed();
    }
}
