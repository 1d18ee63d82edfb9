/*
 * Shows the head-to-head history tab of a match page for DOTA, LOL and CS matches, choosing either
 * the CS or the Dota/LOL view model and adapters from the match type. onRefreshData sends a battle
 * request and a match-list request together. The LiveData observers set up in bindVM store the
 * battle response, fill two side-by-side battle lists in a list header, and rebuild the percent
 * rows shown by the team header. The last battle response is kept in a field, so the kill and
 * duration pickers can recount rows locally without a new request, while toggling the league
 * filter on a match row requests the match list again. initVM must run before bindVM, and
 * getIntentData must set matchInfo and matchEnum before the header is built.
 */
package com.garneto.app1.match.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.garneto.app1.match.ui.adapter.HistoryPercentRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.CsDataBattleLeftRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.CsDataBattleRightRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.DotaDataBattleLeftRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.DotaDataBattleRightRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.DotaDataMatchRcvAdapter;
import com.garneto.app1.match.ui.dialog.SinglePickDialog;
import com.garneto.app1.match.ui.fragment.BaseMatchESportsFragment;
import com.garneto.app1.match.vm.cs.CsDataHistoryVM;
import com.garneto.app1.match.vm.dota.DotaDataHistoryVM;
import com.garneto.app1.match.widget.DotaTeamHeaderLayout;
import com.garneto.app1.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class DotaDataHistoryESportsFragment extends BaseMatchESportsFragment {

    /**
     * Match passed in through the arguments; its type code picks the view model in loadBattle and
     * the colors in getPercent, and its team names and logos fill the header.
     */
    private MatchInfo matchInfo;
    /**
     * Team header inside the list's header view; updateHeaderView replaces the percent rows in its
     * adapter.
     */
    private DotaTeamHeaderLayout headerLayout;
    /**
     * Title above the battle lists; it is shown only while the latest battle list has entries.
     */
    private FrameLayout recentTitleFl;
    /**
     * initHeaderView creates only one pair of battle adapters, chosen by matchEnum; the other pair
     * stays null, which the update methods check before use.
     */
    private DotaDataBattleLeftRcvAdapter dotaHostLeftRcvAdapter; // dota左侧 交手
    private DotaDataBattleRightRcvAdapter dotaHostRightRcvAdapter; // dota右侧 交手
    private DotaDataMatchRcvAdapter matchRcvAdapter; // dota交手
    private CsDataBattleLeftRcvAdapter csHostLeftRcvAdapter; // cs左侧 交手
    private CsDataBattleRightRcvAdapter csHostRightRcvAdapter; // cs右侧 交手
    private MatchEnum matchEnum; // 赛事类型
    private DotaDataHistoryVM dotaDataHistoryVM;
    private CsDataHistoryVM csDataHistoryVM;

    // 是否筛选联赛 , 0不筛选 1筛选
    private int filterLeagueFlag = 0;
    /**
     * Index in the match list of the row whose league filter was last toggled; after each reload
     * that row gets the flag set again.
     */
    private int filterPosition = 0;
    /**
     * Kill line compared against the summed host and away scores; initData resets it per game
     * type, and picker values always end in .5.
     */
    private float selectKillCount = 25.5f; // 选择的总击杀
    /**
     * Multiplied by 60 before it is compared with a battle's time played, so 38 becomes 2280.
     */
    private int selectMatchTime = 33; // 选择的游戏时长 单位分钟
    /**
     * Last Dota/LOL battle response, kept so picker confirmations can rebuild the percent rows
     * without another request; null until the first non-null success.
     */
    private DotaDataBattleRes dotaDataBattleRes; // 交手
    private CsDataBattleRes csDataBattleRes;

    /**
     * Builds the fragment with the match stored as a parcelable under the "MATCH_INFO" argument
     * key.
     */
    public static DotaDataHistoryESportsFragment newInstance(MatchInfo matchInfo) {
        DotaDataHistoryESportsFragment fragment = new DotaDataHistoryESportsFragment();
        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindVM() {
        // Dota/LOL battle result: calls stopRefresh, caches the response, refills both battle
        // lists, then recomputes the percent rows from the same response. A null body stops after
        // stopRefresh and keeps the previous data.
        dotaDataHistoryVM.getHistoryBattleResult.observe(this, new LiveDataObserver<DotaDataBattleRes>() {
            @Override
            public void onSuccess(DotaDataBattleRes entity) {
                stopRefresh();
                if (entity == null) return;
                dotaDataBattleRes = entity;
                updateDotaBattleData(entity);
                updateHeaderView(getDotaPercentList(entity));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }
        });
        // Same flow for CS, using the CS cache, the CS list update and the CS percent builder.
        csDataHistoryVM.getHistoryBattleResult.observe(this, new LiveDataObserver<CsDataBattleRes>() {
            @Override
            public void onSuccess(CsDataBattleRes entity) {
                stopRefresh();
                if (entity == null) return;
                csDataBattleRes = entity;
                updateCsBattleData(entity);
                updateHeaderView(getCsPercentList(entity));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }
        });
        // Match-list result: the dialog loader shown by a league toggle is hidden first. A null or
        // empty list, or an adapter not yet created, shows the empty page instead of the list.
        dotaDataHistoryVM.getHistoryMatchResult.observe(this, new LiveDataObserver<List<DotaDataMatch>>() {
            @Override
            public void onSuccess(List<DotaDataMatch> entity) {
                stopRefresh();
                hideDialogLoading();
                if (entity == null || entity.isEmpty() || matchRcvAdapter == null) {
                    showPageEmpty();
                    return;
                }
                hidePageLoading();
                // Replaces the adapter's rows rather than appending to them, so a repeated refresh
                // does not duplicate entries.
                matchRcvAdapter.getData().clear();
                matchRcvAdapter.addData(entity);
                // Sets the league-filter state again on the row that was toggled, because the rows
                // have just been replaced.
                matchRcvAdapter.getItem(filterPosition).setFilterLeague(filterLeagueFlag == 1);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
                hideDialogLoading();
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        matchInfo = getMatchInfo();
        // Converts the numeric match type into the enum used by initData, initHeaderView, the
        // pickers and the detail switch.
        matchEnum = MatchEnum.typeOfValue(matchInfo.getMatchType());
    }

    @Override
    protected void initData() {
        // Default lines per game: LOL gets 25.5 kills and 33 minutes, DOTA gets 47.5 and 38. Any
        // other type keeps the field defaults, which the pickers never change because they offer
        // no values there.
        if (matchEnum == MatchEnum.LOL) {
            selectKillCount = 25.5f;
            selectMatchTime = 33;
        } else if (matchEnum == MatchEnum.DOTA) {
            selectKillCount = 47.5f;
            selectMatchTime = 38;
        }
        // The loading page stays until the match-list result arrives or a request fails.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initVM() {
        dotaDataHistoryVM = getViewModel(DotaDataHistoryVM.class);
        csDataHistoryVM = getViewModel(CsDataHistoryVM.class);
    }

    @Override
    protected void initView() {
        // Recycler setup has to come first, because initHeaderView adds its header to
        // matchRcvAdapter.
        super.initView();
        initRecyclerView();
        initHeaderView();
    }

    @Override
    protected void onRefreshData() {
        // Both requests go out together; their results arrive separately through the observers
        // registered in bindVM.
        loadBattle();
        loadMatch();
    }

    @Override
    protected void setListener() {

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchRcvAdapter = new DotaDataMatchRcvAdapter(getContext());
        recyclerView.setAdapter(matchRcvAdapter);
        // A child click on the league area toggles both that row's filter flag and the
        // fragment-wide flag (0 becomes 1, 1 becomes 0), redraws, then requests the match list
        // with the new flag under a dialog loader.
        matchRcvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position < 0 || position >= matchRcvAdapter.getData().size()) return;
            if (view.getId() == R.id.ll_item_current_league) {
                filterPosition = position;
                DotaDataMatch match = matchRcvAdapter.getItem(position);
                match.setFilterLeague(!match.isFilterLeague());
                filterLeagueFlag = 1 - filterLeagueFlag;
                matchRcvAdapter.notifyDataSetChanged();
                showDialogLoading();
                loadMatch();
            }
        });
        // A row click opens the match detail only for rows whose type differs from
        // ListItemType.contentItemType; rows of that type are ignored.
        matchRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position < 0 || position >= matchRcvAdapter.getData().size()) return;
            DotaDataMatch match = matchRcvAdapter.getItem(position);
            if (match == null || match.getItemType() == ListItemType.contentItemType) return;

            startMatchDetailActivity(match.getMatchId());
        });
    }

    private void initHeaderView() {
        // The header holds the team header, the two battle lists and their titles, and scrolls as
        // part of the match list.
        View headerView = View.inflate(getContext(), R.layout.header_dota_data_history, null);
        matchRcvAdapter.addHeaderView(headerView);
        headerLayout = headerView.findViewById(R.id.layout_dota_team_header);

        RecyclerView hostLeftRcv = headerView.findViewById(R.id.rcv_battle_host_left);
        RecyclerView hostRightRcv = headerView.findViewById(R.id.rcv_battle_host_right);
        recentTitleFl = headerView.findViewById(R.id.fl_recent_title);
        LinearLayout llAwayBattle = headerView.findViewById(R.id.ll_away_battle);
        // The away battle block is always hidden in this tab.
        llAwayBattle.setVisibility(View.GONE);

        TextView tvDotaTitle1 = headerView.findViewById(R.id.tv_dota_title_1);
        TextView tvDotaTitle2 = headerView.findViewById(R.id.tv_dota_title_2);
        tvDotaTitle1.setText("历史交手数据");
        tvDotaTitle2.setText("历史交手详情");

        // CS uses its own adapters. Every other type, including LOL, uses the Dota adapters, and
        // only the right-hand one is given the match type.
        if (matchEnum == MatchEnum.CS) {
            // cs
            csHostLeftRcvAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            csHostLeftRcvAdapter.setShowTeam(false);
            csHostRightRcvAdapter = new CsDataBattleRightRcvAdapter();
            hostLeftRcv.setAdapter(csHostLeftRcvAdapter);
            hostRightRcv.setAdapter(csHostRightRcvAdapter);
            // Right-hand battle rows open the detail page under the same item-type rule as the
            // match-list rows.
            csHostRightRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (position < 0 || position >= csHostRightRcvAdapter.getData().size()) return;
                CsDataBattle battle = csHostRightRcvAdapter.getItem(position);
                if (battle == null || battle.getItemType() == ListItemType.contentItemType) return;

                startMatchDetailActivity(battle.getMatchId());
            });
        } else {
            // dota lol
            dotaHostLeftRcvAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaHostLeftRcvAdapter.setShowTeam(false);
            dotaHostRightRcvAdapter = new DotaDataBattleRightRcvAdapter();
            dotaHostRightRcvAdapter.setMatchType(matchInfo.getMatchType());
            hostLeftRcv.setAdapter(dotaHostLeftRcvAdapter);
            hostRightRcv.setAdapter(dotaHostRightRcvAdapter);
            dotaHostRightRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (position < 0 || position >= dotaHostRightRcvAdapter.getData().size()) return;
                DotaDataBattle battle = dotaHostRightRcvAdapter.getItem(position);
                if (battle == null || battle.getItemType() == ListItemType.contentItemType) return;

                startMatchDetailActivity(battle.getMatchId());
            });
        }

        // The header shows the host on one side and the away team on the other, taken from the
        // match's names and logos.
        headerLayout.setPlayer(new MatchDescTeam(matchInfo.getHostName(), matchInfo.getHostLogo(), matchInfo.getAwayName(), matchInfo.getAwayLogo()));
        HistoryPercentRcvAdapter percentRcvAdapter = new HistoryPercentRcvAdapter();
        headerLayout.setPercentAdapter(percentRcvAdapter);
        // Only the last two percent rows are selectable. getDotaPercentList appends the kill row
        // and then the duration row, so the last position opens the duration picker and the one
        // before it opens the kill picker. With seven rows, position 6 opens duration and position
        // 5 opens kills.
        percentRcvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int size = percentRcvAdapter.getData().size();
            if (position < 0 || position >= size) return;
            if (view.getId() == R.id.ll_item_center_select) {
                if (position == size - 1) {
                    showDurationPickDialog(); // 游戏时长筛选
                } else if (position == size - 2) {
                    showKillPickDialog(); // 击杀总数筛选
                }
            }
        });
    }

    // 加载交手
    private void loadBattle() {
        // Compares numeric codes rather than the enum; only CS goes to the CS view model.
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            csDataHistoryVM.getHistoryBattle(matchInfo);
        } else {
            dotaDataHistoryVM.getHistoryBattle(matchInfo);
        }
    }

    // 加载联赛赛事
    private void loadMatch() {
        // Always uses the Dota view model and passes the current league filter flag (0 or 1).
        dotaDataHistoryVM.getHistoryMatch(matchInfo, filterLeagueFlag);
    }

    // 点击筛选游戏时长
    private void showDurationPickDialog() {
        // Choices are whole minutes: LOL 29 to 39, DOTA 30 to 45. Other types get no list and
        // therefore no dialog.
        List<String> dataList = new ArrayList<>();
        if (matchEnum == MatchEnum.LOL) {
            for (int i = 29; i < 40; i++) {
                dataList.add(i + "");
            }
        } else if (matchEnum == MatchEnum.DOTA) {
            for (int i = 30; i < 46; i++) {
                dataList.add(i + "");
            }
        }
        if (dataList.isEmpty()) return;
        new SinglePickDialog()
                .setDataList(dataList)
                .setSelectNum(String.valueOf(selectMatchTime))
                .setOnConfirmClickListener(new SinglePickDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String data) {
                        // Only the header rows are rebuilt from the cached response, and no
                        // request is made. Nothing changes until a response has arrived.
                        selectMatchTime = StringParser.toInt(data);
                        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
                            if (csDataBattleRes != null) {
                                updateHeaderView(getCsPercentList(csDataBattleRes));
                            }
                        } else {
                            if (dotaDataBattleRes != null) {
                                updateHeaderView(getDotaPercentList(dotaDataBattleRes));
                            }
                        }
                    }
                }).showDialog(getChildFragmentManager());
    }

    // 点击筛选击杀总数
    private void showKillPickDialog() {
        // Each choice is an integer plus ".5": LOL 20.5 to 30.5, DOTA 40.5 to 54.5.
        List<String> dataList = new ArrayList<>();
        if (matchEnum == MatchEnum.LOL) {
            for (int i = 20; i < 31; i++) {
                dataList.add(i + ".5");
            }
        } else if (matchEnum == MatchEnum.DOTA) {
            for (int i = 40; i < 55; i++) {
                dataList.add(i + ".5");
            }
        }
        if (dataList.isEmpty()) return;
        new SinglePickDialog()
                .setDataList(dataList)
                .setSelectNum(String.valueOf(selectKillCount))
                .setOnConfirmClickListener(new SinglePickDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String data) {
                        // Parsed back to a float. Kill totals are integers, so a .5 line never
                        // ties: with 47.5, a total of 48 counts and 47 does not.
                        selectKillCount = StringParser.toFloat(data);
                        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
                            if (csDataBattleRes != null) {
                                updateHeaderView(getCsPercentList(csDataBattleRes));
                            }
                        } else {
                            if (dotaDataBattleRes != null) {
                                updateHeaderView(getDotaPercentList(dotaDataBattleRes));
                            }
                        }
                    }
                }).showDialog(getChildFragmentManager());
    }

    // 跳转到对应赛事的详情页
    private void startMatchDetailActivity(String matchId) {
        // Rapid repeated taps are dropped before any activity starts.
        if (ViewUtil.isFastClick()) return;
        // Picks the detail screen by game type; other enum values do nothing.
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
            default:
                break;
        }
    }

    // 刷新cs交手列表
    private void updateCsBattleData(CsDataBattleRes entity) {
        // Both CS battle adapters receive the same list. A null list is treated as empty, so the
        // adapters are cleared and the title is hidden.
        if (entity == null) return;
        List<CsDataBattle> listTotal = entity.getTotalHostBattleList();
        if (listTotal == null) listTotal = new ArrayList<>();
        if (csHostLeftRcvAdapter != null) {
            csHostLeftRcvAdapter.getData().clear();
            csHostLeftRcvAdapter.addData(listTotal);
        }
        if (csHostRightRcvAdapter != null) {
            csHostRightRcvAdapter.getData().clear();
            csHostRightRcvAdapter.addData(listTotal);
        }
        if (listTotal.isEmpty()) {
            recentTitleFl.setVisibility(View.GONE);
        } else {
            recentTitleFl.setVisibility(View.VISIBLE);
        }
    }

    // 刷新dota lol交手列表
    private void updateDotaBattleData(DotaDataBattleRes entity) {
        // Same steps as the CS update, for Dota/LOL battle rows.
        if (entity == null) return;
        List<DotaDataBattle> listTotal = entity.getTotalHostBattleList();
        if (listTotal == null) listTotal = new ArrayList<>();
        if (dotaHostLeftRcvAdapter != null) {
            dotaHostLeftRcvAdapter.getData().clear();
            dotaHostLeftRcvAdapter.addData(listTotal);
        }
        if (dotaHostRightRcvAdapter != null) {
            dotaHostRightRcvAdapter.getData().clear();
            dotaHostRightRcvAdapter.addData(listTotal);
        }
        if (listTotal.isEmpty()) {
            recentTitleFl.setVisibility(View.GONE);
        } else {
            recentTitleFl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the percent rows in the team header; does nothing before the header exists.
     */
    private void updateHeaderView(List<HistoryPercent> dataList) {
        if (headerLayout != null) {
            headerLayout.getPercentRcvAdapter().getData().clear();
            headerLayout.getPercentRcvAdapter().addData(dataList);
        }
    }

    /**
     * Builds the CS percent rows: host-versus-rest rows from the team totals, then a fixed 26.5
     * round line counted over the listed battles.
     */
    private List<HistoryPercent> getCsPercentList(CsDataBattleRes entity) {
        List<HistoryPercent> dataList = new ArrayList<>();
        // 交手数据
        if (entity == null || entity.getHostBattleList() == null || entity.getHostBattleList().isEmpty())
            return dataList;

        CsDataAchieve hostAchieve = entity.getHostTotal();
        CsDataAchieve awayAchieve = entity.getAwayTotal();
        // Each row's denominator is the number of host battles, and the right side is that number
        // minus the host's count. For example, 5 battles and 3 wins give 3 against 2.
        int total = entity.getHostBattleList().size();
        // These rows are built only when both totals are present; otherwise only the round line
        // can appear.
        if (hostAchieve != null && awayAchieve != null) {
            dataList.add(getPercent(StringChartEncrypt.sl, hostAchieve.getWinCount(), ArithUtil.sub(total, hostAchieve.getWinCount())));
            dataList.add(getPercent("R1手枪胜", hostAchieve.getR1Count(), ArithUtil.sub(total, hostAchieve.getR1Count())));
            dataList.add(getPercent("R16手枪胜", hostAchieve.getR16Count(), ArithUtil.sub(total, hostAchieve.getR16Count())));
            dataList.add(getPercent("先胜五轮", hostAchieve.getWin5Count(), ArithUtil.sub(total, hostAchieve.getWin5Count())));
            dataList.add(getPercent("先胜十轮", hostAchieve.getWin10Count(), ArithUtil.sub(total, hostAchieve.getWin10Count())));
        }
        // Walks backwards so that removing an entry does not shift entries not yet checked; drops
        // rows whose two counts both parse to zero.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            HistoryPercent historyPercent = dataList.get(i);
            if (StringParser.toFloat(historyPercent.getLeft()) == 0 && StringParser.toFloat(historyPercent.getRight()) == 0)
                dataList.remove(i);
        }
        List<CsDataBattle> listTotal = entity.getTotalHostBattleList();
        if (listTotal == null || listTotal.isEmpty()) return dataList;
        // Entries of contentItemType are counted separately and left out of both sides.
        int item_count = 0;
        int kill_total = 0;
        for (CsDataBattle battle : listTotal) {
            if (battle.getItemType() == ListItemType.contentItemType) {
                item_count++;
                continue;
            }
            // The round line is fixed at 26.5 on the summed score, and scores are integers, so 27
            // and above count. A 16-11 score counts; 16-10 does not.
            if (StringParser.toInt(battle.getHostScore()) + StringParser.toInt(battle.getAwayScore()) >= 26.5) {
                kill_total++;
            }
        }
        // This row has a fixed line and a hidden arrow. A click on the last row calls
        // showDurationPickDialog, which returns at once for CS because its list is empty.
        HistoryPercent rightPlatformGoal = new HistoryPercent();
        rightPlatformGoal.setCenterSelectStr("回合");
        rightPlatformGoal.setCenterSelectNum(String.valueOf(26.5));
        rightPlatformGoal.setShowCenterSelect(true);
        rightPlatformGoal.setHideArrow(true);
        String left = String.valueOf(kill_total);
        // Under side: 8 entries with 2 of contentItemType and 4 over give 2.
        String right = String.valueOf(listTotal.size() - item_count - kill_total);
        rightPlatformGoal.setLeft(left);
        rightPlatformGoal.setRight(right);
        rightPlatformGoal.setRightPercent(getLeftRate(left, right));
        rightPlatformGoal.setLeftStartColor(0xFFFFDF76);
        rightPlatformGoal.setLeftEndColor(0xFFFFD241);
        dataList.add(rightPlatformGoal);
        return dataList;
    }

    // 获取交手百分比  dota lol
    private List<HistoryPercent> getDotaPercentList(DotaDataBattleRes entity) {
        List<HistoryPercent> dataList = new ArrayList<>();
        // 交手数据
        if (entity == null || entity.getHostBattleList() == null || entity.getHostBattleList().isEmpty())
            return dataList;

        DotaDataAchieve hostAchieve = entity.getHostTotal();
        DotaDataAchieve awayAchieve = entity.getAwayTotal();
        int total = entity.getHostBattleList().size();
        if (hostAchieve != null && awayAchieve != null) {
            dataList.add(getPercent(StringChartEncrypt.sl, hostAchieve.getWinCount(), ArithUtil.sub(total, hostAchieve.getWinCount())));
            dataList.add(getPercent("一血率", hostAchieve.getFirstBloodCount(), ArithUtil.sub(total, hostAchieve.getFirstBloodCount())));
            dataList.add(getPercent("一塔率", hostAchieve.getFirstTowerCount(), ArithUtil.sub(total, hostAchieve.getFirstTowerCount())));
            dataList.add(getPercent("五杀率", hostAchieve.getFiveKillsCount(), ArithUtil.sub(total, hostAchieve.getFiveKillsCount())));
            dataList.add(getPercent("十杀率", hostAchieve.getTenKillsCount(), ArithUtil.sub(total, hostAchieve.getTenKillsCount())));
            // The extra rows are added only for LOL, so DOTA has at most five rows before zero
            // filtering.
            if (matchInfo.getMatchType() == MatchEnum.LOL.code) {
                dataList.add(getPercent("首小龙率", hostAchieve.getSmallLongCount(), ArithUtil.sub(total, hostAchieve.getSmallLongCount())));
                dataList.add(getPercent("首大龙率", hostAchieve.getBigLongCount(), ArithUtil.sub(total, hostAchieve.getBigLongCount())));
            }
        }
        for (int i = dataList.size() - 1; i >= 0; i--) {
            HistoryPercent historyPercent = dataList.get(i);
            if (StringParser.toFloat(historyPercent.getLeft()) == 0 && StringParser.toFloat(historyPercent.getRight()) == 0)
                dataList.remove(i);
        }
        List<DotaDataBattle> listTotal = entity.getTotalHostBattleList();
        if (listTotal == null || listTotal.isEmpty()) return dataList;
        int item_count = 0;
        int kill_total = 0;
        int time_total = 0;
        for (DotaDataBattle battle : listTotal) {
            if (battle.getItemType() == ListItemType.contentItemType) {
                item_count++;
                continue;
            }
            // The sum of both teams' scores is the kill total compared with the kill line.
            int killNum = StringParser.toInt(battle.getHostScore()) + StringParser.toInt(battle.getAwayScore());
            int timePlayed = battle.getTimePlayed();
            if (killNum >= selectKillCount) {
                kill_total++;
            }
            // Minutes are converted to seconds: 33 becomes 1980, and a battle of exactly that
            // length counts on the long side.
            if (timePlayed >= selectMatchTime * 60) {
                time_total++;
            }
        }
        // The kill row is appended before the duration row, so the duration row is always last,
        // which is the order the header click listener relies on.
        HistoryPercent rightPlatformGoal = new HistoryPercent();
        rightPlatformGoal.setCenterSelectStr("总击杀");
        rightPlatformGoal.setCenterSelectNum(String.valueOf(selectKillCount));
        rightPlatformGoal.setShowCenterSelect(true);
        String left = String.valueOf(kill_total);
        String right = String.valueOf(listTotal.size() - item_count - kill_total);
        rightPlatformGoal.setLeft(left);
        rightPlatformGoal.setRight(right);
        rightPlatformGoal.setRightPercent(getLeftRate(left, right));
        rightPlatformGoal.setLeftStartColor(0xFFFFDF76);
        rightPlatformGoal.setLeftEndColor(0xFFFFD241);
        dataList.add(rightPlatformGoal);

        HistoryPercent timePlatformGoal = new HistoryPercent();
        timePlatformGoal.setCenterSelectStr("游戏时长");
        timePlatformGoal.setCenterSelectNum(String.valueOf(selectMatchTime));
        timePlatformGoal.setShowCenterSelect(true);
        String left1 = String.valueOf(time_total);
        // Under side for duration: the entries that are neither contentItemType nor at or above
        // the time line.
        String right1 = String.valueOf(listTotal.size() - item_count - time_total);
        timePlatformGoal.setLeft(left1);
        timePlatformGoal.setRight(right1);
        timePlatformGoal.setRightPercent(getLeftRate(left1, right1));
        timePlatformGoal.setLeftStartColor(0xFFFFDF76);
        timePlatformGoal.setLeftEndColor(0xFFFFD241);
        dataList.add(timePlatformGoal);
        return dataList;
    }

    /**
     * Returns a blank HistoryPercent when both counts parse to zero, so callers can strip it.
     * Otherwise it fills the label, counts, both percentages and colors, with DOTA using one left
     * color pair and every other type another.
     */
    private HistoryPercent getPercent(String center, String left, String right) {
        float leftNum = StringParser.toFloat(left);
        float rightNum = StringParser.toFloat(right);
        if (leftNum == 0 && rightNum == 0) {
            return new HistoryPercent();
        } else {
            HistoryPercent p = new HistoryPercent();
            p.setCenter(center);
            p.setLeft(left);
            p.setRight(right);
            p.setLeftPercent(getLeftRate(left, right));
            p.setRightPercent(getRightRate(left, right));
            if (matchInfo.getMatchType() == MatchEnum.DOTA.code) {
                p.setLeftStartColor(0xFF7DE18A);
                p.setLeftEndColor(0xFF36B556);
                p.setRightStartColor(0xFFF64D4D);
                p.setRightEndColor(0xFFFB8484);
            } else {
                p.setLeftStartColor(0xFF6CABFF);
                p.setLeftEndColor(0xFF387FD2);
                p.setRightStartColor(0xFFF64D4D);
                p.setRightEndColor(0xFFFB8484);
            }
            return p;
        }
    }

    /**
     * Left share of the sum: divided to two decimals, multiplied by 100 with no decimals, then "%"
     * is appended. For example, 3 and 2 give 0.6, which becomes 60%. A zero sum gives "0%" instead
     * of dividing by zero.
     */
    private String getLeftRate(String left, String right) {
        float leftFloat = StringParser.toFloat(left);
        float rightFloat = StringParser.toFloat(right);
        float total = leftFloat + rightFloat;
        if (total == 0) return "0%";
        return ArithUtil.mul(ArithUtil.div(leftFloat, total, 2), 100, 0) + "%";
    }

    /**
     * Same rule for the right side: 3 and 2 give 0.4, which becomes 40%.
     */
    private String getRightRate(String left, String right) {
        float leftFloat = StringParser.toFloat(left);
        float rightFloat = StringParser.toFloat(right);
        float total = leftFloat + rightFloat;
        if (total == 0) return "0%";
        return ArithUtil.mul(ArithUtil.div(rightFloat, total, 2), 100, 0) + "%";
    }
}
