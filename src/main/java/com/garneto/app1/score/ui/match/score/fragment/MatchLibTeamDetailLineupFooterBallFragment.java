/*
 * Shows a team's per-player statistics table for a selected season tab, with a coach card above
 * it, using the view model owned by the host activity. initData asks the view model for season
 * tabs and the coach. The tab observer builds a row of tab views, selects the first usable tab and
 * requests that season's players. The player observer calls setNewData, which uses orderList to
 * compute sort keys, sort and rank the players, then hands one list with a header row to both
 * adapters. Header taps reported by the right adapter change the sort column or direction and
 * rebuild the table, and the two lists mirror each other's scrolling.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.Coach;
import com.garneto.app1.baselib.api.data.LineupPlayer;
import com.garneto.app1.baselib.api.data.MatchLibTeamTabSelect;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibTeamDetailLineupLeftAdapter;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibTeamDetailLineupRightAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibTeamDetailVM;
import com.garneto.app1.utils.DpUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MatchLibTeamDetailLineupFooterBallFragment extends BaseRefreshIntervalFragment {

    private MatchLibTeamDetailVM vm;


    public static MatchLibTeamDetailLineupFooterBallFragment newInstance(int teamId, String seasonId, int sportId) {
        MatchLibTeamDetailLineupFooterBallFragment fragment = new MatchLibTeamDetailLineupFooterBallFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportId = sportId;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("seasonId", seasonId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    private int teamId;
    private String seasonId = "";
    PlaceholderView placeholderView;
    RecyclerView rc_player;
    RecyclerView rc_info;


    /**
     * Chooses the statistic used as the sort key in orderList: 0 to 12 each pick one LineupPlayer
     * getter, and any other value leaves the key empty, so every player sorts as -0.0.
     */
    int orderIndex = 0;
    // 2: descending by order value, 3: ascending by order value
    int orderStatue = 2;

    MatchLibTeamDetailLineupLeftAdapter leftAdapter = new MatchLibTeamDetailLineupLeftAdapter(null);
    /**
     * The right adapter's header callback passes the sort direction first and the column index
     * second, in the reverse order of the two fields below, and the table is rebuilt immediately
     * from the data already loaded.
     */
    MatchLibTeamDetailLineupRightAdapter rightAdapter = new MatchLibTeamDetailLineupRightAdapter(null, (integer, integer2) -> {
        orderIndex = integer2;
        orderStatue = integer;
        setNewData();
        return null;
    });
    private int sportId;

    @Override
    public void initVM() {
        // Casts the host, so this fragment only works inside MatchLibTeamDetailActivity, and vm
        // stays null until this runs, although every request and observer below dereferences it.
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }

    @Override
    protected void initData() {
        // Replaces the season id read from the arguments with the activity's current one, and the
        // tab observer replaces it again with the first tab's id.
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        vm.tabSelect(teamId, seasonId, sportId);
        vm.getCoach(teamId, sportId);
    }

    @Override
    protected void getIntentData() {
        Bundle args = getArguments();
        if (args != null) {
            // The field values act as defaults, so a missing key keeps whatever newInstance or the
            // field initialisers already set.
            teamId = args.getInt("teamId", teamId);
            seasonId = args.getString("seasonId", seasonId);
            sportId = args.getInt("sportId", sportId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_sa;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return findView(R.id.srl_match_lib_refresh_layout);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void bindEvent() {
        vm.tabSelect.observe(this, listLiveDataResult -> {
            // With null data the whole update is skipped, so the tab row and page state stay as
            // they were.
            if (listLiveDataResult.getData() == null) return;
            if (listLiveDataResult.getData().size() > 0) {
                hidePage();
            }
            LinearLayout ll = findView(R.id.ll_tabs);
            ll.removeAllViews();
            // The tab container is shown only when the response has two or more entries, counting
            // any entry that is later skipped.
            if (listLiveDataResult.getData().size() <= 1) {
                findView(R.id.fl_schedule_round_container).setVisibility(View.GONE);
            } else {
                findView(R.id.fl_schedule_round_container).setVisibility(View.VISIBLE);
            }
            // Only the first tab that is not skipped starts out selected and triggers the player
            // request; if every entry is skipped, no players are loaded from this observer.
            boolean isFirst = true;
            for (int i = 0; i < listLiveDataResult.getData().size(); i++) {
                MatchLibTeamTabSelect tabSelect = listLiveDataResult.getData().get(i);
                // Entries labelled "全部" get no tab view.
                if (tabSelect.getSelectName().equals("全部")) {
                    continue;
                }
                TextView section = new TextView(mContext);
                section.setText(tabSelect.getSelectName());
                // The tag carries the season id so the click handler below can read it back
                // without keeping the tab object.
                section.setTag(tabSelect.getSeasonIdArray());
                section.setGravity(Gravity.CENTER);
                section.setTextSize(12);
                if (isFirst) {
                    section.setTextColor(Color.parseColor("#ffffff"));
                    section.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_f));
                    seasonId = tabSelect.getSeasonIdArray();
                    vm.getLineupPlayers(teamId, seasonId, sportId);
                    isFirst = false;
                } else {
                    section.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
                    section.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.s_d));
                }
                LinearLayout.LayoutParams lp = new
                        LinearLayout.LayoutParams(0, DpUtil.dpToPx(32));
                lp.weight = 1;
                lp.gravity = Gravity.CENTER;
                section.setOnClickListener(view -> {
                    VibratorManager.INSTANCE.vibrate();
                    // Switching season resets the table to column 0, descending, before new
                    // players arrive.
                    orderIndex = 0;
                    orderStatue = 2;
                    // All children can be cast to TextView because removeAllViews above clears the
                    // row before these tabs are added.
                    for (int j = 0; j < ll.getChildCount(); j++) {
                        TextView contcom = (TextView) ll.getChildAt(j);
                        contcom.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
                        ll.getChildAt(j).setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.s_d));
                    }
                    section.setTextColor(Color.parseColor("#ffffff"));
                    section.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_f));
                    seasonId = section.getTag().toString();
                    vm.getLineupPlayers(teamId, seasonId, sportId);
                });
                ll.addView(section, lp);
            }
        });

        vm.coach.observe(this, result -> {
            Coach coach = result.getData();
            // The coach card is hidden when there is no coach or the coach has no name.
            if (coach == null || TextUtils.isEmpty(coach.getCnName())) {
                findView(R.id.ll_coach).setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(coach.getPicUrl()))
                    ImgLoadUtil.loadImageNoTransition(mContext, coach.getPicUrl(), findView(R.id.iv_coach_logo));
                ((TextView) findView(R.id.tv_coach_name)).setText(coach.getCnName());
                // A missing age shows "-岁"; age 52 with a nationality appends it after "、", giving
                // "52岁、" followed by the nationality.
                String s = coach.getAge() == null ? "-岁" : coach.getAge() + "岁";
                if (coach.getNationality() != null) s += "、" + coach.getNationality();
                ((TextView) findView(R.id.tv_coach_remark)).setText(s);
                // Only the text before the first space of the start value is shown, which drops
                // any time part.
                if (coach.getStart() != null)
                    ((TextView) findView(R.id.tv_coach_start)).setText(coach.getStart().split(" ")[0] + "起执教");
                ((TextView) findView(R.id.tv_coach_win)).setText(StringChartEncrypt.sl + coach.getWRate() + "%");
            }
        });

        vm.lineupPlayers.observe(this, listLiveDataResult -> {
            // Null data hides the table and the animated view and shows the empty placeholder
            // instead of rebuilding rows.
            if (listLiveDataResult.getData() != null) {
                setNewData();
            } else {
                findView(R.id.iv_animation_view).setVisibility(View.INVISIBLE);
                findView(R.id.ll_table).setVisibility(View.GONE);
                placeholderView.showEmpty("暂无数据");
            }
        });
        // keep the two lists scrolling together
        rc_player.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Forwarding only while the source list is being scrolled stops echoing, because
                // the other list stays idle during scrollBy, and so its own listener does not
                // scroll this one back.
                if (rc_player.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    rc_info.scrollBy(dx, dy);
            }
        });
        rc_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rc_info.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    rc_player.scrollBy(dx, dy);
            }
        });
    }


    @Override
    protected void initView() {
        ((SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout)).setRefreshHeader_2(getRefreshHeader());
        ((SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout)).setRefreshFooter_2(getRefreshFooter());
        // Both lists use the same vertical linear layout so row positions line up for the scroll
        // mirroring.
        rc_player = findView(R.id.rc_player);
        rc_player.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc_player.setAdapter(leftAdapter);
        rc_info = findView(R.id.rc_info);
        rc_info.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc_info.setAdapter(rightAdapter);
        placeholderView = findView(R.id.placeholder);


    }

    @Override
    public void onResume() {
        super.onResume();
        View view = findView(R.id.iv_animation_view);
        // The tag marks the view as already animated, so later resumes skip it, but the tag is set
        // only when the delayed run fires.
        if (view != null && view.getTag() == null) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setTag("1");
                    ObjectAnimator moveIn = ObjectAnimator.ofFloat(view,
                            "translationX", 0f,
                            300f);
                    // Each pass slides 300px over two seconds, and two repeats make three passes
                    // in all, ending shifted by 300px.
                    moveIn.setDuration(2000);
                    moveIn.setRepeatCount(2);
                    moveIn.start();
                }
            }, 1000);
        }
    }


    /**
     * Writes a float sort key and a 1-based rank into each player of the list returned by
     * vm.lineupPlayers.getData(), sorts that list and returns it.
     */
    List<LineupPlayer> orderList() {
        List<LineupPlayer> lineupPlayers = vm.lineupPlayers.getData();
        for (int i = 0; i < lineupPlayers.size(); i++) {
            try {
                String order = "";
                if (orderIndex == 0) {
                    order = lineupPlayers.get(i).getRating().toString();
                } else if (orderIndex == 1) {
                    order = lineupPlayers.get(i).getGoals().toString();
                } else if (orderIndex == 2) {
                    order = lineupPlayers.get(i).getAssist().toString();
                } else if (orderIndex == 3) {
                    order = lineupPlayers.get(i).getMatches().toString();
                } else if (orderIndex == 4) {
                    order = lineupPlayers.get(i).getStarted().toString();
                } else if (orderIndex == 5) {
                    order = lineupPlayers.get(i).getMinutesPlayed().toString();
                } else if (orderIndex == 6) {
                    order = lineupPlayers.get(i).getYellow().toString();
                } else if (orderIndex == 7) {
                    order = lineupPlayers.get(i).getRed().toString();
                } else if (orderIndex == 8) {
                    order = lineupPlayers.get(i).getTotalShots().toString();
                } else if (orderIndex == 9) {
                    order = lineupPlayers.get(i).getPassesPercent().toString();
                } else if (orderIndex == 10) {
                    order = lineupPlayers.get(i).getTotalDuels().toString();
                } else if (orderIndex == 11) {
                    order = lineupPlayers.get(i).getMvp().toString();
                } else if (orderIndex == 12) {
                    order = lineupPlayers.get(i).getMarketvalue().toString();
                }
                // Empty or "-" values sort as -0.0. A value like "3:1" is split and summed to 4.0.
                // If reading or parsing throws, the exception is logged and the player sorts as
                // -0.0.
                if (TextUtils.isEmpty(order)||order.equals("-"))
                    lineupPlayers.get(i).setOrder(-0.f);
                else if (order.contains(":"))
                    lineupPlayers.get(i).setOrder(Float.parseFloat(order.split(":")[0])
                            + Float.parseFloat(order.split(":")[1]));
                else
                    lineupPlayers.get(i).setOrder(Float.parseFloat(order));
            } catch (Exception e) {
                e.printStackTrace();
                lineupPlayers.get(i).setOrder(-0.f);
            }
        }
        // Comparisons use > and <, so -0.0 ties with 0.0, and because Collections.sort is stable,
        // tied players keep their previous relative order. For example, ratings 7.1, "-" and 6.5
        // sorted descending come out as 7.1, 6.5, -0.0.
        if (orderStatue == 2)
            Collections.sort(lineupPlayers, (player, t1) -> {
                if (player.getOrder() > t1.getOrder()) {
                    return -1;
                } else if (player.getOrder() < t1.getOrder()) {
                    return 1;
                }
                return 0;
            });
        else if (orderStatue == 3)
            Collections.sort(lineupPlayers, (player, t1) -> {
                if (player.getOrder() > t1.getOrder()) {
                    return 1;
                } else if (player.getOrder() < t1.getOrder()) {
                    return -1;
                }
                return 0;
            });
        // Ranks are assigned after sorting, so rank 1 is always the first row of the chosen order.
        for (int j = 0; j < lineupPlayers.size(); j++) {
            lineupPlayers.get(j).setRank(j + 1);
        }
        return lineupPlayers;
    }

    void setNewData() {
        // The empty check decides which of the table or the placeholder is visible, and the
        // adapters are still refilled afterwards with just the header row.
        if (vm.lineupPlayers.getData().size() == 0) {
            findView(R.id.ll_table).setVisibility(View.GONE);
            placeholderView.showEmpty("暂无数据");
            findView(R.id.iv_animation_view).setVisibility(View.INVISIBLE);
        } else {
            placeholderView.stopAndHide();
            findView(R.id.ll_table).setVisibility(View.VISIBLE);
            findView(R.id.iv_animation_view).setVisibility(View.VISIBLE);
        }
        // The header row (item type 1) carries the current column and direction so the adapters
        // can draw the sort state, and it must stay at index 0 ahead of the players.
        List<LineupPlayer> lineupPlayers = new LinkedList<>();
        LineupPlayer player = new LineupPlayer();
        player.setItmeType(1);
        player.setOrderIndex(orderIndex);
        player.setOrderStatue(orderStatue);
        lineupPlayers.add(player);
        lineupPlayers.addAll(orderList());
        leftAdapter.setNewData(lineupPlayers);
        // Both adapters get the same list instance, so left and right rows stay paired by
        // position.
        rightAdapter.setNewData(lineupPlayers);
    }
}
