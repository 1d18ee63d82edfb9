/*
 * Renders a team's overview page inside MatchLibTeamDetailActivity for football (sportId 1) or
 * basketball (sportId 2). The page is an outer RecyclerView whose adapter receives one inflated
 * header and no items from this code. That header holds a schedule strip, three result pie charts,
 * home/away average bars, honours, a transfer or player-leader block and a team info card. The
 * fragment borrows the activity's view model, so initVM must run before initHeaderView and
 * bindEvent dereference vm. initData fires the requests with the activity's current season, and
 * the observers registered in bindEvent push each LiveData result into the header views. Count
 * labels and totals switch the activity's pager, and the reservation button on schedule items goes
 * through login, a view-model request and an event-bus broadcast.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.CommonSurveyDigitalOdStat;
import com.garneto.app1.baselib.api.data.FootballHostAwayValueBean;
import com.garneto.app1.baselib.api.data.HistoryHonor;
import com.garneto.app1.baselib.api.data.LineupPlayer;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.api.data.MatchLibTeamSeason;
import com.garneto.app1.baselib.api.data.MatchPlanBean;
import com.garneto.app1.baselib.api.data.PlayerTransferShort;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigital;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigitalAvgStat;
import com.garneto.app1.baselib.api.data.TeamBasketSurveyInfo;
import com.garneto.app1.baselib.api.data.TeamSoccerSurveyInfo;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.AppointmentDialog;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballMatchArcView;
import com.garneto.app1.score.ui.match.dialog.MatchLibTeamDetailInfoHistoryDialog;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.FootballHostAwayTongJiAdapter;
import com.garneto.app1.score.ui.match.score.adapter.FootballMatchHeadAdapter;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibFootballAdapter;
import com.garneto.app1.score.ui.match.score.help.OnAnchorItemClickListener;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibTeamDetailVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class MatchLibTeamDetailInfoFragment extends BaseRefreshIntervalFragment {
    /**
     * Outer list; its adapter carries headView as its header, and every section this fragment
     * fills lives inside that header.
     */
    private RecyclerView rv_football;
    private FootballMatchHeadAdapter matchHeadAdapter;
    private MatchLibFootballAdapter matchLibFootballAdapter;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Checks in this class compare against 1 or 2 separately, so a value other than these lands in
     * whichever branch each particular check treats as the default.
     */
    private int sportId;
    private int teamId;
    /**
     * Replaced by the activity's season on every initData call, so a value from arguments or from
     * the season event only lasts until the next load.
     */
    private String seasonId;
    /**
     * Obtained from the host activity in initVM rather than created here; null until then, and
     * every observer in bindEvent reads it.
     */
    private MatchLibTeamDetailVM vm;

    private RecyclerView rv_match_list;//近期赛程，最近比赛
    private LinearLayout ll_team_data;//近期赛事,近期积分
    private LinearLayout ll_showhistory;//显示历史荣誉的按钮跟父布局
    private LinearLayout ll_history_empty;//没有历史荣誉显示的ll
    private LinearLayout ll_histrotyhonor;//历史荣誉大的布局

    private TextView tv_had_finish_match_num;//已赛历史比赛场次,
    private TextView tv_match_total_num;//一共总比赛场次
    /**
     * Inflated with rv_football as parent but not attached, then handed to
     * matchLibFootballAdapter; observers look up its children by id through this reference.
     */
    View headView;
    private FootballMatchArcView pie_chart_host;
    private TextView tv_host_win_num;
    private TextView tv_wt_host;
    private FootballMatchArcView pie_chart_away;
    private TextView tv_away_win_num;
    private TextView tv_wt_away;

    private FootballMatchArcView pie_chart_big_ball;
    private TextView tv_big_ball_win_num;
    private TextView tv_wt_big_ball;
    private RecyclerView rv_host_away_data_statistics;
    /**
     * Receives six rows per update from updateHostAwayTongJIUI, either dash placeholders or
     * per-match averages.
     */
    private FootballHostAwayTongJiAdapter tongJiAdapter;
    /**
     * Every path in this class sets this view to GONE, so the statistics list is what stays
     * visible.
     */
    private TextView tv_empty;

    /**
     * Values are stored in fields and kept in the arguments, which getIntentData reads back.
     * sportId 1 is football and 2 is basketball throughout this class.
     */
    public static MatchLibTeamDetailInfoFragment newInstance(int teamId, String seasonId, int sportId) {
        MatchLibTeamDetailInfoFragment fragment = new MatchLibTeamDetailInfoFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportId = sportId;
        Bundle args = new Bundle();
        // These key strings are exactly the ones getIntentData looks up; renaming one side alone
        // makes teamId and sportId fall back to the field values and seasonId become null.
        args.putInt("teamId", teamId);
        args.putString("MATCH_SEASON_ID", seasonId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The inflated layout must contain smart_refresh_layout, placeholder and rv_football,
        // which initView looks up by id.
        return R.layout.k_qx;
    }

    @Override
    protected void getIntentData() {
        // Without arguments the values assigned directly by newInstance stay in place.
        if (getArguments() == null) {
            return;
        }
        // Bundle.getString returns null for a missing key, so seasonId can become null here, while
        // teamId and sportId fall back to their current field values.
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        teamId = getArguments().getInt("teamId", teamId);
        sportId = getArguments().getInt("sportId", sportId);
    }

    @Override
    public void initVM() {
        // The cast ties this fragment to MatchLibTeamDetailActivity; hosting it in any other
        // activity throws ClassCastException here.
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        // Uses the refresh header supplied by the base class so the pull-down look matches other
        // pages built on it.
        smartRefreshLayout.setRefreshHeader_2(getRefreshHeader());

        placeholder = findView(R.id.placeholder);
        rv_football = findView(R.id.rv_football);
        // Order matters: the header is attached to matchLibFootballAdapter, so that adapter must
        // exist before initHeaderView runs.
        initRecycleView();
        initHeaderView();
        // Must follow initHeaderView because it uses tv_empty and tongJiAdapter created there;
        // null fills the bars with dash rows until real data arrives.
        updateHostAwayTongJIUI(null);
    }

    private void initRecycleView() {
        // Vertical list; its single visible block is the header set in initHeaderView.
        rv_football.setLayoutManager(new LinearLayoutManager(getContext()));
        matchLibFootballAdapter = new MatchLibFootballAdapter(getContext());
        rv_football.setAdapter(matchLibFootballAdapter);
    }


    /**
     * Builds every header section once, wires its click handlers and switches sport-specific
     * blocks; it reads vm.baseInfo, so initVM must already have run.
     */
    private void initHeaderView() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.k_s3, rv_football, false);
        ((TextView) headView.findViewById(R.id.tv_spf)).setText(StringChartEncrypt.sh_p_fu);
        rv_match_list = headView.findViewById(R.id.rv_match_list);
        ll_team_data = headView.findViewById(R.id.ll_team_data);
        ll_showhistory = headView.findViewById(R.id.ll_showhistory);
        ll_history_empty = headView.findViewById(R.id.ll_history_empty);
        ll_histrotyhonor = headView.findViewById(R.id.ll_histrotyhonor);
        ((TextView) headView.findViewById(R.id.tv_spf)).setText(StringChartEncrypt.sh_p_fu);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The schedule strip scrolls sideways, one match card per item.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_match_list.setLayoutManager(linearLayoutManager);
        // Routes taps on schedule cards: the reservation button may trigger a reservation, and a
        // tap on the card itself opens the match.
        matchHeadAdapter = new FootballMatchHeadAdapter(getContext(), new OnAnchorItemClickListener<MatchPlanBean>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the reservation button is handled here; taps on other child views of the
                // card do nothing in this listener.
                if (R.id.tvReservation == view.getId()) {
                    Object item = adapter.getData().get(position);
                    if (item instanceof MatchPlanBean) {
                        MatchPlanBean matchPlanBean = (MatchPlanBean) item;
                        boolean userState = matchPlanBean.isUserIsAppointment();
                        // Status 1 is the only case that can reach appointmentAction. Example: an
                        // unreserved status-1 match whose button still reads 预约 posts a
                        // reservation, while a reserved one, or one whose button shows other text,
                        // is forwarded to the adapter's item-click listener if one is set.
                        if (1 == matchPlanBean.getStatus()) {
                            // 1:未开赛，只有未开赛的才可以预约或取消预约
                            if (userState || !"预约".equals(((TextView) view).getText().toString())) {
                                if (adapter.getOnItemClickListener() != null) {
                                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                                }
                            } else {
                                // 预约事件
                                appointmentAction(matchPlanBean, view);
                            }
                        } else {
                            // Matches in any status other than 1 are forwarded the same way and
                            // never post a reservation.
                            if (adapter.getOnItemClickListener() != null) {
                                adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemClick(MatchPlanBean item, int pos) {
                // Opens the match screen with this item's match id and sport type on the 直播 tab.
                if (item != null) {
                    RouterIntent.openMatchActivityWithTab(getActivity(), item.getMatchId(), item.getSportType(), "直播");
                }
            }
        });
        rv_match_list.setAdapter(matchHeadAdapter);
        tv_had_finish_match_num = headView.findViewById(R.id.tv_had_finish_match_num);
        tv_match_total_num = headView.findViewById(R.id.tv_match_total_num);
        // Both count labels switch the activity's containerVp to index 1.
        tv_had_finish_match_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ((MatchLibTeamDetailActivity) (getActivity())).containerVp.setCurrentItem(1);
            }
        });
        tv_match_total_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ((MatchLibTeamDetailActivity) (getActivity())).containerVp.setCurrentItem(1);
            }
        });
        pie_chart_host = headView.findViewById(R.id.pie_chart_host);
        tv_wt_host = headView.findViewById(R.id.tv_wt_host);
        tv_host_win_num = headView.findViewById(R.id.tv_host_win_num);

        pie_chart_away = headView.findViewById(R.id.pie_chart_away);
        tv_wt_away = headView.findViewById(R.id.tv_wt_away);
        tv_away_win_num = headView.findViewById(R.id.tv_away_win_num);

        pie_chart_big_ball = headView.findViewById(R.id.pie_chart_big_ball);
        tv_wt_big_ball = headView.findViewById(R.id.tv_wt_big_ball);
        tv_big_ball_win_num = headView.findViewById(R.id.tv_big_ball_win_num);

        rv_host_away_data_statistics = headView.findViewById(R.id.rv_host_away_data_statistics);
        // The empty label starts hidden; the statistics list below is shown in its place.
        tv_empty = headView.findViewById(R.id.tv_empty);
        //主客统计
        tv_empty.setVisibility(View.GONE);

        rv_host_away_data_statistics.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows come only from updateHostAwayTongJIUI through setNewData.
        tongJiAdapter = new FootballHostAwayTongJiAdapter();
        rv_host_away_data_statistics.setAdapter(tongJiAdapter);
        //展示历史荣誉

        headView.findViewById(R.id.tv_showhistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the honours list stored by updateZiLiaoUI; before football info has
                // arrived the field is still null.
                MatchLibTeamDetailInfoHistoryDialog matchLibTeamDetailInfoHistoryDialog = new MatchLibTeamDetailInfoHistoryDialog(historyhonor);
                matchLibTeamDetailInfoHistoryDialog.show(getFragmentManager(), "dialog");
            }
        });
        // Attached after all lookups; later code still reaches these views through headView.
        matchLibFootballAdapter.setHeaderView(headView);
        // Basketball hides honours, titles the block 球队阵容 and shows the basketball card. Any other
        // sportId titles it 转会记录 and shows the football card.
        if (sportId == 2) {
            ll_histrotyhonor.setVisibility(View.GONE);
            ((TextView) headView.findViewById(R.id.tv_zhuanghui)).setText("球队阵容");
            headView.findViewById(R.id.ll_zlfooterball).setVisibility(View.GONE);
            headView.findViewById(R.id.ll_zlballbasket).setVisibility(View.VISIBLE);
        } else {
            ((TextView) headView.findViewById(R.id.tv_zhuanghui)).setText("转会记录");
            headView.findViewById(R.id.ll_zlballbasket).setVisibility(View.GONE);
            headView.findViewById(R.id.ll_zlfooterball).setVisibility(View.VISIBLE);
        }
        // Base info may already be loaded by an earlier request; otherwise the baseInfo observer
        // fills the title once it arrives.
        if (vm.baseInfo != null && vm.baseInfo.getData() != null) {
            ((TextView) headView.findViewById(R.id.tv_1)).setText(vm.baseInfo.getData().getCnName());
        }


        ((TextView) headView.findViewById(R.id.tv_rq)).setText(StringChartEncrypt.rang_q);

        //篮球
        if (sportId == 2) {
            ((TextView) headView.findViewById(R.id.tv_spf)).setText("胜负");
            ((TextView) headView.findViewById(R.id.tv_rq)).setText(StringChartEncrypt.rang_f);
            ((TextView) headView.findViewById(R.id.tv_jqs)).setText("总分");
        }

    }

    /**
     * Fixed at two decimals, so 1.236f becomes "1.24".
     */
    private String toTwoDecimalPlaces(float f) {
        return toTwoDecimalPlaces(f, 2);
    }


    private String toTwoDecimalPlaces(float f, int len) {
        // The pattern is built from len, so len 1 gives one decimal; String.format without a
        // Locale uses the device default, so the decimal separator follows that locale.
        return String.format("%." + len + "f", f);
    }

    /**
     * Builds the six home/away rows. A null result or null data gives dash placeholders; otherwise
     * hostAvgStat and guestAvgStat become rows. Any exception is caught and logged, leaving the
     * adapter's previous rows in place.
     */
    private void updateHostAwayTongJIUI(LiveDataResult<SoccerSurveyDigital> result) {
        try {

            List<FootballHostAwayValueBean> list = new ArrayList<>();
            // Each lose colour is the matching win colour with an added alpha byte in #AARRGGBB
            // form, so a losing end is a translucent shade of the same hue.
            int hoster_light = Color.parseColor("#f2f4f9");
            int hoster_win = Color.parseColor("#ff5d5d");
            int hoster_lose = Color.parseColor("#4cff5d5d");
            int guester_win = Color.parseColor("#647aef");
            int guester_lose = Color.parseColor("#4c647aef");
            if (result == null || result.getData() == null) {
                tv_empty.setVisibility(View.GONE);
                // The placeholder path gives football labels only for sportId 1 and basketball
                // labels for every other value; the data path below instead picks basketball only
                // for sportId 2.
                if (sportId == 1) {
                    //足球
                    list.add(new FootballHostAwayValueBean(0, "-", "进球", 0, "-", hoster_light, hoster_light, hoster_light));
                    list.add(new FootballHostAwayValueBean(0, "-", "角球", 0, "-", hoster_light, hoster_light, hoster_light));
                    list.add(new FootballHostAwayValueBean(0, "-", "黄牌", 0, "-", hoster_light, hoster_light, hoster_light));
                    list.add(new FootballHostAwayValueBean(0, "-", "红牌", 0, "-", hoster_light, hoster_light, hoster_light));
                    list.add(new FootballHostAwayValueBean(0, "-", "射门", 0, "-", hoster_light, hoster_light, hoster_light));
                    list.add(new FootballHostAwayValueBean(0, "-", "射正", 0, "-", hoster_light, hoster_light, hoster_light));
                } else {
                    //篮球
                    list.add(new FootballHostAwayValueBean(0, "-", "得分", 0, "-", hoster_light, hoster_light, hoster_light));
                    list.add(new FootballHostAwayValueBean(0, "-", "篮板", 0, "-", hoster_light, hoster_light, hoster_light));
                    list.add(new FootballHostAwayValueBean(0, "-", "助攻", 0, "-", hoster_light, hoster_light, hoster_light));
                    list.add(new FootballHostAwayValueBean(0, "-", "盖帽", 0, "-", hoster_light, hoster_light, hoster_light));
                    list.add(new FootballHostAwayValueBean(0, "-", "抢断", 0, "-", hoster_light, hoster_light, hoster_light));
                    list.add(new FootballHostAwayValueBean(0, "-", "失误", 0, "-", hoster_light, hoster_light, hoster_light));
                }
                // Returning here keeps the data path from reading the stats of a missing result.
                tongJiAdapter.setNewData(list);
                return;
            }
            tv_empty.setVisibility(View.GONE);
            // Both stats objects are dereferenced below without checks, so a null one throws and
            // ends in the catch block.
            SoccerSurveyDigitalAvgStat hostAvgStat = result.getData().hostAvgStat;
            SoccerSurveyDigitalAvgStat guestAvgStat = result.getData().guestAvgStat;
            // Basketball rows use the three-argument constructor, so their widths and colours are
            // decided inside FootballHostAwayValueBean rather than here.
            if (sportId == 2) {
                //篮球
                list.add(new FootballHostAwayValueBean((float) hostAvgStat.point, "得分", (float) guestAvgStat.point));
                list.add(new FootballHostAwayValueBean((float) hostAvgStat.rebound, "篮板", (float) guestAvgStat.rebound));
                list.add(new FootballHostAwayValueBean((float) hostAvgStat.assist, "助攻", (float) guestAvgStat.assist));

                list.add(new FootballHostAwayValueBean((float) hostAvgStat.blocks, "盖帽", (float) guestAvgStat.blocks));
                list.add(new FootballHostAwayValueBean((float) hostAvgStat.steals, "抢断", (float) guestAvgStat.steals));
                list.add(new FootballHostAwayValueBean((float) hostAvgStat.turnovers, "失误", (float) guestAvgStat.turnovers));
            } else {
                // Rule for every football row: the larger side gets width 1 and its win colour.
                // The smaller side gets a width equal to its value divided by the larger value,
                // plus its lose colour. Equal values give both sides width 1 and both lose
                // colours. Example: host 3 against guest 1 puts hoster_win on the host end and
                // guester_lose on the guest end.
                float widthHoster, widthGuester;
                int endHoster, endGuester;
                //足球：数值大的一方条宽为1，另一方按比例缩短
                if (hostAvgStat.goal > guestAvgStat.goal) {
                    widthHoster = 1;
                    widthGuester = guestAvgStat.goal /  hostAvgStat.goal;
                    endGuester = guester_lose;
                    endHoster = hoster_win;
                } else {
                    if (hostAvgStat.goal == guestAvgStat.goal) {
                        widthHoster = 1;
                        widthGuester = 1;
                        endGuester = guester_lose;
                        endHoster = hoster_lose;
                    } else {
                        widthHoster = hostAvgStat.goal / guestAvgStat.goal;
                        widthGuester = 1;
                        endGuester = guester_win;
                        endHoster = hoster_lose;
                    }
                }
                // Labels show the raw averages to two decimals, while the bars use the widths
                // above; hoster_light is passed as the first colour in every football row.
                list.add(new FootballHostAwayValueBean(
                        widthHoster,
                        toTwoDecimalPlaces(hostAvgStat.goal), "进球",
                        widthGuester,
                        toTwoDecimalPlaces(guestAvgStat.goal),
                        hoster_light, endHoster, endGuester));


                // Same rule as the goal row, applied to cornerKicks.
                if (hostAvgStat.cornerKicks > guestAvgStat.cornerKicks) {
                    widthHoster = 1;
                    widthGuester = guestAvgStat.cornerKicks / hostAvgStat.cornerKicks;
                    endGuester = guester_lose;
                    endHoster = hoster_win;
                } else {
                    if (hostAvgStat.cornerKicks == guestAvgStat.cornerKicks) {
                        widthHoster = 1;
                        widthGuester = 1;
                        endGuester = guester_lose;
                        endHoster = hoster_lose;
                    } else {
                        widthHoster = hostAvgStat.cornerKicks/ guestAvgStat.cornerKicks;
                        widthGuester = 1;
                        endGuester = guester_win;
                        endHoster = hoster_lose;
                    }
                }
                list.add(new FootballHostAwayValueBean(
                        widthHoster,
                        toTwoDecimalPlaces(hostAvgStat.cornerKicks), "角球",
                        widthGuester,
                        toTwoDecimalPlaces(guestAvgStat.cornerKicks),
                        hoster_light, endHoster, endGuester));


                // Same rule, applied to yellow cards.
                if (hostAvgStat.yellow > guestAvgStat.yellow) {
                    widthHoster = 1;
                    widthGuester = guestAvgStat.yellow / hostAvgStat.yellow;
                    endGuester = guester_lose;
                    endHoster = hoster_win;
                } else {
                    if (hostAvgStat.yellow == guestAvgStat.yellow) {
                        widthHoster = 1;
                        widthGuester = 1;
                        endGuester = guester_lose;
                        endHoster = hoster_lose;
                    } else {
                        widthHoster = hostAvgStat.yellow / guestAvgStat.yellow;
                        widthGuester = 1;
                        endGuester = guester_win;
                        endHoster = hoster_lose;
                    }
                }
                list.add(new FootballHostAwayValueBean(
                        widthHoster,
                        toTwoDecimalPlaces(hostAvgStat.yellow), "黄牌",
                        widthGuester,
                        toTwoDecimalPlaces(guestAvgStat.yellow),
                        hoster_light, endHoster, endGuester));


                // Same rule, applied to red cards.
                if (hostAvgStat.red > guestAvgStat.red) {
                    widthHoster = 1;
                    widthGuester = guestAvgStat.red / hostAvgStat.red;
                    endGuester = guester_lose;
                    endHoster = hoster_win;
                } else {
                    if (hostAvgStat.red == guestAvgStat.red) {
                        widthHoster = 1;
                        widthGuester = 1;
                        endGuester = guester_lose;
                        endHoster = hoster_lose;
                    } else {
                        widthHoster = hostAvgStat.red / guestAvgStat.red;
                        widthGuester = 1;
                        endGuester = guester_win;
                        endHoster = hoster_lose;
                    }
                }
                list.add(new FootballHostAwayValueBean(
                        widthHoster,
                        toTwoDecimalPlaces(hostAvgStat.red), "红牌",
                        widthGuester,
                        toTwoDecimalPlaces(guestAvgStat.red),
                        hoster_light, endHoster, endGuester));

                // goalKicks feeds the 射门 row under the same width and colour rule.
                if (hostAvgStat.goalKicks > guestAvgStat.goalKicks) {
                    widthHoster = 1;
                    widthGuester = guestAvgStat.goalKicks / hostAvgStat.goalKicks;
                    endGuester = guester_lose;
                    endHoster = hoster_win;
                } else {
                    if (hostAvgStat.goalKicks == guestAvgStat.goalKicks) {
                        widthHoster = 1;
                        widthGuester = 1;
                        endGuester = guester_lose;
                        endHoster = hoster_lose;
                    } else {
                        widthHoster = hostAvgStat.goalKicks / guestAvgStat.goalKicks;
                        widthGuester = 1;
                        endGuester = guester_win;
                        endHoster = hoster_lose;
                    }
                }
                list.add(new FootballHostAwayValueBean(
                        widthHoster,
                        toTwoDecimalPlaces(hostAvgStat.goalKicks), "射门",
                        widthGuester,
                        "" + toTwoDecimalPlaces(guestAvgStat.goalKicks),
                        hoster_light, endHoster, endGuester));


                // shotsOnGoal feeds the 射正 row, the sixth and last football row.
                if (hostAvgStat.shotsOnGoal > guestAvgStat.shotsOnGoal) {
                    widthHoster = 1;
                    widthGuester = guestAvgStat.shotsOnGoal / hostAvgStat.shotsOnGoal;
                    endGuester = guester_lose;
                    endHoster = hoster_win;
                } else {
                    if (hostAvgStat.shotsOnGoal == guestAvgStat.shotsOnGoal) {
                        widthHoster = 1;
                        widthGuester = 1;
                        endGuester = guester_lose;
                        endHoster = hoster_lose;
                    } else {
                        widthHoster = hostAvgStat.shotsOnGoal / guestAvgStat.shotsOnGoal;
                        widthGuester = 1;
                        endGuester = guester_win;
                        endHoster = hoster_lose;
                    }
                }
                list.add(new FootballHostAwayValueBean(
                        widthHoster,
                        toTwoDecimalPlaces(hostAvgStat.shotsOnGoal), "射正",
                        widthGuester,
                        toTwoDecimalPlaces(guestAvgStat.shotsOnGoal),
                        hoster_light, endHoster, endGuester));
            }

            // Replaces all rows at once, so each successful update shows exactly the six rows
            // built above.
            tongJiAdapter.setNewData(list);
        } catch (Exception e) {
            // Only the exception message is logged; the list keeps whatever the adapter last
            // received.
            Log.d("打印报错", e.getMessage());
        }
    }

    /**
     * Fills the finished count and three pie charts from data.adEuroOStat, adAsiaOStat and
     * adDxOStat, drawn into the views named host, away and big_ball in that order. With null data
     * only the three percent labels change to "-%", and counts and charts keep their earlier
     * content.
     */
    private void updateMatchDataUI(SoccerSurveyDigital data) {
        if (data == null) {
            tv_wt_host.setText("-%");
            tv_wt_away.setText("-%");
            tv_wt_big_ball.setText("-%");
            //空白
            return;
        }
        // For example, finishNum 12 shows 已赛12.
        tv_had_finish_match_num.setText("已赛" + data.finishNum);
        String winSP;
        String bigSP;

        //开始绘制图表
        CommonSurveyDigitalOdStat hostHitSummary = data.adEuroOStat;
        CommonSurveyDigitalOdStat awayHitSummary = data.adAsiaOStat;
        CommonSurveyDigitalOdStat bigHitSummary = data.adDxOStat;


        //欧赔
        int s_win = AppUtils.getColorRes(R.color.color_ff5d5d);
        // The int cast truncates the summed percents, so 33.3 + 33.3 + 33.3 gives 99.
        int all_amount = (int) (hostHitSummary.drawPercent + hostHitSummary.losePercent + hostHitSummary.winPercent);//总百分比
        float percent;//场次最多一项的百分比

        // Tells setValuesHL which outcome is highlighted: 0 for win, 1 for lose, 2 for draw.
        int flag = 0;
        // Picks the outcome with the most matches, preferring win and then draw on ties. Example:
        // win 3, draw 3, lose 1 selects win; win 2, draw 4, lose 4 fails the first test and
        // selects draw.
        if (hostHitSummary.winNum >= hostHitSummary.loseNum
                && hostHitSummary.winNum >= hostHitSummary.drawNum) {
            winSP = StringChartEncrypt.BTTING_ITEM_WIN + hostHitSummary.winNum + "场";//赢
            s_win = AppUtils.getColorRes(R.color.color_ff5d5d);//红色
            percent = hostHitSummary.winPercent;
            flag = 0;
        } else if (hostHitSummary.drawNum >= hostHitSummary.loseNum
                && hostHitSummary.winNum <= hostHitSummary.drawNum) {
            winSP = StringChartEncrypt.BTTING_ITEM_DRAW + hostHitSummary.drawNum + "场";//走
            s_win = AppUtils.getColorRes(R.color.color_66e58d);//绿色
            percent = hostHitSummary.drawPercent;
            flag = 2;
        } else {
            winSP = StringChartEncrypt.BTTING_ITEM_LOSE + hostHitSummary.loseNum + "场";//输
            s_win = AppUtils.getColorRes(R.color.color_647aef);//蓝色
            percent = hostHitSummary.losePercent;
            flag = 1;
        }

        //开始设置
        SpannableString ss1 = new SpannableString(winSP);
        // Colours the first two characters of the label with the outcome colour; the rest keeps
        // the TextView's own colour.
        ss1.setSpan(new ForegroundColorSpan(s_win), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_host_win_num.setText(ss1);
        // percent is a float, so it prints with a decimal part, for example 50.0%.
        tv_wt_host.setText(percent + "%");
        pie_chart_host.setRightColor(s_win);
        // The pie receives the remainder and the selected share. With percents 50, 30 and 20 and
        // win selected, the call is setValuesHL(50, 50, 0).
        pie_chart_host.setValuesHL((int) (all_amount - percent), (int) percent, flag);


        int a_win;
        // The adAsiaOStat block reuses all_amount, percent and flag with the same selection rule.
        all_amount = (int) (awayHitSummary.drawPercent + awayHitSummary.losePercent + awayHitSummary.winPercent);//亚盘总百分比

        flag = 0;
        // Ties again prefer win, then draw; the draw label here is the literal 走.
        if (awayHitSummary.winNum >= awayHitSummary.loseNum
                && awayHitSummary.winNum >= awayHitSummary.drawNum) {
            winSP = StringChartEncrypt.win + awayHitSummary.winNum + "场";//赢
            a_win = AppUtils.getColorRes(R.color.color_ff5d5d);//红
            percent = awayHitSummary.winPercent;
            flag = 0;
        } else if (awayHitSummary.drawNum >= awayHitSummary.loseNum
                && awayHitSummary.winNum <= awayHitSummary.drawNum) {
            winSP = "走" + awayHitSummary.drawNum + "场";//走
            a_win = AppUtils.getColorRes(R.color.color_66e58d);//绿色
            percent = awayHitSummary.drawPercent;
            flag = 2;
        } else {
            winSP = StringChartEncrypt.loss + awayHitSummary.loseNum + "场";//输
            a_win = AppUtils.getColorRes(R.color.color_647aef);//蓝
            percent = awayHitSummary.losePercent;
            flag = 1;
        }

        //开始设置
        ss1 = new SpannableString(winSP);
        ss1.setSpan(new ForegroundColorSpan(a_win), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_away_win_num.setText(ss1);
        tv_wt_away.setText(percent + "%");
        pie_chart_away.setRightColor(a_win);
        pie_chart_away.setValuesHL((int) (all_amount - percent), (int) percent, flag);


        int d_win;
        // The adDxOStat block labels winNum as 大 and loseNum as 小, with draws as 走.
        all_amount = (int) (bigHitSummary.drawPercent + bigHitSummary.losePercent + bigHitSummary.winPercent);//大小球总百分比
        flag = 0;
        // Same tie order as the two blocks above, so equal 大 and 小 counts select 大.
        if (bigHitSummary.winNum >= bigHitSummary.loseNum
                && bigHitSummary.winNum >= bigHitSummary.drawNum) {
            bigSP = "大" + bigHitSummary.winNum + "场";//大
            d_win = AppUtils.getColorRes(R.color.color_ff5d5d);//红
            percent = bigHitSummary.winPercent;
            flag = 0;
        } else if (bigHitSummary.drawNum >= bigHitSummary.loseNum
                && bigHitSummary.winNum <= bigHitSummary.drawNum) {
            bigSP = "走" + bigHitSummary.drawNum + "场";//走
            d_win = AppUtils.getColorRes(R.color.color_66e58d);//绿色
            percent = bigHitSummary.drawPercent;
            flag = 2;
        } else {
            bigSP = "小" + bigHitSummary.loseNum + "场";//小
            d_win = AppUtils.getColorRes(R.color.color_647aef);//蓝
            percent = bigHitSummary.losePercent;
            flag = 1;
        }

        //开始设置
        ss1 = new SpannableString(bigSP);
        ss1.setSpan(new ForegroundColorSpan(d_win), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_big_ball_win_num.setText(ss1);
        tv_wt_big_ball.setText(percent + "%");
        pie_chart_big_ball.setRightColor(d_win);
        // Chart values follow the same remainder-and-share pattern as the first pie.
        pie_chart_big_ball.setValuesHL((int) (all_amount - percent), (int) percent, flag);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Returns the view found in initView, so it is null before initView has run.
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void onRefreshData() {
        // A pull-to-refresh repeats the full load done by initData.
        initData();
    }

    @Override
    protected void bindEvent() {
        // Retry on the error page reruns the same full load.
        placeholder.setPageErrorRetryListener(v -> initData());
        // A season chosen elsewhere triggers a reload. initData then reads the season from the
        // activity again, so the activity's value is what the requests use.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, (MatchLibSeason selectInfo) -> {
            if (selectInfo != null) {
                seasonId = selectInfo.getSeasonId();
                initData();
            }
        });
        vm.matchPlan.observe(this, new Observer<LiveDataResult<List<MatchPlanBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchPlanBean>> listLiveDataResult) {
                showPageStatus();
                // Only a non-empty list replaces the schedule strip; a null or empty result keeps
                // the previous items and their visibility.
                if (listLiveDataResult != null && listLiveDataResult.getData() != null && listLiveDataResult.getData().size() > 0) {
                    matchHeadAdapter.setNewData(listLiveDataResult.getData());
                    if (listLiveDataResult.getData() == null || listLiveDataResult.getData().size() == 0) {
                        rv_match_list.setVisibility(View.GONE);
                    } else {
                        rv_match_list.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // A null result resets the bars to placeholders and leaves the pies untouched. A non-null
        // result passes its data to updateMatchDataUI, which handles null data, and the whole
        // result to updateHostAwayTongJIUI.
        vm.soccerSurveryDigital.observe(this, new Observer<LiveDataResult<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(LiveDataResult<SoccerSurveyDigital> soccerSurveyDigitalLiveDataResult) {
                showPageStatus();
                if (soccerSurveyDigitalLiveDataResult == null) {
                    tv_empty.setVisibility(View.GONE);
                    updateHostAwayTongJIUI(null);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    updateMatchDataUI(soccerSurveyDigitalLiveDataResult.getData());
                    updateHostAwayTongJIUI(soccerSurveyDigitalLiveDataResult);
                }

            }
        });
        // Feeds the football info card and honours; a result without data is ignored.
        vm.soccerSurveryInfo.observe(MatchLibTeamDetailInfoFragment.this, result -> {
                    showPageStatus();
                    if (result != null && result.getData() != null) {
                        updateZiLiaoUI(result.getData());
                    }
                }
        );
        // Feeds the basketball info card; updateZiLiaoUIBasketBall returns early when the data is
        // null.
        vm.teamBasketSurveyInfo.observe(MatchLibTeamDetailInfoFragment.this, result -> {
                    updateZiLiaoUIBasketBall(result.getData());
                }
        );
        // Transfer block: child 1 of ll_zhuanhuijilu holds the item rows and child 2 the empty
        // state, and each branch shows exactly one of them.
        vm.playerTransferShort.observe(MatchLibTeamDetailInfoFragment.this, result -> {
                    ((TextView) findView(R.id.tv_zhtotal)).setText("");
                    if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() != 0) {
                        ((LinearLayout) findView(R.id.ll_zhuanhuijilu)).getChildAt(1).setVisibility(View.VISIBLE);
                        ((LinearLayout) findView(R.id.ll_zhuanhuijilu)).getChildAt(2).setVisibility(View.GONE);

                        ViewGroup ll_item = (LinearLayout) ((LinearLayout) findView(R.id.ll_zhuanhuijilu)).getChildAt(1);
                        List<PlayerTransferShort> list = result.getData().getList();
                        LinearLayout childAt;
                        // Walks the rows the layout provides, not the list, so at most that many
                        // transfers appear. Example: three rows and five transfers show the first
                        // three, and surplus rows become GONE.
                        for (int i = 0; i < ll_item.getChildCount(); i++) {
                            childAt = (LinearLayout) ll_item.getChildAt(i);
                            if (list.size() > i) {
                                childAt.setVisibility(View.VISIBLE);
                                PlayerTransferShort shot = list.get(i);
                                // Images load only for non-empty URLs, so a row reused across
                                // updates keeps its earlier picture when a URL is missing.
                                if (!TextUtils.isEmpty(shot.getPlayerPicUrl()))
                                    ImgLoadUtil.loadImageNoTransition(getContext(), shot.getPlayerPicUrl(), ((ImageView) childAt.getChildAt(0)));
                                if (!TextUtils.isEmpty(shot.getTransferTeamLogoUrl()))
                                    ImgLoadUtil.loadImageNoTransition(getContext(), shot.getTransferTeamLogoUrl(), ((ImageView) ((LinearLayout) childAt.getChildAt(3)).getChildAt(1)));
                                // Row layout: child 0 photo, 1 player name, 2 fee, and 3 a
                                // LinearLayout with the direction label at index 0 and the team
                                // logo at index 1.
                                TextView tv = (TextView) ((LinearLayout) childAt.getChildAt(3)).getChildAt(0);
                                String tv_money = "";
                                // A null fee leaves tv_money empty and does not change the
                                // direction label.
                                if (shot.getTransferFee()!=null){
                                    // transferType 1 shows a red amount with 来自; any other type
                                    // shows green with 去往. The fee is printed as its absolute
                                    // value to one decimal, so -12.34 becomes 12.3 followed by the
                                    // unit.
                                    if (shot.getTransferType() == 1) {
                                        //入场    红色 来自
                                        tv_money = "<font color=#ff4949>" + String.format("%.1f", Math.abs(shot.getTransferFee().floatValue())) + shot.getTransferFeeUnit() + "</font>";
                                        tv.setText("来自");
                                    } else {
                                        //出场    绿色  去往
                                        tv_money = "<font color=#009900>" + String.format("%.1f", Math.abs(shot.getTransferFee().floatValue())) + shot.getTransferFeeUnit() + "</font>";
                                        tv.setText("去往");
                                    }
                                }

                                ((TextView) childAt.getChildAt(2)).setText(Html.fromHtml(tv_money));
                                ((TextView) childAt.getChildAt(1)).setText(shot.getPlayerCnName());
                            } else {
                                childAt.setVisibility(View.GONE);
                            }
                        }
                        // Summary reads fee, unit, slash, count and 人. For example, fee 30 and 5
                        // players give 30.0, the unit, then /5人; a null fee or count prints "-".
                        String transferFee;
                        if (result.getData().getTransferFee() == null) {
                            transferFee = "-";
                        } else {
                            transferFee = String.format("%.1f", result.getData().getTransferFee());
                        }
                        String totalMoney;
                        if (result.getData().getPlayerNum() == null) {
                            totalMoney = "-";
                        } else {
                            totalMoney = String.valueOf(result.getData().getPlayerNum());
                        }
                        ((TextView) findView(R.id.tv_zhtotal)).setText(transferFee + result.getData().getTransferFeeUnit() + "/" + totalMoney + "人");
                        // The transfer list opens only when base info has a non-empty logo URL.
                        findView(R.id.tv_zhtotal).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (vm.baseInfo != null && vm.baseInfo.getData() != null && !TextUtils.isEmpty(vm.baseInfo.getData().getLogoUrl())) {
                                    ARouter.getInstance()
                                            .build("/SCORE/MatchLibTeamDetailTransferActivity")
                                            .withSerializable("teamId", teamId)
                                            .withSerializable("logo", vm.baseInfo.getData().getLogoUrl())
                                            .withSerializable("sportId", sportId)

                                            .navigation(mContext);
                                }
                            }
                        });
                    } else {
                        ((LinearLayout) findView(R.id.ll_zhuanhuijilu)).getChildAt(1).setVisibility(View.GONE);
                        ((LinearLayout) findView(R.id.ll_zhuanhuijilu)).getChildAt(2).setVisibility(View.VISIBLE);
                        // Kotlin's Function0 needs a return value, so the jump returns 0, which
                        // the click lambdas discard. Unlike the listener above, it only needs base
                        // info data, not a non-empty logo.
                        Function0<Integer> tiaozhuan = () -> {
                            if (vm.baseInfo == null || vm.baseInfo.getData() == null) return 0;
                            ARouter.getInstance()
                                    .build("/SCORE/MatchLibTeamDetailTransferActivity")
                                    .withSerializable("teamId", teamId)
                                    .withSerializable("logo", vm.baseInfo.getData().getLogoUrl())
                                    .withSerializable("sportId", sportId)

                                    .navigation(mContext);
                            return 0;
                        };
                        // In the empty state both the arrow and the view with id placeholder open
                        // the transfer list.
                        findView(R.id.iv_go_transfer_detail).setOnClickListener(v -> tiaozhuan.invoke());
                        findView(R.id.placeholder).setOnClickListener(v -> tiaozhuan.invoke());
                    }
                }
        );
        // Basketball reuses the same ll_zhuanhuijilu block for player leaders, and its arrow
        // switches the activity pager to index 3.
        vm.baskballPlayers.observe(MatchLibTeamDetailInfoFragment.this, result -> {
            findView(R.id.iv_go_transfer_detail).setOnClickListener(v -> {
                ((MatchLibTeamDetailActivity) getActivity()).containerVp.setCurrentItem(3);
            });
                    ((TextView) findView(R.id.tv_zhtotal)).setText("");
                    // An empty or missing list shows child 2 with 暂无数据 and hides the rows.
                    if (result == null || result.getData() == null || result.getData().size() == 0) {
                        ((LinearLayout) findView(R.id.ll_zhuanhuijilu)).getChildAt(1).setVisibility(View.GONE);

                        ((LinearLayout) findView(R.id.ll_zhuanhuijilu)).getChildAt(2).setVisibility(View.VISIBLE);
                        ((TextView) findView(R.id.tv_place_holder_empty)).setText("暂无数据");
                    } else {
                        ((LinearLayout) findView(R.id.ll_zhuanhuijilu)).getChildAt(2).setVisibility(View.GONE);

                        ((LinearLayout) findView(R.id.ll_zhuanhuijilu)).getChildAt(1).setVisibility(View.VISIBLE);

                        ViewGroup ll_item = (LinearLayout) ((LinearLayout) findView(R.id.ll_zhuanhuijilu)).getChildAt(1);
                        List<LineupPlayer> list = result.getData();
                        LinearLayout childAt;
                        // Rows beyond the list become INVISIBLE here rather than GONE, so they
                        // keep their space in the layout.
                        for (int i = 0; i < ll_item.getChildCount(); i++) {
                            childAt = (LinearLayout) ll_item.getChildAt(i);
                            if (list.size() > i) {
                                childAt.setVisibility(View.VISIBLE);
                                LineupPlayer shot = list.get(i);
                                // The photo loads without a URL check, and the logo slot inside
                                // child 3 is hidden so that sub-layout only shows the rank text.
                                ImgLoadUtil.loadImageNoTransition(getContext(), shot.getPicUrl(), ((ImageView) childAt.getChildAt(0)));
                                (((LinearLayout) childAt.getChildAt(3)).getChildAt(1)).setVisibility(View.GONE);
                                TextView tv = (TextView) ((LinearLayout) childAt.getChildAt(3)).getChildAt(0);
                                // The left text shows the league rank, for example 联盟第3 for rank
                                // 3.
                                tv.setText("联盟第" + shot.getRank());//左侧信息
                                String tv_money;
                                String typeName = "";//        右侧统计
                                // Only these four type ids get a label; any other id leaves
                                // typeName empty, so only the value shows.
                                switch (shot.getTypeId()) {
                                    case 2121:
                                        //得分
                                        typeName = "得分";
                                        break;
                                    case 2131:
                                        typeName = "篮板";
                                        break;

                                    case 2141:
                                        typeName = "助攻";
                                        break;

                                    case 2144:
                                        typeName = "盖帽";
                                        break;
                                }
                                // Value then label in red; for example value 25 with id 2121 shows
                                // 25得分.
                                tv_money = "<font color=#ff4949>" + shot.getTypeValue() + typeName + "</font>";

                                ((TextView) childAt.getChildAt(2)).setText(Html.fromHtml(tv_money));
                                ((TextView) childAt.getChildAt(1)).setText(shot.getName());
                            } else {
                                childAt.setVisibility(View.INVISIBLE);
                            }
                        }

                        ((TextView) findView(R.id.tv_zhtotal)).setText("");
                        // The total label switches the activity pager to index 3, the same target
                        // as the arrow.
                        findView(R.id.tv_zhtotal).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((MatchLibTeamDetailActivity) getActivity()).containerVp.setCurrentItem(3);
                            }
                        });
                    }
                }
        );
        // Shows the player count in tv_zhtotal. The baskballPlayers observer clears that view, so
        // the count stays visible only when this result arrives after that one.
        vm.baskballPlayersSize.observe(MatchLibTeamDetailInfoFragment.this, result -> {
                    ((TextView) findView(R.id.tv_zhtotal)).setText(String.valueOf(result.getData()));
                }
        );

        // Keeps the header title in step with later base-info loads; initHeaderView covers a value
        // that was already present.
        vm.baseInfo.observe(MatchLibTeamDetailInfoFragment.this, result -> {
            if (result.getData() != null) {
                ((TextView) headView.findViewById(R.id.tv_1)).setText(result.getData().getCnName());
            }
        });
    }


    private void showPageStatus() {
        // 页面状态不做处理
    }

    @Override
    protected void initData() {
        // The activity's season replaces any value set from arguments or the season event before
        // each load.
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        vm.schedule(teamId, seasonId, sportId);
        vm.digital(teamId, seasonId, sportId);
        vm.info(teamId, seasonId, sportId);
        // Base info is requested with team and sport only, without a season.
        vm.getBaweInfo(teamId, sportId);//足球篮球公用一个
        // Only basketball requests the lineup size, which feeds the count shown in tv_zhtotal.
        if (sportId==2){
            //篮球单独的首发数据
            vm.getBasketBall_Survery_PlayerLineupSize(teamId, seasonId, sportId);
        }
        // The transfer or lineup request needs a selected season; without one that block is not
        // requested on this load.
        MatchLibTeamSeason season = ((MatchLibTeamDetailActivity) getActivity()).getSelectSeason();
        if (season != null) {
            loadPlayerTranfer(season.getYear());
        }
    }

    /**
     * Football loads transfers for the given year; basketball ignores year and uses the current
     * seasonId; any other sport id requests nothing.
     */
    public void loadPlayerTranfer(String year) {
        if (sportId == 1) {
            vm.getPlayerTransferShort(teamId, year, sportId);//转会记录
        }else

        if (sportId==2){
            //篮球单独的首发数据
                vm.getBasketBall_Survery_PlayerLineup(teamId, seasonId, sportId);
        }
    }

    /**
     * Set by updateZiLiaoUI and handed to the honours dialog; null until football info has
     * arrived.
     */
    List<HistoryHonor> historyhonor;//获取历史荣誉

    /**
     * Logged-in users post at once. Others see a dialog whose confirm dismisses it and opens
     * login, while cancel only dismisses it.
     */
    private void appointmentAction(MatchPlanBean item, View v) {
        if (LoginManager.isLogin()) {
            postAppointment(v, item);
        } else {
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setSureOrCancelListener(new AppointmentDialog.SureOrCancelListener() {
                @Override
                public void sure() {
                    dialog.dismiss();
                    appointmentLogin();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 验证登录
     */
    private void appointmentLogin() {
        // Opens login with the appointment flag and request code 3000 through the host activity.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").withBoolean("appointment", true).navigation(getActivity(), 3000);
    }

    /**
     * Disables the button while the request runs so it cannot be tapped twice; both callbacks
     * enable it again.
     */
    private void postAppointment(View view, MatchPlanBean matchInfo) {
        view.setEnabled(false);
        // Captured before the call: true means this request cancels an existing reservation, and
        // the success toast, new state and button look all derive from it.
        boolean userIsAppointment = matchInfo.isUserIsAppointment();
        vm.postAppointment(userIsAppointment, matchInfo.getMatchId() + "", new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                view.setEnabled(true);
                showToastMsgShort(userIsAppointment ? "取消成功" : "预约成功");
                // Flipping the model keeps later taps consistent with the button: a second tap on
                // a now-reserved item takes the forwarding path in onItemChildClick.
                matchInfo.setUserIsAppointment(!userIsAppointment);
                ((TextView) view).setText(!userIsAppointment ? "已预约" : "预约");
                ((TextView) view).setTextColor(!userIsAppointment ? Color.parseColor("#b6bccb") : Color.WHITE);
                ((TextView) view).setBackgroundResource(!userIsAppointment ? R.drawable.q_4 : R.drawable.q_6);
                // 预约和取消预约，发送事件
                Intent intent = new Intent();
                // The broadcast carries the match id, the new reservation state and the sport
                // type.
                intent.putExtra("key_appointment_match_id", matchInfo.getMatchId());
                intent.putExtra("key_appointment_match_state", matchInfo.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", matchInfo.getSportType());
                // Any observer of KEY_ANCHOR_REFRESH_APPOINTMENT_STATE receives this intent after
                // each successful reserve or cancel.
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                view.setEnabled(true);
                showToastMsgShort(msg);
            }
        });
    }


    /**
     * 更新资料卡UI
     *
     * @param data
     */
    private void updateZiLiaoUI(TeamSoccerSurveyInfo data) {
        // Null data leaves the honours and the whole card unchanged.
        if (data == null) return;
        //历史荣誉
        historyhonor = data.getHistoryhonor();
        // With honours, the grid is filled and the team data and history button are shown; without
        // them, only the empty view is shown.
        if (historyhonor != null && historyhonor.size() != 0) {
            ll_history_empty.setVisibility(View.GONE);
            ll_team_data.setVisibility(View.VISIBLE);
            ll_showhistory.setVisibility(View.VISIBLE);
            // Child 0 of ll_histrotyhonor is the grid; each of its children holds a logo, a name
            // and a count, so a team with 4 titles shows 冠军-4次. Surplus children become GONE.
            ViewGroup grid = (LinearLayout) ll_histrotyhonor.getChildAt(0);
            //子布局
            LinearLayout child = null;
            for (int i = 0; i < grid.getChildCount(); i++) {
                child = (LinearLayout) grid.getChildAt(i);
                if (historyhonor.size() <= i) {
                    child.setVisibility(View.GONE);
                } else {
                    child.setVisibility(View.VISIBLE);
                    HistoryHonor bean = historyhonor.get(i);
                    ImgLoadUtil.loadImageNoTransition(getContext(), bean.getTournamentLogo(), ((ImageView) child.getChildAt(0)));
                    ((TextView) child.getChildAt(1)).setText(bean.getTournamentName());
                    ((TextView) child.getChildAt(2)).setText("冠军-" + bean.getTimes() + "次");
                }
            }
        } else {
            ll_history_empty.setVisibility(View.VISIBLE);
            ll_team_data.setVisibility(View.GONE);
            ll_showhistory.setVisibility(View.GONE);
        }

        //开始展示信息
        Function3<Integer, String, String, Integer> setT = (id, value, unit) -> {
            // setT shows value plus unit when value is non-empty, "-" plus unit when only the unit
            // exists, and otherwise an empty string. For example, an empty founding year with unit
            // 年 shows -年.
            TextView view = findView(id);
            if (!TextUtils.isEmpty(value)) {
                view.setText(value + unit);
            } else {
                if (!TextUtils.isEmpty(unit)) {
                    view.setText("-" + unit);
                } else {
                    view.setText("");
                }
            }
            return 0;
        };
        setT.invoke(R.id.tv_zl1, data.getCoachcnname(), "");
        setT.invoke(R.id.tv_zl2, data.getEstablishyear(), "年");
        setT.invoke(R.id.tv_zl3, data.getCitycnname(), "");
        // Stadium and capacity fall back to dashes separately, so a missing name with capacity
        // 50000 shows -/50000人.
        setT.invoke(R.id.tv_zl4, (TextUtils.isEmpty(data.getStadiumcnname()) ? "-" : data.getStadiumcnname()) +
                (data.getStadiumcapacity() == null ? "/-" : "/" + data.getStadiumcapacity()), "人");
        // A world rank of 0 skips the call, so tv_zl5 keeps its previous text.
        if (data.getWorldrank() != 0) {
            setT.invoke(R.id.tv_zl5, "第" + data.getWorldrank() + "名", "");//没有国际排名不显示
        }
        String add = "";
        String out = "";
        // A unit that is null or the text "null" is dropped; add holds the outcome unit and out
        // holds the income unit.
        if (data.getTransferoutcomevalueunit() != null && !data.getTransferoutcomevalueunit().equals("null")) {
            add = data.getTransferoutcomevalueunit();
        }
        if (data.getTransferincomevalueunit() != null && !data.getTransferincomevalueunit().equals("null")) {
            out = data.getTransferincomevalueunit();
        }
        // Builds green outcome, grey slash and red income, each to one decimal followed by its
        // unit.
        String s = "<font color=#009900>" + String.format("%.1f", data.getTransferoutcomevalue()) + add + "</font>";
        s += "<font color=#959db0>/</font>";
        s += "<font color=#ff4949>" + String.format("%.1f", data.getTransferincomevalue()) + out + "</font>";
        TextView zl6 = findView(R.id.tv_zl6);
        zl6.setText(Html.fromHtml(s));
        // The player count is concatenated to a string, so it is never empty and always gets the 人
        // suffix.
        setT.invoke(R.id.tv_zl7, data.getPlayernum() + "", "人");
        // The team value is formatted to one decimal, and its unit comes straight from the data.
        setT.invoke(R.id.tv_zl8, String.format("%.1f", data.getTeamvalue()) + "", data.getTeamvalueunit());

        //上场最多
        if (data.getMostmatchesplayed() != null) {
            // Missing name or zero count become "-" and the unit defaults to 场, so 20 appearances
            // without a unit show name/20场.
            String name = TextUtils.isEmpty(data.getMostmatchesplayed().getPlayername()) ? "-" : data.getMostmatchesplayed().getPlayername();
            String num = data.getMostmatchesplayed().getEventnum() == 0 ? "-" : (data.getMostmatchesplayed().getEventnum() + "");
            String unit = TextUtils.isEmpty(data.getMostmatchesplayed().getEventnumunit()) ? "场" : data.getMostmatchesplayed().getEventnumunit();
            setT.invoke(R.id.tv_zl9, name + "/" + num, unit);
        } else {
            // With no block, setT receives an empty value and the unit "-/-场", so it prints --/-场.
            setT.invoke(R.id.tv_zl9, "", "-/-场");
        }

        //进球最多
        if (data.getMostgoalplayed() != null) {
            // Same fallbacks as above, with 球 as the default unit.
            String name = TextUtils.isEmpty(data.getMostgoalplayed().getPlayername()) ? "-" : data.getMostgoalplayed().getPlayername();
            String num = data.getMostgoalplayed().getEventnum() == 0 ? "-" : (data.getMostgoalplayed().getEventnum() + "");
            String unit = TextUtils.isEmpty(data.getMostgoalplayed().getEventnumunit()) ? "球" : data.getMostgoalplayed().getEventnumunit();
            setT.invoke(R.id.tv_zl10, name + "/" + num, unit);
        } else {
            setT.invoke(R.id.tv_zl10, "", "-/-球");
        }
        //助攻最多
        if (data.getMostassistplayed() != null) {
            // Same fallbacks as above, with 次 as the default unit.
            String name = TextUtils.isEmpty(data.getMostassistplayed().getPlayername()) ? "-" : data.getMostassistplayed().getPlayername();
            String num = data.getMostassistplayed().getEventnum() == 0 ? "-" : (data.getMostassistplayed().getEventnum() + "");
            String unit = TextUtils.isEmpty(data.getMostassistplayed().getEventnumunit()) ? "次" : data.getMostassistplayed().getEventnumunit();
            setT.invoke(R.id.tv_zl11, name + "/" + num, unit);
        } else {
            setT.invoke(R.id.tv_zl11, "", "-/-次");
        }
    }


    /**
     * 更新篮球的资料卡
     */
    private void updateZiLiaoUIBasketBall(TeamBasketSurveyInfo data) {
        // Null data leaves the basketball card unchanged.
        if (data == null) return;
        //开始展示信息
        Function3<Integer, String, String, Integer> setT = (id, value, unit) -> {
            TextView view = findView(id);
            if (!TextUtils.isEmpty(value)) {
                view.setText(value + unit);
            } else {
                if (!TextUtils.isEmpty(unit)) {
                    view.setText("-" + unit);
                } else {
                    view.setText("");
                }
            }
            return 0;
        };
        setT.invoke(R.id.tv_zlb1, data.getCoachCnName(), "");// 教练
        setT.invoke(R.id.tv_zlb2, data.getEstablishYear(), "年");// 建队年份
        setT.invoke(R.id.tv_zlb3, data.getCityCnName(), "");// 所在地
        // An empty stadium name becomes "" here rather than "-", so capacity 18000 alone shows
        // /18000人.
        setT.invoke(R.id.tv_zlb4, (TextUtils.isEmpty(data.getStadiumCnName()) ? "" : data.getStadiumCnName()) +
                (data.getStadiumCapacity() == null ? "/-" : "/" + data.getStadiumCapacity()), "人");// 球场/容量

        setT.invoke(R.id.tv_zlb5, data.getPlayerNum() + "", "人");// 球员数量
        // The cast truncates the averages, so 27.8 shows as 27岁; height and weight are cut the
        // same way.
        setT.invoke(R.id.tv_zlb6, (int) data.getAvgAge() + "", "岁");// 平均年龄
        setT.invoke(R.id.tv_zlb7, (int) data.getAvgHeight() + "", "cm");// 平均身高
        setT.invoke(R.id.tv_zlb8, (int) data.getAvgWeight() + "", "kg");// 平均体重
    }
}
