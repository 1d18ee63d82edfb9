/*
 * Loads a league's team member list and shows it in a three-column grid, with a checkbox that
 * switches the adapter into showing team members. The league id (a long here) and the sport id
 * come from the bundle built by newInstance. initData asks CompetitionTeamVM for the list, and the
 * observer registered in bindVM hands a non-empty result to the adapter. teamVM is created in
 * initVM and used by both bindVM and initData, so initVM must run first. Null, empty and failed
 * results all end in the empty-page state.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsFragment;
import com.garneto.app1.match.model.CompetitionTeamMemberBean;
import com.garneto.app1.match.ui.adapter.CompetitionTeamRcvAdapter;
import com.garneto.app1.match.vm.CompetitionTeamVM;

import java.util.List;

public class CompetitionTeamFragment extends BaseESportsFragment {
    private long leagueId;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private CheckBox cbAllTeamMember;
    private TextView cbTitle;
    private CompetitionTeamVM teamVM;
    private int sportId;

    private CompetitionTeamRcvAdapter rcvAdapter;

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
         // The adapter starts with no data and with sportId, so getIntentData must run before
         // initView for the id to be set.
         rcvAdapter = new CompetitionTeamRcvAdapter(null,sportId);
        recyclerView.setAdapter(rcvAdapter);
    }

    public static CompetitionTeamFragment newInstance(long leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        CompetitionTeamFragment fragment = new CompetitionTeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindVM() {
        super.bindVM();
        teamVM.getCompetitionMemberResult.observe(this, new LiveDataObserver<List<CompetitionTeamMemberBean>>() {
            @Override
            public void onFailed(int errorcode, @Nullable String error) {
                super.onFailed(errorcode, error);
                // After the base observer's handling, a failed request shows the empty state with
                // a fixed message.
                showPageEmpty("暂无数据");
            }

            @Override
            public void onSuccess(List<CompetitionTeamMemberBean> composeMatchList) {
                if (composeMatchList == null || composeMatchList.size() == 0) {
                    showPageEmpty();
                    return;
                }

                // setNewData replaces any earlier result rather than appending to it.
                rcvAdapter.setNewData(composeMatchList);

            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");    }

    @Override
    protected int getLayoutId() {
        return R.layout.r_o;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        teamVM.getCompetitionMemberList(leagueId, sportId);
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void initView() {
        cbAllTeamMember = (CheckBox) findView(R.id.cb_show_all_name);
        recyclerView = (RecyclerView) findView(R.id.rv_team);
        placeholderView = (PlaceholderView) findView(R.id.pv_placeholder);
        cbTitle = (TextView) findView(R.id.show_title);

        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on resume. The null check covers a resume before initView has built
        // the adapter.
        if(rcvAdapter!=null){
            rcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void setListener() {
        cbAllTeamMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes the checkbox state straight to the adapter and recolours the title
                // through the skin resources: checked gives color_67B6FF_1 and unchecked gives
                // color_b6bccb.
                rcvAdapter.setShowTeamMember(isChecked);
                cbTitle.setTextColor(isChecked? SkinCompatResources.getColor(getContext(),R.color.color_67B6FF_1): SkinCompatResources.getColor(getContext(),R.color.color_b6bccb));
            }
        });
    }
}
