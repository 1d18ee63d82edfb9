/*
 * Shows a match's lineups for both teams as one scrolling list. Match id and sport type come from
 * the arguments, MatchBattleArrayVM loads the lineup, and the LiveData observer registered in
 * bindEvent receives each result and drives the loading, error and empty states. On success,
 * convertData flattens the lineup into MatchBattleArrayItem rows for MatchBattleArrayAdapter: one
 * coach row, paired starter rows, a substitute separator, then paired substitute rows. Each paired
 * row puts the host player and the guest player at the same index side by side. The first load,
 * pull-to-refresh and the error placeholder's retry button all request the lineup again with the
 * stored matchId.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.MatchBattleArrayItem;
import com.garneto.app1.baselib.api.data.MatchLineup;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.adapter.MatchBattleArrayAdapter;
import com.garneto.app1.score.ui.detail.vm.MatchBattleArrayVM;

import java.util.ArrayList;
import java.util.List;

public class MatchBattleArrayFragment extends BaseRefreshFragment {

    /**
     * Read from the arguments in initData; it stays 0 when there are no arguments, and refresh and
     * retry then request match 0.
     */
    private int matchId;
    /**
     * Used only as a constructor argument for the adapter, so it has to be read before the adapter
     * is built, which initData does.
     */
    private int sportType;

    private RecyclerView mRvBattleArray;
    /**
     * Created in initData with an empty list; convertData needs it, so it must exist before the
     * observer delivers a lineup.
     */
    private MatchBattleArrayAdapter mBattleArrayAdapter;
    private PlaceholderView mPlaceholder;
    private MatchBattleArrayVM matchBattleArrayVM;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 转化数据
     */
    private void convertData(MatchLineup matchLineup) {
        // Builds the rows in display order and hands them over in one call at the end, so the
        // adapter never sees a half-built list.
        List<MatchBattleArrayItem> battleArrayList = new ArrayList<>();
        // The coach row is built with 1 and is always the first row; it carries both teams' coach
        // picture and name.
        MatchBattleArrayItem coach = new MatchBattleArrayItem(1);
        String hostCoachPicUrl = matchLineup.getHostCoachPic();
        String hostCoachName = matchLineup.getHostCoachName();

        String guestCoachPicUrl = matchLineup.getGuestCoachPic();
        String guestCoachName = matchLineup.getGuestCoachName();

        coach.setHostPicUrl(hostCoachPicUrl);
        coach.setHostName(hostCoachName);
        coach.setGuestPicUrl(guestCoachPicUrl);
        coach.setGuestName(guestCoachName);

        battleArrayList.add(coach);

        List<MatchLineupItemBean> hostTeamList = matchLineup.getHostTeamMatchLineupList();

        List<MatchLineupItemBean> hostFirstTeam = new ArrayList<>();//主队首发阵容
        List<MatchLineupItemBean> hostBankTeam = new ArrayList<>();//主队替补阵容
        // Splits the host players by getSubstitute: 0 counts as a starter and any other value as a
        // substitute, keeping the incoming order. A null or empty list leaves both lists empty.
        if (hostTeamList != null && hostTeamList.size() > 0) {
            for (int i = 0; i < hostTeamList.size(); i++) {
                MatchLineupItemBean tmp = hostTeamList.get(i);
                if (tmp.getSubstitute() == 0) {
                    //首发
                    hostFirstTeam.add(tmp);
                } else {
                    //替补
                    hostBankTeam.add(tmp);
                }
            }
        }

        List<MatchLineupItemBean> guestTeamList = matchLineup.getGuestTeamMatchLineupList();
        List<MatchLineupItemBean> guestFirstTeam = new ArrayList<>();//客队首发阵容
        List<MatchLineupItemBean> guestBankTeam = new ArrayList<>();//客队替补阵容
        // Same split for the guest players, with the same rule for 0 and for any other value.
        if (guestTeamList != null && guestTeamList.size() > 0) {
            for (int i = 0; i < guestTeamList.size(); i++) {
                MatchLineupItemBean tmp = guestTeamList.get(i);
                if (tmp.getSubstitute() == 0) {
                    //首发
                    guestFirstTeam.add(tmp);
                } else {
                    guestBankTeam.add(tmp);
                }
            }
        }

        //首发
        if (hostFirstTeam.size() > 0 || guestFirstTeam.size() > 0) {
            List<MatchBattleArrayItem> firstArray = new ArrayList<>();
            // Pads the shorter side: with 11 host starters and 10 guest starters, max is 11, so
            // rows 0 to 9 hold both players and row 10 has only host fields set. Each player row
            // is built with 3.
            int max = Math.max(hostFirstTeam.size(), guestFirstTeam.size());
            for (int i = 0; i < max; i++) {
                MatchBattleArrayItem tmp = new MatchBattleArrayItem(3);
                if (i < hostFirstTeam.size()) {
                    MatchLineupItemBean host = hostFirstTeam.get(i);
                    String playerName = host.getPlayerName();
                    String picUrl = host.getPicUrl();
                    String shirtNumber = host.getShirtNumber();
                    String positionOften = host.getPositionOften();
                    tmp.setHostName(playerName);
                    tmp.setHostPicUrl(picUrl);
                    tmp.setHostNum(shirtNumber);
                    tmp.setHostPositionOften(positionOften);
                }

                if (i < guestFirstTeam.size()) {
                    MatchLineupItemBean guest = guestFirstTeam.get(i);
                    String playerName = guest.getPlayerName();
                    String picUrl = guest.getPicUrl();
                    String shirtNumber = guest.getShirtNumber();
                    String positionOften = guest.getPositionOften();
                    tmp.setGuestName(playerName);
                    tmp.setGuestPicUrl(picUrl);
                    tmp.setGuestNum(shirtNumber);
                    tmp.setGuestPositionOften(positionOften);
                }
                firstArray.add(tmp);
            }
            battleArrayList.addAll(firstArray);

        }

        //替补分隔
        MatchBattleArrayItem subst = new MatchBattleArrayItem(2);
        // The separator, built with 2, is added even when neither team has substitutes, so the
        // list always holds at least the coach row and this row.
        battleArrayList.add(subst);

        //替补阵容
        if (hostBankTeam.size() > 0 || guestBankTeam.size() > 0) {
            List<MatchBattleArrayItem> bankArray = new ArrayList<>();
            // Same pairing for substitutes: 7 host and 9 guest substitutes give 9 rows, and the
            // last two carry only guest fields.
            int max = Math.max(hostBankTeam.size(), guestBankTeam.size());
            for (int i = 0; i < max; i++) {
                MatchBattleArrayItem tmp = new MatchBattleArrayItem(3);
                if (i < hostBankTeam.size()) {
                    MatchLineupItemBean host = hostBankTeam.get(i);
                    String playerName = host.getPlayerName();
                    String picUrl = host.getPicUrl();
                    String shirtNumber = host.getShirtNumber();
                    String positionOften = host.getPositionOften();
                    tmp.setHostName(playerName);
                    tmp.setHostPicUrl(picUrl);
                    tmp.setHostNum(shirtNumber);
                    tmp.setHostPositionOften(positionOften);
                }

                if (i < guestBankTeam.size()) {
                    MatchLineupItemBean guest = guestBankTeam.get(i);
                    String playerName = guest.getPlayerName();
                    String picUrl = guest.getPicUrl();
                    String shirtNumber = guest.getShirtNumber();
                    String positionOften = guest.getPositionOften();
                    tmp.setGuestName(playerName);
                    tmp.setGuestPicUrl(picUrl);
                    tmp.setGuestNum(shirtNumber);
                    tmp.setGuestPositionOften(positionOften);
                }
                bankArray.add(tmp);
            }

            battleArrayList.addAll(bankArray);
        }

        // Replaces the adapter's whole list, so a refresh shows the new lineup instead of
        // appending to the old one.
        mBattleArrayAdapter.setNewData(battleArrayList);
    }

    //重新加载
    private void initReLoadEvent() {
        // Retry only re-requests; the result and the placeholder state change come back through
        // the observer in bindEvent.
        mPlaceholder.setPageErrorRetryListener(v -> matchBattleArrayVM.loadMatchLineup(matchId));
    }

    /**
     * The bundle keys written here must match the ones initData reads.
     */
    public static MatchBattleArrayFragment newInstance(int matchId, int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        bundle.putInt("sportType", sportType);
        MatchBattleArrayFragment fragment = new MatchBattleArrayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // Both callbacks stop the page loader and the refresh indicator before showing any state,
        // so neither indicator is left spinning after a result.
        matchBattleArrayVM.getMatchLineup().observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                stopRefresh();
                // The error page is shown with an empty message; the failure code and msg are not
                // used.
                showPageError("");
            }

            @Override
            public void onSuccess(MatchLineup matchLineup) {
                hidePageLoading();
                stopRefresh();
                if (matchLineup != null) {
                    List<MatchLineupItemBean> hostTeamMatchLineupList = matchLineup.getHostTeamMatchLineupList();
                    List<MatchLineupItemBean> guestTeamMatchLineupList = matchLineup.getGuestTeamMatchLineupList();
                    // Shows the empty page if either team's list is null or empty. A lineup with
                    // players on only one side is therefore never shown, even though convertData
                    // could pad it.
                    if (hostTeamMatchLineupList == null || guestTeamMatchLineupList == null
                            || hostTeamMatchLineupList.size() == 0 || guestTeamMatchLineupList.size() == 0) {
                        showPageEmpty("");
                    } else {
                        convertData(matchLineup);
                    }
                } else {
                    showPageEmpty("");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qm;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mPlaceholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    protected void initData() {
        Bundle data = getArguments();
        if (data != null) {
            matchId = data.getInt("matchId");
            sportType = data.getInt("sportType");
            // The request starts here, so initVM must already have set matchBattleArrayVM. Without
            // arguments no request is made at all.
            matchBattleArrayVM.loadMatchLineup(matchId);
        }
        List<MatchBattleArrayItem> battleArrayList = new ArrayList<>();
        // sportType is 0 here if there were no arguments.
        mBattleArrayAdapter = new MatchBattleArrayAdapter(getContext(), battleArrayList, sportType);
        mRvBattleArray.setAdapter(mBattleArrayAdapter);

        initReLoadEvent();
    }

    @Override
    public void initVM() {
        matchBattleArrayVM = getViewModel(MatchBattleArrayVM.class);
    }

    @Override
    protected void initView() {
        mRvBattleArray = findView(R.id.rv_battle_array);
        mPlaceholder = findView(R.id.placeholder);
        mSmartRefreshLayout = findView(R.id.smart_refresh_layout);
        // Pull-to-refresh is on and load-more is off, because the lineup arrives as one complete
        // result.
        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);
    }

    @Override
    protected void onRefreshData() {
        // Refresh repeats the same request without the page loader; the observer stops the refresh
        // indicator.
        matchBattleArrayVM.loadMatchLineup(matchId);
    }

    @Override
    protected void processClick(View v) {
    }
}
