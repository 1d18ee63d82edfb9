/*
 * Hosts a tabbed pager of index sub-pages for one match and feeds all of them from a single
 * IndexVM request. params come from the arguments (or a new IndexParams if none), while the match
 * item bean is set directly in newInstance and may be null. initView creates three child pages,
 * plus a fourth when the match type is 1, each built by createParams with its own index type.
 * loadData asks the view model for the match id, a live flag and the half flag, and the single
 * indexData result is split by the keys "001", "002", "003" and "009" into the children.
 * Pull-to-refresh, the 30-second event, the index-list event, login, the full/half toggle and the
 * error retry all reload.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.api.entity.RefreshIndexListEvent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.adapter.IndexPagerAdapter;
import com.garneto.app1.score.ui.detail.vm.IndexVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndexFragment extends BaseRefreshFragment {

    private IndexParams params;
    /**
     * Toggled by the radio group. It goes into each child's params when the child is created and
     * is passed again on every load and update.
     */
    private boolean isHalf = false;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout smartRefreshLayout;

    private IndexVM indexVM;

    /**
     * The first three pages always exist; jiaoQiuFragment is created only for match type 1 and
     * stays null otherwise.
     */
    private IndexSubFragment yPanFragment;
    private IndexSubFragment europeanIndexFragment;
    private IndexSubFragment dxQiuFragment;
    private IndexSubFragment jiaoQiuFragment;

    private MatchItemBean mMatchItemBean;

    /**
     * Copies match type, time and id from params and takes the team names from mMatchItemBean, or
     * "" when it is null.
     */
    private IndexParams createParams(int indexType) {
        IndexParams data = new IndexParams();
        data.setMatchType(params.getMatchType());
        data.setHalf(isHalf);
        data.setGuestName(mMatchItemBean == null ? "" : mMatchItemBean.getGuestTeamName());
        data.setHostName(mMatchItemBean == null ? "" : mMatchItemBean.getHostTeamName());
        data.setMatchTime(params.getMatchTime());
        data.setMatchId(params.getMatchId());
        data.setIndexType(indexType);
        return data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_tl;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * The bean is kept on a field rather than in the Bundle; only params travel in the arguments.
     */
    public static IndexFragment newInstance(IndexParams params, MatchItemBean bean) {
        IndexFragment fragment = new IndexFragment();
        fragment.mMatchItemBean = bean;
        Bundle arguments = new Bundle();
        arguments.putSerializable("params", params);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData() {
        loadData(false);
    }

    @Override
    protected void initVM() {
        super.initVM();
        indexVM = getViewModel(IndexVM.class);
        // Falls back to an empty IndexParams so that initView's getMatchType calls always have an
        // object to read.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("params");
            if (serializable != null && serializable instanceof IndexParams) {
                params = (IndexParams) serializable;
            }
        }
        if (params == null) {
            params = new IndexParams();
        }
    }

    @Override
    protected void initView() {
        tabLayout = findView(R.id.x_tab);
        viewPager = findView(R.id.viewPager);
        placeholderView = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);
        List<String> titles = new ArrayList<>();
        // Type 1 gets four titles, and types 2, 3 and any other value get the same three. The
        // count must match the fragments built below (4 for type 1, 3 otherwise) for the pager and
        // tabs to line up.
        if (this.params.getMatchType() == 2) {
            titles.add(StringChartEncrypt.rang_f);
            titles.add("胜负");
            titles.add("总分");
        } else if (this.params.getMatchType() == 3) {
            titles.add(StringChartEncrypt.rang_f);
            titles.add("胜负");
            titles.add("总分");
        } else if (this.params.getMatchType() == 1) {
            titles.add(StringChartEncrypt.rang_q);
            titles.add(StringChartEncrypt.sh_p_fu);
            titles.add(StringChartEncrypt.da_x);
            titles.add("角球");
        } else {
            titles.add(StringChartEncrypt.rang_f);
            titles.add("胜负");
            titles.add("总分");
        }
        // Index types 1, 2, 3 and 9 pair with the map keys "001", "002", "003" and "009" read in
        // the indexData observer.
        yPanFragment = IndexSubFragment.newInstance(createParams(1));
        europeanIndexFragment = IndexSubFragment.newInstance(createParams(2));
        dxQiuFragment = IndexSubFragment.newInstance(createParams(3));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(yPanFragment);
        fragments.add(europeanIndexFragment);
        fragments.add(dxQiuFragment);
        if (this.params.getMatchType() == 1) {
            jiaoQiuFragment = IndexSubFragment.newInstance(createParams(9));
            fragments.add(jiaoQiuFragment);
        }

        IndexPagerAdapter adapter = new IndexPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every child page retained, so each one can
        // take an update while it is off screen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
    }

    @Override
    protected void bindEvent() {
        // The 30-second event reloads without showing the page loading view.
        LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class).observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
            @Override
            public void onChanged(TimeToRefreshScoreDataEvent timeToRefreshScoreDataEvent) {
                loadData(false);
            }
        });
        // Waits 300 ms and then reloads with the loading view; it is skipped if viewPager is not
        // yet bound.
        LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class).observe(this, new Observer<RefreshIndexListEvent>() {
            @Override
            public void onChanged(RefreshIndexListEvent refreshIndexListEvent) {
                if (viewPager != null) {
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData(true);
                        }
                    }, 300);
                }
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                loadData(true);
            }
        });
        // Every result hides both loading indicators and ends the refresh before branching. On
        // success each child receives its list from the map through DefaultV.defaultIfNullList,
        // and the corner page is updated only for match type 1, the only case where it was
        // created.
        indexVM.indexData.observe(this, new Observer<LiveDataResult<Map<String, List<MatchIndex>>>>() {
            @Override
            public void onChanged(LiveDataResult<Map<String, List<MatchIndex>>> listLiveDataResult) {
                hideDialogLoading();
                hidePageLoading();
                smartRefreshLayout.finishRefresh_2();
                if (listLiveDataResult.isSucceeded()) {
                    Map<String, List<MatchIndex>> data = listLiveDataResult.getData();
                    yPanFragment.update(DefaultV.defaultIfNullList(data.get("001")), isHalf);
                    europeanIndexFragment.update(DefaultV.defaultIfNullList(data.get("002")), isHalf);
                    dxQiuFragment.update(DefaultV.defaultIfNullList(data.get("003")), isHalf);
                    if (params.getMatchType() == 1) {
                        jiaoQiuFragment.update(DefaultV.defaultIfNullList(data.get("009")), isHalf);
                    }
                } else {
                    showPageError(listLiveDataResult.getErrorMsg());
                }
            }
        });
        ((RadioGroup) this.findView(R.id.radio_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves isHalf as it was but still reloads.
                if (checkedId == R.id.rb_all) {
                    isHalf = false;
                } else if (checkedId == R.id.rb_half) {
                    isHalf = true;
                }
                loadData(true);
            }
        });
        VibratorManager.INSTANCE.hookViews(this.findView(R.id.radio_group), tabLayout);
    }

    @Override
    protected void onRefreshData() {
        loadData(false);
    }

    /**
     * showLoading only decides whether the page loading view appears. The live flag is false when
     * mMatchItemBean is null.
     */
    protected void loadData(boolean showLoading) {
        if (showLoading) {
            showPageLoading();
        }
        indexVM.loadData(params.getMatchId(), mMatchItemBean != null && mMatchItemBean.isMatchLiving(), isHalf);
    }

    @Override
    protected void processClick(View view) {

    }

}
