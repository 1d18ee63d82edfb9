/*
 * Runs a home screen of recommendation content: a collapsible header with sport tabs, a banner, a
 * hot-match carousel, a ranking grid and filter panels sits above a ViewPager of list pages.
 * initView finds every view and builds the header, filter panels and pages, and bindEvent then
 * wires listeners to those fields and to the MaterialHomeVM LiveData, so both need the views and
 * mPresenter already set. The child lists are driven only through LiveEventBus keys: this fragment
 * posts refresh-start and scroll-top events, and reads refresh-end and load-more events back.
 * worldCupBeans decides how tab indexes map to filter panels, and two repeating runnables handle
 * the five-minute auto refresh and the five-second carousel.
 */
package com.garneto.app1.material.view.ui.home;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.WorldCupDataManager;
import com.garneto.app1.baselib.api.data.WorldCupBean;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseFragmentAdapter;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.BannerClickManager;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.common.widget.AppBarStateChangeListener;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.model.entity.MatchItemWholeBean;
import com.garneto.app1.material.model.entity.MaterialFilterGroup;
import com.garneto.app1.material.model.entity.MaterialMatchSelectParams;
import com.garneto.app1.material.model.entity.ProphecyListBean;
import com.garneto.app1.material.model.entity.SelectorFilter;
import com.garneto.app1.material.model.vm.MaterialHomeVM;
import com.garneto.app1.material.view.ui.activity.MaterialMatchSelectActivity;
import com.garneto.app1.material.view.ui.activity.MaterialSpecialSearchActivity;
import com.garneto.app1.material.view.ui.adapter.AZPagerNewAdapter;
import com.garneto.app1.material.view.ui.adapter.MaterialRankProAdapter;
import com.garneto.app1.material.view.widget.AppBarLayoutBehavior;
import com.garneto.app1.material.view.widget.BaseFilterView;
import com.garneto.app1.material.view.widget.CommonFilterView;
import com.garneto.app1.material.view.widget.MaterialAllView;
import com.garneto.app1.material.view.widget.MaterialBasketballView;
import com.garneto.app1.material.view.widget.MaterialHomeTab;
import com.garneto.app1.material.view.widget.MaterialRankTab;
import com.garneto.app1.material.view.widget.ScrollOffsetTransformer;
import com.garneto.app1.material.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so it can be built by path string; list paging, refresh
 * wiring and lazy loading come from BaseRefreshFragment, which calls the overridden hooks below.
 */
@Route(path = "/MATERIAL/MaterialFragment")
public class MaterialHomeFragment extends BaseRefreshFragment {
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Pages of viewPager. Index 0 is the list fragment from getFragments, and index 1 is the
     * subscribe page when it has been added, either in initView or by the login observer.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept parallel to the tab labels given to tabLayout, so onTabSelected can read a tab's title
     * by its position.
     */
    private List<String> titles = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;
    private MaterialHomeVM mPresenter;
    /**
     * Posts refreshTimer and later removes it; onDestroy relies on it being this same instance.
     */
    private Handler handler = new Handler();
    private MaterialRankProAdapter rankProAdapter;
    private ViewPager viewPager;
    private ViewPager viewPagerMatch;
    private TextView tvAttnetCount;
    /**
     * 1000 * 60 * 5 = 300000 ms, so the automatic refresh fires every five minutes.
     */
    private static long REFRESH_TIME = 1000 * 60 * 5L;

    private TextView tvRedCount;
    private RelativeLayout rl_layout_material_select;

    public static MaterialHomeFragment newInstance() {
        return new MaterialHomeFragment();
    }

    /**
     * When non-empty, each bean adds a league tab before the sport tabs. That moves football and
     * basketball from indexes 0 and 1 to size and size + 1 in every index check below.
     */
    private List<WorldCupBean> worldCupBeans;


    private ImageView ivDailyPlan;//横幅
    private ImageView ivHotSubscription;//热门推介
    private ViewGroup layoutHotMatchTitle;//热门赛事
    private RecyclerView rankRecyclerView;//排行榜
    private ImageView btPublish;//发布
    private MaterialRankTab rankTab;


    /**
     * Resets header and list together: the list pages scroll up, the app bar expands without
     * animation, and a pull-to-refresh starts.
     */
    private void scrollToTop() {
        // 恢复状态
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // abort is called only when the installed behavior is the custom AppBarLayoutBehavior; any
        // other behavior is left alone before the header is expanded.
        if (lp != null) {
            CoordinatorLayout.Behavior behavior = lp.getBehavior();
            if (behavior instanceof AppBarLayoutBehavior) {
                AppBarLayoutBehavior appBarLayoutBehavior = (AppBarLayoutBehavior) behavior;

                //内容列表恢复头部
                appBarLayoutBehavior.abort();
            }
        }
        // Any observer of this key is told to scroll its list to the top; the value 1 is what gets
        // posted.
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).post(1);
        //头部恢复显示
        appBarLayout.setExpanded(true, false);
        // Starts the refresh layout's refresh, which in turn reaches onRefreshData and reloads
        // header data and lists.
        smartRefreshLayout.autoRefresh();
    }


    //获取背景颜色   0.8 是个标准
    private int getBgColor(float scal) {
        // Maps a scale to a white overlay that starts showing at 0.8 and is fully opaque at 1.0.
        // For example, scal 0.9 gives a = 0.5, alpha byte 127, colour 0x7FFFFFFF; anything at or
        // below 0.8 gives 0.
        float a;
        a = (scal - 0.8f) * 5;
        if (a < 0) {
            a = 0;
        }
        return getColorWithAlpha(a, 0xFFFFFF);
    }


    /**
     * Scales alpha to 0..255 and clamps it, shifts it into the top byte, and adds the low 24 bits
     * of baseColor; the bytes do not overlap, so adding acts like OR. For example, alpha 1.2 gives
     * 306, clamped to 255, so 0xFF000000 + 0xFFFFFF = 0xFFFFFFFF.
     */
    private static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    //顶部首页背景
    private ViewGroup layoutTitle;
    private View includeTitle;
    /**
     * Measured once in initView; used to size the top spacer and to reduce how far layoutTitle
     * slides up as the app bar collapses.
     */
    private int statusHeight;//状态栏高度
    private View statusView;//上部状态栏高度
    private View btMySubscribe;//跳转到关注页面按钮



    private AZPagerNewAdapter viewPageAdapter;
    /**
     * First banner from the last successful, non-empty bannerData result. It stays null until one
     * arrives, and later failures keep the previous banner.
     */
    private CommonBannerInfo item = null;
    /**
     * Set and cleared only by the load-more bus events; while true, onRefreshData ends the refresh
     * at once instead of reloading.
     */
    private boolean isLoadingMore;//是否在加载更多
    private RelativeLayout rlZlk;
    private TextView tvTitleBar;
    private AppBarLayout appBarLayout;

    /**
     * Every listener here uses fields assigned in initView and mPresenter from initVM, so those
     * must have run first. All observers use this fragment as lifecycle owner, so they stop with
     * it.
     */
    @Override
    protected void bindEvent() {
        //观点查询
        rlZlk.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MaterialSpecialSearchActivity.lunch(MaterialHomeFragment.this);
            }
        });


        // A child list has finished refreshing, so the pull-to-refresh header is closed.
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                smartRefreshLayout.finishRefresh_2();
            }
        });

        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                isLoadingMore = false;
            }
        });


        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                isLoadingMore = true;
            }
        });


        //热门推荐click
        ivHotSubscription.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                NavigateToDetailUtil.openHotSubscription(getActivity());
            }
        });

        // The sort button's own selected state is the toggle. Selecting collapses the app bar and
        // opens the common filter panel. Any open sport panel is then hidden, and dismissListener
        // is called with false, so the tab is re-set without a refresh. Deselecting resets the
        // common filter's selection.
        layoutSortBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(!view.isSelected());
                setSortChildSelected(view.isSelected());

                if (view.isSelected()) {
                    appBarLayout.setExpanded(false, true);
                    filterView.show();
                    // This local filterView shadows the field: the show call above opens the
                    // CommonFilterView field, and from here on filterView is the sport panel of
                    // the current tab, or null for tabs without one.
                    MaterialAllView filterView = getFilterViewByPosition(tabLayout.getCurrentItem());
                    if (filterView != null && filterView.isFilterVisible()) {
                        filterView.hide();
                        if (dismissListener != null) {
                            dismissListener.onDismiss(false);
                        }
                    }
                } else {
                    filterView.resetSelection();
                }

            }
        });

        // Closing the common filter clicks the sort button again, which deselects it and runs its
        // reset branch. Only after that is the list refreshed, and only when a filter was applied.
        filterView.setListener(new CommonFilterView.OnDismissListener() {
            @Override
            public void onDismiss(boolean isFilter) {
                layoutSortBy.performClick();
                if (isFilter) {
                    refreshList();
                }

            }
        });

        // The clicked type argument is not used; the ranking reload reads the current selection
        // from rankTab.
        rankTab.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int type) {
                mPresenter.getRanks(rankTab.getTypeSelected());
            }
        });

        VibratorManager.INSTANCE.hookViews(rankTab);

        // Only sport tabs have a panel, so other positions do nothing here. Selecting a sport tab
        // collapses the header, ends any refresh in progress and opens that panel, then closes the
        // common filter if it is showing by clicking the sort button.
        tabLayout.setTabClickListener(new MaterialHomeTab.OnTabClickListener() {
            @Override
            public void onTabStateChanged(int position, boolean isSelected) {
                MaterialAllView filterView = getFilterViewByPosition(position);
                if (filterView != null) {
                    if (isSelected) {
                        appBarLayout.setExpanded(false, true);
                        smartRefreshLayout.finishRefresh_2();
                        filterView.show();

                        if (MaterialHomeFragment.this.filterView != null && MaterialHomeFragment.this.filterView.isShowing()) {
                            layoutSortBy.performClick();
                        }
                    } else {
                        filterView.hide();
                    }
                }
            }

            @Override
            public void onTabSelected(int position) {

                // Titles are compared by their literal text. The '篮球' tab switches the common
                // filter to basketball mode, and the '关注' tab takes the else branch below.
                String title = titles.get(position);
                if (title.equals("篮球")) {
                    filterView.setBasket(true);
                } else {
                    filterView.setBasket(false);
                }
                if (!title.equals("关注")) {
                    layoutSortBy.setVisibility(View.VISIBLE);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0);
                    }

                    // Missing sub-filters are requested again only when no league tabs exist,
                    // because only then are positions 0 and 1 the football and basketball tabs.
                    // This covers an earlier filter request that failed.
                    if (!(worldCupBeans != null && worldCupBeans.size() > 0)) {
                        if (position == 0 && footballView != null && !footballView.hasSubFilter()) {
                            mPresenter.getFootballFilter();
                        }
                        if (position == 1 && basketBallView != null && !basketBallView.hasSubFilter()) {
                            mPresenter.getBasketballFilter();
                        }
                    }

                    refreshList();
                } else {
                    layoutSortBy.setVisibility(View.GONE);
                    // If subscription is not enabled, the entry page is opened instead. Otherwise
                    // the pager moves to page 1, the common filter is cleared, and a refresh-start
                    // is posted with 111 rather than the 0 that refreshList posts.
                    if (!NavigateToDetailUtil.isSubscribeEnabled()) {
                        NavigateToDetailUtil.openSubscribeEntry(getActivity());
                    } else {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(1);
                        }
                        filterView.resetSelection();
                        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(111);
                    }
                }
            }

        });

        VibratorManager.INSTANCE.hookViews(tabLayout);


        // Adds the subscribe page only while there are fewer than two pages, so repeated logins
        // don't add it twice, then shows page 1.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo info) {
                if (fragments.size() < 2) {
                    fragments.add(getSubscribeFragment());
                    fragmentAdapter.notifyDataSetChanged();
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
            }
        });


        // Moves layoutTitle up in step with the collapse. For example, a range of 300 and an
        // offset of -150 give a ratio of 0.5; with overHeight 64 px, topMargin becomes -32. When
        // fully collapsed, the title has moved up by its height plus 2 dp, minus the status bar
        // height.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                super.onOffsetChanged(appBarLayout, i);
                try {
                    int totalScrollRange = appBarLayout.getTotalScrollRange();
                    int currentOffset = Math.abs(i);
                    float arg1 = 1.0f * currentOffset / totalScrollRange;

                    float overHeight = layoutTitle.getHeight() + AppUtils.getDimension2(R.dimen.dp_2) - statusHeight;
                    int needAddHeight = (int) (arg1 * overHeight);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutTitle.getLayoutParams();
                    layoutParams.topMargin = -needAddHeight;
                    layoutTitle.setLayoutParams(layoutParams);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The state is saved so the skin-change observer can repaint for the current state
                // later.
                mState = state;

                // The expanded and intermediate branches apply the same colours: a white-skinned
                // title over transparent header parts. The collapsed branch hides includeTitle and
                // paints all four views with the edf2f7 skin colour, and it leaves dividerLine as
                // it was.
                if (state == State.EXPANDED) {
                    //完全展开
                    dividerLine.setVisibility(View.INVISIBLE);
                    includeTitle.setVisibility(View.VISIBLE);
                    layoutTitle.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_181920));
                    headView.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
                    rl_layout_material_select.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
                    ((View) tabLayout.getParent()).setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));

                } else if (state == State.COLLAPSED) {
                    //完全收起
                    includeTitle.setVisibility(View.INVISIBLE);
                    layoutTitle.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_edf2f7_181920));
                    headView.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_edf2f7_181920));
                    rl_layout_material_select.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_edf2f7_181920));
                    ((View) tabLayout.getParent()).setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_edf2f7_181920));
                } else {
                    //中间状态
                    includeTitle.setVisibility(View.VISIBLE);
                    layoutTitle.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_181920));
                    headView.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
                    rl_layout_material_select.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
                    ((View) tabLayout.getParent()).setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
                    dividerLine.setVisibility(View.INVISIBLE);
                }
            }
        });


        btPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish flag true opens match selection for publishing; the "more" button
                // below opens the same screen with false.
                MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                params.setPublish(true);
                MaterialMatchSelectActivity.start(getActivity(), params);
            }
        });


        ivDailyPlan.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                BannerClickManager.handleBannerClick(getActivity(), item);
            }
        });

        // A failed or empty result is ignored, so the last good banner stays clickable.
        mPresenter.bannerData.observe(this, new Observer<LiveDataResult<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommonBannerInfo>> listLiveDataResult) {
                if (listLiveDataResult.isSucceeded() && !listLiveDataResult.getData().isEmpty()) {
                    item = listLiveDataResult.getData().get(0);
                }
            }
        });

        //点击更多跳转到比赛列表
        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                params.setPublish(false);
                MaterialMatchSelectActivity.start(getActivity(), params);
            }
        });


        mPresenter.matchPushData.observe(this, new Observer<LiveDataResult<List<MatchItemWholeBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchItemWholeBean>> listLiveDataResult) {
                // A successful result, even an empty list, shows the carousel and its title.
                // Setting the adapter again after setList makes the pager rebuild its pages. A
                // failure or null data hides both.
                if (listLiveDataResult.isSucceeded() && listLiveDataResult.getData() != null) {
                    viewPagerMatch.setVisibility(View.VISIBLE);
                    layoutHotMatchTitle.setVisibility(View.VISIBLE);
                    viewPageAdapter.setList(listLiveDataResult.getData());
                    viewPagerMatch.setAdapter(viewPageAdapter);
                } else {
                    viewPagerMatch.setVisibility(View.GONE);
                    layoutHotMatchTitle.setVisibility(View.GONE);
                }
            }
        });

        mPresenter.rankProData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> listLiveDataResult) {
                if (listLiveDataResult.isSucceeded() && listLiveDataResult.getData() != null) {
                    List<ProphecyListBean.RankingBean> data = listLiveDataResult.getData();
                    // A list with fewer than 10 entries gets one blank RankingBean at the end. The
                    // click handler opens the ranking detail for the last position, so this blank
                    // cell acts as the entry to the full list.
                    if (data.size() < 10) {
                        data.add(new ProphecyListBean.RankingBean());
                    }
                    rankProAdapter.setNewData(data);
                } else {
                    rankProAdapter.setNewData(new ArrayList<>());
                }

            }
        });
        rankProAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The position is checked against the item count. The last item opens the
                    // ranking detail for the selected type; any other item opens that ranker's
                    // personal page with user id and mode 3.
                    if (rankProAdapter.getItemCount() > position) {
                        if (position == rankProAdapter.getItemCount() - 1) {
                            NavigateToDetailUtil.openRankDetail(getActivity(), rankTab.getTypeSelected());
                        } else {
                            ProphecyListBean.RankingBean item = rankProAdapter.getData().get(position);
                            InformationPersonalActivityNew.startActivity(getContext(), item.getUserId(), 3);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Failed results are dropped, so hasSubFilter stays false and onTabSelected can ask again.
        mPresenter.footballFilterData.observe(this, new Observer<LiveDataResult<MaterialFilterGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialFilterGroup> result) {
                if (result.isSucceeded()) {
                    MaterialFilterGroup data = result.getData();
                    if (footballView != null) {
                        footballView.setSubFilter(data);
                    }
                }
            }
        });

        mPresenter.basketballFilterData.observe(this, new Observer<LiveDataResult<MaterialFilterGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialFilterGroup> result) {
                if (result.isSucceeded()) {
                    MaterialFilterGroup data = result.getData();
                    if (basketBallView != null) {
                        basketBallView.setSubFilter(data);
                    }
                }
            }
        });

        mPresenter.attentionCount.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                // Examples: "7" shows 7 on both badges, "150" shows "...", and "0" or a negative
                // value hides them. A null or non-numeric string makes parseInt throw, and the
                // catch hides both badges.
                try {
                    String s = result.getData();
                    int count = Integer.parseInt(s);
                    if (count > 0) {
                        if (count > 99) {
                            s = "...";
                        }
                        tvAttnetCount.setText(s);
                        tvAttnetCount.setVisibility(View.VISIBLE);

                        tvRedCount.setText(s);
                        tvRedCount.setVisibility(View.VISIBLE);
                    } else {
                        tvAttnetCount.setVisibility(View.GONE);
                        tvRedCount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    tvAttnetCount.setVisibility(View.GONE);
                    tvRedCount.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });


        // A second login observer; the one above changes the pages, and this one only reloads the
        // unread count.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo info) {
                mPresenter.getExpertAttentionNewsCount();
            }
        });

        // Logout hides both unread badges without a request.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, event -> {
            tvAttnetCount.setVisibility(View.GONE);
            tvRedCount.setVisibility(View.GONE);
        });


        // 设定回调  更新消息数量
        LiveEventBus.get("KEY_MATERIAL_HOME_FRAGMENT_SHOW_CHANGED", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Only a true value fetches the count; false is ignored.
                if (show) {
                    mPresenter.getExpertAttentionNewsCount();
                }
            }
        });


        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            // Events in the first 500 ms after this observer is created are ignored. The first
            // later event sets selectedOnce, and from then on every event scrolls to top and
            // refreshes. For example, an event at 300 ms is ignored, while one at 2 s scrolls.
            private long startTime;
            private boolean selectedOnce;

            {
                startTime = System.currentTimeMillis();
                selectedOnce = false;
            }

            @Override
            public void onChanged(Boolean refresh) {
                if (!selectedOnce && (System.currentTimeMillis() - startTime) > 500) {
                    selectedOnce = true;
                }
                if (selectedOnce) {
                    scrollToTop();
                }
            }
        });

        // Tapping the title bar does the same as re-selecting the main tab.
        tvTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });


        //点击切换皮肤的时候
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, (Observer<String>) o -> {
            // Skin colours are looked up when applied, so after a skin change the ranking cells
            // are rebound and the header is repainted for the saved mState, matching
            // onStateChanged.
            if (rankProAdapter != null) {
                rankProAdapter.notifyDataSetChanged();
            }
            if (mState == AppBarStateChangeListener.State.EXPANDED) {
                //完全展开
                includeTitle.setVisibility(View.VISIBLE);
                layoutTitle.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_181920));
                headView.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
                rl_layout_material_select.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
                ((View) tabLayout.getParent()).setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));

            } else if (mState == AppBarStateChangeListener.State.COLLAPSED) {
                //完全收起
                includeTitle.setVisibility(View.INVISIBLE);
                layoutTitle.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_edf2f7_181920));
                headView.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_edf2f7_181920));
                rl_layout_material_select.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_edf2f7_181920));
                ((View) tabLayout.getParent()).setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_edf2f7_181920));
            } else {
                //中间状态
                includeTitle.setVisibility(View.VISIBLE);
                layoutTitle.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_181920));
                headView.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
                rl_layout_material_select.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
                ((View) tabLayout.getParent()).setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.transparent));
            }
        });


    }

    private MaterialAllView footballView;
    private MaterialAllView basketBallView;
    private CommonFilterView filterView;
    private MaterialHomeTab tabLayout;
    private View dividerLine;
    private ViewGroup layoutFilterContainer;
    private ViewGroup headView;

    /**
     * Starts as EXPANDED so a skin change before any offset callback still paints the expanded
     * colours.
     */
    private AppBarStateChangeListener.State mState = AppBarStateChangeListener.State.EXPANDED;
    private ViewGroup layoutMore;//更多

    /**
     * Shared by both sport panels and by the sort click, which passes false. It sets the tab
     * layout's current item to its own current index, and refreshes the list only when a filter
     * was applied.
     */
    private BaseFilterView.OnDismissListener dismissListener = new BaseFilterView.OnDismissListener() {
        @Override
        public void onDismiss(boolean isFilter) {
            if (tabLayout != null) {
                tabLayout.setCurrentItem(tabLayout.getCurrentItem());
                if (isFilter) {
                    refreshList();
                }
            }
        }
    };

    /**
     * Adds the football, basketball and common panels to one container, in that order. Both sport
     * panels start hidden and share dismissListener; filterView is the common panel that bindEvent
     * uses.
     */
    private void initFilterView() {
        layoutFilterContainer = findViewById(R.id.layout_filter_Container);

        footballView = new MaterialAllView(getActivity());
        basketBallView = new MaterialBasketballView(getActivity());
        filterView = new CommonFilterView(getActivity());

        layoutFilterContainer.addView(footballView);
        layoutFilterContainer.addView(basketBallView);
        layoutFilterContainer.addView(filterView);
        footballView.hide();
        basketBallView.hide();
        filterView.resetSelection();
        footballView.setListener(dismissListener);
        basketBallView.setListener(dismissListener);
    }


    /**
     * Moves the carousel on by one page and wraps: with 3 pages, page 2 goes to 0. It reposts
     * itself every 5 s even when there is one page or none, until onDestroy removes it. Exceptions
     * are caught so the loop keeps going.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                int currentItem = viewPagerMatch.getCurrentItem();
                if (viewPagerMatch.getAdapter() != null && viewPagerMatch.getAdapter().getCount() > 1) {
                    int count = viewPagerMatch.getAdapter().getCount();
                    currentItem++;
                    if (currentItem >= count) {
                        currentItem = 0;
                    }
                    viewPagerMatch.setCurrentItem(currentItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewPagerMatch.postDelayed(this, 5 * 1000);
        }
    };

    /**
     * Maps a tab index to its sport filter panel. With n league tabs, football is at n and
     * basketball at n + 1; without them, they are at 0 and 1. Any other index returns null, so
     * callers skip panel handling; for example, with n = 2, index 4 gets null.
     */
    private MaterialAllView getFilterViewByPosition(int position) {
        if (worldCupBeans != null && worldCupBeans.size() > 0) {
            if (position == worldCupBeans.size()) {
                return footballView;
            } else if (position == worldCupBeans.size() + 1) {
                return basketBallView;
            }

        } else {

            if (position == 0) {
                return footballView;
            } else if (position == 1) {
                return basketBallView;
            }
        }
        return null;

    }


    private ImageView ivSaicheng;//赛程
    private ImageView ivHotDan;//热门单式
    private LinearLayout layoutSortBy;//综合排序

    /**
     * Finds the header's child views, builds the tab labels, sets up the ranking grid and the
     * match carousel, and starts the carousel timer.
     */
    private void initHeadView() {
        headView = findViewById(R.id.head_view);

        tabLayout = headView.findViewById(R.id.x_tab_com);
        rl_layout_material_select = headView.findViewById(R.id.rl_layout_material_select);

        layoutSortBy = headView.findViewById(R.id.layout_sort_by);
        ivSaicheng = headView.findViewById(R.id.iv_material_saicheng);
        ivDailyPlan = headView.findViewById(R.id.iv_daily_plan);
        ivHotSubscription = headView.findViewById(R.id.iv_hot_subscription);
        ivHotDan = headView.findViewById(R.id.iv_hot_dan);

        tvRedCount = headView.findViewById(R.id.tv_red_count);
        layoutMore = headView.findViewById(R.id.layout_match_more);
        layoutHotMatchTitle = headView.findViewById(R.id.layout_hot_match);
        viewPagerMatch = headView.findViewById(R.id.view_pager_match);
        rankTab = headView.findViewById(R.id.player_tab);
        rankRecyclerView = headView.findViewById(R.id.rv_rank);
        dividerLine = headView.findViewById(R.id.tv_divider_3);

        worldCupBeans = WorldCupDataManager.getInstance().getWorldCupBeanMaterials();
        if (worldCupBeans != null && worldCupBeans.size() > 0) {
            // The array holds the league names followed by three fixed tabs; for two beans, items
            // are [league1, league2, x_f, x_o, x_4].
            String[] items = new String[worldCupBeans.size() + 3];
            for (int i = 0; i < worldCupBeans.size(); i++) {
                items[i] = worldCupBeans.get(i).getLeagueName();
            }
            items[worldCupBeans.size()] = getString(R.string.x_f);
            items[worldCupBeans.size() + 1] = getString(R.string.x_o);

            if ((worldCupBeans.size() + 2) < items.length) {
                items[worldCupBeans.size() + 2] = getString(R.string.x_4);
            }

            // titles gets the same strings in the same order, so a title lookup by tab position
            // finds that tab's label.
            tabLayout.setItems(items);
            for (int i = 0; i < items.length; i++) {
                titles.add(items[i]);
            }
        } else {

            tabLayout.setItems(new String[]{getString(R.string.x_f), getString(R.string.x_o), getString(R.string.x_4)});
            titles.add(getString(R.string.x_f));
            titles.add(getString(R.string.x_o));
            titles.add(getString(R.string.x_4));
        }
        tabLayout.setCurrentItem(0);
        tabLayout.clearSelection();

        int screenWidth = ScreenUtils.getScreenWidth(AppUtils.getApplication());
        //排行榜
        rankRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rankProAdapter = new MaterialRankProAdapter();
        rankProAdapter.bindToRecyclerView(rankRecyclerView);
        float singeWidth = getResources().getDimension(R.dimen.dp_1);
        // Splits the width left after five 60 dp cells and four 6 dp gaps into four spaces. For
        // example, at 1080 px and 3 px per dp: (1080 - 900 - 72) / 4 = 27 px.
        int spacing = (int) ((screenWidth - singeWidth * 5 * 60 - singeWidth * 4 * 6) / 4);

        rankRecyclerView.addItemDecoration(new GridSpaceItemDecoration(5, CommondUtil.dpToPxInt(20), spacing));


        viewPageAdapter = new AZPagerNewAdapter();
        // Each page is 39.5% of the screen width; at 1080 px that is 426 px after truncation,
        // which is passed to the transformer.
        int pageWidth = (int) (screenWidth - 0.605f * screenWidth);
        viewPagerMatch.setPageTransformer(true, new ScrollOffsetTransformer(pageWidth));
        viewPagerMatch.setOffscreenPageLimit(3);
        viewPagerMatch.setAdapter(viewPageAdapter);
        // The first carousel step is 5 s after the header is built; onDestroy removes it.
        viewPagerMatch.postDelayed(runnable, 5 * 1000);

        setSortChildSelected(false);

        ivHotDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to the login route; logged-in users get a
                // web page whose address depends on whether the build is release.
                if (!LoginManager.isLogin()) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation();
                } else {
                    String url = "";
                    if (DebugUtils.isRelease()) {
                        url = "https://" + StringChartEncrypt.fkhd + ".com/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";
                    } else {
                        url = "https://h5.example/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";
                    }
                    WebActivity.start(mContext, url, "key_dynaic_web_title", true, 0, "");

                }
            }
        });


    }

    private void setSortChildSelected(boolean isSelected) {
        if (layoutSortBy != null) {

            TextView textViewSortBy = layoutSortBy.findViewById(R.id.tv_sort_by);
            ImageView ivSortBy = layoutSortBy.findViewById(R.id.iv_sort_by);
        }
    }

    /**
     * Builds the single list page, index 0, tagged with this fragment's hash code.
     */
    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        MaterialParams materialParams = new MaterialParams();
        materialParams.setParentHashCode(hashCode());
        materialParams.setIndex(0);
        list.add(MaterialListFragment.newInstance(materialParams));
        return list;
    }

    /**
     * Returns null when no user is logged in; otherwise the subscribe page is built through the
     * router with the user id as a serializable parameter.
     */
    private Fragment getSubscribeFragment() {
        UserInfo userInfo = LoginManager.getUserInfo();
        Fragment fragment = null;
        if (userInfo != null) {
            Long uid = userInfo.getUid();
            MaterialParams params = new MaterialParams();
            params.setUserId(String.valueOf(uid));
            fragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialSubscribeFragment").withSerializable("params", params).navigation();
        }
        return fragment;
    }

    @Override
    public void initVM() {
        // Must run before bindEvent and initData, which both use mPresenter.
        mPresenter = getViewModel(MaterialHomeVM.class);
        mPresenter.init(this);
    }


    /**
     * Signals the list pages to reload with value 0; the subscribe path in onTabSelected posts 111
     * on the same key instead.
     */
    private void refreshList() {
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(0);
    }


    private void settingSkin() {
        tabLayout.setTabBackground(R.drawable.a_1);
    }

    @Override
    protected void initView() {
        // Read before initHeadView because the top spacer and the title offset use it.
        statusHeight = getStatusHeight();

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        appBarLayout = findViewById(R.id.appbar);
        viewPager = findViewById(R.id.viewPager);
        layoutTitle = findViewById(R.id.ll_title);
        includeTitle = findViewById(R.id.layout_title);
        statusView = findViewById(R.id.status_view);
        tvAttnetCount = findViewById(R.id.tv_expert_attention_count);

        btMySubscribe = findViewById(R.id.rl_right_collect);
        rlZlk = findViewById(R.id.layout_zlk);

        btPublish = findViewById(R.id.iv_publish_mtl);
        tvTitleBar = findViewById(R.id.tv_title);

        initHeadView();

        initFilterView();

        // Pages are added before the adapter is created, so the adapter starts with one or two
        // pages depending on whether subscription is enabled.
        fragments.addAll(getFragments());

        if (NavigateToDetailUtil.isSubscribeEnabled()) {
            fragments.add(getSubscribeFragment());
        }

        fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so every page stays alive while switching.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());

        initRefreshView();

        enableLoadMore(false);
        enableRefresh(true);
        // The first automatic refresh comes five minutes after the view is built.
        handler.postDelayed(refreshTimer, REFRESH_TIME);

        // This local statusView shadows the field of the same name. Its height is set to status
        // bar height plus 2 dp so the header clears the status bar.
        View statusView = findViewById(R.id.view_title_top);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
        layoutParams.height = (int) (statusHeight + AppUtils.getDimension2(R.dimen.dp_2));

        settingSkin();
    }

    private Runnable refreshTimer = new Runnable() {
        @Override
        public void run() {
            // Reschedules only while the host activity exists and is not finishing; once it is
            // finishing, the timer stops by itself.
            if (handler != null && getActivity() != null && !getActivity().isFinishing()) {
                onRefreshData();
                handler.postDelayed(this, REFRESH_TIME);
            }
        }
    };

    @Override
    protected void initData() {

        // Six requests for all header sections; onRefreshData calls this again on every pull or
        // timed refresh.
        mPresenter.loadBanner();//加载Banner
        mPresenter.getPushMatch();//获取轮播
        mPresenter.getRanks(rankTab.getTypeSelected());

        mPresenter.getExpertAttentionNewsCount();//获取关注的消息

        mPresenter.getFootballFilter();//足球过滤器
        mPresenter.getBasketballFilter();//篮球过滤器
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Both runnables repost themselves, so they must be removed here or they keep firing
            // after the fragment is gone.
            if (handler != null && refreshTimer != null) {
                handler.removeCallbacks(refreshTimer);
            }
            if (viewPagerMatch != null) {
                viewPagerMatch.removeCallbacks(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the common filter's selection and adds the sport filters for the current tab:
     * "1" for football and "2" for basketball. A league tab uses its bean's league id and sport
     * type. For the last tab with league tabs present, the bean lookup is out of range; the
     * exception is caught and the common selection is returned unchanged.
     */
    public SelectorFilter getSelectFilter() {
        SelectorFilter selectorFilter = null;
        try {
            int activeIndex = tabLayout.getCurrentItem();
            selectorFilter = filterView.getCurrentSelect();

            if (worldCupBeans != null && worldCupBeans.size() > 0) {
                if (activeIndex == worldCupBeans.size()) {
                    selectorFilter.setFilters(footballView.getCurrentSelects());
                    selectorFilter.setSportType("1");
                } else if (activeIndex == worldCupBeans.size() + 1) {
                    selectorFilter.setFilters(basketBallView.getCurrentSelects());
                    selectorFilter.setSportType("2");
                } else {
                    selectorFilter.setFilters(worldCupBeans.get(activeIndex).getLeagueId() + "");
                    selectorFilter.setSportType(worldCupBeans.get(activeIndex).getSportType() + "");
                }
            } else {
                // With no league tabs, the last tab (index 2) matches neither branch, so only the
                // common selection is returned.
                if (activeIndex == 0) {
                    selectorFilter.setFilters(footballView.getCurrentSelects());
                    selectorFilter.setSportType("1");
                } else if (activeIndex == 1) {
                    selectorFilter.setFilters(basketBallView.getCurrentSelects());
                    selectorFilter.setSportType("2");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectorFilter;
    }


    @Override
    protected void processClick(View mView) {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id looked up in initView, initHeadView and initFilterView.
        return R.layout.t_4;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void onRefreshData() {
        // While a page is loading more, a pull only closes the header, so refresh and load-more
        // never run together. Otherwise header data and the lists both reload.
        if (isLoadingMore) {
            smartRefreshLayout.finishRefresh_2();
        } else {
            initData();
            refreshList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while mPresenter is not yet assigned; otherwise the unread count reloads each
        // time the fragment resumes.
        if (mPresenter != null) {
            mPresenter.getExpertAttentionNewsCount();
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

}
