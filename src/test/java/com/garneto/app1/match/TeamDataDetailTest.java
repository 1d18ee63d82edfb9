/*
 * Opens the team detail and honours screens from their routes or start calls, with the Backend
 * answering the team info, honour and match list paths, and checks what each screen draws. The
 * game code picks the path: 104 reads the moba team info and 101 the csgo one. The tests cover the
 * header and data tab, a CS stat list with no expand, a map with zero rounds, the honour counts
 * and list, and an upcoming match without scores.
 */
package com.garneto.app1.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garneto.app1.match.ui.activity.CompetetionMatchHonorActivity;
import com.garneto.app1.match.ui.activity.CompetetionTeamDataDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A team from its route: the header from the team info, its tabs and its data page; the team's
 * honours page with its title counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TeamDataDetailTest extends Screens {
    static final String TEAM = "-esport-score/data/api/v2/moba/match/team/info";

    @Test
    public void teamShowsItsHeaderTabsAndData() {
        // tournamentRank 0 is expected to show as "-" and worldRank 3 as "3", and the establish
        // date is expected without its time part.
        backend.answer(TEAM, "{\"id\":7,\"competetionTeamName\":\"Spirit\",\"worldRank\":3,\"tournamentRank\":0,"
                + "\"countryName\":\"俄罗斯\",\"establishDate\":\"2015-12-01 00:00:00\",\"isFollow\":0,"
                + "\"dataList\":[{\"itemType\":1,\"list\":[{\"firstValue\":\"68%\",\"secondValue\":\"胜率\",\"isSelect\":true},"
                + "{\"firstValue\":\"12\",\"secondValue\":\"场次\"}]}]}");
        Activity activity = open(CompetetionTeamDataDetailActivity.class,
                route("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY").withInt("leagueId", 7).withInt("sportId", 104));

        List<String> texts = waitForText(activity, "胜率");
        assertTrue(texts.toString(), texts.containsAll(List.of("Spirit", "3", "-", "俄罗斯", "2015-12-01", "数据", "比赛", "资料",
                "战队数据", "68%")));
        // Only the stat marked isSelect shows before the expand, so 68% appears and the unmarked
        // stat's count does not.
        assertFalse("a stat that is not picked waits for the expand", texts.contains("场次"));
        // The route's leagueId, 7, is sent as the teamId parameter.
        assertEquals("7", backend.request(TEAM).param("teamId"));
    }

    @Test
    public void aCsTeamShowsAllItsStatsAsItHasNoExpand() {
        backend.answer("-esport-score/data/api/v2/csgo/match/team/info", "{\"id\":8,\"competetionTeamName\":\"Vitality\",\"dataList\":[{\"itemType\":1,\"list\":["
                + "{\"firstValue\":\"71%\",\"secondValue\":\"胜率\",\"isSelect\":true},{\"firstValue\":\"30\",\"secondValue\":\"场次\"}]}]}");
        Activity activity = open(CompetetionTeamDataDetailActivity.class,
                route("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY").withInt("leagueId", 8).withInt("sportId", 101));

        List<String> texts = waitForText(activity, "胜率");
        // The answer holds the same two stats as the Dota test, but here the unmarked one's 30 is
        // shown too.
        assertTrue(texts.toString(), texts.containsAll(List.of("71%", "30", "场次")));
    }

    /** A map the team has played no rounds on opens with an empty bar instead of dividing by zero. */
    @Test
    public void aMapWithNoRoundsOpensItsDetails() {
        // With ctRate and trate both 0 and no map uses, the details are expected to read 0%/0%
        // rather than fail on a zero total.
        backend.answer("-esport-score/data/api/v2/csgo/match/team/info", "{\"id\":8,\"competetionTeamName\":\"Vitality\",\"dataList\":["
                + "{\"itemType\":4,\"mapList\":[{\"mapName\":\"Anubis\",\"adMapWR\":\"0\",\"mapUseCount\":0,"
                + "\"detail\":{\"ctRate\":0,\"trate\":0,\"pround\":\"0\",\"pistolWR\":\"0\",\"win5Rate\":\"0\"}}]}]}");
        Activity activity = open(CompetetionTeamDataDetailActivity.class,
                route("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY").withInt("leagueId", 8).withInt("sportId", 101));

        waitForText(activity, "Anubis");
        clickText(activity, "Anubis");
        waitForText(activity, "0%/0%");
    }

    @Test
    public void honoursPageShowsTheTitleCountsAndHonours() {
        backend.answer("-esport-score/data/api/v1/team/match/honor/statistics", "{\"firstCount\":\"4\",\"secondCount\":\"2\",\"thirdCount\":\"1\"}");
        backend.answer("-esport-score/data/api/v1/team/match/honor/info", "{\"list\":[{\"ranking\":\"1\",\"price\":\"$500000\","
                + "\"tournamentName\":\"TI 2023\"},{\"ranking\":\"5-8\",\"tournamentName\":\"Riyadh Masters\"}],\"pageNum\":1,\"totalPage\":1}");
        Activity team = Robolectric.buildActivity(Activity.class).setup().get();
        // The honours screen is started from a plain activity with team 7 and game code 104, and
        // the intent queued on that activity is then built into the screen.
        CompetetionMatchHonorActivity.startActivity(team, 7, 104, null);
        Intent intent = shadowOf(team).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(CompetetionMatchHonorActivity.class, intent).setup().get();

        List<String> texts = waitForText(activity, "冠军");
        // The statistics answer's first, second and third counts, 4, 2 and 1, are expected next to
        // their titles.
        assertTrue(texts.toString(), texts.containsAll(List.of("4", "亚军", "2", "季军", "1")));
        texts = waitForText(activity, "Riyadh Masters");
        assertTrue(texts.toString(), texts.containsAll(List.of("$500000", "TI 2023", "5-8")));
        // The team id given to the start call is sent as teamId on the honour list request.
        assertEquals("7", backend.request("-esport-score/data/api/v1/team/match/honor/info").param("teamId"));
    }

    @Test
    public void anUpcomingMatchWithoutScoresIsListed() {
        backend.answer(TEAM, "{\"id\":7,\"competetionTeamName\":\"Spirit\"}");
        // An empty finished list leaves the upcoming match as the only row to find.
        backend.answer("-esport-score/data/api/v1/team/finish/match", "{\"list\":[],\"pageNum\":1,\"totalPage\":1}");
        backend.answer("-esport-score/data/api/v1/team/uncoming/match", "{\"list\":[{\"id\":\"31\",\"homeTeamName\":\"Spirit\","
                + "\"awayTeamName\":\"Tundra\",\"tournamentName\":\"TI 2030\",\"matchTime\":\"2030-09-01 12:00:00\"}],\"pageNum\":1,\"totalPage\":1}");
        Activity activity = open(CompetetionTeamDataDetailActivity.class,
                route("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY").withInt("leagueId", 7).withInt("sportId", 104));
        waitForText(activity, "比赛");
        clickText(activity, "比赛");
        activity.findViewById(R.id.tvCountry).performClick();

        List<String> texts = waitForText(activity, "Tundra");
        // With no scores in the answer, the row is expected to show "- VS -" in place of a score.
        assertTrue(texts.toString(), texts.containsAll(List.of("TI 2030", "- VS -")));
    }
}
