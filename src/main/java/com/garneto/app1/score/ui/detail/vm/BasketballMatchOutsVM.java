/*
 * Loads comparison data, team statistics and lists of match events for one match, each into its
 * own LiveDataWrap, and turns team statistics into rows for a two-sided comparison view. Each load
 * wraps its MatchHttpApi call in onScopeStart and sends success to setData and failure to setError
 * on the matching wrapper. Only the whole-match loadBasketballTeamStat feeds setBallStaticsData,
 * which rebuilds statisticList and publishes it through staticsData. The per-period overload
 * updates teamStat alone. Event lists arrive two ways: a windowed load into matchPhrase and a load
 * from a start index into matchPhraseIncrease, kept apart so neither replaces the other's value.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.BasketballMatchStatistics;
import com.garneto.app1.baselib.api.data.BasketballScoreDiff;
import com.garneto.app1.baselib.api.data.MatchPhraseBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.MatchCompareView;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.im.entity.BasketballScore;
import com.garneto.app1.common.im.entity.BasketballStatic;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class BasketballMatchOutsVM extends BaseViewModel {

    MatchHttpApi matchHttpApi = new MatchHttpApi();

    private LiveDataWrap<BasketballScore> contrast = new LiveDataWrap<>();
    private LiveDataWrap<BasketballStatic> teamStat = new LiveDataWrap<>();
    /**
     * Holds the rows built by setBallStaticsData in a fixed order, each skipped when both teams
     * have zero. It also carries the error of a failed whole-match team-stat request.
     */
    public LiveDataWrap<List<BasketballMatchStatistics>> staticsData = new LiveDataWrap<>();
    /**
     * A new list is created on every setBallStaticsData call, so a list already delivered to
     * observers is not changed in place.
     */
    private List<BasketballMatchStatistics> statisticList;
    private LiveDataWrap<List<MatchPhraseBean>> matchPhrase = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchPhraseBean>> matchPhraseIncrease = new LiveDataWrap<>();

    /**
     * These record the match of the latest team-stat request and, for the per-period load only,
     * its period. The whole-match load leaves mPeriod as it was.
     */
    private int mMatchId;
    private int mPeriod;


    public LiveDataWrap<BasketballScore> getContrast() {
        return contrast;
    }


    public LiveDataWrap<List<MatchPhraseBean>> getMatchPhrase() {
        return matchPhrase;
    }

    public LiveDataWrap<BasketballStatic> getTeamStat() {
        return teamStat;
    }

    public BasketballMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<BasketballScoreDiff> scoreDiff = new LiveDataWrap<>();

    public void loadBasketballContrast(int matchId) {
        onScopeStart(matchHttpApi.getBasketballContrast(matchId, new ScopeCallback<BasketballScore>(this) {
            @Override
            public void onSuccess(BasketballScore data) {
                contrast.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                contrast.setError(code, msg);
            }
        }));
    }


    /**
     * On success the raw statistics go to teamStat and, when not null, are also turned into rows,
     * while a null payload leaves staticsData untouched. On failure both wrappers get the same
     * code and message, so an observer of the rows also learns the request failed.
     */
    public void loadBasketballTeamStat(int matchId) {
        mMatchId = matchId;
        onScopeStart(matchHttpApi.getBasketballTeamStat(matchId, new ScopeCallback<BasketballStatic>(this) {
            @Override
            public void onSuccess(BasketballStatic data) {
                teamStat.setData(data);
                if (data != null) {
                    setBallStaticsData(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                teamStat.setError(code, msg);
                staticsData.setError(code, msg);
            }
        }));
    }


    /**
     * index and length are passed through unchanged, and the result replaces matchPhrase's value
     * rather than being appended to it.
     */
    public void loadMatchPhrase(int matchId, int index, int length) {
        onScopeStart(matchHttpApi.getMatchPhrase(matchId, index, length, new ScopeCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                matchPhrase.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchPhrase.setError(code, msg);
            }
        }));
    }

    /**
     * 赛况渐显
     */
    public void loadMatchPhraseIncrease(int matchId, int index) {
        // Only a start index is sent, and the result goes to matchPhraseIncrease so it never
        // overwrites the windowed list held in matchPhrase.
        onScopeStart(matchHttpApi.getMatchPhraseIncrease(matchId, index, new ScopeCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                matchPhraseIncrease.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchPhraseIncrease.setError(code, msg);
            }
        }));
    }

    /**
     * Turns each host/guest count pair into a MatchCompareView.Model row titled from a string
     * resource, with the guest on the right and the host on the left. Each model carries the same
     * count twice, as a numeric score and as display text. Rows are added in a fixed order, and a
     * stat is dropped only when both sides are zero. With hostAssist 12 and guestAssist 0 the
     * assist row shows left "12" and right "0", while 0 and 0 adds no row.
     */
    public void setBallStaticsData(BasketballStatic data) {

        BasketballMatchStatistics throwCount;
        BasketballMatchStatistics throwPointCount;
        BasketballMatchStatistics throwPntCount;
        BasketballMatchStatistics throwPntMadeCount;
        BasketballMatchStatistics penltyCount;
        BasketballMatchStatistics penltyPointCount;
        BasketballMatchStatistics backboardCount;
        BasketballMatchStatistics offBoardCount;
        BasketballMatchStatistics defBoardCount;
        BasketballMatchStatistics assistCount;
        BasketballMatchStatistics stealCount;
        BasketballMatchStatistics shootCount;
        BasketballMatchStatistics turnOverCount;
        BasketballMatchStatistics possessionCount;

        statisticList = new ArrayList<>();

        int guestThrow = data.guestThrow;
        int hostThrow = data.hostThrow;
        // Every block below follows this pattern: skip the stat when both sides are zero,
        // otherwise build a fresh Model and fill score and text from the same pair.
        if (guestThrow != 0 || hostThrow != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_3);
            model.rightScore = guestThrow;
            model.rightValue = guestThrow + "";
            model.leftScore = hostThrow;
            model.leftValue = hostThrow + "";
            throwCount = new BasketballMatchStatistics(model);
            statisticList.add(throwCount);
        }

        int guestThrowPoint = data.guestThrowPoint;
        int hostThrowPoint = data.hostThrowPoint;
        if (guestThrowPoint != 0 || hostThrowPoint != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_s);
            model.rightValue = guestThrowPoint + "";
            model.rightScore = guestThrowPoint;
            model.leftValue = hostThrowPoint + "";
            model.leftScore = hostThrowPoint;
            throwPointCount = new BasketballMatchStatistics(model);
            statisticList.add(throwPointCount);
        }

        // This pair and the free-throw pair further down are read through getters returning
        // Integer rather than int fields, so their text comes from toString while the scores take
        // the unboxed value.
        Integer guestThrPnt = data.getGuestThrPnt();
        Integer hostThrPnt = data.getHostThrPnt();
        if (guestThrPnt != 0 || hostThrPnt != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_b);
            model.rightValue = guestThrPnt.toString();
            model.rightScore = guestThrPnt;
            model.leftValue = hostThrPnt.toString();
            model.leftScore = hostThrPnt;
            throwPntCount = new BasketballMatchStatistics(model);
            statisticList.add(throwPntCount);
        }

        int guestThrPntMade = data.guestThrPntMade;
        int hostThrPntMade = data.hostThrPntMade;
        if (guestThrPntMade != 0 || hostThrPntMade != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_d);
            model.rightValue = guestThrPntMade + "";
            model.rightScore = guestThrPntMade;
            model.leftValue = hostThrPntMade + "";
            model.leftScore = hostThrPntMade;
            throwPntMadeCount = new BasketballMatchStatistics(model);
            statisticList.add(throwPntMadeCount);
        }

        Integer guestPnlty = data.getGuestPnlty();
        Integer hostPnlty = data.getHostPnlty();
        if (guestPnlty != 0 || hostPnlty != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_a);
            model.rightValue = guestPnlty.toString();
            model.rightScore = guestPnlty;
            model.leftValue = hostPnlty.toString();
            model.leftScore = hostPnlty;
            penltyCount = new BasketballMatchStatistics(model);
            statisticList.add(penltyCount);
        }

        int guestPnltyPoint = data.guestPnltyPoint;
        int hostPnltyPoint = data.hostPnltyPoint;
        if (guestPnltyPoint != 0 || hostPnltyPoint != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_8);
            model.rightValue = guestPnltyPoint + "";
            model.rightScore = guestPnltyPoint;
            model.leftValue = hostPnltyPoint + "";
            model.leftScore = hostPnltyPoint;
            penltyPointCount = new BasketballMatchStatistics(model);
            statisticList.add(penltyPointCount);
        }

        int guestRbnd = data.guestRbnd;
        int hostRbnd = data.hostRbnd;
        if (guestRbnd != 0 || hostRbnd != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_f);
            model.rightValue = guestRbnd + "";
            model.rightScore = guestRbnd;
            model.leftValue = hostRbnd + "";
            model.leftScore = hostRbnd;
            backboardCount = new BasketballMatchStatistics(model);
            statisticList.add(backboardCount);
        }

        int guestOffensiveRebound = data.guestOffensiveRebound;
        int hostOffensiveRebound = data.hostOffensiveRebound;
        if (guestOffensiveRebound != 0 || hostOffensiveRebound != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_o);
            model.rightValue = guestOffensiveRebound + "";
            model.rightScore = guestOffensiveRebound;
            model.leftValue = hostOffensiveRebound + "";
            model.leftScore = hostOffensiveRebound;
            offBoardCount = new BasketballMatchStatistics(model);
            statisticList.add(offBoardCount);
        }

        int guestDefensiveRebound = data.guestDefensiveRebound;
        int hostDefensiveRebound = data.hostDefensiveRebound;
        if (guestDefensiveRebound != 0 || hostDefensiveRebound != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_4);
            model.rightValue = guestDefensiveRebound + "";
            model.rightScore = guestDefensiveRebound;
            model.leftValue = hostDefensiveRebound + "";
            model.leftScore = hostDefensiveRebound;
            defBoardCount = new BasketballMatchStatistics(model);
            statisticList.add(defBoardCount);
        }

        int guestAssist = data.guestAssist;
        int hostAssist = data.hostAssist;
        if (guestAssist != 0 || hostAssist != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_6);
            model.rightValue = guestAssist + "";
            model.rightScore = guestAssist;
            model.leftValue = hostAssist + "";
            model.leftScore = hostAssist;
            assistCount = new BasketballMatchStatistics(model);
            statisticList.add(assistCount);
        }

        int guestSteal = data.guestSteal;
        int hostSteal = data.hostSteal;
        if (guestSteal != 0 || hostSteal != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_v);
            model.rightValue = guestSteal + "";
            model.rightScore = guestSteal;
            model.leftValue = hostSteal + "";
            model.leftScore = hostSteal;
            stealCount = new BasketballMatchStatistics(model);
            statisticList.add(stealCount);
        }

        int guestBlckSht = data.guestBlckSht;
        int hostBlckSht = data.hostBlckSht;
        if (guestBlckSht != 0 || hostBlckSht != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_5);
            model.rightValue = guestBlckSht + "";
            model.rightScore = guestBlckSht;
            model.leftValue = hostBlckSht + "";
            model.leftScore = hostBlckSht;
            shootCount = new BasketballMatchStatistics(model);
            statisticList.add(shootCount);
        }

        int guestTurnover = data.guestTurnover;
        int hostTurnover = data.hostTurnover;
        if (guestTurnover != 0 || hostTurnover != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.b_l);
            model.rightValue = guestTurnover + "";
            model.rightScore = guestTurnover;
            model.leftValue = hostTurnover + "";
            model.leftScore = hostTurnover;
            turnOverCount = new BasketballMatchStatistics(model);
            statisticList.add(turnOverCount);
        }

        // Possession differs only in its text, which gets a "%" suffix. Values of 55 and 45
        // display as "55%" and "45%", while the scores stay 55 and 45.
        int guestPossessionRate = data.guestPossessionRate;
        int hostPossessionRate = data.hostPossessionRate;
        if (guestPossessionRate != 0 || hostPossessionRate != 0) {
            MatchCompareView.Model model = new MatchCompareView.Model();
            model.title = AppUtils.getString2(R.string.t_x);
            model.rightValue = guestPossessionRate + "%";
            model.rightScore = guestPossessionRate;
            model.leftValue = hostPossessionRate + "%";
            model.leftScore = hostPossessionRate;
            possessionCount = new BasketballMatchStatistics(model);
            statisticList.add(possessionCount);
        }
        // The list is published even when empty, so with every count at zero observers receive an
        // empty list instead of keeping earlier rows.
        staticsData.setData(statisticList);
    }

    /**
     * @param matchId 比赛id
     * @param result  节次
     */
    public void loadBasketballTeamStat(int matchId, int result) {
        // Per-period statistics go only to teamStat. setBallStaticsData is not called and a
        // failure is not copied to staticsData, so the comparison rows keep whatever the
        // whole-match load last produced.
        mMatchId = matchId;
        mPeriod = result;
        onScopeStart(matchHttpApi.getBasketballTeamStat(matchId, result, new ScopeCallback<BasketballStatic>(this) {
            @Override
            public void onSuccess(BasketballStatic data) {
                teamStat.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                teamStat.setError(code, msg);
            }
        }));
    }

}
