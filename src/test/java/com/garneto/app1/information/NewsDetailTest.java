package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.information.ui.detail.NewsVideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/**
 * J41: a news item opened from its route shows the article and its comments; a failed article
 * load says so.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    private static final String DETAIL = "-news/app/news/55";
    private static final String COMMENTS = "-news/app/news/comments";

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private Activity open() {
        ARouter.getInstance().build("/INFORMATION/InformationDetailActivity").withString("NEWS_ID", "55")
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = Screens.nextStarted();
        assertNotNull("the route starts the detail screen", intent);
        assertEquals(NewsVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewsVideoDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsTheArticleAndItsComments() {
        backend.answer(DETAIL, "{\"news\":{\"id\":\"55\",\"title\":\"Final recap\",\"content\":\"<p>A late winner</p>\","
                + "\"nickName\":\"Desk editor\",\"userId\":\"900\",\"commentCount\":2,\"commentStatus\":1,\"mediaType\":1,"
                + "\"preview\":\"A late winner\"}}");
        backend.answer(COMMENTS, "{\"list\":[{\"id\":1,\"nickName\":\"Alice\",\"content\":\"What a goal\",\"likeCount\":2},"
                + "{\"id\":2,\"nickName\":\"Bob\",\"content\":\"Deserved win\"}],\"totalPage\":1,\"totalCount\":2}");

        Activity detail = open();
        Screens.waitForTexts(detail.getWindow().getDecorView(),
                "Desk editor", "Alice", "What a goal", "Bob", "Deserved win");
        assertEquals("55", backend.request(COMMENTS).param("newsId"));
    }

    @Test
    public void failedArticleLoadSaysSo() {
        backend.answerError(DETAIL, 500, "busy");
        open();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.j_v);
        Screens.waitFor("the failure toast", () -> failed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
