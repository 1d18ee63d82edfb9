/*
 * Shows a basketball league's season overview: a horizontal strip of scheduled matches, three arc
 * charts of outcome shares, six host-versus-guest average-stat bars, and cards for the defending
 * and most frequent champions with season totals. The season id arrives through fragment arguments
 * or a season-select event, and every load, retry and pull-to-refresh passes it to
 * MatchLibInfoBasketballVM.loadBasketballData. The view model answers on three LiveData streams
 * (schedule, match statistics, league info). Each observer fills its own section and then calls
 * showPageStatus, which clears the loading state only once the view model reports that all data
 * has loaded. Reservation taps on schedule items go through a login check, a view-model request
 * and a LiveEventBus broadcast of the new state.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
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
import com.garneto.app1.score.ui.match.score.adapter.FootballHostAwayTongJiAdapter;
import com.garneto.app1.score.ui.match.score.adapter.FootballMatchHeadAdapter;
import com.garneto.app1.score.ui.match.score.help.OnAnchorItemClickListener;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibInfoBasketballVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事库资料-篮球
 */
public class MatchLibInfoBasketballNewFragment extends BaseRefreshIntervalFragment  {

    /**
     * Season whose data is shown. It starts from the "MATCH_SEASON_ID" argument and is replaced
     * when a season-select event arrives. Retry, refresh and the first load all read it, so it
     * must be updated before the reload is requested.
     */
    private String seasonId;

    /**
     * One arc chart per outcome block of SoccerSurveyDigital: adEuroOStat, adAsiaOStat and
     * adDxOStat, in that order.
     */
    private FootballMatchArcView pie_chart_host, pie_chart_away, pie_chart_big_ball;

    /**
     * For each chart, a percentage text under it and a coloured label naming the leading outcome
     * and its match count.
     */
    private TextView tv_wt_host, tv_host_win_num, tv_wt_away, tv_away_win_num, tv_wt_big_ball, tv_big_ball_win_num;
    /**
     * Vertical list of the six host-versus-guest comparison rows built by updateHostAwayTongJIUI.
     */
    private RecyclerView rv_host_away_data_statistics;
    /**
     * Hidden in initView, and each update path in this class also sets it to GONE.
     */
    private TextView tv_empty;

    private ImageView iv_match_data_arrow_back;

    /**
     * Two team cards. The "host" views show the defending champion and the "away" views show the
     * team with the most titles.
     */
    private TextView tv_team_name_host, tv_win_num_host, tv_team_name_away, tv_win_num_away;

    /**
     * Season totals filled by updateZiLiaoUI. A zero value is shown as a dash.
     */
    private TextView tv_match_team_num, tv_player_total_num, tv_avg_age, tv_avg_height, tv_avg_weight;

    private RecyclerView rv_match_list;
    /**
     * Created in bindEvent rather than initView, because its click listener needs mPresenter for
     * reservations.
     */
    private FootballMatchHeadAdapter matchAdapter;

    /**
     * Shows "finished/total" match counts, and a tap on it asks for the schedule tab.
     */
    private TextView tv_match_total_num;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;

    /**
     * Assigned in initVM. bindEvent, initData and the click handlers all dereference it, so initVM
     * must run before them.
     */
    private MatchLibInfoBasketballVM mPresenter;

    /**
     * Receives a fresh list of six rows on every statistics update, or placeholder rows when no
     * data is available.
     */
    private FootballHostAwayTongJiAdapter tongJiAdapter;
    private ImageView iv_team_logo_host, iv_team_logo_away;

    @Override
    protected int getLayoutId() {
        return R.layout.k_q2;
    }

    @Override
    protected void getIntentData() {
        // Without arguments, seasonId stays null, and that null is what the first
        // loadBasketballData call receives.
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        placeholder = findView(R.id.placeholder);

        rv_match_list = findViewById(R.id.rv_match_list);
        tv_match_total_num = findViewById(R.id.tv_match_total_num);

        pie_chart_host = findViewById(R.id.pie_chart_host);
        tv_wt_host = findViewById(R.id.tv_wt_host);
        tv_host_win_num = findViewById(R.id.tv_host_win_num);

        pie_chart_away = findViewById(R.id.pie_chart_away);
        tv_wt_away = findViewById(R.id.tv_wt_away);
        tv_away_win_num = findViewById(R.id.tv_away_win_num);

        pie_chart_big_ball = findViewById(R.id.pie_chart_big_ball);
        tv_wt_big_ball = findViewById(R.id.tv_wt_big_ball);
        tv_big_ball_win_num = findViewById(R.id.tv_big_ball_win_num);
        rv_host_away_data_statistics = findViewById(R.id.rv_host_away_data_statistics);
        tv_empty = findViewById(R.id.tv_empty);
        // Stays hidden. The statistics updates below keep it GONE in every branch.
        tv_empty.setVisibility(View.GONE);

        iv_team_logo_host = findViewById(R.id.iv_team_logo_host);
        tv_team_name_host = findViewById(R.id.tv_team_name_host);
        tv_win_num_host = findViewById(R.id.tv_win_num_host);

        iv_team_logo_away = findViewById(R.id.iv_team_logo_away);
        tv_team_name_away = findViewById(R.id.tv_team_name_away);
        tv_win_num_away = findViewById(R.id.tv_win_num_away);

        tv_match_team_num = findViewById(R.id.tv_match_team_num);
        tv_player_total_num = findViewById(R.id.tv_player_total_num);
        tv_avg_age = findViewById(R.id.tv_avg_age);
        tv_avg_height = findViewById(R.id.tv_avg_height);
        tv_avg_weight = findViewById(R.id.tv_avg_weight);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(StringChartEncrypt.rang_f);
        TextView tv_rank = findViewById(R.id.tv_rank);
        // Tapping the rank header only shows a short toast with the ranking label; it does not
        // navigate anywhere.
        tv_rank.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ToastUtils.showShort("身价排名");
            }
        });

        // The comparison rows are drawn with a vertical LinearLayoutManager.
        rv_host_away_data_statistics.setLayoutManager(new LinearLayoutManager(getContext()));
        tongJiAdapter = new FootballHostAwayTongJiAdapter();
        rv_host_away_data_statistics.setAdapter(tongJiAdapter);

        //赛程
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv_match_list.setLayoutManager(layoutManager);

        initRefreshView();

    }

    @Override
    protected void bindEvent() {
        // The error page's retry shows the loading page again and reloads the same season. The
        // three observers then clear it through showPageStatus.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            mPresenter.loadBasketballData(seasonId);
        });

        //联赛筛选
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, matchLibSeason -> {
            if (matchLibSeason != null) {
                seasonId = matchLibSeason.getSeasonId();
                showPageLoading();
                mPresenter.loadBasketballData(seasonId);
            }
        });

        //查看全部赛程
        tv_match_total_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //切换到赛程tab
                LiveEventBus.get("KEY_ToMatchList_Tab", com.garneto.app1.baselib.api.data.TabTypeIndex.class).post(new TabTypeIndex(2));
            }
        });

        //赛程列表
        matchAdapter = new FootballMatchHeadAdapter(getContext(), new OnAnchorItemClickListener<MatchPlanBean>() {

            @Override
            public void onItemClick(MatchPlanBean data, int position) {
                // A tap on a schedule card opens the match screen on its "直播" (live) tab, using
                // the item's match id and sport type.
                if (data != null) {
                    RouterIntent.openMatchActivityWithTab(getActivity(), data.getMatchId(), data.getSportType(), "直播");
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the reservation button reacts. Items whose status is not 1 are ignored, so
                // their button taps do nothing.
                if (R.id.tvReservation == view.getId()) {
                    Object item = adapter.getData().get(position);
                    if (item instanceof MatchPlanBean) {
                        MatchPlanBean matchInfo = (MatchPlanBean) item;
                        if (1 != matchInfo.getStatus()) {
                            return;
                        }
                        appointmentAction(matchInfo, view);
                    }
                }
            }

        });

        // Attached before the schedule observer below can deliver data, so setNewData always has
        // an adapter to update.
        rv_match_list.setAdapter(matchAdapter);

        //赛程
        mPresenter.matchPlanBeanList.observe(this, listLiveDataResult -> {
            showPageStatus();
            if (listLiveDataResult != null && listLiveDataResult.getData() != null) {
                if (listLiveDataResult.getData().size() > 0) {
                    matchAdapter.setNewData(listLiveDataResult.getData());
                    // A single match hides the strip entirely; two or more show it. For example, a
                    // list of 1 item sets GONE, and a list of 3 sets VISIBLE.
                    if (listLiveDataResult.getData().size() == 1) {
                        rv_match_list.setVisibility(View.GONE);
                    } else {
                        rv_match_list.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //比赛数量统计
        mPresenter.matchData.observe(this, new Observer<LiveDataResult<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(LiveDataResult<SoccerSurveyDigital> soccerSurveyDigitalLiveDataResult) {
                showPageStatus();
                if (soccerSurveyDigitalLiveDataResult == null) {
                    tv_empty.setVisibility(View.GONE);
                    // With no result, the charts and count texts keep their previous values; only
                    // the comparison list is reset.
                    updateHostAwayTongJIUI(null);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    updateMatchDataUI(soccerSurveyDigitalLiveDataResult.getData());
                    updateHostAwayTongJIUI(soccerSurveyDigitalLiveDataResult);
                }
            }
        });

        //资料
        mPresenter.matchZiLiao.observe(this, new Observer<LiveDataResult<SoccerSurveyInfo>>() {
            @Override
            public void onChanged(LiveDataResult<SoccerSurveyInfo> soccerSurveyInfoLiveDataResult) {
                showPageStatus();
                if (soccerSurveyInfoLiveDataResult != null && soccerSurveyInfoLiveDataResult.getData() != null) {
                    updateZiLiaoUI(soccerSurveyInfoLiveDataResult.getData());
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The loading page is shown before the request. The placeholder rows fill the comparison
        // list at once, so it shows six rows even before any response arrives.
        showPageLoading();
        mPresenter.loadBasketballData(seasonId);
        updateHostAwayTongJIUI(null);
    }

    @Override
    public void initVM() {
        // Must run before bindEvent and initData, which both call into mPresenter.
        mPresenter = getViewModel(MatchLibInfoBasketballVM.class);
    }


    @Override
    protected void onRefreshData() {
        // Pull-to-refresh reloads the current season without showing the loading page.
        // showPageStatus stops the refresh once all data has arrived.
        mPresenter.loadBasketballData(seasonId);
    }

    /**
     * Stores seasonId under the same "MATCH_SEASON_ID" key that getIntentData reads, so the two
     * keys must stay equal.
     */
    public static MatchLibInfoBasketballNewFragment newInstance(String seasonId) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        MatchLibInfoBasketballNewFragment fragment = new MatchLibInfoBasketballNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Supplies the refresh layout to the base class, which handles refresh and stopRefresh.
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Supplies the placeholder view that the base class uses for its loading and error pages.
        return placeholder;
    }


    /**
     * 数据全部加载完成后停止刷新并隐藏加载页
     */
    private void showPageStatus() {
        // Each of the three observers calls this. Until the view model reports that every load has
        // finished, an early stream leaves the loading page and refresh running.
        if (mPresenter.isDataLoadFinished()) {
            stopRefresh();
            hidePageLoading();
        }
    }

    /**
     * Builds the six comparison rows in a fixed order: points, rebounds, assists, field-goal %,
     * three-point % and free-throw %. Each row carries the host bar length and text, a label, the
     * guest bar length and text, and three colours: track, host and guest.
     */
    private void updateHostAwayTongJIUI(LiveDataResult<SoccerSurveyDigital> dataResult) {
        List<FootballHostAwayValueBean> list = new ArrayList<>();
        // The 8-digit colours are ARGB with alpha 0x4c, making translucent versions of the red
        // host colour and the blue guest colour.
        int backGroundColor = Color.parseColor("#f2f4f9");
        //红色
        int hostTextColor = Color.parseColor("#ff5d5d");
        int hostBgBackGround = Color.parseColor("#4cff5d5d");
        //蓝色
        int guestTextColor = Color.parseColor("#647aef");
        int guestBgBackGround = Color.parseColor("#4c647aef");
        // With no data, each row gets zero lengths, "-" texts, and the neutral track colour for
        // all three colour slots.
        if (dataResult == null || dataResult.getData() == null) {
            tv_empty.setVisibility(View.GONE);
            float hostValue = 0;
            float guestValue = 0;
            String hostShowText = "-";
            String guestShowText = "-";
            //得分
            list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "得分", guestValue, guestShowText, backGroundColor, backGroundColor, backGroundColor));
            //篮板
            list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "篮板", guestValue, guestShowText, backGroundColor, backGroundColor, backGroundColor));
            //助攻
            list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "助攻", guestValue, guestShowText, backGroundColor, backGroundColor, backGroundColor));
            //投篮%
            list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "投篮%", guestValue, guestShowText, backGroundColor, backGroundColor, backGroundColor));
            //三分%
            list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "三分%", guestValue, guestShowText, backGroundColor, backGroundColor, backGroundColor));
            //罚球%
            list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "罚球%", guestValue, guestShowText, backGroundColor, backGroundColor, backGroundColor));

            tongJiAdapter.setNewData(list);
            return;
        }
        tv_empty.setVisibility(View.GONE);
        // Both average-stat objects are dereferenced without a check, so non-null data here must
        // carry both hostAvgStat and guestAvgStat.
        SoccerSurveyDigitalAvgStat hostAvgStat = dataResult.getData().hostAvgStat;
        SoccerSurveyDigitalAvgStat guestAvgStat = dataResult.getData().guestAvgStat;

        float hostValue;
        float guestValue;
        String hostShowText;
        String guestShowText;
        //数值较高的一方用实色，其余用半透明色
        int hostColor;
        int guestColor;

        //得分
        if (hostAvgStat.point > guestAvgStat.point) {
            hostValue = 1;
            guestValue = (float) (guestAvgStat.point / hostAvgStat.point);
            hostColor = hostTextColor;
            guestColor = guestBgBackGround;
        } else if (hostAvgStat.point == guestAvgStat.point) {
            hostValue = 1;
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestBgBackGround;
        } else {
            hostValue = (float) (hostAvgStat.point / guestAvgStat.point);
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestTextColor;
        }
        // Values are shown through plain string concatenation with no rounding, so they appear
        // exactly as the number converts to a string.
        hostShowText = hostAvgStat.point + "";
        guestShowText = guestAvgStat.point + "";
        list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "得分", guestValue, guestShowText, backGroundColor, hostColor, guestColor));

        // Rebounds follow the same larger-side-equals-1 rule as points.
        if (hostAvgStat.rebound > guestAvgStat.rebound) {
            hostValue = 1;
            guestValue = (float) (guestAvgStat.rebound / hostAvgStat.rebound);
            hostColor = hostTextColor;
            guestColor = guestBgBackGround;
        } else if (hostAvgStat.rebound == guestAvgStat.rebound) {
            hostValue = 1;
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestBgBackGround;
        } else {
            hostValue = (float) (hostAvgStat.rebound / guestAvgStat.rebound);
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestTextColor;
        }
        hostShowText = hostAvgStat.rebound + "";
        guestShowText = guestAvgStat.rebound + "";
        list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "篮板", guestValue, guestShowText, backGroundColor, hostColor, guestColor));

        // Assists follow the same rule.
        if (hostAvgStat.assist > guestAvgStat.assist) {
            hostValue = 1;
            guestValue = (float) (guestAvgStat.assist / hostAvgStat.assist);
            hostColor = hostTextColor;
            guestColor = guestBgBackGround;
        } else if (hostAvgStat.assist == guestAvgStat.assist) {
            hostValue = 1;
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestBgBackGround;
        } else {
            hostValue = (float) (hostAvgStat.assist / guestAvgStat.assist);
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestTextColor;
        }
        hostShowText = hostAvgStat.assist + "";
        guestShowText = guestAvgStat.assist + "";
        list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "助攻", guestValue, guestShowText, backGroundColor, hostColor, guestColor));

        // The field-goal rate is compared and shown as received. No percent sign is added here;
        // the label carries it.
        if (hostAvgStat.fieldGoalMadeRate > guestAvgStat.fieldGoalMadeRate) {
            hostValue = 1;
            guestValue = (float) (guestAvgStat.fieldGoalMadeRate / hostAvgStat.fieldGoalMadeRate);
            hostColor = hostTextColor;
            guestColor = guestBgBackGround;
        } else if (hostAvgStat.fieldGoalMadeRate == guestAvgStat.fieldGoalMadeRate) {
            hostValue = 1;
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestBgBackGround;
        } else {
            hostValue = (float) (hostAvgStat.fieldGoalMadeRate / guestAvgStat.fieldGoalMadeRate);
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestTextColor;
        }
        hostShowText = hostAvgStat.fieldGoalMadeRate + "";
        guestShowText = guestAvgStat.fieldGoalMadeRate + "";
        list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "投篮%", guestValue, guestShowText, backGroundColor, hostColor, guestColor));

        // The three-point rate follows the same rule.
        if (hostAvgStat.threePointerMadeRate > guestAvgStat.threePointerMadeRate) {
            hostValue = 1;
            guestValue = (float) (guestAvgStat.threePointerMadeRate / hostAvgStat.threePointerMadeRate);
            hostColor = hostTextColor;
            guestColor = guestBgBackGround;
        } else if (hostAvgStat.threePointerMadeRate == guestAvgStat.threePointerMadeRate) {
            hostValue = 1;
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestBgBackGround;
        } else {
            hostValue = (float) (hostAvgStat.threePointerMadeRate / guestAvgStat.threePointerMadeRate);
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestTextColor;
        }
        hostShowText = hostAvgStat.threePointerMadeRate + "";
        guestShowText = guestAvgStat.threePointerMadeRate + "";
        list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "三分%", guestValue, guestShowText, backGroundColor, hostColor, guestColor));

        // The free-throw rate follows the same rule and is the last of the six rows.
        if (hostAvgStat.freeThrowRate > guestAvgStat.freeThrowRate) {
            hostValue = 1;
            guestValue = (float) (guestAvgStat.freeThrowRate / hostAvgStat.freeThrowRate);
            hostColor = hostTextColor;
            guestColor = guestBgBackGround;
        } else if (hostAvgStat.freeThrowRate == guestAvgStat.freeThrowRate) {
            hostValue = 1;
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestBgBackGround;
        } else {
            hostValue = (float) (hostAvgStat.freeThrowRate / guestAvgStat.freeThrowRate);
            guestValue = 1;
            hostColor = hostBgBackGround;
            guestColor = guestTextColor;
        }
        hostShowText = hostAvgStat.freeThrowRate + "";
        guestShowText = guestAvgStat.freeThrowRate + "";
        list.add(new FootballHostAwayValueBean(hostValue, hostShowText, "罚球%", guestValue, guestShowText, backGroundColor, hostColor, guestColor));
        if (list.size() == 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        // Replaces all rows at once, so a previous season's rows never mix with the new ones.
        tongJiAdapter.setNewData(list);
    }

    //处理赛事数量统计UI
    private void updateMatchDataUI(SoccerSurveyDigital soccerSurveyDigital) {
        // Null data only resets the three percentage texts. The charts, labels and match count
        // keep what they showed before.
        if (soccerSurveyDigital == null) {
            tv_wt_host.setText("-%");
            tv_wt_away.setText("-%");
            tv_wt_big_ball.setText("-%");
            return;
        }
        //已赛场
        SpannableString ss = new SpannableString("已赛" + soccerSurveyDigital.finishNum + "/" + soccerSurveyDigital.totalNum + "场");
        // The colour span covers the two-character prefix plus the finished count. For example,
        // finishNum 12 and totalNum 30 give "已赛12/30场", and indices 0–4 ("已赛12") are coloured
        // while the rest keeps the view's default colour.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, String.valueOf(soccerSurveyDigital.finishNum).length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_match_total_num.setText(ss);

        //================ 胜平负 ==================
        CommonSurveyDigitalOdStat adEuroOStat = soccerSurveyDigital.adEuroOStat;
        float left = adEuroOStat.drawPercent + adEuroOStat.losePercent;
        float center = adEuroOStat.winPercent;

        String hostWin = "主胜" + adEuroOStat.winNum + "场";
        int hostWinColor = AppUtils.getColorRes(R.color.color_ff5d5d);

        int focus = 0;

        // When losses outnumber wins, the loss share becomes the centre with focus 1. If losses
        // also equal draws, the label reads as a draw in green while the centre stays the loss
        // share; otherwise it reads as an away win in blue.
        if (adEuroOStat.winNum < adEuroOStat.loseNum) {
            left = adEuroOStat.drawPercent + adEuroOStat.winPercent;
            center = adEuroOStat.losePercent;
            if (adEuroOStat.loseNum == adEuroOStat.drawNum) {
                hostWin = "平局" + adEuroOStat.drawNum + "场";
                hostWinColor = AppUtils.getColorRes(R.color.color_66e58d);

            } else {
                hostWin = "客胜" + adEuroOStat.loseNum + "场";
                hostWinColor = AppUtils.getColorRes(R.color.color_647aef);
            }
            focus = 1;
        }
        // Draws strictly above both wins and losses override the earlier choice. For example, win
        // 3, draw 5 and lose 4 first pick the loss branch (3 < 4), and then this branch sets the
        // draw share as centre with focus 2. A win–loss tie keeps the host-win default.
        if (adEuroOStat.drawNum > adEuroOStat.winNum && adEuroOStat.drawNum > adEuroOStat.loseNum) {
            left = adEuroOStat.losePercent + adEuroOStat.winPercent;
            center = adEuroOStat.drawPercent;
            hostWin = "平局" + adEuroOStat.drawNum + "场";
            hostWinColor = AppUtils.getColorRes(R.color.color_66e58d);
            focus = 2;
        }
        SpannableString hostWinSS = new SpannableString(hostWin);
        // Colours the first two characters, the outcome word at the start of the label, with the
        // chosen outcome colour.
        hostWinSS.setSpan(new ForegroundColorSpan(hostWinColor), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_host_win_num.setText(hostWinSS);

        // The text shows the float as it is, such as 45.5 giving "45.5%", while the chart gets
        // values truncated by the int casts (45.5 becomes 45). The right colour is set before the
        // values.
        tv_wt_host.setText(center + "%");
        pie_chart_host.setRightColor(hostWinColor);
        pie_chart_host.setValuesHL((int) left, (int) center, focus);

        // Same selection as above, except there is no lose-equals-draw special case. The draw
        // label's prefix comes from a shared string constant.
        CommonSurveyDigitalOdStat adAsiaOStat = soccerSurveyDigital.adAsiaOStat;
        float leftAsia = adAsiaOStat.drawPercent + adAsiaOStat.losePercent;
        float centerAsia = adAsiaOStat.winPercent;
        String awayWin = "主赢" + adAsiaOStat.winNum + "场";
        int awayWinColor = AppUtils.getColorRes(R.color.color_ff5d5d);

        int focusAsia = 0;
        if (adAsiaOStat.winNum < adAsiaOStat.loseNum) {
            leftAsia = adAsiaOStat.drawPercent + adAsiaOStat.winPercent;
            centerAsia = adAsiaOStat.losePercent;
            awayWin = "客赢" + adAsiaOStat.loseNum + "场";
            awayWinColor = AppUtils.getColorRes(R.color.color_647aef);
            focusAsia = 1;
        }
        if (adAsiaOStat.drawNum > adAsiaOStat.winNum && adAsiaOStat.drawNum > adAsiaOStat.loseNum) {
            leftAsia = adAsiaOStat.losePercent + adAsiaOStat.winPercent;
            centerAsia = adAsiaOStat.drawPercent;
            awayWin = StringChartEncrypt.zp + adAsiaOStat.drawNum + "场";
            awayWinColor = AppUtils.getColorRes(R.color.color_66e58d);
            focusAsia = 2;
        }

        SpannableString awayWinSS = new SpannableString(awayWin);
        awayWinSS.setSpan(new ForegroundColorSpan(awayWinColor), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_away_win_num.setText(awayWinSS);

        tv_wt_away.setText(centerAsia + "%");
        pie_chart_away.setRightColor(awayWinColor);
        pie_chart_away.setValuesHL((int) leftAsia, (int) centerAsia, focusAsia);


        // Same selection again, with over and under labels. The draw label uses the same shared
        // constant prefix.
        CommonSurveyDigitalOdStat adDxOStat = soccerSurveyDigital.adDxOStat;

        float bigBall = adDxOStat.drawPercent + adDxOStat.losePercent;
        float bigScore = adDxOStat.winPercent;

        String bigBallWin = "大分" + adDxOStat.winNum + "场";
        int bigBallWinColor = AppUtils.getColorRes(R.color.color_ff5d5d);
        int focusDx = 0;
        if (adDxOStat.winNum < adDxOStat.loseNum) {
            bigBall = adDxOStat.drawPercent + adDxOStat.winPercent;
            bigScore = adDxOStat.losePercent;
            bigBallWin = "小分" + adDxOStat.loseNum + "场";
            bigBallWinColor = AppUtils.getColorRes(R.color.color_647aef);
            focusDx = 1;
        }

        if (adDxOStat.drawNum > adDxOStat.winNum && adDxOStat.drawNum > adDxOStat.loseNum) {
            bigBall = adDxOStat.losePercent + adDxOStat.winPercent;
            bigScore = adDxOStat.drawPercent;
            bigBallWin = StringChartEncrypt.zp + adDxOStat.drawNum + "场";
            bigBallWinColor = AppUtils.getColorRes(R.color.color_66e58d);
            focusDx = 2;
        }
        SpannableString bigBallSS = new SpannableString(bigBallWin);
        bigBallSS.setSpan(new ForegroundColorSpan(bigBallWinColor), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_big_ball_win_num.setText(bigBallSS);
        tv_wt_big_ball.setText(bigScore + "%");
        pie_chart_big_ball.setRightColor(bigBallWinColor);
        pie_chart_big_ball.setValuesHL((int) bigBall, (int) bigScore, focusDx);

    }

    //处理资料UI
    private void updateZiLiaoUI(SoccerSurveyInfo soccerSurveyInfo) {
        if (soccerSurveyInfo == null) {
            return;
        }
        //卫冕冠军
        CommonSurveyInfoTeam championData = soccerSurveyInfo.defendingChampionTeam;
        // The logo is only loaded when the URL is non-empty; Glide shows the placeholder drawable
        // while loading.
        if (championData != null) {
            if (championData.teamLogo != null && !championData.teamLogo.isEmpty()) {
                Glide.with(getContext()).load(championData.teamLogo).placeholder(R.drawable.e_mf).into(iv_team_logo_host);
            }
            tv_team_name_host.setText(championData.teamName + "");
            tv_win_num_host.setText("卫冕冠军-" + championData.championNum + "次");
            ((RelativeLayout) iv_team_logo_host.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", 2)
                            .withSerializable("teamId", championData.teamId)
                            .navigation(mContext);
                }
            });
        } else {
            // Without a defending champion, the name and count show fallback texts.
            tv_team_name_host.setText("暂无数据");
            tv_win_num_host.setText("-");
        }

        //夺冠最多
        CommonSurveyInfoTeam mostChampionData = soccerSurveyInfo.mostChampionTeam;
        // The most-titles card follows the same steps as the defending-champion card, with its own
        // logo and name views.
        if (mostChampionData != null) {
            if (mostChampionData.teamLogo != null && !mostChampionData.teamLogo.isEmpty()) {
                Glide.with(getContext()).load(mostChampionData.teamLogo).placeholder(R.drawable.e_mf).into(iv_team_logo_away);
            }
            tv_team_name_away.setText(mostChampionData.teamName + "");
            tv_win_num_away.setText("夺冠最多-" + mostChampionData.championNum + "次");

            ((RelativeLayout) iv_team_logo_away.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", 2)
                            .withSerializable("teamId", mostChampionData.teamId)
                            .navigation(mContext);
                }
            });
        } else {
            tv_team_name_away.setText("暂无数据");
            tv_win_num_away.setText("-");
        }

        //赛季球队
        if (soccerSurveyInfo.teamNum == 0) {
            tv_match_team_num.setText("-");
        } else {
            tv_match_team_num.setText(soccerSurveyInfo.teamNum + "队");
        }
        //球员
        if (soccerSurveyInfo.playerNum == 0) {
            tv_player_total_num.setText("-");
        } else {
            tv_player_total_num.setText(soccerSurveyInfo.playerNum + "人");
        }
        //平均年龄
        tv_avg_age.setText(soccerSurveyInfo.avgAge == 0 ? "-岁" : soccerSurveyInfo.avgAge + "岁");

        //平均身高
        tv_avg_height.setText(soccerSurveyInfo.avgHeight == 0 ? "-cm" : soccerSurveyInfo.avgHeight + "cm");
        tv_avg_weight.setText(soccerSurveyInfo.avgWeight == 0 ? "-kg" : soccerSurveyInfo.avgWeight + "kg");
    }

    /**
     * Logged-in users reserve directly. Others get a dialog whose confirm button closes it and
     * opens the login screen with the appointment flag and request code 3000; cancel only closes
     * it.
     */
    private void appointmentAction(MatchPlanBean matchInfo, View view) {
        if (LoginManager.isLogin()) {//是否登录
            postAppointment(view, matchInfo);
        } else {
            AppointmentDialog appointmentDialog = new AppointmentDialog(getActivity());
            appointmentDialog.setSureOrCancelListener(new AppointmentDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    appointmentDialog.dismiss();
                }

                @Override
                public void sure() {
                    appointmentDialog.dismiss();
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .withBoolean("appointment", true)
                            .navigation(getActivity(), 3000);
                }
            });
            appointmentDialog.show();
        }
    }

    /**
     * The current reservation flag decides the request: true cancels and false reserves. The
     * button is disabled so repeated taps cannot send overlapping requests, and both callbacks
     * enable it again.
     */
    private void postAppointment(View btAppointmentView, MatchPlanBean matchInfo) {
        boolean isCancel = matchInfo.isUserIsAppointment();
        btAppointmentView.setEnabled(false);
        mPresenter.postAppointment(isCancel, matchInfo.getMatchId() + "", new LifecycleCallback<String>(this) {

            @Override
            public void onFailed(int errCode, String errMsg) {
                btAppointmentView.setEnabled(true);
                // Error code 9046 with exactly this duplicate-reservation message is swallowed
                // without a toast. Other failures show the server message, or a cancel/reserve
                // failure text when the message is empty.
                if (9046 == errCode && "预约失败:比赛不可重复预约!".equals(errMsg)) return;
                showToastMsgShort(TextUtils.isEmpty(errMsg) ? (isCancel ? "取消失败" : "预约失败") : errMsg);
            }

            @Override
            public void onSuccess(String data) {
                btAppointmentView.setEnabled(true);
                showToastMsgShort(isCancel ? "取消成功" : "预约成功");
                // The local flag is flipped first, so the button text, colour and background, and
                // the broadcast below, all read the new state.
                matchInfo.setUserIsAppointment(!isCancel);
                ((TextView) btAppointmentView).setText(!isCancel ? "已预约" : "预约");
                ((TextView) btAppointmentView).setTextColor(!isCancel ? Color.parseColor("#b6bccb") : Color.WHITE);
                ((TextView) btAppointmentView).setBackgroundResource(!isCancel ? R.drawable.q_4 : R.drawable.q_6);
                // The match id, new reservation state and sport type 1 are broadcast on
                // "KEY_ANCHOR_REFRESH_APPOINTMENT_STATE" so other screens can update the same
                // match.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", matchInfo.getMatchId());
                intent.putExtra("key_appointment_match_state", matchInfo.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", 1);
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }
        });

    }

    /**
     * Left empty because every click in this fragment is handled by listeners set in initView,
     * bindEvent and updateZiLiaoUI.
     */
    @Override
    protected void processClick(View view) {

    }
}
