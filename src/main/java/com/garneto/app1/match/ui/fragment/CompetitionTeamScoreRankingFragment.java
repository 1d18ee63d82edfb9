/*
 * Shows a paged ranking of team points in two modes: a world ranking, and a time ranking labelled
 * as TI points, which is the default for Dota. initData first loads ranking types. For Dota, the
 * first types response fills t1RankingTypes, loads its first page, then requests the world types,
 * which fill worldRankingTypes and reveal the mode switch. For other sports, only world types are
 * loaded. isTimeRanking, together with timePos or worldPos, picks the type id sent on refresh,
 * load more, mode switch and dropdown choice. Pages go to the base class's processPageSuccess and
 * processPageFailed with the shared adapter.
 */
package com.garneto.app1.match.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.PageResponse;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.widget.xpopup.XPopup;
import com.garneto.app1.common.widget.xpopup.core.BasePopupView;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRecyclerViewFragment;
import com.garneto.app1.match.model.CompetitionTeamWorldRanking;
import com.garneto.app1.match.model.CompetitionTeamWorldRankingType;
import com.garneto.app1.match.ui.adapter.CompetitionScoreRankingRcvAdapter;
import com.garneto.app1.match.ui.dialog.ScoreRankingSelectBottomDialog;
import com.garneto.app1.match.vm.CompetitionTeamScoreRankingVM;
import com.garneto.app1.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事数据详情 积分排名fragment
 */
public class CompetitionTeamScoreRankingFragment extends BaseRecyclerViewFragment {

    private CompetitionTeamScoreRankingVM rankingVM;

    private CompetitionScoreRankingRcvAdapter adapter;
    private int sportId;

    private boolean isTimeRanking;//默认世界排名, Dota默认TI积分排名

    private TextView tv_score_title;


    private TextView tv_ti;
    private TextView tv_world;

    private TextView tv_drop_down_select;
    /**
     * Index into worldRankingTypes; it starts at 0 and changes only through the dropdown dialog,
     * so it is kept when the user switches modes.
     */
    private int worldPos;
    /**
     * Index into t1RankingTypes, kept the same way as worldPos.
     */
    private int timePos;
    private final List<CompetitionTeamWorldRankingType> worldRankingTypes = new ArrayList<>();
    private final List<CompetitionTeamWorldRankingType> t1RankingTypes = new ArrayList<>();
    /**
     * Created on the first dropdown tap and reused afterwards; dialog and popupView are always
     * assigned together.
     */
    private BasePopupView popupView;
    private ScoreRankingSelectBottomDialog dialog;

    public static CompetitionTeamScoreRankingFragment newInstance(int sportId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("sportId", sportId);
        CompetitionTeamScoreRankingFragment fragment = new CompetitionTeamScoreRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With clickTitle false, only the title text and tab states change, which is how initView uses
     * it before any types exist. With true, it also reloads the first page for the newly selected
     * mode at its remembered position, which expects that mode's type list to be loaded.
     */
    private void setRankTypeView(boolean clickTitle) {
        tv_score_title.setText(isTimeRanking ? "TI积分" : "积分");
        // The selected tab is white and marked selected, and the other tab is gray.
        tv_world.setTextColor(isTimeRanking ? Color.parseColor("#959db0") : Color.parseColor("#ffffff"));
        tv_world.setSelected(!isTimeRanking);
        tv_ti.setTextColor(isTimeRanking ? Color.parseColor("#ffffff") : Color.parseColor("#959db0"));
        tv_ti.setSelected(isTimeRanking);
        if (!clickTitle) return;
        String currentSelectTypeTxt;
        if (isTimeRanking) {
            currentSelectTypeTxt = t1RankingTypes.get(timePos).value;
            // Time mode sends world type 0 and flag false, while world mode sends time type 0 and
            // flag true. The same pairing is used for every ranking request in this fragment.
            rankingVM.getCompetitionTeamWorldRanking(sportId, 0, getRefreshPage(), t1RankingTypes.get(timePos).id, false);

        } else {
            currentSelectTypeTxt = worldRankingTypes.get(worldPos).value;
            rankingVM.getCompetitionTeamWorldRanking(sportId, worldRankingTypes.get(worldPos).id, getRefreshPage(), 0, true);

        }
        tv_drop_down_select.setText(currentSelectTypeTxt);
    }


    /**
     * The selection listener is registered once, but it reads isTimeRanking at call time, so it
     * always updates the mode that is active when the user picks an item.
     */
    private void showBottomDialog() {
        if (popupView == null) {
            dialog = new ScoreRankingSelectBottomDialog(getBaseActivity());
            popupView = new XPopup.Builder(getBaseActivity()).asCustom(dialog);
            dialog.setListener(selectIndex -> {
                String currentSelect;
                if (isTimeRanking) {
                    // A choice that is out of range or equal to the current index is ignored, so
                    // picking the already active type sends no request.
                    if (selectIndex >= t1RankingTypes.size() || selectIndex == timePos || selectIndex < 0) {
                        return;
                    }
                    timePos = selectIndex;
                    currentSelect = t1RankingTypes.get(timePos).value;
                    int type = t1RankingTypes.get(timePos).id;
                    rankingVM.getCompetitionTeamWorldRanking(sportId, 0, getRefreshPage(), type, false);

                } else {
                    if (selectIndex >= worldRankingTypes.size() || selectIndex == worldPos || selectIndex < 0) {
                        return;
                    }
                    worldPos = selectIndex;
                    currentSelect = worldRankingTypes.get(worldPos).value;
                    int type = worldRankingTypes.get(worldPos).id;
                    rankingVM.getCompetitionTeamWorldRanking(sportId, type, getRefreshPage(), 0, true);
                }
                tv_drop_down_select.setText(currentSelect);
            });
        }
        List<CompetitionTeamWorldRankingType> currentList = isTimeRanking ? t1RankingTypes : worldRankingTypes;
        int currentPos = isTimeRanking ? timePos : worldPos;
        // The dialog gets the current mode's list and index on every tap. The popup opens only
        // when it is not already showing and setDataWithSelection returned false.
        boolean showBottom = dialog.setDataWithSelection(currentList, currentPos, isTimeRanking);
        if (!popupView.isShow() && !showBottom) {
            popupView.show();
        }
    }

    @Override
    protected void bindVM() {
        rankingVM.competitionTeamWorldRankingType.observe(this, new LiveDataObserver<List<CompetitionTeamWorldRankingType>>() {
            @Override
            public void onSuccess(List<CompetitionTeamWorldRankingType> rankingTypes) {
                // An empty types response stops every loading indicator. The empty page appears
                // only if neither list has entries, so an empty world-type response for Dota
                // leaves the time ranking visible.
                if (rankingTypes == null || rankingTypes.size() <= 0) {
                    stopRefresh();
                    stopLoadMore();
                    hidePageLoading();
                    hideDialogLoading();
                    if (worldRankingTypes.size() == 0 && t1RankingTypes.size() == 0) {
                        CompetitionTeamScoreRankingFragment.this.showPageEmpty();
                    }
                    return;
                }
                if (sportId == MatchEnum.DOTA.code) {
                    // For Dota, an empty t1RankingTypes marks the first response: it fills the
                    // time list, loads the page for its first type, then requests world types with
                    // flag true. The second response finds t1RankingTypes filled, goes to the
                    // world list, and makes the mode switch visible.
                    if (t1RankingTypes.size() == 0) {//第一次加载数据
                        t1RankingTypes.addAll(rankingTypes);
                        tv_drop_down_select.setText(rankingTypes.get(0).value);
                        rankingVM.getCompetitionTeamWorldRanking(sportId, 0, getRefreshPage(), rankingTypes.get(0).id, false);
                        rankingVM.getCompetitionTeamWorldRankingType(sportId, true);
                    } else {
                        worldRankingTypes.addAll(rankingTypes);
                        View worldFl = findView(R.id.fl_world_score_switch);
                        worldFl.setVisibility(View.VISIBLE);
                    }
                } else {
                    worldRankingTypes.addAll(rankingTypes);
                    tv_drop_down_select.setText(rankingTypes.get(0).value);
                    rankingVM.getCompetitionTeamWorldRanking(sportId, rankingTypes.get(0).id, getRefreshPage(), 0, true);
                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String msg) {
                super.onFailed(errorCode, msg);
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                hideDialogLoading();
                if (worldRankingTypes.size() == 0 && t1RankingTypes.size() == 0) {
                    CompetitionTeamScoreRankingFragment.this.showPageEmpty();
                }
            }
        });
        rankingVM.competitionTeamWorldRanking.observe(this, new LiveDataObserver<PageResponse<CompetitionTeamWorldRanking>>() {
            @Override
            public void onSuccess(PageResponse<CompetitionTeamWorldRanking> response) {
                // Paging state and the list contents are handled by the base class with this
                // fragment's adapter.
                processPageSuccess(response, adapter);

            }

            @Override
            public void onFailed(int errorCode, @Nullable String msg) {
                processPageFailed(msg, adapter);
            }
        });
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created lazily, so the base class and this fragment's fields refer to the same adapter
        // instance.
        if (adapter == null) {
            adapter = new CompetitionScoreRankingRcvAdapter();
        }
        return adapter;
    }


    @Override
    protected void getIntentData() {
        // Defaults to 0 when the key is absent, which is not the Dota code, so world mode is used.
        sportId = getArguments().getInt("sportId", 0);
        if (sportId == MatchEnum.DOTA.code) {//Dota默认展示t1积分排名
            isTimeRanking = true;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.y_v;
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onPageErrorRetry() {

    }

    @Override
    protected void initData() {
        showPageLoading();
        // Dota asks for the time types first (flag false) and other sports ask for world types
        // (flag true), matching the boolean passed on the ranking requests.
        if (sportId == MatchEnum.DOTA.code) {
            rankingVM.getCompetitionTeamWorldRankingType(sportId, false);
        } else {
            rankingVM.getCompetitionTeamWorldRankingType(sportId, true);
        }
    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(CompetitionTeamScoreRankingVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_score_title = findView(R.id.tv_score_title);
        tv_drop_down_select = findView(R.id.tv_drop_down_select);
        tv_ti = findView(R.id.tv_ti);
        tv_world = findView(R.id.tv_world);

        setRankTypeView(false);
    }

    @Override
    protected void loadMoreData() {
        // The request matches the one used on mode or dropdown changes, except for the load-more
        // page number. It expects the active mode's list to hold an entry at its position.
        if (isTimeRanking) {
            rankingVM.getCompetitionTeamWorldRanking(sportId, 0, getLoadMorePage(), t1RankingTypes.get(timePos).id, false);
        } else {
            rankingVM.getCompetitionTeamWorldRanking(sportId, worldRankingTypes.get(worldPos).id, getLoadMorePage(), 0, true);
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The team id is passed under the key "leagueId" together with the sport.
        CompetitionTeamWorldRanking item = (CompetitionTeamWorldRanking) adapter.getItem(position);
        ARouter.getInstance()
                .build("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
                .withInt("leagueId", item.teamId)
                .withInt("sportId", sportId)
                .navigation();
    }

    @Override
    protected void refreshData() {
        // The request matches loadMoreData, but with the refresh page number.
        if (isTimeRanking) {
            rankingVM.getCompetitionTeamWorldRanking(sportId, 0, getRefreshPage(), t1RankingTypes.get(timePos).id, false);
        } else {
            rankingVM.getCompetitionTeamWorldRanking(sportId, worldRankingTypes.get(worldPos).id, getRefreshPage(), 0, true);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        View dropDown = findView(R.id.ll_drop_down);
        dropDown.setOnClickListener(v -> showBottomDialog());
        tv_ti.setOnClickListener(v -> {
            // Taps that ViewUtil reports as repeated within 1000 ms are dropped. Tapping the tab
            // that is already selected still reloads its first page.
            if (ViewUtil.isFastClickWithId(v.getId(), 1000)) {
                return;
            }
            isTimeRanking = true;
            setRankTypeView(true);
        });
        tv_world.setOnClickListener(v -> {
            if (ViewUtil.isFastClickWithId(v.getId(), 1000)) {
                return;
            }
            isTimeRanking = false;
            setRankTypeView(true);
        });
    }

    @Override
    protected void observeEvent() {

    }
}
