/*
 * Hosts a pager that shows a tennis page, a baseball page, or both, depending on which sports the
 * match config enables, with tennis always first when present. A floating icon and a sport tab bar
 * switch between the pages. Each switch posts the chosen sport on the event bus
 * ("KEY_MATCH_BASE_TENNIS", 1 for tennis, 2 for baseball). The tab bar also stores the choice and
 * resets the cached filter. Showing the tab bar hides the icon and starts a five-second timer on
 * the lifecycle handler, which slides the bar away and brings the icon back.
 */
package com.garneto.app1.score.ui.match.scorelist.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.utils.AnimUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.config.match.MatchConfig;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.ui.home.ui.HotSearchActivity;
import com.garneto.app1.score.ui.match.scorelist.ui.baseball.BaseballIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.tennis.TennisIndexFragment;
import com.garneto.app1.score.ui.match.widget.MatchTennisBaseBallTab;

import java.util.ArrayList;
import java.util.List;

public class MatchOtherFragment extends BaseFragment {

    private NoScrollViewPager viewPager;
    private ImageView ivTab;
    private ImageView ivSwitchIcon;
    /**
     * Delay before the shown tab bar auto-hides; every show or tab pick restarts it.
     */
    private int delayMilli = 5000;

    /**
     * Page order matters: index 0 is tennis when tennis is enabled, and index 1 exists only when
     * both sports are enabled.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    protected MatchTennisBaseBallTab tennisBaseBallTab;
    protected LifecycleHandler lifecycleHandler;
    private int currentSportType = 5;  //3：棒球，5：网球

    public static MatchOtherFragment newInstance() {
        return new MatchOtherFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other;
    }

    @Override
    protected void initData() {
        // Tennis is added first, so the switch handlers below can treat index 0 as tennis and
        // index 1 as baseball.
        if (MatchConfig.isTennisEnabled()) {
            fragments.add(TennisIndexFragment.newInstance());

        }
        if (MatchConfig.isBaseballEnabled()) {
            fragments.add(BaseballIndexFragment.newInstance());
        }
        // Tennis is the default whenever it is enabled; baseball is only the default when it is
        // the sole sport.
        if (MatchConfig.isTennisEnabled() && MatchConfig.isBaseballEnabled()) {
            //默认显示的tab
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
            setTennisBall();
        } else if (MatchConfig.isTennisEnabled()) {
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
            setTennisBall();
        } else if (MatchConfig.isBaseballEnabled()) {
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);
            setBaseBall();
        }

        // With no sport enabled the icon is hidden, but the adapter is still set with an empty
        // list.
        if (fragments.size() == 0) {
            ivTab.setVisibility(View.GONE);
        }
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.viewpager_other);
        ivTab = findViewById(R.id.iv_match_other_type);
        tennisBaseBallTab = findView(R.id.tennisBaseMatchTypeTab);
        ivSwitchIcon = findView(R.id.ivSwitchIcon);
        lifecycleHandler = new LifecycleHandler(this);
        // The stored sport selection is reset to tennis (1) each time the view is built, whatever
        // the config says.
        SpUtil.putInt("KEY_MAIN_TBA_SELECTED_WB", 1);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {
        tennisBaseBallTab.setOnMatchTabSelectedListener((label, position) -> {
            if (position == MatchEnum.SEARCH.code) {
                startActivity(new Intent(getActivity(), HotSearchActivity.class));
            } else {
                // Picking a tab restarts the auto-hide timer instead of hiding the bar at once.
                lifecycleHandler.removeCallbacks(animationRun);
                lifecycleHandler.postDelayed(animationRun, delayMilli);
                // The filter cache key ends up 5 for tennis or any unmatched tab, and keeps 3 only
                // when the baseball branch runs.
                int type = 3;
                if (position == MatchEnum.TENNIS_BALL.code) {
                    currentSportType = 5;
                    LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
                    if (fragments.get(0) != null) {
                        viewPager.setCurrentItem(0, false);
                        setTennisBall();
                    }
                    SpUtil.putInt("KEY_MAIN_TBA_SELECTED_WB", 1);
                    type = 5;
                } else if (position == MatchEnum.BASE_BALL.code && fragments.size() > 1) {
                    currentSportType = 3;
                    LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);
                    if (fragments.get(1) != null) {
                        viewPager.setCurrentItem(1, false);
                        setBaseBall();
                    }
                    SpUtil.putInt("KEY_MAIN_TBA_SELECTED_WB", 2);
                } else {
                    type = 5;
                }
                //将本次做的切换做个缓存恢复初始状态。
                MatchFilterConfig config = new MatchFilterConfig();
                config.isAll = true;
                MatchFilterConstants.saveCacheFilter(type, 1, config);
                // The toast text is read after the page switch, so it reflects the page just
                // selected.
                LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getTabText());
            }
        });
        ivTab.setOnClickListener(v -> showTennisBaseTypeTab());
        // Showing the bar also arms the hide timer; hiding it cancels the timer first so a pending
        // run cannot bring the icon back.
        LiveEventBus.get("SCORE_HOT_TENNIS_FLAG", Boolean.class).observe(this, isHotTab -> {
            if (isHotTab) {
                showTennisBaseTypeTab();
            } else {
                lifecycleHandler.removeCallbacks(animationRun);
                ViewUtils viewUtils = ViewUtils.INSTANCE;
                viewUtils.hide(ivTab);
                viewUtils.hide(tennisBaseBallTab);
            }
        });
        LiveEventBus.get("KEY_BAR_ANIMATION_START", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showTennisBaseTypeTab();
            }
        });
        // Unlike the tab bar, the floating icon only flips the page and posts the sport; it does
        // not store the choice or reset the filter cache.
        ivSwitchIcon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tennis toggles to baseball only when a second page exists; with one page nothing
                // changes.
                if (currentSportType == 3) {
                    currentSportType = 5;
                    LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
                    if (fragments.get(0) != null) {
                        viewPager.setCurrentItem(0, false);
                        setTennisBall();
                    }
                } else if (currentSportType == 5 && fragments.size() > 1) {
                    currentSportType = 3;
                    LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);
                    if (fragments.get(1) != null) {
                        viewPager.setCurrentItem(1, false);
                        setBaseBall();
                    }
                }
            }
        });
    }

    // Hides the sport tab bar again and brings back the floating switch icon
    private final Runnable animationRun = new Runnable() {
        @Override
        public void run() {
            AnimUtil.animateHide(tennisBaseBallTab, 400L, currentSportType);
            setSuspendVisibility(true);
        }
    };

    /**
     * Removing before posting keeps at most one pending hide, so repeated calls extend the
     * five-second window instead of stacking runs.
     */
    private void showTennisBaseTypeTab() {
        setSuspendVisibility(false);
        AnimUtil.animateShow(tennisBaseBallTab, 400L);
        lifecycleHandler.removeCallbacks(animationRun);
        lifecycleHandler.postDelayed(animationRun, delayMilli);
    }


    /**
     * Returns an empty string before the view exists, when the current index yields no fragment,
     * or when the page is not a BaseIndexFragment.
     */
    public String getTabText() {
        if (viewPager == null) {
            return "";
        }

        int position = viewPager.getCurrentItem();
        Fragment fragment = ListUtil.getOrNull(fragments, position);
        if (fragment == null) {
            return "";
        } else if (fragment instanceof BaseIndexFragment) {
            return ((BaseIndexFragment) fragment).getTabText();
        }

        return "";
    }


    /**
     * Both sport setters mark the icon selected; only the drawable differs.
     */
    private void setTennisBall() {
        ivTab.setImageResource(R.drawable.ic_match_tennis);
        ivTab.setSelected(true);
    }

    private void setBaseBall() {
        ivTab.setImageResource(R.drawable.ic_match_baseball);
        ivTab.setSelected(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending auto-hide so it cannot touch views after destroy; the null check
        // covers a destroy before initView ran.
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VibratorManager.INSTANCE.hookViews(ivSwitchIcon, tennisBaseBallTab, ivTab);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setSuspendVisibility(boolean isVisible) {
        if (isVisible) {
            // The early return keeps the slide-in from replaying when the icon is already shown.
            if (ivTab.getVisibility() == View.VISIBLE)
                return;

            // makeInAnimation with false slides the icon in from the right.
            ivTab.setAnimation(AnimationUtils.makeInAnimation(mContext, false));
            ivTab.setVisibility(View.VISIBLE);
        } else {
            // Likewise, an already hidden icon is not animated out again.
            if (ivTab.getVisibility() == View.GONE)
                return;

            ivTab.setVisibility(View.GONE);
            // makeOutAnimation with true slides the icon out to the right.
            ivTab.setAnimation(AnimationUtils.makeOutAnimation(mContext, true));
        }
    }

}
