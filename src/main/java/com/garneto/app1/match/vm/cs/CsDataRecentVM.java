/*
 * Loads the recent battles of both teams for one match and publishes them through
 * getRecentBattleResult. getRecentBattle requests them by match id and, on a worker thread, builds
 * two display lists. The first holds the host team's battles behind a header showing both teams;
 * the second holds the away team's battles behind a header showing only the away team. Each battle
 * gets a formatted date, four achievement icon ids, an alternating row color and left/right fields
 * that put the profiled team on the left when it hosted. The prepared response is set on the main
 * thread, and errors are routed through onRecentBattleError.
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

public class CsDataRecentVM extends BaseViewModel {
    /**
     * Holds the prepared response with both total lists, or the error code and message.
     */
    public LiveDataWrap<CsDataBattleRes> getRecentBattleResult = new LiveDataWrap<>();

    public CsDataRecentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns without a request when matchInfo is null. The mapping step reads matchInfo's ids,
     * names, logos and match type.
     */
    public void getRecentBattle(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.csgoBothTeamRecentTotalUrl)))
                .add("matchId", matchInfo.getMatchId())
                .asResponse(CsDataBattleRes.class)
                .map(new Function<CsDataBattleRes, CsDataBattleRes>() {
                    @Override
                    public CsDataBattleRes apply(CsDataBattleRes res) {
                        // A null body becomes an empty response, and neither total list is set on
                        // it.
                        if (res == null) {
                            return new CsDataBattleRes();
                        }
                        // The host section has the same shape as the away section below, but is
                        // keyed on the match's host id.
                        List<CsDataBattle> totalHostBattleList = new ArrayList<>();
                        List<CsDataBattle> hostBattleList = res.getHostBattleList();
                        if (hostBattleList != null && !hostBattleList.isEmpty()) {
                            // This header carries both teams' names and logos and is placed before
                            // the host battles.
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
                                item.setMatchTimeStr(TimeUtil.formatTime(item.getMatchTime(), "yyyy.MM.dd"));
                                // A flag equal to 1 selects the achieved icon; any other value, 0
                                // included, selects the plain icon for the match type.
                                item.setR1Id(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_ROUND_WIN.code, item.getR1() == 1));
                                item.setR16Id(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.SIXTEEN_ROUND_WIN.code, item.getR16() == 1));
                                item.setFirstFiveId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_FIVE_ROUND.code, item.getWin5() == 1));
                                item.setFirstTenId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_TEN_ROUND.code, item.getWin10() == 1));
                                // Row parity restarts at 0 for each team's list and ignores the
                                // header, so each section's first battle takes the even branch.
                                if (i % 2 == 0) {
                                    // 偶数行为浅灰色
                                    item.setBgColor(-460035);
                                    // Under the default skin, the color just set is replaced by a
                                    // second pair of row colors.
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
                                // The current match's host team goes left when it hosted that
                                // battle. Otherwise the battle's away fields go left and its host
                                // fields go right.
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
                            // The same battle objects from the response are appended after the
                            // header.
                            totalHostBattleList.addAll(hostBattleList);
                        }
                        // Empty when the host list is null or empty, so no header is shown without
                        // battles.
                        res.setTotalHostBattleList(totalHostBattleList);

                        // The away section is built the same way, with its own header and its own
                        // row parity.
                        List<CsDataBattle> totalAwayBattleList = new ArrayList<>();
                        List<CsDataBattle> awayBattleList = res.getAwayBattleList();
                        if (awayBattleList != null && !awayBattleList.isEmpty()) {
                            // The away team's name and logo are stored in the header's host fields
                            // and no away fields are set, so this header shows a single team.
                            CsDataBattle title = new CsDataBattle();
                            title.setHostLogo(matchInfo.getAwayLogo());
                            title.setHostName(matchInfo.getAwayName());
                            title.setItemType(ListItemType.contentItemType);
                            // The list is still empty here, so inserting at index 0 is the same as
                            // a plain add.
                            totalAwayBattleList.add(0, title);
                            for (int i = 0; i < awayBattleList.size(); i++) {
                                CsDataBattle item = awayBattleList.get(i);
                                item.setMatchTimeStr(TimeUtil.formatTime(item.getMatchTime(), "yyyy.MM.dd"));
                                item.setR1Id(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_ROUND_WIN.code, item.getR1() == 1));
                                item.setR16Id(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.SIXTEEN_ROUND_WIN.code, item.getR16() == 1));
                                item.setFirstFiveId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_FIVE_ROUND.code, item.getWin5() == 1));
                                item.setFirstTenId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_TEN_ROUND.code, item.getWin10() == 1));
                                if (i % 2 == 0) {
                                    // 偶数行为浅灰色
                                    item.setBgColor(-460035);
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
                                // Compared with the match's away id instead of the host id, so
                                // this section keeps the current match's away team on the left
                                // when it hosted that battle. For example, if a battle's host team
                                // id equals matchInfo.getAwayId(), its host name, logo and score
                                // fill the left side; otherwise its away fields do.
                                if (StringUtils.equals(item.getHostTeamId(), matchInfo.getAwayId())) {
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
                            totalAwayBattleList.addAll(awayBattleList);
                        }
                        // Always set for a non-null response, though possibly empty.
                        res.setTotalAwayBattleList(totalAwayBattleList);
                        return res;
                    }
                })
                .subscribeOn(SchedulersUtils.workThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Runs on the main thread, after the worker-thread mapping.
                    Logan.w2("getRecentBattle",res);
                    getRecentBattleResult.setData(res);
                }, new CsDataRecentErrorHandler(this)));
    }

    /**
     * Static entry point that takes the view model explicitly, so a separate handler object can
     * report into it; it logs, then forwards the code and message.
     */
    public static void onRecentBattleError(CsDataRecentVM vm, ErrorInfo e) {
        Logan.w2("getRecentBattle",e);
        vm.getRecentBattleResult.setError(e.getErrorCode(), e.getErrorMsg());
    }
}
