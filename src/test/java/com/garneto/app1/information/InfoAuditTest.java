/*
 * Checks two author screens while logged in as user 7. The audit list is opened from its route,
 * and its started intent is captured and built into the activity, so the request can be checked
 * for the author's id. The article and video publish screens are checked for refusing incomplete
 * input. Each publish check fills the title, and a second text field when there is one, taps the
 * publish button and waits for the screen's prompt toast.
 */
package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.ui.home.view.PublishArticleActivity;
import com.garneto.app1.information.ui.home.view.PublishVideoActivity;
import com.garneto.app1.information.ui.personal.view.info.InfoAuditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/**
 * The author's articles under review, opened from its route; the publish screens ask for
 * what an article or a video still lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoAuditTest {
    private static final String AUDIT = "-news/app/news/personal/audit";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // Every test here runs logged in; tearDown clears the user again.
        Screens.login(7);
    }

    @After
    public void tearDown() {
        LoginManager.clearUserData();
    }

    @Test
    public void auditListShowsTheArticlesUnderReview() {
        // Articles come from NewsTabTest's builder, so both test classes use the same article
        // format.
        backend.answer(AUDIT, "{\"list\":[" + NewsTabTest.news("61", "Season preview") + ","
                + NewsTabTest.news("62", "Cup draw thoughts") + "],\"totalPage\":1,\"totalCount\":2}");
        ARouter.getInstance().build("/INFORMATION/InfoAuditActivity").withString("userId", "7")
                .navigation(RuntimeEnvironment.getApplication());
        // The route only records the start; building the activity from this intent is what runs
        // it.
        Intent intent = Screens.nextStarted();
        assertNotNull("the route starts the audit screen", intent);
        Activity audit = Robolectric.buildActivity(InfoAuditActivity.class, intent).setup().get();
        Screens.waitForTexts(audit.getWindow().getDecorView(), "Season preview", "Cup draw thoughts");
        // The audit request is made for the userId passed to the route.
        assertEquals("7", backend.request(AUDIT).param("userId"));
    }

    private static void publishAndExpect(Class<? extends Activity> screen, String path, String toast) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        View page = Screens.started(screen).getWindow().getDecorView();
        // The first EditText found on the page is taken as the title.
        EditText title = (EditText) Screens.find(page, v -> v instanceof EditText);
        title.setText("Matchday diary");
        // A second EditText, other than the title, is filled when present; otherwise only the
        // title is filled.
        EditText body = (EditText) Screens.find(page, v -> v instanceof EditText && v != title);
        if (body != null) {
            body.setText("Three points at home");
        }
        Screens.click(page, "发布", false);
        Screens.waitFor(toast, () -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void publishScreensAskForWhatIsMissing() {
        // Title and body are filled but no image is inserted, so the expected toast is the article
        // screen's prompt.
        publishAndExpect(PublishArticleActivity.class, "/INFORMATION/PublishArticleActivity", "请至少插入一张图片");
        // No video is chosen, so the video screen answers with its own prompt.
        publishAndExpect(PublishVideoActivity.class, "/INFORMATION/PublishVideoActivity", "请选择视频");
    }
}
