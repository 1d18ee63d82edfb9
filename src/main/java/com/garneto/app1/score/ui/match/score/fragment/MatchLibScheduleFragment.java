/*
 * Shows a season's match schedule for one group and round at a time, for football or basketball.
 * First the round list loads through the view model; its observer picks the group and round, works
 * out their indexes and asks for that round's matches. The schedule observer takes the group and
 * round the server reports back, recomputes the indexes and label, formats match times and refills
 * the list. The previous and next arrows, the round picker dialog, pull-to-refresh, error retry
 * and a season-switch event all change the shared selection fields and then request again.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.api.data.RoundInfo;
import com.garneto.app1.baselib.api.data.RoundInfoResponse;
import com.garneto.app1.baselib.api.data.RoundItem;
import com.garneto.app1.baselib.api.data.ScheduleMatch;
import com.garneto.app1.baselib.api.data.ScheduleMatchResponse;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.dialog.RoundSelectDialog;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.ScheduleMatchRcvAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibDetailVM;
import com.garneto.app1.score.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程页面
 */
public class MatchLibScheduleFragment extends BaseRefreshIntervalFragment {

    private MatchLibDetailVM matchLibDetailVM;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView containerRcv;
    private ScheduleMatchRcvAdapter rcvAdapter;
    /**
     * Handed to the adapter when it is built; the schedule observer clears and refills this same
     * list object before notifying the adapter.
     */
    private List<ScheduleMatch> matchList = new ArrayList<>();
    /**
     * Copy of the groups from the latest round response; index lookups, the label and every
     * navigation step read from it.
     */
    private List<RoundInfo> roundInfoList = new ArrayList<>();
    private View headerView;
    private TextView lastRoundIv;
    private TextView nextRoundIv;
    private TextView roundNameTv;
    private FrameLayout roundSelectLl;
    private FrameLayout roundContainerFl;

    private ScheduleMatchResponse scheduleMatchResponse;
    private RoundInfoResponse roundInfoResponse;
    /**
     * Depth the round dialog or round response reports: 1 for a group only, 2 for a round, above 2
     * also for a bo.
     */
    private int selectLevel = 3;

    private String seasonId = "";
    /**
     * Extra filter sent with each schedule request; every navigation step and every new round list
     * reset it to empty.
     */
    private String bo = "";

    /**
     * Indexes into roundInfoList and its round and bo lists, kept in step with selectGroupId and
     * selectRoundName by initGroupRoundIndex.
     */
    private int selectGroupIndex = 0;
    private int selectRoundIndex = 0;
    private int selectBoIndex = 0;

    /**
     * 2 picks the basketball header and labels; any other value gets the football header.
     */
    private int sportType = 1;

    private String selectGroupId = "";//默认传空
    private String selectRoundName = "";//默认传空

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_lib_schedule;
    }


    /**
     * Runs before initView, which reads sportType. If the arguments lack the key, Bundle.getInt
     * gives 0, and 0 takes the football path.
     */
    @Override
    protected void getIntentData() {
        if (getActivity() instanceof MatchLibDetailActivity) {
            seasonId = ((MatchLibDetailActivity) getActivity()).getSeasonId();
        }
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }


    }

    /**
     * Does nothing until a round list has loaded. The listener turns the chosen indexes into a
     * group id, round name and bo, updates the label and requests that schedule.
     */
    private void showRoundSelectDialog() {
        if (roundInfoList == null || roundInfoList.isEmpty()) {
            return;
        }
        RoundSelectDialog dialog = new RoundSelectDialog();
        dialog.setRoundInfoList(roundInfoList)
                .setSelectRound(selectGroupIndex, selectRoundIndex, selectBoIndex)
                .setOnSelectRoundListener((groupIndex, roundIndex, boIndex) -> {
                    selectGroupIndex = groupIndex;
                    selectRoundIndex = roundIndex;
                    selectBoIndex = boIndex;
                    // The depth is read from the dialog itself, because the listener only gets
                    // indexes.
                    selectLevel = dialog.getSelectLevel();
                    selectGroupId = roundInfoList.get(groupIndex).getGroupId();
                    if (selectLevel == 1) {
                        selectRoundName = roundInfoList.get(selectGroupIndex).getGroupName();
                    }
                    // With no rounds in the group, the round name is sent empty instead of
                    // indexing an empty list.
                    if (selectLevel >= 2) {
                        if (roundInfoList.get(selectGroupIndex).getRoundList().size() > 0) {
                            selectRoundName = roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).round;
                        } else {
                            selectRoundName = "";
                        }

                    }
                    if (selectLevel > 2) {
                        // At level 3 and above boList is read from the round at selectRoundIndex.
                        // A group without rounds leaves bo empty.
                        if (roundInfoList.get(selectGroupIndex).getRoundList().size() > 0
                                && roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).boList.size() > 0) {
                            bo = roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).boList.get(selectBoIndex);
                        } else {
                            bo = "";
                        }
                    }
                    // A non-empty bo is sent as the round name as well as in the bo argument.
                    if (!TextUtils.isEmpty(bo)) {
                        selectRoundName = bo;
                    }
                    setRoundNameTvText();
                    matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);

                });
        dialog.showDialog(getChildFragmentManager());
    }


    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initVM() {
        matchLibDetailVM = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * The header is inflated but not yet attached; initRecyclerView adds it. The title texts are
     * set only after that.
     */
    @Override
    protected void initView() {
        refreshLayout = findView(R.id.srl_match_lib_refresh_layout);
        placeholderView = findView(R.id.pv_match_lib_placeholder);
        containerRcv = findView(R.id.rcv_match_lib_container);
        if (sportType == 2) {
            headerView = View.inflate(getContext(), R.layout.layout_schedule_header_basketball, null);
        } else {
            headerView = View.inflate(getContext(), R.layout.layout_schedule_header_football, null);
        }

        lastRoundIv = findView(R.id.iv_schedule_last_round);
        nextRoundIv = findView(R.id.iv_schedule_next_round);
        roundNameTv = findView(R.id.tv_schedule_round_name);
        roundSelectLl = findView(R.id.fl_schedule_round_container);//选择轮次父布局-容器
        roundContainerFl = findView(R.id.fl_schedule_round_container);


        // These views come from the header, not the fragment layout, so headerView.findViewById is
        // used.
        TextView asiaRateTitleTv = headerView.findViewById(R.id.tv_schedule_asia_rate_title);//让分  让球
        TextView bigSmallTitleTv = headerView.findViewById(R.id.tv_schedule_big_small_title);//大小盘/总分
        TextView cornersTitleTv = headerView.findViewById(R.id.tv_schedule_corners_title); // 角球 篮球不显示
        TextView leftTeamTitleTv = headerView.findViewById(R.id.tv_schedule_left_team_title);
        TextView rightTeamTitleTv = headerView.findViewById(R.id.tv_schedule_right_team_right);
        TextView scoreTitleTv = headerView.findViewById(R.id.tv_schedule_score_title);
        initRefreshView();
        enableLoadMore(false);
        initRecyclerView();

        LinearLayout.LayoutParams scoreTitleTvLp = (LinearLayout.LayoutParams) scoreTitleTv.getLayoutParams();
        //足球
        if (sportType == 1) {
            //风控价开关
            if (!SpUtil.getBoolean("riskFlag", true)) {
                asiaRateTitleTv.setText(StringChartEncrypt.rang_q);
                bigSmallTitleTv.setText(StringChartEncrypt.da_x);
            } else {
                // A missing riskFlag counts as true, so by default both odds titles are blanked
                // and hidden.
                asiaRateTitleTv.setText("--");
                bigSmallTitleTv.setText("--");
                asiaRateTitleTv.setVisibility(View.GONE);
                bigSmallTitleTv.setVisibility(View.GONE);
            }


            cornersTitleTv.setText("角球");
            cornersTitleTv.setVisibility(View.VISIBLE);
            leftTeamTitleTv.setText("主队");
            rightTeamTitleTv.setText("客队");
            // Football score column weight is 1. Basketball uses 1.4 and hides the corners column.
            scoreTitleTvLp.weight = 1;
        } else {
            if (!SpUtil.getBoolean("riskFlag", true)) {
                asiaRateTitleTv.setText(StringChartEncrypt.rang_f);
                bigSmallTitleTv.setText("总分");
            } else {
                asiaRateTitleTv.setText("--");
                bigSmallTitleTv.setText("--");
                bigSmallTitleTv.setVisibility(View.GONE);
                asiaRateTitleTv.setVisibility(View.GONE);
            }

            cornersTitleTv.setVisibility(View.GONE);
            leftTeamTitleTv.setText("主队");
            rightTeamTitleTv.setText("客队");
            scoreTitleTvLp.weight = 1.4f;

        }
        // The changed weight takes effect only once the params are set back on the view.
        scoreTitleTv.setLayoutParams(scoreTitleTvLp);
    }

    private void updateRcv() {
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clicks are bounded by the size of matchList, so a position past its end opens nothing.
     */
    private void initRecyclerView() {
        rcvAdapter = new ScheduleMatchRcvAdapter(matchList);
        rcvAdapter.setSportType(sportType);
        containerRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        containerRcv.setAdapter(rcvAdapter);
        rcvAdapter.addHeaderView(headerView);

        rcvAdapter.setOnMatchItemClickListener(position -> {
            if (matchList.size() > position) {
                int matchId = StringParser.parseInt(matchList.get(position).getMatchId());
                // Opens the match screen with the parsed id and this page's sport type.
                RouterIntent.openMatchActivity(getActivity(), matchId, sportType);
            }
        });
    }

    @Override
    protected void onLoadMoreData() {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Shows the full-page loader and loads the round list; the schedule is requested from the
     * round observer.
     */
    @Override
    protected void initData() {
        showPageLoading();
        matchLibDetailVM.getRoundInfoList(seasonId, sportType);

    }

    /**
     * Re-requests the current selection only when both indexes fit the loaded lists. If the group
     * has no round at selectRoundIndex, refreshing just stops. With no matching group, the round
     * list is loaded again.
     */
    @Override
    protected void onRefreshData() {

        if (roundInfoList != null && roundInfoList.size() > selectGroupIndex) {//防止数组越界
            List<RoundItem> roundList = roundInfoList.get(selectGroupIndex).getRoundList();
            if (roundList != null && roundList.size() > selectRoundIndex) {
                matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
            } else {
                stopRefresh();
            }
        } else {
            matchLibDetailVM.getRoundInfoList(seasonId, sportType);

        }
    }

    @Override
    protected void bindEvent() {
        //上一轮
        lastRoundIv.setOnClickListener(v -> {
            //防止连点
            lastRoundIv.setEnabled(false);
            // The arrow stays disabled until a schedule response re-enables it.
            if (roundInfoList != null && !roundInfoList.isEmpty()) {
                RoundInfo roundInfo = roundInfoList.get(selectGroupIndex);
                if (roundInfo == null) {
                    return;
                }
                List<RoundItem> roundList = roundInfo.getRoundList();
                // Steps back one round inside the group. At the first round it moves to the
                // previous group's last round, e.g. from group 2 round 0 to group 1 round 4 when
                // group 1 has 5 rounds.
                if (roundList != null && !roundList.isEmpty() && selectRoundIndex > 0 && roundList.size() > selectRoundIndex - 1) {
                    selectRoundIndex--;
                    selectRoundName = roundList.get(selectRoundIndex).round;
                    // A bo belongs to its own round, so a new round asks for none, as a new round
                    // list does.
                    bo = "";
                    selectBoIndex = 0;
                    showDialogLoading();
                    matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
                } else if (selectGroupIndex > 0) {
                    // The group index is lowered before its round list is checked.
                    selectGroupIndex--;
                    if (roundInfoList.size() > selectGroupIndex) {
                        RoundInfo currentRoundInfo = roundInfoList.get(selectGroupIndex);
                        if (currentRoundInfo != null && currentRoundInfo.getRoundList() != null && !currentRoundInfo.getRoundList().isEmpty()) {
                            selectGroupId = currentRoundInfo.getGroupId();
                            selectRoundIndex = currentRoundInfo.getRoundList().size() - 1;
                            selectRoundName = currentRoundInfo.getRoundList().get(selectRoundIndex).round;
                            bo = "";
                            selectBoIndex = 0;
                            showDialogLoading();
                            matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
                        }

                    }
                }
                // The label is refreshed from the new indexes right away, before the response
                // arrives.
                setRoundNameTvText();
            }

        });
        //下一轮
        nextRoundIv.setOnClickListener(v -> {
            nextRoundIv.setEnabled(false);
            if (roundInfoList != null && !roundInfoList.isEmpty()) {
                RoundInfo roundInfo = roundInfoList.get(selectGroupIndex);
                if (roundInfo == null) {
                    return;
                }
                List<RoundItem> roundList = roundInfo.getRoundList();
                // Steps forward one round. At the last round it moves to the next group's first
                // round.
                if (roundList != null && !roundList.isEmpty() && selectRoundIndex < roundList.size() - 1) {
                    selectRoundName = roundList.get(++selectRoundIndex).round;
                    bo = "";
                    selectBoIndex = 0;
                    showDialogLoading();
                    matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
                } else if (selectGroupIndex < roundInfoList.size() - 1) {
                    // This branch runs only if a later group exists, so the index stays in range.
                    selectGroupIndex++;
                    RoundInfo currentRoundInfo = roundInfoList.get(selectGroupIndex);
                    if (currentRoundInfo != null && currentRoundInfo.getRoundList() != null && !currentRoundInfo.getRoundList().isEmpty()) {
                        selectGroupId = currentRoundInfo.getGroupId();
                        selectRoundIndex = 0;
                        selectRoundName = currentRoundInfo.getRoundList().get(selectRoundIndex).round;
                        bo = "";
                        selectBoIndex = 0;
                        showDialogLoading();
                        matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
                    }
                }
                setRoundNameTvText();
            }

        });

        //选择轮次
        roundSelectLl.setOnClickListener(v -> {
            showRoundSelectDialog();
        });


        // Retries the request that failed: the schedule if rounds are loaded, otherwise the round
        // list.
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            if (roundInfoList != null && !roundInfoList.isEmpty()) {
                matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);
            } else {
                matchLibDetailVM.getRoundInfoList(seasonId, sportType);
            }
        });


        // Observed with the fragment as lifecycle owner. Loading ends whatever the outcome.
        matchLibDetailVM.roundInfoResult.observe(this, new Observer<LiveDataResult<RoundInfoResponse>>() {
            @Override
            public void onChanged(LiveDataResult<RoundInfoResponse> result) {
                hidePageLoading();
                stopRefresh();
                if (result.isSucceeded()) {
                    roundInfoResponse = result.getData();

                    //轮次有空判断
                    if (roundInfoResponse == null || roundInfoResponse.getGroupRoundBo() == null || roundInfoResponse.getGroupRoundBo().size() == 0) {
                        // With no groups, the round bar is hidden and the empty page shown; no
                        // schedule is requested.
                        roundContainerFl.setVisibility(View.GONE);
                        showPageEmpty();
                        return;
                    }
                    //数据存储
                    roundInfoList.clear();
                    // Replaces, not appends, so a season switch leaves no groups from the old
                    // season.
                    roundInfoList.addAll(result.getData().getGroupRoundBo());

                    //轮次有空判断
                    if (roundInfoList.isEmpty()) {
                        showPageEmpty("");
                        roundContainerFl.setVisibility(View.GONE);
                        return;
                    }
                    //展示处理
                    selectGroupId = roundInfoResponse.getGroupId();
                    selectRoundName = roundInfoResponse.getRound();
                    selectLevel = roundInfoResponse.getSelectLevel();
                    // A bo and its index picked in the previous round list belong to none of this
                    // list's rounds.
                    bo = "";
                    selectBoIndex = 0;

                    // If the response names no group or round, the last group's last round is
                    // used.
                    if (TextUtils.isEmpty(selectGroupId) || TextUtils.isEmpty(selectRoundName)) {
                        List<RoundItem> roundList = roundInfoList.get(roundInfoList.size() - 1).getRoundList();
                        selectGroupId = roundInfoList.get(roundInfoList.size() - 1).getGroupId();
                        selectRoundName = roundList.get(roundList.size() - 1).round;

                    }

                    String selectGroupName = roundInfoResponse.getGroupName();
                    String selectRoundName = MatchLibScheduleFragment.this.selectRoundName;

                    // Turns the chosen id and name into indexes before the label reads them.
                    initGroupRoundIndex();
                    setRoundNameTvText();
                    // The round bar is hidden when there is one group with at most one round.
                    if ((roundInfoResponse.getGroupRoundBo().size() <= 1) && roundInfoResponse.getGroupRoundBo().get(0).getRoundList().size() <= 1) {
                        roundContainerFl.setVisibility(View.GONE);
                    } else {
                        roundContainerFl.setVisibility(View.VISIBLE);
                    }
                    // The schedule request comes only after the indexes and label are set.
                    matchLibDetailVM.getScheduleMatchList(seasonId, selectGroupId, selectRoundName, bo, sportType);


                } else {
                    showPageError(result.getErrorMsg());
                    roundContainerFl.setVisibility(View.GONE);
                }
            }
        });

        // Every response re-enables both arrows and ends all three kinds of loading.
        matchLibDetailVM.scheduleMatchResponseResult.observe(this, new Observer<LiveDataResult<ScheduleMatchResponse>>() {
            @Override
            public void onChanged(LiveDataResult<ScheduleMatchResponse> result) {
                lastRoundIv.setEnabled(true);
                nextRoundIv.setEnabled(true);
                stopRefresh();
                hidePageLoading();
                hideDialogLoading();
                if (result.isSucceeded()) {
                    // The old matches are cleared even if the response has no data, so an empty
                    // success leaves an empty list.
                    matchList.clear();
                    scheduleMatchResponse = result.getData();
                    if (scheduleMatchResponse != null) {
                        // The server's current group and round replace the requested ones. That
                        // keeps indexes and label matching what is shown.
                        selectGroupId = scheduleMatchResponse.getCurrGroupId();
                        selectRoundName = scheduleMatchResponse.getCurrRound();
                        initGroupRoundIndex();
                        setRoundNameTvText();
                        List<ScheduleMatch> scheduleMatchList = scheduleMatchResponse.getMatches();
                        if (scheduleMatchList == null || scheduleMatchList.isEmpty()) {
                            showPageEmpty("");
                        } else {
                            //time处理
                            for (ScheduleMatch item : scheduleMatchList) {
                                // Each raw match time is split into a date string ("MM-dd") and a
                                // time string ("HH:mm").
                                String matchTime = item.getMatchTime();
                                item.setStartDate(TimeUtil.formatTime(matchTime, "MM-dd"));
                                item.setStartTime(TimeUtil.formatTime(matchTime, "HH:mm"));
                            }
                            matchList.addAll(scheduleMatchResponse.getMatches());
                        }


                    }
                    updateRcv();
                } else {
                    // On failure matchList is left as it was and the error page is shown.
                    showPageError(result.getErrorMsg());
                }
            }
        });

        //赛季切换
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason seasonArr) {
                if (seasonArr == null) {
                    return;
                }
                // A new season from the event bus reloads its round list, which resets bo and
                // picks the group and round again.
                seasonId = seasonArr.getSeasonId();
                showDialogLoading();
                matchLibDetailVM.getRoundInfoList(seasonId, sportType);
            }
        });
    }

    /**
     * The sport type is read back by getIntentData under the same key.
     */
    public static MatchLibScheduleFragment newInstance(String leagueId, int sportType) {
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_LIB_LEAGUE_ID", leagueId);
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibScheduleFragment fragment = new MatchLibScheduleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Finds the first group whose id equals selectGroupId, then the first round in that group with
     * that name. If none match, the previous index is kept. Example: group ids [a, b] with
     * selectGroupId "b" gives selectGroupIndex 1.
     */
    private void initGroupRoundIndex() {
        //分组
        for (int i = 0; i < roundInfoList.size(); i++) {
            if (TextUtils.equals(selectGroupId, roundInfoList.get(i).getGroupId())) {
                selectGroupIndex = i;
                break;
            }
        }
        //轮次
        List<RoundItem> roundList = roundInfoList.get(selectGroupIndex).getRoundList();
        // Rounds are searched only in the group just found.
        for (int i = 0; i < roundList.size(); i++) {
            if (TextUtils.equals(selectRoundName, roundList.get(i).round)) {
                selectRoundIndex = i;
                break;
            }
        }
    }

    /**
     * Builds the label "group-round", e.g. "A-3". With only one group it shows the round alone,
     * e.g. "3". It hides the picker when there is one group with one round.
     */
    void setRoundNameTvText() {
        roundSelectLl.setVisibility(View.VISIBLE);
        String selectRound = "";

        selectRound = StringUtils.checkNull(roundInfoList.get(selectGroupIndex).getGroupName());
        if (roundInfoList.get(selectGroupIndex).getRoundList().size() > 0) {
            selectRound += "-" + roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).round;
        }
        // If the group name itself contains "-", this single-group check is also true.
        if (roundInfoList.size() == 1) {
            if (selectRound.contains("-")) {
                selectRound = roundInfoList.get(selectGroupIndex).getRoundList().get(selectRoundIndex).round;
            }
        }


        // The picker was made visible above, so it is hidden again only in this one case.
        if (roundInfoList.size() == 1 && roundInfoList.get(0).getRoundList().size() == 1) {
            roundSelectLl.setVisibility(View.GONE);
        }
        roundNameTv.setText(selectRound);
    }
}
