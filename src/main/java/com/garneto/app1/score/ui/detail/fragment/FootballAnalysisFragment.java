/*
 * Hosts two analysis pages for one football match in a tab strip above a view pager. newInstance
 * copies the match fields the pages need from a MatchItemBean into a serializable MatchTeamInfo
 * and stores it in the arguments. getIntentData reads it back, and initView hands it to both child
 * pages and wires up the tabs. The page list and the title list are built separately and paired by
 * index, so their order must stay in step.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralnoria.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchItemBean;

import java.util.ArrayList;
import java.util.List;

public class FootballAnalysisFragment extends BaseRefreshFragment {
    private MatchTeamInfo matchTeamInfo;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;

    /**
     * Returns null when no match info is held, which initView treats as nothing to show. Otherwise
     * it returns the basic page at index 0 and the second page at index 1, both built from the
     * same MatchTeamInfo.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = null;
        if (matchTeamInfo != null) {
            fragments = new ArrayList<>(2);
            fragments.add(FBBasicAnaFragment.newInstance(matchTeamInfo));
            fragments.add(FBProAnaFragment.newInstance(matchTeamInfo));
        }
        return fragments;
    }

    /**
     * Titles are positional: the first labels the FBBasicAnaFragment tab and the second the
     * FBProAnaFragment tab. Adding a page therefore means adding a title at the same index.
     */
    private List<String> getTitles() {
        List<String> titles = new ArrayList<>(2);
        titles.add(AppUtils.getString2(R.string.t_f));
        titles.add(AppUtils.getString2(R.string.t_o));
        return titles;
    }

    public static FootballAnalysisFragment newInstance(MatchItemBean matchItemBean) {
        // A null source produces no fragment, so callers must handle a null return.
        if (matchItemBean == null) return null;
        MatchTeamInfo matchTeamInfo = new MatchTeamInfo();
        matchTeamInfo.setMatchId(String.valueOf(matchItemBean.getMatchId()));
        matchTeamInfo.setLeagueId(matchItemBean.getLeagueId());
        // Appending an empty string turns the value into text, so a null leagueName is stored as
        // the text "null" rather than as null.
        matchTeamInfo.setLeagueName(matchItemBean.leagueName + "");
        matchTeamInfo.setAsiaRate(matchItemBean.getAsiaRate());
        matchTeamInfo.setHostTeamId(matchItemBean.getHostTeamId());
        matchTeamInfo.setHostTeamName(matchItemBean.getHostTeamName());
        matchTeamInfo.setHostTeamLogo(matchItemBean.getHostTeamLogo());
        matchTeamInfo.setGuestTeamId(matchItemBean.getGuestTeamId());
        matchTeamInfo.setGuestTeamName(matchItemBean.getGuestTeamName());
        matchTeamInfo.setGuestTeamLogo(matchItemBean.getGuestTeamLogo());
        matchTeamInfo.setSeasonId(matchItemBean.seasonId + "");
        FootballAnalysisFragment fragment = new FootballAnalysisFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", matchTeamInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        // Falls back to an empty MatchTeamInfo, so later code works with an object whose fields
        // are unset instead of with null.
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_20;
    }

    @Override
    protected void initView() {
        xTabLayout = findView(R.id.x_tab);
        viewPager = findView(R.id.viewPager);
        List<Fragment> fragments = getFragments();
        List<String> titles = getTitles();
        // Without match info the user sees a message and the pager is left without an adapter.
        if (fragments == null) {
            ToastUtils.show(AppUtils.getString2(R.string.u_z));
            return;
        }
        BaseFragmentStateAdapter pagerAdapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, two here, so both pages stay created when switching
        // tabs instead of being rebuilt.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        xTabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);

        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Vibrates only when a different tab is selected; reselecting the current tab does
                // nothing.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        VibratorManager.INSTANCE.hookView(xTabLayout);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void processClick(View v) {

    }
}
