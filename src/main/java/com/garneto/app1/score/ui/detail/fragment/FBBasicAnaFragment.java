/*
 * Builds a football match's basic-analysis page from one MatchTeamInfo. The page shows league
 * standings, cup group tables, the head-to-head record, each side's recent matches, per-side
 * feature tables, injury and suspension lists taken from the lineup, and half-time/full-time
 * results. initVM hands the match to AnalysisFbVM, and initView binds each section's views and
 * adapters. bindEvent turns filter and switch taps into VM requests, and observeEvent routes each
 * LiveData result to an onSuccess or onFail handler that fills or empties one section. The shared
 * state is the filter selectors and count switches: each request reads them, and refresh and retry
 * reset them before loadData asks for everything again.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.base.utils.launcher.ActivityLauncher;
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;
import com.garneto.app1.baselib.api.data.MatchHalfFullInfoBean;
import com.garneto.app1.baselib.api.data.MatchLineup;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.baselib.api.entity.AnalysisFbHistory;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.LeagueCup;
import com.garneto.app1.baselib.api.entity.LeagueCupStat;
import com.garneto.app1.baselib.api.entity.LeaguePoint;
import com.garneto.app1.baselib.api.entity.LeaguePointGroup;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.RecentHistory;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.data.bean.FootballPlayerInfoDetail;
import com.garneto.app1.common.dialog.FootballPersonInfoDetailDialog;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.common.widget.SelectorView;
import com.garneto.app1.common.widget.TableList;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.IntegralProgress;
import com.garneto.app1.score.ui.detail.adapter.AnaFBCpaAdapter;
import com.garneto.app1.score.ui.detail.adapter.AnaFBHistoryAdapter;
import com.garneto.app1.score.ui.detail.adapter.AnaRecentAdapter;
import com.garneto.app1.score.ui.detail.adapter.FBAnaRankAdapter;
import com.garneto.app1.score.ui.detail.adapter.FBFeatureAdapter;
import com.garneto.app1.score.ui.detail.adapter.FBSadAdapter;
import com.garneto.app1.score.ui.detail.adapter.chat.AnaFBHalfFullAdapter;
import com.garneto.app1.score.ui.detail.vm.AnalysisFbVM;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.score.basketball.BasketBallPlayerDetailActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FBBasicAnaFragment extends BaseAnaSubFragment {

    /**
     * The match being analysed. Once initVM has run it is never null, because a missing argument
     * is replaced by an empty MatchTeamInfo, so initView and the click handlers can call its
     * getters directly.
     */
    private MatchTeamInfo matchTeamInfo;
    private RelativeLayout titleRank;
    /**
     * Toggle inside the standings title bar. Its selected state is passed straight to
     * analysisFbVM.getRank.
     */
    private SelectorView selectorRank;
    private TableList tableHistory;
    /**
     * Head-to-head filter read as the second flag of getHistory. selectorHistoryTeam supplies the
     * first flag, so both must be read together whenever a history request is built.
     */
    private SelectorView selectorHistoryMatch;
    private SelectorView selectorHistoryTeam;
    private IntegralProgress titleContentHistory;
    /**
     * Host recent-matches table. Its rows come from whichever of the four host recent requests the
     * current selector pair chooses.
     */
    private TableList tableRecentHost;
    private SelectorView selectorHostTeamMatch;
    private SelectorView selectorHostTeamTeam;
    private IntegralProgress titleContentHostRecent;
    private TableList tableRecentGuest;
    private SelectorView selectorGuestTeamMatch;
    private SelectorView selectorGuestTeamTeam;
    private IntegralProgress titleContentGuestRecent;
    /**
     * Adapters for the host and guest lists under the 伤停信息 title. onSuccessMatchLineup replaces
     * them on every lineup result, so row clicks must read from the current adapter.
     */
    private FBSadAdapter adapterHostSad;
    private FBSadAdapter adapterGustSad;
    private FBAnaRankAdapter adapterRank;
    private AnaFBHistoryAdapter adapterHistory;
    private AnaRecentAdapter adapterRecentHost;
    private AnaRecentAdapter adapterRecentGuest;
    private FBFeatureAdapter adapterHostFeature;
    private FBFeatureAdapter adapterGustFeature;
    /**
     * Two-item count switches. Index 0 maps to the request count "6" and any other index maps to
     * "10", matching their "6场" and "10场" labels.
     */
    private Selector switchHistory;
    private Selector switchRecentHost;
    private Selector switchRecentGuest;
    private RecyclerView rv_match_half_full;
    /**
     * Created lazily by the first half-full result and reused after that, so rv_match_half_full
     * has no adapter until data arrives.
     */
    private AnaFBHalfFullAdapter anaFBHalfFullAdapter;
    private SelectorView selectorSameMatch_half_full;
    private SelectorView selectorSameGust_half_full;
    /**
     * Half-full count switch. Index 0 maps to "10" and any other index to "20", unlike the 6/10
     * switches above.
     */
    private Selector switch_half_full;
    /**
     * Adapter for the cup group list. It is created empty in initView and filled by the
     * leagueCupLiveDataWrap observer with a flat, typed row list.
     */
    AnaFBCpaAdapter anaFBCpaAdapter;
    RecyclerView cupMatch;

    /**
     * The only shown way to supply the match. It stores it under the "data" key that initVM reads
     * back, so a fragment built without these arguments would fail in getArguments().get.
     */
    public static FBBasicAnaFragment newInstance(MatchTeamInfo matchTeamInfo) {
        FBBasicAnaFragment basicAnaFragment = new FBBasicAnaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", matchTeamInfo);
        basicAnaFragment.setArguments(bundle);
        return basicAnaFragment;
    }

    private AnalysisFbVM analysisFbVM;

    @Override
    public void initVM() {
        // Reads the serialized MatchTeamInfo back from the "data" key set by newInstance. A
        // missing value becomes a blank object so later getter calls do not hit null.
        this.matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        if (this.matchTeamInfo == null) {
            this.matchTeamInfo = new MatchTeamInfo();
        }
        this.analysisFbVM = getViewModel(AnalysisFbVM.class);
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
        // Shares the match with the view model. Every later VM request in this class relies on
        // this having run first.
        analysisFbVM.setInfo(matchTeamInfo);
    }

    @Override
    protected void initData() {
        // Only the first load and the retry path show the full-page loader. Pull-to-refresh calls
        // loadData directly and relies on the refresh header instead.
        showPageLoading();
        loadData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.k_to;
    }

    @Override
    protected void initView() {
        super.initView();
        // The data-detail entry point inherited from the base fragment is shown on this page. Its
        // click handler in bindEvent opens the league library for this match's league and season.
        ivDataDetail.setVisibility(View.VISIBLE);
         TableList table_rank =  findView(R.id.table_rank);
         titleRank =  findView(R.id.title_rank);
         cupMatch =  findView(R.id.rv_cpa_match);
         // Builds the cup adapter empty but with both team names, so the cup rows can be matched
         // against the host and guest.
         anaFBCpaAdapter=new AnaFBCpaAdapter(new ArrayList<>(),matchTeamInfo.getHostTeamName(),matchTeamInfo.getGuestTeamName());
         cupMatch.setAdapter(anaFBCpaAdapter);
        // The rank toggle lives inside the rank title view, so it is looked up from titleRank
        // rather than the fragment root.
        selectorRank = titleRank.findViewById(R.id.selector_same_team);
        adapterRank = new FBAnaRankAdapter();
        table_rank.setAdapter(adapterRank);

        tableHistory =  findView(R.id.table_history);
        TextView tvTitleName = findView(R.id.title_history).findViewById(R.id.tv_title_name);
         titleContentHistory =  findViewById(R.id.tv_history_hint);
        tvTitleName.setText(AppUtils.getString2(R.string.t_4));

        if (matchTeamInfo != null) {
            TextView textView1 = findView(R.id.title_history).findViewById(R.id.tv_team_name);
            // The head-to-head title shows the host logo but clears the team-name label to an
            // empty string.
            textView1.setText("");
            // 获取图片
            ImageView ivTeam = findView(R.id.title_history).findViewById(R.id.iv_team_logo);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getHostTeamLogo(), ivTeam);
        }

        switchHistory = findView(R.id.title_history)
                .findViewById(R.id.view_switch);
        selectorHistoryMatch = findView(R.id.title_history)
                .findViewById(R.id.radio_history_same_match);
        selectorHistoryTeam = findView(R.id.title_history)
                .findViewById(R.id.radio_history_same_team);
        // History rows are judged from the host's point of view, so the adapter is built with the
        // host team id.
        adapterHistory = new AnaFBHistoryAdapter(matchTeamInfo.getHostTeamId());
        tableHistory.setAdapter(adapterHistory);
        // Fills the switch with two items from the same item layout and preselects index 0. By the
        // mapping used in every request, that means 6 matches.
        switchHistory.createImageText(R.layout.k_60, "6场", "10场");
        switchHistory.setSelectItem(0);

        tvTitleName = findView(R.id.title_recent_host).findViewById(R.id.tv_title_name);
        tvTitleName.setText(AppUtils.getString2(R.string.t_6));
        if(matchTeamInfo != null) {
            ImageView ivTeam = findView(R.id.title_recent_host).findViewById(R.id.iv_team_logo);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getHostTeamLogo(), ivTeam);
            TextView textView1 = findView(R.id.title_recent_host).findViewById(R.id.tv_team_name);
            textView1.setText("");
        }

        selectorHostTeamMatch = findView(R.id.title_recent_host)
                .findViewById(R.id.radio_history_same_match);
        selectorHostTeamTeam = findView(R.id.title_recent_host)
                .findViewById(R.id.radio_history_same_team);
        switchRecentHost = findView(R.id.title_recent_host)
                .findViewById(R.id.view_switch);
        titleContentHostRecent =  findViewById(R.id.tv_host_team_hint);
        tableRecentHost =  findView(R.id.table_recent_host);
        // Each recent table's adapter gets its own side's team id: the host id here and the guest
        // id for the guest table below.
        adapterRecentHost = new AnaRecentAdapter(matchTeamInfo.getHostTeamId());
        tableRecentHost.setAdapter(adapterRecentHost);
        switchRecentHost.createImageText(R.layout.k_60, "6场", "10场");
        switchRecentHost.setSelectItem(0);

        tvTitleName = findView(R.id.title_recent_guest).findViewById(R.id.tv_title_name);
        tvTitleName.setText(AppUtils.getString2(R.string.t_3));
        if(matchTeamInfo != null) {
            ImageView ivTeam = findView(R.id.title_recent_guest).findViewById(R.id.iv_team_logo);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getGuestTeamLogo(), ivTeam);
            TextView textView1 = findView(R.id.title_recent_guest).findViewById(R.id.tv_team_name);
            textView1.setText("");
        }

        selectorGuestTeamMatch = findView(R.id.title_recent_guest)
                .findViewById(R.id.radio_history_same_match);
        selectorGuestTeamTeam = findView(R.id.title_recent_guest)
                .findViewById(R.id.radio_history_same_team);
        switchRecentGuest = findView(R.id.title_recent_guest)
                .findViewById(R.id.view_switch);
        titleContentGuestRecent =  findViewById(R.id.tv_guest_team_hint);
        tableRecentGuest =  findView(R.id.table_recent_guest);
        adapterRecentGuest = new AnaRecentAdapter(matchTeamInfo.getGuestTeamId());
        tableRecentGuest.setAdapter(adapterRecentGuest);
        switchRecentGuest.createImageText(R.layout.k_60, "6场", "10场");
        switchRecentGuest.setSelectItem(0);

        // Feature tables have titles only, with no logo or filters. Each adapter again gets its
        // own side's team id.
        TextView textView = findView(R.id.title_feature_host).findViewById(R.id.tv_title_name);
        textView.setText(AppUtils.getString2(R.string.t_s));
        TableList table_host_feature =  findView(R.id.table_host_feature);
        adapterHostFeature = new FBFeatureAdapter(matchTeamInfo.getHostTeamId());
        table_host_feature.setAdapter(adapterHostFeature);
        textView = findView(R.id.title_feature_guest).findViewById(R.id.tv_title_name);
        textView.setText(AppUtils.getString2(R.string.t_b));
        TableList table_gust_feature =  findView(R.id.table_gust_feature);
        adapterGustFeature = new FBFeatureAdapter(matchTeamInfo.getGuestTeamId());
        table_gust_feature.setAdapter(adapterGustFeature);
        textView = findView(R.id.title_shangqing).findViewById(R.id.tv_title_name);
        // The injury and suspension section title is a literal string rather than a string
        // resource like the other titles.
        textView.setText("伤停信息");
        // Fills the two team headers above the analysis blocks with each side's logo and name.
        if (matchTeamInfo != null) {
            ImageView groupLogo1 = findView(R.id.title_ana_team1).findViewById(R.id.groupLogo);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getHostTeamLogo(), groupLogo1);
            TextView tv1 = findView(R.id.title_ana_team1).findViewById(R.id.groupName);
            tv1.setText(matchTeamInfo.getHostTeamName());
            ImageView groupLogo2 = findView(R.id.title_ana_team2).findViewById(R.id.groupLogo);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getGuestTeamLogo(), groupLogo2);
            TextView tv2 = findView(R.id.title_ana_team2).findViewById(R.id.groupName);
            tv2.setText(matchTeamInfo.getGuestTeamName());
        }

        rv_match_half_full = findView(R.id.layout_half_full).findViewById(R.id.rv_match_half_full);
        // Half-full cards scroll sideways, so the list uses a horizontal LinearLayoutManager.
        rv_match_half_full.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        selectorSameMatch_half_full = findView(R.id.layout_half_full).findViewById(R.id.radio_history_same_match);
        selectorSameGust_half_full = findView(R.id.layout_half_full).findViewById(R.id.radio_history_same_team);
        switch_half_full = findView(R.id.layout_half_full).findViewById(R.id.view_switch);
        // The half-full header repeats both teams' logos and names, using separate groupLogo2 and
        // groupName2 views for the guest.
        if (matchTeamInfo != null) {
            ImageView groupLogo1 = findView(R.id.layout_half_full).findViewById(R.id.groupLogo);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getHostTeamLogo(), groupLogo1);
            TextView tv1 = findView(R.id.layout_half_full).findViewById(R.id.groupName);
            tv1.setText(matchTeamInfo.getHostTeamName());
            ImageView groupLogo2 = findView(R.id.layout_half_full).findViewById(R.id.groupLogo2);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getGuestTeamLogo(), groupLogo2);
            TextView tv2 = findView(R.id.layout_half_full).findViewById(R.id.groupName2);
            tv2.setText(matchTeamInfo.getGuestTeamName());
        }


        TextView tvTitle = findView(R.id.layout_half_full).findViewById(R.id.tv_title_name);
        // Its labels differ from the other switches: index 0 is "10场" and index 1 is "20场",
        // matching the "10" or "20" counts sent in half-full requests.
        switch_half_full.createImageText(R.layout.k_60, "10场", "20场");
        switch_half_full.setSelectItem(0);
        tvTitle.setText("半全场胜负");

    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Fills a recent-matches header from a RecentHistory. If history is null, or all three rate
     * strings are "-%", the bar is reset with init(0,0,0,null). Otherwise the text is goals for,
     * goals against, then the win, handicap and over rates, each tinted and separated by "\r".
     * Example: scores 12 and 8 with rates "50%", "40%", "60%" give 进12球 失8球 50%胜 40%赢 60%大. Counts
     * "6", "3", "1" are passed as 6, 3, 1.
     */
    private void setHistoryTitle(RecentHistory history ,  IntegralProgress tvTitleContent, boolean isShowIndex){
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if(history != null && (!(history.getWRateStr().equals("-%") && history.getAsiaRateStr().equals("-%") && history.getDxRateStr().equals("-%")))) {
            spannableString.append("进").append(history.getHostScore()).append("球").append("\r")
                    .append("失").append(history.getGuestScore()).append("球").append("\r")
                    .append(TextTinter.createColoredText(history.getWRateStr(), 0xFFFF4343)).append("胜").append("\r")
                    .append(TextTinter.createColoredText(history.getAsiaRateStr(), 0xFFFF4343)).append("赢").append("\r")
                    .append(TextTinter.createColoredText(history.getDxRateStr(),0xFFFF4343)).append("大").append("\r");
            // An empty count string becomes "0" before parsing. A non-numeric string makes
            // Integer.parseInt throw NumberFormatException.
            tvTitleContent.init(Integer.parseInt(TextUtils.isEmpty(history.getWinNum()) ? "0" : history.getWinNum()),
                    Integer.parseInt(TextUtils.isEmpty(history.getDrawNum()) ? "0" : history.getDrawNum()),
                    Integer.parseInt(TextUtils.isEmpty(history.getLoseNum()) ? "0" : history.getLoseNum()), spannableString);
        }else{
            tvTitleContent.init(0,0,0,null);
        }
    }

    @Override
    protected void bindEvent() {
        tableHistory.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {

                // Checks the position against the adapter's current list before reading it, since
                // a tap can arrive after updateData has shrunk the rows.
                if (adapterHistory.getData().size() > position && adapterHistory.getData().get(position) != null) {

                    MatchTeamInfo data = adapterHistory.getData().get(position);
                    // A row without a match id opens nothing. Otherwise the id is converted with
                    // StringParser.toInt and the match screen is opened with the same second
                    // argument, 1, that the recent tables use.
                    if (!TextUtils.isEmpty(data.getMatchId())) {
                        RouterIntent.openMatchActivity(mContext, StringParser.toInt(data.getMatchId()), 1);
                    }
                }
            }
        });
        tableRecentHost.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                if (adapterRecentHost.getData().size() > position && adapterRecentHost.getData().get(position) != null) {

                    MatchTeamInfo data = adapterRecentHost.getData().get(position);
                    if (!TextUtils.isEmpty(data.getMatchId())) {
                        RouterIntent.openMatchActivity(mContext, StringParser.toInt(data.getMatchId()), 1);
                    }
                }

            }
        });
        tableRecentGuest.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                if (adapterRecentGuest.getData().size() > position && adapterRecentGuest.getData().get(position) != null) {

                    MatchTeamInfo data = adapterRecentGuest.getData().get(position);
                    if (!TextUtils.isEmpty(data.getMatchId())) {
                        RouterIntent.openMatchActivity(mContext, StringParser.toInt(data.getMatchId()), 1);
                    }
                }
            }
        });
        // Retry from the page-error view shows the dialog loader and repeats initData. A second
        // retry listener is installed further down in this method.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading();
                initData();
            }
        });

        // Pull-to-refresh puts every filter back to its default before reloading.
        // setSelectItemNoAction moves each switch to index 0 without going through its item-click
        // listener, so only loadData's requests are sent. The refresh header is closed by
        // onSuccessFBRank or onFailFBRank.
        smartRefreshLayout.setOnRefreshListener_2(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                selectorRank.setSelected(false);
                switchHistory.setSelectItemNoAction(0);
                selectorHistoryTeam.setSelected(false);
                selectorHistoryMatch.setSelected(false);
                switchRecentHost.setSelectItemNoAction(0);
                selectorHostTeamTeam.setSelected(false);
                selectorHostTeamMatch.setSelected(false);
                switchRecentGuest.setSelectItemNoAction(0);
                selectorGuestTeamMatch.setSelected(false);
                selectorGuestTeamTeam.setSelected(false);
                loadData();
            }
        });

        ivDataDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the league library detail with type 1 and this match's league and season,
                // then sets the detail match id kept by FootballDataManager back to 0.
                ActivityLauncher.launchMatchLibDetail(
                        getActivity(), new MatchLibDetailParams(1, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                FootballDataManager.getInstance().setDetailMatchId(0L);

            }
        });

        selectorRank.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelect) {
                // Each filter tap vibrates and shows the dialog loader before asking the view
                // model. The loader is hidden again by the matching LiveData handler.
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                analysisFbVM.getRank(isSelect);
            }
        });

        selectorHistoryMatch.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelect) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // The new state is stored on the selector before the request, so
                // selectorHistoryMatch.isSelected() is current for any later history request.
                selectorHistoryMatch.setSelected(isSelect);
                analysisFbVM.getHistory(selectorHistoryTeam.isSelected(), isSelect,
                        switchHistory.getCurrentSelected() == 0 ? "6" : "10");

            }
        });

        selectorHistoryTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelect) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                selectorHistoryTeam.setSelected(isSelect);
                // Sends the new team flag together with the stored match flag and the switch's
                // current count, so one toggle keeps the others' settings.
                analysisFbVM.getHistory(isSelect, selectorHistoryMatch.isSelected(),
                        switchHistory.getCurrentSelected() == 0 ? "6" : "10");
            }
        });

        switchHistory.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int pos) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Records the tapped index on the switch. Later requests from the selectors read
                // it back through getCurrentSelected.
                switchHistory.setLastSelected(pos);
                analysisFbVM.getHistory(selectorHistoryTeam.isSelected(), selectorHistoryMatch.isSelected(),
                        pos == 0 ? "6" : "10");
            }
        });

        switchRecentHost.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int pos) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Picks one of four host recent requests from the two filters. Same team plus same
                // league gives the combined request, same team alone and same league alone each
                // have their own, and neither gives the full list. Example: same team on, same
                // league off, second switch item gives getHostSameTeamRecent("10").
                boolean ifSameMatch = selectorHostTeamMatch.isSelected();
                boolean ifSameTeam = selectorHostTeamTeam.isSelected();
                if (ifSameTeam) {
                    if (ifSameMatch) {
                        analysisFbVM.getHostSameTeamAndSameLeagueRecents(
                                pos == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getHostSameTeamRecent(
                                pos == 0 ? "6" : "10");
                    }
                } else {
                    if (ifSameMatch) {
                        analysisFbVM.getHostSameLeagueRecent(
                                pos == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllHostRecent(
                                pos == 0 ? "6" : "10");
                    }
                }
            }
        });

        selectorHostTeamTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelect) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                boolean ifSameMatch = selectorHostTeamMatch.isSelected();
                // Uses the callback value for the team filter, because the selector's own state is
                // not set here before the request is chosen.
                boolean ifSameTeam = isSelect;
                if (ifSameTeam) {
                    if (ifSameMatch) {
                        analysisFbVM.getHostSameTeamAndSameLeagueRecents(
                                switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getHostSameTeamRecent(
                                switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (ifSameMatch) {
                        analysisFbVM.getHostSameLeagueRecent(
                                switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllHostRecent(
                                switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });

        selectorHostTeamMatch.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelect) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Same four-way choice as the switch handler, but the league flag comes from this
                // callback and the count from the switch's current item.
                boolean ifSameMatch = isSelect;
                boolean ifSameTeam = selectorHostTeamTeam.isSelected();
                if (ifSameTeam) {
                    if (ifSameMatch) {
                        analysisFbVM.getHostSameTeamAndSameLeagueRecents(
                                switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getHostSameTeamRecent(
                                switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (ifSameMatch) {
                        analysisFbVM.getHostSameLeagueRecent(
                                switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllHostRecent(
                                switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });

        switchRecentGuest.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int pos) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Guest counterpart of the host switch handler. The same two-filter table picks
                // one of the four guest recent requests for the tapped count.
                boolean ifSameMatch = selectorGuestTeamMatch.isSelected();
                boolean ifSameTeam = selectorGuestTeamTeam.isSelected();
                if (ifSameTeam) {
                    if (ifSameMatch) {
                        analysisFbVM.getGuestSameTeamAndSameLeagueRecents(
                                pos == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getGuestSameTeamRecent(
                                pos == 0 ? "6" : "10");
                    }
                } else {
                    if (ifSameMatch) {
                        analysisFbVM.getGuestSameLeagueRecent(
                                pos == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllGuestRecent(
                                pos == 0 ? "6" : "10");
                    }
                }
            }
        });

        selectorGuestTeamTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelect) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                boolean ifSameMatch = selectorGuestTeamMatch.isSelected();
                // Callback value for the guest team filter combined with the stored guest league
                // filter and the guest switch's count.
                boolean ifSameTeam = isSelect;
                if (ifSameTeam) {
                    if (ifSameMatch) {
                        analysisFbVM.getGuestSameTeamAndSameLeagueRecents(
                                switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getGuestSameTeamRecent(
                                switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (ifSameMatch) {
                        analysisFbVM.getGuestSameLeagueRecent(
                                switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllGuestRecent(
                                switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });

        selectorGuestTeamMatch.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelect) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // The guest league flag comes from the callback; the team flag and count are read
                // from the other guest controls.
                boolean ifSameMatch = isSelect;
                boolean ifSameTeam = selectorGuestTeamTeam.isSelected();
                if (ifSameTeam) {
                    if (ifSameMatch) {
                        analysisFbVM.getGuestSameTeamAndSameLeagueRecents(
                                switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getGuestSameTeamRecent(
                                switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {
                    if (ifSameMatch) {
                        analysisFbVM.getGuestSameLeagueRecent(
                                switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisFbVM.getAllGuestRecent(
                                switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                    }
                }
            }
        });
        // Retry listener with the same filter reset as pull-to-refresh, followed by initData.
        // Reloading on defaults keeps loadData's unfiltered requests in line with what the
        // controls show.
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                selectorRank.setSelected(false);
                switchHistory.setSelectItemNoAction(0);
                selectorHistoryTeam.setSelected(false);
                selectorHistoryMatch.setSelected(false);
                switchRecentHost.setSelectItemNoAction(0);
                selectorHostTeamTeam.setSelected(false);
                selectorHostTeamMatch.setSelected(false);
                switchRecentGuest.setSelectItemNoAction(0);
                selectorGuestTeamMatch.setSelected(false);
                selectorGuestTeamTeam.setSelected(false);
                initData();
            }
        });
        switch_half_full.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int i) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();

                // The index is recorded before getCurrentSelected is read just below, so the count
                // sent here follows the tapped item: index 0 sends "10", otherwise "20".
                switch_half_full.setLastSelected(i);
                analysisFbVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(),
                        selectorSameGust_half_full.isSelected(),
                        switch_half_full.getCurrentSelected() == 0 ? "10" : "20");

            }
        });


        selectorSameMatch_half_full.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelect) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();

                // Stores the league flag first, because the request below reads both half-full
                // selectors back through isSelected.
                selectorSameMatch_half_full.setSelected(isSelect);
                analysisFbVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(),
                        selectorSameGust_half_full.isSelected(),
                        switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });

        selectorSameGust_half_full.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelect) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();

                // Same store-then-read order for the second half-full flag.
                selectorSameGust_half_full.setSelected(isSelect);

                analysisFbVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(),
                        selectorSameGust_half_full.isSelected(),
                        switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });

    }

    /**
     * Sends the page's requests: standings unfiltered; head-to-head with the current filters; host
     * and guest recent as the unfiltered "all" requests with their switch counts; then the feature
     * tables. The last two requests need the match id and are skipped when it is empty.
     */
    private void loadData() {
        analysisFbVM.getRank(false);
        analysisFbVM.getHistory(selectorHistoryTeam.isSelected(), selectorHistoryMatch.isSelected()
                , switchHistory.getCurrentSelected() == 0 ? "6" : "10");

        // The recent requests ignore the team and league selectors. This matches the state the
        // refresh and retry handlers leave behind, since they clear those selectors before calling
        // here.
        analysisFbVM.getAllHostRecent(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
        analysisFbVM.getAllGuestRecent(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");

        analysisFbVM.getAllFeatures();

        if (matchTeamInfo != null && !TextUtils.isEmpty(matchTeamInfo.getMatchId())) {
            // The match id is parsed with Integer.parseInt, so a non-numeric id throws
            // NumberFormatException here.
            analysisFbVM.loadMatchLineup(Integer.parseInt(matchTeamInfo.getMatchId()));

            analysisFbVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(),
                    selectorSameGust_half_full.isSelected(),
                    switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Every call sets the placeholder background to transparent before returning it.
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Each observer maps one view-model stream to this fragment's onSuccess or onFail method
        // for that section. super.observeEvent runs first so the base fragment's observers are
        // registered too.
        analysisFbVM.analysisFbHistoryLiveData.observe(this, new LiveDataObserver<AnalysisFbHistory>() {
            @Override
            public void onFailed(int errorCode, String errorMes) {
                onFailHistory(errorCode, errorMes);
            }

            @Override
            public void onSuccess(AnalysisFbHistory analysisFbHistory) {
                onSuccessHistory(analysisFbHistory);
            }

        });


        // Lineup failures clear the loading indicators and can show the page error. The
        // head-to-head table is left as it is.
        analysisFbVM.matchLineup.observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onFailed(int errorCode, String errorMes) {
                hideDialogLoading();
                hidePageLoading();
                if (!NetWorkUtils.isNetworkAvailable())
                    showPageError(errorMes);
            }

            @Override
            public void onSuccess(MatchLineup result) {
                onSuccessMatchLineup(result);
            }

        });

        // Half-full failures empty only the half-full section. On success the loading dialog is
        // hidden before the list is applied.
        analysisFbVM.halfullInfo.observe(this, new LiveDataObserver<List<MatchHalfFullInfoBean>>() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideDialogLoading();
                hidePageLoading();
                onSuccessMatchHalfFullInfo(new ArrayList<>());
                if (!NetWorkUtils.isNetworkAvailable())
                    showPageError(errorMsg);
            }

            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> list) {
                hideDialogLoading();
                onSuccessMatchHalfFullInfo(list);
            }
        });

        // Host and guest recent results share the RecentHistory type but arrive on separate
        // streams, so each side's table and header update on their own.
        analysisFbVM.hostHistoryLiveData.observe(this, new LiveDataObserver<RecentHistory>() {
            @Override
            public void onFailed(int errorCode, String errorMes) {
                onFailHostRecent(errorCode, errorMes);
            }

            @Override
            public void onSuccess(RecentHistory recentHistory) {
                onSuccessHostRecent(recentHistory);
            }

        });

        analysisFbVM.guestHistoryLiveData.observe(this, new LiveDataObserver<RecentHistory>() {
            @Override
            public void onFailed(int errorCode, String errorMes) {
                onFailGuestRecent(errorCode, errorMes);
            }

            @Override
            public void onSuccess(RecentHistory recentHistory) {
                onSuccessGuestRecent(recentHistory);
            }

        });

        analysisFbVM.successHostFeatureLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onFailed(int errorCode, String errorMes) {
                onFailHostFeature(errorCode, errorMes);
            }

            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessHostFeature(analysisHistory);
            }

        });

        analysisFbVM.successGuestFeatureLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onFailed(int errorCode, String errorMes) {
                onFailGuestFeature(errorCode, errorMes);
            }

            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessGuestFeature(analysisHistory);
            }

        });

        // The combined feature stream only ends the loading state. The per-side feature tables are
        // filled from successHostFeatureLiveData and successGuestFeatureLiveData.
        analysisFbVM.successAllFeatureLiveData.observe(this, new LiveDataObserver<List<AnalysisHistory>>() {
            @Override
            public void onFailed(int errorCode, String errorMes) {
                onFailAllFeature(errorCode, errorMes);
            }

            @Override
            public void onSuccess(List<AnalysisHistory> analysisHistory) {
                onSuccessAllFeature(analysisHistory);
            }

        });

        analysisFbVM.successFBRankLiveData.observe(this, new LiveDataObserver<List<LeaguePoint>>() {
            @Override
            public void onFailed(int errorCode, String errorMes) {
                onFailFBRank(errorCode, errorMes);
            }

            @Override
            public void onSuccess(List<LeaguePoint> leaguePoints) {
                onSuccessFBRank(leaguePoints);
            }

        });

        // Player detail requests come through the view model's nested battle-array model. A
        // success hides the loader and opens a detail dialog for that player, and a failure only
        // hides the loader after the base handling.
        analysisFbVM.matchBattleArrayVM.footballPlayerInfoDetail.observe(
                this,
                new LiveDataObserver<FootballPlayerInfoDetail>() {
                    @Override
                    public void onFailed(int errorCode, String errorMes) {
                        super.onFailed(errorCode, errorMes);
                        hideDialogLoading();
                    }

                    @Override
                    public void onSuccess(FootballPlayerInfoDetail info) {
                        hideDialogLoading();
                        new FootballPersonInfoDetailDialog(getContext(), info).show();
                    }
                });
        analysisFbVM.leagueCupLiveDataWrap.observe(
                this, new LiveDataObserver<LeaguePointGroup>() {
                    @Override
                    public void onFailed(int errorCode, String errorMes) {
                        // A cup failure hides only the cup list and leaves the loading indicators
                        // as they are.
                        cupMatch.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(LeaguePointGroup leaguepoint) {
                        // Flattens the cup groups into one typed list for the adapter. For each
                        // group it adds a type 0 header with the tournament name plus group name
                        // and the tournament logo, a type 1 row, one type 2 row per team stat, and
                        // a type 3 closing row. Example: two groups of four teams give 2 × (1 + 1
                        // + 4 + 1) = 14 rows.
                        List<LeagueCupStat> stats = new LinkedList<>();
                        List<LeagueCup> allEpisode = leaguepoint.getCupAll();// episode 小组赛信息
                        if (null == allEpisode || allEpisode.size() == 0) {
                            cupMatch.setVisibility(View.GONE);
                            return;
                        }else {
                            cupMatch.setVisibility(View.VISIBLE);
                        }

                        for (int i = 0; i < allEpisode.size(); i++) {
                            LeagueCupStat leagueCupStat = new LeagueCupStat();
                            leagueCupStat.setItemType(0);
                            leagueCupStat.setTeamName(leaguepoint.getTournamentCnName() + allEpisode.get(i).getGroupName());
                            leagueCupStat.setTeamLogo(leaguepoint.getTournamentLogoUrl());
                            stats.add(leagueCupStat);

                            LeagueCupStat leagueCupStat1 = new LeagueCupStat();
                            leagueCupStat1.setItemType(1);
                            stats.add(leagueCupStat1);

                            for (int j = 0; j < allEpisode.get(i).getStat().size(); j++) {
                                LeagueCupStat stat = allEpisode.get(i).getStat().get(j);
                                // The server's own stat objects are retyped and added directly;
                                // only the group rows are new objects.
                                stat.setItemType(2);
                                stats.add(stat);
                            }
                            LeagueCupStat leagueCupStat2 = new LeagueCupStat();
                            leagueCupStat2.setItemType(3);
                            stats.add(leagueCupStat2);
                        }
                        anaFBCpaAdapter.setNewData(stats);
                    }
                });
    }

    /**
     * Only clears the loaders. The page error appears solely when the device has no network, and a
     * failed request on a working network leaves the page as it is.
     */
    public void onFailAllFeature(int errorcode, String errorMsg) {
        hideDialogLoading();
        hidePageLoading();
        if (!NetWorkUtils.isNetworkAvailable())
            showPageError(errorMsg);
    }

    public void onFailFBRank(int errorcode, String errorMsg) {
        // The rank result ends the pull-to-refresh animation whether it succeeds or fails, even
        // though the other sections may still be loading.
        smartRefreshLayout.finishRefresh_2();
        hideDialogLoading();
        hidePageLoading();
        // On failure the standings are emptied, unlike onSuccessFBRank, where an empty list keeps
        // the old rows and only hides the container.
        adapterRank.update(new ArrayList<>());
        if (!NetWorkUtils.isNetworkAvailable())
            showPageError(errorMsg);
    }

    public void onFailGuestFeature(int errorcode, String errorMsg) {
        hideDialogLoading();
        hidePageLoading();
        adapterGustFeature.updateData(new ArrayList<>());
        if (!NetWorkUtils.isNetworkAvailable())
            showPageError(errorMsg);
    }

    /**
     * On failure the guest header bar is hidden and the table is given an empty RecentHistory, so
     * stale rows from a previous filter are not shown.
     */
    public void onFailGuestRecent(int errorcode, String errorMsg) {
        hideDialogLoading();
        hidePageLoading();
        titleContentGuestRecent.setVisibility(View.GONE);
        adapterRecentGuest.updateData(new RecentHistory());
        if (!NetWorkUtils.isNetworkAvailable())
            showPageError(errorMsg);
    }

    /**
     * Used by history failures. It always resets the head-to-head table to an empty
     * AnalysisFbHistory.
     */
    public void onFailHistory(int errorcode, String errorMsg) {
        hideDialogLoading();
        hidePageLoading();
        adapterHistory.updateData(new AnalysisFbHistory());
        if (!NetWorkUtils.isNetworkAvailable())
            showPageError(errorMsg);
    }

    public void onFailHostFeature(int errorcode, String errorMsg) {
        hideDialogLoading();
        hidePageLoading();
        adapterHostFeature.updateData(new ArrayList<>());
        if (!NetWorkUtils.isNetworkAvailable())
            showPageError(errorMsg);
    }

    /**
     * Host counterpart of onFailGuestRecent: it hides the host header and empties the host table.
     */
    public void onFailHostRecent(int errorcode, String errorMsg) {
        hideDialogLoading();
        hidePageLoading();
        titleContentHostRecent.setVisibility(View.GONE);
        adapterRecentHost.updateData(new RecentHistory());
        if (!NetWorkUtils.isNetworkAvailable())
            showPageError(errorMsg);
    }

    /**
     * Leaves the per-side feature tables alone; they are filled only by their own streams.
     */
    public void onSuccessAllFeature(List<AnalysisHistory> analysisHistory) {
        hidePageLoading();
        hideDialogLoading();
    }

    public void onSuccessFBRank(List<LeaguePoint> leaguePoints) {
        smartRefreshLayout.finishRefresh_2();
        hideDialogLoading();
        hidePageLoading();
        // An empty standings list hides the jfpm container and skips the adapter update. A
        // non-empty list shows it again and replaces the rows.
        if (leaguePoints.size() == 0) {
            findView(R.id.jfpm).setVisibility(View.GONE);
        } else {
            findView(R.id.jfpm).setVisibility(View.VISIBLE);
            adapterRank.update(leaguePoints);
        }
    }

    public void onSuccessGuestFeature(AnalysisHistory analysisHistory) {
        hideDialogLoading();
        hidePageLoading();
        adapterGustFeature.updateData(analysisHistory);
    }

    /**
     * The header is filled before the table, and a header with all three rates "-%" is reset to
     * zeros.
     */
    public void onSuccessGuestRecent(RecentHistory recentHistory) {
        hideDialogLoading();
        hidePageLoading();
        setHistoryTitle(recentHistory, titleContentGuestRecent, false);
        adapterRecentGuest.updateData(recentHistory);
    }

    /**
     * Uses the AnalysisFbHistory overload of setHistoryTitle, which reads the host-side win, draw
     * and loss counts.
     */
    public void onSuccessHistory(AnalysisFbHistory analysisFbHistory) {
        hideDialogLoading();
        hidePageLoading();
        setHistoryTitle(analysisFbHistory, titleContentHistory, true);
        adapterHistory.updateData(analysisFbHistory);
    }

    public void onSuccessHostFeature(AnalysisHistory analysisHistory) {
        hideDialogLoading();
        hidePageLoading();
        adapterHostFeature.updateData(analysisHistory);
    }

    public void onSuccessHostRecent(RecentHistory recentHistory) {
        hideDialogLoading();
        hidePageLoading();
        // Both recent headers go through the RecentHistory overload of setHistoryTitle, which
        // reads getWinNum, getDrawNum and getLoseNum.
        setHistoryTitle(recentHistory, titleContentHostRecent, true);
        adapterRecentHost.updateData(recentHistory);
    }


    /**
     * Head-to-head version of the header builder. It keeps the same "-%" reset rule and text
     * layout as the RecentHistory overload, but its bar counts come from getHostWinNum,
     * getHostDrawNum and getHostLoseNum, with empty values read as 0.
     */
    private void setHistoryTitle(AnalysisFbHistory history ,  IntegralProgress tvTitleContent, boolean isShowIndex){
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if(history != null && (!(history.getWRateStr().equals("-%") && history.getAsiaRateStr().equals("-%") && history.getDxRateStr().equals("-%")))) {
            spannableString.append("进").append(history.getHostScore()).append("球").append("\r")
                    .append("失").append(history.getGuestScore()).append("球").append("\r")
                    .append(TextTinter.createColoredText(history.getWRateStr(), 0xFFFF4343)).append("胜").append("\r")
                    .append(TextTinter.createColoredText(history.getAsiaRateStr(), 0xFFFF4343)).append("赢").append("\r")
                    .append(TextTinter.createColoredText(history.getDxRateStr(),0xFFFF4343)).append("大").append("\r");
            tvTitleContent.init(Integer.parseInt(TextUtils.isEmpty(history.getHostWinNum()) ? "0" : history.getHostWinNum()),
                    Integer.parseInt(TextUtils.isEmpty(history.getHostDrawNum()) ? "0" : history.getHostDrawNum()),
                    Integer.parseInt(TextUtils.isEmpty(history.getHostLoseNum()) ? "0" : history.getHostLoseNum()), spannableString);
        }else{
            tvTitleContent.init(0,0,0,null);
        }
    }


    /**
     * Rebuilds both lists on every lineup result with fresh adapters. Each table is shown only if
     * its list has rows, and the whole ll_sad block is hidden when both are empty.
     */
    private void onSuccessMatchLineup(MatchLineup matchLineup) {
        TableList shangqing1 = findView(R.id.table_host_shangqing);
        adapterHostSad = new FBSadAdapter();
        shangqing1.setAdapter(adapterHostSad);
        adapterHostSad.updateData(matchLineup.getHostTeamMatchLineupList());
        if (adapterHostSad.getData().size() == 0) {
            shangqing1.setVisibility(View.GONE);
        } else {
            shangqing1.setVisibility(View.VISIBLE);
        }
        TableList shangqing2 = findView(R.id.table_gust_shangqing);
        adapterGustSad = new FBSadAdapter();
        shangqing2.setAdapter(adapterGustSad);
        adapterGustSad.updateData(matchLineup.getGuestTeamMatchLineupList());
        if (adapterGustSad.getData().size() == 0) {
            shangqing2.setVisibility(View.GONE);
        } else {
            shangqing2.setVisibility(View.VISIBLE);
        }
        if (adapterHostSad.getData().size() == 0 && adapterGustSad.getData().size() == 0) {
            findView(R.id.ll_sad).setVisibility(View.GONE);
        }

        shangqing1.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(
                    ViewGroup parent,
                    View view,
                    int position,
                    long id) {
                // Row taps open the player detail screen with the row's player id as a string and
                // false as the second argument, reading from the adapter created in this same
                // call.
                MatchLineupItemBean item = adapterHostSad.getData().get(position);
                BasketBallPlayerDetailActivity.startInstance(mContext, String.valueOf(item.getPlayerId()), false);

            }
        });

        shangqing2.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(
                    ViewGroup parent,
                    View view,
                    int position,
                    long id) {
                MatchLineupItemBean item = adapterGustSad.getData().get(position);
                BasketBallPlayerDetailActivity.startInstance(mContext, String.valueOf(item.getPlayerId()), false);

            }
        });


    }

    private void onSuccessMatchHalfFullInfo(List<MatchHalfFullInfoBean> list) {
        // A null list changes nothing. Any non-null list, including the empty one sent by the
        // failure handler, updates or creates the adapter and then decides whether the section is
        // shown.
        if (list != null) {
            if (anaFBHalfFullAdapter != null) {
                anaFBHalfFullAdapter.setNewData(list);
            } else {
                anaFBHalfFullAdapter = new AnaFBHalfFullAdapter(list, true);
                rv_match_half_full.setAdapter(anaFBHalfFullAdapter);
            }
            // The whole half-full block, header and filters included, is hidden when there are no
            // rows and shown again when a later result has some.
            if(anaFBHalfFullAdapter.getData().size() == 0) {
                findView(R.id.layout_half_full).setVisibility(View.GONE);
            } else {
                findView(R.id.layout_half_full).setVisibility(View.VISIBLE);
            }
        }
    }
}
