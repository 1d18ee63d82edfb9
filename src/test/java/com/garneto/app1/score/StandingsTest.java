/*
 * Opens the standings screen through the app's route with a sport_type extra and checks it against
 * answers from the backend rule. The football test checks the table's columns and the title bar,
 * and the basketball tests the tabs and that a pull refresh keeps the selected conference.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garneto.app1.utils.RouteManager;
import com.garneto.app1.score.ui.match.score.activity.FootRankingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;

/**
 * The standings of the top leagues, opened from the data library's ranking buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StandingsTest {
    /**
     * Standings endpoints; the backend rule answers each with the JSON a test sets.
     */
    static final String FOOTBALL = "-score/web/index/soccer/integralRank";
    static final String BASKETBALL = "-score/web/index/basketball/integralRank";

    @Rule
    public final Backend backend = new Backend();

    /**
     * A plain activity serves as the caller; navigate starts the route with the bundle as extras
     * and request code -1, and Screens.open checks the started intent names FootRankingActivity.
     */
    private FootRankingActivity open(String sport) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("sport_type", sport);
        RouteManager.INSTANCE.navigate(home, bundle, "/SCORE/FootRankingActivity", -1);
        return Screens.open(FootRankingActivity.class, Screens.nextStarted());
    }

    @Test
    public void footballStandingsShowTheLeagueTable() {
        // One league, two teams: Lions ranked 1 with 30 points, Tigers ranked 2 with 28.
        backend.answer(FOOTBALL, "{\"leagueName\":\"Premier\",\"list\":[{\"stat\":[{\"rank\":1,\"teamName\":\"Lions\",\"score\":30,\"totalNum\":12},"
                + "{\"rank\":2,\"teamName\":\"Tigers\",\"score\":28,\"totalNum\":12}]}]}");
        FootRankingActivity activity = open("football");
        View root = Screens.root(activity);
        Screens.waitFor("the table", root, () -> Screens.shows(root, "Lions") && Screens.shows(root, "Tigers"));
        // A team's row reads across: its rank, its name and its points, each in its own column.
        Screens.assertApart(root, "1", "Lions");
        Screens.assertApart(root, "Lions", "30");
        Screens.assertApart(root, "Lions", "Tigers");
        Screens.waitFor("the football tabs", root, () -> Screens.shows(root, "足球积分排行榜") && Screens.shows(root, "中超"));
        // The title sits in the title bar, over its art, and the league tabs below it.
        View bar = activity.findViewById(com.garneto.app1.score.R.id.iv_match_bg);
        Rect title = Screens.box(root, "足球积分排行榜");
        // The title's rectangle must lie wholly within the title-bar art's rectangle.
        assertTrue(title + " in the bar", com.garneto.app1.common.Screens.onScreen(bar).contains(title));
        Screens.assertApart(root, "足球积分排行榜", "英超");
    }

    @Test
    public void basketballStandingsHaveTheirOwnLeagues() {
        // The sport value is passed exactly as "basekball"; only the basketball title and a CBA
        // tab are checked.
        FootRankingActivity activity = open("basekball");
        View root = Screens.root(activity);
        Screens.waitFor("the basketball tabs", root, () -> Screens.shows(root, "篮球积分排行榜") && Screens.shows(root, "CBA"));
    }

    /** A refresh of the NBA standings keeps the conference whose tab is selected. */
    @Test
    public void refreshedBasketballStandingsKeepTheSelectedConference() {
        // West is listed first with Suns, East second with Celtics; the first tab starts selected.
        backend.answer(BASKETBALL, "{\"list\":[{\"categoryName\":\"西部联盟\",\"list\":[{\"rank\":1,\"teamName\":\"Suns\"}]},"
                + "{\"categoryName\":\"东部联盟\",\"list\":[{\"rank\":1,\"teamName\":\"Celtics\"}]}]}");
        FootRankingActivity activity = open("basekball");
        View root = Screens.root(activity);
        Screens.waitFor("the west", root, () -> Screens.shows(root, "Suns"));
        ViewGroup tabs = activity.findViewById(com.garneto.app1.score.R.id.tab_basketbal);
        // Child 1 is the second tab, East; the wait needs Celtics shown and Suns gone.
        tabs.getChildAt(1).performClick();
        Screens.waitFor("the east", root, () -> Screens.shows(root, "Celtics") && !Screens.shows(root, "Suns"));

        // The new answer swaps both conferences' teams, so the refreshed list shows which
        // conference was kept.
        backend.answer(BASKETBALL, "{\"list\":[{\"categoryName\":\"西部联盟\",\"list\":[{\"rank\":1,\"teamName\":\"Lakers\"}]},"
                + "{\"categoryName\":\"东部联盟\",\"list\":[{\"rank\":1,\"teamName\":\"Heat\"}]}]}");
        // A positive distance drags down 200 dp, pulling the list to refresh.
        Screens.pull(activity.findViewById(com.garneto.app1.score.R.id.rcv_integral), 200);
        Screens.waitFor("the refreshed east", root, () -> Screens.shows(root, "Heat"));
        // Lakers absent shows the refresh did not fall back to the West.
        assertFalse(Screens.shows(root, "Lakers"));
    }
}
