package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.information.ui.community.view.CommunityNewActivity;
import com.garneto.app1.information.ui.community.view.TopicDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/**
 * J42: the community's hot page from its route: the hot circles and the hot posts; with nothing
 * to show it says so. A post opens with its replies; a new post goes on top of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CommunityHotTest {
    private static final String POSTS = "-news/app/post/hot/list";
    private static final String RECOMMEND = "-news/app/post/recommend";
    private static final String CIRCLES = "-news/app/get/circle";
    private static final String REPLIES = "-news/app/post/reply";
    private static final String PUBLISH = "-news/app/post/save";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // The first load shows the first page the app kept from an earlier run; start without one.
        SpUtil.putString("community_hot_posts", "");
        SpUtil.putString("community_recommend_posts", "");
    }

    @After
    public void tearDown() {
        LoginManager.clearUserData();
    }

    static String post(String id, String nickname, String content) {
        return "{\"id\":\"" + id + "\",\"nickname\":\"" + nickname + "\",\"content\":\"" + content
                + "\",\"userId\":\"9" + id + "\",\"likeCount\":1,\"postDate\":\"2024-05-01 10:00:00\"}";
    }

    @Test
    public void hotPageShowsCirclesAndPosts() {
        backend.answer(CIRCLES, "[{\"id\":1,\"circleName\":\"Football talk\"},{\"id\":2,\"circleName\":\"Hoops\"}]");
        backend.answer(RECOMMEND, "{\"postRecommends\":[]}");
        backend.answer(POSTS, "{\"list\":[" + post("31", "Carol", "Who wins the cup?") + ","
                + post("32", "Dave", "Best away kit this year") + "],\"totalPage\":1,\"totalCount\":2}");

        Fragment hot = Screens.showFragment("/INFORMATION/CommunityHotFragmentNew");
        View root = hot.requireView();
        Screens.waitForTexts(root, "Football talk", "Hoops",
                "Carol", "Who wins the cup?", "Dave", "Best away kit this year");
        assertEquals("1", backend.request(POSTS).param("pageNum"));
    }

    @Test
    public void nothingToShowSaysSo() {
        backend.answer(CIRCLES, "[]");
        backend.answer(RECOMMEND, "{}");
        backend.answer(POSTS, "{\"list\":[],\"totalPage\":0}");
        Fragment hot = Screens.showFragment("/INFORMATION/CommunityHotFragmentNew");
        Screens.waitForTexts(hot.requireView(), "暂无数据");
    }

    private View hotPageWithTwoPosts() {
        backend.answer(CIRCLES, "[]");
        backend.answer(RECOMMEND, "{}");
        backend.answer(POSTS, "{\"list\":[" + post("31", "Carol", "Who wins the cup?") + ","
                + post("32", "Dave", "Best away kit this year") + "],\"totalPage\":1,\"totalCount\":2}");
        View root = Screens.<Fragment>showFragment("/INFORMATION/CommunityHotFragmentNew").requireView();
        Screens.waitForTexts(root, "Who wins the cup?");
        return root;
    }

    @Test
    public void tappingAPostOpensItWithItsReplies() {
        View hot = hotPageWithTwoPosts();
        backend.answer(REPLIES, "{\"parent\":" + post("31", "Carol", "Who wins the cup?") + ",\"son\":{\"list\":["
                + post("33", "Eve", "The holders") + "],\"totalPage\":1}}");
        Screens.click(hot, "Who wins the cup?", true);
        Activity topic = Screens.started(TopicDetailActivity.class);
        Screens.waitForTexts(topic.getWindow().getDecorView(), "Carol", "Who wins the cup?", "Eve", "The holders");
        assertEquals("31", backend.request(REPLIES).param("postId"));
    }

    @Test
    public void aPublishedPostGoesOnTopOfTheList() {
        Screens.login(8);
        View hot = hotPageWithTwoPosts();
        backend.answer(PUBLISH, "\"34\"");
        ARouter.getInstance().build("/INFORMATION/CommunityNewActivity").navigation(RuntimeEnvironment.getApplication());
        Activity write = Screens.started(CommunityNewActivity.class);
        View page = write.getWindow().getDecorView();
        ((EditText) Screens.find(page, v -> v instanceof EditText)).setText("Kick-off moved to eight");
        Screens.click(page, "发布", false);
        Screens.waitFor("the publish toast", () -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(backend.request(PUBLISH).body.contains("Kick-off moved to eight"));
        Screens.waitForTexts(hot, "tester8", "Kick-off moved to eight", "Who wins the cup?");
    }
}
