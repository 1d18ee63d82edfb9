/*
 * Covers two search screens against canned answers: the data library's league search, reached
 * through ARouter, and the hot search screen, built directly. Both are driven by typing into
 * etInput and firing the search editor action, then waiting for result text and checking the
 * request's query parameter or JSON body. The league search keeps its terms on the device, so a
 * second instance of the screen shows a term searched in the first. hotSearch stubs one match
 * found by team name and returns the screen's root once the guest team shows.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.ui.home.ui.HotSearchActivity;
import com.garneto.app1.score.ui.match.score.activity.MatchSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import testsupport.Backend;

/**
 * Searching the data library for a league by name, and the search history kept on the
 * device; the match home's search finds matches by a team's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MatchSearchTest {
    /**
     * The league search sends its term as a query parameter, while the match search sends a JSON
     * body.
     */
    static final String SEARCH = "-score/v10/followTournament/key";
    static final String MATCHES = "/live-product/anonymous/v1/search";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Starts the league search through its route from a plain activity and opens the intent that
     * navigation started.
     */
    private MatchSearchActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/SCORE/MatchSearchActivity").navigation(home);
        return Screens.open(MatchSearchActivity.class, Screens.nextStarted());
    }

    /**
     * Sets the term and fires the search editor action, as the keyboard's search key would.
     */
    private static void search(MatchSearchActivity activity, String key) {
        EditText input = activity.findViewById(com.garneto.app1.score.R.id.etInput);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsTheMatchingLeaguesAndKeepsTheTerm() {
        backend.answer(SEARCH, "[{\"cnName\":\"Premier League\",\"cnAlias\":\"Premier\",\"sportId\":\"1\",\"tournamentId\":\"39\",\"seasonId\":\"8\"}]");
        MatchSearchActivity activity = open();
        View root = Screens.root(activity);
        search(activity, "Prem");
        Screens.waitFor("the result", root, () -> Screens.shows(root, "Premier League"));
        assertEquals("Prem", backend.request(SEARCH).param("key"));
        // Finishing the first screen and opening a second shows the history comes from what the
        // device stored, not from the first screen's views.
        activity.finish();
        MatchSearchActivity again = open();
        View root2 = Screens.root(again);
        Screens.waitFor("the history", root2, () -> Screens.shows(root2, "Prem"));
    }

    /** A hot search longer than the box holds, tapped, still shows its results. */
    @Test
    public void aTappedHotSearchLongerThanTheBoxShowsItsResults() {
        backend.answer("-score/v10/followTournament/hot", "[\"Premier League 2024\"]");
        backend.answer(SEARCH, "[{\"cnName\":\"England Premier\",\"cnAlias\":\"Premier\",\"sportId\":\"1\",\"tournamentId\":\"39\",\"seasonId\":\"8\"}]");
        MatchSearchActivity activity = open();
        View root = Screens.root(activity);
        RecyclerView hot = activity.findViewById(com.garneto.app1.score.R.id.rvHot);
        Screens.waitFor("the hot search", root, () -> hot.getChildCount() == 1);
        hot.getChildAt(0).performClick();
        Screens.waitFor("the result", root, () -> Screens.shows(root, "England Premier"));
        // The whole term, all 19 characters, is what the search asks for, however much of it the
        // box shows.
        assertEquals("Premier League 2024", backend.request(SEARCH).param("key"));
    }

    @Test
    public void aBlankTermSendsNoSearch() {
        MatchSearchActivity activity = open();
        search(activity, "   ");
        // The condition is true at once, so the wait ends at its first check.
        Screens.waitFor("the toast", () -> true);
        // A term of spaces alone leaves no search request recorded.
        assertEquals(null, backend.request(SEARCH));
    }

    @Test
    public void anEmptyResultAsksForAnotherTerm() {
        backend.answer(SEARCH, "[]");
        MatchSearchActivity activity = open();
        View root = Screens.root(activity);
        search(activity, "Zzz");
        Screens.waitFor("the empty page", root, () -> Screens.shows(root, "换个关键词试试"));
        // Besides the empty-page text, the screen shows a 0.
        assertTrue(Screens.shows(root, "0"));
    }

    /** Finds a match by a team's name and shows it in the row of its sport. */
    private View hotSearch(String sportType) {
        return hotSearch(sportType, "0", System.currentTimeMillis());
    }

    /**
     * Both teams get the same score string, so an empty score gives a match without scores; status
     * 0 and the given time make up the rest of the row.
     */
    private View hotSearch(String sportType, String score, long matchTime) {
        backend.answer(MATCHES, "{\"matchList\":[{\"matchId\":\"7\",\"sportType\":\"" + sportType + "\",\"hostTeamName\":\"Lions\","
                + "\"guestTeamName\":\"Bears\",\"hostTeamScore\":\"" + score + "\",\"guestTeamScore\":\"" + score + "\",\"status\":\"0\","
                + "\"statusCode\":\"0\",\"matchTime\":\"" + matchTime + "\",\"leagueName\":\"Cup\"}]}");
        // The hot search screen is built directly rather than through a route, and always searches
        // the fixed term Lio.
        HotSearchActivity activity = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        View root = Screens.root(activity);
        EditText input = activity.findViewById(com.garneto.app1.score.R.id.etInput);
        input.setText("Lio");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor("the match found", root, () -> Screens.shows(root, "Bears"));
        return root;
    }

    @Test
    public void aHotTermLongerThanTheBoxFillsWhatFitsAndSearches() {
        // The term is 26 characters long; the box is expected to keep only its first 12,
        // Manchester U, with the cursor at the end of them.
        backend.answer("-score/v10/followTournament/hot", "[\"Manchester United Reserves\"]");
        HotSearchActivity activity = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        View root = Screens.root(activity);
        RecyclerView hot = root.findViewById(com.garneto.app1.score.R.id.rvHot);
        Screens.waitFor("the hot terms", root, () -> hot.getChildCount() > 0);
        hot.getChildAt(0).performClick();
        // The tap also searches, so the wait ends once a match request has been recorded.
        Screens.waitFor("the search", () -> backend.request(MATCHES) != null);
        EditText input = activity.findViewById(com.garneto.app1.score.R.id.etInput);
        assertEquals("Manchester U", input.getText().toString());
        assertEquals(12, input.getSelectionEnd());
    }

    @Test
    public void hotSearchFindsMatchesByTeam() {
        View root = hotSearch("1");
        // The day's header over the results is drawn once.
        RecyclerView rows = root.findViewById(com.garneto.app1.score.R.id.recyclerView);
        // The canvas is sized to the list so drawing it covers every row and decoration, and the
        // shadow canvas records each text drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888));
        rows.draw(canvas);
        // The first result's date is the text the day header should draw.
        String day = ((HotMatchScoreBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getMatchDate();
        int drawn = 0;
        // Counts the drawn texts equal to that date; a count of 1 means the header was drawn once
        // over the day's results, not once per row or twice.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            drawn += day.equals(shadowOf(canvas).getDrawnTextEvent(i).text) ? 1 : 0;
        }
        assertEquals(day, 1, drawn);
        String body = backend.request(MATCHES).body;
        // The match search sends the typed term as keyword and searchType 4 in its JSON body.
        assertTrue(body, body.contains("\"keyword\":\"Lio\"") && body.contains("\"searchType\":\"4\""));
    }

    @Test
    public void hotSearchShowsTheKickOffOfAMatchWithoutScores() {
        // One hour ahead, formatted as HH:mm in the default locale, the time the row should show
        // for a match without scores.
        long kickOff = System.currentTimeMillis() + 3600_000L;
        View root = hotSearch("1", "", kickOff);
        assertTrue(Screens.shows(root, new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(kickOff))));
    }

    @Test
    public void hotSearchShowsABasketballMatchInItsRow() {
        // Sport type 2 is a basketball match, whose row must still show the team and the league.
        View root = hotSearch("2");
        assertTrue(Screens.shows(root, "Lions") && Screens.shows(root, "Cup"));
    }
}
