/*
 * Shows a football match's pre-match analysis in four sections: goal-time distribution, total-goal
 * counts with a host and guest pie chart, half/full-time trends, and hot scores. The match info
 * comes from the fragment arguments and is handed to FBProAnaVM, which loads each section
 * separately. loadData, page retry and pull-to-refresh request all four sections with the "10"
 * match count and the same-league filters off. Each selector re-requests only its own section, and
 * results come back through five LiveData streams observed in observeEvent. Every success or
 * failure callback hides the page and dialog loaders; failures show the page error only when the
 * network is unavailable.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.zalmebex.sncomponent.chartlib.view.bean.PieChartBean;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.base.utils.launcher.ActivityLauncher;
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;
import com.garneto.app1.baselib.api.data.HotScoreBottomData;
import com.garneto.app1.baselib.api.entity.BaseGoalInfo;
import com.garneto.app1.baselib.api.entity.Bdan;
import com.garneto.app1.baselib.api.entity.Distribution;
import com.garneto.app1.baselib.api.entity.GoalInfo;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.Trend;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.common.widget.SelectorView;
import com.garneto.app1.common.widget.TableList;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.adapter.AnaBdanAdapter;
import com.garneto.app1.score.ui.detail.adapter.AnaBdanAdapterTop;
import com.garneto.app1.score.ui.detail.adapter.AnaGoalNumAdapter;
import com.garneto.app1.score.ui.detail.adapter.AnaGoalTimeAdapter;
import com.garneto.app1.score.ui.detail.adapter.AnaGoalTrendAdapter;
import com.garneto.app1.score.ui.detail.vm.FBProAnaVM;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;

import java.util.ArrayList;
import java.util.List;

public class FBProAnaFragment extends BaseAnaSubFragment {

    /**
     * Created in initVM and used by every request; its LiveData fields are the only path by which
     * results reach the tables.
     */
    private FBProAnaVM fbProAnaVM;
    /**
     * Never null after initVM, which falls back to an empty instance; team names, league id and
     * season id are read from it.
     */
    private MatchTeamInfo matchTeamInfo;
    private TextView tvGoalSumProHost,tvGoalSumProGuest,tvGoalSumHost,tvGoalSumGuest;
    private PieChart pieChartGoalSumHost,pieChartGoalSumGuest;
    private TextView titleTime,titleNum,titleBdan,titleTrend;
    private TableList tableTime,tableNum,tableTrend,tableHosScore,tableHosScoreTop;
    private AnaGoalTimeAdapter adapterTime;
    private AnaGoalNumAdapter adapterNum;
    private AnaGoalTrendAdapter adapterTrend;
    private AnaBdanAdapterTop adapterHosScoreTop;
    private AnaBdanAdapter adapterHosScore;
    /**
     * Same-league toggles, one per section; their selected state is read when the matching
     * match-count selector changes and is reset to false on retry and refresh.
     */
    private SelectorView selectorTimeSameTeam,selectorNumberSameTeam,selectorBobanSameTeam,selectorTrendSameTeam;
    /**
     * Match-count switches, one per section; index 0 maps to the "10" request argument and any
     * other index to "20".
     */
    private Selector selectorTImeNum,selectorNum,selectorBdan,selectorTrend;

    /**
     * Stores the match info as a Serializable under the "data" key, which initVM reads back.
     */
    public static FBProAnaFragment newInstance(MatchTeamInfo matchTeamInfo) {
        final FBProAnaFragment fBProAnaFragment = new FBProAnaFragment();
        final Bundle args = new Bundle();
        args.putSerializable("data", matchTeamInfo);
        fBProAnaFragment.setArguments(args);
        return fBProAnaFragment;
    }

    @Override
    public void initVM() {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance or be given a Bundle by other means.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        // A missing entry becomes an empty MatchTeamInfo, so the later getHostTeamName and
        // getLeagueId calls have an object to run on.
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        // The view model must receive the match info before any request, because loadData passes
        // only the count and two flags.
        fbProAnaVM = getViewModel(FBProAnaVM.class);
        fbProAnaVM.setInfo(matchTeamInfo);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.k_t6;
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the data-detail icon that bindEvent links to the match library screen.
        ivDataDetail.setVisibility(View.VISIBLE);

        titleTime = findView(R.id.title_time).findViewById(R.id.tv_title_name);
        tableTime = findView(R.id.table_time);
        selectorTimeSameTeam = findView(R.id.title_time).findViewById(R.id.selector_same_team);
        // Every section takes the same shape: title, match-count selector and same-league toggle
        // are looked up inside one included title layout.
        selectorTImeNum = findView(R.id.title_time).findViewById(R.id.switch_num);
        selectorTImeNum.setItemsWithLayout(R.layout.k_60, "10场", "20场");
        // Starting at index 0 makes the first load in loadData ask for "10" matches.
        selectorTImeNum.setSelectItem(0);
        titleTime.setText(AppUtils.getString2(R.string.k_yy));
        adapterTime = new AnaGoalTimeAdapter();
        tableTime.setAdapter(adapterTime);

        titleTrend = findView(R.id.title_trend).findViewById(R.id.tv_title_name);
        selectorTrend = findView(R.id.title_trend).findViewById(R.id.switch_num);
        selectorTrendSameTeam = findView(R.id.title_trend).findViewById(R.id.selector_same_team);
        tableTrend = findView(R.id.table_trend);
        titleTrend.setText(StringChartEncrypt.banlu_dx);
        selectorTrend.setItemsWithLayout(R.layout.k_60, "10场", "20场");
        selectorTrend.setSelectItem(0);
        // The trend, hot-score and goal-number adapters take the team names at construction, so
        // they rely on initVM having set matchTeamInfo first.
        adapterTrend = new AnaGoalTrendAdapter(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName());
        tableTrend.setAdapter(adapterTrend);

        titleBdan = findView(R.id.title_bdan).findViewById(R.id.tv_title_name);
        selectorBdan = findView(R.id.title_bdan).findViewById(R.id.switch_num);
        selectorBobanSameTeam = findView(R.id.title_bdan).findViewById(R.id.selector_same_team);

        // The hot-score header shows the host and guest names above the two hot-score tables.
        RelativeLayout hotScoreHeader = findView(R.id.rl_hot_score_header_layout);
        ((TextView) hotScoreHeader.findViewById(R.id.tv_goal_host_name)).setText(matchTeamInfo.getHostTeamName());
        ((TextView) hotScoreHeader.findViewById(R.id.tv_goal_guest_name)).setText(matchTeamInfo.getGuestTeamName());


        tableHosScoreTop = findView(R.id.table_hot_score_top);
        tableHosScore = findView(R.id.table_hot_score);
        titleBdan.setText(AppUtils.getString2(R.string.k_yw));
        selectorBdan.setItemsWithLayout(R.layout.k_60, "10场", "20场");
        selectorBdan.setSelectItem(0);
        adapterHosScoreTop = new AnaBdanAdapterTop();
        tableHosScoreTop.setAdapter(adapterHosScoreTop);
        // The top table gets its data from successHotScoreTopLiveData and the lower one from
        // successHotScoreBottomLiveData.
        adapterHosScore = new AnaBdanAdapter(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName());
        tableHosScore.setAdapter(adapterHosScore);


        // The host and guest total-goal blocks share one layout; tv_00 shows the total and tv_01
        // the scored and conceded split, both written in drawGoalTopLayout.
        pieChartGoalSumHost = findView(R.id.layout_host_sum_goal).findViewById(R.id.pie_chart);
        // The charts are configured once here, before any data arrives, and only get new data
        // after that.
        setPieChart(pieChartGoalSumHost);
        tvGoalSumProHost = findView(R.id.layout_host_sum_goal).findViewById(R.id.tv_01);
        tvGoalSumHost = findView(R.id.layout_host_sum_goal).findViewById(R.id.tv_00);


        pieChartGoalSumGuest = findView(R.id.layout_guest_sum_goal).findViewById(R.id.pie_chart);
        setPieChart(pieChartGoalSumGuest);
        tvGoalSumProGuest = findView(R.id.layout_guest_sum_goal).findViewById(R.id.tv_01);
        tvGoalSumGuest = findView(R.id.layout_guest_sum_goal).findViewById(R.id.tv_00);

        RelativeLayout allGoalHeader = findView(R.id.rl_all_goal_header_layout);
        ((TextView) allGoalHeader.findViewById(R.id.tv_goal_host_name)).setText(matchTeamInfo.getHostTeamName());
        ((TextView) allGoalHeader.findViewById(R.id.tv_goal_guest_name)).setText(matchTeamInfo.getGuestTeamName());


        titleNum = findView(R.id.title_goal_num).findViewById(R.id.tv_title_name);
        selectorNum = findView(R.id.title_goal_num).findViewById(R.id.switch_num);
        selectorNumberSameTeam = findView(R.id.title_goal_num).findViewById(R.id.selector_same_team);
        tableNum = findView(R.id.table_goal_num);
        titleNum.setText(AppUtils.getString2(R.string.k_ym));
        // This selector's labels carry an extra prefix, but the index mapping to "10"/"20" is the
        // same as in the other sections.
        selectorNum.setItemsWithLayout(R.layout.k_60, "近10场", "近20场");
        selectorNum.setSelectItem(0);
        adapterNum = new AnaGoalNumAdapter(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName());
        tableNum.setAdapter(adapterNum);
    }

    @Override
    protected void initData() {
        // The full-page loader is used only for the first load and retry; later selector changes
        // use the dialog loader, and the first callback from any section hides both.
        showPageLoading();
        loadData();
    }

    private void loadData() {
        // All four sections load in parallel with the same-league filters off. In this
        // getDistribution call the same-league flag is the third argument, while the other three
        // requests take it as the second.
        fbProAnaVM.getDistribution(selectorTImeNum.getCurrentSelected() == 0 ? "10" : "20",false, false);
        fbProAnaVM.getGoalNum(selectorNum.getCurrentSelected() == 0 ? "10" : "20", false, false);
        fbProAnaVM.getTrends(selectorTrend.getCurrentSelected() == 0 ? "10" : "20", false, false);
        fbProAnaVM.getHotScoreList(selectorBdan.getCurrentSelected() == 0 ? "10" : "20", false, false);
    }

    @Override
    protected void bindEvent() {
        ivDataDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.launchMatchLibDetail(FBProAnaFragment.this.getActivity(),
                        new MatchLibDetailParams(1, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                // The stored detail match id is reset to 0L right after starting the match library
                // screen, which is opened with fixed 1 plus the league and season ids.
                FootballDataManager.getInstance().setDetailMatchId(0L);
            }
        });
        // Retry
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSelectItemNoAction moves the selector back to index 0 without firing its
                // click listener, so the reset does not send a separate request per section.
                selectorTImeNum.setSelectItemNoAction(0);
                selectorTimeSameTeam.setSelected(false);
                selectorNum.setSelectItemNoAction(0);
                selectorNumberSameTeam.setSelected(false);
                selectorBdan.setSelectItemNoAction(0);
                selectorBobanSameTeam.setSelected(false);
                selectorTrend.setSelectItemNoAction(0);
                selectorTrendSameTeam.setSelected(false);
                // initData shows the page loader again before the four requests are resent.
                initData();
            }
        });
        // 刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh applies the same reset as retry but calls loadData directly, since the
                // refresh header already shows progress.
                selectorTImeNum.setSelectItemNoAction(0);
                selectorTimeSameTeam.setSelected(false);
                selectorNum.setSelectItemNoAction(0);
                selectorNumberSameTeam.setSelected(false);
                selectorBdan.setSelectItemNoAction(0);
                selectorBobanSameTeam.setSelected(false);
                selectorTrend.setSelectItemNoAction(0);
                selectorTrendSameTeam.setSelected(false);
                // finishRefresh is called only in the distribution callbacks, so the refresh
                // indicator stops when the goal-time section answers, whatever the other three do.
                loadData();
            }
        });
        // 进失球 切换
        selectorTImeNum.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int index) {
                // Every selector and toggle handler vibrates, shows the dialog loader and
                // re-requests only its own section, reading the current state of that section's
                // other control.
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                fbProAnaVM.getDistribution(index == 0 ? "10" : "20", false, selectorTimeSameTeam.isSelected());
            }
        });
        // 进失球 切换同联赛球队
        selectorTimeSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // When the toggle changes, the request keeps the current match count; for example,
                // with index 1 selected and the toggle switched on, this sends "20" with the flag
                // true.
                fbProAnaVM.getDistribution(selectorTImeNum.getCurrentSelected() == 0 ? "10" : "20", false,selected);
            }
        });
        // 总入球 切换
        selectorNum.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int index) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // The goal-number, trend and hot-score requests take the same-league flag as the
                // second argument and a fixed false as the third.
                fbProAnaVM.getGoalNum(index == 0 ? "10" : "20", selectorNumberSameTeam.isSelected(), false);
            }
        });
        // 总入球 切换同联赛球队
        selectorNumberSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                fbProAnaVM.getGoalNum(selectorNum.getCurrentSelected() == 0 ? "10" : "20", selected, false);
            }
        });
        // banlu 切换
        selectorTrend.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int index) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                fbProAnaVM.getTrends(index == 0 ? "10" : "20", selectorTrendSameTeam.isSelected(), false);
            }
        });
        // banlu 切换同联赛球队
        selectorTrendSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                fbProAnaVM.getTrends(selectorTrend.getCurrentSelected() == 0 ? "10" : "20",selected ,false);
            }
        });
        // 热门比分
        selectorBdan.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int index) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // One hot-score request updates two tables, because results arrive on both the top
                // and the bottom hot-score LiveData.
                fbProAnaVM.getHotScoreList(index == 0 ? "10" : "20", selectorBobanSameTeam.isSelected(), false);
            }
        });
        selectorBobanSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
                @Override
                public void onSelected(boolean selected) {
                    VibratorManager.INSTANCE.vibrate();
                    showDialogLoading();
                    fbProAnaVM.getHotScoreList(selectorBdan.getCurrentSelected() == 0 ? "10" : "20", selected, false);
                }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Makes the placeholder transparent before it is returned, so the page background shows
        // behind loading and error states.
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    @Override
    protected void observeEvent() {
        // Each observer calls one onSuccess or onFailed method below; the base observer decides
        // which one from the result.
        fbProAnaVM.successTimeLiveData.observe(this, new LiveDataObserver<List<Distribution>>() {
            @Override
            public void onFailed(int code, String msg) {
                FBProAnaFragment.this.onFailTime(code, msg);
            }

            @Override
            public void onSuccess(List<Distribution> data) {
                FBProAnaFragment.this.onSuccessTime(data);
            }
        });
        fbProAnaVM.successNumLiveData.observe(this, new LiveDataObserver<BaseGoalInfo>() {
            @Override
            public void onFailed(int code, String msg) {
                FBProAnaFragment.this.onFailNum(code, msg);
            }

            @Override
            public void onSuccess(BaseGoalInfo data) {
                FBProAnaFragment.this.onSuccessNum(data);
            }
        });
        fbProAnaVM.successTrendLiveData.observe(this, new LiveDataObserver<List<Trend>>() {
            @Override
            public void onFailed(int code, String msg) {
                FBProAnaFragment.this.onFailTrend(code, msg);
            }

            @Override
            public void onSuccess(List<Trend> data) {
                FBProAnaFragment.this.onSuccessTrend(data);
            }
        });
        fbProAnaVM.successHotScoreTopLiveData.observe(this, new LiveDataObserver<List<List<Bdan>>>() {
            @Override
            public void onFailed(int code, String msg) {
                // When getTag() holds an ArrayList, it is passed to the three-argument overload as
                // the list to show on failure; otherwise the two-argument version keeps what the
                // top table already shows.
                if (getTag() != null && getTag() instanceof ArrayList) {
                    FBProAnaFragment.this.onFailHotScoreTop(code, msg, (List) getTag());
                } else {
                    FBProAnaFragment.this.onFailHotScoreTop(code, msg);
                }
            }

            @Override
            public void onSuccess(List<List<Bdan>> data) {
                FBProAnaFragment.this.onSuccessHotScoreTop(data);
            }
        });
        fbProAnaVM.successHotScoreBottomLiveData.observe(this, new LiveDataObserver<List<HotScoreBottomData>>() {
            @Override
            public void onFailed(int code, String msg) {
                FBProAnaFragment.this.onFailHotScoreBottom(code, msg);
            }

            @Override
            public void onSuccess(List<HotScoreBottomData> data) {
                FBProAnaFragment.this.onSuccessHotScoreBottom(data);
            }
        });
    }

    /**
     * Hides both loaders and shows the page error only while offline; it changes no table.
     */
    public void onFailCorner(int code, String msg) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetWorkUtils.isNetworkAvailable()) {
            showPageError(msg);
        }
    }

    /**
     * Only when the device is offline does a failure replace the whole page with the error view;
     * when the network is up, the section is emptied so the rest of the page stays usable.
     */
    public void onFailHotScoreBottom(int code, String msg) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetWorkUtils.isNetworkAvailable()) {
            showPageError(msg);
        } else {
            adapterHosScore.update(new ArrayList<>());
        }
    }

    /**
     * Unlike the other failure handlers, this one leaves the top hot-score table as it is when the
     * network is up.
     */
    public void onFailHotScoreTop(int code, String msg) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetWorkUtils.isNetworkAvailable()) {
            showPageError(msg);
        }
    }

    public void onFailNum(int code, String msg) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetWorkUtils.isNetworkAvailable()) {
            showPageError(msg);
        } else {
            // With "0" for both values, each block shows 进0 and 失0, a total of 0, and an all-zero
            // pie.
            drawGoalTopLayout(tvGoalSumHost, tvGoalSumProHost, pieChartGoalSumHost, "0", "0");
            drawGoalTopLayout(tvGoalSumGuest, tvGoalSumProGuest, pieChartGoalSumGuest, "0", "0");
            adapterNum.update(new ArrayList<>());
        }
    }

    public void onFailTime(int code, String msg) {
        hideDialogLoading();
        hidePageLoading();
        // The refresh indicator stops here as well, so a failed distribution request also ends a
        // pull-to-refresh.
        smartRefreshLayout.finishRefresh();
        if (!NetWorkUtils.isNetworkAvailable()) {
            showPageError(msg);
        } else {
            adapterTime.update(new ArrayList<>());
        }
    }

    public void onFailTrend(int code, String msg) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetWorkUtils.isNetworkAvailable()) {
            showPageError(msg);
        } else {
            adapterTrend.update(new ArrayList<>());
        }
    }

    public void onSuccessCorner(List<GoalInfo> result) {
        hideDialogLoading();
        hidePageLoading();
    }

    public void onSuccessHotScoreBottom(List<HotScoreBottomData> result) {
        hideDialogLoading();
        hidePageLoading();
        adapterHosScore.update(result);

    }

    public void onSuccessHotScoreTop(List<List<Bdan>> result) {
        hideDialogLoading();
        hidePageLoading();
        adapterHosScoreTop.update(result);
    }

    public void onSuccessNum(BaseGoalInfo result) {
        hideDialogLoading();
        hidePageLoading();
        // Host totals feed the host block and guest totals the guest block, each given as scored
        // first and conceded second, as drawGoalTopLayout expects.
        drawGoalTopLayout(tvGoalSumHost,tvGoalSumProHost,pieChartGoalSumHost,result.getHostScoreTotal(),result.getHostLostScoreTotal());
        drawGoalTopLayout(tvGoalSumGuest,tvGoalSumProGuest,pieChartGoalSumGuest,result.getGuestScoreTotal(),result.getGuestLostScoreTotal());
        // The per-row goal statistics in the response fill the goal-number table under the two
        // pies.
        adapterNum.update(result.getGoalStatRateVOS());
    }

    public void onSuccessTime(List<Distribution> result) {
        hideDialogLoading();
        hidePageLoading();
        // Stops pull-to-refresh on success; no other success handler calls finishRefresh.
        smartRefreshLayout.finishRefresh();
        adapterTime.update(result);
    }

    public void onSuccessTrend(List<Trend> result) {
        hideDialogLoading();
        hidePageLoading();
        adapterTrend.update(result);
    }

    /**
     * Fills the top hot-score table with the given fallback list when the network is up; offline,
     * it shows the page error the same way as the other handlers.
     */
    public void onFailHotScoreTop(int code, String msg, List<List<Bdan>> result) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetWorkUtils.isNetworkAvailable()) {
            showPageError(msg);
        } else {
            adapterHosScoreTop.update(result);
        }
    }

    /**
     * Draws one total-goal block from str00 (goals scored) and str01 (goals conceded): the pie
     * slices, the red and blue split text in textTextView01, and the total in textView00. For
     * example, "12" and "7" give slices of 7 and 12, the text 进12    失7, and a total of 19.
     */
    private void drawGoalTopLayout(TextView textTextView01, TextView textView00, PieChart pieChart, String str00, String str01) {
        List<PieChartBean> list = new ArrayList<>();
        // 0 蓝色 失球数，1 红色 进球数
        PieChartBean bean4_5 = new PieChartBean(StringParser.parseFloat(str00), "");
        PieChartBean bean4_2 = new PieChartBean(StringParser.parseFloat(str01), "");
        // The conceded slice is added first so it takes the first colour row set below, and the
        // scored slice takes the second.
        list.add(bean4_2);
        list.add(bean4_5);
        pieChart.setArrColorRgb(new int[][]{new int[]{65, 133, 255},new int[]{255, 96, 96}});
        pieChart.setData(list, null);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The split text always puts the scored value before the conceded value, with four spaces
        // between the two coloured parts.
        sb.append(TextTinter.createColoredText("进"+str00,0xFFFF4343))
                .append("    ")
                .append(TextTinter.createColoredText("失"+str01,0xFF4185FF));
        textTextView01.setText(sb);
        // The total uses parseInt while the pie slices use parseFloat on the same strings.
        int goalCount = StringParser.parseInt(str00)+StringParser.parseInt(str01);
        SpannableStringBuilder sb2 = new SpannableStringBuilder();
        // The total is drawn above a small label at 8dp, with the two parts split by a newline.
        sb2.append(TextTinter.createColoredText("" + goalCount,0xFFF26161))
                .append("\n")
                .append(TextTinter.createSizedText("" + AppUtils.getString2(R.string.k_ye),DisplayUtil.dpToPx(8f)));
        textView00.setText(sb2);

    }

    private void setPieChart(PieChart pieChart) {
        // Every chart is set up the same way for both teams, with loading and debug drawing off.
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        // Zero-value parts are kept on, which applies when onFailNum sends zeros for both slices.
        pieChart.setShowZeroPart(true);
        pieChart.setBackColor(SkinCompatResources.getColor(getContext(), R.color.skin_bg_FFFFFF_181920));
        // The ring width is 10dp, converted to pixels with the chart library's density helper.
        pieChart.setRingWidth(DensityUtil.dip2px(mContext, 10));
    }
}
