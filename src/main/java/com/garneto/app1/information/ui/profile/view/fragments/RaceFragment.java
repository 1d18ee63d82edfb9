/*
 * Shows one club's season agenda as a list, using the same shape as the player screen. newInstance
 * packs the team and season ids into the arguments, initData restores them, and loadData asks the
 * RaceVM for the agenda. bindEvent observes seasonAgenda: failures show an error page, and success
 * fills the adapter or shows the empty page, with refresh stopped on both paths.
 */
package com.garneto.app1.information.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.information.ui.profile.adapter.RaceAdapter;
import com.garneto.app1.information.ui.profile.data.ClubSeasonAgendaBean;
import com.garneto.app1.information.ui.profile.presenter.RaceVM;

import java.util.ArrayList;
import java.util.List;

public class RaceFragment extends RvBaseFragment {

    private RaceVM racePresenter;
    private String teamId;
    private String seasonId;
    /**
     * Starts with an empty list so the base fragment has an adapter to attach before the first
     * load; results later swap in through setNewData.
     */
    private RaceAdapter adapter = new RaceAdapter(new ArrayList<>());

    public static RaceFragment newInstance(String teamId, String seasonId) {
        RaceFragment fragment = new RaceFragment();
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
        racePresenter.seasonAgenda.observe(this, new LiveDataObserver<List<ClubSeasonAgendaBean>>() {
            @Override
            public void onFailed(int code, String msg) {
                stopRefresh();
                // The failure message is dropped and the error page gets an empty string, unlike
                // the player screen, which shows msg.
                showPageError("");
            }

            @Override
            public void onSuccess(List<ClubSeasonAgendaBean> raceData) {
                stopRefresh();
                // Both null and a zero-size list lead to the empty page, so the adapter never
                // receives an empty result and keeps its previous rows.
                if (raceData != null && raceData.size() > 0) {
                    hidePageLoading();
                    adapter.setNewData(raceData);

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
        if(bundle != null) {
            teamId = bundle.getString("teamId");
            seasonId = bundle.getString("seasonId");
        }
        super.initData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Must be assigned before bindEvent or loadData runs, since both use racePresenter without
        // a null check.
        racePresenter = getViewModel(RaceVM.class);
    }

    @Override
    protected void loadData() {
        // Both ids stay null if no arguments bundle was set before initData ran.
        racePresenter.loadRaceData(teamId, seasonId);
    }
}
