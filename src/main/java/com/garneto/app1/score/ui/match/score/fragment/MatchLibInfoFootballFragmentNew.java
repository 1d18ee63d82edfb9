/*
 * Shows the football overview of one competition season as a RecyclerView whose single inflated
 * header holds the widgets. These are a horizontal strip of match plans, finished and total match
 * counts, three outcome rings with coloured labels, six host-versus-guest average bars, and
 * champion, team and player facts. initView must create the list adapter before the header is
 * attached. bindEvent then subscribes to three LiveData streams on MatchLibInfoFootballVM, and
 * each emission hides the loaders, stops the refresh once the view model reports loading finished,
 * and redraws its own part of the header. The season id comes from the arguments and is replaced
 * by a season-selection event, which triggers a reload. Reservation taps in the strip either post
 * through the view model or, when logged out, offer a dialog leading to login, and a successful
 * post is broadcast on an event bus.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.CommonSurveyDigitalOdStat;
import com.garneto.app1.baselib.api.data.CommonSurveyInfoTeam;
import com.garneto.app1.baselib.api.data.FootballHostAwayValueBean;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.api.data.MatchPlanBean;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigital;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigitalAvgStat;
import com.garneto.app1.baselib.api.data.SoccerSurveyInfo;
import com.garneto.app1.baselib.api.data.SoccerSurveyInfoPlayer;
import com.garneto.app1.baselib.api.data.TabTypeIndex;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.AppointmentDialog;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballMatchArcView;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.FootballHostAwayTongJiAdapter;
import com.garneto.app1.score.ui.match.score.adapter.FootballMatchHeadAdapter;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibFootballAdapter;
import com.garneto.app1.score.ui.match.score.help.OnAnchorItemClickListener;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibInfoFootballVM;

import java.util.ArrayList;
import java.util.List;

public class MatchLibInfoFootballFragmentNew extends BaseRefreshIntervalFragment {

    /**
     * Outer list; its adapter carries the inflated header, so every statistic widget below scrolls
     * as that header row.
     */
    private RecyclerView rv_football;

    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;


    /**
     * Assigned in initVM and dereferenced by bindEvent, initData, onRefreshData, showPageStatus
     * and postAppointment, so initVM has to run before any of them.
     */
    private MatchLibInfoFootballVM mPresenter;

    private FootballMatchHeadAdapter matchHeadAdapter;

    /**
     * Created in initRecycleView; initHeaderView ends by calling setHeaderView on it, so it must
     * exist before the header is built.
     */
    private MatchLibFootballAdapter matchLibFootballAdapter;

    /**
     * Horizontal strip of match plans inside the header; it is made visible only when more than
     * one plan arrives.
     */
    private RecyclerView rv_match_list;

    //全局数据
    private TextView tv_had_finish_match_num;
    /**
     * Tapping this count posts a tab-switch event rather than opening anything directly.
     */
    private TextView tv_match_total_num;
    /**
     * Each ring receives two truncated percentages and a type of 0, 1 or 2 from updateMatchDataUI,
     * and its right-hand colour is set to match the text label beside it.
     */
    private FootballMatchArcView pie_chart_host;
    private TextView tv_wt_host;
    private TextView tv_host_win_num;
    private FootballMatchArcView pie_chart_away;
    private TextView tv_wt_away;
    private TextView tv_away_win_num;
    private FootballMatchArcView pie_chart_big_ball;
    private TextView tv_wt_big_ball;
    private TextView tv_big_ball_win_num;

    /**
     * Shows six bars from tongJiAdapter; each update replaces the adapter's whole list.
     */
    private RecyclerView rv_host_away_data_statistics;

    /**
     * Hidden in initHeaderView, and every update path sets it to GONE again.
     */
    private TextView tv_empty;
    private FootballHostAwayTongJiAdapter tongJiAdapter;

    /**
     * Null until getIntentData reads the argument; the season-selection event overwrites it, and
     * every load call passes the current value.
     */
    private String seasonId;

    //资料
    private ImageView iv_team_logo_host;
    /**
     * In this section the "host" views show the defending champion and the "away" views show the
     * team with the most titles, as filled in by updateZiLiaoUI.
     */
    private TextView tv_team_name_host;
    private TextView tv_win_num_host;
    private ImageView iv_team_logo_away;
    private TextView tv_team_name_away;
    private TextView tv_win_num_away;
    /**
     * The team count, player count and team value fall back to dash texts when the server value is
     * zero.
     */
    private TextView tv_match_team_num;
    private TextView tv_player_total_num;
    private TextView tv_team_worth;
    private TextView tv_join_most_match_player;
    private TextView tv_get_most_ball_player;
    private TextView tv_assist_most_player;
    private ImageView iv_match_data_arrow_back;

    /**
     * Stores the season id under "MATCH_SEASON_ID", the key getIntentData reads back; arguments in
     * a Bundle are restored when Android recreates the fragment, unlike constructor parameters.
     */
    public static MatchLibInfoFootballFragmentNew newInstance(String seasonId) {
        final Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        final MatchLibInfoFootballFragmentNew fragment = new MatchLibInfoFootballFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_lib_info_football;
    }

    @Override
    protected void getIntentData() {
        // Without arguments seasonId stays null, and initData still starts a load with that null
        // id.
        if (getArguments() == null) {
            return;
        }

        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }


    @Override
    public void initVM() {
        // getViewModel belongs to the base class; the result is kept for the observers and the
        // load, refresh and reservation calls.
        mPresenter = getViewModel(MatchLibInfoFootballVM.class);
    }

    @Override
    protected void initView() {

        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        // The header instance comes from the base class, so this page's pull-to-refresh look
        // matches the other refresh fragments.
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());

        placeholder = findView(R.id.placeholder);

        rv_football = findView(R.id.rv_football);

        // The order matters: initRecycleView creates matchLibFootballAdapter, and initHeaderView
        // then attaches the header to it; swapping the two calls would dereference a null adapter.
        initRecycleView();

        initHeaderView();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    private void initHeaderView() {
        // Inflated with the outer list as parent so layout params resolve, but not attached,
        // because the adapter inserts the view as its header itself.
        View rvHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_match_lib_info_football, rv_football, false);
        TextView tv_rang_q = rvHeaderView.findViewById(R.id.tv_rang_q);
        TextView tv_spf = rvHeaderView.findViewById(R.id.tv_spf);
        if (tv_rang_q != null) {
            // Both column titles are set from StringChartEncrypt constants instead of the layout
            // text.
            tv_rang_q.setText(StringChartEncrypt.rang_q);
        }
        tv_spf.setText(StringChartEncrypt.sh_p_fu);

        rv_match_list = rvHeaderView.findViewById(R.id.rv_match_list);
        // Horizontal orientation turns the strip into a sideways-scrolling row of match cards.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_match_list.setLayoutManager(layoutManager);

        // Row taps open match detail through RouterIntent with the bean's match id, sport type and
        // the fixed "直播" tag; a null bean is ignored.
        matchHeadAdapter = new FootballMatchHeadAdapter(getContext(), new OnAnchorItemClickListener<MatchPlanBean>() {
            @Override
            public void onItemClick(MatchPlanBean bean, int position) {
                if (bean != null) {
                    RouterIntent.toMatchDetail(getActivity(), bean.getMatchId(), bean.getSportType(), "直播");
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the reservation button is handled here; other child views do nothing.
                if (R.id.tvReservation == view.getId()) {
                    Object object = baseQuickAdapter.getData().get(position);
                    if (object instanceof MatchPlanBean) {
                        MatchPlanBean matchInfo = (MatchPlanBean) object;
                        boolean appointmentState = matchInfo.isUserIsAppointment();
                        // A reservation starts only when status equals 1, the bean is not yet
                        // reserved, and the button still reads "预约". Every other case is forwarded
                        // to the adapter's own item-click listener, if one is set, so a reserved
                        // button behaves like a tap on the row.
                        if (1 == matchInfo.getStatus()) {
                            if (!appointmentState && "预约".equals(((TextView) view).getText().toString())) {
                                appointmentAction(matchInfo, view);
                            } else if (baseQuickAdapter.getOnItemClickListener() != null) {
                                baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, position);
                            }
                        } else if (baseQuickAdapter.getOnItemClickListener() != null) {
                            baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, position);
                        }
                    }
                }
            }

        });
        rv_match_list.setAdapter(matchHeadAdapter);

        tv_had_finish_match_num = rvHeaderView.findViewById(R.id.tv_had_finish_match_num);
        tv_match_total_num = rvHeaderView.findViewById(R.id.tv_match_total_num);

        // Posts TabTypeIndex(1) on the "KEY_ToMatchList_Tab" bus key; whatever observes that key
        // decides what index 1 selects.
        tv_match_total_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).post(new TabTypeIndex(1));
            }
        });

        pie_chart_host = rvHeaderView.findViewById(R.id.pie_chart_host);
        tv_wt_host = rvHeaderView.findViewById(R.id.tv_wt_host);
        tv_host_win_num = rvHeaderView.findViewById(R.id.tv_host_win_num);

        pie_chart_away = rvHeaderView.findViewById(R.id.pie_chart_away);
        tv_wt_away = rvHeaderView.findViewById(R.id.tv_wt_away);
        tv_away_win_num = rvHeaderView.findViewById(R.id.tv_away_win_num);

        pie_chart_big_ball = rvHeaderView.findViewById(R.id.pie_chart_big_ball);
        tv_wt_big_ball = rvHeaderView.findViewById(R.id.tv_wt_big_ball);
        tv_big_ball_win_num = rvHeaderView.findViewById(R.id.tv_big_ball_win_num);

        rv_host_away_data_statistics = rvHeaderView.findViewById(R.id.rv_host_away_data_statistics);

        tv_empty = rvHeaderView.findViewById(R.id.tv_empty);
        // Starts hidden, and no path in this class makes it visible.
        tv_empty.setVisibility(View.GONE);

        LinearLayoutManager layoutManagerHAT = new LinearLayoutManager(getContext());
        rv_host_away_data_statistics.setLayoutManager(layoutManagerHAT);
        // The adapter starts empty; initData fills it with dash rows right after the load request
        // so the bars never appear blank.
        tongJiAdapter = new FootballHostAwayTongJiAdapter();
        rv_host_away_data_statistics.setAdapter(tongJiAdapter);

        iv_team_logo_host = rvHeaderView.findViewById(R.id.iv_team_logo_host);
        tv_team_name_host = rvHeaderView.findViewById(R.id.tv_team_name_host);
        tv_win_num_host = rvHeaderView.findViewById(R.id.tv_win_num_host);

        iv_team_logo_away = rvHeaderView.findViewById(R.id.iv_team_logo_away);
        tv_team_name_away = rvHeaderView.findViewById(R.id.tv_team_name_away);
        tv_win_num_away = rvHeaderView.findViewById(R.id.tv_win_num_away);

        tv_match_team_num = rvHeaderView.findViewById(R.id.tv_match_team_num);
        tv_player_total_num = rvHeaderView.findViewById(R.id.tv_player_total_num);
        tv_team_worth = rvHeaderView.findViewById(R.id.tv_team_worth);
        tv_join_most_match_player = rvHeaderView.findViewById(R.id.tv_join_most_match_player);
        tv_get_most_ball_player = rvHeaderView.findViewById(R.id.tv_get_most_ball_player);
        tv_assist_most_player = rvHeaderView.findViewById(R.id.tv_assist_most_player);


        TextView tv_rank = rvHeaderView.findViewById(R.id.tv_rank);
        // The cast requires the host activity to be MatchLibDetailActivity, otherwise it throws
        // ClassCastException; the tap moves that activity's pager to page index 5.
        tv_rank.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ((MatchLibDetailActivity) getActivity()).containerVp.setCurrentItem(5);
            }
        });


        // Attached last, after every view reference above has been looked up from the header.
        matchLibFootballAdapter.setHeaderView(rvHeaderView);
    }

    /**
     * When logged in, the reservation is posted at once. Otherwise a dialog appears where cancel
     * only dismisses it and confirm dismisses it and opens login; the tapped reservation is not
     * posted in that branch.
     */
    private void appointmentAction(MatchPlanBean matchInfo, View view) {
        if (LoginManager.isLogin()) {
            postAppointment(view, matchInfo);
        } else {
            final AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setSureOrCancelListener(new AppointmentDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void sure() {
                    dialog.dismiss();
                    appointmentLogin();
                }
            });
            dialog.show();
        }
    }

    private void appointmentLogin() {
        // Passing the activity together with request code 3000 makes ARouter start login for a
        // result, which is delivered to the host activity's onActivityResult together with the
        // "appointment" flag.
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .withBoolean("appointment", true)
                .navigation(getActivity(), 3000);
    }


    private void initRecycleView() {

        // A vertical manager, so the header and any adapter rows stack down the page.
        rv_football.setLayoutManager(new LinearLayoutManager(getContext()));
        matchLibFootballAdapter = new MatchLibFootballAdapter(getContext());
        rv_football.setAdapter(matchLibFootballAdapter);
    }

    @Override
    protected void bindEvent() {
        // Retry shows the page loader again and reloads with whichever seasonId is current.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            mPresenter.loadFootBallData(seasonId);
        });

        // Observing with this fragment as owner ties the subscription to its lifecycle; null
        // events are ignored, and a new id replaces seasonId so later refreshes and retries use it
        // too.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason matchLibSee) {
                if (matchLibSee != null) {
                    seasonId = matchLibSee.getSeasonId();
                    showPageLoading();
                    mPresenter.loadFootBallData(seasonId);
                }
            }
        });


        mPresenter.matchPlanBeanList.observe(this, new Observer<LiveDataResult<List<MatchPlanBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchPlanBean>> listLiveDataResult) {
                // Loaders are hidden before the checks, so an empty result still ends the spinner.
                showPageStatus();
                // A null or empty list returns early and keeps the previous plans in the strip.
                if (listLiveDataResult == null || listLiveDataResult.getData() == null
                        || listLiveDataResult.getData().size() <= 0) {
                    return;
                }

                matchHeadAdapter.setNewData(listLiveDataResult.getData());
                // With exactly one plan the adapter receives it but the strip stays hidden; two or
                // more plans make it visible.
                if (listLiveDataResult.getData() != null && listLiveDataResult.getData().size() > 1) {
                    rv_match_list.setVisibility(View.VISIBLE);
                } else {
                    rv_match_list.setVisibility(View.GONE);
                }

            }
        });

        mPresenter.matchData.observe(this, new Observer<LiveDataResult<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(LiveDataResult<SoccerSurveyDigital> soccerSurveyDigitalLiveDataResult) {
                showPageStatus();
                // A null wrapper resets the bars to dash rows and leaves the rings and counts
                // untouched.
                if (soccerSurveyDigitalLiveDataResult == null) {
                    tv_empty.setVisibility(View.GONE);
                    updateHostAwayTongJIUI(null);
                    return;
                }
                tv_empty.setVisibility(View.GONE);
                // The rings take the inner data, whose own null check writes "-%", while the bars
                // take the wrapper and check its data again.
                updateMatchDataUI(soccerSurveyDigitalLiveDataResult.getData());
                updateHostAwayTongJIUI(soccerSurveyDigitalLiveDataResult);
            }
        });


        mPresenter.matchZiLiao.observe(this, new Observer<LiveDataResult<SoccerSurveyInfo>>() {
            @Override
            public void onChanged(LiveDataResult<SoccerSurveyInfo> soccerSurveyInfoLiveDataResult) {
                showPageStatus();

                // A null wrapper or null data leaves the previously shown champion and player
                // facts unchanged.
                if (soccerSurveyInfoLiveDataResult == null || soccerSurveyInfoLiveDataResult.getData() == null) {
                    return;
                }
                updateZiLiaoUI(soccerSurveyInfoLiveDataResult.getData());
            }
        });
    }

    private void updateMatchDataUI(SoccerSurveyDigital soccerSurveyDigital) {
        // Null data only resets the three percentage texts; the counts, labels and rings keep
        // their earlier values.
        if (soccerSurveyDigital == null) {
            tv_wt_host.setText("-%");
            tv_wt_away.setText("-%");
            tv_wt_big_ball.setText("-%");
            return;
        }

        // For example, finishNum 20 and totalNum 38 produce "已赛20" and "/38场".
        tv_had_finish_match_num.setText("已赛" + soccerSurveyDigital.finishNum);
        tv_match_total_num.setText("/" + soccerSurveyDigital.totalNum + "场");

        // All three stats use the same selection. The default is the win side; it switches to the
        // lose side when loseNum is strictly larger; it then switches to draw when drawNum is
        // strictly larger than both. The later check overrides the earlier one, and a tie between
        // win and lose keeps the win side.
        CommonSurveyDigitalOdStat adEuroOStat = soccerSurveyDigital.adEuroOStat;
        CommonSurveyDigitalOdStat adAsiaOStat = soccerSurveyDigital.adAsiaOStat;
        CommonSurveyDigitalOdStat adDxOStat = soccerSurveyDigital.adDxOStat;


        //主胜
        float firstHostAway = adEuroOStat.drawPercent + adEuroOStat.losePercent;
        // The variable first holds the sum of the two other percentages and second holds the
        // chosen outcome's percentage. For example, win 5, draw 3 and lose 8 with percentages
        // 31.25, 18.75 and 50 take the lose branch, so first is 18.75 + 31.25 = 50, second is 50,
        // the label is "客胜8场" and the type is 1.
        float secondHostAway = adEuroOStat.winPercent;
        String recordGuanJunHostAway = "主胜" + adEuroOStat.winNum + "场";
        int recordGuanJunHostAwayColor = AppUtils.getColorRes(R.color.color_ff5d5d);
        int typeGuanJunHostAway = 0;

        if (adEuroOStat.winNum < adEuroOStat.loseNum) {
            firstHostAway = adEuroOStat.drawPercent + adEuroOStat.winPercent;
            secondHostAway = adEuroOStat.losePercent;
            // When lose ties draw, only the label and colour switch to the draw text; second stays
            // losePercent and the type stays 1. For example, win 2, draw 6 and lose 6 fail the
            // strict draw test below, so the ring shows the lose share under a green draw label.
            if (adEuroOStat.loseNum == adEuroOStat.drawNum) {
                recordGuanJunHostAway = "平局" + adEuroOStat.drawNum + "场";
                recordGuanJunHostAwayColor = AppUtils.getColorRes(R.color.color_66e58d);
            } else {
                recordGuanJunHostAway = "客胜" + adEuroOStat.loseNum + "场";
                recordGuanJunHostAwayColor = AppUtils.getColorRes(R.color.color_647aef);
            }
            typeGuanJunHostAway = 1;
        }

        // The draw side wins only when it is strictly above both others; for example, win 3, draw
        // 7 and lose 5 give second equal to drawPercent and type 2.
        if (adEuroOStat.drawNum > adEuroOStat.winNum
                && adEuroOStat.drawNum > adEuroOStat.loseNum) {
            firstHostAway = adEuroOStat.losePercent + adEuroOStat.winPercent;
            secondHostAway = adEuroOStat.drawPercent;
            recordGuanJunHostAway = "平局" + adEuroOStat.drawNum + "场";
            recordGuanJunHostAwayColor = AppUtils.getColorRes(R.color.color_66e58d);
            typeGuanJunHostAway = 2;
        }

        SpannableString spannableStringHostAway = new SpannableString(recordGuanJunHostAway);
        ForegroundColorSpan colorSpanHostAway = new ForegroundColorSpan(recordGuanJunHostAwayColor);
        // Colours only the first two characters, the outcome word at the start of the label, in
        // the same colour the ring uses.
        spannableStringHostAway.setSpan(colorSpanHostAway, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_host_win_num.setText(spannableStringHostAway);

        // Float concatenation keeps the decimal, so 50 prints as "50.0%", while the ring receives
        // int truncations, so 33.9 becomes 33.
        tv_wt_host.setText(secondHostAway + "%");
        pie_chart_host.setRightColor(recordGuanJunHostAwayColor);
        pie_chart_host.setValuesHL((int) firstHostAway, (int) secondHostAway, typeGuanJunHostAway);

        //主赢盘
        float firstAsiaAway = adAsiaOStat.drawPercent + adAsiaOStat.losePercent;
        float secondAsiaAway = adAsiaOStat.winPercent;
        String recordAsiaAway = "主赢" + adAsiaOStat.winNum + "场";
        int recordAsiaAwayHostColor = AppUtils.getColorRes(R.color.color_ff5d5d);
        int typeAsiaAway = 0;

        // Unlike the first stat, this one has no lose-equals-draw label; the lose side is always
        // labelled "客赢", and the draw label comes from StringChartEncrypt.zp.
        if (adAsiaOStat.winNum < adAsiaOStat.loseNum) {
            firstAsiaAway = adAsiaOStat.drawPercent + adAsiaOStat.winPercent;
            secondAsiaAway = adAsiaOStat.losePercent;
            recordAsiaAway = "客赢" + adAsiaOStat.loseNum + "场";
            recordAsiaAwayHostColor = AppUtils.getColorRes(R.color.color_647aef);
            typeAsiaAway = 1;
        }

        if (adAsiaOStat.drawNum > adAsiaOStat.winNum
                && adAsiaOStat.drawNum > adAsiaOStat.loseNum) {
            firstAsiaAway = adAsiaOStat.losePercent + adAsiaOStat.winPercent;
            secondAsiaAway = adAsiaOStat.drawPercent;
            recordAsiaAway = StringChartEncrypt.zp + adAsiaOStat.drawNum + "场";
            recordAsiaAwayHostColor = AppUtils.getColorRes(R.color.color_66e58d);
            typeAsiaAway = 2;
        }

        SpannableString spannableStringAsiaAway = new SpannableString(recordAsiaAway);
        ForegroundColorSpan colorSpanAsiaAway = new ForegroundColorSpan(recordAsiaAwayHostColor);
        spannableStringAsiaAway.setSpan(colorSpanAsiaAway, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_away_win_num.setText(spannableStringAsiaAway);

        tv_wt_away.setText(secondAsiaAway + "%");
        pie_chart_away.setRightColor(recordAsiaAwayHostColor);
        pie_chart_away.setValuesHL((int) firstAsiaAway, (int) secondAsiaAway, typeAsiaAway);

        //大球赢
        float firstBigBallHostAway = adDxOStat.drawPercent + adDxOStat.losePercent;
        float secondBigBallHostAway = adDxOStat.winPercent;
        // The labels here come from the StringChartEncrypt big_q, small_q and zp constants; the
        // selection and the ring values follow the same rules as above.
        String recordBigBallHostAway = StringChartEncrypt.big_q + adDxOStat.winNum + "场";
        int recordBigBallHostAwayColor = AppUtils.getColorRes(R.color.color_ff5d5d);
        int typeBigBallHostAway = 0;

        if (adDxOStat.winNum < adDxOStat.loseNum) {
            firstBigBallHostAway = adDxOStat.drawPercent + adDxOStat.winPercent;
            secondBigBallHostAway = adDxOStat.losePercent;
            recordBigBallHostAway = StringChartEncrypt.small_q + adDxOStat.loseNum + "场";
            recordBigBallHostAwayColor = AppUtils.getColorRes(R.color.color_647aef);
            typeBigBallHostAway = 1;
        }

        if (adDxOStat.drawNum > adDxOStat.winNum
                && adDxOStat.drawNum > adDxOStat.loseNum) {
            firstBigBallHostAway = adDxOStat.losePercent + adDxOStat.winPercent;
            secondBigBallHostAway = adDxOStat.drawPercent;
            recordBigBallHostAway = StringChartEncrypt.zp + adDxOStat.drawNum + "场";
            recordBigBallHostAwayColor = AppUtils.getColorRes(R.color.color_66e58d);
            typeBigBallHostAway = 2;
        }

        SpannableString spannableStringBigBallHostAway = new SpannableString(recordBigBallHostAway);
        ForegroundColorSpan colorSpanBigBallHostAway = new ForegroundColorSpan(recordBigBallHostAwayColor);
        spannableStringBigBallHostAway.setSpan(colorSpanBigBallHostAway, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_big_ball_win_num.setText(spannableStringBigBallHostAway);

        tv_wt_big_ball.setText(secondBigBallHostAway + "%");
        pie_chart_big_ball.setRightColor(recordBigBallHostAwayColor);
        pie_chart_big_ball.setValuesHL((int) firstBigBallHostAway, (int) secondBigBallHostAway, typeBigBallHostAway);

    }

    /**
     * Builds six rows in fixed order, 进球, 角球, 黄牌, 红牌, 射门, 射正, then replaces the adapter list. A
     * null wrapper or null data gives six dash rows with all three colours set to the grey
     * background.
     */
    private void updateHostAwayTongJIUI(LiveDataResult<SoccerSurveyDigital> soccerSurveyDigitalLiveDataResult) {
        List<FootballHostAwayValueBean> heAwayValueBeanList = new ArrayList<>();

        int progressBackgroundColorBG = Color.parseColor("#f2f4f9");
        int hostColorChooseRed = Color.parseColor("#ff5d5d");
        // A "#4c" prefix adds alpha 0x4c, roughly 30 percent opacity, to the same red or blue; the
        // faded colour marks the side that does not lead.
        int hostColorNoChooseRed = Color.parseColor("#4cff5d5d");
        int awayColorChooseBlue = Color.parseColor("#647aef");
        int awayColorNoChooseBlue = Color.parseColor("#4c647aef");

        if (soccerSurveyDigitalLiveDataResult == null || soccerSurveyDigitalLiveDataResult.getData() == null) {
            tv_empty.setVisibility(View.GONE);

            FootballHostAwayValueBean bean1 = new FootballHostAwayValueBean(0, "-", "进球", 0, "-",
                    progressBackgroundColorBG, progressBackgroundColorBG, progressBackgroundColorBG);
            heAwayValueBeanList.add(bean1);

            FootballHostAwayValueBean bean2 = new FootballHostAwayValueBean(0, "-", "角球", 0, "-",
                    progressBackgroundColorBG, progressBackgroundColorBG, progressBackgroundColorBG);
            heAwayValueBeanList.add(bean2);

            FootballHostAwayValueBean bean3 = new FootballHostAwayValueBean(0, "-", "黄牌", 0, "-",
                    progressBackgroundColorBG, progressBackgroundColorBG, progressBackgroundColorBG);
            heAwayValueBeanList.add(bean3);

            FootballHostAwayValueBean bean4 = new FootballHostAwayValueBean(0, "-", "红牌", 0, "-",
                    progressBackgroundColorBG, progressBackgroundColorBG, progressBackgroundColorBG);
            heAwayValueBeanList.add(bean4);

            FootballHostAwayValueBean bean5 = new FootballHostAwayValueBean(0, "-", "射门", 0, "-",
                    progressBackgroundColorBG, progressBackgroundColorBG, progressBackgroundColorBG);
            heAwayValueBeanList.add(bean5);

            FootballHostAwayValueBean bean6 = new FootballHostAwayValueBean(0, "-", "射正", 0, "-",
                    progressBackgroundColorBG, progressBackgroundColorBG, progressBackgroundColorBG);
            heAwayValueBeanList.add(bean6);

            tongJiAdapter.setNewData(heAwayValueBeanList);

            return;
        }

        tv_empty.setVisibility(View.GONE);

        SoccerSurveyDigitalAvgStat hostAvgStat = soccerSurveyDigitalLiveDataResult.getData().hostAvgStat;
        SoccerSurveyDigitalAvgStat awayAvgStat = soccerSurveyDigitalLiveDataResult.getData().guestAvgStat;

        // If either team's averages are missing, the method returns before setNewData, so the bars
        // from the previous update stay on screen.
        if (hostAvgStat == null || awayAvgStat == null) {
            return;
        }

        int hostProgressColor = 0;
        int awayProgressColor = 0;

        float hostProgress = 0;
        float awayProgress = 0;

        // For each metric, the larger side gets progress 1 and the full colour, and the smaller
        // side gets its ratio to the larger and the faded colour. For example, host 2.0 and guest
        // 1.5 goals give host 1.0 in red and guest 0.75 in faded blue. Equal values, including 0
        // and 0, give both sides 1 and both faded, so a division only happens when the divisor is
        // strictly larger.
        float hostScore = hostAvgStat.goal;
        float awayScore = awayAvgStat.goal;

        if (hostScore > awayScore) {
            hostProgress = 1f;
            awayProgress = awayScore / hostScore;
            hostProgressColor = hostColorChooseRed;
            awayProgressColor = awayColorNoChooseBlue;
        } else if (hostScore == awayScore) {
            hostProgress = 1f;
            awayProgress = 1f;
            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorNoChooseBlue;
        } else {
            hostProgress = hostScore / awayScore;

            awayProgress = 1f;
            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorChooseBlue;
        }

        FootballHostAwayValueBean bean1 = new FootballHostAwayValueBean(hostProgress, hostAvgStat.goal + "", "进球",
                awayProgress, awayAvgStat.goal + "", progressBackgroundColorBG, hostProgressColor, awayProgressColor);
        heAwayValueBeanList.add(bean1);

        // The progress and colour variables are reused across metrics; each branch overwrites all
        // four, so nothing carries over from the previous row.
        float hostAngle = hostAvgStat.cornerKicks;
        float awayAngle = awayAvgStat.cornerKicks;

        if (hostAngle > awayAngle) {
            hostProgress = 1f;
            awayProgress = awayAngle / hostAngle;

            hostProgressColor = hostColorChooseRed;
            awayProgressColor = awayColorNoChooseBlue;
        } else if (hostAngle == awayAngle) {
            hostProgress = 1f;
            awayProgress = 1f;

            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorNoChooseBlue;
        } else {
            hostProgress = hostAngle / awayAngle;

            awayProgress = 1f;

            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorChooseBlue;
        }

        FootballHostAwayValueBean bean2 = new FootballHostAwayValueBean(hostProgress, hostAvgStat.cornerKicks + "", "角球",
                awayProgress, awayAvgStat.cornerKicks + "",
                progressBackgroundColorBG, hostProgressColor, awayProgressColor);
        heAwayValueBeanList.add(bean2);

        float hostYellowCard = hostAvgStat.yellow;
        float awayYellowCard = awayAvgStat.yellow;

        if (hostYellowCard > awayYellowCard) {
            hostProgress = 1f;
            awayProgress = awayYellowCard / hostYellowCard;

            hostProgressColor = hostColorChooseRed;
            awayProgressColor = awayColorNoChooseBlue;
        } else if (hostYellowCard == awayYellowCard) {
            hostProgress = 1f;
            awayProgress = 1f;

            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorNoChooseBlue;
        } else {
            hostProgress = hostYellowCard / awayYellowCard;

            awayProgress = 1f;

            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorChooseBlue;
        }

        FootballHostAwayValueBean bean3 = new FootballHostAwayValueBean(hostProgress, hostAvgStat.yellow + "", "黄牌",
                awayProgress, awayAvgStat.yellow + "", progressBackgroundColorBG, hostProgressColor, awayProgressColor);
        heAwayValueBeanList.add(bean3);

        float hostRedCard = hostAvgStat.red;
        float awayRedCard = awayAvgStat.red;

        if (hostRedCard > awayRedCard) {
            hostProgress = 1f;
            awayProgress = awayRedCard / hostRedCard;

            hostProgressColor = hostColorChooseRed;
            awayProgressColor = awayColorNoChooseBlue;
        } else if (hostRedCard == awayRedCard) {
            hostProgress = 1f;
            awayProgress = 1f;

            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorNoChooseBlue;

        } else {
            hostProgress = hostRedCard / awayRedCard;

            awayProgress = 1f;

            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorChooseBlue;

        }

        FootballHostAwayValueBean bean4 = new FootballHostAwayValueBean(hostProgress, hostAvgStat.red + "", "红牌",
                awayProgress, awayAvgStat.red + "", progressBackgroundColorBG, hostProgressColor, awayProgressColor);
        heAwayValueBeanList.add(bean4);

        float hostShot = hostAvgStat.goalKicks;
        // The goalKicks field feeds the "射门" row and shotsOnGoal feeds the "射正" row below; the
        // comparison rules are the same as for goals.
        float awayShot = awayAvgStat.goalKicks;

        if (hostShot > awayShot) {
            hostProgress = 1f;
            awayProgress = awayShot / hostShot;

            hostProgressColor = hostColorChooseRed;
            awayProgressColor = awayColorNoChooseBlue;

        } else if (hostShot == awayShot) {
            hostProgress = 1f;
            awayProgress = 1f;

            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorNoChooseBlue;

        } else {
            hostProgress = hostShot / awayShot;

            awayProgress = 1f;

            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorChooseBlue;
        }

        FootballHostAwayValueBean bean5 = new FootballHostAwayValueBean(hostProgress, hostAvgStat.goalKicks + "", "射门",
                awayProgress, awayAvgStat.goalKicks + "", progressBackgroundColorBG, hostProgressColor, awayProgressColor);
        heAwayValueBeanList.add(bean5);

        float hostGoalShot = hostAvgStat.shotsOnGoal;
        float awayGoalShot = awayAvgStat.shotsOnGoal;

        if (hostGoalShot > awayGoalShot) {
            hostProgress = 1f;
            awayProgress = awayGoalShot / hostGoalShot;

            hostProgressColor = hostColorChooseRed;
            awayProgressColor = awayColorNoChooseBlue;
        } else if (hostGoalShot == awayGoalShot) {
            hostProgress = 1f;
            awayProgress = 1f;

            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorNoChooseBlue;

        } else {
            hostProgress = hostGoalShot / awayGoalShot;

            awayProgress = 1f;

            hostProgressColor = hostColorNoChooseRed;
            awayProgressColor = awayColorChooseBlue;

        }

        FootballHostAwayValueBean bean6 = new FootballHostAwayValueBean(hostProgress, hostAvgStat.shotsOnGoal + "", "射正",
                awayProgress, awayAvgStat.shotsOnGoal + "", progressBackgroundColorBG, hostProgressColor, awayProgressColor);
        heAwayValueBeanList.add(bean6);

        // Only reached when both averages exist, so the list always holds exactly six rows.
        tongJiAdapter.setNewData(heAwayValueBeanList);

    }

    private void updateZiLiaoUI(SoccerSurveyInfo soccerSurveyInfo) {

        // Null info changes nothing in this section.
        if (soccerSurveyInfo != null) {
            CommonSurveyInfoTeam guanJunData = soccerSurveyInfo.defendingChampionTeam;
            if (guanJunData != null) {
                // The logo loads only for a non-empty URL, with a placeholder drawable shown while
                // Glide fetches it; otherwise the previous image stays.
                if (guanJunData.teamLogo != null && !guanJunData.teamLogo.isEmpty()) {
                    Glide.with(getContext()).load(guanJunData.teamLogo).placeholder(R.drawable.ic_team_logo_placeholder).into(iv_team_logo_host);
                }
                // Concatenating with an empty string turns the name into text, so a null name
                // shows as the word "null".
                tv_team_name_host.setText("" + guanJunData.teamName);
                // For example, championNum 3 produces "卫冕冠军-3次".
                tv_win_num_host.setText("卫冕冠军" + "-" + guanJunData.championNum + "次");
                ((RelativeLayout) iv_team_logo_host.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is set on the logo's parent, which is cast to
                        // RelativeLayout. A tap opens team detail with sportId 1 and the team id
                        // of the data captured in this update, and it stays in place until a later
                        // non-null update replaces it.
                        ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                                .withSerializable("sportId", 1)
                                .withSerializable("teamId",  guanJunData.teamId)
                                .navigation(mContext);
                    }
                });
            } else {
                // Missing champion data shows placeholder texts; the logo and any earlier click
                // listener are left unchanged.
                tv_team_name_host.setText("暂无数据");
                tv_win_num_host.setText("-");
            }

            CommonSurveyInfoTeam duoGuanMostData = soccerSurveyInfo.mostChampionTeam;
            if (duoGuanMostData != null) {
                if (duoGuanMostData.teamLogo != null && !duoGuanMostData.teamLogo.isEmpty()) {
                    Glide.with(getContext()).load(duoGuanMostData.teamLogo)
                            .placeholder(R.drawable.ic_team_logo_placeholder).into(iv_team_logo_away);
                }
                tv_team_name_away.setText("" + duoGuanMostData.teamName);
                // Same pattern as the defending champion, for the team with the most titles.
                tv_win_num_away.setText("夺冠最多" + "-" + duoGuanMostData.championNum + "次");
                ((RelativeLayout) iv_team_logo_away.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                                .withSerializable("sportId", 1)
                                .withSerializable("teamId", duoGuanMostData.teamId)
                                .navigation(mContext);
                    }
                });
            } else {
                tv_team_name_away.setText("暂无数据");
                tv_win_num_away.setText("-");
            }

            // Zero is treated as unknown and shown with a dash before the unit.
            if (soccerSurveyInfo.teamNum == 0) {
                tv_match_team_num.setText("-队");
            } else {
                tv_match_team_num.setText(soccerSurveyInfo.teamNum + "队");
            }

            if (soccerSurveyInfo.playerNum == 0) {
                tv_player_total_num.setText("-人");
            } else {
                tv_player_total_num.setText(soccerSurveyInfo.playerNum + "人");
            }

            // Zero shows "-欧元"; otherwise the value is followed by the unit the server sends,
            // whatever currency that names.
            if (soccerSurveyInfo.teamValue == 0) {
                tv_team_worth.setText("-欧元");
            } else {
                tv_team_worth.setText(soccerSurveyInfo.teamValue + soccerSurveyInfo.teamValueUnit);
            }

            SoccerSurveyInfoPlayer mostMatchesPlayed = soccerSurveyInfo.mostMatchesPlayed;
            // Each player row reads name, slash, count and server unit; when the player is
            // missing, a dash form is used whose unit differs per row (场, 球, 次).
            if (mostMatchesPlayed != null) {
                tv_join_most_match_player.setText(mostMatchesPlayed.playerName + "/"
                        + mostMatchesPlayed.eventNum + mostMatchesPlayed.eventNumUnit);
            } else {
                tv_join_most_match_player.setText("-/-场");
            }

            SoccerSurveyInfoPlayer mostGoalPlayed = soccerSurveyInfo.mostGoalPlayed;
            if (mostGoalPlayed != null) {
                tv_get_most_ball_player.setText(mostGoalPlayed.playerName + "/"
                        + mostGoalPlayed.eventNum + mostGoalPlayed.eventNumUnit);
            } else {
                tv_get_most_ball_player.setText("-/-球");
            }

            SoccerSurveyInfoPlayer mostAssistPlayed = soccerSurveyInfo.mostAssistPlayed;
            if (mostAssistPlayed != null) {
                tv_assist_most_player.setText(mostAssistPlayed.playerName + "/"
                        + mostAssistPlayed.eventNum + mostAssistPlayed.eventNumUnit);
            } else {
                tv_assist_most_player.setText("-/-次");
            }
        }
    }

    @Override
    protected void initData() {
        // The page loader is shown first; the observers hide it through showPageStatus when data
        // arrives.
        showPageLoading();
        mPresenter.loadFootBallData(seasonId);

        // show placeholder rows until the statistics arrive
        updateHostAwayTongJIUI(null);
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh reloads without the full-page loader; the refresh indicator stops
        // through showPageStatus once the view model reports it is done.
        mPresenter.loadFootBallData(seasonId);
    }

    private void showPageStatus() {
        // Every observer calls this on each emission; stopRefresh waits until isDataLoadFinished
        // is true, so one early stream does not end the refresh while the others are still
        // loading.
        hidePageLoading();
        hideDialogLoading();

        if (mPresenter.isDataLoadFinished()) {
            stopRefresh();
        }
    }


    private void postAppointment(View v, final MatchPlanBean matchInfo) {
        // The button stays disabled until the callback runs, to block repeated taps. oldState is
        // captured before the request because success flips the bean, and both the view-model call
        // and the messages depend on the prior state.
        v.setEnabled(false);
        final boolean oldState = matchInfo.isUserIsAppointment();
        mPresenter.postAppointment(oldState, matchInfo.getMatchId() + "", new LifecycleCallback<String>(MatchLibInfoFootballFragmentNew.this) {
            @Override
            public void onFailed(int code, String msg) {
                v.setEnabled(true);
                // Failure is silent only when both code 9046 and that exact message match.
                // Otherwise the server message is shown, or, if it is empty, "取消失败" when
                // cancelling and "预约失败" when reserving.
                if (9046 == code && "预约失败:比赛不可重复预约!".equals(msg)) {
                    return;
                } else {
                    showToastMsgShort(TextUtils.isEmpty(msg) ? oldState ? "取消失败" : "预约失败" : msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                v.setEnabled(true);
                // The toast, the bean flag, the button text, the text colour and the background
                // all switch to the new state in the same callback.
                showToastMsgShort(oldState ? "取消成功" : "预约成功");
                // 预约结果更新到原数据列表中
                matchInfo.setUserIsAppointment(!oldState);

                ((TextView) v).setText(!oldState ? "已预约" : "预约");
                ((TextView) v).setTextColor(!oldState ? Color.parseColor("#b6bccb") : Color.WHITE);
                ((TextView) v).setBackgroundResource(!oldState ? R.drawable.bg_appointment_done : R.drawable.bg_appointment);
                // The broadcast carries the match id, the flipped state read back from the bean,
                // and the sport type under "KEY_ANCHOR_REFRESH_APPOINTMENT_STATE" for any other
                // observers of that key.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", matchInfo.getMatchId());
                intent.putExtra("key_appointment_match_state", matchInfo.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", matchInfo.getSportType());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }
        });
    }
}
