/*
 * Tests under Robolectric MatchFilterActivity for the football list. setUp answers one filter
 * level and a hot-league list. Each test opens the page, clicks leagues, countries or tabs by
 * their text, and reads the chosen-count text and the bottom buttons. One test then has
 * IMatchProvider load the match list and reads the leagueIds it sends. find and click locate a
 * visible TextView by its text and click its nearest clickable ancestor. The window is 400 by 1600
 * dp.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneto.app1.baselib.provider.IMatchProvider;
import com.garneto.app1.baselib.provider.RouteProviderManager;
import com.garneto.app1.score.ui.match.filter.MatchFilterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;

/**
 * The league filter of the football list; the leagues chosen are what the list asks for
 * next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MatchFilterTest {
    /**
     * Path suffix of the filter levels request.
     */
    static final String TYPES = "-score/v9/filter";
    /**
     * Path suffix of the league list request.
     */
    static final String LEAGUES = "-score/v9/tournamentMatch/getAll";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        backend.answer(TYPES, "[{\"id\":2,\"name\":\"Level one\",\"sort\":1,\"display\":1}]");
        // Premier has 3 matches and Serie 2, so the count starts at 5 of 5, and unchoosing Serie
        // leaves 3.
        backend.answer(LEAGUES, "{\"hotTournamentList\":[{\"id\":\"39\",\"cnAlias\":\"Premier\",\"matchCount\":3},"
                + "{\"id\":\"40\",\"cnAlias\":\"Serie\",\"matchCount\":2}]}");
    }

    private MatchFilterActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The filter starts from a plain activity; the intent it starts is then built into the
        // screen.
        MatchFilterActivity.startToMatchFilter(home, 1, 0, "", "");
        return Screens.open(MatchFilterActivity.class, Screens.nextStarted());
    }

    /**
     * Searches depth first and returns the first visible TextView whose whole text equals text, or
     * null if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && Screens.visible(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        // Rows of a list with updates not yet laid out have no position and drop their clicks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // A text that is not on screen gives null here, and the loop below then fails.
        View view = find(root, text);
        // Climbs to the nearest clickable ancestor; a clickable view is needed somewhere above.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void theLeaguesLeftChosenAreWhatTheListAsksFor() {
        MatchFilterActivity activity = open();
        View root = Screens.root(activity);
        Screens.waitFor("the leagues", root, () -> Screens.shows(root, "Premier") && Screens.shows(root, "已选5/5场"));
        click(root, "Serie");
        Screens.waitFor("the count", root, () -> Screens.shows(root, "已选3/5场"));
        activity.findViewById(com.garneto.app1.score.R.id.bottombar_okBtn).performClick();
        // OK closes the filter page.
        assertTrue(activity.isFinishing());
        // The list request is answered before the provider loads, so the body sent can be read.
        backend.answer(MatchHomeTest.LIST, MatchHomeTest.schedule(1));
        IMatchProvider provider = RouteProviderManager.getProvider(IMatchProvider.class, "/MATCH/match_service");
        provider.loadMatchDataList();
        String body = backend.request(MatchHomeTest.LIST).body;
        // Only Premier, 39, is left chosen after Serie was unchosen.
        assertTrue(body, body.contains("\"leagueIds\":[\"39\"]"));
    }

    @Test
    public void theCountriesLeftChosenStayCountedAfterAnotherLevelIsViewed() {
        backend.answer(TYPES, "[{\"id\":2,\"name\":\"Level one\",\"sort\":1,\"display\":1},{\"id\":3,\"name\":\"Level two\",\"sort\":2,\"display\":1}]");
        // Argentina has 3 matches and Brazil 2, so the count again starts at 5 of 5, and
        // unchoosing Brazil leaves 3.
        backend.answer("-score/v2/queryCountryLeft", "{\"countryLetter\":{\"A\":[{\"categoryId\":\"1\",\"country\":\"Argentina\",\"matchCount\":3,"
                + "\"matchIds\":[\"11\"]}],\"B\":[{\"categoryId\":\"2\",\"country\":\"Brazil\",\"matchCount\":2,\"matchIds\":[\"12\"]}]}}");
        MatchFilterActivity activity = open();
        View root = Screens.root(activity);
        click(root, "国家/地区");
        Screens.waitFor("the countries", root, () -> Screens.shows(root, "Brazil") && Screens.shows(root, "已选5/5场"));
        click(root, "Brazil");
        Screens.waitFor("the count", root, () -> Screens.shows(root, "已选3/5场"));
        activity.findViewById(com.garneto.app1.score.R.id.bottombar_okBtn).performClick();
        // Reopening the page shows whether OK saved the country choice.
        MatchFilterActivity again = open();
        View root2 = Screens.root(again);
        click(root2, "国家/地区");
        Screens.waitFor("the saved choice", root2, () -> Screens.shows(root2, "Brazil") && Screens.shows(root2, "已选3/5场"));
        // Switches to the leagues tab and views the second level, then returns to countries, where
        // the count must still be 3 of 5.
        click(root2, "赛事");
        Screens.waitFor("the levels", root2, () -> Screens.shows(root2, "Level two"));
        click(root2, "Level two");
        click(root2, "国家/地区");
        Screens.waitFor("the count", root2, () -> Screens.shows(root2, "已选3/5场"));
    }

    @Test
    public void invertingLeavesNothingChosenAndNothingToConfirm() {
        MatchFilterActivity activity = open();
        View root = Screens.root(activity);
        Screens.waitFor("the leagues", root, () -> Screens.shows(root, "已选5/5场"));
        // Inverting unchooses everything, which leaves 0 of 5 and disables OK.
        activity.findViewById(com.garneto.app1.score.R.id.bottombar_allUnslt).performClick();
        Screens.waitFor("the count", root, () -> Screens.shows(root, "已选0/5场"));
        assertFalse(activity.findViewById(com.garneto.app1.score.R.id.bottombar_okBtn).isEnabled());
        // Choosing all brings the count back to 5 of 5.
        activity.findViewById(com.garneto.app1.score.R.id.bottombar_allSlt).performClick();
        Screens.waitFor("the count", root, () -> Screens.shows(root, "已选5/5场"));
    }
}
