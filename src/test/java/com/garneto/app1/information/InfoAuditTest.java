package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.ui.personal.view.info.InfoAuditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/**
 * J44: the author's articles under review, opened from its route.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoAuditTest {
    private static final String AUDIT = "-news/app/news/personal/audit";

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        Screens.login(7);
    }

    @After
    public void tearDown() {
        LoginManager.clearUserData();
        backend.close();
    }

    @Test
    public void auditListShowsTheArticlesUnderReview() {
        backend.answer(AUDIT, "{\"list\":[" + NewsTabTest.news("61", "Season preview") + ","
                + NewsTabTest.news("62", "Cup draw thoughts") + "],\"totalPage\":1,\"totalCount\":2}");
        ARouter.getInstance().build("/INFORMATION/InfoAuditActivity").withString("userId", "7")
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = Screens.nextStarted();
        assertNotNull("the route starts the audit screen", intent);
        Activity audit = Robolectric.buildActivity(InfoAuditActivity.class, intent).setup().get();
        Screens.waitForTexts(audit.getWindow().getDecorView(), "Season preview", "Cup draw thoughts");
        assertEquals("7", backend.request(AUDIT).param("userId"));
    }
}
