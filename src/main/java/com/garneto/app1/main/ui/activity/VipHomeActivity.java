/*
 * Shows the VIP tiers as swipeable tabs, with a header giving the user's current VIP status.
 * initData reads the launch parameter and starts loading the tier config. The liveVipConfig
 * observer then builds one title and one VipDataFragment per tier, wires them into the pager and
 * tab strip, and sends the current user VIP info to every fragment before choosing a tab. The
 * liveUserVipData observer repeats the header, fragment and tab steps whenever user VIP data
 * arrives. Closing through back or the back button always returns RESULT_OK.
 */
package com.garneto.app1.main.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.baselib.data.live.UserVipInfo;
import com.garneto.app1.baselib.data.live.data.entity.VipData;
import com.garneto.app1.baselib.data.live.data.entity.VipHomeParam;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.fragment.VipDataFragment;
import com.garneto.app1.main.vm.VipHomeVM;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VipHomeActivity extends SystemBarActivity {
    private RelativeLayout rlBack;
    private TextView tvVipState;
    private TextView tvVipTime;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private VipHomeVM mPresenter;
    /**
     * Parallel to fragments: the title at index i labels the page at index i. setCurTab looks tab
     * names up in this list. Both lists are only appended to, in the config observer.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private PlaceholderView placeholder;

    /**
     * RESULT_OK is set before finishing so the launching fragment receives OK however the screen
     * is left.
     */
    private void backAction() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Gives the view model's current user VIP info to each VipDataFragment in the page list. It
     * does nothing when that info is null or no pages exist yet, and any exception is only
     * printed.
     */
    private void freshFragmentUserVipInfo() {
        try {
            UserVipInfo userVipInfo = mPresenter.getUserVipInfo();
            if (userVipInfo != null) {
                if (fragments != null && !fragments.isEmpty()) {
                    for (int i = 0; i < fragments.size(); i++) {
                        Fragment fragment = fragments.get(i);
                        if (fragment instanceof VipDataFragment) {
                            ((VipDataFragment) fragment).setUserVipInfo(userVipInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the expiry string with the pattern "yyyy-MM-dd HH:mm:ss" and treats the VIP as valid
     * only when the expiry is strictly later than the current time.
     */
    private boolean isVipValidity(UserVipInfo userVipInfo) {
        long expireDate = TimeUtil.parseToMillis("yyyy-MM-dd HH:mm:ss", userVipInfo.getExpireDate());
        long current = System.currentTimeMillis();
        return expireDate > current;
    }

    /**
     * Only a Fragment owner starts the screen; any other LifecycleOwner is silently ignored. The
     * result goes back to that fragment's onActivityResult, and initData reads the parameter back
     * from the "param" extra.
     */
    public static void lunch(LifecycleOwner owner, int requestCode, VipHomeParam param) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), VipHomeActivity.class);
            intent.putExtra("param", param);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Picks the tab in this order: the launch parameter's tab name, then the user's VIP tier name,
     * then the last tab. For example, with titles [A, B, C] and a tab name "X" that is not listed,
     * indexOf returns -1 and tab 2 (C) is chosen.
     */
    private void setCurTab() {
        String tabName = "";
        if (mPresenter.getParam() != null) {
            tabName = mPresenter.getParam().getTabName();
        }
        if (TextUtils.isEmpty(tabName)) {
            UserVipInfo userVipInfo = mPresenter.getUserVipInfo();
            if (userVipInfo != null) {
                tabName = userVipInfo.getName();
            }
        }
        int index = -1;
        if (!TextUtils.isEmpty(tabName)) {
            index = titles.indexOf(tabName);
        }
        if (index == -1) {
            index = titles.size() - 1;
        }
        // Reached only when titles is empty, which happens when user VIP data arrives before the
        // config has built any tabs.
        if (index < 0) {
            return;
        }
        tabLayout.setCurrentTab(index);
    }

    /**
     * The header shows the tier name and expiry only when the user is flagged VIP and the expiry
     * is still in the future. Otherwise it shows the invitation text and hides the time view.
     */
    private void showVipState() {
        UserVipInfo userVipInfo = mPresenter.getUserVipInfo();
        if (userVipInfo != null && userVipInfo.isVip() && isVipValidity(userVipInfo)) {//Vip未过期
            String vipState = "您的贵族身份为：" + userVipInfo.getName();
            tvVipState.setText(vipState);
            String dateTime = userVipInfo.getExpireDate();
            Date date = TimeUtil.parseDate("yyyy-MM-dd HH:mm:ss", dateTime);
            // The expiry is reformatted as "yyyy/MM/dd". If parsing yields null or formatting
            // yields an empty string, the raw server string is shown instead.
            String vipTime = date != null ? TimeUtil.formatDate(date, "yyyy/MM/dd") : "";
            vipTime = !TextUtils.isEmpty(vipTime) ? vipTime : dateTime;
            vipTime = "截止日期：" + vipTime;
            tvVipTime.setText(vipTime);
            tvVipTime.setVisibility(View.VISIBLE);
        } else {
            String vipState = "成为贵族，万众瞩目";
            tvVipState.setText(vipState);
            tvVipTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindEvent() {
        rlBack.setOnClickListener((View v) -> {
            backAction();
        });

        // Retry on the error page runs initData again, which re-reads the parameter, shows loading
        // and reloads the config.
        placeholder.setPageErrorRetryListener((View v) -> initData());

        mPresenter.liveVipConfig.observe(this, (LiveDataResult<List<VipData>> result) -> {
            // The loading state is cleared before checking the result, so it is removed for
            // success, empty and error alike.
            hidePageLoading();
            if (result != null && result.isSucceeded()) {
                if (result.getData() != null && !result.getData().isEmpty()) {
                    showVipState();
                    for (VipData vipData : result.getData()) {
                        titles.add(vipData.getName());
                        fragments.add(VipDataFragment.newInstance(vipData));
                    }
                    if (titles.isEmpty() || fragments.isEmpty()) {
                        showPageEmpty("");
                        return;
                    }
                    BaseFragmentStateAdapter fragmentStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
                    viewPager.setAdapter(fragmentStateAdapter);
                    // The offscreen limit equals the page count, so every tier page stays alive
                    // while swiping.
                    viewPager.setOffscreenPageLimit(fragments.size());

                    // Each tab gets an equal share of the screen width. For example, 1080 px
                    // across 3 tiers gives 360 px per tab.
                    float width = DisplayUtil.getScreenWidth(getContext()) * 1f / titles.size();
                    tabLayout.setTabWidth(width);
                    tabLayout.setViewPager(viewPager, titles);
                    VibratorManager.INSTANCE.hookView(tabLayout);

                    // These run only after the tabs exist, so the fragments are present to receive
                    // the info and setCurTab can index into titles.
                    freshFragmentUserVipInfo();
                    setCurTab();

                } else {
                    showPageEmpty("");
                }
            } else {
                showPageError("");
            }
        });
        // Failed results are ignored here, so the header keeps its previous text.
        mPresenter.liveUserVipData.observe(this, new Observer<LiveDataResult<UserVipInfo>>() {
            @Override
            public void onChanged(LiveDataResult<UserVipInfo> result) {
                if (result != null && result.isSucceeded()) {
                    showVipState();
                    freshFragmentUserVipInfo();
                    setCurTab();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.q_1;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Object object = intent.getSerializableExtra("param");
            if (object instanceof VipHomeParam) {
                mPresenter.setParam((VipHomeParam) object);
            }
        }
        // The loading state stays until the liveVipConfig observer hides it.
        showPageLoading();
        mPresenter.loadNobilityConfig();
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(VipHomeVM.class);
        mPresenter.setOwner(this);
    }

    @Override
    protected void initView() {
        // A spacer view is sized to the status bar height and coloured according to whether the
        // default skin is active.
        View statusView = findView(R.id.statusView);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusView.setLayoutParams(layoutParams);
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            statusView.setBackgroundResource(R.color.color_181920);
        } else {
            statusView.setBackgroundResource(R.color.color_FFFFFF);
        }
        rlBack = findViewById(R.id.rlBack);
        tvVipState = findView(R.id.tvVipState);
        tvVipTime = findView(R.id.tvVipTime);
        tabLayout = findView(R.id.tabLayout);
        viewPager = findView(R.id.viewPager);
        placeholder = findView(R.id.placeholder);
    }

    /**
     * Left empty; the back click is wired in bindEvent instead.
     */
    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // backAction has already set the result and finished the screen before the default back
        // handling runs.
        backAction();
        super.onBackPressed();
    }

    /**
     * Delegates to the view model. The liveUserVipData observer redraws the header, fragments and
     * tab whenever that data changes.
     */
    public void refreshUserVipInfo() {
        mPresenter.refreshUserVipInfo();
    }
}
