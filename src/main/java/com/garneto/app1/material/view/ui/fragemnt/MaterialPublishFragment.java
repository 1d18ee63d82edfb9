/*
 * Shows one user's material statistics: a summary of recent results, three rate-and-rank blocks, a
 * four-page chart carousel, and a ViewPager holding one publish-list fragment. initVM reads the
 * PersonalInfo argument and gets MaterialAnaVM. initView then finds the views and builds the child
 * fragment, bindEvent wires the listeners and observers, and initData asks the view model for
 * weekly analysis and recent results. Each analysis result is turned into four chart datasets,
 * passed to the carousel in page order. LiveEventBus keys that end in this instance's hashCode
 * carry tab switches to the list and refresh-end signals back.
 */
package com.garneto.app1.material.view.ui.fragemnt;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.entity.MaterialLineChatViewData;
import com.garneto.app1.material.entity.MaterialPlayBar;
import com.garneto.app1.material.model.entity.SpaceAnalysisBean;
import com.garneto.app1.material.model.vm.MaterialAnaVM;
import com.garneto.app1.material.view.ui.home.MaterialPublishListFragment;
import com.garneto.app1.material.view.widget.MaterialFilterDialog;
import com.garneto.app1.material.view.widget.MaterialZoneFilterView;
import com.garneto.app1.material.widget.MaterialGraphView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered with ARouter under this path, so it can be built by route as well as through
 * newInstance.
 */
@Route(path = "/INFORMATION/MaterialPublishFragment")
public class MaterialPublishFragment extends BaseRefreshFragment {

    /**
     * Holds the publish-list child fragment, apart from the chart carousel in bannerView.
     */
    protected ViewPager viewPager;

    private TextView tvResult;
    private TextView tvNumResult;
    private TextView tvName;
    private Selector matchSelector;
    private ViewGroup btFilter;
    private MaterialZoneFilterView filterView;
    private Selector selector;
    private ViewGroup layoutWin;
    private ViewGroup layoutReturn;
    private ViewGroup layoutRed;
    private SmartRefreshLayout smartRefreshLayout;
    private MaterialGraphView<Object> bannerView;

    /**
     * The view model serves two streams: analysis data for the charts and rate blocks, and the
     * formatted recent-result text.
     */
    private MaterialAnaVM mPresenter;
    /**
     * Wraps filterView, which is created in code in initView rather than found in the layout, and
     * is shown by the filter button.
     */
    private MaterialFilterDialog filterDialog;
    private PersonalInfo personalInfo;
    /**
     * Page index of bannerView, kept up to date by onPageSelected; it is passed to setData3 and
     * updateType so the chart keeps its page when data or type changes.
     */
    private int currentIndex;

    /**
     * Stores the info as a Serializable under "personalInfo", the same key initVM reads back.
     */
    public static MaterialPublishFragment newInstance(PersonalInfo personalInfo) {
        Bundle args = new Bundle();
        args.putSerializable("personalInfo", personalInfo);
        MaterialPublishFragment fragment = new MaterialPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Builds the child list from personalInfo, so initVM must have run first. The child receives
     * this fragment's hashCode through MaterialParams, the value appended to the per-instance
     * LiveEventBus keys below.
     */
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        MaterialParams materialParams = new MaterialParams();
        materialParams.setUserId(String.valueOf(personalInfo.getUserId()));
        materialParams.setParentHashCode(hashCode());
        fragments.add(MaterialPublishListFragment.newInstance(materialParams));
        return fragments;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b_0;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void bindEvent() {
        // A match-tab tap posts the tapped position on this instance's tab-switch key, which the
        // hashCode suffix keeps apart from other instances of this fragment.
        matchSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialPublishFragment.this.hashCode(), Integer.class).post(position);
            }
        });
        // When the filter view closes it hides the dialog, and after a reset it posts tab 0 on the
        // same per-instance key.
        filterView.setListener(new MaterialZoneFilterView.OnDismissListener() {
            @Override
            public void onDismiss(boolean isReset) {
                if (filterDialog != null) {
                    filterDialog.dismiss();
                }
                if (isReset) {
                    LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialPublishFragment.this.hashCode(), Integer.class).post(0);
                }
            }
        });
        btFilter.setOnClickListener(v -> {
            if (filterDialog != null) {
                filterDialog.show();
            }
        });
        LiveEventBus.get("KEY_EVENT_MATERIAL_TAB_INDEXKEY_EVENT_MATERIAL_TAB_INDEX_", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

            }
        });

        // The pull-to-refresh spinner stops only when this per-instance refresh-end event arrives,
        // not when the analysis data comes back.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                smartRefreshLayout.finishRefresh();
            }
        });
        // Each analysis result rebuilds both the rate blocks and all four chart pages.
        mPresenter.analysisData.observe(this, new Observer<LiveDataResult<SpaceAnalysisBean>>() {
            @Override
            public void onChanged(LiveDataResult<SpaceAnalysisBean> listLiveDataResult) {

                // A null payload is replaced by an empty bean, so the views still render defaults
                // such as "0%" and "-" instead of keeping old values.
                SpaceAnalysisBean spaceAnalysisBean = listLiveDataResult.getData();
                if (spaceAnalysisBean == null) {
                    spaceAnalysisBean = new SpaceAnalysisBean();
                }
                setMatechReuslt(spaceAnalysisBean);
                setMatchRateAndRank(spaceAnalysisBean);
                // Order matters: index 0 is the trend line, 1 the play-type bars, 2 the match bars
                // and 3 the odds bars, the same order onPageSelected uses for titles.
                List<Object> permutFikesBeans = new ArrayList<>();
                permutFikesBeans.add(getLineChatTrends(spaceAnalysisBean));
                permutFikesBeans.add(getPlayBars(spaceAnalysisBean));
                permutFikesBeans.add(getMatchBars(spaceAnalysisBean));
                permutFikesBeans.add(getOdsBars(spaceAnalysisBean));
                bannerView.setData3(permutFikesBeans, selector.getCurrentSelected(), currentIndex);
            }
        });
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // Switches the chart type to the tapped selector item for the page currently
                // shown.
                bannerView.updateType(position, currentIndex);
            }
        });
        // Sets the title for page 0, because onPageSelected does not fire for the page shown
        // first.
        tvName.setText(getString(R.string.x_h));
        bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Picks the title by page index in the same order as the datasets list. Positions
                // above 3 get an empty title.
                String title = position == 0 ? getString(R.string.x_h) : position == 1 ? (StringChartEncrypt.w_fa + "分布") : (position == 2 ? getString(R.string.x_l) : position == 3 ? StringChartEncrypt.info_ods_feature : "");
                tvName.setText(title);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mPresenter.trendData.observe(this, new Observer<LiveDataResult<SpannableStringBuilder>>() {
            @Override
            public void onChanged(LiveDataResult<SpannableStringBuilder> builderLiveDataResult) {
                // The text is replaced only when a non-null result with data arrives; otherwise
                // the previous text stays.
                if (builderLiveDataResult != null && builderLiveDataResult.getData() != null) {
                    tvNumResult.setText(builderLiveDataResult.getData());
                }
            }
        });
    }

    /**
     * 近期战绩
     */
    private void setMatechReuslt(SpaceAnalysisBean spaceAnalysisBean) {
        // The view model formats the win, draw and loss counts into the text shown here.
        tvResult.setText(mPresenter.setMatchchReuslt(spaceAnalysisBean.getWinCount(), spaceAnalysisBean.getDrawCount(), spaceAnalysisBean.getLostCount()));
    }

    /**
     * Fills three included layouts, win, return and red, each holding its own tv_rate and tv_rank
     * views, so each lookup is scoped to its own group.
     */
    private void setMatchRateAndRank(SpaceAnalysisBean spaceAnalysisBean) {
        //命中率
        String hitRate;
        // An empty rate shows "0%"; otherwise "%" is appended, so a rate of "62.5" shows "62.5%".
        if (TextUtils.isEmpty(spaceAnalysisBean.getWRate())) {
            hitRate = "0%";
        } else {
            hitRate = spaceAnalysisBean.getWRate() + "%";
        }
        String exDetail;
        // An empty rank shows "-" inside the rank text.
        if (TextUtils.isEmpty(spaceAnalysisBean.getWinRank())) {
            exDetail = "-";
        } else {
            exDetail = spaceAnalysisBean.getWinRank();
        }
        ((TextView) layoutWin.findViewById(R.id.tv_rate)).setText(hitRate);
        ((TextView) layoutWin.findViewById(R.id.tv_rank)).setText(StringChartEncrypt.sl + "榜[" + exDetail + getString(R.string.x_i));

        //回报率
        String returnRate;
        // Same rule as the hit rate: an empty return rate shows "0%", anything else gets "%"
        // appended.
        if (TextUtils.isEmpty(spaceAnalysisBean.getResponseRate())) {
            returnRate = "0%";
        } else {
            returnRate = spaceAnalysisBean.getResponseRate() + "%";
        }
        String hotExDetail;
        if (TextUtils.isEmpty(spaceAnalysisBean.getResponseRank())) {
            hotExDetail = "-";
        } else {
            hotExDetail = spaceAnalysisBean.getResponseRank();
        }
        ((TextView) layoutReturn.findViewById(R.id.tv_rate)).setText(returnRate);
        ((TextView) layoutReturn.findViewById(R.id.tv_rank)).setText(getString(R.string.p_y) + hotExDetail + getString(R.string.x_i));
        // 连红
        String redWin;
        // Unlike the two rates, the streak count is shown as a bare number with no "%" suffix;
        // empty shows "0".
        if (TextUtils.isEmpty(spaceAnalysisBean.getContinuousRed())) {
            redWin = "0";
        } else {
            redWin = spaceAnalysisBean.getContinuousRed();
        }

        String desweek;
        if (TextUtils.isEmpty(spaceAnalysisBean.getMaxStreakRank())) {
            desweek = "-";
        } else {
            desweek = spaceAnalysisBean.getMaxStreakRank();
        }

        ((TextView) layoutRed.findViewById(R.id.tv_rate)).setText(redWin);

        ((TextView) layoutRed.findViewById(R.id.tv_rank)).setText(getString(R.string.p_w) + desweek + getString(R.string.x_i));
    }

    @Override
    protected void initData() {
        // Asks for statistics over a "WEEK" period; the reply arrives through analysisData and
        // trendData, observed in bindEvent.
        mPresenter.getAnalysisData(DefaultV.defaultIfNullEmpty(String.valueOf(personalInfo.getUserId())), "WEEK");
        mPresenter.getRecentResult(String.valueOf(personalInfo.getUserId()));
    }

    /**
     * Pull-to-refresh reloads the data and posts tab 0 so the child list goes back to its first
     * tab. The spinner stops on the refresh-end event.
     */
    @Override
    protected void onRefreshData() {
        initData();
        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + hashCode(), Integer.class).post(0);
    }

    /**
     * Returns -1 while filterView is not yet built, that is before initView.
     */
    public int getCurrentFilter() {
        return filterView == null ? -1 : filterView.getCurrentSelect();
    }

    /**
     * Returns -1 while matchSelector is not yet bound, that is before initView.
     */
    public int getCurrentTab() {
        return matchSelector == null ? -1 : matchSelector.getCurrentSelected();
    }

    /**
     * Must run before initView and bindEvent, which use mPresenter and personalInfo. Missing
     * arguments or a missing info object become empty objects, so later calls on personalInfo do
     * not hit a null.
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialAnaVM.class);
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Reads back the object newInstance stored under "personalInfo".
        personalInfo = (PersonalInfo) arguments.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findView(R.id.viewPager);
        tvResult = (TextView) findView(R.id.tv_result);
        tvNumResult = (TextView) findView(R.id.tv_num_result);
        tvName = (TextView) findView(R.id.tv_name);
        selector = (Selector) findView(R.id.layout_selector);
        layoutWin = (ViewGroup) findView(R.id.layout_win);
        layoutReturn = (ViewGroup) findView(R.id.layout_return);
        // The filter view is created in code and handed to the dialog, so its listener in
        // bindEvent covers dismissals from inside the dialog.
        filterView = new MaterialZoneFilterView(getActivity());
        filterDialog = new MaterialFilterDialog(getActivity(), filterView);
        layoutRed = (ViewGroup) findView(R.id.layout_red);
        (layoutRed.findViewById(R.id.tv_red_static)).setVisibility(View.VISIBLE);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        matchSelector = (Selector) findViewById(R.id.layout_match_selector);
        btFilter = (ViewGroup) findViewById(R.id.layout_sort_by);

        // Sets up the refresh layout for pull-to-refresh only; load-more is turned off.
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        // The carousel selector has two items and the match selector two tabs; each starts at item
        // 0.
        selector.setItems("按" + StringChartEncrypt.sl, getString(R.string.x_0));
        selector.setSelectItemNoAction(0);
        matchSelector.setItems(getString(R.string.x_f), getString(R.string.x_o));
        matchSelector.setSelectItemNoAction(0);
        VibratorManager.INSTANCE.hookViews(matchSelector);

        // Found after the selectors are set up; bindEvent later adds its page listener and
        // observes data for it.
        bannerView = (MaterialGraphView<Object>) findViewById(R.id.commonBannerView);

        // Uses personalInfo, so initVM must already have run.
        List<Fragment> fragments = getFragments();
        BaseFragmentStateAdapter baseFragmentStateAdapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(baseFragmentStateAdapter);
        // The offscreen limit equals the page count, so every child page stays loaded; with one
        // fragment the limit is 1.
        viewPager.setOffscreenPageLimit(baseFragmentStateAdapter.getCount());
    }

    /**
     * A dialog still showing is dismissed so it is not left on screen once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Dialog dialog = filterDialog;
        if (dialog != null && dialog.isShowing()) {
            filterDialog.dismiss();
        }
    }

    @Override
    protected void processClick(View view) {
    }

    /**
     * Returns the first non-null entry whose playType equals type, or null for a null or empty
     * list or when nothing matches.
     */
    private SpaceAnalysisBean.PlayStatistics getDataByType(int type, List<SpaceAnalysisBean.PlayStatistics> playStatistics) {
        if (playStatistics == null || playStatistics.isEmpty()) {
            return null;
        }
        for (SpaceAnalysisBean.PlayStatistics playStatistic : playStatistics) {
            if (playStatistic == null) {
                continue;
            }
            if (type == playStatistic.getPlayType()) {
                return playStatistic;
            }
        }
        return null;
    }

    /**
     * Builds five bars in a fixed order, one per play tab, with play types 5, 1, 2, 3 and 4 in
     * that order. A type missing from the data leaves its bar with no rate or count, which then
     * plots as zero height.
     */
    private List<MaterialPlayBar> getPlayBars(SpaceAnalysisBean spaceAnalysisBean) {
        List<MaterialPlayBar> materialPlayBars = new ArrayList<>();
        List<SpaceAnalysisBean.PlayStatistics> playStatistics = spaceAnalysisBean.getPlayStatistics();
        if (playStatistics == null) {
            playStatistics = new ArrayList<>();
        }
        int point = 5;
        String[] tabs = {StringChartEncrypt.getJCai(), StringChartEncrypt.rang_q, StringChartEncrypt.o_z, StringChartEncrypt.da_x, StringChartEncrypt.chuan_2_1};
        // Parallel to tabs: tab i takes its statistics from play type types[i].
        int[] types = {5, 1, 2, 3, 4};
        float[] maxWinDatas = new float[point];
        float[] maxResponseDatas = new float[point];
        float resoponseMax = 0;
        for (int i = 0; i < point; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            bar.setWinName(tabs[i]);
            bar.setResponseName(tabs[i]);
            bar.setContentColor(Color.WHITE);
            bar.setContentBGColor(new Point(Color.parseColor("#76ACFF"), Color.parseColor("#96BFFF")));
            SpaceAnalysisBean.PlayStatistics ps = getDataByType(types[i], playStatistics);
            if (ps != null) {
                bar.setWRate(ps.getWRate());
                bar.setResponseRate(ps.getResponseRate());
                bar.setWinCount(ps.getCount());
                bar.setResponseCount(ps.getCount());
            }
            // Whatever StringParser.toFloat yields is clamped to at least zero before it is used
            // for bar heights.
            float winRate = StringParser.toFloat(bar.getWRate());
            float responseRate = StringParser.toFloat(bar.getResponseRate());
            if (winRate < 0) {
                winRate = 0;
            }
            maxWinDatas[i] = winRate;

            if (responseRate < 0) {
                responseRate = 0;
            }
            maxResponseDatas[i] = responseRate;
            // Tracks the largest response rate so the second pass can scale response bars relative
            // to it.
            resoponseMax = Math.max(resoponseMax, responseRate);
            materialPlayBars.add(bar);
        }

        // Win bars use an absolute 0–100 scale (65 gives 0.65), while response bars are relative
        // to the largest response. With responses 20, 50, 0 and 10, the percents are 0.4, 1.0, 0
        // and 0.2. If all are zero, each percent is 0, so there is no division by zero.
        for (int i = 0; i < point; i++) {
            MaterialPlayBar bar = materialPlayBars.get(i);
            bar.setWinPercent(maxWinDatas[i] / 100);
            float percent;
            if (resoponseMax <= 0) {
                percent = 0;
            } else {
                percent = maxResponseDatas[i] / resoponseMax;
            }
            bar.setResponsePercent(percent);
        }

        return materialPlayBars;
    }

    /**
     * Unlike the play and odds bars, these bars take names from the data: bar i pairs the i-th
     * win-rate entry with the i-th response-rate entry. The two lists may name different matches
     * at the same index.
     */
    private List<MaterialPlayBar> getMatchBars(SpaceAnalysisBean spaceAnalysisBean) {
        List<MaterialPlayBar> materialPlayBars = new ArrayList<>();
        int point = 5;
        List<SpaceAnalysisBean.MatchStatistics> winDatas = spaceAnalysisBean.getMatchWRateStatistics();
        List<SpaceAnalysisBean.MatchStatistics> responseData = spaceAnalysisBean.getMatchResponseRateStatistics();

        // Null lists are replaced through DefaultV before indexing.
        List<SpaceAnalysisBean.MatchStatistics> tWinData = DefaultV.defaultIfNullList(winDatas);
        List<SpaceAnalysisBean.MatchStatistics> tResponseData = DefaultV.defaultIfNullList(responseData);
        float[] maxWinDatas = new float[point];
        float[] maxResponseDatas = new float[point];
        // Each of the five bars gets its own background color pair; text is white throughout.
        Point[] contentColor = new Point[5];
        contentColor[0] = new Point(Color.parseColor("#76ACFF"), Color.parseColor("#96BFFF"));
        contentColor[1] = new Point(Color.parseColor("#FF7D7D"), Color.parseColor("#EC6868"));
        contentColor[2] = new Point(Color.parseColor("#8F95FF"), Color.parseColor("#6E75E5"));
        contentColor[3] = new Point(Color.parseColor("#D778FF"), Color.parseColor("#9B59E0"));
        contentColor[4] = new Point(Color.parseColor("#90BDFF"), Color.parseColor("#54A3FF"));
        int[] textContentColors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
        float resoponseMax = 0;
        for (int i = 0; i < point; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            // Lists shorter than five leave the trailing bars without data; their names become "-"
            // below and their heights zero.
            SpaceAnalysisBean.MatchStatistics matchWRateStatistics = getMatchStatistics(tWinData, i);
            SpaceAnalysisBean.MatchStatistics matchResponseRateStatistics = getMatchStatistics(tResponseData, i);
            if (matchWRateStatistics != null) {
                String name;
                if (TextUtils.isEmpty(matchWRateStatistics.getName())) {
                    name = "";
                } else {
                    name = matchWRateStatistics.getName();
                }
                // A name longer than four characters goes through SubStringUtil.cutString with 4
                // and then gets "..." appended, so a six-character name shows as its cut form plus
                // "...".
                if (name.length() > 4) {
                    name = SubStringUtil.cutString(name, 4);
                    name += "...";
                }
                bar.setWinName(name);
                bar.setWRate(matchWRateStatistics.getWRate());
                bar.setWinCount(matchWRateStatistics.getCount());
            }
            if (matchResponseRateStatistics != null) {
                String name;
                if (TextUtils.isEmpty(matchResponseRateStatistics.getName())) {
                    name = "";
                } else {
                    name = matchResponseRateStatistics.getName();
                }
                if (name.length() > 4) {
                    name = SubStringUtil.cutString(name, 4);
                    name += "...";
                }
                bar.setResponseName(name);
                bar.setResponseRate(matchResponseRateStatistics.getResponseRate());
                bar.setResponseCount(matchResponseRateStatistics.getCount());
            }
            // Empty names, from missing entries or blank data, show as "-" so every bar has a
            // label.
            if (TextUtils.isEmpty(bar.getWinName())) {
                bar.setWinName("-");
            }
            if (TextUtils.isEmpty(bar.getResponseName())) {
                bar.setResponseName("-");
            }
            bar.setContentColor(textContentColors[i]);
            bar.setContentBGColor(contentColor[i]);
            float winRate = StringParser.toFloat(bar.getWRate());
            float responseRate = StringParser.toFloat(bar.getResponseRate());
            if (winRate < 0) {
                winRate = 0;
            }
            maxWinDatas[i] = winRate;

            if (responseRate < 0) {
                responseRate = 0;
            }
            maxResponseDatas[i] = responseRate;
            resoponseMax = Math.max(resoponseMax, responseRate);
            materialPlayBars.add(bar);
        }
        // Same scaling as the play bars: the win rate is divided by 100, and the response rate is
        // divided by the largest response, or set to 0 when all are zero.
        for (int i = 0; i < point; i++) {
            MaterialPlayBar bar = materialPlayBars.get(i);
            bar.setWinPercent(maxWinDatas[i] / 100);
            float percent;
            if (resoponseMax <= 0) {
                percent = 0;
            } else {
                percent = maxResponseDatas[i] / resoponseMax;
            }
            bar.setResponsePercent(percent);
        }

        return materialPlayBars;
    }

    /**
     * Builds five odds-range bars whose labels double as lookup keys; data whose name does not
     * exactly equal a label is ignored.
     */
    private List<MaterialPlayBar> getOdsBars(SpaceAnalysisBean spaceAnalysisBean) {
        List<MaterialPlayBar> materialPlayBars = new ArrayList<>();
        int point = 5;
        List<SpaceAnalysisBean.OdsDistributions> data = spaceAnalysisBean.getOdsStatistics();
        if (data == null) {
            data = new ArrayList<>();
        }
        String[] tabs = {"≤1.50", "1.51~1.80", "1.81~2.00", "2.01~2.20", "≥2.21"};
        float[] maxWinDatas = new float[point];
        float[] maxResponseDatas = new float[point];
        float resoponseMax = 0;
        for (int i = 0; i < point; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            bar.setWinName(tabs[i]);
            bar.setResponseName(tabs[i]);
            bar.setContentColor(Color.WHITE);
            bar.setContentBGColor(new Point(Color.parseColor("#76ACFF"), Color.parseColor("#96BFFF")));
            // Matches by exact string equality on the range label, so the data's names must use
            // the same characters as tabs.
            SpaceAnalysisBean.OdsDistributions ps = getOds(data, tabs[i]);
            if (ps != null) {
                bar.setWRate(ps.getWRate());
                bar.setResponseRate(ps.getResponseRate());
                bar.setWinCount(ps.getCount());
                bar.setResponseCount(ps.getCount());
            }
            float winRate = StringParser.toFloat(bar.getWRate());
            float responseRate = StringParser.toFloat(bar.getResponseRate());
            if (winRate < 0) {
                winRate = 0;
            }
            maxWinDatas[i] = winRate;

            if (responseRate < 0) {
                responseRate = 0;
            }
            maxResponseDatas[i] = responseRate;
            resoponseMax = Math.max(resoponseMax, responseRate);
            materialPlayBars.add(bar);
        }
        // Same two-scale normalization as the other bar builders.
        for (int i = 0; i < point; i++) {
            MaterialPlayBar bar = materialPlayBars.get(i);
            bar.setWinPercent(maxWinDatas[i] / 100);
            float percent;
            if (resoponseMax <= 0) {
                percent = 0;
            } else {
                percent = maxResponseDatas[i] / resoponseMax;
            }
            bar.setResponsePercent(percent);
        }

        return materialPlayBars;
    }

    /**
     * Safe index lookup: returns null for a null list, a negative index, or an index at or past
     * the end.
     */
    private SpaceAnalysisBean.MatchStatistics getMatchStatistics(List<SpaceAnalysisBean.MatchStatistics> list, int index) {
        if (list == null) {
            return null;
        }
        if (index < 0) {
            return null;
        }
        if (list.size() > index) {
            return list.get(index);
        }
        return null;
    }

    /**
     * Returns the first non-null distribution whose name equals key, or null for an empty list or
     * when nothing matches. A null key would fail at the equals call.
     */
    private SpaceAnalysisBean.OdsDistributions getOds(List<SpaceAnalysisBean.OdsDistributions> data, String key) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        for (SpaceAnalysisBean.OdsDistributions distributions : data) {
            if (distributions == null) {
                continue;
            }
            if (key.equals(distributions.getName())) {
                return distributions;
            }
        }
        return null;
    }

    /**
     * Turns trend entries into parallel date, win and response string lists for the line chart,
     * always of type "win".
     */
    private MaterialLineChatViewData getLineChatTrends(SpaceAnalysisBean spaceAnalysisBean) {
        List<SpaceAnalysisBean.TrendStatistics> trendStatistics = spaceAnalysisBean.getTrendStatistics();
        MaterialLineChatViewData materialLineChatViewData = new MaterialLineChatViewData();
        int point = 7;
        if (trendStatistics == null || trendStatistics.isEmpty()) {
            // no trend data: show the last 7 days with zero values
            List<String> dateList = new ArrayList<>();
            List<String> winDatas = new ArrayList<>();
            List<String> responseDatas = new ArrayList<>();
            // One day in milliseconds (86,400,000). The constant is long, so i * oneDay is
            // computed in long arithmetic.
            final long oneDay = 24 * 60 * 60 * 1000;
            long currentTime = System.currentTimeMillis();
            // Produces today back to six days ago. Reversing puts the oldest date first, so the
            // axis runs left to right in time.
            for (int i = 0; i < point; i++) {
                dateList.add(TimeUtil.formatMillis(currentTime - (i * oneDay), "MM-dd"));
                winDatas.add("0");
                responseDatas.add("0");
            }
            Collections.reverse(dateList);
            materialLineChatViewData.setType("win");
            materialLineChatViewData.setDateList(dateList);
            materialLineChatViewData.setWinList(winDatas);
            materialLineChatViewData.setResponseList(responseDatas);
        } else {
            List<String> dateList = new ArrayList<>();
            List<String> winDatas = new ArrayList<>();
            List<String> responseDatas = new ArrayList<>();
            String hitRate;
            String responseRate;
            // Keeps the server's order and dates as given. A win rate that is empty or parses
            // below zero becomes "0", and a response rate parsing below zero becomes "0".
            for (int i = 0, size = trendStatistics.size(); i < size; i++) {
                SpaceAnalysisBean.TrendStatistics trend = trendStatistics.get(i);
                dateList.add(trend.getDate());
                hitRate = trend.getWRate();
                if (TextUtils.isEmpty(hitRate) || StringParser.toInt(hitRate) < 0) {
                    hitRate = "0";
                }
                winDatas.add(hitRate);
                responseRate = trend.getResponseRate();
                if (StringParser.toInt(responseRate) < 0) {
                    responseRate = "0";
                }
                responseDatas.add(responseRate);
            }

            materialLineChatViewData.setType("win");
            materialLineChatViewData.setDateList(dateList);
            materialLineChatViewData.setWinList(winDatas);
            materialLineChatViewData.setResponseList(responseDatas);
        }
        return materialLineChatViewData;
    }

}
