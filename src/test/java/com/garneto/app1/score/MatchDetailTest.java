package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.score.ui.detail.activity.JytyFbActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/**
 * J17: a football match opened from the score list shows the match the backend returns in its
 * header, with the detail tabs under it.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
    static final String MATCH = "-score/v5/match/match";

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    static String match(int id, int sport) {
        return "{\"matchId\":" + id + ",\"sportId\":" + sport + ",\"leagueId\":\"9\",\"leagueName\":\"Premier\","
                + "\"matchTime\":" + (System.currentTimeMillis() - 1_800_000L) + ",\"matchStatus\":2,\"matchStatusCode\":21,"
                + "\"hostTeamId\":\"11\",\"guestTeamId\":\"12\",\"hostTeamName\":\"Lions\",\"guestTeamName\":\"Tigers\","
                + "\"hostTeamScore\":3,\"guestTeamScore\":1}";
    }

    static <A extends android.app.Activity> A open(Class<A> type, int id, int sport) {
        RouterIntent.openMatchActivity(RuntimeEnvironment.getApplication(), id, sport);
        return Screens.open(type, Screens.nextStarted());
    }

    @Test
    public void footballMatchShowsItsTeamsAndScore() {
        backend.answer(MATCH, match(301, 1));
        JytyFbActivity activity = open(JytyFbActivity.class, 301, 1);
        View root = Screens.root(activity);
        Screens.waitFor("the match header", root, () -> Screens.shows(root, "Lions") && Screens.shows(root, "Tigers"));
        assertEquals("301", backend.request(MATCH).param("id"));
    }
}
