/*
 * Shows one team's player statistics for a season in a list. newInstance stores the team and
 * season ids as arguments, and initData reads them back before handing over to the base class.
 * loadData passes them to the PlayerVM. bindEvent observes the view model's playerSeasonStat
 * LiveData, and on each result it stops the refresh indicator, then fills the adapter or shows an
 * error or empty page.
 */
package com.garneto.app1.information.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.information.ui.profile.adapter.PlayerAdapter;
import com.garneto.app1.information.ui.profile.data.PlayerStat;
import com.garneto.app1.information.ui.profile.presenter.PlayerVM;

import java.util.ArrayList;
import java.util.List;

public class PlayerFragment extends RvBaseFragment {
    private PlayerVM playerPresenter;
    private String teamId;
    private String seasonId;
    /**
     * Created with an empty list, so getAdapter can return it before any data arrives; each later
     * result replaces its contents through setNewData.
     */
    private PlayerAdapter adapter = new PlayerAdapter(new ArrayList<>());

    public static PlayerFragment newInstance(String teamId, String seasonId) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putString("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        playerPresenter.playerSeasonStat.observe(this, new LiveDataObserver<List<PlayerStat>>() {
            @Override
            public void onFailed(int code, String msg) {
                stopRefresh();
                showPageError(msg);
            }

            @Override
            public void onSuccess(List<PlayerStat> playerStats) {
                stopRefresh();
                // Only null counts as empty here; an empty list still goes to the adapter and
                // clears it instead of showing the empty page.
                if (playerStats != null) {
                    hidePageLoading();
                    adapter.setNewData(playerStats);
                } else {
                    showPageEmpty("");
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            teamId = bundle.getString("teamId");
            seasonId = bundle.getString("seasonId");
        }
        super.initData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // bindEvent and loadData both dereference this field, so they can only work after initVM
        // has assigned it.
        playerPresenter = getViewModel(PlayerVM.class);
    }

    @Override
    protected void loadData() {
        // Sends whatever initData stored, so both ids are null when the fragment was created
        // without arguments.
        playerPresenter.loadPlayerData(teamId, seasonId);
    }
}
