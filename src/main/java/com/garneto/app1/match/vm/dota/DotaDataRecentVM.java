/*
 * Loads two kinds of head-to-head history for one match and turns the server responses into flat
 * row lists ready to render. getRecentBattle fetches each team's recent battles, puts a header row
 * before each team's list, and fills per-row display fields: date text, duration text, achievement
 * icon ids, alternating background colors and left/right team orientation. getRecentMatch fetches
 * each team's recent matches grouped by tournament and flattens them under a per-team summary
 * header. It also marks where league labels appear and who won, and flags whether the current
 * match's league occurs in the list. Each request is subscribed on the io scheduler and delivers
 * its result or error on the Android main thread into one of two public LiveDataWrap fields.
 */
package com.garneto.app1.match.vm.dota;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import org.apache.commons.codec.binary.StringUtils;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.AchieveEnum;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.dota.DotaDataBattle;
import com.garneto.app1.match.model.dota.DotaDataBattleRes;
import com.garneto.app1.match.model.dota.DotaDataMatch;
import com.garneto.app1.match.model.dota.DotaDataMatchRes;
import com.garneto.app1.match.model.dota.DotaRecentMatchRes;
import com.garneto.app1.match.model.dota.TournamentNmVoListDTO;
import com.garneto.app1.match.util.MatchUtil;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.utils.NumUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * View model for the recent-data screen of a match. It keeps no state between calls except the two
 * result holders. Calling a loader again publishes a new list into the same holder.
 */
public class DotaDataRecentVM extends BaseViewModel {

    /**
     * Receives the flattened recent-match rows from getRecentMatch, or an error code and message
     * from onRecentMatchError.
     */
    public LiveDataWrap<List<DotaDataMatch>> getRecentMatchResult = new LiveDataWrap<>();
    /**
     * Receives the decorated battle response from getRecentBattle, or an error code and message
     * from onRecentBattleError.
     */
    public LiveDataWrap<DotaDataBattleRes> getRecentBattleResult = new LiveDataWrap<>();

    public DotaDataRecentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests recent battles for info's match id and rewrites both team lists into display lists
     * with a header row first. A null info returns at once without any request, so the holder
     * keeps its previous value.
     */
    public void getRecentBattle(MatchInfo info) {
        if (info == null) {
            return;
        }
        // The mapping step runs before observeOn, so the per-row formatting below happens before
        // the switch to the main thread, and only the finished object reaches setData.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.mobaBothTeamRecentBattleUrl)))
                .add("matchId", info.getMatchId())
                .asResponse(DotaDataBattleRes.class)
                .map(new Function<DotaDataBattleRes, DotaDataBattleRes>() {
                    @Override
                    public DotaDataBattleRes apply(DotaDataBattleRes dotaDataBattleRes) throws Exception {

                        // A null response becomes an empty DotaDataBattleRes, so subscribers still
                        // get a value instead of no update.
                        if (dotaDataBattleRes == null) {
                            return new DotaDataBattleRes();
                        }
                        // Starts empty and stays empty when the server sends no host battles, so
                        // setTotalHostBattleList always receives a non-null list, possibly with no
                        // header.
                        List<DotaDataBattle> totalHostBattleList = new ArrayList<>();
                        List<DotaDataBattle> hostBattleList = dotaDataBattleRes.getHostBattleList();
                        if (hostBattleList != null && !hostBattleList.isEmpty()) {

                            // Header row for the host section. It copies the host and away names
                            // and logos from info, not from any battle, so it shows the current
                            // match's two teams.
                            DotaDataBattle hostTitle = new DotaDataBattle();
                            hostTitle.setHostName(info.getHostName());
                            hostTitle.setHostLogo(info.getHostLogo());
                            hostTitle.setAwayName(info.getAwayName());
                            hostTitle.setAwayLogo(info.getAwayLogo());
                            // The header is tagged with ListItemType.contentItemType, and the
                            // adapter uses this type value when it lays out this row.
                            hostTitle.setItemType(ListItemType.contentItemType);

                            totalHostBattleList.add(hostTitle);

                            // The loop mutates the server's battle objects in place. They are then
                            // appended after the header, so the index j used for striping is the
                            // position within the battle rows, not within the final list.
                            for (int j = 0; j < hostBattleList.size(); j++) {
                                DotaDataBattle dotaDataBattle = hostBattleList.get(j);
                                // Converts the raw match time to text in the form year.month.day,
                                // for example a game on the 5th of March of a year shows as
                                // yyyy.03.05 with the year filled in.
                                dotaDataBattle.setMatchTimeStr(TimeUtil.formatTime(dotaDataBattle.getMatchTime(), "yyyy.MM.dd"));
                                dotaDataBattle.setDurationStr(NumUtil.formatArcTime(dotaDataBattle.getTimePlayed()));
                                // Each achievement flag counts as earned only when its int equals
                                // exactly 1. Any other value, including 0 or 2, asks MatchUtil for
                                // the not-earned icon of that achievement code for this match
                                // type.
                                dotaDataBattle.setFirstBloodId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.FIRST_BLOOD.code, dotaDataBattle.getIsFirstBlood() == 1));
                                dotaDataBattle.setFiveKillId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.FIVE_KILL.code, dotaDataBattle.getIsFiveKills() == 1));
                                dotaDataBattle.setTenKillId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.TEN_KILL.code, dotaDataBattle.getIsTenKills() == 1));
                                dotaDataBattle.setFirstTowerId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.FIRST_TOWER.code, dotaDataBattle.getIsFirstTower() == 1));
                                dotaDataBattle.setSmallDragonId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.FIRST_SMALL_DRAGON.code, dotaDataBattle.getIsFirstDragon() == 1));
                                dotaDataBattle.setBigDragonId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.FIRST_NASHOR.code, dotaDataBattle.getIsFirstNashor() == 1));

                                // Zebra striping by row parity: even rows get 0xFFF8FAFD and odd
                                // rows get 0xffFFFFFF. When the default skin is active, each is
                                // overwritten right after, with 0x0AFFFFFF for even rows and
                                // 0xFF181920 for odd rows. So rows 0, 1, 2 alternate even, odd,
                                // even.
                                if (j % 2 == 0) {
                                    dotaDataBattle.setBgColor(0xFFF8FAFD);
                                    if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                        dotaDataBattle.setBgColor(0x0AFFFFFF);
                                    }
                                } else {
                                    dotaDataBattle.setBgColor(0xffFFFFFF);
                                    if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                        dotaDataBattle.setBgColor(0xFF181920);
                                    }
                                }

                                // Orients the row so the current match's host team is on the left.
                                // If this battle's host team id equals info's host id, host data
                                // goes left and away data right. Otherwise the sides swap, so the
                                // team being profiled always sits on the left. StringUtils.equals
                                // treats two nulls as equal.
                                if (StringUtils.equals(dotaDataBattle.getHostTeamId(), info.getHostId())) {
                                    dotaDataBattle.setLeftName(dotaDataBattle.getHostName());
                                    dotaDataBattle.setLeftLogo(dotaDataBattle.getHostLogo());
                                    dotaDataBattle.setLeftScore(dotaDataBattle.getHostScore());
                                    dotaDataBattle.setRightName(dotaDataBattle.getAwayName());
                                    dotaDataBattle.setRightLogo(dotaDataBattle.getAwayLogo());
                                    dotaDataBattle.setRightScore(dotaDataBattle.getAwayScore());
                                } else {
                                    dotaDataBattle.setRightName(dotaDataBattle.getHostName());
                                    dotaDataBattle.setRightLogo(dotaDataBattle.getHostLogo());
                                    dotaDataBattle.setRightScore(dotaDataBattle.getHostScore());
                                    dotaDataBattle.setLeftName(dotaDataBattle.getAwayName());
                                    dotaDataBattle.setLeftLogo(dotaDataBattle.getAwayLogo());
                                    dotaDataBattle.setLeftScore(dotaDataBattle.getAwayScore());
                                }
                            }
                            // Header first, then all decorated battles. When the host list is
                            // absent or empty, no header is added either.
                            totalHostBattleList.addAll(hostBattleList);
                        }
                        // Stored on the same response object that is returned, so the subscriber
                        // reads the display list from getTotalHostBattleList rather than the raw
                        // list.
                        dotaDataBattleRes.setTotalHostBattleList(totalHostBattleList);


                        // Same steps as the host section, applied to the away team's battle
                        // history.
                        List<DotaDataBattle> totalAwayBattleList = new ArrayList<>();
                        List<DotaDataBattle> awayBattleList = dotaDataBattleRes.getAwayBattleList();
                        if (awayBattleList != null && !awayBattleList.isEmpty()) {

                            // Away header puts the away team's name and logo into the host name
                            // and logo fields. Only those two fields and the item type are set,
                            // unlike the host header, which also fills the opposing side.
                            DotaDataBattle awayTitle = new DotaDataBattle();
                            awayTitle.setHostLogo(info.getAwayLogo());
                            awayTitle.setHostName(info.getAwayName());
                            awayTitle.setItemType(ListItemType.contentItemType);

                            totalAwayBattleList.add(awayTitle);

                            // Striping restarts at index 0 for the away section, so its first
                            // battle row is always colored as an even row, whatever the host
                            // section's length.
                            for (int j = 0; j < awayBattleList.size(); j++) {
                                DotaDataBattle dotaDataBattle = awayBattleList.get(j);
                                dotaDataBattle.setMatchTimeStr(TimeUtil.formatTime(dotaDataBattle.getMatchTime(), "yyyy.MM.dd"));
                                dotaDataBattle.setDurationStr(NumUtil.formatArcTime(dotaDataBattle.getTimePlayed()));
                                dotaDataBattle.setFirstBloodId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.FIRST_BLOOD.code, dotaDataBattle.getIsFirstBlood() == 1));
                                dotaDataBattle.setFiveKillId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.FIVE_KILL.code, dotaDataBattle.getIsFiveKills() == 1));
                                dotaDataBattle.setTenKillId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.TEN_KILL.code, dotaDataBattle.getIsTenKills() == 1));
                                dotaDataBattle.setFirstTowerId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.FIRST_TOWER.code, dotaDataBattle.getIsFirstTower() == 1));
                                dotaDataBattle.setSmallDragonId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.FIRST_SMALL_DRAGON.code, dotaDataBattle.getIsFirstDragon() == 1));
                                dotaDataBattle.setBigDragonId(MatchUtil.getAchieveIconRes(info.getMatchType(), AchieveEnum.FIRST_NASHOR.code, dotaDataBattle.getIsFirstNashor() == 1));

                                // Same color pairs and parity rule as the host section: 0xFFF8FAFD
                                // or 0x0AFFFFFF for even rows, 0xffFFFFFF or 0xFF181920 for odd
                                // rows.
                                if (j % 2 == 0) {
                                    dotaDataBattle.setBgColor(0xFFF8FAFD);
                                    if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                        dotaDataBattle.setBgColor(0x0AFFFFFF);
                                    }
                                } else {
                                    dotaDataBattle.setBgColor(0xffFFFFFF);
                                    if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                        dotaDataBattle.setBgColor(0xFF181920);
                                    }
                                }

                                // Here the reference team is the current match's away team. When
                                // the battle's host team id equals info's away id, the battle's
                                // host side is shown on the left. Otherwise the sides are swapped,
                                // keeping the away team on the left.
                                if (StringUtils.equals(dotaDataBattle.getHostTeamId(), info.getAwayId())) {
                                    dotaDataBattle.setLeftName(dotaDataBattle.getHostName());
                                    dotaDataBattle.setLeftLogo(dotaDataBattle.getHostLogo());
                                    dotaDataBattle.setLeftScore(dotaDataBattle.getHostScore());
                                    dotaDataBattle.setRightName(dotaDataBattle.getAwayName());
                                    dotaDataBattle.setRightLogo(dotaDataBattle.getAwayLogo());
                                    dotaDataBattle.setRightScore(dotaDataBattle.getAwayScore());
                                } else {
                                    dotaDataBattle.setRightName(dotaDataBattle.getHostName());
                                    dotaDataBattle.setRightLogo(dotaDataBattle.getHostLogo());
                                    dotaDataBattle.setRightScore(dotaDataBattle.getHostScore());
                                    dotaDataBattle.setLeftName(dotaDataBattle.getAwayName());
                                    dotaDataBattle.setLeftLogo(dotaDataBattle.getAwayLogo());
                                    dotaDataBattle.setLeftScore(dotaDataBattle.getAwayScore());
                                }
                            }

                            // The away display list is built independently of the host one, so
                            // either section can be empty while the other is filled.
                            totalAwayBattleList.addAll(awayBattleList);
                        }
                        // The returned object carries both raw lists and both display lists. The
                        // raw list entries are the same objects as the display rows, so they carry
                        // the added fields too.
                        dotaDataBattleRes.setTotalAwayBattleList(totalAwayBattleList);

                        return dotaDataBattleRes;
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((dotaDataBattleRes) -> {
                            // Logs the decorated response before publishing it, and publishes on
                            // the main thread because of observeOn.
                            Logan.w2("getRecentBattle", dotaDataBattleRes);
                            getRecentBattleResult.setData(dotaDataBattleRes);
                        }, new DataRecentBattleErrorForwarder(this)
                )
        );
    }

    /**
     * Requests recent matches for both teams of matchInfo and flattens them into one list. The
     * list is the host header, host rows, away header, then away rows. filter is passed to the
     * server unchanged. A null matchInfo returns without a request.
     */
    public void getRecentMatch(MatchInfo matchInfo, int filter) {
        if (matchInfo == null) {
            return;
        }

        String url;
        // CS matches use the CS endpoint. Every other match type uses the shared endpoint, and
        // both responses are parsed into the same DotaRecentMatchRes shape.
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            url = MatchHttpConstant.csgoBothTeamMatchRecentRecordUrl;
        } else {
            url = MatchHttpConstant.mobaBothTeamMatchRecentRecordUrl;
        }

        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(url)))
                .add("filter", filter)
                .add("matchId", matchInfo.getMatchId())
                .asResponse(DotaRecentMatchRes.class)
                .map(new Function<DotaRecentMatchRes, List<DotaDataMatch>>() {
                    @Override
                    public List<DotaDataMatch> apply(DotaRecentMatchRes recentMatchRes) throws Exception {

                        // A null response maps to an empty list, so observers get an empty result
                        // rather than nothing.
                        if (recentMatchRes == null) {
                            return new ArrayList<>();
                        }

                        // Order matters: the host section is appended first, and the final scan
                        // relies on the host header being the first header in the list.
                        List<DotaDataMatch> matchList = new ArrayList<>();

                        // With no host summary there is neither a host header nor host rows, and
                        // the final scan then finds no host header to flag.
                        DotaDataMatchRes hostMatchTotal = recentMatchRes.getHostMatchTotal();
                        if (hostMatchTotal != null) {
                            //add 主队比赛头
                            DotaDataMatch hostTitle = new DotaDataMatch();
                            // The host header's team name and logo come from the response's
                            // top-level host fields, while its counts come from the host summary.
                            hostTitle.setItemType(ListItemType.contentItemType);
                            // Marks this header as the host header, which the final scan looks for
                            // together with contentItemType. The away header leaves this flag
                            // unset.
                            hostTitle.setHostFlag(true); // flag 设置为主队
                            hostTitle.setTitleTeamLogo(recentMatchRes.getHostLogo());
                            hostTitle.setTitleTeamName(recentMatchRes.getHostName());
                            // Win, fail, match and draw counts are copied straight from the
                            // summary without any check that they add up.
                            hostTitle.setWinCount(hostMatchTotal.getWinCount());
                            hostTitle.setFailCount(hostMatchTotal.getFailCount());
                            hostTitle.setMatchCount(hostMatchTotal.getMatchCount());
                            hostTitle.setDrawCount(hostMatchTotal.getDrawCount());
                            matchList.add(hostTitle);

                            // Matches arrive grouped by tournament. They are flattened into one
                            // list so that league labels can be placed by comparing neighbouring
                            // rows.
                            List<TournamentNmVoListDTO> hostTournamentList =
                                    hostMatchTotal.getTournamentNmVoList();

                            if (hostTournamentList != null && !hostTournamentList.isEmpty()) {

                                // Collects this team's matches across all tournaments in server
                                // order before labels and winners are computed.
                                List<DotaDataMatch> leagueMatchList = new ArrayList<>();

                                for (TournamentNmVoListDTO tournamentVoItem : hostTournamentList) {

                                    List<DotaDataMatch> hostMatchList = tournamentVoItem.getMatchList();
                                    if (hostMatchList != null && !hostMatchList.isEmpty()) {

                                        // Striping index k restarts for each tournament, so every
                                        // tournament's first match gets the even-row color.
                                        for (int k = 0; k < hostMatchList.size(); k++) {
                                            DotaDataMatch match = hostMatchList.get(k);
                                            // Copies the tournament's id, name and logo onto each
                                            // match, because the flattened list no longer keeps
                                            // the grouping.
                                            match.setLeagueId(tournamentVoItem.getId());
                                            match.setLeagueName(tournamentVoItem.getName());
                                            match.setLeagueLogo(tournamentVoItem.getLogoUrl());
                                            match.setMatchTimeStr(TimeUtil.formatTime(match.getMatchTime(), "yyyy.MM.dd"));

                                            // Parity is opposite to the battle list: even rows get
                                            // 0xffFFFFFF, or 0xFF181920 with the default skin
                                            // active, and odd rows get 0xFFF8FAFD, or 0x0AFFFFFF.
                                            if (k % 2 == 0) {
                                                match.setBgColor(0xffFFFFFF);
                                                if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                                    match.setBgColor(0xFF181920);
                                                }
                                            } else {
                                                match.setBgColor(0xFFF8FAFD);
                                                if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                                    match.setBgColor(0x0AFFFFFF);
                                                }
                                            }

                                            leagueMatchList.add(match);
                                        }
                                    }

                                }

                                // Second pass over the flattened rows, because deciding the league
                                // label needs the previous row's league id.
                                for (int k = 0; k < leagueMatchList.size(); k++) {
                                    DotaDataMatch match = leagueMatchList.get(k);
                                    // The first row always shows its league label.
                                    if (k == 0) {
                                        match.setShowLeague(true);
                                    } else {
                                        String preLeagueId = leagueMatchList.get(k - 1).getLeagueId();
                                        String currentLeagueId = leagueMatchList.get(k).getLeagueId();
                                        // A label appears when the league id is empty or differs
                                        // from the previous row's id. For ids A, A, B, B the flags
                                        // are true, false, true, false. An empty id always shows,
                                        // even after another empty id.
                                        boolean showLeague = TextUtils.isEmpty(currentLeagueId) || !currentLeagueId.equals(preLeagueId);
                                        match.setShowLeague(showLeague);
                                    }
                                    // Scores are strings from the server and are parsed with
                                    // StringParser before being compared.
                                    int homeTeamScore = StringParser.parseInt(match.getHomeTeamScore());
                                    int awayTeamScore = StringParser.parseInt(match.getAwayTeamScore());
                                    // Sets 1 when the home score is higher and -1 when it is
                                    // lower. On a tie, for example 2 and 2, nothing is set and the
                                    // field keeps whatever value the object already had.
                                    if (homeTeamScore > awayTeamScore) {
                                        match.setHostWinFlag(1);
                                    } else if (homeTeamScore < awayTeamScore) {
                                        match.setHostWinFlag(-1);
                                    }
                                }

                                // Rows go after the host header. A host summary with no
                                // tournaments still produces the header alone.
                                matchList.addAll(leagueMatchList);

                            }

                        }

                        // Away section, built exactly like the host section but without the host
                        // flag on its header.
                        DotaDataMatchRes awayMatchTotal = recentMatchRes.getAwayMatchTotal();
                        if (awayMatchTotal != null) {
                            //add 客队比赛头
                            DotaDataMatch awayTitle = new DotaDataMatch();
                            awayTitle.setItemType(ListItemType.contentItemType);
                            // Away header name and logo come from the response's top-level away
                            // fields.
                            awayTitle.setTitleTeamLogo(recentMatchRes.getAwayLogo());
                            awayTitle.setTitleTeamName(recentMatchRes.getAwayName());
                            awayTitle.setWinCount(awayMatchTotal.getWinCount());
                            awayTitle.setFailCount(awayMatchTotal.getFailCount());
                            awayTitle.setMatchCount(awayMatchTotal.getMatchCount());
                            awayTitle.setDrawCount(awayMatchTotal.getDrawCount());
                            matchList.add(awayTitle);

                            List<TournamentNmVoListDTO> awayTournamentList =
                                    awayMatchTotal.getTournamentNmVoList();

                            // Tournament handling mirrors the host section: flatten, tag with
                            // league fields, stripe per tournament, then label and score.
                            if (awayTournamentList != null && !awayTournamentList.isEmpty()) {

                                List<DotaDataMatch> leagueMatchList = new ArrayList<>();

                                for (TournamentNmVoListDTO tournamentVoItem : awayTournamentList) {

                                    List<DotaDataMatch> awayMatchList = tournamentVoItem.getMatchList();
                                    if (awayMatchList != null && !awayMatchList.isEmpty()) {

                                        for (int k = 0; k < awayMatchList.size(); k++) {
                                            DotaDataMatch match = awayMatchList.get(k);
                                            match.setLeagueId(tournamentVoItem.getId());
                                            match.setLeagueName(tournamentVoItem.getName());
                                            match.setLeagueLogo(tournamentVoItem.getLogoUrl());
                                            match.setMatchTimeStr(TimeUtil.formatTime(match.getMatchTime(), "yyyy.MM.dd"));

                                            // Same parity rule as the host match rows, restarting
                                            // at each tournament.
                                            if (k % 2 == 0) {
                                                match.setBgColor(0xffFFFFFF);
                                                if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                                    match.setBgColor(0xFF181920);
                                                }
                                            } else {
                                                match.setBgColor(0xFFF8FAFD);
                                                if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                                    match.setBgColor(0x0AFFFFFF);
                                                }
                                            }

                                            leagueMatchList.add(match);
                                        }
                                    }

                                }

                                // Label and winner pass for the away rows. The first away row
                                // always shows its label, whatever the last host row was.
                                for (int k = 0; k < leagueMatchList.size(); k++) {
                                    DotaDataMatch match = leagueMatchList.get(k);
                                    if (k == 0) {
                                        match.setShowLeague(true);
                                    } else {
                                        String preLeagueId = leagueMatchList.get(k - 1).getLeagueId();
                                        String currentLeagueId = leagueMatchList.get(k).getLeagueId();
                                        boolean showLeague = TextUtils.isEmpty(currentLeagueId) || !currentLeagueId.equals(preLeagueId);
                                        match.setShowLeague(showLeague);
                                    }
                                    int homeTeamScore = StringParser.parseInt(match.getHomeTeamScore());
                                    int awayTeamScore = StringParser.parseInt(match.getAwayTeamScore());
                                    if (homeTeamScore > awayTeamScore) {
                                        match.setHostWinFlag(1);
                                    } else if (homeTeamScore < awayTeamScore) {
                                        match.setHostWinFlag(-1);
                                    }
                                }

                                // Away rows go after the away header, completing the list order
                                // host header, host rows, away header, away rows.
                                matchList.addAll(leagueMatchList);

                            }

                        }

                        // Determines whether any row belongs to the league of the match being
                        // viewed, and finds the host header to record that on.
                        boolean currentLeagueMatch = false;
                        DotaDataMatch hostLayoutItem = null;
                        // The scan stops at the first row whose league id equals matchInfo's
                        // league id. Because the host header comes first, it is found before any
                        // row that can cause the stop.
                        for (DotaDataMatch layoutItem : matchList) {
                            if(matchInfo != null){
                                // The host header is the item with the host flag and
                                // contentItemType. If several items qualify before the stop, the
                                // last one seen is kept.
                                if (layoutItem.isHostFlag() && layoutItem.getItemType() == ListItemType.contentItemType) {
                                    hostLayoutItem = layoutItem;
                                }
                                String leagueId = layoutItem.getLeagueId();
                                // Empty league ids never count as a match, so rows without a
                                // tournament id cannot turn the flag on.
                                if (!TextUtils.isEmpty(leagueId) && leagueId.equals(matchInfo.getLeagueId())) {
                                    currentLeagueMatch = true;
                                    break;
                                }
                            }

                        }

                        // When no host section was built, nothing records the result, even if away
                        // rows come from the current league.
                        if (hostLayoutItem != null) {
                            hostLayoutItem.setShowFilterLeague(currentLeagueMatch);
                        }

                        return matchList;
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((matchList) -> {
                            // Logs and publishes the flattened list on the main thread.
                            Logan.w2("getRecentMatch", matchList);
                            getRecentMatchResult.setData(matchList);
                        }, new DataRecentMatchErrorForwarder(this)
                )
        );
    }

    /**
     * Logs the failure under the same tag as the success path and stores the error's code and
     * message in the battle holder of the given view model.
     */
    public static void onRecentBattleError(DotaDataRecentVM target, ErrorInfo error) {
        Logan.w2("getRecentBattle", error);
        target.getRecentBattleResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Logs the failure under the match tag and stores the error's code and message in the match
     * holder of the given view model, leaving the battle holder untouched.
     */
    public static void onRecentMatchError(DotaDataRecentVM target, ErrorInfo error) {
        Logan.w2("getRecentMatch", error);
        target.getRecentMatchResult.setError(error.getErrorCode(), error.getErrorMsg());
    }


}
