/*
 * Dialog listing a team's history honours in a vertical RecyclerView beneath the team logo.
 * initView builds the list with an empty adapter, and initData then hands the stored honours to
 * it. The logo comes from the base info held in the host activity's view model.
 */
package com.garneto.app1.score.ui.match.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.api.data.HistoryHonor;
import com.garneto.app1.baselib.api.data.MatchLibTeamBaseInfo;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibTeamDetailInfoHisteryDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchLibTeamDetailInfoHistoryDialog extends BaseDialogFragment {


    RecyclerView rc_history;
    MatchLibTeamDetailInfoHisteryDialogAdapter adapter;

    List<HistoryHonor> historyHonors;

    /**
     * Fragments recreated by the system use the no-argument constructor, so a recreated dialog
     * shows an empty honours list.
     */
    public MatchLibTeamDetailInfoHistoryDialog() {
        this.historyHonors = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference as given; a null list reaches setNewData unchanged.
     */
    public MatchLibTeamDetailInfoHistoryDialog(List<HistoryHonor> historyHonors) {
        this.historyHonors = historyHonors;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_ss;
    }

    @Override
    protected void initView() {
        // The adapter starts empty so the RecyclerView has an adapter before initData supplies the
        // honours.
        adapter = new MatchLibTeamDetailInfoHisteryDialogAdapter(new ArrayList<>());
        rc_history = findView(R.id.rc_history);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_history.setLayoutManager(layoutManager);
        rc_history.setAdapter(adapter);
        ImageView imageView = findView(R.id.tv_logo);
        // Requires the host to be MatchLibTeamDetailActivity. A dialog the system recreates with
        // its host can come before the base info is loaded again, and then shows no logo.
        MatchLibTeamBaseInfo baseInfo = ((MatchLibTeamDetailActivity) getActivity()).getVm().baseInfo.getData();
        if (baseInfo != null) {
            ImgLoadUtil.loadImageNoTransition(getContext(), baseInfo.getLogoUrl(), imageView);
        }

    }

    @Override
    protected void initData() {
        adapter.setNewData(historyHonors);
    }

    @Override
    protected void setListener() {

    }


}
