/*
 * Drives the e-sports match screens and fragments through their ARouter routes, with inherited
 * helpers that open or host them, answer requests and wait for texts. Dota tests check the header,
 * tabs and last game's players, and that back closes the screen after its start delay. CS tests
 * check the battle map and score, the league tab's empty text, the event log, and that an
 * overtime's rounds fit one row. One test checks that the odds log empties when moving to a
 * company without changes.
 */
package com.garneto.app1.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garneto.app1.match.ui.activity.CsDetailESportsActivity;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.ui.activity.DotaDetailESportsActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * A Dota match detail from its route: the header from the match info, the tabs, and the last
 * game's players on the first tab; the CS log tab with its events.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailESportsTest extends Screens {
    /**
     * Match info request; matchType in the answer selects Dota (104) or CS (101).
     */
    static final String INFO = "-esport-score/data/api/v1/match/info";
    static final String PLAYERS = "-esport-score/data/api/v1/moba/match/players";

    /**
     * Match info with the given status; three battle ids make a best-of-three, and the last one,
     * 73, is the game whose players are asked for.
     */
    static String info(int status) {
        return "{\"matchId\":\"21\",\"leagueId\":\"5\",\"leagueName\":\"TI\",\"matchType\":104,\"status\":" + status
                + ",\"hostId\":\"1\",\"hostName\":\"Spirit\",\"awayId\":\"2\",\"awayName\":\"Tundra\",\"hostScore\":\"2\","
                + "\"awayScore\":\"1\",\"bo\":\"3\",\"matchTime\":" + System.currentTimeMillis() + ",\"battleIds\":[\"71\",\"72\",\"73\"]}";
    }

    @Test
    public void detailShowsTheMatchTabsAndTheLastGamesPlayers() {
        backend.answer(INFO, info(3));
        // The league tab's match list, answered empty so that request has a reply.
        backend.answer(MatchHomeESportsTest.MATCHES, "{\"going\":[],\"finish\":[]}");
        // Team 1's totals sum its two players: kills 9+3=12, deaths 1+2=3, assists 4+10=14, shown
        // as 12/3/14.
        backend.answer(PLAYERS, "[{\"teamId\":\"1\",\"win\":true,\"mobaBattlePlayers\":["
                + "{\"playerEnName\":\"Yatoro\",\"statKill\":\"9\",\"statDeath\":\"1\",\"statAssists\":\"4\",\"equipmentImgList\":[]},"
                + "{\"playerEnName\":\"Collapse\",\"statKill\":\"3\",\"statDeath\":\"2\",\"statAssists\":\"10\",\"equipmentImgList\":[]}]},"
                + "{\"teamId\":\"2\",\"mobaBattlePlayers\":[{\"playerEnName\":\"Topson\",\"statKill\":\"2\",\"statDeath\":\"5\",\"statAssists\":\"3\",\"equipmentImgList\":[]}]}]");
        Activity activity = open(DotaDetailESportsActivity.class, route("/E_MATCH/DOTA_DETAIL_ACTIVITY").withString("matchId", "21"));

        // Topson belongs to the second team, so seeing it means both teams are bound.
        waitFor("the players", () -> texts(activity).contains("Topson"));
        List<String> texts = texts(activity);
        // Status 3 shows 完; 2 and 1 come from hostScore and awayScore.
        assertTrue(texts.toString(), texts.containsAll(List.of("TI", "Spirit", "Tundra", "2", "1", "完",
                "赛况", "聊天", "直播", "阵容", "选手", "数据", "联赛", "第一局", "第三局", "Yatoro", "Collapse", "12/3/14")));
        // The players request uses the last of the three battle ids.
        assertEquals("73", backend.request(PLAYERS).param("battleId"));
        assertEquals("21", backend.request(INFO).param("matchId"));
    }

    @Test
    public void backClosesTheDetail() throws InterruptedException {
        backend.answer(INFO, info(3));
        backend.answer(MatchHomeESportsTest.MATCHES, "{\"going\":[],\"finish\":[]}");
        backend.answer(PLAYERS, "[]");
        // Stored before the screen opens, so the screen reads it as true.
        SpUtil.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
        Activity activity = open(DotaDetailESportsActivity.class, route("/E_MATCH/DOTA_DETAIL_ACTIVITY").withString("matchId", "21"));
        waitForText(activity, "Tundra");

        // The detail ignores a back press in its first 600 ms.
        Thread.sleep(600);
        // Called directly, so it runs at once on the test thread after the wait.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * A CS match opens on its battle tab, which shows the map and each side's camp and score; its
     * league tab says when the league has no matches.
     */
    @Test
    public void csDetailOpensOnTheBattlesMapAndScore() {
        // Changing matchType to 101 makes this a CS match; status 2 is used for the CS tests.
        backend.answer(INFO, info(2).replace("\"matchType\":104", "\"matchType\":101"));
        backend.answer(MatchHomeESportsTest.MATCHES, "{\"going\":[],\"finish\":[]}");
        // hostCamp 1 and awayCamp 2 are shown as CT and T, beside the battle scores 13 and 9.
        backend.answer("-esport-score/data/api/v1/csgo/match/battles", "{\"mapName\":\"Mirage\",\"currentHalf\":2,"
                + "\"currentRound\":22,\"hostCamp\":1,\"awayCamp\":2,\"hostBattleScore\":\"13\",\"awayBattleScore\":\"9\"}");
        backend.answer("-esport-score/data/api/v1/csgo/match/team/playsdata", "[]");
        Activity activity = open(CsDetailESportsActivity.class, route("/E_MATCH/CS_DETAIL_ACTIVITY").withString("matchId", "21"));

        List<String> texts = waitForText(activity, "地图 Mirage");
        assertTrue(texts.toString(), texts.containsAll(List.of("赛况", "CT", "T", "13", "9")));

        // Answered before the 联赛 tab is tapped; the empty list makes the tab show 暂无比赛数据.
        backend.answer("-esport-score/data/api/v1/csgo/tournament/schedule", "[]");
        clickText(activity, "联赛");
        waitForText(activity, "暂无比赛数据");
        // The tournamentId is the leagueId 5 from the match info.
        assertEquals("5", backend.request("-esport-score/data/api/v1/csgo/tournament/schedule").param("tournamentId"));
    }

    /** A company whose odds never changed shows an empty log, not the log of the company opened before. */
    @Test
    public void oddsLogOfACompanyWithoutChangesIsEmpty() {
        // Two companies, ids 11 and 12; the first one's log has a change and the second one's will
        // not.
        backend.answer(MatchHttpConstant.matchDetailUrl, "[{\"id\":\"1\",\"companyId\":\"11\",\"companyName\":\"Pinnacle\","
                + "\"homeValue\":1.8,\"awayValue\":2.0},{\"id\":\"2\",\"companyId\":\"12\",\"companyName\":\"Bet365\","
                + "\"homeValue\":1.7,\"awayValue\":2.1}]");
        backend.answer(MatchHttpConstant.matchLogUrl, "[{\"homeValue\":\"1.85\",\"awayValue\":\"1.95\",\"reBack\":\"95\"}]");
        MatchInfo info = new MatchInfo();
        info.setMatchId("21");
        // The odds fragment is hosted by route with a MatchInfo carrying only the match id.
        Activity host = host(route("/E_MATCH/EMATCH_ODS_FRAGMENT").withParcelable("MATCH_INFO", info)).get();

        waitForText(host, "Pinnacle");
        clickText(host, "Pinnacle");
        waitForText(host, "1.85");
        // Closes the open log before the second company is picked.
        host.findViewById(R.id.iv_index_close).performClick();
        // The log answer is swapped to empty before Bet365 is tapped, so that company's log has no
        // rows.
        backend.answer(MatchHttpConstant.matchLogUrl, "[]");
        clickText(host, "Bet365");
        // 1.85 belongs only to the first company's log, so it must disappear once the second
        // company is shown.
        waitFor("the log of the first company to go", () -> !texts(host).contains("1.85"));
        // The latest log request named company 12.
        assertEquals("12", backend.request(MatchHttpConstant.matchLogUrl).param("companyId"));
    }

    @Test
    public void csLogTabListsTheGameEvents() {
        // Three events by typeId; the third carries the winner, the side and ctScore 16 with
        // tscore 9, shown as 胜利（16 - 9).
        backend.answer("-esport-score/data/api/v1/csgo/match/event", "[{\"typeId\":1,\"playerNick\":\"s1mple\"},"
                + "{\"typeId\":10,\"playerNick\":\"ZywOo\"},{\"typeId\":6,\"winner\":\"NAVI\",\"playerSide\":\"ct\",\"ctScore\":16,\"tscore\":9}]");
        MatchInfo info = new MatchInfo();
        info.setMatchId("31");
        Activity host = host(route("/E_MATCH/CS_LOG_FRAGMENT").withParcelable("MATCH_INFO", info)).get();

        // 放置了炸弹 is not in the answer, so it is text the log builds from a typeId; once it appears
        // the list is bound.
        List<String> texts = waitForText(host, "放置了炸弹");
        assertTrue(texts.toString(), texts.containsAll(List.of("s1mple 加入游戏", "ZywOo", "NAVI", "胜利（16 - 9)")));
        // The match id 31 from MatchInfo goes out as matchId.
        assertEquals("31", backend.request("-esport-score/data/api/v1/csgo/match/event").param("matchId"));
    }

    /** A CS map's overtime shows its rounds, the switch of sides and the score on one row. */
    @Test
    public void csOvertimeRoundsStayOnOneRow() {
        backend.answer(INFO, info(2).replace("\"matchType\":104", "\"matchType\":101"));
        backend.answer(MatchHomeESportsTest.MATCHES, "{\"going\":[],\"finish\":[]}");
        // Half 3 is the overtime shown as 加时; its list holds six rounds with winners and reasons.
        backend.answer("-esport-score/data/api/v1/csgo/match/battles", "{\"mapName\":\"Mirage\",\"currentHalf\":3,"
                + "\"currentRound\":31,\"hostCamp\":1,\"awayCamp\":2,\"hostBattleScore\":\"16\",\"awayBattleScore\":\"14\","
                + "\"halfList\":[{\"half\":3,\"hostHalfScore\":\"4\",\"awayHalfScore\":\"2\",\"rounds\":["
                + "{\"winTeamId\":\"1\",\"winReason\":1},{\"winTeamId\":\"2\",\"winReason\":1},{\"winTeamId\":\"1\",\"winReason\":2},"
                + "{\"winTeamId\":\"1\",\"winReason\":1},{\"winTeamId\":\"2\",\"winReason\":4},{\"winTeamId\":\"1\",\"winReason\":1}]}]}");
        backend.answer("-esport-score/data/api/v1/csgo/match/team/playsdata", "[]");
        Activity activity = open(CsDetailESportsActivity.class, route("/E_MATCH/CS_DETAIL_ACTIVITY").withString("matchId", "21"));

        waitForText(activity, "加时");
        // A short idle lets the rounds grid lay out, so the child tops are set before they are
        // compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View half = activity.findViewById(R.id.tv_item_title);
        // Finds the rounds grid within the same item as the half title.
        ViewGroup rounds = ((View) half.getParent()).findViewById(R.id.rcv_item_round_recycler);
        // Nine cells: the six rounds and three more that the row holds.
        assertEquals(9, rounds.getChildCount());
        for (int i = 0; i < rounds.getChildCount(); i++) {
            // Every cell's top equals the first's, so all of them sit on the first row.
            assertEquals("cell " + i + " is on the first row", rounds.getChildAt(0).getTop(), rounds.getChildAt(i).getTop());
        }
    }
}
