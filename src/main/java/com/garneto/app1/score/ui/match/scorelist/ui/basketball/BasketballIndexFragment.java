/*
 * Builds the basketball score-list pager, adding each tab only when its MatchBasketballConfig flag
 * is on, and reports sport type 2 to the base class. It also drives the shared
 * BasketballDataManager singleton. In onCreate it gives the manager a new ScoreAnimationHelper for
 * the current activity and starts it, and in onDestroy it calls the manager's onDestroy.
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
public class BasketballIndexFragment extends BaseIndexFragment {

    public static BasketballIndexFragment newInstance() {
        return new BasketballIndexFragment();
    }

    /**
     * Each page gets a fixed id from 0 to 4, not its pager position. With isBasketballFlag7 off,
     * GoingBasketballFragment sits at position 0 but still receives 1. Flags 11 and 9 both add an
     * OtherBasketballFragment, told apart only by 2 and 3.
     */
    @Override
    protected List<BaseScoreListFragment> getFragments() {
        List<BaseScoreListFragment> fragments = new ArrayList<>();
        if (MatchBasketballConfig.isBasketballFlag7()) {
            fragments.add(AllBasketballFragment.newInstance(0));
        }
        if (MatchBasketballConfig.isBasketballFlag10()) {
            fragments.add(GoingBasketballFragment.newInstance(1));
        }
        if (MatchBasketballConfig.isBasketballFlag11()) {
            fragments.add(OtherBasketballFragment.newInstance(2));
        }
        if (MatchBasketballConfig.isBasketballFlag9()) {
            fragments.add(OtherBasketballFragment.newInstance(3));
        }
        if (MatchBasketballConfig.isBasketballFlag8()) {
            fragments.add(CollectionBasketballFragment.newInstance(4));
        }
        return fragments;
    }

    /**
     * Must check the same flags in the same order as getFragments, or the titles and pages fall
     * out of step.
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
        if (MatchBasketballConfig.isBasketballFlag8()) {
            all.add("关注");
        }
        return all;
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        return ScoreTabUtil.INSTANCE.getBasketballTab();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is handed to the manager before the manager's onCreate runs, so it is already
        // set at that point.
        ScoreAnimationHelper scoreAnimationHelper = new ScoreAnimationHelper(getActivity());
        BasketballDataManager.getInstance().setScoreAnimationHelper(scoreAnimationHelper);

        BasketballDataManager.getInstance().onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasketballDataManager.getInstance().onDestroy();
    }

    /**
     * The settings button appears only when isBasketballFlag15 is on.
     */
    @Override
    protected boolean showSettingBtn() {
        return MatchBasketballConfig.isBasketballFlag15();
    }

    @Override
    protected int getSportType() {
        return 2;
    }
}
