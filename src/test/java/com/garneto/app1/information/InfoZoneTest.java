/*
 * Covers an author's zone screens against canned backend answers. These are the zone fragment
 * built from a PersonalInfo, the routed publish page with no author, the community tab routed with
 * homepage arguments, and the collection list dropping an item when an uncollect event is posted.
 * The counts in the tab titles come from PersonalInfo fields, not from the article list. The
 * collection test swaps the thread's uncaught-exception handler while the event is handled, so an
 * error on this thread is gathered and asserted absent instead of ending the run.
 */
package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.information.ui.personal.view.info.InfoZoneCollectionFragment;
import com.garneto.app1.information.ui.personal.view.info.InfoZoneFragment;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;

/**
 * An author's news zone: its tabs with their counts and the author's published articles; the
 * routed publish page with no author shows it has nothing; the homepage's community tab lists the
 * user's posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class InfoZoneTest {
    private static final String PUBLISHED = "-news/app/news/personal/release";
    private static final String POSTED = "-news/app/post/personal/release";
    private static final String COLLECTED = "-news/app/news/personal/favorites";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void zoneShowsTabsAndTheAuthorsArticles() {
        backend.answer(PUBLISHED, "{\"list\":[" + NewsTabTest.news("81", "Scouting report") + ","
                + NewsTabTest.news("82", "Tactics board") + "],\"totalPage\":1,\"totalCount\":2}");
        // Gson builds the author as the app would from JSON. articleCount, newsCommentCount and
        // videoCount feed the three tab titles, so articleCount 2 becomes 发表(2).
        PersonalInfo author = new Gson().fromJson("{\"id\":\"900\",\"nickname\":\"Ivy\",\"articleCount\":2,"
                + "\"newsCommentCount\":5,\"videoCount\":1}", PersonalInfo.class);
        Fragment zone = Screens.show(InfoZoneFragment.newInstance(author));
        View root = zone.requireView();
        Screens.waitForTexts(root, "发表(2)", "评论(5)", "视频(1)", "Scouting report", "Tactics board");
        // The published list is fetched for the author's id, 900.
        assertEquals("900", backend.request(PUBLISHED).param("userId"));
    }

    @Test
    public void publishPageWithoutAnAuthorShowsNoData() {
        Fragment page = Screens.showFragment("/INFORMATION/InfoZonePublishFragment");
        // With no author the page shows the no-data text and never calls the published-list
        // endpoint, so the recorded request stays null.
        Screens.waitForTexts(page.requireView(), page.getString(R.string.no_data));
        assertEquals(null, backend.request(PUBLISHED));
    }

    @Test
    public void communityTabListsTheUsersPosts() {
        backend.answer(POSTED, "{\"list\":[" + CommunityHotTest.post("91", "Ivy", "Training ground visit") + "],"
                + "\"totalPage\":1,\"totalCount\":1}");
        // navigation() with no context returns the fragment for this route, and isHomePageJump
        // with the params select the user whose posts are loaded.
        Fragment posts = (Fragment) ARouter.getInstance().build("/INFORMATION/PersonalPostReleaseFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", new ZoneParams().setUserId("900").setIndex(0)).navigation();
        Screens.show(posts);
        Screens.waitForTexts(posts.requireView(), "Training ground visit");
        // The posts are fetched for the userId set in ZoneParams.
        assertEquals("900", backend.request(POSTED).param("userId"));
    }

    @Test
    public void uncollectingAnArticleDropsItFromTheCollection() {
        backend.answer(COLLECTED, "{\"list\":[" + NewsTabTest.news("81", "Scouting report") + ","
                + NewsTabTest.news("82", "Tactics board") + "],\"totalPage\":1,\"totalCount\":2}");
        Fragment collection = Screens.show(InfoZoneCollectionFragment.newInstance("900", false, 3, 0));
        View root = collection.requireView();
        Screens.waitForTexts(root, "Scouting report", "Tactics board");
        // An error that reaches the thread's handler would end the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        // The previous handler is kept so the finally block can restore it for later tests.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            // The event carries the article id as a string; 81 is the first article.
            LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).post("81");
            Screens.waitFor("the uncollected article to go", () -> !Screens.shows(root, "Scouting report"));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // An empty list means the removal ran without an uncaught error.
        assertEquals(List.of(), crashes);
        // The other article stays, so only the posted id is removed.
        Screens.waitForTexts(root, "Tactics board");
    }
}
