/*
 * Checks the e-sports home fragment, hosted in a MatchTipsActivity through its route, against a
 * canned match list and an error answer, and checks what the matches request sends.
 */
package com.garneto.app1.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.garneto.app1.match.ui.activity.MatchTipsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/**
 * The e-sports home from its route, with the first game's full list of today's matches.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchHomeESportsTest extends Screens {
    static final String MATCHES = "-esport-score/data/api/v1/matches";

    /**
     * Builds one match as JSON for game code 102, with a fixed 754 seconds played and the current
     * time as its match time, so the match falls on today.
     */
    static String match(String id, int status, String host, String away, String hostScore, String awayScore) {
        return "{\"matchId\":\"" + id + "\",\"matchType\":102,\"status\":" + status + ",\"statusCode\":10002,\"timePlayed\":754,"
                + "\"matchTime\":" + System.currentTimeMillis() + ",\"leagueName\":\"LPL\",\"bo\":\"3\","
                + "\"hostName\":\"" + host + "\",\"awayName\":\"" + away + "\",\"hostScore\":\"" + hostScore
                + "\",\"awayScore\":\"" + awayScore + "\",\"hostBattleScore\":\"1\",\"awayBattleScore\":\"0\"}";
    }

    /**
     * Goes through the shared host helper, which sets the route's extras as the fragment's
     * arguments when the fragment has none.
     */
    static ActivityController<MatchTipsActivity> openHome() {
        return host(route("/E_MATCH/EMATCH_HOME_FRAGMENT"));
    }

    @Test
    public void homeListsTheFirstGamesMatchesOfToday() {
        backend.answer(MATCHES, "{\"going\":[" + match("11", 2, "EDG", "RNG", "1", "0") + "],\"finish\":["
                + match("12", 3, "JDG", "BLG", "2", "1") + "]}");
        ActivityController<MatchTipsActivity> host = openHome();

        waitFor("the match list", () -> texts(host.get()).contains("BLG"));
        List<String> texts = texts(host.get());
        // 754 seconds is 12 whole minutes with 34 left over, which matches the 12' expected on the
        // live row.
        assertTrue(texts.toString(), texts.containsAll(List.of("英雄联盟", "完整", "EDG", "RNG", "已结束", "JDG", "第二局 12'")));
        JsonObject sent = JsonParser.parseString(backend.request(MATCHES).body).getAsJsonObject();
        assertEquals(102, sent.get("game").getAsInt());
        assertEquals(0, sent.get("status").getAsInt());
    }

    @Test
    public void anErrorEnvelopeShowsTheErrorPageWithItsMessage() {
        // The 500 answer carries its message, which the error page is expected to show in place of
        // any match rows.
        backend.answerError(MATCHES, 500, "赛事服务繁忙");
        ActivityController<MatchTipsActivity> host = openHome();

        waitFor("the error page", () -> texts(host.get()).contains("赛事服务繁忙"));
        assertFalse(texts(host.get()).contains("已结束"));
    }
}
