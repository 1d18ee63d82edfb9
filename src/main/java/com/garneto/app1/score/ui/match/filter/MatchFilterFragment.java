/*
 * Hosts one MatchFilterSubFragment per filter tab in a ViewPager with a sliding tab strip, and
 * forwards the filter actions to whichever sub fragment is current. initData either asks the view
 * model to load tab configs or calls showPageContent directly with an empty list; after a load,
 * the filterConfigResult observer passes the list to showPageContent. showPageContent drops tabs
 * according to the sport's config flags, puts a "全部" tab first, builds the sub fragments and opens
 * the tab that matches specifyFilterId. The view model's tab type and filterSubFragment follow the
 * current page, and every page change also posts the reset event that MatchFilterCountryFragment
 * listens for.
 */
package com.garneto.app1.score.ui.match.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.config.match.MatchBasketballConfig;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.common.event.MatchFilterEvent;
import com.garneto.app1.score.data.FilterConfig;
import com.garneto.app1.score.ui.match.filter.vm.MatchFilterVM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MatchFilterFragment extends BaseMatchFilterFragment {

    /**
     * 各类型标签
     */
    private SlidingTabLayout tabLayout;
    private FrameLayout tablayoutParent;
    private ViewPager viewPager;
    private BaseFragmentStateAdapter adapter;
    private PlaceholderView placeholder;
    /**
     * Fragment列表
     */
    private ArrayList<MatchFilterSubFragment> fragments = new ArrayList<>();

    /**
     * 指定某个Tab
     */
    private int specifyFilterId = 9;

    private MatchFilterVM matchFilterVM;

    /**
     * Packs the arguments; fitlerId becomes the tab to open first unless the filter type is 1.
     */
    public static MatchFilterFragment getInstance(int filterType, int fitlerId, int status, String date) {
        MatchFilterFragment matchFilterFragment = new MatchFilterFragment();

        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterId", fitlerId);
        bundle.putInt("filterType", filterType);
        bundle.putInt("status", status);
        matchFilterFragment.setArguments(bundle);
        return matchFilterFragment;
    }

    @Override
    protected void initVM() {
        super.initVM();
        matchFilterVM = getViewModel(MatchFilterVM.class);
    }

    private boolean isMainFilter() {
        return MatchFilterConstants.isMainFilterId(matchFilterVM.getTabType());
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            matchFilterVM.setDate(arguments.getString("date", TimeUtils.getCurrentDate()));
            matchFilterVM.setFilterType(arguments.getInt("filterType", 1));
            matchFilterVM.setStatus(arguments.getInt("status", 0));
            // For filter type 1 (football, per the filtering comments below), the requested id is
            // replaced by 9, so the caller's filterId has no effect for that type.
            specifyFilterId = arguments.getInt("filterId", 0);
            if (1 == matchFilterVM.getFilterType()) {
                specifyFilterId = 9;
            }
        }

        tabLayout = findView(R.id.tabLayout);
        tablayoutParent = findView(R.id.tablayoutParent);
        viewPager = findView(R.id.viewPager);
        placeholder = findView(R.id.placeholder);
        if (tablayoutParent != null) {
            // The tab strip's container is hidden for types 3 and 5 and shown for all other types.
            if (5 != matchFilterVM.getFilterType() && 3 != matchFilterVM.getFilterType()) {
                tablayoutParent.setVisibility(View.VISIBLE);
            } else {
                tablayoutParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qn;
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Without tabs, an empty list still goes through showPageContent, which builds just the
        // "全部" tab, so the pager always ends up with at least one page.
        if (MatchFilterConstants.isNeedTabs(matchFilterVM.getFilterType())) {
            matchFilterVM.loadTabs(hashCode());
        } else {
            tabLayout.setVisibility(View.GONE);
            showPageContent(new ArrayList<>());
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check skips page indexes beyond the created fragments. The new page
                // becomes the target of every forwarded action, its tab type is copied to the view
                // model, and it is asked to reload.
                if (position < fragments.size()) {
                    filterSubFragment = fragments.get(position);
                    matchFilterVM.setTabType(filterSubFragment.matchFilterSubVM.getTabType());
                    filterSubFragment.reload();
                }

                // Posted on every page change, even when the bounds check fails, so the country
                // list re-applies its selection.
                LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).post(Boolean.TRUE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void observeEvent() {
        super.observeEvent();

        matchFilterVM.filterConfigResult.observe(this, new LiveDataObserver<List<FilterConfig>>() {
            @Override
            public void onSuccess(List<FilterConfig> gameFilterList) {
                // A null or empty list shows the empty state and posts an all-zero count event.
                // The event's last value is the tag when the tag is an Integer, and 0 otherwise.
                boolean flag = gameFilterList == null ||
                        (gameFilterList != null && gameFilterList.isEmpty());

                if (flag) {
                    showEmpty();
                    int filterId = 0;
                    if (getTag() != null && getTag() instanceof Integer) {
                        filterId = (int) getTag();
                    }
                    LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                            .post(new MatchFilterEvent(0, 0, 0, 0, filterId));
                } else {
                    showPageContent(gameFilterList);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure is reported the same way, except that the error state is shown instead
                // of the empty one.
                showError();
                int filterId = 0;
                if (getTag() != null && getTag() instanceof Integer) {
                    filterId = (int) getTag();
                }
                LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                        .post(new MatchFilterEvent(0, 0, 0, 0, filterId));
            }
        });

    }

    public void showPageContent(List<FilterConfig> result) {
        hidePageLoading();

        //过滤掉限制的玩法
        try {
            if (result != null && !result.isEmpty()) {
                Iterator<FilterConfig> filterConfigIterator = result.iterator();
                while (filterConfigIterator.hasNext()) {
                    FilterConfig filterConfig = filterConfigIterator.next();
                    // Entries that are null or have no name are skipped by the checks and stay in
                    // the list.
                    if (filterConfig == null || TextUtils.isEmpty(filterConfig.name)) {
                        continue;
                    }
                    String name = filterConfig.name;
                    // For type 1, the j_cai tab stays only when flag 15 is set and "北单" stays only
                    // when flag 14 is set; the zc tab is always removed.
                    if (1 == matchFilterVM.getFilterType()) {//足球：按配置过滤
                        if (StringChartEncrypt.j_cai.equals(name)) {
                            if (!MatchFootballConfig.isFootballFlag15()) {
                                filterConfigIterator.remove();
                            }
                        } else if ("北单".equals(name)) {
                            if (!MatchFootballConfig.isFootballFlag14()) {
                                filterConfigIterator.remove();
                            }
                        } else if (StringChartEncrypt.zc.equals(name)) {
                            filterConfigIterator.remove();
                        }
                    } else if (2 == matchFilterVM.getFilterType()) {//篮球：按配置过滤
                        if (StringChartEncrypt.j_cai.equals(name)) {
                            if (!MatchBasketballConfig.isBasketballFlag12()) {
                                filterConfigIterator.remove();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //在首位插入“全部”标签
        FilterConfig filterConfig = new FilterConfig(0, "全部", 99, 1);
        // Inserted after filtering, so this tab is never removed and is always at index 0.
        result.add(0, filterConfig);

        ArrayList<String> titles = new ArrayList<>(result.size());
        ArrayList<Fragment> fragments1 = new ArrayList<>(result.size());
        int position = 0;
        int index = 0;
        for (FilterConfig config : result) {
            titles.add(config.name);
            // Id 401 is rewritten to 9 before it is passed on or compared. With the default
            // specifyFilterId of 9, a tab sent as 401 is therefore the one opened first.
            if (config.id == 401) {
                config.id = 9;
            }
            String tabName = config.name;
            int filterType = matchFilterVM.getFilterType();
            // The sport prefix goes only into the names handed to the sub fragments; the strip
            // titles added above keep the plain names.
            if (1 == filterType && "全部".equals(config.name)) {
                tabName = "足球-全部";
            }
            if (1 == filterType && "热门".equals(config.name)) {
                tabName = "足球-热门";
            }
            if (2 == filterType && "全部".equals(config.name)) {
                tabName = "篮球-全部";
            }
            if (5 == filterType && "全部".equals(config.name)) {
                tabName = "网球-全部";
            }
            if (3 == filterType && "全部".equals(config.name)) {
                tabName = "棒球-全部";
            }
            // The last argument is true only for a config whose id is 0.
            MatchFilterSubFragment fragment = MatchFilterSubFragment.getInstance(filterType, config.id, matchFilterVM.getStatus(), matchFilterVM.getDate(), tabName, config.id == 0);
            fragments1.add(fragment);
            this.fragments.add(fragment);
            // If several tabs share the id, the last one wins, because each later match overwrites
            // position.
            if (specifyFilterId == config.id) {
                position = index;
            }
            index++;
        }

        //是具体筛选的Id, 否则为默认Id
        if (position > 0) {
            matchFilterVM.setTabType(specifyFilterId);
        } else {
            matchFilterVM.setTabType(MatchFilterConstants.getMainFilterId(matchFilterVM.getFilterType()));
        }

        // Set directly so that forwarded actions have a target before any page change happens.
        filterSubFragment = this.fragments.get(position);
        adapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments1);
        viewPager.setAdapter(adapter);
        // Keeping as many offscreen pages as there are tabs means switching tabs does not recreate
        // their sub fragments' views.
        viewPager.setOffscreenPageLimit(fragments1.size());
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * The sub fragment currently shown. It is null until showPageContent runs, and each forwarding
     * method below does nothing while it is null.
     */
    public MatchFilterSubFragment filterSubFragment = null;

    @Override
    public void feedbackCount() {
        // Posts this container's own event first, then lets the current sub fragment report its
        // counts.
        sendEvent();

        if (filterSubFragment != null) {
            filterSubFragment.feedbackCount();
        }

    }

    @Override
    public int getFitlerId() {
        return matchFilterVM.getTabType();
    }

    @Override
    public void allSelect() {
        if (filterSubFragment != null) {
            filterSubFragment.allSelect();
        }
    }

    @Override
    public void invertSelect() {
        if (filterSubFragment != null) {
            filterSubFragment.invertSelect();
        }
    }

    @Override
    public void restoreSelect() {
        if (filterSubFragment != null) {
            filterSubFragment.restoreSelect();
        }
    }

    @Override
    public void saveFilters() {
        if (filterSubFragment != null) {
            filterSubFragment.saveFilters();
        }
    }

    public void sendEvent() {
        // Carries only the current tab type and this fragment's hashCode; both count fields are 0.
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                .post(new MatchFilterEvent(0, 0, 0, matchFilterVM.getTabType(), hashCode()));
    }

}
