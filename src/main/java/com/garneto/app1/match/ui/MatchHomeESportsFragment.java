/*
 * Builds an esports match home screen with one sub-fragment page per enabled match type, a sliding
 * tab strip, and a floating type picker that expands and then collapses on its own. initView calls
 * initViewPager to build the pages. Page selection updates currentMatchType and
 * mCurFragmentPosition and broadcasts the new type. Page changes inside the sub-fragments set
 * subPosition, which decides whether the floating button reappears. One handler schedules
 * animationRun; every trigger removes the pending run before reposting, so only one collapse is
 * ever queued. Score pushes are filtered by stored tab flags and the current type before being
 * forwarded.
 */
package com.garneto.app1.match.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.AnimUtil;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.vm.CommonVM;
import com.garneto.app1.config.match.MatchESportConfig;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsFragment;
import com.garneto.app1.match.manager.ESportPushManager;
import com.garneto.app1.match.model.MatchPush;
import com.garneto.app1.match.model.MatchPushEvent;
import com.garneto.app1.match.ui.activity.MatchFilterESportsActivity;
import com.garneto.app1.match.ui.activity.MatchNoticeConfigESportsActivity;
import com.garneto.app1.match.ui.adapter.CommonVpStateAdapter;
import com.garneto.app1.match.ui.fragment.MatchHomeSubESportsFragment;
import com.garneto.app1.match.util.MatchUtil;
import com.garneto.app1.match.widget.MatchTypeTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 电竞赛事首页：按赛事类型切换子页面
 */
@Route(path = "/E_MATCH/EMATCH_HOME_FRAGMENT")
public class MatchHomeESportsFragment extends BaseESportsFragment {
    /**
     * Delay before the expanded type tab collapses after it is shown or a type is picked; list
     * scrolls and sub-page changes use shorter delays (200 ms and 100 ms).
     */
    private final long delayMilli = 5000L;// 5秒延迟

    private CommonVM commonVM;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private ImageView filterIv;
    /**
     * 当前赛事类型（默认 DOTA）
     */
    private int currentMatchType = MatchEnum.DOTA.code;
    /**
     * 赛事类型标题
     */
    private final List<String> titleList = new ArrayList<>();
    private MatchTypeTab matchTypeTab;
    private LinearLayout ll_suspend;
    private ImageView iv_selected_tab;
    /**
     * Page index inside the current sub-fragment, written only by onPageChangeListener; 0 means
     * the floating button returns when the tab collapses, and onResume re-expands the tab.
     */
    private int subPosition = 0;
    private String currentTxt = MatchEnum.LOL.desc;
    /**
     * All delayed work in this class goes through this handler, and onDestroy clears every
     * callback on it.
     */
    private final Handler handler = new LifecycleHandler(this);

    /**
     * Last date received on MATCH_LIST_SELECT_DATE, passed to the filter screen; it is null until
     * that event arrives.
     */
    private String selectDate;
    /**
     * Index shared by titleList and fragmentList. Both onPageSelected and the type-tab listener
     * update it, and getTabText reads it.
     */
    private int mCurFragmentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_home_esports;
    }

    /**
     * 收起类型 tab，并按子页面位置显示悬浮按钮
     */
    private final Runnable animationRun = new Runnable() {
        @Override
        public void run() {
            // subPosition is read when the run fires, not when it is posted, so a sub-page change
            // in between decides the button's visibility.
            AnimUtil.hideWithAnim(matchTypeTab, 400L, currentMatchType);
            setSuspendVisibility(subPosition == 0);
        }
    };

    public String getTabText() {
        // With no enabled type there is no tab to name, and no tip is shown for "".
        if (titleList.isEmpty()) {
            return "";
        }
        // The result is the type name and the sub-fragment's tab text, joined by tabLink. For
        // example, position 1 with titles [LOL, DOTA] gives DOTA's desc, "-", and the sub text. If
        // no sub-fragment exists at that index, only the type name is returned.
        List<String> list = new ArrayList<>();
        String title = titleList.get(mCurFragmentPosition);
        MatchEnum matchEnum = MatchEnum.typeOfValue(MatchEnum.getCode(title));
        list.add(matchEnum.desc);
        Fragment fragment = ListUtil.get(fragmentList, mCurFragmentPosition);
        if (fragment != null && fragment instanceof MatchHomeSubESportsFragment) {
            MatchHomeSubESportsFragment matchHomeSubFragment = ((MatchHomeSubESportsFragment) fragment);
            list.add(matchHomeSubFragment.getTabText());
        }
        String target = StringUtils.join(tabLink, list);
        return target;
    }

    private Observer matchObserver = (Observer<String>) matchPush -> {
        Logan.d("matchObserver", matchPush);
        // The push is handled only when the stored score-tab flag is 1 and the main-tab flag is 0;
        // any other combination drops it silently.
        int bindSelect = SpUtil.getInt("KEY_MAIN_SCORE_TBA_SELECTED", 0);
        int pushToke = SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1);
        if (bindSelect == 1 && pushToke == 0) {
            if (TextUtils.isEmpty(matchPush)) {
                return;
            }
            try {
                MatchPush pushMatch = JsonUtil.fromJson(matchPush, MatchPush.class);
                int gameSportType = pushMatch.getSportId();
                // Pushes for a sport other than the one on screen are ignored.
                if (MatchHomeESportsFragment.this.currentMatchType != gameSportType) {
                    return;
                }
                List<MatchPushEvent> contentLists = pushMatch.getEvents();
                if (contentLists == null || contentLists.isEmpty()) {
                    return;
                }
                // Subscribers on MATCH_PUSH_SCORE get the parsed push before the push manager
                // shows its animation. Parse errors are caught, so a bad payload shows nothing.
                LiveEventBus.get("MATCH_PUSH_SCORE", MatchPush.class).post(pushMatch);
                ESportPushManager.getInstance().showPush(pushMatch);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void initVM() {
        commonVM = getViewModel(CommonVM.class);
    }

    private void changeTab(String tabTxt) {
        if (titleList.isEmpty() || TextUtils.isEmpty(tabTxt) || viewPager == null) {
            return;
        }
        // A title not in titleList resolves to index 0, so the first page is selected.
        viewPager.setCurrentItem(getTabIndex(tabTxt));
    }

    /**
     * Linear search by exact title. Index 0 is returned both for the first tab and for no match,
     * an empty list, or a missing ViewPager.
     */
    private int getTabIndex(String tabText) {
        if (titleList.isEmpty() || TextUtils.isEmpty(tabText) || viewPager == null) {
            return 0;
        }
        for (int i = 0; i < titleList.size(); i++) {
            String tab = titleList.get(i);
            if (tabText.equals(tab)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void initView() {
        tabLayout = (SlidingTabLayout) findView(R.id.stl_match_tab);
        viewPager = (ViewPager) findView(R.id.vp_match_home);
        filterIv = (ImageView) findView(R.id.iv_match_filter);
        matchTypeTab = (MatchTypeTab) findView(R.id.matchTypeTab);
        ll_suspend = (LinearLayout) findView(R.id.ll_suspend);
        iv_selected_tab = (ImageView) findView(R.id.iv_selected_tab);
        // The push animation view is created before the pages, so it exists before onResume
        // attaches it.
        ESportPushManager.getInstance().createAnimView();
        initViewPager();
        ll_suspend.setOnClickListener(v -> {
            // Taps are ignored while the button is hidden.
            if (ll_suspend.getVisibility() == View.GONE) {
                return;
            }
            showTypeTab();
        });
    }

    /**
     * 显示或隐藏悬浮按钮
     */
    private void setSuspendVisibility(boolean showHomeTitle) {
        // The early returns stop the slide animation from replaying when visibility is already in
        // the requested state.
        if (showHomeTitle) {
            if (ll_suspend.getVisibility() == View.VISIBLE) {
                return;
            }
            ll_suspend.setAnimation(AnimationUtils.makeInAnimation(getBaseActivity(), false));
            ll_suspend.setVisibility(View.VISIBLE);
        } else {
            if (ll_suspend.getVisibility() == View.GONE) {
                return;
            }
            ll_suspend.setVisibility(View.GONE);
            ll_suspend.setAnimation(AnimationUtils.makeOutAnimation(getBaseActivity(), true));
        }
    }

    private void showTypeTab() {
        // With one type or none there is nothing to choose, so the tab stays collapsed.
        if (matchTypeTab.getNum() <= 1)
            return;
        setSuspendVisibility(false);
        //展开类型 tab，稍后自动收起
        AnimUtil.showWithAnim(matchTypeTab, 400L);
        // Removing the pending run first restarts the 5-second countdown on each show instead of
        // stacking collapses.
        handler.removeCallbacks(animationRun);
        handler.postDelayed(animationRun, delayMilli);
    }

    @Override
    protected void setListener() {
        matchTypeTab.setOnMatchTabSelectedListener(currentTxt -> {
            // Picking the already active type is compared by code and does nothing.
            if (currentMatchType == MatchEnum.getCode(currentTxt)) {
                return;
            }
            // The position is set before getTabText, so the toast names the newly picked type.
            // changeTab then moves the pager, whose onPageSelected updates currentMatchType and
            // posts MATCH_LIST_CHANGE.
            mCurFragmentPosition = getTabIndex(currentTxt);
            MatchHomeESportsFragment.this.currentTxt = currentTxt;
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getTabText());
            changeTab(currentTxt);
            iv_selected_tab.setImageResource(MatchUtil.getMatchIconResByDesc(currentTxt));
            handler.removeCallbacks(animationRun);
            handler.postDelayed(animationRun, delayMilli);
        });
    }

    @Override
    protected void initData() {
        // Runs on first load and again in loadOnResume, but only while logged in.
        if (LoginManager.isLogin()) {
            commonVM.commitAppStart();
        }
    }

    @Override
    protected void loadOnResume() {
        if (LoginManager.isLogin()) {
            commonVM.commitAppStart();
        }
    }

    @Override
    protected void observeEvent() {
        LiveEventBus.get("MATCH_TAB_COLLECTION", Boolean.class).observe(this, type -> {
            if (type) {
                // INVISIBLE hides the filter icon while keeping its layout space, so the tab strip
                // does not shift.
                filterIv.setVisibility(View.INVISIBLE);
            } else {
                filterIv.setVisibility(View.VISIBLE);

            }
        });

        // Sticky observers still switch the tab for a jump event posted before this fragment
        // subscribed; changeTab returns early if no page was built.
        LiveEventBus.get("COMMON_JUMP_DOTA", Boolean.class).observeSticky(this, aBoolean -> changeTab(MatchEnum.DOTA.desc));
        LiveEventBus.get("COMMON_JUMP_LOL", Boolean.class).observeSticky(this, aBoolean -> changeTab(MatchEnum.LOL.desc));
        LiveEventBus.get("COMMON_JUMP_CS", Boolean.class).observeSticky(this, aBoolean -> changeTab(MatchEnum.CS.desc));
        LiveEventBus.get("COMMON_JUMP_KOG", Boolean.class).observeSticky(this, aBoolean -> changeTab(MatchEnum.KOG.desc));

        LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).observe(this, s -> {
            selectDate = s;
        });
        // The filter screen opens with the current type and the last selected date, which may be
        // null.
        LiveEventBus.get("MATCH_MATCH_FILTER", String.class).observe(this, aBoolean -> MatchFilterESportsActivity.start(getBaseActivity(), currentMatchType, selectDate));
        LiveEventBus.get("MATCH_NOTICE_CONFIG", String.class).observe(this, aBoolean -> MatchNoticeConfigESportsActivity.start(getBaseActivity()));
        // Scrolling the list collapses the type tab after 200 ms.
        LiveEventBus.get("MATCH_LIST_SCROLL", String.class).observe(this, s -> {
            handler.removeCallbacks(animationRun);
            handler.postDelayed(animationRun, 200L);
        });
        LiveEventBus.get("esportScore", String.class).observe(this, matchObserver);


        LiveEventBus.get("KEY_BAR_SCOLL_TOTAST", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 6 re-posts the current tab text as a toast tip.
                if (integer == 6)
                    LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getTabText());
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animation view is detached from the activity before it is released. Clearing the
        // handler prevents animationRun from touching views after destroy.
        ESportPushManager.getInstance().removeAnimViewFromActivity(getBaseActivity());
        handler.removeCallbacksAndMessages(null);
        ESportPushManager.getInstance().releaseAnimView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the push view each time the screen returns. The type tab re-expands only on
        // the first sub-page.
        ESportPushManager.getInstance().attachAnimViewToActivity(getBaseActivity());
        if (subPosition == 0) {
            showTypeTab();
        }
        VibratorManager.INSTANCE.hookViews(matchTypeTab, ll_suspend);
    }

    /**
     * Types are added in a fixed order: LOL, DOTA, CS, KOG. itemResId keeps the icon of the first
     * enabled type. For example, with LOL off and DOTA and CS on, the titles are [DOTA, CS], the
     * icon is DOTA's, and currentMatchType becomes DOTA's code.
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        int itemResId = -1;
        if (MatchESportConfig.isLolEnabled()) {
            titleList.add(MatchEnum.LOL.desc);
            MatchHomeSubESportsFragment fragment = MatchHomeSubESportsFragment.newInstance(MatchEnum.LOL, -1);
            fragment.setOnPageChangeListener(onPageChangeListener);
            fragmentList.add(fragment);
            itemResId = R.drawable.ic_tab_lol;
        }

        if (MatchESportConfig.isDotaEnabled()) {
            titleList.add(MatchEnum.DOTA.desc);
            MatchHomeSubESportsFragment fragment = MatchHomeSubESportsFragment.newInstance(MatchEnum.DOTA, -1);
            fragment.setOnPageChangeListener(onPageChangeListener);
            fragmentList.add(fragment);
            if (itemResId == -1) {
                itemResId = R.drawable.ic_tab_dota;
            }
        }

        if (MatchESportConfig.isCsEnabled()) {
            titleList.add(MatchEnum.CS.desc);
            MatchHomeSubESportsFragment fragment = MatchHomeSubESportsFragment.newInstance(MatchEnum.CS, -1);
            fragment.setOnPageChangeListener(onPageChangeListener);
            fragmentList.add(fragment);
            if (itemResId == -1) {
                itemResId = R.drawable.ic_tab_cs;
            }
        }

        if (MatchESportConfig.isKogEnabled()) {
            titleList.add(MatchEnum.KOG.desc);
            MatchHomeSubESportsFragment fragment = MatchHomeSubESportsFragment.newInstance(MatchEnum.KOG, -1);
            fragment.setOnPageChangeListener(onPageChangeListener);
            fragmentList.add(fragment);
            if (itemResId == -1) {
                itemResId = R.drawable.ic_tab_kog;
            }
        }

        // When no type is enabled, no adapter is set and currentMatchType keeps its DOTA default.
        if (titleList.isEmpty() || fragmentList.isEmpty() || titleList.size() != fragmentList.size()) {
            Logan.e("未开启显示任何电竞赛事");
            return;
        }
        iv_selected_tab.setImageResource(itemResId);

        CommonVpStateAdapter adapter = new CommonVpStateAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every sub-fragment stays alive while its type is not
        // selected.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, titleList);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Guards the lookup into titleList against out-of-range positions.
                if (position < 0 || position >= titleList.size()) {
                    return;
                }
                mCurFragmentPosition = position;

                currentMatchType = MatchEnum.getCode(titleList.get(position));
                iv_selected_tab.setImageResource(MatchUtil.getMatchIconResByDesc(titleList.get(position)));
                LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class).post(currentMatchType);
            }
        });
        // The first page's type is set here because onPageSelected does not fire for the initial
        // page.
        currentMatchType = MatchEnum.getCode(titleList.get(0));
    }

    /**
     * 子页面切换监听
     */
    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            subPosition = position;
            handler.removeCallbacks(animationRun);
            handler.postDelayed(animationRun, 100L);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Separator that getTabText places between the type name and the sub-tab text.
     */
    String tabLink = "-";

}
