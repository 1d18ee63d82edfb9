package com.garneto.app1.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.match.ui.activity.PlayerDetailActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A Dota player from its route: name, team and position in the header, and the player's
 * basic figures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PlayerDetailTest extends Screens {
    static final String PLAYER = "-esport-score/data/api/v2/moba/match/player/info";

    @Test
    public void playerShowsHisHeaderAndFigures() {
        backend.answer(PLAYER, "{\"playerName\":\"Yatoro\",\"aliasTeam\":\"Spirit\",\"position\":\"1\",\"kda\":\"6.25\","
                + "\"kpr\":\"9\",\"dpr\":\"2\",\"apr\":\"3.5\",\"win\":\"12\",\"lose\":\"4\",\"adWR\":\"75\",\"kills\":\"144\"}");
        Activity activity = open(PlayerDetailActivity.class, route("/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY")
                .withInt("matchType", 104).withString("playerId", "31").withString("teamId", "7"));

        List<String> texts = waitForText(activity, "Yatoro");
        assertTrue(texts.toString(), texts.containsAll(List.of("Spirit", "一号位", "Yatoro/一号位", "KDA 6.25", "9/2/3.5",
                "12胜  4负", "75%", "总击杀数（场均）", "144（9）")));
        assertFalse("the CS panel stays hidden for a Dota player", activity.findViewById(R.id.cl_csgo).isShown());
        assertEquals("31", backend.request(PLAYER).param("playerId"));
        assertEquals("7", backend.request(PLAYER).param("teamId"));
    }

    /** A played game whose battle id ends in 0 still gets its row when the match is opened. */
    @Test
    public void aGameWhoseBattleIdEndsInZeroShowsItsRow() {
        backend.answer(PLAYER, "{\"playerName\":\"Yatoro\",\"matchRecord\":[{\"matchId\":\"9\",\"matchTime\":\"2024-09-04 12:00:00\","
                + "\"tournamentName\":\"TI\",\"homeTeamName\":\"Spirit\",\"awayTeamName\":\"Tundra\",\"hostScore\":\"2\",\"awayScore\":\"1\","
                + "\"matchBattleInfo\":[{\"battleId\":\"70\",\"heroName\":\"Morphling\",\"win\":true}]}]}");
        Activity activity = open(PlayerDetailActivity.class, route("/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY")
                .withInt("matchType", 104).withString("playerId", "31").withString("teamId", "7"));

        // The screen asks for the player twice, and each answer redraws the rows with an animation;
        // the tap waits for both, and for the rows to settle.
        waitFor("both answers", () -> backend.server.requests().stream().filter(r -> r.path.endsWith(PLAYER)).count() == 2);
        long settled = System.currentTimeMillis() + 1000;
        waitFor("the rows to settle", () -> System.currentTimeMillis() > settled);
        waitForText(activity, "Tundra");
        clickText(activity, "Tundra");
        List<String> texts = waitForText(activity, "Morphling");
        assertTrue(texts.toString(), texts.containsAll(List.of("第一局", "胜利")));
    }

    /** A CS player's weapons keep one heading row when the screen is made anew, as on turning the phone. */
    @Test
    public void weaponsKeepOneHeadingWhenTheScreenIsMadeAnew() {
        String csPlayer = "-esport-score/data/api/v2/csgo/match/player/info";
        backend.answer(csPlayer, "{\"playerName\":\"s1mple\",\"weaponList\":[{\"weaponName\":\"AWP\",\"killCount\":\"300\",\"killRate\":\"42\"}]}");
        route("/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY").withInt("matchType", 101).withString("playerId", "32")
                .withString("teamId", "8").navigation(RuntimeEnvironment.getApplication());
        ActivityController<PlayerDetailActivity> player = Robolectric.buildActivity(PlayerDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitForText(player.get(), "AWP");

        // The new screen's own request fails, so it keeps what the kept result drew.
        backend.answerError(csPlayer, 500, "busy");
        player.recreate();
        waitFor("the new screen's request", () -> backend.server.requests().stream()
                .filter(request -> request.path.endsWith(csPlayer)).count() >= 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView weapons = player.get().findViewById(R.id.rcv_common_hero);
        assertEquals("the heading and the AWP", 2, weapons.getAdapter().getItemCount());
    }
}
