/*
 * Shows the anchor-list fragment by its ARouter route for one match id, against canned answers
 * from the match-live path. Anchors from matchList are expected by nickname and anchors from
 * otherMatchList by title. An error envelope shows the server's message and no anchor instead.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * The anchors who broadcast this match, with the anchors of other matches under them.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorThisTest {
    private static final String ANCHORS = "/live-product/anonymous/app/match/live";

    @Rule
    public final Backend backend = new Backend();

    /**
     * The match id goes in as the int extra LIVE_ID, and the fragment is expected to send it as
     * the matchId parameter.
     */
    private static FragmentActivity open(int matchId) {
        return Screens.host(ARouter.getInstance().build("/SCORE/AnchorThisFragment").withInt("LIVE_ID", matchId));
    }

    @Test
    public void showsTheAnchorsOfThisMatchAndOfOthers() {
        // One anchor of this match, found by nickname, and one of another match, found by title.
        backend.answer(ANCHORS, "{\"matchStatus\":\"2\",\"matchList\":[{\"anchorId\":\"7\",\"matchStatus\":\"2\",\"nickName\":\"Old Zhang\","
                + "\"fans\":\"12\",\"anchorHot\":\"300\"}],\"otherMatchList\":[{\"anchorId\":\"8\",\"nickName\":\"Wang\","
                + "\"title\":\"Derby night\",\"anchorHot\":\"9\"}]}");
        FragmentActivity activity = open(301);
        View root = Screens.root(activity);
        // Both lists come from one response, so the wait lasts until both have drawn.
        Screens.waitFor("the anchors", root, () -> Screens.shows(root, "Old Zhang") && Screens.shows(root, "Derby night"));
        // The int 301 goes out as the string "301".
        assertEquals("301", backend.request(ANCHORS).param("matchId"));
    }

    @Test
    public void anErrorEnvelopeShowsTheErrorPage() {
        backend.answerError(ANCHORS, 500, "no anchors today");
        FragmentActivity activity = open(302);
        View root = Screens.root(activity);
        // The error page shows the server's own message.
        Screens.waitFor("the error page", root, () -> Screens.shows(root, "no anchors today"));
        // No anchor is drawn beside the error page.
        assertFalse(Screens.shows(root, "Old Zhang"));
    }
}
