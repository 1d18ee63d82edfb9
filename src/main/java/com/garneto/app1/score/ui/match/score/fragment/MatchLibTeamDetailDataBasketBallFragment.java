/*
 * Shows a team's season statistics for one sport: a row of season tabs, a block of team averages,
 * and a sortable player table split across two vertically scrolling lists. Data comes from the
 * view model shared with the host activity. initData asks it for the tabs and the player rows, and
 * the tab observer selects the first tab and requests team data for it. Each observer redraws its
 * own area when a result arrives. Player rows are re-sorted by the column index and direction that
 * the right adapter reports back, then fed as one list to both adapters so left and right rows
 * stay aligned.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.MatchLibTeamTabSelect;
import com.garneto.app1.baselib.api.data.TeamData;
import com.garneto.app1.baselib.api.data.TeamDataPlayer;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibTeamDetailDataLeftAdapter;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibTeamDetailDataRightAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibTeamDetailVM;
import com.garneto.app1.utils.DpUtil;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MatchLibTeamDetailDataBasketBallFragment extends BaseRefreshIntervalFragment {

    private MatchLibTeamDetailVM vm;

    /**
     * teamId and sportId go into the arguments so initView can restore them after the fragment is
     * recreated; seasonId is only set on the field, and initData later replaces it with the host
     * activity's season id.
     */
    public static Fragment newInstance(int teamId, String seasonId, int sportId) {
        MatchLibTeamDetailDataBasketBallFragment fragment = new MatchLibTeamDetailDataBasketBallFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportId = sportId;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    private int teamId;
    private String seasonId = "";
    private int sportId;

    private PlaceholderView placeholderView;

    @Override
    protected void bindEvent() {
        // Rebuilds the season tabs from scratch each time a result arrives. A null list is
        // ignored, and the loading page is hidden only when at least one tab exists.
        vm.tabSelect.observe(this, result -> {
            if (result.getData() == null) return;
            if (result.getData().size() > 0) {
                hidePage();
            }
            LinearLayout ll = (LinearLayout) findView(R.id.ll_tabs);
            ll.removeAllViews();
            // With zero or one tab there is nothing to choose, so the whole tab strip is hidden.
            if (result.getData().size() <= 1) {
                findView(R.id.fl_schedule_round_container).setVisibility(View.GONE);
            } else {
                findView(R.id.fl_schedule_round_container).setVisibility(View.VISIBLE);
            }
            for (int j = 0; j < result.getData().size(); j++) {
                MatchLibTeamTabSelect itemData = result.getData().get(j);
                TextView item = new TextView(mContext);
                item.setText(itemData.getSelectName());
                item.setTag(itemData.getSeasonIdArray());
                item.setGravity(Gravity.CENTER);
                item.setTextSize(12f);
                // The first tab starts selected and drives the first team-data request. Player
                // data is not requested here because initData already asked for it.
                if (j == 0) {
                    item.setTextColor(Color.parseColor("#ffffff"));
                    item.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_t));
                    seasonId = itemData.getSeasonIdArray();
                    vm.getTeamData(teamId, seasonId, sportId);
                } else {
                    item.setTextColor(Color.parseColor("#959db0"));
                    item.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_q));
                }
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(DpUtil.dp2px(80f), DpUtil.dp2px(32f));
                itemParams.setMargins(DpUtil.dp2px(5f), DpUtil.dp2px(5f), DpUtil.dp2px(5f), DpUtil.dp2px(5f));
                itemParams.gravity = Gravity.CENTER;
                // A click resets every child to the unselected style before highlighting this tab.
                // The tag holds the season id string, which then drives a new request for both
                // team data and player data.
                item.setOnClickListener(v -> {
                    for (int i = 0; i < ll.getChildCount(); i++) {
                        ((TextView) ll.getChildAt(i)).setTextColor(Color.parseColor("#959db0"));
                        ll.getChildAt(i).setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_q));
                    }
                    item.setTextColor(Color.parseColor("#ffffff"));
                    item.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_t));
                    seasonId = item.getTag().toString();
                    vm.getTeamData(teamId, seasonId, sportId);
                    vm.getDataPlayer(teamId, seasonId);
                });
                ll.addView(item, itemParams);
            }
        });
        // The team-data observer hides the averages block, refills it by reflection, then shows it
        // again. For sportId 1 the values are read from the nested avg-stat object instead of from
        // TeamData itself.
        vm.teamData.observe(this, result -> {
            TeamData teamData = result.getData();
            findView(R.id.ll_avg).setVisibility(View.GONE);
            if (sportId == 1) {
                setAvgText((LinearLayout) findView(R.id.ll_avg), teamData.getAvgStat());
            } else {
                setAvgText((LinearLayout) findView(R.id.ll_avg), teamData);
            }
            findView(R.id.ll_avg).setVisibility(View.VISIBLE);
        });
        vm.teamDataPlayer.observe(this, result -> {
            setNewData();
        });
        // Keeps the two lists scrolled together. Each listener forwards the offset only while its
        // own list is in a non-idle scroll state, so the scrollBy applied to the other list, which
        // stays idle, is not forwarded back.
        rc_player.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rc_player.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rc_info.scrollBy(dx, dy);
                }
            }
        });
        rc_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rc_info.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rc_player.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_st;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return (SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout);
    }

    @Override
    protected void initData() {
        // The season comes from the host activity, so the cast requires the fragment to be hosted
        // by MatchLibTeamDetailActivity.
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        vm.tabSelect(teamId, seasonId, sportId);
        vm.getDataPlayer(teamId, seasonId);
    }

    @Override
    public void initVM() {
        // The view model is the host activity's instance, so results requested by this fragment
        // are held in the activity's view model.
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }

    RecyclerView rc_info;
    RecyclerView rc_player;

    @Override
    protected void initView() {
        // Restores teamId and sportId from the arguments, and falls back to the current field
        // values when a key is absent.
        if (getArguments() != null) {
            teamId = getArguments().getInt("teamId", teamId);
            sportId = getArguments().getInt("sportId", sportId);
        }
        ((SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout)).setRefreshHeader(getRefreshHeader());
        placeholderView = (PlaceholderView) findView(R.id.pv_match_lib_placeholder);
        rc_player = (RecyclerView) findView(R.id.rc_player);
        rc_player.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc_player.setAdapter(leftAdapter);
        rc_info = (RecyclerView) findView(R.id.rc_info);
        rc_info.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc_info.setAdapter(rightAdapter);
        rc_player.setNestedScrollingEnabled(false);
        rc_info.setNestedScrollingEnabled(false);
        iv_animation_view = findView(R.id.iv_animation_view);
        // The page starts as empty and is hidden only once a non-empty tab list arrives.
        showPageEmpty("");
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    View iv_animation_view;

    @Override
    public void onResume() {
        super.onResume();
        if (iv_animation_view != null) {
            // the tag marks that the hint animation has already been played
            if (iv_animation_view.getTag() == null) {
                // The hint animation starts one second after resume. It moves the view 300 px to
                // the right over two seconds, and a repeat count of 2 means it plays three times
                // in total.
                iv_animation_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_animation_view.setTag("1");
                        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_animation_view, "translationX", 0f, 300f);
                        animator.setDuration(2000);
                        animator.setRepeatCount(2);
                        animator.start();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Selects which player stat orderList sorts by, from 0 (matches) to 13 (triple doubles). With
     * any other value every row gets an order of -0f, and the stable sort keeps the incoming
     * order.
     */
    int orderIndex = 0;
    /**
     * Values other than 2 or 3 leave the rows unsorted.
     */
    int orderStatue = 2;// 2降序 3升序

    MatchLibTeamDetailDataLeftAdapter leftAdapter = new MatchLibTeamDetailDataLeftAdapter(null);
    /**
     * The header callback passes the sort direction first and the column index second, then
     * rebuilds both lists with the new order.
     */
    MatchLibTeamDetailDataRightAdapter rightAdapter = new MatchLibTeamDetailDataRightAdapter(null, (integer, integer2) -> {
        orderIndex = integer2;
        orderStatue = integer;
        setNewData();
        return null;
    });

    /**
     * Works on the list returned by the view model's getData() and sorts that same list object,
     * with no copy made here.
     */
    List<TeamDataPlayer> orderList() {
        List<TeamDataPlayer> returnList = vm.teamDataPlayer.getData();
        for (int i = 0; i < returnList.size(); i++) {
            try {
                String order = "";
                // Each chosen stat is turned into a string so one parsing path can handle plain
                // numbers, "-" placeholders and colon-separated values.
                if (orderIndex == 0) {
                    order = String.valueOf(returnList.get(i).getMatches());
                } else if (orderIndex == 1) {
                    order = String.valueOf(returnList.get(i).getMinutesPlayed());
                } else if (orderIndex == 2) {
                    order = String.valueOf(returnList.get(i).getPoints());
                } else if (orderIndex == 3) {
                    order = String.valueOf(returnList.get(i).getRebounds());
                } else if (orderIndex == 4) {
                    order = String.valueOf(returnList.get(i).getAssists());
                } else if (orderIndex == 5) {
                    order = String.valueOf(returnList.get(i).getBlocks());
                } else if (orderIndex == 6) {
                    order = String.valueOf(returnList.get(i).getSteals());
                } else if (orderIndex == 7) {
                    order = String.valueOf(returnList.get(i).getTurnovers());
                } else if (orderIndex == 8) {
                    order = String.valueOf(returnList.get(i).getPersonalFouls());
                } else if (orderIndex == 9) {
                    order = String.valueOf(returnList.get(i).getFieldGoalsMade());
                } else if (orderIndex == 10) {
                    order = String.valueOf(returnList.get(i).getThreePointersMade());
                } else if (orderIndex == 11) {
                    order = String.valueOf(returnList.get(i).getFreeThrowsMade());
                } else if (orderIndex == 12) {
                    order = String.valueOf(returnList.get(i).getDoubleDoubles());
                } else if (orderIndex == 13) {
                    order = String.valueOf(returnList.get(i).getTripleDoubles());
                }
                // Empty or "-" values sort as -0f. In descending order they fall below any
                // positive stat.
                if (TextUtils.isEmpty(order) || order.equals("-")) {
                    returnList.get(i).setOrder(-0f);
                } else if (order.contains(":")) {
                    returnList.get(i).setOrder(Float.parseFloat(order.split(":")[0]) + Float.parseFloat(order.split(":")[1]));
                } else {
                    returnList.get(i).setOrder(Float.parseFloat(order));
                }
            } catch (Exception e) {
                e.printStackTrace();
                returnList.get(i).setOrder(-0f);
            }
        }
        // Collections.sort is stable, so players with equal order values keep their relative
        // positions. For example, two players with 10 points stay in their earlier order when
        // sorting by points.
        if (orderStatue == 2) {
            Collections.sort(returnList, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                } else {
                    return 0;
                }
            });
        } else if (orderStatue == 3) {
            Collections.sort(returnList, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }
        return returnList;
    }

    // fills every tagged TextView with the value of the getter named by its tag
    void setAvgText(LinearLayout linearLayout, Object teamData) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof LinearLayout) {
                setAvgText((LinearLayout) linearLayout.getChildAt(i), teamData);
            } else if (linearLayout.getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) linearLayout.getChildAt(i);
                if (textView.getTag() != null) {
                    try {
                        Method method = teamData.getClass().getMethod("get" + textView.getTag().toString());
                        String returnStr = method.invoke(teamData).toString();
                        // These three tags get a "%" appended to the value the getter returns.
                        if (textView.getTag().equals("FieldGoalsMade") || textView.getTag().equals("ThreePointersMade") || textView.getTag().equals("FreeThrowsMade")) {
                            returnStr += "%";
                        }
                        textView.setText(returnStr);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Hides the player placeholder when rows exist, and otherwise shows its empty state.
     */
    void setNewData() {
        List<TeamDataPlayer> returnList = new LinkedList<>();
        if (vm.teamDataPlayer.getData().size() > 0) {
            findView(R.id.placeholder).setVisibility(View.GONE);
        } else {
            ((PlaceholderView) findView(R.id.placeholder)).showEmpty("暂无数据");
        }
        // Puts a header row of item type 1 first. It carries the current sort column and direction
        // so the adapters can draw the header state.
        TeamDataPlayer titleData = new TeamDataPlayer();
        titleData.setItemType(1);
        titleData.setOrderIndex(orderIndex);
        titleData.setOrderStatue(orderStatue);
        returnList.add(titleData);
        returnList.addAll(orderList());
        // Both adapters get the same list instance so each left row lines up with its right row.
        leftAdapter.setNewData(returnList);
        rightAdapter.setNewData(returnList);
    }
}
