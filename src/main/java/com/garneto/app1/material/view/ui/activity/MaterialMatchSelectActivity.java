/*
 * Lets a user pick matches across two tabs, one fragment per sport type, before publishing
 * material. The publish button is gated on login and on a status code that the view model fetches.
 * That fetch runs at start, on resume, after a login event and when the button is tapped while the
 * status is unknown. When the status arrives as 1 and a publish is pending, the status observer
 * clicks the button again to enter selection mode. The screen closes on a finish-match event or on
 * title-bar action 2. It also listens for per-instance selection-count events.
 */
package com.garneto.app1.material.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.ScoreInfoTabLayout;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.model.entity.FinishMatchEvent;
import com.garneto.app1.material.model.entity.MaterialMatchSelectParams;
import com.garneto.app1.material.model.vm.MaterialMatchSelectVM;
import com.garneto.app1.material.util.EventUtil;
import com.garneto.app1.material.view.ui.fragemnt.MaterialBaseSelectFragment;
import com.garneto.app1.material.view.ui.fragemnt.MaterialFootBallSelectFragment;
import com.garneto.app1.material.view.widget.MaterialPublishTipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialMatchSelectActivity extends SystemBarActivity {
    /**
     * The login user id is appended to this prefix, so the first-time tip is remembered separately
     * for each user.
     */
    private static final String KEY_MATERIAL_PUBLISH_TIP = "KEY_MATERIAL_PUBLISH_TIP";
    private CommonTitleBar titleBar;
    private MaterialFootBallSelectFragment footBallSelectFragment;
    /**
     * Uses the same fragment class as the football tab; only its params differ.
     */
    private MaterialFootBallSelectFragment basketBallSelectFragment;
    private ScoreInfoTabLayout xTabLayout;
    private ViewPager viewPager;
    /**
     * Becomes true once selection mode is entered and is read back through enableSelect().
     */
    private boolean enableSelect;
    private ImageView shEdit;
    private LinearLayout layout_sort_by;
    private MaterialMatchSelectVM mPresenter;
    /**
     * -2 means not fetched yet. A tap at -1 or -2 refetches, 1 enables selection, and any other
     * value opens the auth screen.
     */
    private int materialStatus = -2; // -2 初始值
    /**
     * Seeded from the launch params and set after a handled tap, so a later status of 1 replays
     * the tap through the status observer.
     */
    private boolean isAutoPublish = false;

    /**
     * Tab 1 maps to the second fragment and any other tab to the first, matching the page order
     * built in initView.
     */
    private MaterialBaseSelectFragment getCurrentFragment() {
        if (xTabLayout.getCurrentTab() == 1) {
            return basketBallSelectFragment;
        }

        return footBallSelectFragment;
    }

    private String getLoginUserId() {
        UserInfo userInfo = LoginManager.getUserInfo();
        // Returns "" when there is no user or no uid; appending "" turns the uid into a String.
        return userInfo != null && userInfo.getUid() != null ? userInfo.getUid() + "" : "";
    }

    private void showTip() {
        new MaterialPublishTipDialog(this).show();
    }

    public static void start(Activity activity, MaterialMatchSelectParams params) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, MaterialMatchSelectActivity.class);
        intent.putExtra("params", params);
        // If an instance already exists, it is brought to the front instead of a new one being
        // created.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }


    @Override
    protected void bindEvent() {
        titleBar.setListener((view, action, extra) -> {
            // Only action 2 closes the screen; other actions are ignored.
            if (action == 2) {
                finish();
            }

        });
        layout_sort_by.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Forwards to whichever fragment belongs to the current tab.
                getCurrentFragment().onFilterButtonClick();
            }
        });

        shEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NavigateToDetailUtil.isLoggedIn()) {
                    Logan.i("0xMaterial/publish", "materialStatus=" + materialStatus);
                    // Unknown status: asks for it again and returns early, which skips setting
                    // isAutoPublish below.
                    if (materialStatus == -1 || materialStatus == -2) { //会在这里不断重试
                        mPresenter.getMaterialState(getLoginUserId());
                        return;
                    } else if (materialStatus == 1) {
                        // Enters selection mode on both fragments at once, so switching tabs keeps
                        // selection enabled.
                        shEdit.setVisibility(View.GONE);

                        enableSelect = true;
                        footBallSelectFragment.setAdapterEnableSelect();
                        basketBallSelectFragment.setAdapterEnableSelect();

                        // 首次进来提示
                        String tipKey = KEY_MATERIAL_PUBLISH_TIP + getLoginUserId();
                        // The tip shows once per user; the flag is stored right after the dialog
                        // is shown.
                        if (!SpUtil.getBoolean(tipKey, false)) {
                            showTip();
                            SpUtil.putBoolean(tipKey, true);
                        }

                    } else {
                        // A status that is neither unknown nor 1 sends the user to the auth
                        // screen.
                        MaterialAuthActivity.launch(MaterialMatchSelectActivity.this);
                    }
                } else {
                    // After a successful login, the login event observer below fetches the status
                    // again.
                    NavigateToDetailUtil.goLogin(MaterialMatchSelectActivity.this);
                }

                // Set after the login and auth branches too, so when the status later arrives as 1
                // the observer replays this tap.
                isAutoPublish = true;
            }
        });
        VibratorManager.INSTANCE.hookView(shEdit);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the visible page gets a true hint; the pager has two pages, so no other
                // position occurs.
                if (position == 0) {
                    footBallSelectFragment.setUserVisibleHint(true);
                    basketBallSelectFragment.setUserVisibleHint(false);
                } else if (position == 1) {
                    footBallSelectFragment.setUserVisibleHint(false);
                    basketBallSelectFragment.setUserVisibleHint(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // A fresh login may change the status, so it is fetched for the new user.
                mPresenter.getMaterialState(getLoginUserId());
            }
        });
        mPresenter.materialUserData.observe(this, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> integerLiveDataResult) {
                // The status observer is registered only here, so the replayed click sees the
                // fetched value and enters the status-1 branch.
                materialStatus = integerLiveDataResult.getData();
                //必须在拿到数据之后,这里监听
                if (materialStatus == 1 && isAutoPublish) {
                    shEdit.performClick();
                }
            }
        });
        // Events with isFinishMatch true come through EventUtil.postFinishMatchEvent and close
        // this screen.
        EventUtil.observeFinishMatchEvent(this, finishMatchEvent -> {
            if (finishMatchEvent != null && finishMatchEvent.isFinishMatch()) {
                finish();
            }
        });
        // hashCode in the key limits delivery to events addressed to this instance.
        LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + hashCode(), Point.class)
                .observe(this, new Observer<Point>() {
                    @Override
                    public void onChanged(Point point) {
                        // point.x is a page index and point.y a count; only the count for the page
                        // now shown is applied.
                        if (point != null && point.x == viewPager.getCurrentItem()) {
                            updateFilterButton(point.y);
                        }
                    }
                });
    }

    private void updateFilterButton(int count) {
    }


    public boolean enableSelect() {
        return enableSelect;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_b;
    }

    @Override
    protected void initData() {
        // Fetches only for a logged-in user whose status is not already 1.
        if (LoginManager.isLogin() && materialStatus != 1) {
            mPresenter.getMaterialState(getLoginUserId());
        }
    }

    @Override
    public void initVM() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("params");
            if (serializableExtra instanceof MaterialMatchSelectParams) {
                // The launch params decide whether a publish is already pending when the status
                // arrives.
                isAutoPublish = ((MaterialMatchSelectParams) serializableExtra).isPublish();
            }
        }

        // bindEvent, initData and onResume all call mPresenter, so it must be assigned before any
        // of them runs.
        mPresenter = getViewModel(MaterialMatchSelectVM.class);
    }

    @Override
    protected void initView() {
        titleBar = (CommonTitleBar) getView(R.id.titlebar);
        shEdit = findViewById(R.id.iv_publish);
        xTabLayout = findView(R.id.xtablayout_info);
        viewPager = findView(R.id.viewPager_info);
        layout_sort_by = findView(R.id.layout_sort_by);
        List<Fragment> fragments = new ArrayList<>();

        MaterialParams param1 = new MaterialParams();
        param1.setIndex(0);
        // The sport type is "1" here and "2" for the second tab. Each index equals its pager
        // position, which getCurrentFragment and onPageSelected rely on.
        param1.setSportType("1");

        MaterialParams param2 = new MaterialParams();
        param2.setIndex(1);
        param2.setSportType("2");

        footBallSelectFragment = MaterialFootBallSelectFragment.newInstance(param1);
        basketBallSelectFragment = MaterialFootBallSelectFragment.newInstance(param2);
        fragments.add(footBallSelectFragment);
        fragments.add(basketBallSelectFragment);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.x_f));
        titles.add(getString(R.string.x_o));
        CommonFragmentStateAdapter infoAdapter = new CommonFragmentStateAdapter(
                getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(infoAdapter);
        viewPager.setCurrentItem(0);

        xTabLayout.setViewPager(viewPager);
        // Marks page 0 as selected in the tab layout to match setCurrentItem(0) above.
        xTabLayout.onPageSelected(0);

        xTabLayout.setGradientIndicatorDrawable(SkinCompatResources.getDrawable(this, R.drawable.k_4d));
        xTabLayout.setUnSelectIndicatorDrawable(SkinCompatResources.getDrawable(this, R.drawable.e_l5));

        VibratorManager.INSTANCE.hookView(xTabLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back, for example from the login or auth screens, refetches a known status that
        // is not 1. The initial -2 is left to initData.
        if (materialStatus != 1 && materialStatus != -2) {
            mPresenter.getMaterialState(getLoginUserId());
        }
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Public entry that reruns initData; any exception is printed and swallowed.
     */
    public void refreshStatus() {
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
