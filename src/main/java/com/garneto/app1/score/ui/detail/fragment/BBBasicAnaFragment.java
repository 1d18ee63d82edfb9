/*
 * Shows a match analysis page with a league rank table, a head-to-head history table, host and
 * guest recent-result tables, host and guest feature tables, and a horizontal list of half/full
 * results. Each section's toggles and match-count switches call a request method on the
 * BBBasicAnaVM with the current filter state. The answers come back through that view model's
 * LiveData fields, are observed in observeEvent, and are routed to an onSuccess or onFail handler.
 * Those handlers fill the section's adapter, draw its summary bar and hide the loading indicators.
 * loadData requests every section at once; it is used for the first load, for pull-to-refresh,
 * and, through initData, for the error-page retry.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.LeaguePoint;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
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
import com.garneto.app1.score.ui.detail.adapter.AnaFeatureAdapter;
import com.garneto.app1.score.ui.detail.adapter.AnaHistoryAdapter;
import com.garneto.app1.score.ui.detail.adapter.AnaRankAdapter;
import com.garneto.app1.score.ui.detail.adapter.chat.AnaBBHalfFullAdapter;
import com.garneto.app1.score.ui.detail.vm.BBBasicAnaVM;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads its MatchTeamInfo from the argument key "data", which newInstance writes. The fields
 * ivDataDetail, placeholderView, smartRefreshLayout and mContext used below are not declared here,
 * so they come from the parent class.
 */
public class BBBasicAnaFragment extends BaseAnaSubFragment {

    private TextView tvTitleFeatureHost;
    private TextView tvTitleFeatureGuest;
    /**
     * Each section pairs a SelectorView toggle, read through isSelected(), with a Selector whose
     * index 0 or 1 picks how many past matches are requested.
     */
    private SelectorView historySameTeam;
    private Selector switchHistory;
    private SelectorView hostRecentSameTeam;
    private Selector switchRecentHost;
    private SelectorView guestRecentSameTeam;
    private Selector switchRecentGuest;

    /**
     * These are the summary bars above the history and recent tables. setHistoryTitle fills and
     * shows them on success, and the fail handlers hide them.
     */
    private IntegralProgress titleContentHistory;
    private IntegralProgress titleContentHostRecent;
    private IntegralProgress titleContentGuestRecent;

    /**
     * Each TableList is backed by one of the adapters below. The history table and the two recent
     * tables also turn a row tap into opening that row's match.
     */
    private TableList tableRank;
    private TableList tableHistory;
    private TableList tableRecentHost;
    private TableList tableRecentGuest;
    private TableList tableFeatureHost;
    private TableList tableFeatureGuest;

    /**
     * The half/full section uses a horizontal RecyclerView, two SelectorView filters and a
     * Selector that switches between 10 and 20 matches.
     */
    private RecyclerView rv_match_half_full;
    private SelectorView rankSameTeam;
    private SelectorView selectorSameMatch_half_full;
    private SelectorView selectorSameGust_half_full;
    private Selector switch_half_full;

    private AnaRankAdapter adapterRank;
    private AnaHistoryAdapter adapterHistory;
    private AnaHistoryAdapter adapterRecentHost;
    private AnaHistoryAdapter adapterRecentGuest;
    private AnaFeatureAdapter adapterHostFeature;
    private AnaFeatureAdapter adapterGuestFeature;
    /**
     * This adapter stays null until the first non-null half/full result arrives, which creates it.
     * Later results are passed to it through setNewData instead.
     */
    private AnaBBHalfFullAdapter anaFBHalfFullAdapter;

    /**
     * After initVM this is never null: missing arguments data is replaced by an empty
     * MatchTeamInfo.
     */
    private MatchTeamInfo matchTeamInfo;

    private BBBasicAnaVM ibbBasicAnaVM ;

    @Override
    protected int getContentLayoutId() {
        return R.layout.k_tt;
    }

    /**
     * Resets the rank, history and recent filters to their defaults (same-team off, first count
     * item) before requesting, so a refresh always starts from the six-match, all-teams view. The
     * half/full selectors are not reset; that request reads their current state, so a refresh
     * keeps whatever count and filters the user chose there.
     */
    private void loadData() {
        rankSameTeam.setSelected(false);
        switchHistory.setSelectItemNoAction(0);
        historySameTeam.setSelected(false);
        switchRecentHost.setSelectItemNoAction(0);
        hostRecentSameTeam.setSelected(false);
        switchRecentGuest.setSelectItemNoAction(0);
        guestRecentSameTeam.setSelected(false);

        // rankSameTeam was deselected just above, so this request always passes false.
        ibbBasicAnaVM.getRank(rankSameTeam.isSelected());

        // Counts are passed as strings. "6" matches index 0 of the switches that were reset just
        // above.
        ibbBasicAnaVM.getHistory(historySameTeam.isSelected(), switchHistory.isSelected(), "6");
        ibbBasicAnaVM.getAllHostRecents("6");
        ibbBasicAnaVM.getAllGuestRecents("6");

        ibbBasicAnaVM.getHostFeatures();
        ibbBasicAnaVM.getGuestFeatures();
        // Index 0 maps to "10" and any other index to "20", matching the "10场" and "20场" items set
        // up in initView.
        ibbBasicAnaVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
    }


    /**
     * Stores the info as a Serializable under "data", which initVM reads back. A null info is
     * allowed, because initVM substitutes an empty MatchTeamInfo.
     */
    public static BBBasicAnaFragment newInstance(MatchTeamInfo info) {
        BBBasicAnaFragment fragment = new BBBasicAnaFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", info);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * A null list is ignored completely, so the previous data and visibility stay. The first
     * non-null list creates the adapter with that list and the flag false, and attaches it to the
     * RecyclerView.
     */
    private void onSuccessMatchHalfFullInfo(List<MatchHalfFullInfoBean> list) {
        if (list != null) {
            if (anaFBHalfFullAdapter != null) {
                anaFBHalfFullAdapter.setNewData(list);
            } else {
                anaFBHalfFullAdapter = new AnaBBHalfFullAdapter(
                        list,
                        false);
                rv_match_half_full.setAdapter(anaFBHalfFullAdapter);
            }
            // This checks the adapter's data after the update, not the argument. An empty result
            // hides the whole layout_half_full block, including its selectors and switch, until a
            // later non-empty result shows it again.
            if (anaFBHalfFullAdapter.getData().size() == 0) {
                findView(R.id.layout_half_full).setVisibility(View.GONE);
            } else {
                findView(R.id.layout_half_full).setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds a multi-part text of average points scored and lost per game, then three rate
     * strings, with the parts separated by "\r". It passes that text to IntegralProgress.init
     * together with a win count and a loss count. isHistory decides which pair of counts is read.
     */
    private void setHistoryTitle(AnalysisHistory analysisHistory, IntegralProgress integralProgress, boolean isHost, boolean isHistory) {
        integralProgress.setVisibility(View.VISIBLE);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        // With no data, the texts use the placeholders "xxx" and "0%", and both counts are zero.
        if (analysisHistory == null) {
            // TextTinter tints all three rate values with the same fixed color value.
            spanBuilder.append("场均得").append("xxx").append("分\r")
                    .append("失").append("xxx").append("分\r")
                    .append(TextTinter.createColoredText("0%", -48317)).append("胜\r")
                    .append(TextTinter.createColoredText("0%", -48317)).append("赢\r")
                    .append(TextTinter.createColoredText("0%", -48317)).append("大\r");
        } else {
            spanBuilder.append("场均得").append(analysisHistory.getPointsGetPerGame()).append("分\r")
                    .append("失").append(analysisHistory.getPointsLostPerGame()).append("分\r")
                    .append(TextTinter.createColoredText(analysisHistory.getWRateStr(), -48317)).append("胜\r")
                    .append(TextTinter.createColoredText(analysisHistory.getAsiaRateStr(), -48317)).append("赢\r")
                    .append(TextTinter.createColoredText(analysisHistory.getDxRateStr(), -48317)).append("大\r");
        }
        if (analysisHistory == null) {
            integralProgress.init(0, 0, spanBuilder);
        } else if (isHistory) {
            // An empty count string falls back to "0". For example, getHostWinNum "7" and an empty
            // getHostLoseNum give init(7, 0, text). A non-empty value that is not a number makes
            // Integer.parseInt throw NumberFormatException.
            integralProgress.init(Integer.parseInt(TextUtils.isEmpty(analysisHistory.getHostWinNum()) ? "0" : analysisHistory.getHostWinNum()),
                    Integer.parseInt(TextUtils.isEmpty(analysisHistory.getHostLoseNum()) ? "0" : analysisHistory.getHostLoseNum()),
                    spanBuilder);
        } else {
            // The recent sections read getWinNum and getLoseNum instead of the host-specific
            // counts.
            integralProgress.init(Integer.parseInt(TextUtils.isEmpty(analysisHistory.getWinNum()) ? "0" : analysisHistory.getWinNum()),
                    Integer.parseInt(TextUtils.isEmpty(analysisHistory.getLoseNum()) ? "0" : analysisHistory.getLoseNum()),
                    spanBuilder);
        }
    }

    @Override
    public void initVM() {
        // getArguments() is dereferenced directly, so the fragment must have arguments, as
        // newInstance provides.
        Object o = getArguments().get("data");
        if (o == null) {
            matchTeamInfo = new MatchTeamInfo();
        } else {
            // The cast throws ClassCastException if something other than a MatchTeamInfo was
            // stored under "data".
            matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        }
        // The view model comes from the inherited getViewModel.
        ibbBasicAnaVM = getViewModel(BBBasicAnaVM.class);
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }


        // The view model receives the same non-null info that the feature adapters and the
        // data-detail click read from this fragment.
        ibbBasicAnaVM.setInfo(matchTeamInfo);
    }

    @Override
    protected void initView() {
        // The base setup runs first; ivDataDetail, used on the next line, is an inherited field.
        super.initView();
        // Shows the data-detail entry. Its click is bound in bindEvent.
        ivDataDetail.setVisibility(View.VISIBLE);
        // Each section title is an included layout whose children reuse ids such as
        // selector_same_team, switch_num and tv_title_name. Lookups must therefore go through the
        // title view first, or they could find the wrong section's widget.
        rankSameTeam = findView(R.id.title_rank).findViewById(R.id.selector_same_team);
        tableRank = findView(R.id.table_rank);
        adapterRank = new AnaRankAdapter();
        tableRank.setAdapter(adapterRank);

        tableHistory = findView(R.id.table_history);
        ((TextView) findView(R.id.title_history).findViewById(R.id.tv_title_name)).setText(AppUtils.getString2(R.string.t_4));
        titleContentHistory = findViewById(R.id.tv_history_hint);
        switchHistory = findView(R.id.title_history).findViewById(R.id.switch_num);
        historySameTeam = findView(R.id.title_history).findViewById(R.id.selector_same_team);
        // The history header shows the host logo and clears the team-name text.
        if (matchTeamInfo != null) {
            ImageView groupLogo = findView(R.id.title_history).findViewById(R.id.iv_team_logo);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getHostTeamLogo(), groupLogo);
            ((TextView) findView(R.id.title_history).findViewById(R.id.tv_team_name)).setText("");
        }
        adapterHistory = new AnaHistoryAdapter();
        tableHistory.setAdapter(adapterHistory);
        // Adds two items with layout R.layout.k_6h. Index 0 is "6场" and index 1 is "10场", and the
        // listeners map them to "6" and "10".
        switchHistory.setItemsWithLayout(R.layout.k_6h, "6场", "10场");
        switchHistory.setSelectItem(0); // 这里默认选6场

        ((TextView) findView(R.id.title_recent_host).findViewById(R.id.tv_title_name)).setText(AppUtils.getString2(R.string.t_6));
        switchRecentHost = findView(R.id.title_recent_host).findViewById(R.id.switch_num);
        hostRecentSameTeam = findView(R.id.title_recent_host).findViewById(R.id.selector_same_team);
        // Same shape as the history block, but this summary bar and table belong to the host's
        // recent results.
        titleContentHostRecent = findViewById(R.id.tv_host_team_hint);
        tableRecentHost = findView(R.id.table_recent_host);
        adapterRecentHost = new AnaHistoryAdapter();
        tableRecentHost.setAdapter(adapterRecentHost);
        switchRecentHost.setItemsWithLayout(R.layout.k_6h, "6场", "10场");
        switchRecentHost.setSelectItem(0);
        if (matchTeamInfo != null) {
            ImageView groupLogo = findView(R.id.title_recent_host).findViewById(R.id.iv_team_logo);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getHostTeamLogo(), groupLogo);
            ((TextView) findView(R.id.title_recent_host).findViewById(R.id.tv_team_name)).setText("");
        }

        ((TextView) findView(R.id.title_recent_guest).findViewById(R.id.tv_title_name)).setText(AppUtils.getString2(R.string.t_3));
        switchRecentGuest = findView(R.id.title_recent_guest).findViewById(R.id.switch_num);
        guestRecentSameTeam = findView(R.id.title_recent_guest).findViewById(R.id.selector_same_team);
        titleContentGuestRecent = findViewById(R.id.tv_guest_team_hint);
        tableRecentGuest = findView(R.id.table_recent_guest);
        adapterRecentGuest = new AnaHistoryAdapter();
        tableRecentGuest.setAdapter(adapterRecentGuest);
        switchRecentGuest.setItemsWithLayout(R.layout.k_6h, "6场", "10场");
        switchRecentGuest.setSelectItem(0);
        // The guest recent header loads the guest logo instead of the host one.
        if (matchTeamInfo != null) {
            ImageView groupLogo = findView(R.id.title_recent_guest).findViewById(R.id.iv_team_logo);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getGuestTeamLogo(), groupLogo);
            ((TextView) findView(R.id.title_recent_guest).findViewById(R.id.tv_team_name)).setText("");
        }

        tableFeatureHost = findView(R.id.table_feature_host);
        tvTitleFeatureHost = findView(R.id.title_feature_host).findViewById(R.id.tv_title_name);
        // matchTeamInfo is dereferenced here with no null check, so initVM must have run before
        // this method or a NullPointerException follows.
        adapterHostFeature = new AnaFeatureAdapter(matchTeamInfo.getHostTeamId());
        tableFeatureHost.setAdapter(adapterHostFeature);
        tvTitleFeatureHost.setText(AppUtils.getString2(R.string.t_s));

        tableFeatureGuest = findView(R.id.table_feature__guest);
        tvTitleFeatureGuest = findView(R.id.title_feature_guest).findViewById(R.id.tv_title_name);
        adapterGuestFeature = new AnaFeatureAdapter(matchTeamInfo.getGuestTeamId());
        tableFeatureGuest.setAdapter(adapterGuestFeature);
        tvTitleFeatureGuest.setText(AppUtils.getString2(R.string.t_b));

        // The half/full widgets are looked up inside layout_half_full, the same container that
        // onSuccessMatchHalfFullInfo hides or shows.
        rv_match_half_full = findView(R.id.layout_half_full).findViewById(R.id.rv_match_half_full);
        //设置布局管理器
        rv_match_half_full.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // These two SelectorViews are the same-match and same-team filters that every half/full
        // request reads.
        selectorSameMatch_half_full = findView(R.id.layout_half_full).findViewById(R.id.radio_history_same_match);
        selectorSameGust_half_full = findView(R.id.layout_half_full).findViewById(R.id.radio_history_same_team);
        switch_half_full = findView(R.id.layout_half_full).findViewById(R.id.view_switch);
        if (matchTeamInfo != null) {
            // The host is shown through groupLogo and groupName, and the guest through groupLogo2
            // and groupName2.
            ImageView groupLogo = findView(R.id.layout_half_full).findViewById(R.id.groupLogo);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getHostTeamLogo(), groupLogo);
            ((TextView) findView(R.id.layout_half_full).findViewById(R.id.groupName)).setText(matchTeamInfo.getHostTeamName());

            ImageView groupLogo2 = findView(R.id.layout_half_full).findViewById(R.id.groupLogo2);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, matchTeamInfo.getGuestTeamLogo(), groupLogo2);
            ((TextView) findView(R.id.layout_half_full).findViewById(R.id.groupName2)).setText(matchTeamInfo.getGuestTeamName());
        }

        ((TextView) findView(R.id.layout_half_full).findViewById(R.id.tv_title_name)).setText("半全场胜负");
        // This switch uses a different item layout, R.layout.k_60. Its index 0 means 10 matches
        // and index 1 means 20.
        switch_half_full.setItemsWithLayout(R.layout.k_60, "10场", "20场");
        switch_half_full.setSelectItem(0);
    }

    @Override
    protected void initData() {
        // Shows the page-level loading state, which the overridden hideDialogLoading clears when
        // the section handlers respond.
        showPageLoading();
        loadData();
    }

    @Override
    protected void observeEvent() {
        // Every LiveData is observed with this fragment as owner. Each observer only forwards to
        // the matching onSuccess or onFail handler below.
        ibbBasicAnaVM.analysisHistoryLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessHistory(analysisHistory);
            }

            @Override
            public void onFailed(int code, String msg) {
                onFailHistory(code, msg);
            }
        });
        ibbBasicAnaVM.hostRecentLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessHostRecent(analysisHistory);
            }

            @Override
            public void onFailed(int code, String msg) {
                onFailHostRecent(code, msg);

            }
        });
        ibbBasicAnaVM.guestRecentLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {

                onSuccessGuestRecent(analysisHistory);
            }

            @Override
            public void onFailed(int code, String msg) {
                onFailGuestRecent(code, msg);
            }
        });
        ibbBasicAnaVM.hostFeatureLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessHostFeature(analysisHistory);
            }

            @Override
            public void onFailed(int code, String msg) {

                onFailHostFeature(code, msg);
            }
        });

        ibbBasicAnaVM.guestFeatureLiveData.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                onSuccessGuestFeature(analysisHistory);
            }

            @Override
            public void onFailed(int code, String msg) {
                onFailGuestFeature(code, msg);
            }
        });
        ibbBasicAnaVM.successFBRankLiveData.observe(this, new LiveDataObserver<List<LeaguePoint>>() {
            @Override
            public void onSuccess(List<LeaguePoint> leaguePoints) {
                onSuccessFBRank(leaguePoints);
            }

            @Override
            public void onFailed(int code, String msg) {
                onFailFBRank(code, msg);
            }
        });
        // The half/full observer handles loading itself. A failure is turned into an empty list,
        // so the section hides instead of keeping stale rows.
        ibbBasicAnaVM.halfullInfo.observe(this, new LiveDataObserver<List<MatchHalfFullInfoBean>>() {
            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> list) {
                hideDialogLoading();
                onSuccessMatchHalfFullInfo(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                onSuccessMatchHalfFullInfo(new ArrayList<>());
                // As in the other fail handlers, the error page appears only when there is no
                // network. A failure while connected just leaves the section empty.
                if (!NetWorkUtils.isNetworkConnected()) {
                    showPageError(msg);
                }
            }
        });
    }

    @Override
    protected void bindEvent() {

        // A tap opens the match only when posInList is inside the adapter's data, the entry is not
        // null and its match id is not empty. The id is parsed with StringParser.parseNumber and
        // passed along with 2.
        tableHistory.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View convertView, int posInList, long id) {
                if (adapterHistory.getData().size() > posInList) {
                    if (adapterHistory.getData().get(posInList) != null) {
                        MatchTeamInfo matchTeamInfo = adapterHistory.getData().get(posInList);
                        if (!TextUtils.isEmpty(matchTeamInfo.getMatchId())) {
                            RouterIntent.openMatchActivity(mContext, StringParser.parseNumber(matchTeamInfo.getMatchId()), 2);
                        }

                    }
                }
            }
        });

        // Same tap handling as the history table, applied to the host's recent-results rows.
        tableRecentHost.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View convertView, int posInList, long id) {
                if (adapterRecentHost.getData().size() > posInList) {
                    if (adapterRecentHost.getData().get(posInList) != null) {
                        MatchTeamInfo matchTeamInfo = adapterRecentHost.getData().get(posInList);
                        if (!TextUtils.isEmpty(matchTeamInfo.getMatchId())) {
                            RouterIntent.openMatchActivity(mContext, StringParser.parseNumber(matchTeamInfo.getMatchId()), 2);
                        }

                    }
                }
            }
        });

        // Same tap handling again, for the guest's recent-results rows.
        tableRecentGuest.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View convertView, int posInList, long id) {
                if (adapterRecentGuest.getData().size() > posInList) {
                    if (adapterRecentGuest.getData().get(posInList) != null) {
                        MatchTeamInfo matchTeamInfo = adapterRecentGuest.getData().get(posInList);
                        if (!TextUtils.isEmpty(matchTeamInfo.getMatchId())) {
                            RouterIntent.openMatchActivity(mContext, StringParser.parseNumber(matchTeamInfo.getMatchId()), 2);
                        }

                    }
                }
            }
        });

        // Builds MatchLibDetailParams from 2 and the match's league and season ids, and launches
        // the detail screen. It then sets the BasketballDataManager detail match id to 0L.
        ivDataDetail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MatchLibDetailParams params = new MatchLibDetailParams(
                        2,
                        matchTeamInfo.getLeagueId(),
                        matchTeamInfo.getSeasonId()
                );
                ActivityLauncher.launchMatchLibDetail(getActivity(), params);
                BasketballDataManager.getInstance().setDetailMatchId(0L);

            }
        });

        // Retry goes through initData, not loadData, so the page-level loading shows again before
        // every section is requested.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBBasicAnaFragment.this.initData();
            }
        });


        // Pull-to-refresh reloads without the page loading state. finishRefresh_2 appears only in
        // the two rank handlers, so the refresh indicator ends when the rank answer arrives.
        smartRefreshLayout.setOnRefreshListener_2(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Vibrates, shows the dialog loading and asks for the rank again with the new same-team
        // state.
        rankSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                ibbBasicAnaVM.getRank(selected);
            }
        });
        historySameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Keeps the chosen count by reading the switch: index 0 gives "6", anything else
                // gives "10". The second argument is false.
                ibbBasicAnaVM.getHistory(selected, false, switchHistory.getCurrentSelected() == 0 ? "6" : "10");
            }
        });

        switchHistory.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Here the count comes from the clicked position itself, and the same-team state
                // from the toggle.
                ibbBasicAnaVM.getHistory(historySameTeam.isSelected(), false, position == 0 ? "6" : "10");
            }
        });
        switchRecentHost.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // The same-team toggle decides which of the two request methods is used. The count
                // is mapped the same way, 0 to "6" and otherwise "10".
                if (hostRecentSameTeam.isSelected()) {
                    ibbBasicAnaVM.getHostSameTeamRecents(position == 0 ? "6" : "10");
                } else {
                    ibbBasicAnaVM.getAllHostRecents(position == 0 ? "6" : "10");
                }
            }
        });
        hostRecentSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                VibratorManager.INSTANCE.vibrate();

                // The toggle's new state picks the request method, and the host switch's current
                // index keeps the count.
                if (selected) {
                    ibbBasicAnaVM.getHostSameTeamRecents(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                } else {
                    ibbBasicAnaVM.getAllHostRecents(switchRecentHost.getCurrentSelected() == 0 ? "6" : "10");
                }
            }
        });

        switchRecentGuest.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Mirrors the host switch logic for the guest side, with guestRecentSameTeam
                // choosing between the two guest request methods.
                if (guestRecentSameTeam.isSelected()) {
                    ibbBasicAnaVM.getGuestSameTeamRecents(position == 0 ? "6" : "10");
                } else {
                    ibbBasicAnaVM.getAllGuestRecents(position == 0 ? "6" : "10");
                }
            }
        });
        guestRecentSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                VibratorManager.INSTANCE.vibrate();
                // The guest toggle's new state picks the request method, and switchRecentGuest
                // keeps the count.
                if (selected) {
                    ibbBasicAnaVM.getGuestSameTeamRecents(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                } else {
                    ibbBasicAnaVM.getAllGuestRecents(switchRecentGuest.getCurrentSelected() == 0 ? "6" : "10");
                }
            }
        });


        switch_half_full.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Records the position with setLastSelected before the request. The count is then
                // taken from getCurrentSelected, not from position.
                switch_half_full.setLastSelected(position);

                ibbBasicAnaVM.getMatchHalfFullInfo(
                        selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });


        selectorSameMatch_half_full.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Writes the new state into the selector before the request reads both selectors'
                // isSelected values, so the request matches what was just chosen.
                selectorSameMatch_half_full.setSelected(selected);
                ibbBasicAnaVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });

        selectorSameGust_half_full.addSelectedListener(new SelectorView.OnSelectedListener() {

            @Override
            public void onSelected(boolean selected) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Same as the same-match filter, but for the same-team selector. Both filters and
                // the switch are read together for every half/full request.
                selectorSameGust_half_full.setSelected(selected);
                ibbBasicAnaVM.getMatchHalfFullInfo(selectorSameMatch_half_full.isSelected(), selectorSameGust_half_full.isSelected(), switch_half_full.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Sets the placeholder background to transparent each time the placeholder is requested.
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    @Override
    protected void hideDialogLoading() {
        super.hideDialogLoading();
        hidePageLoading();
    }

    /**
     * Clears the rank table with an empty list and ends the pull-to-refresh. The error page is
     * shown only when the network is down.
     */
    public void onFailFBRank(int code, String msg) {
        hideDialogLoading();
        smartRefreshLayout.finishRefresh_2();
        adapterRank.update(new ArrayList<>());
        if (!NetWorkUtils.isNetworkConnected()) {
            showPageError(msg);
        }

    }

    /**
     * Reverses the list in place, so the list delivered by the LiveData is itself reordered. For
     * example, [A, B, C] becomes [C, B, A].
     */
    public void onSuccessFBRank(List<LeaguePoint> list) {
        hideDialogLoading();
        smartRefreshLayout.finishRefresh_2();
        if (list != null && !list.isEmpty()) {
            Collections.reverse(list);
        }
        // A null or empty result hides the jfpm block. Any other result shows it again, and the
        // adapter receives the list even when it is null.
        if (list == null || list.size() == 0) {
            findViewById(R.id.jfpm).setVisibility(View.GONE);
        } else {
            findViewById(R.id.jfpm).setVisibility(View.VISIBLE);
        }
        adapterRank.update(list);
    }

    /**
     * Hides the summary bar and passes the adapter an empty AnalysisHistory, so old rows do not
     * stay after a failed filter change.
     */
    public void onFailHistory(int code, String msg) {
        hideDialogLoading();
        titleContentHistory.setVisibility(View.GONE);
        adapterHistory.updateData(new AnalysisHistory());
        if (!NetWorkUtils.isNetworkConnected()) {
            showPageError(msg);
        }
    }

    /**
     * Same clearing as onFailHistory, applied to the host recent summary bar and table.
     */
    public void onFailHostRecent(int code, String msg) {
        hideDialogLoading();
        titleContentHostRecent.setVisibility(View.GONE);
        adapterRecentHost.updateData(new AnalysisHistory());
        if (!NetWorkUtils.isNetworkConnected()) {
            showPageError(msg);
        }
    }

    /**
     * Same clearing again, for the guest recent summary bar and table.
     */
    public void onFailGuestRecent(int code, String msg) {
        hideDialogLoading();
        titleContentGuestRecent.setVisibility(View.GONE);
        adapterRecentGuest.updateData(new AnalysisHistory());
        if (!NetWorkUtils.isNetworkConnected()) {
            showPageError(msg);
        }
    }

    /**
     * Feature sections have no summary bar, so only the table is reset to an empty
     * AnalysisHistory.
     */
    public void onFailHostFeature(int code, String msg) {
        hideDialogLoading();
        adapterHostFeature.updateData(new AnalysisHistory());
        if (!NetWorkUtils.isNetworkConnected()) {
            showPageError(msg);
        }
    }


    /**
     * Resets the guest feature table. As elsewhere, the error page is shown only when there is no
     * network.
     */
    public void onFailGuestFeature(int code, String msg) {
        adapterGuestFeature.updateData(new AnalysisHistory());
        if (!NetWorkUtils.isNetworkConnected()) {
            showPageError(msg);
        }
    }


    /**
     * isHistory is true here, so the summary bar uses the host win and loss counts.
     */
    public void onSuccessHistory(AnalysisHistory analysisHistory) {
        hideDialogLoading();
        setHistoryTitle(analysisHistory, titleContentHistory, true, true);
        adapterHistory.updateData(analysisHistory);
    }

    /**
     * isHistory is false here, so the bar uses getWinNum and getLoseNum from the host's recent
     * data.
     */
    public void onSuccessHostRecent(AnalysisHistory analysisHistory) {
        hideDialogLoading();

        setHistoryTitle(analysisHistory, titleContentHostRecent, true, false);
        adapterRecentHost.updateData(analysisHistory);
    }

    /**
     * The guest bar is filled the same way as the host recent bar, from the guest's recent data.
     */
    public void onSuccessGuestRecent(AnalysisHistory analysisHistory) {
        hideDialogLoading();
        setHistoryTitle(analysisHistory, titleContentGuestRecent, false, false);
        adapterRecentGuest.updateData(analysisHistory);
    }

    /**
     * The adapter was built with the host team id in initView and takes the whole AnalysisHistory.
     */
    public void onSuccessHostFeature(AnalysisHistory analysisHistory) {
        hideDialogLoading();
        adapterHostFeature.updateData(analysisHistory);
    }

    /**
     * The adapter was built with the guest team id in initView and takes the whole
     * AnalysisHistory.
     */
    public void onSuccessGuestFeature(AnalysisHistory analysisHistory) {
        hideDialogLoading();
        adapterGuestFeature.updateData(analysisHistory);
    }

    /**
     * Nothing is handled here; all clicks in this fragment are bound as listeners in bindEvent.
     */
    @Override
    protected void processClick(View v) {

    }
}
