/*
 * Shows a team's schedule inside the host MatchLibTeamDetailActivity, whose season id and view
 * model it shares. initData asks the view model for season tabs. The tab observer rebuilds a row
 * of tabs, records the first tab's season id and name, and requests that season's matches. The
 * match observer fills in each match's date and time columns and hands the list to the adapter,
 * whose header layout depends on sportType. The All, Host and Away buttons and each tab tap
 * request matches again with the current seasonId and hostGuestType.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.MatchLibTeamTabSelect;
import com.garneto.app1.baselib.api.data.ScheduleMatch;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.ScheduleMatchRcvAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibTeamDetailVM;
import com.garneto.app1.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchLibTeamDetailScheduleFragment extends BaseRefreshIntervalFragment {

    private View headerView;
    private RecyclerView containerRcv;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    /**
     * The item click lookup reads this list. After a non-empty load it refers to the same list the
     * adapter was given.
     */
    private List<ScheduleMatch> matchList = new ArrayList<>();
    private ScheduleMatchRcvAdapter rcvAdapter;
    private MatchLibTeamDetailVM vm;
    private int selectLevel = 3;
    private String seasonId = "";
    /**
     * newInstance also stores teamId and sportType in the arguments, and initView reads them back.
     * initView picks the header layout on sportType 2 and the title texts on sportType 1.
     */
    private int teamId, sportType = 1;
    /**
     * Name of the selected tab. The match observer uses it to decide what goes into the time
     * column.
     */
    private String seasonName = "";
    /**
     * 1 for All, 2 for Host, 3 for Away, set by the three buttons and sent with every schedule
     * request. It keeps its value when the user switches tabs.
     */
    private int hostGuestType = 1;
    private String selectGroupId = "";
    private String selectRoundName = "";


    /**
     * Must run after headerView is inflated and containerRcv is found, since it attaches both. The
     * click listener uses the adapter position directly as a matchList index, and the size check
     * drops clicks at positions past the end of the list.
     */
    private void initRecyclerView() {
        rcvAdapter = new ScheduleMatchRcvAdapter(matchList);
        rcvAdapter.setSportType(sportType);
        containerRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        containerRcv.setAdapter(rcvAdapter);
        rcvAdapter.addHeaderView(headerView);
        rcvAdapter.setOnMatchItemClickListener(pos->{
            if (matchList.size() > pos) {
                int matchId = StringParser.parseInt(matchList.get(pos).getMatchId());
                RouterIntent.openMatchActivity(getActivity(), matchId, sportType);
            }
        });
    }

    /**
     * Sets the fields directly and also copies teamId and sportType into the arguments, so
     * initView can restore them after the fragment is recreated. seasonId is not stored here
     * because initData reads it from the host activity.
     */
    public static MatchLibTeamDetailScheduleFragment newInstance(int teamId, String seasonId, int sportType) {
        MatchLibTeamDetailScheduleFragment fragment = new MatchLibTeamDetailScheduleFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportType = sportType;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportType", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each button is highlighted when selectLevel equals either its football or its basketball
     * code. The highlighted button gets selected state and white text, and the others lose
     * selection and get color_AFAFAF.
     */
    private void updateBtnSelectStatus(int selectLevel) {
        ((Button) findView(R.id.btn_all)).setSelected(selectLevel == MatchEnum.MATCH_FOOTBALL_ALL.code || selectLevel == MatchEnum.MATCH_BASKETBALL_ALL.code);
        ((Button) findView(R.id.btn_all)).setTextColor(selectLevel == MatchEnum.MATCH_FOOTBALL_ALL.code || selectLevel == MatchEnum.MATCH_BASKETBALL_ALL.code ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
        ((Button) findView(R.id.btn_host_place)).setSelected(selectLevel == MatchEnum.MATCH_FOOTBALL_HOST.code || selectLevel == MatchEnum.MATCH_BASKETBALL_HOST.code);
        ((Button) findView(R.id.btn_host_place)).setTextColor(selectLevel == MatchEnum.MATCH_FOOTBALL_HOST.code || selectLevel == MatchEnum.MATCH_BASKETBALL_HOST.code ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
        ((Button) findView(R.id.btn_away_place)).setSelected(selectLevel == MatchEnum.MATCH_FOOTBALL_AWAY.code || selectLevel == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        ((Button) findView(R.id.btn_away_place)).setTextColor(selectLevel == MatchEnum.MATCH_FOOTBALL_AWAY.code || selectLevel == MatchEnum.MATCH_BASKETBALL_AWAY.code ? Color.parseColor("#ffffff") : SkinCompatResources.getColor(getContext(), R.color.color_AFAFAF));
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_by;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * onRefreshData also calls this, so a pull to refresh fetches the tabs again. The tab observer
     * then highlights and loads the first tab again, replacing any tab the user had picked, while
     * hostGuestType is kept.
     */
    @Override
    protected void initData() {
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        vm.tabSelect(teamId, seasonId, sportType);
    }

    @Override
    public void initVM() {
        // Uses the host activity's view model rather than one of its own, so the fragment must be
        // attached to MatchLibTeamDetailActivity. Any other host fails the cast here and in
        // initData.
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }


    @Override
    protected void initView() {
        // Values in the arguments override the fields set by newInstance, and the current field
        // values serve as defaults when a key is missing.
        if (getArguments() != null) {
            teamId = getArguments().getInt("teamId", teamId);
            sportType = getArguments().getInt("sportType", sportType);
        }
        refreshLayout = (SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout);
        placeholderView = (PlaceholderView) findView(R.id.pv_match_lib_placeholder);
        containerRcv = (RecyclerView) findView(R.id.rcv_match_lib_container);
        // Both header layouts must contain the title views looked up below, because asiaScaleTv,
        // bsTv and conorTv are used without a null check.
        if (sportType == 2) {
            headerView = View.inflate(getContext(), R.layout.k_df, null);
        } else {
            headerView = View.inflate(getContext(), R.layout.k_dq, null);
        }
        TextView asiaScaleTv = headerView.findViewById(R.id.tv_schedule_asia_rate_title);
        TextView bsTv = headerView.findViewById(R.id.tv_schedule_big_small_title);
        TextView conorTv = headerView.findViewById(R.id.tv_schedule_corners_title);
        TextView leftTeamTv = headerView.findViewById(R.id.tv_schedule_left_team_title);
        TextView rightTeamTv = headerView.findViewById(R.id.tv_schedule_right_team_right);
        TextView scoreTv = headerView.findViewById(R.id.tv_schedule_score_title);
        // The header is inflated first because initRecyclerView adds headerView to the adapter.
        initRefreshView();
        enableLoadMore(false);
        initRecyclerView();
        if (sportType == 1) {
            // With riskFlag false (the stored default is true), the two titles get the
            // StringChartEncrypt texts. Otherwise they are set to -- and hidden.
            if (!SpUtil.getBoolean("riskFlag", true)) {
                asiaScaleTv.setText(StringChartEncrypt.rang_q);
                bsTv.setText(StringChartEncrypt.da_x);
            } else {
                asiaScaleTv.setText("--");
                bsTv.setText("--");
                asiaScaleTv.setVisibility(View.GONE);
                bsTv.setVisibility(View.GONE);
            }
            conorTv.setText("角球");
        } else {
            // Any sportType other than 1 keeps both titles visible and blanks the third column
            // title.
            asiaScaleTv.setText(StringChartEncrypt.rang_f);
            bsTv.setText("总分");
            conorTv.setText("");
        }
        // All starts highlighted, matching the initial hostGuestType of 1.
        updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_ALL.code);

    }

    @Override
    protected void onLoadMoreData() {

    }

    @Override
    protected void onRefreshData() {
        initData();
    }

    @Override
    protected void bindEvent() {
        // Tabs are rebuilt on every successful emission. removeAllViews keeps refreshes from stacking
        // duplicates, and the row is hidden when there are zero or one tabs.
        vm.tabSelect.observe(this, tabResult -> {
            // A failed result, or one with null data, stops the refresh spinner and shows the
            // error page, and no match list is requested.
            if (!tabResult.isSucceeded() || tabResult.getData() == null) {
                stopRefresh();
                showPageError(tabResult.getErrorMsg());
                return;
            }
            LinearLayout layout = (LinearLayout) findView(R.id.ll_tabs);
            layout.removeAllViews();
            if (tabResult.getData().size() <= 1) {
                findView(R.id.fl_schedule_round_container).setVisibility(View.GONE);
            } else {
                findView(R.id.fl_schedule_round_container).setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < tabResult.getData().size(); i++) {
                MatchLibTeamTabSelect selected = tabResult.getData().get(i);
                TextView tv = new TextView(mContext);
                tv.setText(selected.getSelectName());
                // tag holds "seasonIds&name"
                tv.setTag(selected.getSeasonIdArray() + "&" + selected.getSelectName());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(12);
                // The first tab is highlighted and loaded at once, so each successful tab emission
                // triggers one schedule request for that tab's season.
                if (i == 0) {
                    tv.setTextColor(Color.parseColor("#ffffff"));
                    tv.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_f));
                    seasonId = selected.getSeasonIdArray();
                    vm.getScheduleMatchList(teamId, seasonId, hostGuestType, sportType);
                    seasonName=selected.getSelectName();
                } else {
                    tv.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
                    tv.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.s_d));
                }
                // Zero width with weight 1 makes the tabs share the row width equally, each 32dp
                // tall.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DpUtil.dpToPx(32));
                params.weight = 1;
                params.gravity = Gravity.CENTER;
                tv.setOnClickListener(v -> {
                    // Resets every child to the unselected style before highlighting the tapped
                    // one. The cast holds because only TextViews are added to this layout.
                    for (int k = 0; k < layout.getChildCount(); k++) {
                        TextView v1 = (TextView) layout.getChildAt(k);
                        v1.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
                        layout.getChildAt(k).setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.s_d));
                    }
                    tv.setTextColor(Color.parseColor("#ffffff"));

                    tv.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_f));
                    // Reads the tab back out of its tag: for a tag X&Y, seasonId becomes X and
                    // seasonName becomes Y. Matches for that season are then requested with the
                    // current hostGuestType.
                    seasonId = tv.getTag().toString().split("&")[0];
                    seasonName = tv.getTag().toString().split("&")[1];
                    vm.getScheduleMatchList(teamId, seasonId, hostGuestType, sportType);

                });
                layout.addView(tv, params);
            }
        });

        vm.scheduleMatch.observe(this, matchResult -> {
            // The spinner is stopped for every result, success or failure.
            stopRefresh();
            if (matchResult.isSucceeded()) {
                matchList.clear();
                List<ScheduleMatch> list = matchResult.getData();

                if (list != null && !list.isEmpty()) {
                    hidePage();
                    for (ScheduleMatch match : list) {
                        // The date column is always MM-dd of matchTime. Under the tab named 全部 the
                        // time column shows the league name; under any other tab it shows HH:mm of
                        // matchTime.
                        if (seasonName.equals("全部")) {
                            match.setStartDate(TimeUtil.formatTime(match.getMatchTime(), "MM-dd"));
                            match.setStartTime(match.getLeagueName());
                        } else {
                            match.setStartDate(TimeUtil.formatTime(match.getMatchTime(), "MM-dd"));
                            match.setStartTime(TimeUtil.formatTime(match.getMatchTime(), "HH:mm"));
                        }

                    }
                    // From here on, item clicks index into the same list the adapter displays.
                    matchList = list;

                } else {
                    // A null or empty list shows the empty page and leaves matchList empty, so
                    // item clicks are ignored until the next non-empty load.
                    showPageEmpty("");
                    matchList = new ArrayList<>();
                }
                rcvAdapter.setNewData(list);
            } else {
                showPageError(matchResult.getErrorMsg());

            }
        });
        // Each filter button sets hostGuestType, reloads the current season with it and moves the
        // highlight. Passing the football codes works for any sport, since updateBtnSelectStatus
        // matches each button on either its football or its basketball code.
        findView(R.id.btn_all).setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            hostGuestType = 1;
            vm.getScheduleMatchList(teamId, seasonId, hostGuestType, sportType);
            updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_ALL.code);
        });
        findView(R.id.btn_host_place).setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();

            hostGuestType = 2;
            vm.getScheduleMatchList(teamId, seasonId, hostGuestType, sportType);
            updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_HOST.code);

        });

        findView(R.id.btn_away_place).setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            hostGuestType = 3;
            vm.getScheduleMatchList(teamId, seasonId, hostGuestType, sportType);
            updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_AWAY.code);

        });
    }

    @Override
    protected void processClick(View view) {

    }


}
