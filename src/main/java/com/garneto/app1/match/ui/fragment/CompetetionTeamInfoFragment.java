/*
 * Shows a league's team profile: header rows passed in the arguments, then honor rows, then a
 * paged list of member transfers that can be switched between incoming and outgoing. Loading runs
 * as a chain. initData asks for honors, the honor observer builds honerLists and, except for KOG,
 * requests transfers, and the transfer observer puts honerLists in front of page 1. Rows built
 * here carry titleType 1 for the honor title, 2 for an honor, 3 for the transfer title and 4 for a
 * transfer. transType picks the direction for every transfer request, including load-more.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.PageResponse;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRecyclerViewFragment;
import com.garneto.app1.match.model.CompetetionTeamInfoBean;
import com.garneto.app1.match.ui.activity.CompetetionMatchHonorActivity;
import com.garneto.app1.match.ui.adapter.CompetetionTeamInfoAdapter;
import com.garneto.app1.match.vm.CompetitionTeamVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompetetionTeamInfoFragment extends BaseRecyclerViewFragment {
    private CompetetionTeamInfoAdapter adapter;
    private int leagueId;
    private int sportId;
    private List<CompetetionTeamInfoBean> headLists;
    private List<CompetetionTeamInfoBean> honerLists;
    private CompetitionTeamVM honorVM;
    /**
     * 0 requests incoming transfers and 1 outgoing; the first-load probe in
     * confirmExistTransferRecord may flip it for one request.
     */
    private int transType = 0;
    private String teamLogo;
    /**
     * Created at most once, so the transfer title row is added to honerLists only the first time
     * records arrive.
     */
    private CompetetionTeamInfoBean tranferTitle;
    /**
     * Cleared once the first transfer result has been settled, either because records were found
     * or because both directions came back empty.
     */
    private boolean firtIn = true;

    public static CompetetionTeamInfoFragment newInstance(int leagueId, int sportId, List<CompetetionTeamInfoBean> lists) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        bundle.putSerializable("lists", (Serializable) lists);
        CompetetionTeamInfoFragment fragment = new CompetetionTeamInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        adapter = new CompetetionTeamInfoAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_inspect_more) {
                CompetetionMatchHonorActivity.startActivity(getContext(), leagueId, sportId, teamLogo);
            } else if (view.getId() == R.id.tv_transfer_in) {
                //查看入会
                if (transType == 0) return;
                // The row's transfer field carries the selected tab so the redrawn item shows it;
                // a tap on the tab that is already selected returns before any request.
                transType = 0;
                honerLists.get(position).transfer = transType;
                adapter.notifyItemChanged(position);
                showDialogLoading();
                // Reloads from the refresh page at 10 per page; the result arrives in the transfer
                // observer, which rebuilds page 1.
                honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId, transType, getRefreshPage(), 10);
            } else if (view.getId() == R.id.tv_transfer_out) {
                //查看离会
                if (transType == 1) return;
                transType = 1;
                honerLists.get(position).transfer = transType;
                adapter.notifyItemChanged(position);
                showDialogLoading();
                honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId, transType, getRefreshPage(), 10);
            }
        });
        return adapter;
    }

    private void addTransferItemHead(){
        if (tranferTitle != null) return;
        tranferTitle = new CompetetionTeamInfoBean();
        tranferTitle.titleType = 3;
        tranferTitle.postion = "0";
        // Needs honerLists to be non-null, which the honor observer ensures before it requests
        // transfers.
        honerLists.add(tranferTitle);
    }

    // On the first load with no incoming transfers, tries the outgoing ones once before giving up
    private boolean confirmExistTransferRecord(){
        if (firtIn){
            if (transType == 0){
                transType = 1;
                // The probe asks for 5 outgoing records; returning true tells the caller to stop
                // and wait for that result.
                honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId, transType = 1, getRefreshPage(), 5);
                return true;
            }else {
                // Both directions were empty, so transType goes back to incoming and the probe is
                // not tried again.
                transType = 0;
                firtIn = false;
            }
        }
        return false;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
        headLists = (List<CompetetionTeamInfoBean>) getArguments().getSerializable("lists");
        if (headLists != null && headLists.size() > 0) {
            // The first header row's middleText is kept as the team logo passed on to the honor
            // activity.
            teamLogo = headLists.get(0).middleText;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        enableLoadMore(true);
        enableRefresh(false);
    }

    @Override
    protected void setListener() {
        honorVM.competetionteamInfoHonorDataResult.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> data) {
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                hideDialogLoading();
                if (data != null && data.getList() != null && data.getList().size()>0) {
                    // honerLists is replaced only by a non-empty page. An empty or null result
                    // keeps the earlier list, or on the first load falls through to a new empty
                    // list.
                    honerLists = data.getList();
                    for (int i = 0; i < honerLists.size(); i++) {
                        honerLists.get(i).titleType = 2;
                    }
                }

                if (honerLists == null){
                    honerLists = new ArrayList<>();
                }

                if (headLists != null) {
                    if (honerLists.size() > 0){
                        CompetetionTeamInfoBean bean = new CompetetionTeamInfoBean();
                        bean.titleType = 1;
                        // The honor title goes in only when there are honors, and then the header
                        // rows are put in front. For example, 2 header rows and 3 honors give 2
                        // headers, 1 title and 3 honors, 6 rows in all.
                        honerLists.add(0, bean);
                    }

                    honerLists.addAll(0, headLists);
                }

                // For KOG no transfers are requested, so the list ends with the honors and
                // load-more is turned off; other sports show rows only after the transfer result.
                if (sportId != MatchEnum.KOG.code){
                    honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId, transType, getCurrentPage(), 10);
                }else{
                    adapter.getData().clear();
                    adapter.addData(honerLists);
                    enableLoadMore(false);
                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                super.onFailed(errorCode, errorMsg);

                // Honors are dropped on failure, leaving only the header rows ahead of the
                // transfers.
                honerLists = new ArrayList<>();
                if (headLists != null)
                    honerLists.addAll(headLists);
                if (sportId != MatchEnum.KOG.code) {
                    // After a failed honor load, the transfer request always asks for incoming
                    // records, 10 per page.
                    honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId, 0, getCurrentPage(), 10);
                }else{
                    adapter.getData().clear();
                    adapter.addData(honerLists);
                    enableLoadMore(false);
                }
            }
        });

        honorVM.competetionteamMeberTransferRecordResult.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> data) {
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                hideDialogLoading();
                if (data == null || data.getList() == null || data.getList().size() == 0) {

                    // On the first load, an empty incoming page triggers the outgoing probe
                    // instead of showing the list.
                    if(confirmExistTransferRecord()) return;

                    // An empty first page shows the header and honor rows alone with load-more
                    // off; an empty later page changes nothing.
                    if (data != null && data.getPageNum() == 1) {
                        adapter.getData().clear();
                        adapter.addData(honerLists);
                        enableLoadMore(false);
                    }
                    return;
                }else{
                    // Records found by the outgoing probe are discarded and transType returns to
                    // incoming, so only the transfer title row is added and later requests ask for
                    // incoming records.
                    if (firtIn && transType == 1){
                        transType = 0;
                        data.getList().clear();
                    }
                }
                addTransferItemHead();
                firtIn = false;
                for (int i = 0; i < data.getList().size(); i++) {
                    data.getList().get(i).titleType = 4;
                }
                // Page 1 rebuilds the list as honerLists followed by the transfers; later pages
                // bump mainCurrentPage and append.
                if (data.getPageNum() == 1) {
                    adapter.getData().clear();
                    data.getList().addAll(0, honerLists);
                    adapter.addData(data.getList());
                } else {
                    mainCurrentPage++;
                    adapter.getData().addAll(data.getList());
                    adapter.notifyDataSetChanged();
                }
                // Load-more stays on while pageNum is below totalPage: page 2 of 3 keeps it on,
                // and page 3 of 3 turns it off.
                enableLoadMore(data.getPageNum() >= data.getTotalPage() ? false : true);
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                hideDialogLoading();
                // Failures on later pages or during load-more keep the rows already shown.
                if (getCurrentPage() != 1 || mainLoadingMore) {
                    return;
                }
                if(confirmExistTransferRecord()) return;

                if (getCurrentPage() == 1) {
                    adapter.getData().clear();
                    adapter.addData(honerLists);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Honors are fetched 5 per page; the transfer request is chained from the honor observer.
        honorVM.getCompetetionteamInfoHonor(sportId, leagueId, getCurrentPage(), 5);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadMoreData() {
        // Continues in the currently selected direction at 10 per page.
        honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId, this.transType, getLoadMorePage(), 10);
    }

    @Override
    protected void onPageErrorRetry() {

    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void initVM() {
        honorVM = getViewModel(CompetitionTeamVM.class);
    }
}
