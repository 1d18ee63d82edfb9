/*
 * Loads esports match lists, league filter options and followed matches over HTTP, reshapes each
 * response into a flat list of MatchItem rows, and publishes the result through LiveDataWrap
 * fields. Every request is subscribed on the io scheduler, does its reshaping in a map step on
 * that thread, and delivers data on the Android main thread. The followed-match request and every
 * getMatchList variant write to the same getMatchListResult, while the filter request has a result
 * of its own. The three static error methods log the ErrorInfo and set its code and message on the
 * matching result.
 */
package com.garneto.app1.match.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.bean.ScoreLeagueTabBean;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.manager.MatchFilterManager;
import com.garneto.app1.match.model.MatchFilter;
import com.garneto.app1.match.model.MatchRes;
import com.garneto.app1.match.model.MatchStatus;
import com.garneto.app1.match.model.MatchStatusCode;
import com.garneto.app1.score.utils.EsportsTabUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rxhttp.RxHttp;

/**
 * 赛事列表viewmodel
 * 列表：赛事列表、赛事筛选、关注的赛事
 */
public class MatchListVM extends BaseViewModel {

    /**
     * Shared by all instances and used from io threads inside the map steps, so every format call
     * locks on it; SimpleDateFormat keeps mutable state and is not thread-safe. Its fixed-width
     * yyyy-MM-dd strings are compared as plain text below.
     */
    static SimpleDateFormat formatMonthDayDefault = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Receives both followed-match rows and rows from every getMatchList overload, so one observer
     * sees both kinds of load.
     */
    public LiveDataWrap<List<MatchItem>> getMatchListResult = new LiveDataWrap<>();
    /**
     * Written only by getMatchFilterList and onMatchFilterError.
     */
    public LiveDataWrap<List<MatchFilter>> getMatchFilterListResult = new LiveDataWrap<>();

    /**
     * Decides whether a date header is due before an item whose formatted date is tomorrow. With
     * no header emitted yet (periods null) a header is due only when that date is not today, so
     * items dated today at the start of the list stay unlabelled; after that any change of date
     * triggers one. Example: periods null and item today gives false; periods null and item on a
     * later day gives true; periods equal to the item's date gives false. tomorrow must be
     * non-null.
     */
    static boolean checkDifferentDate(String periods, String tomorrow) {
        String time;
        synchronized (formatMonthDayDefault) {
            time = formatMonthDayDefault.format(System.currentTimeMillis());
        }
        if (periods == null) {
            if (!tomorrow.equals(time)) {
                return true;
            }
        } else if (!periods.equals(tomorrow)) {
            return true;
        }
        return false;
    }

    // 把时间添加到电竞赛事列表中
    private List<MatchItem> checkNeedAddEsportTime(List<MatchItem> result) {
        // Copies result into a new list, inserting a header row (item type 2, text = date, four
        // spaces, TimeUtils day label) before the first item of each new date; result itself is
        // not modified. periods carries the date of the last header between iterations. Example:
        // items dated today, today, next day, next day become [a, b, header, c, d]. Headers follow
        // changes between neighbours, so a date whose items are not adjacent gets a header each
        // time it reappears.
        List<MatchItem> listNew = new ArrayList<>();
        String periods = null;
        for (MatchItem matchItem : result) {

            String tomorrow;
            synchronized (formatMonthDayDefault) {
                // Locks the shared formatter for the same reason as in checkDifferentDate.
                tomorrow = formatMonthDayDefault.format(matchItem.getMatchTime());
            }
            if (checkDifferentDate(periods, tomorrow)) {
                periods = tomorrow;

                String huaCalendar = TimeUtils.formatDayLabel(matchItem.getMatchTime());
                MatchItem timeItem = new MatchItem();
                timeItem.setItemType(2);
                timeItem.setMatchTimeStr(periods + "    " + huaCalendar);
                listNew.add(timeItem);
            }
            listNew.add(matchItem);
        }
        return listNew;
    }


    public MatchListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 赛事筛选
     *
     * @param game 游戏分类
     * @param day  日期
     */
    public void getMatchFilterList(int game, String day) {
        // The league options are cleaned and given their selected flags on the io thread, so the
        // main thread only stores the finished list.
        onScopeStart(getRxHttp(RxHttp.postJson(MatchHttpConstant.buildUrl(MatchHttpConstant.tournamentListUrl)))
                .add("date", day)
                .add("game", game)
                .asResponseList(MatchFilter.class)
                // 都不选择，默认全选中
                .map(new Function<List<MatchFilter>, List<MatchFilter>>() {
                    @Override
                    public List<MatchFilter> apply(List<MatchFilter> matchFilters) throws Exception {
                        // A null body becomes an empty list, so observers never get null data.
                        if (matchFilters == null) {
                            return new ArrayList<>();
                        }
                        // League ids stored for this game and day are read once per response and
                        // decide which of the two loops runs.
                        String[] leagueIds = MatchFilterManager.getInstance().getLeagueIds(game, day);
                        if (leagueIds == null || leagueIds.length == 0) {
                            // Walks backwards so removing index i never shifts an element still to
                            // be visited; entries that are null or lack a league id or name are
                            // dropped.
                            for (int i = matchFilters.size() - 1; i >= 0; i--) {
                                MatchFilter matchFilter = matchFilters.get(i);
                                if (matchFilter == null || TextUtils.isEmpty(matchFilter.getLeagueId()) || TextUtils.isEmpty(matchFilter.getLeagueName())) {
                                    matchFilters.remove(i);
                                } else {
                                    matchFilter.setSelected(true);
                                }
                            }
                        } else {
                            // Same backward removal; a remaining entry is selected when its id
                            // equals any non-empty stored id, and entries with no match keep
                            // whatever selected value they were parsed with.
                            for (int i = matchFilters.size() - 1; i >= 0; i--) {
                                MatchFilter matchFilter = matchFilters.get(i);
                                if (matchFilter == null || TextUtils.isEmpty(matchFilter.getLeagueId()) || TextUtils.isEmpty(matchFilter.getLeagueName())) {
                                    matchFilters.remove(i);
                                } else {
                                    for (String leagueId : leagueIds) {
                                        if (!TextUtils.isEmpty(leagueId) && leagueId.equals(matchFilter.getLeagueId())) {
                                            matchFilter.setSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                        return matchFilters;
                    }
                })
                .subscribeOn(SchedulersUtils.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            Logan.i2("getMatchFilterList", data);
                            // Runs on the main thread because of observeOn; the error consumer is
                            // given only this view model.
                            getMatchFilterListResult.setData(data);
                        },
                        new MatchListFilterErrorHandler(this))
        );
    }

    /**
     * 关注的列表数据
     *
     * @param game    游戏分类
     * @param refresh 刷新
     */
    public void getCollectionList(int game, boolean refresh) {
        // Fetches followed matches for one game with a GET; refresh is not used on success and
        // only goes into the error handler.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.matchFollowsUrl)))
                .add("game", game)
                .asResponse(MatchRes.class)
                .map(new Function<MatchRes, List<MatchItem>>() {
                    @Override
                    public List<MatchItem> apply(MatchRes matchRes) {
                        // Flattens the three sections in the order live, upcoming, finished; live
                        // and upcoming rows get item type 0 and finished rows type 1, a null
                        // section is skipped, and a null response yields an empty list. No date
                        // headers or time strings are added here, unlike getMatchList.
                        List<MatchItem> result = new ArrayList<>();
                        if (null == matchRes) return result;

                        List<MatchItem> going = matchRes.getGoing();
                        List<MatchItem> uncoming = matchRes.getUncoming();
                        List<MatchItem> finish = matchRes.getFinish();

                        if (going != null) {
                            for (MatchItem matchItem : going) {
                                matchItem.setItemType(0);
                            }
                            result.addAll(going);
                        }

                        if (uncoming != null) {
                            for (MatchItem matchItem : uncoming) {
                                matchItem.setItemType(0);
                            }
                            result.addAll(uncoming);
                        }

                        if (finish != null) {
                            for (MatchItem matchItem : finish) {
                                matchItem.setItemType(1);
                            }
                            result.addAll(finish);
                        }
                        return result;
                    }
                })
                .subscribeOn(SchedulersUtils.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            getMatchListResult.setData(data);
                        },
                        new MatchListCollectionErrorHandler(this, refresh))
        );
    }

    /**
     * 赛事列表
     *
     * @param game       游戏分类
     * @param tournament 赛事id
     */
    public void getMatchList(int game, String tournament) {
        // Asks for today's matches of every status, without refresh, from the general match
        // endpoint. The six-argument overload may replace this one id with the esports tab
        // selection or drop it.
        String[] split = new String[]{tournament};
        getMatchList(
                TimeUtil.formatNow("yyyy-MM-dd"),
                game,
                0,
                false,
                split,
                MatchHttpConstant.matchesUrl);
    }

    /**
     * 全部、未开始、进行中、已结束
     *
     * @param day      日期
     * @param game     游戏分类
     * @param status   0 全部    1  未开始  2  进行中  3  已结束
     * @param refresh  刷新
     * @param tourType 赛事id
     */
    public void getMatchList(String day, int game, int status, boolean refresh, int tourType) {
        // -1 means no fixed tournament: the league ids stored in MatchFilterManager for this game
        // and day go to the general endpoint. Any other value is sent as a single league id to the
        // world-cup endpoint, which also adds isAll=1; for example tourType 7 sends leagueId
        // ["7"].
        if (tourType == -1) {
            getMatchList(
                    day,
                    game,
                    status,
                    refresh,
                    MatchFilterManager.getInstance().getLeagueIds(game, day),
                    MatchHttpConstant.matchesUrl
            );
        } else {
            getMatchList(
                    day,
                    game,
                    status,
                    refresh,
                    new String[]{tourType + ""},
                    MatchHttpConstant.worldCupMatchesUrl
            );
        }
    }

    /**
     * 赛事列表
     *
     * @param day      日期
     * @param game     游戏分类
     * @param status   0 全部    1  未开始  2  进行中  3  已结束
     * @param refresh  刷新
     * @param split    赛事id
     * @param matchUrl 请求地址
     */
    public void getMatchList(String day, int game, int status, boolean refresh, String[] split, String matchUrl) {
        // The esports tab's current value overrides split: a tournament id "12,34" becomes
        // ["12","34"] and "12" becomes ["12"]. With a tab value but an empty id, the passed split
        // is kept unless it is an empty array; with no tab value, split is cleared. So the
        // caller's ids are sent only when a tab value exists without a tournament id.
        ScoreLeagueTabBean playTabValue = EsportsTabUtil.INSTANCE.getESportsLiveData().getValue();
        if (playTabValue != null) {
            String tournamentId = playTabValue.getTournamentId();
            if (!TextUtils.isEmpty(tournamentId)) {
                if (tournamentId.contains(",")) {
                    split = tournamentId.split(",");
                } else {
                    split = new String[]{tournamentId};
                }
            } else if (split != null && split.length <= 0) {
                split = null;
            }
        } else {
            split = null;
        }
        // The three-argument add attaches a parameter only when its condition is true: isAll=1 is
        // sent only to the world-cup endpoint, and leagueId only for a non-empty split.
        onScopeStart(getRxHttp(RxHttp.postJson(MatchHttpConstant.buildUrl(matchUrl)))
                // 日期
                .add("date", day)
                // game为-2时不传该参数
                .add("game", game, game != -2)
                .add("status", status)
                .add("isAll", 1, MatchHttpConstant.worldCupMatchesUrl.equals(matchUrl))
                .add("leagueId", split, split != null && split.length > 0)
                .asResponse(MatchRes.class)
                .map(new Function<MatchRes, List<MatchItem>>() {
                    @Override
                    public List<MatchItem> apply(MatchRes matchRes) {
                        // Status picks the sections: live for 0 or 2, upcoming for 1 (bare) or 0
                        // (with date headers), finished for 3 or 0; any other value yields an
                        // empty list. Item types are set on every non-empty section even when it
                        // is then left out.
                        List<MatchItem> result = new ArrayList<>();
                        if (null == matchRes) return result;
                        List<MatchItem> going = matchRes.getGoing();
                        List<MatchItem> uncoming = matchRes.getUncoming();
                        List<MatchItem> finish = matchRes.getFinish();

                        if (going != null && !going.isEmpty()) {
                            for (MatchItem matchItem : going) {
                                matchItem.setItemType(0);
                            }
                            if (status == 0 || status == 2) {
                                result.addAll(going);
                            }
                        }

                        if (uncoming != null && !uncoming.isEmpty()) {
                            for (MatchItem matchItem : uncoming) {
                                matchItem.setItemType(0);
                            }
                            if (status == 1) {
                                result.addAll(uncoming);
                            }
                            // Example for status 0 with one live match, upcoming matches today and
                            // tomorrow, and one finished match: [live, today's match, tomorrow
                            // header, tomorrow's match, finished header, finished match].
                            if (status == 0) {
                                List<MatchItem> uncomingNew = checkNeedAddEsportTime(uncoming);
                                result.addAll(uncomingNew);
                            }
                        }

                        if (finish != null && !finish.isEmpty()) {
                            for (MatchItem matchItem : finish) {
                                matchItem.setItemType(1);
                            }
                            if (status == 3) {
                                result.addAll(finish);
                            }
                            // The finished header row is added only when some live or upcoming row
                            // came first, so a list holding only finished matches starts without
                            // it.
                            if (status == 0) {
                                //增加一个文本
                                if (!ListUtil.isEmpty(result)) {
                                    MatchItem textItem = new MatchItem();
                                    textItem.setItemType(2);
                                    textItem.setMatchTimeStr("已结束");
                                    result.add(textItem);
                                }

                                result.addAll(finish);
                            }
                        }

                        // Runs over every row, header rows included; a header would have its text
                        // replaced by an HH:mm time only if its match time were positive.
                        for (MatchItem matchItem : result) {
                            if (matchItem.getMatchTime() > 0) {
                                matchItem.setMatchTimeStr(TimeUtil.formatTime(matchItem.getMatchTime(), "HH:mm"));
                            }
                            // Only live rows get a status label: round text for the first five
                            // round codes, then timePlayed divided by 60 with an apostrophe once
                            // it reaches 60. Example: FIRST_ROUND with timePlayed 754 gives the
                            // first-round text, a space and 12'; timePlayed 59 adds no minutes,
                            // and other codes add no round text.
                            if (matchItem.getStatus() == MatchStatus.MATCHING.code) {
                                MatchStatusCode match = MatchStatusCode.typeOfValue(matchItem.getStatusCode());
                                String round = "";
                                switch (match) {
                                    case FIRST_ROUND:
                                        round = "第一局";
                                        break;
                                    case SECOND_ROUND:
                                        round = "第二局";
                                        break;
                                    case THIRD_ROUND:
                                        round = "第三局";
                                        break;
                                    case FORTH_ROUND:
                                        round = "第四局";
                                        break;
                                    case FIFTH_ROUND:
                                        round = "第五局";
                                        break;
                                }
                                String msg = "";
                                if (!TextUtils.isEmpty(round)) {
                                    msg = msg.concat(round).concat(" ");
                                }
                                if (matchItem.getTimePlayed() >= 60) {
                                    msg = msg.concat(String.valueOf(matchItem.getTimePlayed() / 60).concat("'"));
                                }
                                matchItem.setMatchStatusStr(msg);
                            }
                        }
                        return result;
                    }
                })
                .subscribeOn(SchedulersUtils.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            Logan.i2("getMatchList", data);
                            getMatchListResult.setData(data);
                        },
                        new MatchListErrorHandler(this, refresh))
        );
    }

    /**
     * Logs under the filter tag and sets the error code and message on the filter result only.
     */
    public static void onMatchFilterError(MatchListVM that, ErrorInfo error) {
        Logan.i2("getMatchFilterList", error);
        that.getMatchFilterListResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Logs under the getMatchList tag and writes to the shared match list result, passing refresh
     * along with the code and message.
     */
    public static void onCollectionListError(MatchListVM that, boolean refresh, ErrorInfo error) {
        Logan.i2("getMatchList", error);
        that.getMatchListResult.setError(error.getErrorCode(), error.getErrorMsg(), refresh);
    }

    /**
     * Identical in effect to onCollectionListError; both end on the same result with the same tag.
     */
    public static void onMatchListError(MatchListVM that, boolean refresh, ErrorInfo error) {
        Logan.i2("getMatchList", error);
        that.getMatchListResult.setError(error.getErrorCode(), error.getErrorMsg(), refresh);
    }
}
