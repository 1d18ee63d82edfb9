/*
 * Shows a match's recent-form tab: a header with both teams, rate bars comparing them, and host
 * and away battle lists, followed by a list of recent matches. The MatchInfo in the arguments
 * decides the game type. CS matches load battles through CsDataRecentVM and use CS adapters; every
 * other type goes through DotaDataRecentVM, which also supplies the recent-match list for all
 * types. Each battle response fills the host and away list pairs and is then turned into
 * HistoryPercent rows through getPercent. Tapping a row's league toggle flips filterLeagueFlag and
 * reloads the match list, and tapping a match row opens the detail screen for the current game
 * type.
 */
package com.garneto.app1.match.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ArithUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.HistoryPercent;
import com.garneto.app1.match.model.MatchDescTeam;
import com.garneto.app1.match.model.dota.CsDataAchieve;
import com.garneto.app1.match.model.dota.CsDataBattle;
import com.garneto.app1.match.model.dota.CsDataBattleRes;
import com.garneto.app1.match.model.dota.DotaDataAchieve;
import com.garneto.app1.match.model.dota.DotaDataBattle;
import com.garneto.app1.match.model.dota.DotaDataBattleRes;
import com.garneto.app1.match.model.dota.DotaDataMatch;
import com.garneto.app1.match.ui.activity.CsDetailESportsActivity;
import com.garneto.app1.match.ui.activity.DotaDetailESportsActivity;
import com.garneto.app1.match.ui.activity.LolDetailESportsActivity;
import com.garneto.app1.match.ui.adapter.RecentPercentRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.CsDataBattleLeftRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.CsDataBattleRightRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.DotaDataBattleLeftRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.DotaDataBattleRightRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.DotaDataMatchRcvAdapter;
import com.garneto.app1.match.ui.fragment.BaseMatchESportsFragment;
import com.garneto.app1.match.vm.cs.CsDataRecentVM;
import com.garneto.app1.match.vm.dota.DotaDataRecentVM;
import com.garneto.app1.match.widget.DotaTeamHeaderLayout;
import com.garneto.app1.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * dota-近期
 */
public class DotaDataRecentESportsFragment extends BaseMatchESportsFragment {

    /**
     * Both view models are created and observed, but loadBattle asks only one of them for battle
     * data, chosen by match type.
     */
    private DotaDataRecentVM dotaDataRecentVM;
    private CsDataRecentVM csDataRecentVM;
    /**
     * When arguments exist, getIntentData replaces a missing parcel with an empty MatchInfo, so
     * later code can call its getters.
     */
    private MatchInfo matchInfo;
    /**
     * Derived from the match type code; startMatchDetailActivity switches on it to pick the detail
     * screen.
     */
    private MatchEnum matchEnum;
    /**
     * Sent with every getRecentMatch call, so the reload after a toggle uses the new value.
     */
    private int filterLeagueFlag = 0;
    /**
     * Adapter position of the row whose league toggle was last tapped. After a reload, whatever
     * row sits at this same position gets the filter state back.
     */
    private int filterPosition = 0;

    /**
     * Also owns the inflated header view, so the team header and battle tables scroll together
     * with the match list.
     */
    private DotaDataMatchRcvAdapter matchRcvAdapter;
    private RecentPercentRcvAdapter percentRcvAdapter;
    private DotaTeamHeaderLayout headerLayout;
    /**
     * Title block of the battle section; the update methods hide it when neither team has battles.
     */
    private FrameLayout recentTitleFl;

    /**
     * Created only for non-CS matches and left null otherwise, which is why updateDotaBattleData
     * null-checks each one.
     */
    private DotaDataBattleLeftRcvAdapter dotaHostLeftRcvAdapter;
    private DotaDataBattleRightRcvAdapter dotaHostRightRcvAdapter;
    private DotaDataBattleLeftRcvAdapter dotaAwayLeftRcvAdapter;
    private DotaDataBattleRightRcvAdapter dotaAwayRightRcvAdapter;

    /**
     * Created only for CS matches; for other types these stay null and updateCsBattleData skips
     * them.
     */
    private CsDataBattleLeftRcvAdapter csHostLeftRcvAdapter;
    private CsDataBattleRightRcvAdapter csHostRightRcvAdapter;
    private CsDataBattleLeftRcvAdapter csAwayLeftRcvAdapter;
    private CsDataBattleRightRcvAdapter csAwayRightRcvAdapter;

    /**
     * Stores the match under the key "matchInfo", the same key getIntentData reads back.
     */
    public static  DotaDataRecentESportsFragment newInstance(MatchInfo matchInfo) {

        DotaDataRecentESportsFragment fragment = new DotaDataRecentESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchInfo", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {

        // Without arguments, matchInfo and matchEnum stay unset.
        if (getArguments() == null) {
            return;
        }
        matchInfo = getArguments().getParcelable("matchInfo");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        matchEnum = MatchEnum.typeOfValue(matchInfo.getMatchType());
    }

    @Override
    protected void initVM() {
        dotaDataRecentVM = getViewModel(DotaDataRecentVM.class);
        csDataRecentVM = getViewModel(CsDataRecentVM.class);
    }

    @Override
    protected void initView() {
        // initRecyclerView must run first because initHeaderView adds its header to the
        // matchRcvAdapter created there.
        super.initView();
        initRecyclerView();
        initHeaderView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindVM() {
        // Success and failure both stop the refresh and page loader. A null payload returns early
        // and leaves the lists from the previous load on screen.
        dotaDataRecentVM.getRecentBattleResult.observe(this, new LiveDataObserver<DotaDataBattleRes>() {

            @Override
            public void onSuccess(DotaDataBattleRes data) {
                stopRefresh();
                hidePageLoading();
                if (data == null) {
                    return;
                }
                // The lists are filled first, then the rate rows are computed from the same
                // response.
                updateDotaBattleData(data);
                updatePercentData(getDotaPercentList(data));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }
        });
        // For a CS match this observer gets the battle data, since loadBattle only asks
        // CsDataRecentVM then.
        csDataRecentVM.getRecentBattleResult.observe(this, new LiveDataObserver<CsDataBattleRes>() {

            @Override
            public void onSuccess(CsDataBattleRes data) {
                stopRefresh();
                hidePageLoading();
                if (data == null) {
                    return;
                }
                updateCsBattleData(data);
                updatePercentData(getCsPercentList(data));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }
        });
        // Also hides the dialog loader that the league toggle shows before reloading.
        dotaDataRecentVM.getRecentMatchResult.observe(this, new LiveDataObserver<List<DotaDataMatch>>() {

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
                hideDialogLoading();
            }

            @Override
            public void onSuccess(List<DotaDataMatch> matches) {
                stopRefresh();
                hidePageLoading();
                hideDialogLoading();
                if (matches == null || matchRcvAdapter == null) {
                    return;
                }
                // Clearing then adding replaces the whole list instead of appending to it.
                matchRcvAdapter.getData().clear();
                matchRcvAdapter.addData(matches);
                // Restores the toggle state onto the row at the remembered position, because the
                // fresh items come without it.
                DotaDataMatch filterItem = matchRcvAdapter.getItem(filterPosition);
                if (filterItem != null) {
                    filterItem.setFilterLeague(filterLeagueFlag == 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The page loader is hidden by whichever observer answers first, success or failure.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        // The two requests run independently; each response is handled by its own observer.
        loadBattle();
        loadMatch();
    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchRcvAdapter = new DotaDataMatchRcvAdapter(getContext());
        recyclerView.setAdapter(matchRcvAdapter);

        // Only taps on the league toggle are handled; other child views do nothing.
        matchRcvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position < 0 || position >= matchRcvAdapter.getData().size()) {
                return;
            }
            int id = view.getId();
            if (id == R.id.ll_item_current_league) {
                filterPosition = position;
                DotaDataMatch item = matchRcvAdapter.getItem(position);
                // The row flag and the fragment flag are flipped together, the list is redrawn at
                // once, and then the matches reload with the new flag.
                item.setFilterLeague(!item.isFilterLeague());
                // toggles between 0 (all leagues) and 1 (current league only)
                filterLeagueFlag = 1 - filterLeagueFlag;
                matchRcvAdapter.notifyDataSetChanged();
                showDialogLoading();
                loadMatch();
            }
        });
        // Rows of the content item type are skipped; other rows open the detail screen for their
        // match id.
        matchRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position < 0 || position >= matchRcvAdapter.getData().size()) {
                return;
            }
            DotaDataMatch item = matchRcvAdapter.getItem(position);
            if (item != null && item.getItemType() != ListItemType.contentItemType) {
                startMatchDetailActivity(item.getMatchId());
            }
        });
    }

    private void initHeaderView() {
        // Inflated without a parent and attached as the adapter's header, so its views are looked
        // up from this inflated view.
        View view = View.inflate(getContext(), R.layout.header_dota_data_recent, null);
        matchRcvAdapter.addHeaderView(view);
        headerLayout = view.findViewById(R.id.layout_dota_team_header);

        RecyclerView battleHostLeftRv = view.findViewById(R.id.rcv_battle_host_left);
        RecyclerView battleHostRightRv = view.findViewById(R.id.rcv_battle_host_right);
        RecyclerView battleAwayLeftRv = view.findViewById(R.id.rcv_battle_away_left);
        RecyclerView battleAwayRightRv = view.findViewById(R.id.rcv_battle_away_right);

        recentTitleFl = view.findViewById(R.id.fl_recent_title);
        TextView tvTitle1 = view.findViewById(R.id.tv_dota_title_1);
        TextView tvTitle2 = view.findViewById(R.id.tv_dota_title_2);
        tvTitle1.setText("近期数据统计");
        tvTitle2.setText("近期数据详情");
        // CS uses the CS adapter set; any other type uses the Dota set, whose right adapters also
        // get the type code through setMatchType.
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            csHostLeftRcvAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            csHostLeftRcvAdapter.setShowTeam(true);
            csHostRightRcvAdapter = new CsDataBattleRightRcvAdapter();
            csAwayLeftRcvAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            csAwayLeftRcvAdapter.setShowTeam(true);
            csAwayRightRcvAdapter = new CsDataBattleRightRcvAdapter();

            battleHostLeftRv.setAdapter(csHostLeftRcvAdapter);
            battleHostRightRv.setAdapter(csHostRightRcvAdapter);
            battleAwayLeftRv.setAdapter(csAwayLeftRcvAdapter);
            battleAwayRightRv.setAdapter(csAwayRightRcvAdapter);

            // Click handling sits only on the right-hand adapters; their rows open match details
            // the same way as the main list.
            csHostRightRcvAdapter.setOnItemClickListener((adapter, view1, position) -> {
                if (position < 0 || position >= csHostRightRcvAdapter.getData().size()) {
                    return;
                }
                CsDataBattle item = csHostRightRcvAdapter.getItem(position);
                if (item != null && item.getItemType() != ListItemType.contentItemType) {
                    startMatchDetailActivity(item.getMatchId());
                }
            });
            csAwayRightRcvAdapter.setOnItemClickListener(((adapter, view1, position) -> {
                if (position < 0 || position >= csAwayRightRcvAdapter.getData().size()) {
                    return;
                }
                CsDataBattle item = csAwayRightRcvAdapter.getItem(position);
                if (item != null && item.getItemType() != ListItemType.contentItemType) {
                    startMatchDetailActivity(item.getMatchId());
                }
            }));
        } else {
            dotaHostLeftRcvAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaHostLeftRcvAdapter.setShowTeam(true);
            dotaHostRightRcvAdapter = new DotaDataBattleRightRcvAdapter();
            dotaHostRightRcvAdapter.setMatchType(matchInfo.getMatchType());
            dotaAwayLeftRcvAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaAwayLeftRcvAdapter.setShowTeam(true);
            dotaAwayRightRcvAdapter = new DotaDataBattleRightRcvAdapter();
            dotaAwayRightRcvAdapter.setMatchType(matchInfo.getMatchType());

            battleHostLeftRv.setAdapter(dotaHostLeftRcvAdapter);
            battleHostRightRv.setAdapter(dotaHostRightRcvAdapter);
            battleAwayLeftRv.setAdapter(dotaAwayLeftRcvAdapter);
            battleAwayRightRv.setAdapter(dotaAwayRightRcvAdapter);

            dotaHostRightRcvAdapter.setOnItemClickListener((adapter, view1, position) -> {
                if (position < 0 || position >= dotaHostRightRcvAdapter.getData().size()) {
                    return;
                }
                DotaDataBattle item = dotaHostRightRcvAdapter.getItem(position);
                if (item != null && item.getItemType() != ListItemType.contentItemType) {
                    startMatchDetailActivity(item.getMatchId());
                }
            });
            dotaAwayRightRcvAdapter.setOnItemClickListener(((adapter, view1, position) -> {
                if (position < 0 || position >= dotaAwayRightRcvAdapter.getData().size()) {
                    return;
                }
                DotaDataBattle item = dotaAwayRightRcvAdapter.getItem(position);
                if (item != null && item.getItemType() != ListItemType.contentItemType) {
                    startMatchDetailActivity(item.getMatchId());
                }
            }));
        }

        // The header shows host and away name and logo taken straight from the match.
        headerLayout.setPlayer(new MatchDescTeam(matchInfo.getHostName(), matchInfo.getHostLogo(),
                matchInfo.getAwayName(), matchInfo.getAwayLogo()));

        // updatePercentData later reaches this adapter through headerLayout.getPercentRcvAdapter
        // rather than through this field.
        percentRcvAdapter = new RecentPercentRcvAdapter();
        headerLayout.setPercentAdapter(percentRcvAdapter);
    }

    private void loadMatch() {

        // Reads the current filterLeagueFlag, so calling this right after the toggle sends the new
        // value.
        dotaDataRecentVM.getRecentMatch(matchInfo, filterLeagueFlag);
    }

    private void loadBattle() {

        // Type codes other than CS fall through to the Dota view model.
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            csDataRecentVM.getRecentBattle(matchInfo);
        } else {
            dotaDataRecentVM.getRecentBattle(matchInfo);
        }
    }

    private void updateDotaBattleData(DotaDataBattleRes data) {
        if (data == null) {
            return;
        }
        // A null list becomes empty so the adapters are still cleared and the emptiness check
        // below works.
        List<DotaDataBattle> hostTotals = data.getTotalHostBattleList();
        if (hostTotals == null) {
            hostTotals = new ArrayList<>();
        }
        // The same list goes to both the left and right adapter of a side.
        if (dotaHostLeftRcvAdapter != null) {
            dotaHostLeftRcvAdapter.getData().clear();
            dotaHostLeftRcvAdapter.addData(hostTotals);
        }
        if (dotaHostRightRcvAdapter != null) {
            dotaHostRightRcvAdapter.getData().clear();
            dotaHostRightRcvAdapter.addData(hostTotals);
        }

        List<DotaDataBattle> awayTotals = data.getTotalAwayBattleList();
        if (awayTotals == null) {
            awayTotals = new ArrayList<>();
        }
        if (dotaAwayLeftRcvAdapter != null) {
            dotaAwayLeftRcvAdapter.getData().clear();
            dotaAwayLeftRcvAdapter.addData(awayTotals);
        }
        if (dotaAwayRightRcvAdapter != null) {
            dotaAwayRightRcvAdapter.getData().clear();
            dotaAwayRightRcvAdapter.addData(awayTotals);
        }

        // The title is hidden only when both sides are empty; one non-empty side keeps it visible.
        if (hostTotals.isEmpty() && awayTotals.isEmpty()) {
            recentTitleFl.setVisibility(View.GONE);
        } else {
            recentTitleFl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like updateDotaBattleData, but fills the CS adapter set.
     */
    private void updateCsBattleData(CsDataBattleRes data) {

        if (data == null) {
            return;
        }
        List<CsDataBattle> hostTotals = data.getTotalHostBattleList();
        if (hostTotals == null) {
            hostTotals = new ArrayList<>();
        }
        if (csHostLeftRcvAdapter != null) {
            csHostLeftRcvAdapter.getData().clear();
            csHostLeftRcvAdapter.addData(hostTotals);
        }
        if (csHostRightRcvAdapter != null) {
            csHostRightRcvAdapter.getData().clear();
            csHostRightRcvAdapter.addData(hostTotals);
        }

        List<CsDataBattle> awayTotals = data.getTotalAwayBattleList();
        if (awayTotals == null) {
            awayTotals = new ArrayList<>();
        }
        if (csAwayLeftRcvAdapter != null) {
            csAwayLeftRcvAdapter.getData().clear();
            csAwayLeftRcvAdapter.addData(awayTotals);
        }
        if (csAwayRightRcvAdapter != null) {
            csAwayRightRcvAdapter.getData().clear();
            csAwayRightRcvAdapter.addData(awayTotals);
        }
        if (hostTotals.isEmpty() && awayTotals.isEmpty()) {
            recentTitleFl.setVisibility(View.GONE);
        } else {
            recentTitleFl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Match counts come from the per-match lists, while the numerators come from the achieve
     * totals. For example, a host winCount of "6" over 10 matches leads to ArithUtil.div("6", 10,
     * 2) inside getPercent. Rows that are empty or null lists give a count of 0, which getPercent
     * turns into "0".
     */
    private List<HistoryPercent> getDotaPercentList(DotaDataBattleRes data) {

        int hostSize = 0;
        int awaySize = 0;
        List<DotaDataBattle> single1 = data.getHostBattleList();
        DotaDataAchieve achieve1 = data.getHostTotal();
        if (single1 != null) {
            hostSize = single1.size();
        }
        // Missing totals become fresh achieve objects so their getters can still be called.
        if (achieve1 == null) {
            achieve1 = new DotaDataAchieve();
        }
        List<DotaDataBattle> single2 = data.getAwayBattleList();
        DotaDataAchieve achieve2 = data.getAwayTotal();
        if (single2 != null) {
            awaySize = single2.size();
        }
        if (achieve2 == null) {
            achieve2 = new DotaDataAchieve();
        }
        List<HistoryPercent> dataList = new ArrayList<>();
        dataList.add(getPercent(StringChartEncrypt.sl, achieve1.getWinCount(), hostSize, achieve2.getWinCount(), awaySize));
        dataList.add(getPercent("一血率", achieve1.getFirstBloodCount(), hostSize, achieve2.getFirstBloodCount(), awaySize));
        dataList.add(getPercent("一塔率", achieve1.getFirstTowerCount(), hostSize, achieve2.getFirstTowerCount(), awaySize));
        dataList.add(getPercent("五杀率", achieve1.getFiveKillsCount(), hostSize, achieve2.getFiveKillsCount(), awaySize));
        dataList.add(getPercent("十杀率", achieve1.getTenKillsCount(), hostSize, achieve2.getTenKillsCount(), awaySize));
        // The first small-dragon and first big-dragon rows are added only for LOL.
        if (matchInfo.getMatchType() == MatchEnum.LOL.code) {
            dataList.add(getPercent("首小龙率", achieve1.getSmallLongCount(), hostSize, achieve2.getSmallLongCount(), awaySize));
            dataList.add(getPercent("首大龙率", achieve1.getBigLongCount(), hostSize, achieve2.getBigLongCount(), awaySize));
        }
        HistoryPercent percent;
        // Total kills are passed with the match count, so the division in getPercent turns them
        // into a per-match mean. setShowValue marks the row to show its value.
        percent = getPercent("场均总杀", getAvgKill(single1), hostSize, getAvgKill(single2), awaySize);
        percent.setShowValue(true);
        dataList.add(percent);
        percent = getPercent("场均时长", getAvgDuration(single1), hostSize, getAvgDuration(single2), awaySize);
        // The duration row's ratio is parsed to double and cast to int, dropping any fraction, so
        // a value such as "150.5" becomes "150".
        percent.setLeft(String.valueOf((int) StringParser.parseDouble(percent.getLeft())));
        percent.setRight(String.valueOf((int) StringParser.parseDouble(percent.getRight())));
        percent.setShowValue(true);
        dataList.add(percent);
        return dataList;
    }

    /**
     * Total kills of all matches; getPercent divides it by the match count.
     */
    private String getAvgKill(List<DotaDataBattle> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return "0";
        }
        int totalKill = 0;
        for (DotaDataBattle data : dataList) {
            // A match's kills are the sum of both teams' scores, each parsed by
            // StringParser.parseInt.
            totalKill += (StringParser.parseInt(data.getHostScore()) + StringParser.parseInt(data.getAwayScore()));
        }
        return String.valueOf(totalKill);
    }

    /**
     * Total minutes played of all matches; getPercent divides it by the match count.
     */
    private String getAvgDuration(List<DotaDataBattle> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return "0";
        }
        int totalTime = 0;
        for (DotaDataBattle data : dataList) {
            totalTime += data.getTimePlayed();
        }
        // Integer division by 60 drops the remainder: totals of 9000 and 9059 both give 150.
        return String.valueOf(totalTime / 60);
    }

    /**
     * The first five rows follow the same count-over-size pattern as getDotaPercentList; the last
     * row is built by hand.
     */
    private List<HistoryPercent> getCsPercentList(CsDataBattleRes data) {

        int hostSize = 0;
        int awaySize = 0;
        List<CsDataBattle> single1 = data.getHostBattleList();
        CsDataAchieve achieve1 = data.getHostTotal();
        if (single1 != null) {
            hostSize = single1.size();
        }
        if (achieve1 == null) {
            achieve1 = new CsDataAchieve();
        }
        List<CsDataBattle> single2 = data.getAwayBattleList();
        CsDataAchieve achieve2 = data.getAwayTotal();
        if (single2 != null) {
            awaySize = single2.size();
        }
        if (achieve2 == null) {
            achieve2 = new CsDataAchieve();
        }
        List<HistoryPercent> dataList = new ArrayList<>();
        dataList.add(getPercent(StringChartEncrypt.sl, achieve1.getWinCount(), hostSize, achieve2.getWinCount(), awaySize));
        dataList.add(getPercent("R1手枪胜", achieve1.getR1Count(), hostSize, achieve2.getR1Count(), awaySize));
        dataList.add(getPercent("R16手枪胜", achieve1.getR16Count(), hostSize, achieve2.getR16Count(), awaySize));
        dataList.add(getPercent("先胜五轮", achieve1.getWin5Count(), hostSize, achieve2.getWin5Count(), awaySize));
        dataList.add(getPercent("先胜十轮", achieve1.getWin10Count(), hostSize, achieve2.getWin10Count(), awaySize));
        // This row skips getPercent because getCsRoundRate already returns a ratio, so there is no
        // second division by match count. Its bar colors match the non-DOTA branch of getPercent.
        HistoryPercent percent = new HistoryPercent();
        percent.setCenter("回合>26.5");
        String leftValue = getCsRoundRate(single1);
        String rightValue = getCsRoundRate(single2);
        percent.setLeft(leftValue);
        percent.setRight(rightValue);
        percent.setLeftPercent(getRatePercent(leftValue));
        percent.setRightPercent(getRatePercent(rightValue));
        percent.setLeftStartColor(0xFF387FD2);
        percent.setLeftEndColor(0xFF6CABFF);
        percent.setRightStartColor(0xFFFB8484);
        percent.setRightEndColor(0xFFF64D4D);
        dataList.add(percent);
        return dataList;
    }

    private String getCsRoundRate(List<CsDataBattle> dataList) {

        if (dataList == null || dataList.isEmpty()) {
            return "0";
        }
        int count = 0;
        for (CsDataBattle data : dataList) {
            // Scores are parsed as ints, so their sum is whole and ">= 26.5" means at least 27
            // rounds. A 16–11 match counts, a 16–10 match does not.
            double score1 = StringParser.parseInt(data.getHostScore());
            double score2 = StringParser.parseInt(data.getAwayScore());
            if (score1 + score2 >= 26.5) {
                count++;
            }
        }
        // The qualifying count is divided by the list size with scale 2. An empty or null list has
        // already returned "0" before any division.
        return ArithUtil.div(count, dataList.size(), 2);
    }

    private HistoryPercent getPercent(String center, String left, int leftSize, String right, int rightSize) {
        String leftValue = "0";
        String rightValue = "0";
        // A zero match count keeps the value at "0" instead of dividing by zero.
        if (leftSize != 0) {
            leftValue = ArithUtil.div(left, leftSize, 2);
        }
        if (rightSize != 0) {
            rightValue = ArithUtil.div(right, rightSize, 2);
        }
        HistoryPercent percent = new HistoryPercent();
        percent.setCenter(center);
        percent.setLeft(leftValue);
        percent.setRight(rightValue);
        percent.setLeftPercent(getRatePercent(leftValue));
        percent.setRightPercent(getRatePercent(rightValue));
        // DOTA gets a green left bar; LOL, CS and any other type get a blue one. The right bar is
        // red in every case.
        if (matchInfo.getMatchType() == MatchEnum.DOTA.code) {
            percent.setLeftStartColor(0xFF36B556);
            percent.setLeftEndColor(0xFF7DE18A);
            percent.setRightStartColor(0xFFFB8484);
            percent.setRightEndColor(0xFFF64D4D);
        } else {
            percent.setLeftStartColor(0xFF387FD2);
            percent.setLeftEndColor(0xFF6CABFF);
            percent.setRightStartColor(0xFFFB8484);
            percent.setRightEndColor(0xFFF64D4D);
        }
        return percent;
    }

    private String getRatePercent(String rate) {

        // The ratio is multiplied by 100 with scale 0 and "%" is appended for display.
        return ArithUtil.mul(rate, 100, 0) + "%";
    }

    private void startMatchDetailActivity(String matchId) {
        // Repeated fast taps are dropped so only one detail screen opens.
        if (ViewUtil.isFastClick()) {
            return;
        }

        switch (matchEnum) {
            case DOTA:
                DotaDetailESportsActivity.start(getBaseActivity(), matchId);
                break;
            case LOL:
                LolDetailESportsActivity.start(getBaseActivity(), matchId);
                break;
            case CS:
                CsDetailESportsActivity.start(getBaseActivity(), matchId);
                break;
            // Types other than DOTA, LOL and CS open nothing.
            default:
                break;
        }
    }

    private void updatePercentData(List<HistoryPercent> dataList) {
        // Does nothing if the header or its adapter is absent; otherwise it replaces every rate
        // row.
        if (headerLayout != null) {
            if (headerLayout.getPercentRcvAdapter() != null) {
                headerLayout.getPercentRcvAdapter().getData().clear();
                headerLayout.getPercentRcvAdapter().addData(dataList);
            }
        }
    }
}
