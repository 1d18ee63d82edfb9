/*
 * Shows RaceFragment for a club and season against a canned agenda answer and checks the rows it
 * draws, its empty page, and the parameters of its request.
 */
package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.garneto.app1.information.ui.profile.view.fragments.RaceFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * A team's season fixtures, with a finished match's score and an upcoming match's "VS".
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRaceTest {
    private static final String AGENDA = "-score/profile/club/agenda";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void fixturesShowScoresAndUpcomingMatches() {
        // One day in milliseconds; the second fixture is placed seven days after the first.
        long day = 86_400_000L;
        long start = 1_714_000_000_000L;
        // The finished match (status 3) carries scores and must read "2-1". The later one (status
        // 1) has no scores and must read "VS".
        backend.answer(AGENDA, "["
                + "{\"matchTime\":" + start + ",\"leagueName\":\"League\",\"round\":\"R1\",\"status\":3,"
                + "\"hostTeamName\":\"Lions\",\"guestTeamName\":\"Tigers\",\"hostTeamScore\":2,\"guestTeamScore\":1},"
                + "{\"matchTime\":" + (start + 7 * day) + ",\"leagueName\":\"League\",\"round\":\"R2\",\"status\":1,"
                + "\"hostTeamName\":\"Bears\",\"guestTeamName\":\"Lions\"}]");
        Fragment race = Screens.show(RaceFragment.newInstance("3", "2024"));
        Screens.waitForTexts(race.requireView(), "Lions", "Tigers", "2-1", "Bears", "VS");
        // The two arguments of newInstance must reach the request as clubId and seasonId.
        assertEquals("3", backend.request(AGENDA).param("clubId"));
        assertEquals("2024", backend.request(AGENDA).param("seasonId"));
    }

    @Test
    public void aSeasonWithoutFixturesSaysSo() {
        // An empty agenda array must give the 暂无数据 placeholder.
        backend.answer(AGENDA, "[]");
        Fragment race = Screens.show(RaceFragment.newInstance("3", "2024"));
        Screens.waitForTexts(race.requireView(), "暂无数据");
    }
}
