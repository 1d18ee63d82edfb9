/*
 * Hosts the tennis score tabs. getTitles and getFragments test the same five MatchTennisballConfig
 * flags in the same order, so each title lines up with its page; OtherTennisFragment serves two of
 * those pages, with indices 2 and 3. onCreate gives the shared TennisDataManager a new
 * ScoreAnimationHelper and then starts the manager, and onDestroy shuts it down.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.tennis;

import android.os.Bundle;

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.api.bean.ScoreLeagueTabBean;
import com.garneto.app1.config.match.MatchTennisballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;
import com.garneto.app1.score.ui.match.manager.TennisDataManager;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

public class TennisIndexFragment extends BaseIndexFragment {

    public static TennisIndexFragment newInstance() {
        return new TennisIndexFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_fm;
    }

    /**
     * attIndex and hotIndex both return 4, which is also the index given to
     * CollectionTennisFragment.
     */
    @Override
    protected int attIndex() {
        return 4;
    }

    @Override
    protected int hotIndex() {
        return 4;
    }

    @Override
    protected List<String> getTitles() {
        // The order and flag checks here must stay matched with getFragments. Changing a flag
        // check in only one of the two methods misaligns the titles with their pages.
        ArrayList<String> titles = new ArrayList<>();

        if (MatchTennisballConfig.isTennisballFlag5()) {
            titles.add("完整");
        }
        if (MatchTennisballConfig.isTennisballFlag8()) {
            titles.add("进行中");
        }
        if (MatchTennisballConfig.isTennisballFlag9()) {
            titles.add("赛程");
        }
        if (MatchTennisballConfig.isTennisballFlag7()) {
            titles.add("赛果");
        }
        if (MatchTennisballConfig.isTennisballFlag6()) {
            titles.add("关注");
        }
        return titles;
    }

    @Override
    protected List<BaseScoreListFragment> getFragments() {
        // Each page kind gets a fixed index, not its tab position. For example, with flag 5 off,
        // GoingTennisFragment sits at position 0 but still receives index 1.
        List<BaseScoreListFragment> fragments = new ArrayList<>();
        if (MatchTennisballConfig.isTennisballFlag5()) {
            fragments.add(AllTennisFragment.newInstance(0));
        }

        if (MatchTennisballConfig.isTennisballFlag8()) {
            fragments.add(GoingTennisFragment.newInstance(1));
        }

        if (MatchTennisballConfig.isTennisballFlag9()) {
            fragments.add(OtherTennisFragment.newInstance(2));
        }

        if (MatchTennisballConfig.isTennisballFlag7()) {
            fragments.add(OtherTennisFragment.newInstance(3));
        }

        if (MatchTennisballConfig.isTennisballFlag6()) {
            fragments.add(CollectionTennisFragment.newInstance(4));
        }

        return fragments;
    }

    @Override
    protected int getSportType() {
        return 5;
    }

    @Override
    protected boolean showSettingBtn() {
        return MatchTennisballConfig.isTennisballFlag11();
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        return null;
    }

    @Override
    public String getTabText() {
        // Prefixes the tennis description and a hyphen to the base tab text.
        return MatchEnum.TENNIS_BALL.desc + "-" + super.getTabText();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each creation hands the singleton a new helper built from the hosting activity, then
        // calls the manager's onCreate.
        ScoreAnimationHelper scoreAnimationHelper = new ScoreAnimationHelper(getActivity());
        TennisDataManager.getInstance().setScoreAnimationHelper(scoreAnimationHelper);
        TennisDataManager.getInstance().onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the manager's onCreate call; the manager is a singleton that lives beyond
        // this fragment and is stopped here after the base teardown.
        TennisDataManager.getInstance().onDestroy();
    }
}
