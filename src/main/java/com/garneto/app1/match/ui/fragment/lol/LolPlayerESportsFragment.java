/*
 * Shows a side-by-side comparison of one home player and one away player from a match, one
 * position at a time. The match comes in through the fragment arguments. onRefreshData asks
 * LolDetailVM for player data, and the observer in bindVM copies the result into dataList. It then
 * builds one tab per entry and calls updateHeaderView, which fills the header and the stat rows
 * for the selected entry. updateHeaderView reads three fields: currentIndex, leftBigPlayerIndex
 * and rightBigPlayerIndex. Tab selection and the two exchange icons change these fields and
 * redraw. setListener uses views assigned in initHeaderView, so it needs initView to have run
 * first.
 */
package com.garneto.app1.match.ui.fragment.lol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRefreshESportsFragment;
import com.garneto.app1.match.constant.PositionEnum;
import com.garneto.app1.match.model.OptionPercent;
import com.garneto.app1.match.model.lol.LolPlayer;
import com.garneto.app1.match.model.lol.LolPlayerRes;
import com.garneto.app1.match.ui.adapter.PercentListRcvAdapter;
import com.garneto.app1.match.vm.lol.LolDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Lol 选手信息页
 *
 */

@Route(path = "/E_MATCH/LOL_PLAYER_FRAGMENT")
public class LolPlayerESportsFragment extends BaseRefreshESportsFragment {

    /**
     * Set in getIntentData and replaced by an empty MatchInfo when the argument is missing. It
     * supplies the team logos and names for the header and the three ids for the data request.
     */
    private MatchInfo matchInfo;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private LolDetailVM lolDetailVM;
    private SlidingTabLayout tabLayout;

    private PercentListRcvAdapter rcvAdapter;
    /**
     * The backing list handed to the adapter in initRecyclerView. It is cleared and refilled in
     * place, never reassigned, so the adapter keeps seeing the same reference.
     */
    private final List<OptionPercent> percentList = new ArrayList<>();
    /**
     * Holds one tab title per dataList entry, in the same order, so a tab index can be used
     * directly as a dataList index.
     */
    private final List<String> titleList = new ArrayList<>();
    private final List<LolPlayerRes> dataList = new ArrayList<>();
    /**
     * Index of the selected tab within dataList. It is not reset when new data arrives, so
     * updateHeaderView checks that it is still in range.
     */
    private int currentIndex = 0;
    /**
     * Either 0 or 1. It picks which of the first two home players is the main one; the other entry
     * is treated as the substitute.
     */
    private int leftBigPlayerIndex = 0;
    private int rightBigPlayerIndex = 0;
    /**
     * Inner empty-state view shown when the selected position has no players on either side. It is
     * separate from the page-level placeholderView used for loading, error and empty pages.
     */
    private PlaceholderView subPlaceholderView;


    /**
     * These header views are assigned in initHeaderView, not initView, because they live inside
     * the inflated list header.
     */
    private ImageView leftAvatarIv;
    private TextView leftPlayerNameTv;
    private ImageView rightAvatarIv;
    private TextView rightPlayerNameTv;
    private ImageView leftExchangeIv;
    private ImageView leftSubstituteIv;
    private ImageView rightExchangeIv;
    private ImageView rightSubstituteIv;
    /**
     * The four rows on each side line up with the four fixed centre labels set in initHeaderView.
     */
    private TextView left0Tv;
    private TextView left1Tv;
    private TextView left2Tv;
    private TextView left3Tv;
    private TextView right0Tv;
    private TextView right1Tv;
    private TextView right2Tv;
    private TextView right3Tv;


    /**
     * TextUtils.isEmpty is true for both null and "", so either case is shown as a dash.
     */
    private String getText(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    /**
     * Inflates the header and adds it to the adapter so it scrolls above the stat rows. This needs
     * rcvAdapter and matchInfo to be set already. Team logos and names are written once here; the
     * player views are filled later by updateHeaderView.
     */
    private void initHeaderView() {
        View header = View.inflate(getContext(), R.layout.u_w, null);
        rcvAdapter.addHeaderView(header);

        ImageView leftLogoIv = header.findViewById(R.id.iv_left_team_logo);
        TextView leftTeamNameTv = header.findViewById(R.id.tv_left_team_name);
        ImageView rightLogoIv = header.findViewById(R.id.iv_right_team_logo);
        TextView rightTeamNameTv = header.findViewById(R.id.tv_right_team_name);

        leftAvatarIv = header.findViewById(R.id.iv_left_avatar);
        leftPlayerNameTv = header.findViewById(R.id.tv_left_player_name);
        rightAvatarIv = header.findViewById(R.id.iv_right_avatar);
        rightPlayerNameTv = header.findViewById(R.id.tv_right_player_name);
        leftExchangeIv = header.findViewById(R.id.iv_left_exchange);
        leftSubstituteIv = header.findViewById(R.id.iv_left_substitute);
        rightExchangeIv = header.findViewById(R.id.iv_right_exchange);
        rightSubstituteIv = header.findViewById(R.id.iv_right_substitute);


        TextView center0Tv = header.findViewById(R.id.tv_center_0);
        TextView center1Tv = header.findViewById(R.id.tv_center_1);
        TextView center2Tv = header.findViewById(R.id.tv_center_2);
        TextView center3Tv = header.findViewById(R.id.tv_center_3);
        left0Tv = header.findViewById(R.id.tv_left_0);
        left1Tv = header.findViewById(R.id.tv_left_1);
        left2Tv = header.findViewById(R.id.tv_left_2);
        left3Tv = header.findViewById(R.id.tv_left_3);
        right0Tv = header.findViewById(R.id.tv_right_0);
        right1Tv = header.findViewById(R.id.tv_right_1);
        right2Tv = header.findViewById(R.id.tv_right_2);
        right3Tv = header.findViewById(R.id.tv_right_3);

        // Fixed labels for the four comparison rows. The per-player values beside them are written
        // in updateHeaderView.
        center0Tv.setText("战队简称");
        center1Tv.setText("战队全称");
        center2Tv.setText("所在地区");
        center3Tv.setText("所在赛区");

        ImgLoadUtil.loadImageWithPlaceholderK65(getBaseActivity(), matchInfo.getHostLogo(),
                leftLogoIv);
        leftTeamNameTv.setText(matchInfo.getHostName());

        ImgLoadUtil.loadImageWithPlaceholderK65(getBaseActivity(), matchInfo.getAwayLogo(),
                rightLogoIv);
        rightTeamNameTv.setText(matchInfo.getAwayName());


    }

    /**
     * The adapter wraps percentList directly, so a later updateHeaderView only has to change that
     * list and notify.
     */
    private void initRecyclerView() {
        rcvAdapter = new PercentListRcvAdapter(percentList);
        recyclerView.setAdapter(rcvAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Stores the match under the "MATCH_INFO" key, which getIntentData reads back.
     */
    public static LolPlayerESportsFragment newInstance(MatchInfo data) {
        LolPlayerESportsFragment fragment = new LolPlayerESportsFragment();
        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Renders the dataList entry at currentIndex: the player avatars and names, the substitute
     * icons, the four text rows, and the filtered stat list.
     */
    private void updateHeaderView() {
        // A refresh that returns fewer entries can leave currentIndex past the end of the list, so
        // this guard returns without changing the view.
        if (currentIndex >= dataList.size() || dataList.get(currentIndex) == null) {
            return;
        }

        LolPlayerRes playerRes = dataList.get(currentIndex);

        List<LolPlayer> home = playerRes.getHome();
        List<LolPlayer> away = playerRes.getAway();

        // If either side has players, the list is shown. Otherwise the empty message replaces it
        // and the old rows in percentList stay hidden rather than cleared.
        if ((home != null && !home.isEmpty())
                || (away != null && !away.isEmpty())) {
            recyclerView.setVisibility(View.VISIBLE);
            subPlaceholderView.stopAndHide();
        } else {
            subPlaceholderView.showEmpty("暂无比赛数据");
            recyclerView.setVisibility(View.GONE);
            return;
        }

        LolPlayer leftPlayer = null;
        LolPlayer leftSubstitutePlayer = null;
        // The main player sits at leftBigPlayerIndex and the substitute at 1 - leftBigPlayerIndex.
        // For example, with two home players and index 1, the main player is home[1] and the
        // substitute is home[0]. With one player and index 0, the substitute is null because 1 > 1
        // is false.
        if (home != null && !home.isEmpty()) {
            if (home.size() > leftBigPlayerIndex) {
                leftPlayer = home.get(leftBigPlayerIndex);
            }
            if (home.size() > 1 - leftBigPlayerIndex) {
                leftSubstitutePlayer = home.get(1 - leftBigPlayerIndex);
            }
        }

        LolPlayer rightPlayer = null;
        LolPlayer rightSubstitutePlayer = null;
        // Only null is checked here. An empty list fails both size checks and leaves both players
        // null, which is the same result.
        if (away != null) {
            if (away.size() > rightBigPlayerIndex) {
                rightPlayer = away.get(rightBigPlayerIndex);
            }
            if (away.size() > 1 - rightBigPlayerIndex) {
                rightSubstitutePlayer = away.get(1 - rightBigPlayerIndex);
            }
        }

        // Missing players become empty LolPlayer objects so the getters below need no null checks.
        // Their displayed values come from LolPlayer's defaults.
        if (leftPlayer == null) {
            leftPlayer = new LolPlayer();
        }
        if (rightPlayer == null) {
            rightPlayer = new LolPlayer();
        }

        ImgLoadUtil.loadImageWithPlaceholderEnm(getContext(),
                leftPlayer.getPlayerPicUrl(), leftAvatarIv);
        leftPlayerNameTv.setText(leftPlayer.getPlayerName());

        ImgLoadUtil.loadImageWithPlaceholderEnm(getContext(),
                rightPlayer.getPlayerPicUrl(), rightAvatarIv);
        rightPlayerNameTv.setText(rightPlayer.getPlayerName());


        //左侧替补显示
        if (leftSubstitutePlayer == null) {
            // The exchange icon is hidden together with the substitute, so swapping is only
            // offered when a second player exists.
            leftSubstituteIv.setVisibility(View.INVISIBLE);
            leftExchangeIv.setVisibility(View.INVISIBLE);
        } else {
            leftSubstituteIv.setVisibility(View.VISIBLE);
            leftExchangeIv.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImageWithPlaceholderEnm(getContext(),
                    leftSubstitutePlayer.getPlayerPicUrl(), leftSubstituteIv);
        }
        //右侧替补显示
        if (rightSubstitutePlayer == null) {
            rightSubstituteIv.setVisibility(View.INVISIBLE);
            rightExchangeIv.setVisibility(View.INVISIBLE);
        } else {
            rightSubstituteIv.setVisibility(View.VISIBLE);
            rightExchangeIv.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImageWithPlaceholderEnm(getContext(),
                    rightSubstitutePlayer.getPlayerPicUrl(), rightSubstituteIv);
        }

        // Missing text fields show as a dash through getText.
        left0Tv.setText(getText(leftPlayer.getAlias()));
        left1Tv.setText(getText(leftPlayer.getFullName()));
        left2Tv.setText(getText(leftPlayer.getCountry()));
        left3Tv.setText(getText(leftPlayer.getDivision()));

        right0Tv.setText(getText(rightPlayer.getAlias()));
        right1Tv.setText(getText(rightPlayer.getFullName()));
        right2Tv.setText(getText(rightPlayer.getCountry()));
        right3Tv.setText(getText(rightPlayer.getDivision()));

        // Each row pairs a label with the left and right values turned into strings. The order of
        // the add calls is the display order.
        List<OptionPercent> tempList = new ArrayList<>();

        tempList.add(new OptionPercent("平均击杀", String.valueOf(leftPlayer.getKpr()),
                String.valueOf(rightPlayer.getKpr())));
        tempList.add(new OptionPercent("平均阵亡", String.valueOf(leftPlayer.getDpr()),
                String.valueOf(rightPlayer.getDpr())));
        tempList.add(new OptionPercent("场均助攻", String.valueOf(leftPlayer.getApr()),
                String.valueOf(rightPlayer.getApr())));

        tempList.add(new OptionPercent("总杀人数", String.valueOf(leftPlayer.getKills()),
                String.valueOf(rightPlayer.getKills())));
        tempList.add(new OptionPercent("总死亡数", String.valueOf(leftPlayer.getDeath()),
                String.valueOf(rightPlayer.getDeath())));
        tempList.add(new OptionPercent("总助攻数", String.valueOf(leftPlayer.getAssists()),
                String.valueOf(rightPlayer.getAssists())));

        tempList.add(new OptionPercent("伤害转化率", String.valueOf(leftPlayer.getDamageRate()),
                String.valueOf(rightPlayer.getDamageRate())));
        tempList.add(new OptionPercent("伤害总数", String.valueOf(leftPlayer.getDamage()),
                String.valueOf(rightPlayer.getDamage())));
        tempList.add(new OptionPercent("场均伤害", String.valueOf(leftPlayer.getDamageAvg()),
                String.valueOf(rightPlayer.getDamageAvg())));
        tempList.add(new OptionPercent("分均伤害", String.valueOf(leftPlayer.getDamageMin()),
                String.valueOf(rightPlayer.getDamageMin())));
        tempList.add(new OptionPercent("承伤总数", String.valueOf(leftPlayer.getBearDamage()),
                String.valueOf(rightPlayer.getBearDamage())));
        tempList.add(new OptionPercent("场均承伤", String.valueOf(leftPlayer.getBearDamageAvg()),
                String.valueOf(rightPlayer.getBearDamageAvg())));
        tempList.add(new OptionPercent("分均承伤", String.valueOf(leftPlayer.getBearDamageMin()),
                String.valueOf(rightPlayer.getBearDamageMin())));

        tempList.add(new OptionPercent("场均补刀", String.valueOf(leftPlayer.getSoldierAvg()),
                String.valueOf(rightPlayer.getSoldierAvg())));
        tempList.add(new OptionPercent("分均补刀", String.valueOf(leftPlayer.getSoldierMin()),
                String.valueOf(rightPlayer.getSoldierMin())));

        tempList.add(new OptionPercent("经济总数", String.valueOf(leftPlayer.getGoldPer()),
                String.valueOf(rightPlayer.getGoldPer())));
        tempList.add(new OptionPercent("场均经济", String.valueOf(leftPlayer.getGoldPerAvg()),
                String.valueOf(rightPlayer.getGoldPerAvg())));
        tempList.add(new OptionPercent("分均经济", String.valueOf(leftPlayer.getGoldPerMin()),
                String.valueOf(rightPlayer.getGoldPerMin())));

        tempList.add(new OptionPercent("参团率", String.valueOf(leftPlayer.getWarRate()),
                String.valueOf(rightPlayer.getWarRate())));
        tempList.add(new OptionPercent("胜场数", String.valueOf(leftPlayer.getWin()),
                String.valueOf(rightPlayer.getWin())));
        tempList.add(new OptionPercent("失败数", String.valueOf(leftPlayer.getLose()),
                String.valueOf(rightPlayer.getLose())));
        tempList.add(new OptionPercent("游戏总场数", String.valueOf(leftPlayer.getGames()),
                String.valueOf(rightPlayer.getGames())));

        // drop rows where both sides are zero
        for (int i = tempList.size() - 1; i >= 0; i--) {
            // Walking from the end lets remove(i) run without shifting rows that have not been
            // visited yet. For example, with rows [A, B] both zero, i = 1 removes B and then i = 0
            // removes A.
            OptionPercent optionPercent = tempList.get(i);
            float leftValue = StringParser.parseFloat(optionPercent.getPercentA());
            float rightValue = StringParser.parseFloat(optionPercent.getPercentB());
            // A row is dropped only when both sides parse to zero; a zero on just one side is kept
            // so the comparison still shows.
            if (leftValue == 0f && rightValue == 0f) {
                tempList.remove(i);
            }
        }

        if (rcvAdapter == null) {
            return;
        }
        // Clearing and refilling, rather than assigning a new list, keeps the adapter's reference
        // valid before notifyDataSetChanged.
        percentList.clear();
        percentList.addAll(tempList);
        rcvAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one tab per entry from its position value via PositionEnum, in dataList order, so tab
     * i maps to dataList.get(i).
     */
    private void updateTabLayout(List<LolPlayerRes> dataList) {
        titleList.clear();
        for (LolPlayerRes item : dataList) {
            String position = PositionEnum.typeOfValue(item.getPosition(), true);
            titleList.add(position);
        }

        // Five or fewer tabs share the width equally; six or more use their own widths.
        if (titleList.size() <= 5) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }

        tabLayout.setTitles(titleList);
    }

    @Override
    protected void bindVM() {
        // Both callbacks stop the refresh animation. A failure replaces the page with an error
        // message; a success hides the page loader first.
        lolDetailVM.getPlayerInfoResult.observe(this, new LiveDataObserver<List<LolPlayerRes>>() {
            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                stopRefresh();
                showPageError(ErrorUtil.getErrorMessage(errorMsg));
            }

            @Override
            public void onSuccess(List<LolPlayerRes> data) {
                stopRefresh();
                hidePageLoading();
                // On a null or empty result the page shows its empty state, and dataList keeps its
                // previous contents.
                if (data == null || data.isEmpty()) {
                    showPageEmptyMatch();
                    return;
                }
                // The tabs are rebuilt before the header is drawn, so the titles match the new
                // data. currentIndex carries over and is range-checked in updateHeaderView.
                dataList.clear();
                dataList.addAll(data);

                updateTabLayout(dataList);
                updateHeaderView();

            }
        });
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A missing parcelable is replaced with an empty MatchInfo so later getter calls have an
        // object to work on.
        matchInfo = bundle.getParcelable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l_q;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // Shows the page loader, then requests data. The retry listener in setListener also calls
        // this.
        showPageLoading();
        onRefreshData();
    }

    @Override
    public void initVM() {
        // The view model must exist before bindVM observes it or onRefreshData calls it.
        lolDetailVM = getViewModel(LolDetailVM.class);
    }

    @Override
    protected void initView() {
        recyclerView = findView(R.id.rcv_recycler);
        refreshLayout = findView(R.id.srl_refresh);
        placeholderView = findView(R.id.pv_placeholder);
        tabLayout = findView(R.id.stl_tabLayout);
        subPlaceholderView = findView(R.id.pv_placeholder_sub);

        // initRecyclerView must come before initHeaderView, because the header is added to
        // rcvAdapter.
        initRefreshLayout();
        initRecyclerView();
        initHeaderView();

        // Load-more is turned off because the whole player comparison arrives in one request.
        enableLoadMore(false);

        // The colour is read through the skin resources so the background follows the active skin.
        refreshLayout.setBackgroundColor(SkinCompatResources.getColor(getContext(),
                R.color.skin_white_transparent));

    }

    @Override
    protected void loadOnResume() {
        // Each time this is called the player data is requested again, and the result arrives
        // through the same observer as the first load.
        onRefreshData();
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void onRefreshData() {
        // Sends the match id and both team ids. The response is delivered through
        // getPlayerInfoResult, which bindVM observes.
        lolDetailVM.getPlayerInfo(matchInfo.getMatchId(),
                matchInfo.getHostId(), matchInfo.getAwayId());
    }

    @Override
    protected void setListener() {
        // Retry goes back through initData, so the loader is shown again before the new request.
        placeholderView.setPageErrorRetryListener(v -> {
            initData();
        });


        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Only currentIndex changes on a tab switch. The main/substitute choice for each
                // side carries over to the new position.
                VibratorManager.INSTANCE.vibrate();
                currentIndex = i;
                updateHeaderView();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        leftExchangeIv.setOnClickListener(v -> {
            // Toggles between 0 and 1 (0 becomes 1, 1 becomes 0), which swaps the main and
            // substitute home players before redrawing.
            leftBigPlayerIndex = 1 - leftBigPlayerIndex;
            updateHeaderView();
        });
        rightExchangeIv.setOnClickListener(v -> {
            // Same toggle for the away side, independent of the home side.
            rightBigPlayerIndex = 1 - rightBigPlayerIndex;
            updateHeaderView();
        });

    }

}
