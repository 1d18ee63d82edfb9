/*
 * Opens the league screen by its ARouter route with a league id and sport id, and uses inherited
 * helpers to answer its requests, wait for texts and tap views. The tests cover the header and
 * group standings, keeping a picked stage across pause and resume while its chart is fetched
 * again, and the follow mark of the first coming match sending a signed-out user to sign in.
 */
package com.garneto.app1.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garneto.app1.match.ui.activity.GameDataDetailActivity;
import com.garneto.app1.user.ui.login.UserLoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A league from its route: its header, its tabs and the standings of its groups. The screen
 * is tall enough for the whole standings list, as a phone's is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GameDataDetailTest extends Screens {
    /**
     * League info request, answered for the league id 5 given in the route.
     */
    static final String INFO = "-esport-score/data/api/v1/game/tournament/data/info";
    /**
     * Standings request; its tournamentId must be the league id.
     */
    static final String SCHEDULE = "-esport-score/data/api/v1/dota/tournament/schedule";

    /**
     * Builds one standings entry whose score is win-lose, so row(..., 5, 1, 15) gives 5-1 with
     * total 15.
     */
    static String row(String stage, int rank, String team, int win, int lose, int total) {
        return "{\"stageName\":\"" + stage + "\",\"rank\":" + rank + ",\"teamName\":\"" + team + "\",\"winCount\":" + win
                + ",\"loseCount\":" + lose + ",\"score\":\"" + win + "-" + lose + "\",\"totalScore\":" + total + "}";
    }

    @Test
    public void leagueShowsItsHeaderTabsAndGroupStandings() {
        // endTime is empty, which the header shows as ? in 2024-09-04 - ?.
        backend.answer(INFO, "{\"id\":\"5\",\"cnName\":\"国际邀请赛\",\"startTime\":\"2024-09-04\",\"endTime\":\"\","
                + "\"pricePool\":\"$2,000,000\",\"cityName\":\"哥本哈根\"}");
        // Two stages, so both stage names appear; Liquid is the last entry, so seeing it means the
        // whole list is bound.
        backend.answer(SCHEDULE, "[" + row("小组赛", 1, "Spirit", 5, 1, 15) + "," + row("小组赛", 2, "Tundra", 4, 2, 12) + ","
                + row("淘汰赛", 1, "Liquid", 2, 0, 6) + "]");
        Activity activity = open(GameDataDetailActivity.class,
                route("/E_MATCH/ROUTER_GAME_DETAIL").withLong("leagueId", 5).withInt("sportId", 104));

        waitFor("the header", () -> texts(activity).contains("国际邀请赛"));
        // btn1 switches to the data view that holds the standings.
        activity.findViewById(R.id.btn1).performClick();
        waitFor("the standings", () -> texts(activity).contains("Liquid"));
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("2024-09-04 - ?", "$2,000,000", "哥本哈根", "添加",
                "赛况", "比赛", "战队", "数据榜", "小组赛", "淘汰赛", "Spirit", "Tundra", "5-1", "15", "小分")));
        // The route's leagueId 5 goes out as tournamentId.
        assertEquals("5", backend.request(SCHEDULE).param("tournamentId"));
    }

    /** The stage the user picked stays picked, with its chart, when the league comes back to the front. */
    @Test
    public void thePickedStageStaysPickedOnReturn() {
        // Stage list, answered with two stages; promote under it is the chart request, which
        // carries stageId in its body.
        String stages = "-esport-score/data/api/v1/stat/tournament/stage";
        String promote = stages + "/promote";
        backend.answer(INFO, "{\"id\":\"5\",\"cnName\":\"国际邀请赛\"}");
        backend.answer(stages, "[{\"id\":31,\"nameZh\":\"入围赛\"},{\"id\":32,\"nameZh\":\"正赛\"}]");
        // Navigating fills the intent from the route; the activity is then built from the intent
        // that navigation started, keeping a controller for pause and resume.
        route("/E_MATCH/ROUTER_GAME_DETAIL").withLong("leagueId", 5).withInt("sportId", 104).navigation(RuntimeEnvironment.getApplication());
        ActivityController<GameDataDetailActivity> league = Robolectric.buildActivity(GameDataDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();

        waitForText(league.get(), "正赛");
        // Picks the second stage, id 32.
        clickText(league.get(), "正赛");
        // Each chart is asked for off the main thread, so the first stage's may still be on its way.
        waitFor("the main stage's chart", () -> backend.server.requests().stream()
                .anyMatch(request -> request.path.endsWith(promote) && request.body.contains("\"stageId\":32")));
        // Coming back to the front makes the screen ask for the chart again.
        league.pause().resume();
        // At least three chart requests: the first stage's, the picked stage's and the one after
        // resume.
        waitFor("the chart asked for again", () -> backend.server.requests().stream()
                .filter(request -> request.path.endsWith(promote)).count() >= 3);
        // The chart request must still carry stageId 32, so the pick survived the return.
        assertTrue(backend.request(promote).body, backend.request(promote).body.contains("\"stageId\":32"));
    }

    /** The follow mark of the league's first coming match answers a tap: a signed-out user is sent to sign in. */
    @Test
    public void theFirstComingMatchsFollowMarkAnswersATap() {
        String matches = "-esport-score/data/api/v1/game/tournament/match/data/list";
        // A time one day ahead, so the match counts as coming; Locale.US keeps the formatted
        // digits ASCII.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 86_400_000L));
        backend.answer(INFO, "{\"id\":\"5\",\"cnName\":\"国际邀请赛\"}");
        // hasFollow 0 means not followed, and no user is signed in, so the tap must lead to login.
        backend.answer(matches, "[{\"id\":\"61\",\"sportId\":104,\"status\":1,\"bo\":\"3\",\"matchTime\":\"" + tomorrow + "\","
                + "\"stageName\":\"小组赛\",\"homeTeamName\":\"Spirit\",\"awayTeamName\":\"Tundra\",\"hasFollow\":0}]");
        Activity activity = open(GameDataDetailActivity.class,
                route("/E_MATCH/ROUTER_GAME_DETAIL").withLong("leagueId", 5).withInt("sportId", 104));
        clickText(activity, "比赛");
        waitFor("the match", () -> texts(activity).contains("Tundra"));

        View collect = activity.findViewById(R.id.iv_collect);
        assertTrue("the follow mark is shown", collect.isShown());
        collect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent yields null rather than a NullPointerException, so a missing start fails
        // as a plain mismatch.
        assertEquals(UserLoginActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
    }
}
