/*
 * Shows a side-by-side stat comparison between one chosen player from each team of a CS match. The
 * match passed in the arguments supplies the team names, logos and id. onRefreshData asks
 * CsMatchDetailVM for the players, and the observer registered in bindVM copies host players into
 * topList and away players into bottomList. Tapping an avatar in either horizontal row stores its
 * position as topIndex or bottomIndex. updateAvatarRcv then marks the chosen players, and
 * updatePercentRcv rebuilds the stat rows from them. The two lists and two indices are the state
 * shared by all of these calls, and the stat rows reflect whatever they hold when rebuilt.
 */
package com.garneto.app1.match.ui.fragment.cs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRefreshESportsFragment;
import com.garneto.app1.match.model.OptionPercent;
import com.garneto.app1.match.model.cs.CsPlayer;
import com.garneto.app1.match.model.cs.CsPlayerRes;
import com.garneto.app1.match.ui.adapter.PercentListRcvAdapter;
import com.garneto.app1.match.ui.adapter.cs.CsPlayerAvatarRcvAdapter;
import com.garneto.app1.match.vm.cs.CsMatchDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员
 */
@Route(path = "/E_MATCH/CS_PLAYER_FRAGMENT")
public class CsPlayerESportsFragment extends BaseRefreshESportsFragment {
    private LinearLayout llContent;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private RecyclerView topRcv;

    private RecyclerView percentRcv;
    private RecyclerView bottomRcv;

    private ImageView hostLogoIv;
    private TextView hostNameTv;
    private TextView hostRankTv;

    private ImageView awayLogoIv;
    private TextView awayNameTv;
    private TextView awayRankTv;

    private MatchInfo matchInfo;
    private CsMatchDetailVM csMatchDetailVM;

    /**
     * Backing list given to PercentListRcvAdapter; after setup it is only changed through the
     * adapter's getData and addData in updatePercentRcv.
     */
    private final List<OptionPercent> percentList = new ArrayList<>();

    private PercentListRcvAdapter percentListRcvAdapter;

    /**
     * Selected host and away positions. They start at 0, so the first player of each side is
     * chosen on first load. They are not reset when new lists arrive, so an index at or past the
     * new list's size selects nobody.
     */
    private int topIndex = 0;
    private int bottomIndex = 0;

    private CsPlayerAvatarRcvAdapter topRcvAdapter;
    private CsPlayerAvatarRcvAdapter bottomRcvAdapter;
    /**
     * Owned by this fragment and passed to the avatar adapters in initAvatarRcv, so clearing and
     * refilling them in bindVM changes what the rows show once notifyDataSetChanged runs.
     */
    private final List<CsPlayer> topList = new ArrayList<>();
    private final List<CsPlayer> bottomList = new ArrayList<>();

    /**
     * Builds one row per stat, pairing the selected host value (A) with the selected away value
     * (B). If an index is out of range, a new CsPlayer takes that side's place so the getters can
     * still be called. For example, topIndex 3 with only 2 host players gives this result.
     */
    private List<OptionPercent> getPercentList() {
        List<OptionPercent> optionPercentList = new ArrayList<>();

        CsPlayer csTopPlayer = topIndex < topList.size() ? topList.get(topIndex) : null;
        CsPlayer csAwayPlayer = bottomIndex < bottomList.size() ? bottomList.get(bottomIndex) : null;

        if (csTopPlayer == null) {
            csTopPlayer = new CsPlayer();
        }
        if (csAwayPlayer == null) {
            csAwayPlayer = new CsPlayer();
        }

        optionPercentList.add(new OptionPercent("Rating评分", csTopPlayer.getRating(), csAwayPlayer.getRating()));
        optionPercentList.add(new OptionPercent("KPR每回合击杀", csTopPlayer.getKpr(), csAwayPlayer.getKpr()));
        optionPercentList.add(new OptionPercent("DPR每回合死亡", csTopPlayer.getDpr(), csAwayPlayer.getDpr()));
        optionPercentList.add(new OptionPercent("KAST", csTopPlayer.getKast(), csAwayPlayer.getKast()));
        optionPercentList.add(new OptionPercent("IMPACT伤害", csTopPlayer.getImpact(), csAwayPlayer.getImpact()));
        optionPercentList.add(new OptionPercent("ADR每回合平均伤害", csTopPlayer.getAdr(), csAwayPlayer.getAdr()));

        // Drop options where both players have no value
        for (int i = optionPercentList.size() - 1; i >= 0; i--) {
            OptionPercent optionPercent = optionPercentList.get(i);
            // Walking from the end means removing index i never shifts a row that is still
            // unchecked. Values "0" and "0.00" both parse to 0, so such a row is dropped. If all
            // six rows are zero the list comes back empty.
            if (StringParser.parseFloat(optionPercent.getPercentA()) == 0 && StringParser.parseFloat(optionPercent.getPercentB()) == 0) {
                optionPercentList.remove(i);
            }
        }
        return optionPercentList;
    }


    /**
     * Both avatar rows are horizontal lists bound to topList and bottomList, with nested scrolling
     * turned off. A click changes the matching index, then refreshes the highlight and the stat
     * rows in that order.
     */
    private void initAvatarRcv() {
        topRcvAdapter = new CsPlayerAvatarRcvAdapter(topList, getContext());
        topRcv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        topRcv.setAdapter(topRcvAdapter);
        topRcv.setNestedScrollingEnabled(false);
        topRcvAdapter.setOnItemClickListener((helperAdapter, view, position) -> {
            // A position below 0, or at or past the data size, is ignored, so topIndex keeps its
            // previous value.
            if (position < 0 || position >= topRcvAdapter.getData().size()) {
                return;
            }
            topIndex = position;
            updateAvatarRcv();
            updatePercentRcv();
        });


        bottomRcvAdapter = new CsPlayerAvatarRcvAdapter(bottomList, getContext());
        bottomRcv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        bottomRcv.setAdapter(bottomRcvAdapter);
        bottomRcv.setNestedScrollingEnabled(false);
        bottomRcvAdapter.setOnItemClickListener((helperAdapter, view, position) -> {
            // Stored as given; updateAvatarRcv and getPercentList each compare the index with the
            // list size before reading from it.
            bottomIndex = position;
            updateAvatarRcv();
            updatePercentRcv();
        });
    }

    private void initPercentRcv() {
        percentListRcvAdapter = new PercentListRcvAdapter(percentList);
        percentRcv.setAdapter(percentListRcvAdapter);
        percentRcv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The match is stored under "MATCH_INFO", the key that getIntentData reads back.
     */
    public static CsPlayerESportsFragment newInstance(MatchInfo matchInfo) {
        CsPlayerESportsFragment fragment = new CsPlayerESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Every player's selected flag is cleared before the one at the current index is set, so at
     * most one player per row is marked. When the index is past the list's end, none is marked.
     * Both adapters are fully redrawn.
     */
    private void updateAvatarRcv() {
        if (topRcvAdapter != null && topList != null) {
            for (CsPlayer player : topList) {
                player.setSelect(false);
            }
            if (topIndex < topList.size()) {
                topList.get(topIndex).setSelect(true);
            }
            topRcvAdapter.notifyDataSetChanged();
        }
        if (bottomRcvAdapter != null && bottomList != null) {
            for (CsPlayer player : bottomList) {
                player.setSelect(false);
            }
            if (bottomIndex < bottomList.size()) {
                bottomList.get(bottomIndex).setSelect(true);
            }
            bottomRcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns early until initPercentRcv has created the adapter. Otherwise it empties the
     * adapter's data and adds the freshly built rows.
     */
    private void updatePercentRcv() {
        if (percentListRcvAdapter == null) return;
        percentListRcvAdapter.getData().clear();
        percentListRcvAdapter.addData(getPercentList());
    }


    @Override
    protected void bindVM() {
        // On success, a null response shows the empty page and hides the content. On failure,
        // refresh stops and the error page shows, leaving both player lists unchanged.
        csMatchDetailVM.getPlayerResult.observe(this, new LiveDataObserver<CsPlayerRes>() {
            @Override
            public void onSuccess(CsPlayerRes csPlayerRes) {
                hidePageLoading();
                stopRefresh();
                if (csPlayerRes == null) {
                    showPageEmptyMatch();
                    llContent.setVisibility(View.GONE);
                    return;
                }
                // A side whose list is null keeps its previous players; only a non-null list
                // replaces them.
                if (csPlayerRes.getHostPlayers() != null) {
                    topList.clear();
                    topList.addAll(csPlayerRes.getHostPlayers());
                }
                if (csPlayerRes.getAwayPlayers() != null) {
                    bottomList.clear();
                    bottomList.addAll(csPlayerRes.getAwayPlayers());
                }

                // Content is hidden only when both sides are empty. With 0 host players and 5 away
                // players, the content shows, and the host values in each row come from a blank
                // CsPlayer.
                if (topList.isEmpty() && bottomList.isEmpty()) {
                    showPageEmptyMatch();
                    llContent.setVisibility(View.GONE);
                    return;
                }
                llContent.setVisibility(View.VISIBLE);
                updateAvatarRcv();
                updatePercentRcv();
            }

            @Override
            public void onFailed(int code, @Nullable String errMsg) {
                stopRefresh();
                showPageError(ErrorUtil.getErrorMsg(errMsg));
            }
        });
    }

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        matchInfo = arguments.getParcelable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.l_1;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        hostNameTv.setText(matchInfo.getHostName());
        ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), matchInfo.getHostLogo(), hostLogoIv);
        awayNameTv.setText(matchInfo.getAwayName());
        ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), matchInfo.getAwayLogo(), awayLogoIv);
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initVM() {
        csMatchDetailVM = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void initView() {
        llContent = findView(R.id.ll_content);
        refreshLayout = findView(R.id.srl_refresh);
        placeholderView = findView(R.id.pv_placeholder);

        topRcv = findView(R.id.rcv_top);
        percentRcv = findView(R.id.rcv_percent);
        bottomRcv = findView(R.id.rcv_bottom);

        hostLogoIv = findView(R.id.iv_host_team_logo);
        hostNameTv = findView(R.id.tv_host_team_name);
        hostRankTv = findView(R.id.tv_host_rank);
        awayLogoIv = findView(R.id.iv_away_team_logo);
        awayNameTv = findView(R.id.tv_away_team_name);
        awayRankTv = findView(R.id.tv_away_rank);

        initRefreshLayout();
        initAvatarRcv();
        initPercentRcv();

        enableLoadMore(false);
        refreshLayout.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_white_transparent));
    }

    @Override
    protected void loadOnResume() {
        // Re-requests the players through the same path as pull-to-refresh; the result arrives at
        // the bindVM observer.
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        // The response is delivered to the getPlayerResult observer registered in bindVM.
        csMatchDetailVM.getPlayer(matchInfo.getMatchId());
    }

    @Override
    protected void setListener() {
        placeholderView.setPageErrorRetryListener(v -> initData());
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
