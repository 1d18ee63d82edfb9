/*
 * Tests under Robolectric the followed-matches screen that MatchCollectionListActivity.start opens
 * for a sport. The fake backend answers the attention endpoint, the screen is opened from a
 * throwaway activity, and the checks read the request parameters and the drawn rows. User 42 is
 * logged in before each test and cleared after it, and the request must carry that uid. Two tests
 * bind a ScoreBasketHadStartView directly, without the screen, to count odds-cell resets and to
 * check what a rebound row shows.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchCollectionListActivity;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.BasketBallOdsManager;
import com.garneto.app1.score.ui.match.widget.ScoreBasketHadStartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import testsupport.Backend;

/**
 * The followed matches of the logged-in user, asked by uid for the chosen sport.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCollectionListTest {
    /**
     * Path suffix of the followed-matches request; backend.answer and backend.request both key on
     * it.
     */
    private static final String ATTENTION = "-score/v9/match/att";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // The uid 42 set here is the userId the request is expected to send.
        Screens.login(42);
    }

    @After
    public void tearDown() {
        // Clears the login so that no later test starts as user 42.
        LoginManager.clearUserData();
    }

    private MatchCollectionListActivity open() {
        return open(1);
    }

    private MatchCollectionListActivity open(int sport) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start launches from the plain activity; Screens.nextStarted takes the intent it started,
        // and Screens.open builds the screen from it, so the sport given here reaches the request
        // as sportType.
        MatchCollectionListActivity.start(home, sport);
        return Screens.open(MatchCollectionListActivity.class, Screens.nextStarted());
    }

    @Test
    public void showsTheFollowedMatchesOfTheUser() {
        long now = System.currentTimeMillis();
        // One match kicked off ten minutes ago (now minus 600,000 ms) and one kicks off ten
        // minutes from now; the first is Lions against Tigers and the second Bears against Wolves.
        backend.answer(ATTENTION, "[" + MatchHomeTest.match(201, 1, 2, "Lions", "Tigers", 1, 0, now - 600_000L)
                + "," + MatchHomeTest.match(202, 1, 1, "Bears", "Wolves", 0, 0, now + 600_000L) + "]");
        MatchCollectionListActivity activity = open();
        View root = Screens.root(activity);
        Screens.waitFor("the followed matches", () -> Screens.shows(root, "Lions") && Screens.shows(root, "Wolves"));
        assertEquals("42", backend.request(ATTENTION).param("userId"));
        assertEquals("1", backend.request(ATTENTION).param("sportType"));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Waiting for two children and a first row of non-zero height means the rows are laid out,
        // not only bound.
        Screens.waitFor("the rows drawn", root, () -> rows.getChildCount() >= 2 && rows.getChildAt(0).getHeight() > 0);
    }

    /** Basketball rows put the two teams on their own lines, each with its score beside it. */
    @Test
    public void basketballRowsShowTeamsAndScoresApart() {
        long now = System.currentTimeMillis();
        backend.answer(ATTENTION, "[" + MatchHomeTest.match(211, 2, 2, "Lions", "Tigers", 81, 78, now - 600_000L)
                + "," + MatchHomeTest.match(212, 2, 1, "Bears", "Wolves", 0, 0, now + 600_000L) + "]");
        View root = Screens.root(open(2));
        Screens.waitFor("the followed matches", root, () -> Screens.shows(root, "Lions") && Screens.shows(root, "Wolves"));
        assertEquals("2", backend.request(ATTENTION).param("sportType"));
        // Each pair is checked with Screens.assertApart: both team names, both scores, a team and
        // its score, the text "Premier" against the host team, and the two teams of the match not
        // yet started.
        Screens.assertApart(root, "Lions", "Tigers");
        Screens.assertApart(root, "81", "78");
        Screens.assertApart(root, "Lions", "81");
        Screens.assertApart(root, "Premier", "Lions");
        Screens.assertApart(root, "Bears", "Wolves");
    }

    /** A finished basketball match tied after regulation shows what overtime added, after its quarters. */
    @Test
    public void aBasketballMatchTiedAfterRegulationShowsItsOvertime() {
        // The four quarters sum to 80 for the host (20+20+20+20) and 80 for the guest
        // (22+18+20+20), which equals Normaltime; against the final 88-85, overtime added 88-80=8
        // and 85-80=5, the values asserted below.
        String period = "{\"period\":{\"Period1\":{\"team1\":20,\"team2\":22},\"Period2\":{\"team1\":20,\"team2\":18},"
                + "\"Period3\":{\"team1\":20,\"team2\":20},\"Period4\":{\"team1\":20,\"team2\":20},\"Normaltime\":{\"team1\":80,\"team2\":80}},";
        // replaceFirst swaps the match's opening brace for the period text, which opens the object
        // itself and ends with a comma, so period becomes the first field.
        backend.answer(ATTENTION, "[" + MatchHomeTest.match(213, 2, 3, "Lions", "Tigers", 88, 85, System.currentTimeMillis() - 600_000L)
                .replaceFirst("\\{", period) + "]");
        View root = Screens.root(open(2));
        Screens.waitFor("the followed match", root, () -> Screens.shows(root, "Lions"));
        // The Value5 cells come after the four quarter cells of each team.
        TextView hostOvertime = root.findViewById(R.id.hisfrMatchSocre1Value5Tv);
        TextView guestOvertime = root.findViewById(R.id.hisfrMatchSocre2Value5Tv);
        assertTrue(Screens.visible(hostOvertime) && Screens.visible(guestOvertime));
        assertEquals("8", hostOvertime.getText().toString());
        assertEquals("5", guestOvertime.getText().toString());
    }

    /** A basketball row bound again, as on each scroll or push, resets its two odds cells once when it leaves the screen. */
    @Test
    public void aReboundBasketballRowResetsItsOddsOnceWhenItLeaves() {
        int[] resets = {0};
        // The override counts every resetColor call before doing the normal reset; the count lives
        // in a one-element array because an anonymous class can only capture effectively final
        // locals.
        BasketBallOdsManager odds = new BasketBallOdsManager() {
            @Override
            public void resetColor(TextView textView) {
                resets[0]++;
                super.resetColor(textView);
            }
        };
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScoreBasketHadStartView row = new ScoreBasketHadStartView(activity);
        activity.setContentView(row);
        MatchScheduleListItemBean match = new MatchScheduleListItemBean();
        match.matchId = 214;
        match.status = 2;
        // The same match is bound three times to the same row, as a scroll or a push would do.
        for (int bind = 0; bind < 3; bind++) {
            row.bindData(match, new BaseViewHolder(row), 1, 1, odds);
        }
        ((ViewGroup) row.getParent()).removeView(row);
        // Two resets: one for each of the two odds cells on leaving, and none for the repeated
        // binds.
        assertEquals(2, resets[0]);
    }

    /** A row bound again for a match whose open odds are not in play shows that match's score, not the last one's. */
    @Test
    public void aReboundBasketballRowShowsItsNewMatchsScore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScoreBasketHadStartView row = new ScoreBasketHadStartView(activity);
        activity.setContentView(row);
        // Stands in for the match's closing brace, which the substring below drops. It adds an ods
        // map with one entry whose active is "1", then closes the object.
        String odds = ",\"ods\":{\"_121\":{\"active\":\"1\",\"ovalue\":\"5.5\",\"ovalue0Slash\":\"5.5\"}}}";
        // A finished 88-85 match is bound first and a 0-0 match second, both with time 0.
        for (String match : new String[]{MatchHomeTest.match(215, 2, 3, "Lions", "Tigers", 88, 85, 0L), MatchHomeTest.match(216, 2, 1, "Bears", "Wolves", 0, 0, 0L)}) {
            MatchScheduleListItemBean bean = new Gson().fromJson(match.substring(0, match.length() - 1) + odds, MatchScheduleListItemBean.class);
            row.bindData(bean, new BaseViewHolder(row), 1, 1, new BasketBallOdsManager());
        }
        // After the second bind, the host score must read the new match's "0", not the "88" left
        // from the first.
        assertEquals("0", ((TextView) row.findViewById(R.id.hisfrMatchSocre1Tv)).getText().toString());
    }

    @Test
    public void anErrorEnvelopeShowsNoMatches() {
        // The attention endpoint fails with status 500 and the message "busy".
        backend.answerError(ATTENTION, 500, "busy");
        MatchCollectionListActivity activity = open();
        View root = Screens.root(activity);
        // Waiting for the request first keeps the error check from judging the screen before it
        // has asked.
        Screens.waitFor("the request", () -> backend.request(ATTENTION) != null);
        Screens.waitFor("the error page", () -> Screens.shows(root, "busy"));
        // No match was answered, so no team name may appear.
        assertFalse(Screens.shows(root, "Lions"));
    }
}
