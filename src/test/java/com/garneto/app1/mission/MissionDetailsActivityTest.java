/*
 * Opens the task screen through its ARouter route against canned task-list responses and checks
 * the rows it draws. The server's cash list may hold several entries per group. The screen is
 * expected to merge each group into one row with a done-over-all count and show each reward by its
 * type. It also shows the earned money in hundredths. An error answer leads to the retry page, and
 * a retry with a good answer restores the list and the amount.
 */
package com.garneto.app1.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.Backend;

/**
 * The task screen, opened by its route, lists the server's tasks merged into one row per
 * group, with reward, progress and state, and the amount earned.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionDetailsActivityTest {
    /**
     * The task-list path; every test answers it before opening the screen.
     */
    private static final String LIST = "-usercenter/taskconfig/findList";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Under Robolectric ARouter only records the start, so the intent is taken from the
     * application's shadow and the activity is built from it.
     */
    private MissionDetailsActivity open() {
        ARouter.getInstance().build("/BASE/MissionDetailsActivity").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MissionDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheTaskGroupsWithRewardAndProgress() {
        // money and cash rewards (rewardTypeId 3) are in hundredths: 1250 shows as 12.5 and 100 as
        // +1. The ticket reward of type 2 shows its amount 5 unchanged.
        backend.answer(LIST, "{\"money\":\"1250\",\"consume\":[],\"cash\":["
                + "{\"taskName\":\"看直播\",\"groupType\":\"3\",\"businessTypeId\":\"3\",\"taskTypeId\":\"1\",\"rewardTypeId\":\"3\",\"rewardAmount\":\"100\",\"completed\":\"0\"},"
                + "{\"taskName\":\"看直播\",\"groupType\":\"3\",\"businessTypeId\":\"3\",\"taskTypeId\":\"1\",\"rewardTypeId\":\"3\",\"rewardAmount\":\"100\",\"completed\":\"1\"},"
                + "{\"taskName\":\"发评论\",\"groupType\":\"9\",\"businessTypeId\":\"2\",\"taskTypeId\":\"1\",\"rewardTypeId\":\"2\",\"rewardAmount\":\"5\",\"completed\":\"1\"}]}");
        MissionDetailsActivity activity = open();

        // Waiting for the earned amount means the list has loaded; the returned texts are all
        // checked below.
        List<String> shown = Screens.waitForText(activity, "已获得12.5现金");
        // The list is asked for with taskTypeId 1.
        assertEquals("1", backend.request(LIST).param("taskTypeId"));
        // Two tasks of group 3 make one row with one of two done; the comment group is complete.
        assertTrue(shown.toString(), shown.contains("看直播(1/2)"));
        // The merged group shows a single cash reward, 100 / 100 = 1.
        assertTrue(shown.contains("+1现金"));
        assertTrue(shown.contains("发评论(1/1)"));
        // Type 2 rewards are shown as 球票 and are not divided.
        assertTrue(shown.contains("+5球票"));
        // The unfinished live-watching row offers 去完成, and the finished comment row shows 已完成.
        assertTrue(shown.contains("去完成"));
        assertTrue(shown.contains("已完成"));
    }

    @Test
    public void aOnceOnlyTaskDoneFirstStaysDone() {
        // Group 12 lists the same task twice, done first and then not done.
        backend.answer(LIST, "{\"money\":\"0\",\"consume\":[],\"cash\":["
                + "{\"taskName\":\"绑定手机\",\"groupType\":\"12\",\"businessTypeId\":\"3\",\"taskTypeId\":\"1\",\"rewardTypeId\":\"3\",\"rewardAmount\":\"100\",\"completed\":\"1\"},"
                + "{\"taskName\":\"绑定手机\",\"groupType\":\"12\",\"businessTypeId\":\"3\",\"taskTypeId\":\"1\",\"rewardTypeId\":\"3\",\"rewardAmount\":\"100\",\"completed\":\"0\"}]}");
        MissionDetailsActivity activity = open();

        // A money value of 0 shows as 0, with no decimals.
        List<String> shown = Screens.waitForText(activity, "已获得0现金");
        // The done entry wins, so the row counts 1/1, not 1/2, and offers no 去完成.
        assertTrue(shown.toString(), shown.contains("绑定手机(1/1)"));
        assertTrue(shown.contains("已完成"));
        assertFalse(shown.contains("去完成"));
    }

    @Test
    public void aRetryAfterAnErrorShowsTheEarnedAmount() {
        // The first load fails with HTTP 500.
        backend.answerError(LIST, 500, "busy");
        MissionDetailsActivity activity = open();
        // A 500 answer shows the network error text, not the server's message "busy".
        Screens.waitForText(activity, "网络出了小差，连接失败~");

        // The new answer replaces the failing one, so the retry's request gets it.
        backend.answer(LIST, "{\"money\":\"1250\",\"consume\":[],\"cash\":["
                + "{\"taskName\":\"看直播\",\"groupType\":\"3\",\"businessTypeId\":\"3\",\"taskTypeId\":\"1\",\"rewardTypeId\":\"3\",\"rewardAmount\":\"100\",\"completed\":\"0\"}]}");
        // The placeholder's retry button reloads the list.
        activity.findViewById(R.id.tv_place_holder_retry).performClick();
        // A single undone entry of group 3 counts 0/1.
        Screens.waitForText(activity, "看直播(0/1)");
        // The reload also redraws the earned amount, 1250 as 12.5.
        assertTrue(Screens.texts(activity).contains("已获得12.5现金"));
    }

    @Test
    public void anErrorEnvelopeShowsTheErrorPage() {
        backend.answerError(LIST, 500, "busy");
        MissionDetailsActivity activity = open();

        Screens.waitForText(activity, "网络出了小差，连接失败~");
        // The main task layout is hidden while the error page shows, so no task row or 去完成 button
        // is visible.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_main_mission_layout).getVisibility());
        assertFalse(Screens.texts(activity).contains("去完成"));
    }
}
