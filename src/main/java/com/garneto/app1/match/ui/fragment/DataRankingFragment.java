/*
 * Builds the league data-ranking screen: a tab strip over a non-swipeable pager holding three
 * ranking pages for one league. The arguments stored by newInstance are read back in
 * getIntentData, and initData then builds the pages from them. The first two tabs are always team
 * and player rankings. The third tab depends on the sport: map ranking for CS and hero ranking for
 * any other sport. Tab changes happen only by tapping, and each new selection vibrates.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.tab.OnTabSelectListener;
import com.garneto.app1.common.widget.ScoreInfoTabLayout;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsFragment;
import com.garneto.app1.match.ui.adapter.CommonVpStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataRankingFragment extends BaseESportsFragment {
    private ScoreInfoTabLayout stlTabLayout;
    private NoScrollViewPager vpMatchSub;
    private long leagueId;
    private int sportId;

    /**
     * Packs both ids into the arguments Bundle under the same keys that getIntentData reads, so
     * they are restored when the fragment is recreated.
     */
    public static DataRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        DataRankingFragment fragment = new DataRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults of 0, and initViewPager then builds the
        // non-CS page set.
        if (args == null) {
            return;
        }
        leagueId = args.getLong("leagueId");
        sportId = args.getInt("sportId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r_8;
    }

    @Override
    protected void initView() {
        vpMatchSub = findView(R.id.vp_match_sub);
        stlTabLayout = findView(R.id.stl_tabLayout);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void initData() {
        initViewPager();
    }

    /**
     * viewpager
     */
    private void initViewPager() {
        String[] titleArr;
        List<Fragment> fragmentList = new ArrayList<>();
        // The titles array and the fragment list are filled in the same order, so tab index i
        // labels page i.
        if (sportId == MatchEnum.CS.code) {
            titleArr = new String[]{"战队榜", "选手榜", "地图榜"};
            fragmentList.add(CompetitionTeamRankingFragment.newInstance(leagueId, sportId));
            fragmentList.add(PlayerRankingFragment.newInstance(leagueId, sportId));
            // The map page takes only the league id, unlike its two siblings.
            fragmentList.add(MapRankingFragment.newInstance(leagueId));
        } else {
            titleArr = new String[]{"战队榜", "选手榜", "英雄榜"};
            fragmentList.add(CompetitionTeamRankingFragment.newInstance(leagueId, sportId));
            fragmentList.add(PlayerRankingFragment.newInstance(leagueId, sportId));
            fragmentList.add(HeroRankingFragment.newInstance(leagueId, sportId));
        }

        CommonVpStateAdapter matchHomeFragmentPagerAdapter = new CommonVpStateAdapter(getChildFragmentManager(), fragmentList, titleArr);
        vpMatchSub.setAdapter(matchHomeFragmentPagerAdapter);
        // The limit equals the page count, three here, so every page stays alive and keeps its
        // loaded data while the user switches tabs.
        vpMatchSub.setOffscreenPageLimit(fragmentList.size());
        stlTabLayout.setViewPager(vpMatchSub);
        stlTabLayout.setGradientIndicatorDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.e_s));
        // The unselected indicator is drawn with a transparent colour, so only the selected tab
        // shows the gradient bar.
        stlTabLayout.setUnSelectIndicatorDrawable(SkinCompatResources.getDrawable(getContext(), R.color.transparent));
        stlTabLayout.setSnapOnTabClick(true);
        stlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Fires only on a newly selected tab. Re-tapping the current tab goes to the empty
                // onTabReselect.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Turns off swiping, so the pages are reached only through the tab strip.
        vpMatchSub.setScroll(false);
    }


}
