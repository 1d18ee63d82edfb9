/*
 * Hosts the score and data fragments a live room embeds, each by route with a match id and against
 * a canned match detail of one sport. Each test then waits until the fragment's pager has at least
 * one page. The pager is found by searching the view tree, since no id for it is used here. The
 * qualifier runs every test on a 400 by 1600 dp screen.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;

/**
 * The live-score and data tabs a live room embeds by route, filled from the match the
 * backend returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LiveScoreTabsTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Searches depth-first with children in order and returns the first ViewPager met, or null if
     * there is none under the view.
     */
    private static ViewPager pager(View view) {
        // A pager returns itself before its children are searched, so with nested pagers the outer
        // one is found.
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Registers the match answer before hosting, so the fragment's first request gets it. Each
     * route is opened with its sport code: 1 for football, 2 for basketball, 3 for baseball and 5
     * for tennis.
     */
    private FragmentActivity open(String route, int sport) {
        backend.answer(MatchDetailTest.MATCH, MatchDetailTest.match(301, sport));
        FragmentActivity activity = Screens.host(ARouter.getInstance().build(route).withString("matchId", "301"));
        View root = Screens.root(activity);
        // The pager may exist before its adapter is set, so the wait also checks the adapter and
        // its page count.
        Screens.waitFor("the match pages", root, () -> pager(root) != null && pager(root).getAdapter() != null
                && pager(root).getAdapter().getCount() > 0);
        // The string extra matchId goes out as the id parameter.
        assertEquals("301", backend.request(MatchDetailTest.MATCH).param("id"));
        return activity;
    }

    @Test
    public void footballScoreAndDataTabsShowTheMatchPages() {
        open("/SCORE/LiveScoreFootballFragment", 1);
        // The football data tab is expected to have exactly one page.
        assertEquals(1, pager(Screens.root(open("/SCORE/LiveDataFootballFragment", 1))).getAdapter().getCount());
    }

    @Test
    public void basketballTennisAndBaseballScoreTabsShowTheMatchPages() {
        // Four fragments open in turn, and each open re-registers the match with its own sport.
        open("/SCORE/LiveScoreBasketballFragment", 2);
        open("/SCORE/LiveScoreTennisBallFragment", 5);
        open("/SCORE/LiveScoreBaseballFragment", 3);
        open("/SCORE/LiveDataBasketballFragment", 2);
    }

    @Test
    public void aMissingMatchShowsTheServersMessage() {
        // An error envelope with code 100200 and a message, not an HTTP status.
        backend.answerError(MatchDetailTest.MATCH, 100200, "match gone");
        FragmentActivity activity = Screens.host(ARouter.getInstance().build("/SCORE/LiveScoreFootballFragment").withString("matchId", "301"));
        View root = Screens.root(activity);
        Screens.waitFor("the error page", root, () -> Screens.shows(root, "match gone"));
        // On error the pager may be missing, have no adapter, or be empty; any of the three
        // passes.
        assertTrue(pager(root) == null || pager(root).getAdapter() == null || pager(root).getAdapter().getCount() == 0);
    }
}
