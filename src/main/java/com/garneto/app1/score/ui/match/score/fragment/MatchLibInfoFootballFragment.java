/*
 * Shows one football season's statistics: summary counts, result and handicap percentages, two pie
 * charts, a pageable bar graph and a team list. A view model loads three results for the current
 * season id, and each result has its own LiveData observer. Each observer clears its section,
 * fills it if the load succeeded, records a status and calls showPageStatus. That method picks the
 * full-page error or empty state once the view model reports that every load has finished. The
 * season id starts from the fragment arguments and is replaced, with a reload, whenever a
 * season-selection event arrives on the event bus.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.bean.PieChartBean;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.MatchLibInfo;
import com.garneto.app1.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.material.entity.BarInfo;
import com.garneto.app1.material.widget.MatchLibGraphView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.adapter.FootballTeamAnalysisAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibInfoFootballVM;

import java.util.ArrayList;
import java.util.List;

public class MatchLibInfoFootballFragment extends BaseRefreshFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private TextView tvTeamSeason;
    private ViewGroup layoutInfo;
    private TextView tv0101, tv0102, tv0103;
    private MultTextView mt02;
    private TextView tvWin, tvDraw, tvLose;
    private TextView tvRefreshTime;
    private ImageView ivDataDesc;
    private TextView tvHpUpper, tvHpDown, tvHpDraw, tvTotalBig, tvTotalSmall, tvTotalDraw;
    private TextView tvAnalysisType;
    private ViewGroup layoutAnalysisMore;
    private ViewGroup layoutBarTitle;
    private MatchLibGraphView<List<BarInfo>> graphBar;
    private PieChart pieChart01, pieChart02;
    private View ivChart02Bg;
    private FootballTeamAnalysisAdapter teamAnalysisAdapter;
    /**
     * Bar-graph page the user last selected. It is passed to setData2 on every reload, so a season
     * change keeps the same page open.
     */
    private int currentIndex = 0;
    /**
     * Per-section load result for info, bar and team data: -1 failed or no result, 0 succeeded
     * with no data, 1 succeeded with data. showPageStatus reads all three together.
     */
    private int infoDataStatus, barDataStatus, bestStatus;
    /**
     * Season passed to every loadData call. It may be null if the fragment was created without
     * arguments.
     */
    private String seasonId;

    private MatchLibInfoFootballVM mPresenter;

    /**
     * Stores the season id under the same key that getIntentData reads back, so the two keys must
     * stay identical.
     */
    public static MatchLibInfoFootballFragment newInstance(String matchSeasonId) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", matchSeasonId);
        MatchLibInfoFootballFragment fragment = new MatchLibInfoFootballFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_lib_info_football;
    }

    @Override
    protected void getIntentData() {
        // Without arguments seasonId stays as it was, which is null for a new fragment.
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // Only the first load shows the page spinner. Pull-to-refresh and season changes reload
        // without it.
        showPageLoading();
        mPresenter.loadData(seasonId);
    }

    @Override
    public void initVM() {
        // mPresenter is used by initData, bindEvent and onRefreshData, so it must be assigned
        // before any of them runs.
        mPresenter = getViewModel(MatchLibInfoFootballVM.class);
    }

    @Override
    protected void initView() {

        // These two headings are looked up locally and null-checked, unlike the fields below, and
        // get their text from StringChartEncrypt instead of the layout.
        TextView rang = (TextView) findView(R.id.tv_rang_q_fen_bu);
        TextView size = (TextView) findView(R.id.tv_size_distribution);
        if (rang != null)
            rang.setText(StringChartEncrypt.rang_q_fen_bu);
        if (size != null)
            size.setText(StringChartEncrypt.size_distribution);

        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh_layout);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        layoutInfo = (ViewGroup) findView(R.id.layout_info);
        tv0101 = (TextView) findView(R.id.tv_01_01);
        tv0102 = (TextView) findView(R.id.tv_01_02);
        tv0103 = (TextView) findView(R.id.tv_01_03);
        mt02 = (MultTextView) findView(R.id.mt_tv_02);
        tvWin = (TextView) findView(R.id.tv_win);
        tvDraw = (TextView) findView(R.id.tv_draw);
        tvLose = (TextView) findView(R.id.tv_lose);
        tvRefreshTime = (TextView) findView(R.id.tv_refresh_time);
        ivDataDesc = (ImageView) findView(R.id.iv_data_desc);
        tvHpUpper = (TextView) findView(R.id.tv_hp_upper);
        tvHpDown = (TextView) findView(R.id.tv_hp_down);
        tvHpDraw = (TextView) findView(R.id.tv_hp_draw);
        tvTotalBig = (TextView) findView(R.id.tv_total_big);
        tvTotalSmall = (TextView) findView(R.id.tv_total_small);
        tvTotalDraw = (TextView) findView(R.id.tv_total_draw);
        tvAnalysisType = (TextView) findView(R.id.tv_analysis_type);
        layoutAnalysisMore = (ViewGroup) findView(R.id.ll_analysis_more);
        layoutBarTitle = (ViewGroup) findView(R.id.layout_bar_title);
        // The raw cast is needed because the view is declared with a generic type that findView
        // cannot supply.
        graphBar = (MatchLibGraphView) findView(R.id.layout_bar);
        pieChart01 = (PieChart) findView(R.id.pie_chart_01);
        ivChart02Bg = findView(R.id.iv_chart_02_bg);
        pieChart02 = (PieChart) findView(R.id.pie_chart_02);

        // Both pie charts are set up the same way. intPieChat skips a chart that is missing from
        // the layout.
        intPieChat(pieChart01);
        intPieChat(pieChart02);

        tvTeamSeason = (TextView) findView(R.id.tv_team_season);
        RecyclerView rvAnalysis = (RecyclerView) findView(R.id.rv_team_analysis);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable((getContext().getResources().getDrawable(R.drawable.divider_team_analysis)));

        rvAnalysis.addItemDecoration(itemDecoration);
        // The adapter starts with an empty list. Team data is swapped in later through setNewData.
        rvAnalysis.setAdapter(teamAnalysisAdapter = new FootballTeamAnalysisAdapter(new ArrayList<>()));

        initRefreshView();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void onRefreshData() {
        // Reloads all three sections for the current seasonId. stopRefresh runs in showPageStatus
        // once every load has finished.
        mPresenter.loadData(seasonId);
    }

    private void intPieChat(PieChart pieChat) {
        if (pieChat == null) {
            return;
        }
        // Turns off the chart's own loading and debug modes, keeps zero-value slices in the data,
        // and sets the start angle and ring width (12dp).
        pieChat.setLoading(false);
        pieChat.setDebug(false);
        pieChat.setShowZeroPart(true);
        pieChat.setStartAngle(-90);
        pieChat.setRingWidth((int) AppUtils.getDimension2(R.dimen.dp_12));

    }

    @Override
    protected void bindEvent() {
        // Retry shows the page spinner again and reloads every section, not just the one that
        // failed.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            mPresenter.loadData(seasonId);
        });

        layoutAnalysisMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ivDataDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToastMsgLong("数据统计均以" + StringChartEncrypt.bt+StringChartEncrypt.ch_p + "为准，让" + "\n球输赢参照主队。");
            }
        });

        // Only page selection matters: it saves the page so reloads reopen it and updates the
        // title above the graph.
        graphBar.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                setBarStatTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mPresenter.infoData.observe(this, new Observer<LiveDataResult<MatchLibInfo>>() {
            @Override
            public void onChanged(LiveDataResult<MatchLibInfo> result) {
                // The status starts as -1 and is raised only when the step is reached, so a null
                // result, a failed result and a success with null data end as -1, -1 and 0.
                infoDataStatus = -1;
                // Clearing first removes the previous season's values even when the new load
                // fails.
                clearInfoData();
                if (result != null && result.isSucceeded()) {
                    infoDataStatus = 0;
                    if (result.getData() != null) {
                        infoDataStatus = 1;
                        layoutInfo.setVisibility(View.VISIBLE);
                        showInfoData(result.getData());
                    }
                }
                showPageStatus();
            }
        });

        mPresenter.barData.observe(this, new Observer<LiveDataResult<List<List<BarInfo>>>>() {
            @Override
            public void onChanged(LiveDataResult<List<List<BarInfo>>> result) {
                barDataStatus = -1;
                clearBarData();
                if (result != null && result.isSucceeded()) {
                    barDataStatus = 0;
                    // An empty list counts as no data, the same as null, so the status stays 0.
                    if (result.getData() != null&&!result.getData().isEmpty()) {
                        barDataStatus = 1;
                        layoutBarTitle.setVisibility(View.VISIBLE);
                        graphBar.setVisibility(View.VISIBLE);
                        // Reuses the saved page index so the graph and its title stay in step
                        // after a reload.
                        graphBar.setData2(result.getData(), currentIndex);
                        setBarStatTitle(currentIndex);
                    }
                }
                showPageStatus();
            }
        });

        mPresenter.seasonTeamData.observe(this, new Observer<LiveDataResult<List<MatchLibInfoSeasonTeamStatItem>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchLibInfoSeasonTeamStatItem>> result) {
                bestStatus = -1;
                // Any exception while clearing or filling the team list is only logged. The status
                // keeps whatever value it had reached, and showPageStatus still runs.
                try {
                    clearTeamStat();
                    if (result != null && result.isSucceeded()) {
                        bestStatus = 0;
                        if (result.getData() != null&&!result.getData().isEmpty()) {
                            bestStatus = 1;
                            tvTeamSeason.setVisibility(View.VISIBLE);
                            showSeasonTeamStat(result.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showPageStatus();
            }
        });

        // A season picked elsewhere reloads all three sections for the new id. A null event is
        // ignored and the old seasonId is kept.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, matchLibSeason -> {
            Log.d("打印赛季选择器消息分发","收到消息4");

            if (matchLibSeason != null) {
                seasonId = matchLibSeason.getSeasonId();
                mPresenter.loadData(seasonId);
            }
        });
    }

    /**
     * Maps bar-graph pages 0 to 3 to fixed titles. Any other index clears the title.
     */
    private void setBarStatTitle(int index) {
        String title = "";
        if (index == 0) {
            title = "进球时间分布";
        } else if (index == 1) {
            title = "进球数分布";
        } else if (index == 2) {
            title = "角球数分布";
        } else if (index == 3) {
            title = "热门比分";
        }
        tvAnalysisType.setText(title);
    }

    /**
     * Fills the summary texts and percentages, then builds both pie charts. Each chart uses three
     * counts separated by thin white gap slices.
     */
    private void showInfoData(MatchLibInfo infoData) {
        tv0101.setText(infoData.getTotalNum());
        tv0102.setText(infoData.getGoalNum());
        tv0103.setText(infoData.getAvgGoal());
        mt02.setTexts("已赛", "进球", "场均进球");
        tvWin.setText(getColorStr("主胜 ", infoData.getHomeWinPercent(), 0xFFFF0505));
        tvDraw.setText(getColorStr("平局 ", infoData.getDrawPercent(), 0xFF009900));
        tvLose.setText(getColorStr("客胜 ", infoData.getGuestWinPercent(), 0xFF4185FF));
        tvHpUpper.setText(getColorStr(StringChartEncrypt.yp, infoData.getOverAsiaPercent(), 0xFFFF5D5D));
        tvHpDown.setText(getColorStr(StringChartEncrypt.sp, infoData.getUnderAsiaPercent(), 0xFF6DA1FF));
        tvHpDraw.setText(getColorStr(StringChartEncrypt.zp, infoData.getDrawAsiaPercent(), 0xFF63D087));
        tvTotalBig.setText(getColorStr(StringChartEncrypt.big_q, infoData.getOverDxPercent(), 0xFFFF5D5D));
        tvTotalSmall.setText(getColorStr(StringChartEncrypt.small_q, infoData.getUnderDxPercent(), 0xFF6DA1FF));
        tvTotalDraw.setText(getColorStr(StringChartEncrypt.zp, infoData.getDrawDxPercent(), 0xFF63D087));
        //扇区颜色之间穿插白色间隔块
        int[][] colorArr = {{255, 93, 93}, {255, 255, 255}, {109, 161, 255}, {255, 255, 255}, {99, 208, 135}, {255, 255, 255}};
        List<PieChartBean> pieChartBeans1 = new ArrayList<>();
        // The gap value is 2/360 of the three counts' total. With counts 10, 5 and 3 the total is
        // 18, so each gap is 2 × 18 / 360 = 0.1.
        float partVale = 2f * (StringParser.toFloat(infoData.getOverAsiaNum()) + StringParser.toFloat(infoData.getUnderAsiaNum()) + StringParser.toFloat(infoData.getDrawAsiaNum())) / 360;
        pieChartBeans1.add(new PieChartBean(StringParser.toFloat(infoData.getOverAsiaNum()), ""));
        // A gap goes after the first slice when the second or third count is above zero. When all
        // three counts are above zero, the list alternates slice and gap, matching colorArr's
        // colour/white pairs.
        if (StringParser.toFloat(infoData.getUnderAsiaNum()) > 0 || StringParser.toFloat(infoData.getDrawAsiaNum()) > 0) {
            pieChartBeans1.add(new PieChartBean(partVale, ""));
        }
        pieChartBeans1.add(new PieChartBean(StringParser.toFloat(infoData.getUnderAsiaNum()), ""));
        if (StringParser.toFloat(infoData.getDrawAsiaNum()) > 0) {
            pieChartBeans1.add(new PieChartBean(partVale, ""));
        }
        pieChartBeans1.add(new PieChartBean(StringParser.toFloat(infoData.getDrawAsiaNum()), ""));
        if (StringParser.toFloat(infoData.getDrawAsiaNum()) > 0) {
            pieChartBeans1.add(new PieChartBean(partVale, ""));
        }

        // The colour array has six entries, alternating colour and white, to pair with the slice
        // list when all three counts are above zero.
        pieChart01.setArrColorRgb(colorArr);
        pieChart01.setData(pieChartBeans1, null);

        int chart01Visible = 0;
        if (StringParser.toFloat(infoData.getOverAsiaNum()) > 0 || StringParser.toFloat(infoData.getUnderAsiaNum()) > 0 || StringParser.toFloat(infoData.getDrawAsiaNum()) > 0) {
            chart01Visible = 1;
        }

        // The second chart repeats the same slice-and-gap building for the other three counts.
        int[][] colorArr2 = {{255, 93, 93}, {255, 255, 255}, {109, 161, 255}, {255, 255, 255}, {99, 208, 135}, {255, 255, 255}};
        List<PieChartBean> pieChartBeans2 = new ArrayList<>();
        float partVale2 = 2f * (StringParser.toFloat(infoData.getOverDxNum()) + StringParser.toFloat(infoData.getUnderDxNum()) + StringParser.toFloat(infoData.getDrawDxNum())) / 360;
        pieChartBeans2.add(new PieChartBean(StringParser.toFloat(infoData.getOverDxNum()), ""));
        if (StringParser.toFloat(infoData.getUnderDxNum()) > 0 || StringParser.toFloat(infoData.getDrawDxNum()) > 0) {
            pieChartBeans2.add(new PieChartBean(partVale2, ""));
        }
        pieChartBeans2.add(new PieChartBean(StringParser.toFloat(infoData.getUnderDxNum()), ""));
        if (StringParser.toFloat(infoData.getDrawDxNum()) > 0) {
            pieChartBeans2.add(new PieChartBean(partVale2, ""));
        }
        pieChartBeans2.add(new PieChartBean(StringParser.toFloat(infoData.getDrawDxNum()), ""));
        if (StringParser.toFloat(infoData.getDrawDxNum()) > 0) {
            pieChartBeans2.add(new PieChartBean(partVale2, ""));
        }
        pieChart02.setArrColorRgb(colorArr2);
        pieChart02.setData(pieChartBeans2, null);
        int chart02Visible = 0;
        if (StringParser.toFloat(infoData.getOverDxNum()) > 0 || StringParser.toFloat(infoData.getUnderDxNum()) > 0 || StringParser.toFloat(infoData.getDrawDxNum()) > 0) {
            chart02Visible = 1;
        }
        // The background behind the second chart is shown only when at least one of its three
        // counts is above zero.
        ivChart02Bg.setVisibility(chart02Visible == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Only the second part is coloured. For example, a three-character first part and "45%" give a
     * span from index 3 to 6, so the label keeps its default colour.
     */
    private SpannableString getColorStr(String first, String second, int color) {
        String temp = first + second;
        int prefix_offset = first.length(), end = temp.length();
        SpannableString ss = new SpannableString(temp);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // With an empty second part the span has zero length at the end, so clearInfoData can show
        // the bare labels.
        ss.setSpan(span, prefix_offset, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * Replaces the adapter's whole list rather than appending to it.
     */
    private void showSeasonTeamStat(List<MatchLibInfoSeasonTeamStatItem> datas) {
        teamAnalysisAdapter.setNewData(datas);
    }

    /**
     * Resets the texts to their bare labels and gives both charts null data. Unlike showInfoData,
     * it uses a three-colour array with no white gaps.
     */
    private void clearInfoData() {
        tv0101.setText("");
        tv0102.setText("");
        tv0103.setText("");
        mt02.setTexts("已赛", "进球", "场均进球");
        tvWin.setText(getColorStr("主胜 ", "", 0xFFFF0505));
        tvDraw.setText(getColorStr("平局 ", "", 0xFF009900));
        tvLose.setText(getColorStr("客胜 ", "", 0xFF4185FF));
        tvHpUpper.setText(getColorStr(StringChartEncrypt.yp, "", 0xFFFF5D5D));
        tvHpDown.setText(getColorStr(StringChartEncrypt.sp, "", 0xFF6DA1FF));
        tvHpDraw.setText(getColorStr(StringChartEncrypt.zp, "", 0xFF63D087));
        tvTotalBig.setText(getColorStr(StringChartEncrypt.big_q, "", 0xFFFF5D5D));
        tvTotalSmall.setText(getColorStr(StringChartEncrypt.small_q, "", 0xFF6DA1FF));
        tvTotalDraw.setText(getColorStr(StringChartEncrypt.zp, "", 0xFF63D087));
        int[][] colorArr = {{255, 93, 93}, {109, 161, 255}, {99, 208, 135}};
        pieChart01.setArrColorRgb(colorArr);
        pieChart01.setData(null, null);
        pieChart02.setArrColorRgb(colorArr);
        pieChart02.setData(null, null);
        ivChart02Bg.setVisibility(View.INVISIBLE);
    }

    /**
     * An empty list with index -1 clears the graph. currentIndex is kept, so the next load returns
     * to the user's page.
     */
    private void clearBarData() {
        graphBar.setData2(new ArrayList<>(), -1);
    }

    private void clearTeamStat() {
        teamAnalysisAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Loading indicators are hidden after every result, but the refresh stop and the placeholders
     * wait until the view model reports all loads finished.
     */
    private void showPageStatus() {
        hidePageLoading();
        hideDialogLoading();
        if (mPresenter.isDataLoadFinished()) {
            stopRefresh();
            // The error page appears only when all three sections failed, and the empty page only
            // when all three succeeded with no data. Mixed results, such as info 1, bar -1 and
            // team 0, keep whatever sections have content.
            if (infoDataStatus == -1 && barDataStatus == -1 && bestStatus == -1) {
                showPageError("");
            } else if (infoDataStatus == 0 && barDataStatus == 0 && bestStatus == 0) {
                showPageEmpty("");
            }
        }
    }
}
