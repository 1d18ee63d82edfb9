/*
 * Loads data for one match's detail: a paged list of live streams, the current odds grouped by
 * battle, and an odds change log. Each load issues a GET built from MatchHttpConstant, parses and
 * maps on SchedulersUtils' io scheduler, and delivers on the main thread into its own LiveDataWrap
 * field. getMatchOds takes the previously shown grouped odds as remain and flattens them with
 * getNormalData. It then flags each new item's rise or fall against the cached item with the same
 * id and regroups the result with getNewData. getMatchOdsLog walks the log backwards and colors
 * each entry by comparing it with the entry after it.
 */
package com.garneto.app1.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.PageResponse;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.Anchor;
import com.garneto.app1.match.model.MatchOdsItem;
import com.garneto.app1.match.model.MatchOdsLogData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class MatchDetailVM extends BaseViewModel {

    public LiveDataWrap<List<List<MatchOdsItem>>> matchOdsDataResult = new LiveDataWrap<>(); // 竞彩和亚盘、大小数据
    public LiveDataWrap<PageResponse<Anchor>> getLiveListResult = new LiveDataWrap<>(); // 直播
    public LiveDataWrap<List<MatchOdsLogData>> matchOdsLogDataResult = new LiveDataWrap<>(); // 竞彩和亚盘、大小log数据

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    // 直播
    public void getLiveList(String matchId, int gameCode) {
        // Sends only matchId to a fixed path and logs the raw page response before publishing it.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl("/live-product/anonymous/app/match/live")))
                .add("matchId", matchId)
                .asResponse(PageResponse.class)
                .subscribeOn(SchedulersUtils.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pageResponse -> {
                    Logan.w2("getAnchorList", pageResponse);
                    getLiveListResult.setData(pageResponse);
                }, new MatchDetailErrorHandler(this)));
    }

    // 竞彩和亚盘、大小数据
    public void getMatchOds(String matchId, List<List<MatchOdsItem>> remain) {
        // The remain list is only read here. It is flattened and used as the baseline for the
        // change flags, so it should hold the grouped odds shown before this refresh.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.matchDetailUrl)))
                .add("matchId", matchId)
                .asResponseList(MatchOdsItem.class)
                .map(new Function<List<MatchOdsItem>, List<List<MatchOdsItem>>>() {
                    @Override
                    public List<List<MatchOdsItem>> apply(List<MatchOdsItem> matchOdsItems) {
                        // A null parse result becomes an empty group list, so observers still get
                        // data rather than an error.
                        if (matchOdsItems == null) {
                            return new ArrayList<>();
                        }
                        // getNormalData never returns null, so an empty baseline on a first load
                        // or an empty response skips the comparison. In that case the items are
                        // grouped with whatever flags the parser left on them.
                        List<MatchOdsItem> normalData = getNormalData(remain);
                        if (matchOdsItems.isEmpty() || normalData == null || normalData.isEmpty()) {
                            return getNewData(matchOdsItems);
                        }
                        // A nested scan by id. Items with no cached twin keep their parsed flags,
                        // and if an id appears twice in the cache, the last match sets the flags.
                        // Example: cached home value 1.85 and new value 1.90 give homeTeamAOdsUp
                        // 1.
                        for (MatchOdsItem odsItem : matchOdsItems) {
                            for (MatchOdsItem cacheData : normalData) {
                                if (odsItem.getId().equals(cacheData.getId())) {
                                    // 计算主队赔率上升值，0为不变，1为升，-1为降
                                    if (odsItem.getHomeValue() > cacheData.getHomeValue()) {
                                        odsItem.setHomeTeamAOdsUp(1);
                                    } else if (odsItem.getHomeValue() < cacheData.getHomeValue()) {
                                        odsItem.setHomeTeamAOdsUp(-1);
                                    } else {
                                        odsItem.setHomeTeamAOdsUp(0);
                                    }
                                    // 计算主队赔率上升值，0为不变，1为升，-1为降
                                    if (odsItem.getHomeValue0() > cacheData.getHomeValue0()) {
                                        odsItem.setHomeTeamAOdsUp0(1);
                                    } else if (odsItem.getHomeValue0() < cacheData.getHomeValue0()) {
                                        odsItem.setHomeTeamAOdsUp0(-1);
                                    } else {
                                        odsItem.setHomeTeamAOdsUp0(0);
                                    }
                                    // 计算客队赔率上升值，0为不变，1为升，-1为降
                                    if (odsItem.getAwayValue() > cacheData.getAwayValue()) {
                                        odsItem.setAwayTeamAOdsUp(1);
                                    } else if (odsItem.getAwayValue() < cacheData.getAwayValue()) {
                                        odsItem.setAwayTeamAOdsUp(-1);
                                    } else {
                                        odsItem.setAwayTeamAOdsUp(0);
                                    }
                                    // 计算客队赔率上升值，0为不变，1为升，-1为降
                                    if (odsItem.getAwayValue0() > cacheData.getAwayValue0()) {
                                        odsItem.setAwayTeamAOdsUp0(1);
                                    } else if (odsItem.getAwayValue0() < cacheData.getAwayValue0()) {
                                        odsItem.setAwayTeamAOdsUp0(-1);
                                    } else {
                                        odsItem.setAwayTeamAOdsUp0(0);
                                    }
                                }
                            }
                        }
                        // The items were changed in place above and are now split into battle
                        // groups for display.
                        return getNewData(matchOdsItems);
                    }
                })
                .subscribeOn(SchedulersUtils.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchOdsData -> matchOdsDataResult.setData(matchOdsData),
                        new MatchDetailOdsErrorHandler(this)));
    }

    // 竞彩和亚盘、大小data处理
    public List<List<MatchOdsItem>> getNewData(List<MatchOdsItem> data) {
        // Splits data into runs of consecutive items that share a battleId. A battleId that comes
        // back after another one starts a new run instead of merging, so the order decides the
        // groups. Example: ids 5, 5, 7, 5 give [[5, 5], [7], [5]], and empty data gives an empty
        // list.
        List<List<MatchOdsItem>> newData = new ArrayList<>();
        int battleId = -1;
        List<MatchOdsItem> list = null;
        for (int i = 0; i < data.size(); i++) {
            MatchOdsItem item = data.get(i);
            if (battleId == -1) {
                battleId = item.getBattleId();
                list = new ArrayList<>();
                list.add(item);
            } else {
                if (battleId == item.getBattleId()) {
                    list.add(item);
                } else {
                    // The finished run is stored only when a different id starts the next one.
                    newData.add(list);
                    battleId = item.getBattleId();
                    list = new ArrayList<>();
                    list.add(item);
                }
            }
            // The last run never meets a following id, so it is added here on the final index.
            if (i == data.size() - 1 && !list.isEmpty()) {
                newData.add(list);
            }
        }
        return newData;
    }

    // 竞彩和亚盘、大小data处理，把list列表里的数据，转成一维数组
    public List<MatchOdsItem> getNormalData(List<List<MatchOdsItem>> data) {
        // Null or empty outer and inner lists are skipped, and the result keeps group order and
        // then item order. It is always a new non-null list.
        List<MatchOdsItem> normalData = new ArrayList<>();
        if (data != null && data.size() != 0) {
            for (List<MatchOdsItem> item : data) {
                if (item == null || item.size() == 0) continue;
                normalData.addAll(item);
            }
        }
        return normalData;
    }

    // 竞彩和亚盘、大小log数据
    public void getMatchOdsLog(String matchId, String companyId) {
        // Sends matchId and companyId and colors the log entries before publishing them.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.matchLogUrl)))
                .add("matchId", matchId).add("companyId", companyId)
                .asResponseList(MatchOdsLogData.class)
                .map(new Function<List<MatchOdsLogData>, List<MatchOdsLogData>>() {
                    @Override
                    public List<MatchOdsLogData> apply(List<MatchOdsLogData> matchOdsItems) {
                        // An empty list passes through unchanged.
                        if (matchOdsItems.isEmpty()) return matchOdsItems;
                        // The value -1 means no later entry has been seen yet, so the last entry
                        // in the list is never colored.
                        double homeValue = -1;
                        double awayValue = -1;
                        // Going backwards lets each entry be compared with the one after it while
                        // holding only the previous pass's values. Example: home values [2.0,
                        // 1.8]. Index 1 is read first and left uncolored. Index 0 then sees a
                        // later 1.8, below its 2.0, and gets -1031871. Equal values leave the
                        // color unset.
                        for (int i = matchOdsItems.size() - 1; i >= 0; i--) {
                            MatchOdsLogData item = matchOdsItems.get(i);
                            double homeValue0 = StringParser.toDouble(item.getHomeValue());
                            double awayValue0 = StringParser.toDouble(item.getAwayValue());
                            // 主队赔率与后一条记录比较，设置涨跌颜色
                            if (homeValue != -1) {
                                if (homeValue > homeValue0) {
                                    item.setHomeColorRes(-12332949);
                                } else if (homeValue < homeValue0) {
                                    item.setHomeColorRes(-1031871);
                                }
                            }
                            // 客队赔率与后一条记录比较，设置涨跌颜色
                            if (awayValue != -1) {
                                if (awayValue > awayValue0) {
                                    item.setAwayColorRes(-12332949);
                                } else if (awayValue < awayValue0) {
                                    item.setAwayColorRes(-1031871);
                                }
                            }
                            // Carried back to the next, earlier entry as its comparison value.
                            homeValue = homeValue0;
                            awayValue = awayValue0;
                        }
                        return matchOdsItems;
                    }
                })
                .subscribeOn(SchedulersUtils.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchOdsLogData -> {
                    Logan.w2("getMatchOdsLog", matchOdsLogData);
                    matchOdsLogDataResult.setData(matchOdsLogData);
                }, new MatchDetailOdsLogErrorHandler(this)));
    }

    /**
     * Logs the error under the same tag as a successful response, then publishes the code and
     * message on the live list field.
     */
    public static void onLiveListError(MatchDetailVM vm, ErrorInfo error) {
        Logan.w2("getAnchorList", error);
        vm.getLiveListResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Publishes the failure on the grouped odds field.
     */
    public static void onMatchOdsError(MatchDetailVM vm, ErrorInfo error) {
        vm.matchOdsDataResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Logs and then publishes the failure on the odds log field.
     */
    public static void onMatchOdsLogError(MatchDetailVM vm, ErrorInfo error) {
        Logan.w2("getMatchOdsLog", error);
        vm.matchOdsLogDataResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
}
