package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;
import com.garneto.app1.baselib.repository.StaticInfoRepository;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchOtherFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.baseball.BaseballIndexFragment;
import com.garneto.app1.score.ui.match.widget.ScoreListEventLayout;
import com.garneto.app1.score.utils.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import testsupport.Backend;

/**
 * The match tab with its sport tabs, and the football list it opens on, filled from
 * the backend's schedule of the day; the other sports' baseball lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MatchHomeTest {
    static final String LIST = "-score/v10/queryAllByStatus";

    @Rule
    public final Backend backend = new Backend();

    static String match(int id, int sport, int status, String host, String guest, int hostScore, int guestScore, long time) {
        return "{\"matchId\":" + id + ",\"sportType\":" + sport + ",\"leagueName\":\"Premier\",\"hostTeamName\":\""
                + host + "\",\"guestTeamName\":\"" + guest + "\",\"hostTeamScore\":" + hostScore
                + ",\"guestTeamScore\":" + guestScore + ",\"status\":" + status + ",\"statusCode\":" + (status == 2 ? 21 : 0)
                + ",\"matchTime\":" + time + "}";
    }

    /** The day's schedule: one match in play and one to come. */
    static String schedule(int sport) {
        long now = System.currentTimeMillis();
        return "{\"going\":{\"count\":1,\"matches\":[" + match(101, sport, 2, "Lions", "Tigers", 2, 1, now - 1_800_000L)
                + "]},\"uncoming\":{\"count\":1,\"matches\":[" + match(102, sport, 1, "Bears", "Wolves", 0, 0, now + 3_600_000L)
                + "]},\"finished\":{\"count\":0,\"matches\":[]}}";
    }

    @Test
    public void matchTabShowsSportTabsAndTheDaysFootballMatches() {
        backend.answer(LIST, schedule(1));
        backend.answer(MatchHttpApi.MATCH_LIST_ODS, "[\"1:102|0.5|0.5|0.5|0.5|1|0.9|0.9|0.95|0.85|0.5|0|0.5\"]");
        // As the start's settings load does: the list's odds are the Asian handicap.
        Constants.ScoreSetConstant.Companion.setFootball_index_type("1");
        FragmentActivity activity = Screens.host("/SCORE/MatchHomeFragment");
        View root = Screens.root(activity);
        Screens.waitFor("the sport tabs", root, () -> Screens.shows(root, "足球") && Screens.shows(root, "篮球")
                && Screens.shows(root, "电竞") && Screens.shows(root, "其他"));
        Screens.waitFor("the football matches", root, () -> Screens.shows(root, "Lions") && Screens.shows(root, "Wolves"));
        assertTrue(Screens.shows(root, "完整"));
        // Each row reads apart: its league line above the teams, and the two teams side by side.
        Screens.assertApart(root, "Premier", "Lions");
        Screens.assertApart(root, "Lions", "Tigers");
        Screens.assertApart(root, "Bears", "Wolves");
        // The match to come shows its odds line: home odds, handicap, away odds.
        Screens.waitFor("the odds line", root, () -> Screens.shows(root, "0.95 半球 0.85"));
        // The list's sort settings show only once their icon is tapped.
        assertFalse(Screens.shows(root, "按时间"));
        root.findViewById(R.id.ivSortFilter).performClick();
        assertTrue(Screens.shows(root, "按时间"));
        assertTrue(backend.request(LIST).body.contains("\"sportType\":1"));
    }

    /**
     * The other sports' tab switches from tennis to baseball, whose tabs and day's matches show,
     * with each team's rank beside its own side once ranks are on.
     */
    @Test
    public void otherSportsSwitchShowsTheBaseballMatches() {
        SpUtil.putBoolean("base_t_matchSort_Base", true);
        backend.answer(LIST, schedule(3).replace("\"hostTeamName\"", "\"hostTeamRank\":\"3\",\"guestTeamRank\":\"7\",\"hostTeamName\""));
        MatchOtherFragment other = MatchOtherFragment.newInstance();
        View root = Screens.root(Screens.host(other));
        root.findViewById(R.id.ivSwitchIcon).performClick();
        // The tennis page loads too, from the same answer and in any order, so the wait reads the
        // baseball page alone and any of the requests.
        Screens.waitFor("the baseball matches", root, () -> {
            View page = baseballPage(other);
            return page != null && Screens.shows(page, "赛程") && Screens.shows(page, "Lions")
                    && backend.server.requests().stream().anyMatch(r -> r.path.equals(Backend.PREFIX + LIST)
                    && r.body.contains("\"sportType\":3"));
        });
        View page = baseballPage(other);
        assertEquals("[3]", ((TextView) page.findViewById(R.id.tvHomeRank)).getText().toString());
        assertEquals("[7]", ((TextView) page.findViewById(R.id.tvAwayRank)).getText().toString());
    }

    /**
     * A row bound to a match without logos asks the stored ones; rebound to another match before
     * they come, it keeps the logos of the match it now shows.
     */
    @Test
    public void aReboundRowKeepsTheLogosOfTheMatchItShows() throws Exception {
        MatchStaticInfoEntity stored = new MatchStaticInfoEntity();
        stored.setMatchId(601);
        stored.hostTeamLogo = backend.server.baseUrl() + "/logo/601h.png";
        stored.guestTeamLogo = backend.server.baseUrl() + "/logo/601g.png";
        StaticInfoRepository.insert(stored);
        CountDownLatch slowDatabase = new CountDownLatch(1);
        DatabaseManager.getInstance().execute(() -> slowDatabase.await(1, TimeUnit.MINUTES), null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScoreListEventLayout row = new ScoreListEventLayout(activity);
        activity.setContentView(row);
        row.setScoreEvent("", "", 601, 0, null);
        row.setScoreEvent(backend.server.baseUrl() + "/logo/602h.png", backend.server.baseUrl() + "/logo/602g.png", 602, 0, null);
        slowDatabase.countDown();
        CountDownLatch answered = new CountDownLatch(1);
        DatabaseManager.getInstance().execute(() -> { answered.countDown(); return null; }, null);
        answered.await(1, TimeUnit.MINUTES);
        Screens.waitFor("the shown match's logos", () -> backend.server.request("/logo/602h.png") != null
                && backend.server.request("/logo/602g.png") != null);
        assertNull(backend.server.request("/logo/601h.png"));
        assertNull(backend.server.request("/logo/601g.png"));
    }

    private static View baseballPage(MatchOtherFragment other) {
        for (Fragment page : other.getChildFragmentManager().getFragments()) {
            if (page instanceof BaseballIndexFragment) {
                return page.getView();
            }
        }
        return null;
    }
}
