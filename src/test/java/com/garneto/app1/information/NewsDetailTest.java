/*
 * Opens news detail screens through their routes against canned backend answers and checks the
 * article, its comments and the actions on them. open() routes to the news detail, asserts that
 * the route resolves to NewsVideoDetailActivity and builds it from the recorded intent. The
 * requests start during that setup, so answers must be queued before calling it. The other tests
 * cover the text-news screen, the gallery, and the reply screens reached from messages, each
 * checking the ids its request carried.
 */
package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.ui.detail.CommunityCommentActivity;
import com.garneto.app1.information.ui.detail.InforCommentActivity;
import com.garneto.app1.information.ui.detail.InformationGalleryActivity;
import com.garneto.app1.information.ui.detail.NewsTextDetailActivity;
import com.garneto.app1.information.ui.detail.NewsVideoDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/**
 * A news item opened from its route shows the article and its comments; a failed article
 * load says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class NewsDetailTest {
    /**
     * The article id is part of the path, so it must match the NEWS_ID passed to the route, 55.
     */
    private static final String DETAIL = "-news/app/news/55";
    private static final String COMMENTS = "-news/app/news/comments";
    private static final String REPLIES = "-news/app/post/reply";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Routing only records the started intent; the activity is built from that intent here.
     */
    private Activity open() {
        ARouter.getInstance().build("/INFORMATION/InformationDetailActivity").withString("NEWS_ID", "55")
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = Screens.nextStarted();
        assertNotNull("the route starts the detail screen", intent);
        // This route resolves to the video detail screen, which also shows the text article in
        // these tests.
        assertEquals(NewsVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewsVideoDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsTheArticleAndItsComments() {
        backend.answer(DETAIL, "{\"news\":{\"id\":\"55\",\"title\":\"Final recap\",\"content\":\"<p>A late winner</p>\","
                + "\"nickName\":\"Desk editor\",\"userId\":\"900\",\"commentCount\":2,\"commentStatus\":1,\"mediaType\":1,"
                + "\"preview\":\"A late winner\"}}");
        // The second comment has no likeCount, so the list also has to draw a comment without one.
        backend.answer(COMMENTS, "{\"list\":[{\"id\":1,\"nickName\":\"Alice\",\"content\":\"What a goal\",\"likeCount\":2},"
                + "{\"id\":2,\"nickName\":\"Bob\",\"content\":\"Deserved win\"}],\"totalPage\":1,\"totalCount\":2}");

        Activity detail = open();
        Screens.waitForTexts(detail.getWindow().getDecorView(),
                "Desk editor", "Alice", "What a goal", "Bob", "Deserved win", "最新", "最热", "已显示全部评论");
        assertEquals("55", backend.request(COMMENTS).param("newsId"));
    }

    /** A like on an article with tens of thousands of likes, shown in compact form, is taken. */
    @Test
    public void likeOnACompactCountIsShown() {
        // Liking needs a signed-in user; the finally block logs out even if an assertion fails.
        Screens.login(901);
        backend.answer(DETAIL, "{\"news\":{\"id\":\"55\",\"title\":\"Final recap\",\"nickName\":\"Desk editor\","
                + "\"userId\":\"900\",\"likeCount\":12000,\"mediaType\":1}}");
        backend.answer(COMMENTS, "{\"list\":[],\"totalPage\":1,\"totalCount\":0}");
        try {
            Activity detail = open();
            // 12000 likes show in compact form as 1.2万, that is 12000 divided by 10000.
            Screens.waitForTexts(detail.getWindow().getDecorView(), "Desk editor", "1.2万");
            detail.findViewById(R.id.rlInforPraiseCount).performClick();
            // The tap is checked through the like view's selected state, not through a new count.
            assertTrue("the count shows as liked", detail.findViewById(R.id.tv_article_like).isSelected());
        } finally {
            LoginManager.clearUserData();
        }
    }

    @Test
    public void failedArticleLoadSaysSo() {
        // An error envelope for the article path, so the detail load fails.
        backend.answerError(DETAIL, 500, "busy");
        open();
        // The expected toast is read from the string resource, so the check follows whatever text
        // the resource holds.
        String failed = RuntimeEnvironment.getApplication().getString(R.string.j_v);
        Screens.waitFor("the failure toast", () -> failed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void textNewsShowsTheArticleAndItsComments() {
        backend.answer(DETAIL, "{\"news\":{\"id\":\"55\",\"title\":\"Derby notes\",\"content\":\"<p>Notes</p>\","
                + "\"nickName\":\"Desk editor\",\"userId\":\"900\",\"mediaType\":0}}");
        backend.answer(COMMENTS, "{\"list\":[{\"id\":3,\"nickName\":\"Cleo\",\"content\":\"Sharp notes\"}],"
                + "\"totalPage\":1,\"totalCount\":1}");
        ARouter.getInstance().build("/INFORMATION/NewsTextDetailActivity").withString("NEWS_ID", "55")
                .withString("IS_REVIEW", "2").navigation(RuntimeEnvironment.getApplication());
        Activity text = Screens.started(NewsTextDetailActivity.class);
        Screens.waitForTexts(text.getWindow().getDecorView(), "Derby notes", "Desk editor", "Cleo", "Sharp notes");
        // Content with mediaType 0, opened on the text screen, asks for its comments by the same
        // news id.
        assertEquals("55", backend.request(COMMENTS).param("newsId"));
    }

    /** A comment's picture opens the gallery, which shares it under the article's title. */
    @Test
    public void aCommentsPictureOpensTheGalleryUnderTheArticlesTitle() {
        backend.answer(DETAIL, "{\"news\":{\"id\":\"55\",\"title\":\"Final recap\",\"nickName\":\"Desk editor\","
                + "\"userId\":\"900\",\"mediaType\":1}}");
        backend.answer(COMMENTS, "{\"list\":[{\"id\":1,\"nickName\":\"Alice\",\"content\":\"Look\","
                + "\"imgUrl1\":\"http://img.test/p1.png\"}],\"totalPage\":1,\"totalCount\":1}");
        Activity detail = open();
        Screens.waitForTexts(detail.getWindow().getDecorView(), "Alice", "Look");
        RecyclerView pictures = detail.findViewById(R.id.recycle_imgs);
        pictures.getChildAt(0).performClick();
        // The gallery start is only recorded, not run, so just its target and extras are checked.
        Intent gallery = Screens.nextStarted();
        assertEquals(InformationGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery's TITLE extra is the article's title, not the comment's text.
        assertEquals("Final recap", gallery.getStringExtra("TITLE"));
    }

    @Test
    public void galleryOpensAtThePictureItIsGiven() {
        ArrayList<String> pictures = new ArrayList<>(List.of("a.png", "b.png", "c.png"));
        ARouter.getInstance().build("/INFORMATION/InformationGalleryActivity").withStringArrayList("IMG_ARRAY", pictures)
                .withInt("IMG_INDEX", 1).withBoolean("HIDDEN_SHARE", true).navigation(RuntimeEnvironment.getApplication());
        Activity gallery = Screens.started(InformationGalleryActivity.class);
        Screens.waitForTexts(gallery.getWindow().getDecorView(), "2/3");
        assertEquals(false, Screens.shows(gallery.getWindow().getDecorView(), "分享"));
    }

    @Test
    public void replyOpenedFromAMessageShowsItsReplies() {
        backend.answer(REPLIES, "{\"parent\":{\"id\":\"70\",\"nickname\":\"Gus\",\"content\":\"Offside or not?\","
                + "\"userId\":\"971\"},\"son\":{\"list\":[{\"id\":\"72\",\"nickname\":\"Hana\",\"content\":\"Clearly on\","
                + "\"userId\":\"972\"}],\"totalPage\":1}}");
        // The ids go in as ints and come out in the request as strings: TOPIC_ID 70 as postId and
        // MAIN_TOPIC_ID 71 as targetId.
        ARouter.getInstance().build("/INFORMATION/CommunityCommentActivity").withInt("MAIN_TOPIC_ID", 71)
                .withInt("TOPIC_ID", 70).withInt("TOPIC_TYPE", 4).navigation(RuntimeEnvironment.getApplication());
        Activity reply = Screens.started(CommunityCommentActivity.class);
        Screens.waitForTexts(reply.getWindow().getDecorView(), "Gus", "Offside or not?", "Hana", "Clearly on");
        assertEquals("70", backend.request(REPLIES).param("postId"));
        assertEquals("71", backend.request(REPLIES).param("targetId"));
    }

    /** A reply to the user's comment, opened from the message centre, shows the comment's replies. */
    @Test
    public void commentRepliesFromAMessageShowTheReplies() {
        backend.answer("-news/app/news/soncomments", "{\"parent\":{\"id\":81,\"newsId\":\"55\",\"nickName\":\"Ivy\","
                + "\"content\":\"Best match this year\",\"sonNum\":1},\"sonComments\":{\"list\":[{\"id\":82,"
                + "\"nickName\":\"Jon\",\"content\":\"Agreed\"}],\"totalPage\":1,\"totalCount\":1}}");
        // COMMENT_ID 81 is sent as commentId and MAIN_COMMENT_ID 82 as targetId.
        ARouter.getInstance().build("/INFORMATION/InforCommentActivity").withInt("MAIN_COMMENT_ID", 82)
                .withInt("COMMENT_ID", 81).withInt("COMMENT_TYPE", 1).withString("NEWS_ID", "55")
                .navigation(RuntimeEnvironment.getApplication());
        Activity replies = Screens.started(InforCommentActivity.class);
        // The first text is built from the parent's sonNum, 1; the second is the single reply from
        // sonComments.
        Screens.waitForTexts(replies.getWindow().getDecorView(), "1条回复", "Agreed");
        assertEquals("81", backend.request("-news/app/news/soncomments").param("commentId"));
        assertEquals("82", backend.request("-news/app/news/soncomments").param("targetId"));
    }
}
