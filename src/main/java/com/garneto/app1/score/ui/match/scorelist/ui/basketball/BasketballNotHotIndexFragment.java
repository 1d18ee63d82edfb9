/*
 * A variant of the basketball pager that leaves out the followed-matches tab and passes true as
 * the second argument to every page it creates. It reports itself as a league tab and uses sport
 * type 2. Like the main basketball pager, it gives the shared BasketballDataManager a fresh
 * ScoreAnimationHelper in onCreate and calls the manager's onDestroy when it ends.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.basketball;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garneto.app1.common.api.bean.ScoreLeagueTabBean;
import com.garneto.app1.config.match.MatchBasketballConfig;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.garneto.app1.score.util.ScoreTabUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球列表
 * Description:篮球列表
 */
public class BasketballNotHotIndexFragment extends BaseIndexFragment {

    public static BasketballNotHotIndexFragment newInstance() {
        return new BasketballNotHotIndexFragment();
    }

    /**
     * At most four pages are built. The values 0 to 3 are fixed ids, not positions, so a page
     * keeps its id when an earlier flag is off.
     */
    @Override
    protected List<BaseScoreListFragment> getFragments() {
        List<BaseScoreListFragment> fragments = new ArrayList<>();
        if (MatchBasketballConfig.isBasketballFlag7()) {
            fragments.add(AllBasketballFragment.newInstance(0, true));
        }
        if (MatchBasketballConfig.isBasketballFlag10()) {
            fragments.add(GoingBasketballFragment.newInstance(1, true));
        }
        if (MatchBasketballConfig.isBasketballFlag11()) {
            fragments.add(OtherBasketballFragment.newInstance(2, true));
        }
        if (MatchBasketballConfig.isBasketballFlag9()) {
            fragments.add(OtherBasketballFragment.newInstance(3, true));
        }
        return fragments;
    }

    /**
     * Titles must be added under the same flags and in the same order as getFragments so that each
     * title lines up with its page.
     */
    @Override
    protected List<String> getTitles() {
        List<String> all = new ArrayList<>();
        if (MatchBasketballConfig.isBasketballFlag7()) {
            all.add("完整");
        }
        if (MatchBasketballConfig.isBasketballFlag10()) {
            all.add("进行中");
        }
        if (MatchBasketballConfig.isBasketballFlag11()) {
            all.add("赛程");
        }
        if (MatchBasketballConfig.isBasketballFlag9()) {
            all.add("赛果");
        }
        return all;
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        return ScoreTabUtil.INSTANCE.getBasketballTab();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is bound to the current activity and installed before the manager's onCreate
        // runs.
        ScoreAnimationHelper scoreAnimationHelper = new ScoreAnimationHelper(getActivity());
        BasketballDataManager.getInstance().setScoreAnimationHelper(scoreAnimationHelper);

        BasketballDataManager.getInstance().onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasketballDataManager.getInstance().onDestroy();
    }

    @Override
    protected boolean showSettingBtn() {
        return MatchBasketballConfig.isBasketballFlag15();
    }

    @Override
    protected int getSportType() {
        return 2;
    }

    /**
     * Unlike BasketballIndexFragment, this pager answers true here.
     */
    @Override
    public boolean isLeagueTab() {
        return true;
    }
}
