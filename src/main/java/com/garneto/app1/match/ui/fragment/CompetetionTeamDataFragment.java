/*
 * Shows a league's team statistics for one sport: a header with player data and a tournament
 * picker sits above a list built from the view model's result. On start it requests the
 * all-tournaments data and then the league's tournament list, without waiting between them. The
 * tournament names fill matchNameList, whose positions match teamtournamentBeanList, so a picked
 * index can be turned into a tournament id. Each pick in the header re-requests the data, and
 * every result replaces the list rows while the header, built once, stays in place.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.CompetetionDataBean;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRecyclerViewFragment;
import com.garneto.app1.match.model.TeamtournamentBean;
import com.garneto.app1.match.ui.adapter.CompetetionTeamDataFrgAdapter;
import com.garneto.app1.match.vm.CompetitionTeamVM;
import com.garneto.app1.match.widget.CompetetionTeamDataMemberHeadLayout;

import java.util.ArrayList;
import java.util.List;

public class CompetetionTeamDataFragment extends BaseRecyclerViewFragment {
    private int leagueId;
    private int sportId;
    private List<String> matchNameList = new ArrayList<>();
    private List<TeamtournamentBean> teamtournamentBeanList;
    private CompetitionTeamVM teamVM;
    private CompetetionTeamDataFrgAdapter rcvAdapter;

    public static CompetetionTeamDataFragment newInstance(int leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        CompetetionTeamDataFragment fragment = new CompetetionTeamDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        enableRefresh(false);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Built with sportId, so getIntentData must already have read the arguments when this
        // runs.
        return rcvAdapter = new CompetetionTeamDataFrgAdapter(sportId);
    }

    @Override
    protected void bindVM() {
        super.bindVM();
        teamVM.competetionTeamDataResult.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onSuccess(CompetetionDataBean bean) {
                hideDialogLoading();
                // A null result shows the empty page; otherwise the header is added if it is not
                // there yet, and the rows for this sport replace the list.
                if (bean == null) {
                    showPageEmpty();
                } else {
                    addHeadView(bean.getHeadViewData());
                    rcvAdapter.setNewData(bean.getRcvDataType(sportId));
                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                hideDialogLoading();
                // With no header, nothing has loaded yet, so the whole page shows empty. Once the
                // header exists it is kept so another tournament can be picked, and only the rows
                // are cleared, with a toast.
                if (adapter.getHeaderLayoutCount() == 0) {
                    showPageEmpty("暂无数据");
                } else {
                    rcvAdapter.setNewData(null);
                    ToastUtils.showToast(getContext(), "暂无数据");
                }
            }

        });

        teamVM.getTeamTournamentDataResult.observe(this, new LiveDataObserver<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> data) {
                teamtournamentBeanList = data;
                if (data != null && data.size() > 0) {
                    for (TeamtournamentBean item : data) {
                        // Names are appended in the order received, so index i in matchNameList
                        // names the tournament at index i of teamtournamentBeanList.
                        matchNameList.add(item.tournamentName);
                    }
                }
            }
        });
    }

    private void addHeadView(CompetetionDataBean.DataType bean) {
        if (adapter == null) {
            return;
        }

        // The header is inflated only once; later results leave it and its picker untouched.
        if (adapter.getHeaderLayoutCount() <= 0) {
            View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_competetion_team_data_head, null);
            CompetetionTeamDataMemberHeadLayout headLayout = headView.findViewById(R.id.ll_root);
            // matchNameList may still be empty here if the tournament list has not arrived, which
            // is why the specific-tournament branch below sets it again.
            headLayout.setExtData(matchNameList, sportId);
            headLayout.setPlayers(sportId, bean != null ? bean.players : null);
            headLayout.getPlayerExt().setOnSelectListener((isAll, cateIndex, dataIndex) -> {
                // Returning false rejects the pick without sending a request; this first check
                // refuses cateIndex -1 with isAll while no tournament names have loaded.
                if (cateIndex == -1 && isAll && matchNameList.size() == 0) {
                    return false;
                }

                if (!isAll) {
                    if (matchNameList == null || matchNameList.isEmpty()) {
                        showToastMsgShort("暂无数据");
                        return false;
                    }
                    // cateIndex must be a valid position in teamtournamentBeanList before it is
                    // used to look up a tournament id.
                    if (teamtournamentBeanList == null || teamtournamentBeanList.isEmpty() || teamtournamentBeanList.size() <= cateIndex) {
                        showToastMsgShort("暂无数据");
                        return false;
                    }
                    headLayout.setExtData(matchNameList, sportId);
                }
                showDialogLoading();
                // With isAll, the tournament id is -1 and the last argument is cateIndex + 1 (1
                // when cateIndex is -1). Otherwise the id comes from the picked tournament (index
                // 0 for -1) and the last argument is -1. For example, isAll with cateIndex 2 sends
                // (-1, 3), and a specific pick at index 1 sends that tournament's id with -1.
                teamVM.getCompetetionTeamData(sportId, leagueId, isAll ? -1 : teamtournamentBeanList.get(cateIndex == -1 ? 0 : cateIndex).tournamentId, isAll ? (cateIndex == -1 ? 1 : cateIndex + 1) : -1);
                return true;
            });
            adapter.addHeaderView(headView);
        }
    }

    @Override
    protected void initVM() {
        teamVM = this.getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // These are the same arguments the picker sends for isAll with cateIndex -1.
        teamVM.getCompetetionTeamData(sportId, leagueId, -1, 1);
        teamVM.getCompetetionTeamtournamentData(sportId, String.valueOf(leagueId));
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void onPageErrorRetry() {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
