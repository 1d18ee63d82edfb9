/*
 * Shows a five-page score list for one league taken from a WorldCupBean. The bean supplies the
 * numeric sport type, which picks the family of list fragments to build. It also supplies the
 * league id passed to each page, used to filter attention events and used in the followed-match
 * lookup. getFragments and getTitles return parallel lists in the same tab order. The
 * followed-match count is loaded off the main thread and pushed back through updateAttentionCount.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.worldcup;

import android.annotation.SuppressLint;

import com.garneto.app1.baselib.api.data.WorldCupBean;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.bean.ScoreLeagueTabBean;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.score.common.event.AttentionCountEvent;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.baseball.AllBaseballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.baseball.CollectionBaseballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.baseball.GoingBaseballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.baseball.OtherBaseballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.AllBasketballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.CollectionBasketballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.GoingBasketballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.OtherBasketballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.football.AllFootballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.football.CollectionFootballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.football.GoingFootballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.football.OtherFootballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.tennis.AllTennisFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.tennis.CollectionTennisFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.tennis.GoingTennisFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.tennis.OtherTennisFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorldCupIndexFragment extends BaseIndexFragment {

    /**
     * Set only by newInstance. Every method that reads it dereferences it without a null check, so
     * a null bean causes a NullPointerException on first use.
     */
    private WorldCupBean worldCupBean;

    /**
     * Assigns the given bean straight to the field; nothing else is stored on the new instance
     * here.
     */
    public static WorldCupIndexFragment newInstance(WorldCupBean worldCupBean) {
        WorldCupIndexFragment fragment = new WorldCupIndexFragment();
        fragment.worldCupBean = worldCupBean;
        return fragment;
    }

    /**
     * Counts for other leagues or sports are ignored. Both the event's type and its leagueId must
     * equal this bean's values before updateAttentionCount is called with the event's count.
     */
    @Override
    public void attentionCountEvent(AttentionCountEvent event) {
        if (event.type == getSportType() && event.leagueId == worldCupBean.getLeagueId()) {
            updateAttentionCount(event.count);
        }
    }

    @Override
    protected int getSportType() {
        return worldCupBean.getSportType();
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        return null;
    }

    @Override
    protected boolean showSettingBtn() {
        return false;
    }

    /**
     * Builds five pages per sport in tab order 0 to 4, each given its own index and the bean's
     * league id. Pages 2 and 3 are the same Other class, told apart only by that index. Sport
     * types other than 1, 2, 5 or 3 yield an empty list. The order must stay aligned with
     * getTitles, which supplies the labels by the same positions.
     */
    @Override
    protected List<BaseScoreListFragment> getFragments() {
        List<BaseScoreListFragment> fragmentList = new ArrayList<>();
        if (getSportType() == 1) {
            fragmentList.add(AllFootballFragment.newInstance(0, worldCupBean.getLeagueId()));
            fragmentList.add(GoingFootballFragment.newInstance(1, worldCupBean.getLeagueId()));
            fragmentList.add(OtherFootballFragment.newInstance(2, worldCupBean.getLeagueId()));
            fragmentList.add(OtherFootballFragment.newInstance(3, worldCupBean.getLeagueId()));
            fragmentList.add(CollectionFootballFragment.newInstance(4, worldCupBean.getLeagueId()));
        } else if (getSportType() == 2) {
            fragmentList.add(AllBasketballFragment.newInstance(0, worldCupBean.getLeagueId()));
            fragmentList.add(GoingBasketballFragment.newInstance(1, worldCupBean.getLeagueId()));
            fragmentList.add(OtherBasketballFragment.newInstance(2, worldCupBean.getLeagueId()));
            fragmentList.add(OtherBasketballFragment.newInstance(3, worldCupBean.getLeagueId()));
            fragmentList.add(CollectionBasketballFragment.newInstance(4, worldCupBean.getLeagueId()));
        } else if (getSportType() == 5) {
            fragmentList.add(AllTennisFragment.newInstance(0, worldCupBean.getLeagueId()));
            fragmentList.add(GoingTennisFragment.newInstance(1, worldCupBean.getLeagueId()));
            fragmentList.add(OtherTennisFragment.newInstance(2, worldCupBean.getLeagueId()));
            fragmentList.add(OtherTennisFragment.newInstance(3, worldCupBean.getLeagueId()));
            fragmentList.add(CollectionTennisFragment.newInstance(4, worldCupBean.getLeagueId()));
        } else if (getSportType() == 3) {
            fragmentList.add(AllBaseballFragment.newInstance(0, worldCupBean.getLeagueId()));
            fragmentList.add(GoingBaseballFragment.newInstance(1, worldCupBean.getLeagueId()));
            fragmentList.add(OtherBaseballFragment.newInstance(2, worldCupBean.getLeagueId()));
            fragmentList.add(OtherBaseballFragment.newInstance(3, worldCupBean.getLeagueId()));
            fragmentList.add(CollectionBaseballFragment.newInstance(4, worldCupBean.getLeagueId()));
        }
        return fragmentList;
    }

    /**
     * Five fixed labels, one for each page built by getFragments at the same index. Adding or
     * reordering a page means changing both lists together.
     */
    @Override
    protected List<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("完整");
        titles.add("进行中");
        titles.add("赛程");
        titles.add("赛果");
        titles.add("收藏");
        return titles;
    }

    @Override
    protected int getLayoutId() {
        return com.garneto.app1.score.R.layout.k_fm;
    }

    /**
     * The Disposable returned by subscribe is not stored, which is what the CheckResult
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void loadLocalAttentionCount() {
        // The empty string only starts the chain. The repository lookup runs on a new thread, and
        // only the resulting count crosses back to the main thread.
        Observable.just("")
                .subscribeOn(Schedulers.newThread())
                .map(new Function<String, List<String>>() {
                    @Override
                    public List<String> apply(@NonNull String s) throws Exception {
                        String uid = "";
                        String did = "";
                        UserInfo userInfo = LoginManager.getUserInfo();
                        // A logged-in user is looked up by user id with an empty device id;
                        // otherwise the lookup uses the device id with an empty user id. Only one
                        // of the two is ever filled.
                        if (userInfo != null) {
                            uid = BaseHttpApi.loadUserId();
                        } else {
                            did = BaseHttpApi.getDeviceId();
                        }
                        return FollowedRepository.getFollowedMatchIds(uid, did, getSportType(), worldCupBean.getLeagueId());
                    }
                })
                // subThread 接收数据之后，开始切换线程到UI线程去刷新界面
                .observeOn(AndroidSchedulers.mainThread())
                // 刷新界面
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> matchIds) throws Exception {
                        // A null result counts as zero followed matches; for example, three
                        // returned ids set the count to 3.
                        updateAttentionCount(matchIds == null ? 0 : matchIds.size());
                    }
                }, throwable -> throwable.printStackTrace());
    }
}
