/*
 * Loads the head-to-head battle history for one match and publishes it through
 * getHistoryBattleResult. getHistoryBattle sends a GET with the match id. On a worker thread it
 * turns the response's host battle list into a display list: a header row built from the
 * MatchInfo, then every battle with a formatted date, four achievement icon ids, an alternating
 * background color and left/right team fields. The result is delivered on the main thread with
 * setData, and failures go through a separate handler object that ends in setError via
 * onHistoryBattleError.
 */
package com.garneto.app1.match.vm.cs;

import android.app.Application;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import org.apache.commons.codec.binary.StringUtils;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.AchieveEnum;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.dota.CsDataBattle;
import com.garneto.app1.match.model.dota.CsDataBattleRes;
import com.garneto.app1.match.util.MatchUtil;
import com.garneto.app1.skin.SkinUpdateManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class CsDataHistoryVM extends BaseViewModel {
    /**
     * LiveData observed by the screen; it holds either the prepared CsDataBattleRes or an error
     * code and message.
     */
    public LiveDataWrap<CsDataBattleRes> getHistoryBattleResult = new LiveDataWrap<>();

    public CsDataHistoryVM(@NonNull Application application)
    {
        super(application);
    }

    /**
     * Does nothing when matchInfo is null. matchInfo is also captured by the mapping step, which
     * reads its names, logos, ids and match type.
     */
    public void getHistoryBattle(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.csgoBothTeamBattleTotalUrl)))
                .add("matchId", matchInfo.getMatchId())
                .asResponse(CsDataBattleRes.class)
                .map(new Function<CsDataBattleRes, CsDataBattleRes>() {
                    @Override
                    public CsDataBattleRes apply(CsDataBattleRes res) {
                        // A null body yields an empty response object whose total list is never
                        // set.
                        if (res == null) {
                            return new CsDataBattleRes();
                        }
                        // Stays empty when there are no host battles, so the screen gets an empty
                        // list rather than a lone header.
                        List<CsDataBattle> totalHostBattleList = new ArrayList<>();
                        List<CsDataBattle> hostBattleList = res.getHostBattleList();
                        if (hostBattleList != null && !hostBattleList.isEmpty()) {
                            // The header row comes from the current match's teams, not from any
                            // battle, and is placed at index 0 ahead of the battles.
                            CsDataBattle title = new CsDataBattle();
                            title.setHostName(matchInfo.getHostName());
                            title.setHostLogo(matchInfo.getHostLogo());
                            title.setAwayName(matchInfo.getAwayName());
                            title.setAwayLogo(matchInfo.getAwayLogo());
                            title.setItemType(ListItemType.contentItemType);
                            totalHostBattleList.add(title);
                            for (int i = 0; i < hostBattleList.size(); i++) {
                                CsDataBattle item = hostBattleList.get(i);
                                // The date text uses dot-separated year, month and day.
                                String str = TimeUtil.formatTime(item.getMatchTime(), "yyyy.MM.dd");
                                item.setMatchTimeStr(str);
                                // Each flag is compared with 1, so only the value 1 selects the
                                // achieved icon; any other value gives the not-achieved icon for
                                // the match type.
                                item.setR1Id(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_ROUND_WIN.code, item.getR1() == 1));
                                item.setR16Id(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.SIXTEEN_ROUND_WIN.code, item.getR16() == 1));
                                item.setFirstFiveId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_FIVE_ROUND.code, item.getWin5() == 1));
                                item.setFirstTenId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_TEN_ROUND.code, item.getWin10() == 1));
                                // Parity counts battles only, not the header, so the first battle
                                // (i = 0) takes the even branch.
                                if (i % 2 == 0) {
                                    // 偶数行为浅灰色
                                    item.setBgColor(-460035);
                                    // When the default skin is active, the color just set is
                                    // replaced, which gives that skin its own pair of row colors.
                                    if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                        item.setBgColor(184549375);
                                    }
                                } else {
                                    // 奇数行为白色
                                    item.setBgColor(-1);
                                    if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                        item.setBgColor(-15197920);
                                    }
                                }
                                // Keeps the current match's host team on the left when it was the
                                // host in that battle. Otherwise the battle's away side goes left
                                // and its host goes right, and each score follows its team.
                                if (StringUtils.equals(item.getHostTeamId(), matchInfo.getHostId())) {
                                    item.setLeftName(item.getHostName());
                                    item.setLeftLogo(item.getHostLogo());
                                    item.setLeftScore(item.getHostScore());
                                    item.setRightName(item.getAwayName());
                                    item.setRightLogo(item.getAwayLogo());
                                    item.setRightScore(item.getAwayScore());
                                } else {
                                    item.setRightName(item.getHostName());
                                    item.setRightLogo(item.getHostLogo());
                                    item.setRightScore(item.getHostScore());
                                    item.setLeftName(item.getAwayName());
                                    item.setLeftLogo(item.getAwayLogo());
                                    item.setLeftScore(item.getAwayScore());
                                }
                            }
                            // The decorated battles are the same objects held by the response's
                            // host list, appended after the header.
                            totalHostBattleList.addAll(hostBattleList);
                        }
                        // Set even when empty, so any non-null response carries a non-null total
                        // list.
                        res.setTotalHostBattleList(totalHostBattleList);
                        return res;
                    }
                })
                .subscribeOn(SchedulersUtils.workThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Runs on the main thread, after the mapping has finished on the worker
                    // scheduler.
                    Logan.w2("getHistoryBattle",res);
                    getHistoryBattleResult.setData(res);
                }, new CsDataHistoryErrorHandler(this)));
    }

    /**
     * Static and takes the view model as a parameter, so the error handler object can report into
     * it; it logs and then forwards the error code and message.
     */
    public static void onHistoryBattleError(CsDataHistoryVM vm, ErrorInfo e) {
        Logan.w2("getHistoryBattle",e);
        vm.getHistoryBattleResult.setError(e.getErrorCode(), e.getErrorMsg());
    }
}
