/*
 * Opens a circle the way the app does: a bare host calls the launch helper, the started intent is
 * read back, and the real activity is built from it. The test waits for the circle's info and
 * posts, which come from stubbed info and post-list answers. The picker test stubs the circle
 * list, waits until both rows are drawn, taps the second row and reads the result intent. setUp
 * pauses the Choreographer before each test so frames come only as the clock moves.
 */
package com.garneto.app1.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.circle.ui.activity.CircleDetailActivity;
import com.garneto.app1.circle.ui.activity.CircleSelectActivity;
import com.garneto.app1.information.R;
import com.garneto.app1.information.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import testsupport.Backend;

/**
 * A circle opened the way the app opens it shows its name, introduction and posts; the
 * circle picker lists the server's circles and hands the chosen one back.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {
    /**
     * Info path for circle 5, the id both launch and the stubbed posts use.
     */
    private static final String INFO = "-news/app/post/circle/5";
    /**
     * The post-list request is looked up afterwards to check the circleId it sent.
     */
    private static final String POSTS = "-news/app/circle/post/list";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // The screen's app-bar listener re-sets the toolbar's layout params on every offset
        // dispatch, and the app bar dispatches on every layout: each frame asks for the next.
        // Frames then come only as the test's clock moves, so idling stays bounded.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Builds one post as JSON. The userId is "9" followed by the id, so id "41" gives "941", and
     * circleId is always 5.
     */
    private static String post(String id, String nickname, String content) {
        return "{\"id\":\"" + id + "\",\"nickname\":\"" + nickname + "\",\"content\":\"" + content
                + "\",\"userId\":\"9" + id + "\",\"circleId\":5,\"postDate\":\"2024-05-01 10:00:00\"}";
    }

    @Test
    public void circleShowsItsNameIntroductionAndPosts() {
        // The name and introduction in this answer are the first texts the screen must show.
        backend.answer(INFO, "{\"id\":5,\"circleName\":\"Derby fans\",\"circleBriefIntroduction\":\"All about derbies\"}");
        backend.answer(POSTS, "{\"list\":[" + post("41", "Erin", "Tickets sold out") + ","
                + post("42", "Finn", "Meet at the gate") + "],\"totalPage\":1,\"totalCount\":2}");

        // The host only supplies a context; launch's intent is captured by Screens.nextStarted
        // rather than opened.
        CircleDetailActivity.launch(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), 5L);
        Intent intent = Screens.nextStarted();
        assertNotNull(intent);
        // The activity is built from the captured intent, so circle id 5 reaches it through
        // launch's own extras.
        Activity circle = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        View root = circle.getWindow().getDecorView();
        // waitForTexts waits until every listed text appears under the decor view, including the
        // fixed label and both posts' authors and contents.
        Screens.waitForTexts(root, "Derby fans", "All about derbies", "发帖时间",
                "Erin", "Tickets sold out", "Finn", "Meet at the gate");
        // The post-list request must name circle 5, taken from the id passed to launch.
        assertEquals("5", backend.request(POSTS).param("circleId"));
    }

    @Test
    public void circlePickerListsTheCirclesAndReturnsTheChosenOne() {
        backend.answer("-news/app/get/circle", "[{\"id\":5,\"circleName\":\"Derby fans\"},{\"id\":6,\"circleName\":\"Hoops\"}]");
        CircleSelectActivity.goCircleSelectActivity(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), 1);
        Activity picker = Robolectric.buildActivity(CircleSelectActivity.class, Screens.nextStarted()).setup().get();
        RecyclerView circles = picker.findViewById(R.id.rvCircle);
        // A child count of 2 means both circles in the answer are drawn, in the answer's order.
        Screens.waitFor("two circles drawn", () -> circles.getChildCount() == 2);
        assertTrue(Screens.texts(circles.getChildAt(1)).contains("Hoops"));

        circles.getChildAt(1).performClick();
        // Tapping the second row sets a result carrying that circle's name and id. The default 0
        // would show that the id extra was missing.
        assertEquals("Hoops", shadowOf(picker).getResultIntent().getStringExtra("circleName"));
        assertEquals(6L, shadowOf(picker).getResultIntent().getLongExtra("circleId", 0));
    }
}
