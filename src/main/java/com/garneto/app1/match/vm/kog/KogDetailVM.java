/*
 * Loads two kinds of match-detail data over HTTP and publishes each through its own LiveDataWrap
 * field. The first is a flat list of header rows and past-match rows for the two teams. The second
 * is a league table that is sorted, split into blocks and striped. Each request maps the response
 * on the io scheduler and delivers the result on the Android main thread. Failures go through a
 * small OnError class back to a static handler, which sets the error on the same LiveDataWrap that
 * receives the data.
 */
package com.garneto.app1.match.vm.kog;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.kog.KogData;
import com.garneto.app1.match.model.kog.KogDataRes;
import com.garneto.app1.match.model.kog.KogLeague;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rxhttp.RxHttp;

public class KogDetailVM extends BaseViewModel {

    public KogDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Receives the flat list built by getData; on failure handleDataError sets an error code and
     * message on it instead.
     */
    public LiveDataWrap<List<KogData>> getDataResult = new LiveDataWrap<>();

    /**
     * Requests the battle history for matchInfo's host and away ids and turns the three History
     * blocks into one list. Each non-empty block adds one header row followed by its own rows, in
     * the order head-to-head, host recent, away recent. A null matchInfo returns before any
     * request, so nothing is posted.
     */
    public void getData(MatchInfo matchInfo) {
        if (matchInfo == null) return;
        String url = MatchHttpConstant.buildUrl(MatchHttpConstant.kogBothTeamBattleUrl);
        onScopeStart(getRxHttp(RxHttp.get(url))
                .add("hostId", matchInfo.getHostId())
                .add("awayId", matchInfo.getAwayId())
                .asResponse(KogDataRes.class)
                .map(new Function<KogDataRes, List<KogData>>() {
                    @Override
                    public List<KogData> apply(KogDataRes response) {
                        // A null response yields an empty list rather than an error, so observers
                        // get setData with no rows.
                        List<KogData> koglist = new ArrayList<>();
                        if (response == null) return koglist;
                        KogDataRes.History hostaway = response.getHostAwayHis();
                        KogDataRes.History hostCity = response.getHostHis();
                        KogDataRes.History awayCity = response.getAwayHis();
                        // A block is used only when its history list is non-empty; otherwise
                        // neither its header nor its rows appear. The header row carries the
                        // block's win, lose and avg counts and its rate, and it is flagged as
                        // host.
                        if( hostaway != null && hostaway.getHisData() != null && !hostaway.getHisData().isEmpty()){
                            KogData title = new KogData();
                            title.setItemType(ListItemType.contentItemType);
                            title.setTitle("历史交手记录");
                            title.setTitleTeamName(matchInfo.getHostName());
                            title.setTitleTeamLogo(matchInfo.getHostLogo());
                            title.setWinCount(hostaway.getWinCount());
                            title.setLoseCount(hostaway.getLoseCount());
                            title.setAvgCount(hostaway.getAvgCount());
                            title.setWRate(hostaway.getWRate());
                            title.setHostFlag(true);
                            koglist.add(title);
                            koglist.addAll(hostaway.getHisData());
                        }
                        // Kept in a variable because it also decides whether the away header gets
                        // a title below.
                        boolean localFirst = hostCity != null
                                && hostCity.getHisData() != null
                                && !hostCity.getHisData().isEmpty();

                        if (localFirst) {
                            KogData title = new KogData();
                            title.setItemType(ListItemType.contentItemType);
                            title.setTitle("近期比赛记录");
                            title.setTitleTeamName(matchInfo.getHostName());
                            title.setTitleTeamLogo(matchInfo.getHostLogo());
                            title.setWinCount(hostCity.getWinCount());
                            title.setLoseCount(hostCity.getLoseCount());
                            title.setAvgCount(hostCity.getAvgCount());
                            title.setWRate(hostCity.getWRate());
                            title.setHostFlag(true);
                            koglist.add(title);
                            koglist.addAll(hostCity.getHisData());
                        }

                        // When the host recent block exists, the away header leaves its title
                        // unset, so the title on the host header stands for both recent blocks;
                        // otherwise the away header sets that title itself. Example: host recent
                        // empty and away recent with three rows gives one titled away header
                        // followed by three rows.
                        if (awayCity != null && awayCity.getHisData() != null && !awayCity.getHisData().isEmpty()) {
                            KogData title = new KogData();
                            title.setItemType(ListItemType.contentItemType);
                            if (!localFirst) {
                                title.setTitle("近期比赛记录");
                            }
                            title.setTitleTeamName(matchInfo.getAwayName());
                            title.setTitleTeamLogo(matchInfo.getAwayLogo());
                            title.setWinCount(awayCity.getWinCount());
                            title.setLoseCount(awayCity.getLoseCount());
                            title.setAvgCount(awayCity.getAvgCount());
                            title.setWRate(awayCity.getWRate());
                            title.setHostFlag(false);
                            koglist.add(title);
                            koglist.addAll(awayCity.getHisData());
                        }
//                        需要吧时间取到具体到年月日
                        for (KogData data : koglist) {
                            // Runs over header rows and data rows alike; an entry with a null or
                            // empty time is left unchanged, and any other is reformatted by
                            // TimeUtil to the year-month-day pattern.
                            String currentTime = data.getMatchTime();
                            if (!TextUtils.isEmpty(currentTime)) {
                                data.setMatchTime(TimeUtil.formatTime(currentTime, "yyyy-MM-dd"));
                            }
                        }
                        return koglist;
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((@NonNull List<KogData> list) -> {
                    // Runs on the main thread because of observeOn, while the map step above ran
                    // on the io scheduler.
                    getDataResult.setData(list);
                }, new KogDataErrorCallback(this)));
    }

    /**
     * Called by KogDataErrorCallback; copies the error's code and message into getDataResult so
     * observers of the data also see the failure.
     */
    public static void handleDataError(KogDetailVM vm, ErrorInfo error) {
        vm.getDataResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Receives the league rows sorted and annotated by getLeagueByType; handleLeagueError puts
     * failures on it.
     */
    public LiveDataWrap<List<KogLeague>> getLeagueResult = new LiveDataWrap<>();

    /**
     * Picks the schedule URL from the game type string, with one check per known type, then
     * requests rows for matchInfo's league id. A type matching none of the four leaves url as an
     * empty string. A null matchInfo returns before any request.
     */
    public void getLeagueByType(MatchInfo matchInfo, String type) {
        if (matchInfo == null) return;
        String url = "";
        if (type.equals("ES_League_Type_Dota2"))
            url = MatchHttpConstant.buildUrl(MatchHttpConstant.dotaTournamentScheduleUrl);
        if (type.equals("ES_League_Type_Lol"))
            url = MatchHttpConstant.buildUrl(MatchHttpConstant.lolTournamentScheduleUrl);
        if (type.equals("ES_League_Type_CsGo"))
            url = MatchHttpConstant.buildUrl(MatchHttpConstant.csgoTournamentScheduleUrl);
        if (type.equals("ES_League_Type_Kog"))
            url = MatchHttpConstant.buildUrl(MatchHttpConstant.kogTournamentScheduleUrl);
        onScopeStart(getRxHttp(RxHttp.get(url))
                .add("tournamentId", matchInfo.getLeagueId())
                .asResponseList(KogLeague.class)
                .map(new Function<List<KogLeague>, List<KogLeague>>() {
                    @Override
                    public List<KogLeague> apply(List<KogLeague> response) {
                        if (response == null) return new ArrayList<>();
                        // Sorting must come first, because the loop below starts a new block
                        // whenever a row's stage, group and part ids differ from the previous row,
                        // so rows of one block must be adjacent. Order is by stage id, then group
                        // id, then part stage id, with a null part id placed before a non-null
                        // one; a null row compares equal to anything.
                        Collections.sort(response, new Comparator<KogLeague>() {
                            @Override
                            public int compare(KogLeague o1, KogLeague o2) {
                                if (o1 != null && o2 != null) {
                                    String id1 = o1.getStageId();
                                    String id2 = o2.getStageId();
                                    String groupId1 = o1.getGroupId();
                                    String groupId2 = o2.getGroupId();
                                    String partId1 = o1.getPartStageId();
                                    String partId2 = o2.getPartStageId();
                                    if (!StringUtils.isEqual(id1, id2)) {
                                        return id1.compareTo(id2);
                                    }
                                    if (!StringUtils.isEqual(groupId1, groupId2)) {
                                        return groupId1.compareTo(groupId2);
                                    }
                                    if (partId1 == null || partId2 == null) {
                                        return partId1 == null ? (partId2 == null ? 0 : -1) : 1;
                                    }
                                    return partId1.compareTo(partId2);
                                }
                                return 0;
                            }
                        });
                        // Index of the first row of the current block, so the striping restarts at
                        // each block.
                        int startIdx = 0;
                        for (int i = 0; i < response.size(); i++) {
                            KogLeague info = response.get(i);
                            String title1 = info.getStageName();
                            String title2 = info.getGroupName();
                            String title3 = info.getPartStageName();
                            // Joins only the non-empty names with a dash: stage A, empty group and
                            // part B give A-B.
                            List<String> title = new ArrayList<>();
                            if (!TextUtils.isEmpty(title1)) title.add(title1);
                            if (!TextUtils.isEmpty(title2)) title.add(title2);
                            if (!TextUtils.isEmpty(title3)) title.add(title3);
                            info.setTitle(TextUtils.join("-", title));
                            // The first row always shows its title; a later row shows it only when
                            // any of its three ids differs from the row before, and that row
                            // starts a new block.
                            if (i == 0) {
                                info.setShowTitle(true);
                                startIdx = 0;
                            } else {
                                KogLeague last = response.get(i - 1);
                                String id1 = info.getStageId();
                                String id2 = last.getStageId();
                                String groupId1 = info.getGroupId();
                                String groupId2 = last.getGroupId();
                                String partId1 = info.getPartStageId();
                                String partId2 = last.getPartStageId();
                                boolean isStay = StringUtils.isEqual(id1, id2)
                                        && StringUtils.isEqual(groupId1, groupId2)
                                        && StringUtils.isEqual(partId1, partId2);
                                info.setShowTitle(!isStay);
                                if (!isStay)
                                    startIdx = i;
                            }
                            // Rows for either team of this match are marked selected; no branch
                            // sets the flag back to false.
                            if (StringUtils.isEqual(info.getTeamId(), matchInfo.getHostId()) ||
                                    StringUtils.isEqual(info.getTeamId(), matchInfo.getAwayId()))
                                info.setShowSelect(true);
                            // Alternates two colors by offset within the block: a block starting
                            // at index 3 gives rows 3 and 5 the first value and row 4 the second.
                            if ((i - startIdx) % 2 == 0) {
                                info.setItemColor(0xFFF6F7F9);
                            } else {
                                info.setItemColor(0xFFFFFFFF);
                            }
                        }
                        // This is the same list the request returned, sorted in place, with every
                        // row updated.
                        return response;
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((@NonNull List<KogLeague> list) -> {
                    getLeagueResult.setData(list);
                }, new KogLeagueErrorCallback(this)));
    }

    /**
     * Called by KogLeagueErrorCallback; does for getLeagueResult what handleDataError does for
     * getDataResult.
     */
    public static void handleLeagueError(KogDetailVM vm, ErrorInfo error) {
        vm.getLeagueResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
}
