/*
 * Shows points rankings in tabs, one CompetitionTeamScoreRankingFragment for each game the
 * configuration enables, each fragment given that game's code. Tabs are added in a fixed order,
 * DOTA, CS, LOL, KOG, and each title is added together with its fragment so their positions match.
 */
package com.garneto.app1.match.ui.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.config.match.MatchESportConfig;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsActivity;
import com.garneto.app1.match.ui.adapter.CommonVpStateAdapter;
import com.garneto.app1.match.ui.fragment.CompetitionTeamScoreRankingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 积分排名
 */
@Route(path = "/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY")
public class CompetitionTeamScoreRankingActivity extends BaseESportsActivity {
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Tab titles; only initViewPager fills this list, in step with the fragment list.
     */
    private final List<String> titleList = new ArrayList<>();

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();

        // Each enabled game adds its title and its fragment together, so index i of both lists
        // describes the same tab; with only CS and LOL enabled, CS is tab 0 and LOL is tab 1.
        if (MatchESportConfig.isESportFlag2()) {
            titleList.add(MatchEnum.DOTA.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.DOTA.code));
        }
        if (MatchESportConfig.isESportFlag1()) {
            titleList.add(MatchEnum.CS.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.CS.code));
        }
        if (MatchESportConfig.isESportFlag4()) {
            titleList.add(MatchEnum.LOL.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.LOL.code));
        }
        if (MatchESportConfig.isESportFlag3()) {
            titleList.add(MatchEnum.KOG.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.KOG.code));
        }


        // When no game is enabled both lists are empty, and the pager and tabs stay unbound, so
        // the screen has no pages.
        if (!titleList.isEmpty() && !fragmentList.isEmpty() && titleList.size() == fragmentList.size()) {
            viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragmentList));
            // Keeps every ranking page alive, so switching games does not recreate fragments.
            viewPager.setOffscreenPageLimit(fragmentList.size());
            tabLayout.setViewPager(viewPager, titleList);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void setListener() {
        // Finishes the screen from the back icon.
        findViewById(R.id.iv_match_back).setOnClickListener(view -> finish());
    }

    @Override
    protected void initView() {
        // The pager must be found before initViewPager binds the tab layout to it.
        viewPager = findView(R.id.vp_match_home);
        tabLayout = findView(R.id.stl_match_tab);
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.y_h;
    }


    @Override
    protected void initImmersionBar() {
        // Both skins fit content below the status bar and use dark status bar text; the default
        // skin sets white bars and any other skin sets its dark colour for both bars.
        if (SkinCompatResources.getInstance().isDefaultSkin()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(false)
                    .transparentNavigationBar()
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.color_181920)
                    .navigationBarColor(R.color.color_181920)
                    .navigationBarDarkIcon(false)
                    .transparentNavigationBar()
                    .init();
        }
    }

}
