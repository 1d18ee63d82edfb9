/*
 * Shows pre-match tips for two teams in three groups, Good, Bad and Nor, with one text per team in
 * each group. initView reads the match id and team names from the arguments and puts the names
 * into the header views. loadData, used for the first load and for retry, shows the page loader
 * and asks MatchInfoVM for the tips. Pull-to-refresh sends the same request without the page
 * loader. The tipsList observer in bindEvent fills the six text views from the first list entry,
 * hides groups where neither team has text, or shows the empty or error page.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.MatchTipsBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.vm.MatchInfoVM;

import java.util.List;

public class MatchTipsFragment extends BaseRefreshFragment {
    private PlaceholderView mPlaceholder;
    private MatchInfoVM matchInfoVM;
    private SmartRefreshLayout mSmartRefreshLayout;

    private TextView tvHostTeamName;
    private TextView tvGuestTeamName;
    private LinearLayout llGood, llBad, llNor;
    private TextView tvTeam1Good, tvTeam2Good;
    private TextView tvTeam1Bad, tvTeam2Bad;
    private TextView tvTeam1Nor, tvTeam2Nor;

    /**
     * Shows the full-page loader before requesting; onRefreshData skips it because the refresh
     * header already shows progress.
     */
    private void loadData() {
        showPageLoading();
        matchInfoVM.getMatchTipsList(matchId);
    }

    /**
     * Set in initView; initData calls loadData with it, so initView has to run first or match 0 is
     * requested.
     */
    private int matchId;
    private String hostName;
    private String guestName;

    public static MatchTipsFragment newInstance(int matchId, String hostName, String guestName) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        bundle.putString("hostName", hostName);
        bundle.putString("guestName", guestName);
        MatchTipsFragment fragment = new MatchTipsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {

        // Retry goes through loadData so that the page loader appears again.
        mPlaceholder.setPageErrorRetryListener(v -> loadData());

        matchInfoVM.tipsList.observe(this, new LiveDataObserver<List<MatchTipsBean>>() {

            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                stopRefresh();
                // The error page shows the message that came with the failure.
                showPageError(msg);
            }

            @Override
            public void onSuccess(List<MatchTipsBean> tmp) {
                hidePageLoading();
                stopRefresh();

                if (tmp != null && tmp.size() > 0) {
                    // Only the first entry is used; any further entries are ignored.
                    MatchTipsBean matchTipsBean = tmp.get(0);
                    if (matchTipsBean != null) {
                        String team1Good = matchTipsBean.getTeam1Good();
                        String team2Good = matchTipsBean.getTeam2Good();

                        String team1Bad = matchTipsBean.getTeam1Bad();
                        String team2Bad = matchTipsBean.getTeam2Bad();

                        String team1Nor = matchTipsBean.getTeam1Nor();
                        String team2Nor = matchTipsBean.getTeam2Nor();

                        // TextUtils.isEmpty is true for both null and "", and either case is shown
                        // as "-".
                        boolean isG1 = TextUtils.isEmpty(team1Good);
                        boolean isG2 = TextUtils.isEmpty(team2Good);
                        boolean isB1 = TextUtils.isEmpty(team1Bad);
                        boolean isB2 = TextUtils.isEmpty(team2Bad);
                        boolean isN1 = TextUtils.isEmpty(team1Nor);
                        boolean isN2 = TextUtils.isEmpty(team2Nor);

                        tvTeam1Good.setText(isG1 ? "-" : team1Good);
                        tvTeam2Good.setText(isG2 ? "-" : team2Good);
                        tvTeam1Bad.setText(isB1 ? "-" : team1Bad);
                        tvTeam2Bad.setText(isB2 ? "-" : team2Bad);
                        tvTeam1Nor.setText(isN1 ? "-" : team1Nor);
                        tvTeam2Nor.setText(isN2 ? "-" : team2Nor);

                        // A group is hidden only when both teams lack text; if just team1 has
                        // text, the row stays visible and team2's side shows "-".
                        if (isG1 && isG2) {
                            llGood.setVisibility(View.GONE);
                        } else {
                            llGood.setVisibility(View.VISIBLE);
                        }

                        if (isB1 && isB2) {
                            llBad.setVisibility(View.GONE);
                        } else {
                            llBad.setVisibility(View.VISIBLE);
                        }
                        if (isN1 && isN2) {
                            llNor.setVisibility(View.GONE);
                        } else {
                            llNor.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null first entry is treated the same as an empty list.
                        showPageEmpty(AppUtils.getString2(R.string.u_z));
                    }
                } else {
                    showPageEmpty(AppUtils.getString2(R.string.u_z));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_q3;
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
        loadData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        matchInfoVM = getViewModel(MatchInfoVM.class);
    }

    @Override
    protected void initView() {
        mPlaceholder = findView(R.id.placeholder);
        mSmartRefreshLayout = findView(R.id.smart_refresh_layout);
        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);

        tvHostTeamName = findView(R.id.tv_host_team_name);
        tvGuestTeamName = findView(R.id.tv_guest_team_name);
        llGood = findView(R.id.llGood);
        llBad = findView(R.id.llBad);
        llNor = findView(R.id.llNor);
        tvTeam1Good = findView(R.id.tvTeam1Good);
        tvTeam2Good = findView(R.id.tvTeam2Good);
        tvTeam1Bad = findView(R.id.tvTeam1Bad);
        tvTeam2Bad = findView(R.id.tvTeam2Bad);
        tvTeam1Nor = findView(R.id.tvTeam1Nor);
        tvTeam2Nor = findView(R.id.tvTeam2Nor);
        // Arguments are read after the views are found because the team names go straight into the
        // header text views; without arguments, matchId stays 0 and the headers stay blank.
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchId = bundle.getInt("matchId");
            hostName = bundle.getString("hostName");
            guestName = bundle.getString("guestName");
            tvHostTeamName.setText(hostName);
            tvGuestTeamName.setText(guestName);
        }
    }

    @Override
    protected void onRefreshData() {
        // No page loader here; the observer stops the refresh indicator when the result arrives.
        matchInfoVM.getMatchTipsList(matchId);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View v) {

    }
}
