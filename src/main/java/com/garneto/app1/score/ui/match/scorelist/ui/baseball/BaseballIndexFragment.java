/*
 * Hosts the baseball tabs. The fragment list and the title list are built from the same
 * MatchBaseballConfig flags in the same order, so each title stays paired with its page. Every tab
 * keeps a fixed index from 0 to 4 whichever tabs are shown, and the schedule and result tabs share
 * OtherBaseballFragment with indexes 2 and 3. onCreate gives the shared BaseballDataManager a new
 * animation helper and starts it, and onDestroy stops it.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.baseball;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.api.bean.ScoreLeagueTabBean;
import com.garneto.app1.config.match.MatchBaseballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;
import com.garneto.app1.score.ui.match.manager.BaseballDataManager;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 棒球赛事列表
 */
public class BaseballIndexFragment extends BaseIndexFragment {


    public static BaseballIndexFragment newInstance() {
        BaseballIndexFragment fragment = new BaseballIndexFragment();
        return fragment;
    }

    @Override
    protected List<BaseScoreListFragment> getFragments() {
        // The index is fixed per tab type, not per position; for example, with the all tab hidden,
        // the going tab sits at position 0 but keeps index 1.
        List<BaseScoreListFragment> fragments = new ArrayList<>();
        if (MatchBaseballConfig.isShowAllTab()) {
            fragments.add(AllBaseballFragment.newInstance(0));
        }
        if (MatchBaseballConfig.isShowGoingTab()) {
            fragments.add(GoingBaseballFragment.newInstance(1));
        }
        if (MatchBaseballConfig.isShowScheduleTab()) {
            fragments.add(OtherBaseballFragment.newInstance(2));
        }
        if (MatchBaseballConfig.isShowResultTab()) {
            fragments.add(OtherBaseballFragment.newInstance(3));
        }
        if (MatchBaseballConfig.isShowAttentionTab()) {
            fragments.add(CollectionBaseballFragment.newInstance(4));
        }
        return fragments;
    }

    @Override
    protected List<String> getTitles() {
        List<String> strings = new ArrayList<>();
        if (MatchBaseballConfig.isShowAllTab()) {
            strings.add("完整");
        }
        if (MatchBaseballConfig.isShowGoingTab()) {
            strings.add("进行中");
        }
        if (MatchBaseballConfig.isShowScheduleTab()) {
            strings.add("赛程");
        }
        if (MatchBaseballConfig.isShowResultTab()) {
            strings.add("赛果");
        }
        if (MatchBaseballConfig.isShowAttentionTab()) {
            strings.add("关注");
        }
        return strings;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baseball_index;
    }

    @Override
    protected boolean showSettingBtn() {
        return MatchBaseballConfig.isShowSettingBtn();
    }

    @Override
    public String getTabText() {
        // Prefixes the tab text from the superclass with the baseball description.
        return MatchEnum.BASE_BALL.desc + "-" + super.getTabText();
    }

    @Override
    protected int getSportType() {
        return 3;
    }

    @Override
    protected int attIndex() {
        return 4;
    }

    @Override
    protected int hotIndex() {
        return 4;
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate installs a new helper on the singleton before starting it, replacing any
        // helper set earlier.
        ScoreAnimationHelper scoreAnimationHelper = new ScoreAnimationHelper(getActivity());
        BaseballDataManager.getInstance().setScoreAnimationHelper(scoreAnimationHelper);
        BaseballDataManager.getInstance().onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is stopped after the superclass has finished its own destroy work.
        BaseballDataManager.getInstance().onDestroy();
    }
}
