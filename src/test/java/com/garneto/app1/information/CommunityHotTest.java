/*
 * Drives the community hot page and its related screens through the routes and providers the app
 * uses. A backend rule serves canned JSON for each path and records each request. Tests queue
 * answers before a screen loads, wait for visible text, then check the parameters the screen sent.
 * setUp empties the saved first pages so every load comes from the network, and tearDown logs out
 * because one test logs in. The ban dialog and report popup tests build their providers directly
 * on a bare AppCompatActivity host.
 */
package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.information.ui.community.data.CommunityBlockBean;
import com.garneto.app1.information.ui.community.view.CommunityBlockHistoryActivity;
import com.garneto.app1.information.ui.community.view.CommunityBlockProvider;
import com.garneto.app1.information.ui.community.view.CommunityNewActivity;
import com.garneto.app1.information.ui.community.view.NewsCommentBlockProvider;
import com.garneto.app1.information.ui.community.view.TopicDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Backend;

/**
 * The community's hot page from its route: the hot circles and the hot posts; with nothing
 * to show it says so. A post opens with its replies; a new post goes on top of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CommunityHotTest {
    /**
     * Endpoint paths the backend matches; the same constants are later used to look up what the
     * screens sent.
     */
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
        // Logging out after each test stops the login made by the publish test from changing what
        // later tests see.
        LoginManager.clearUserData();
    }

    /**
     * Builds one post as JSON. userId is the id with 9 in front, so post 31 belongs to user 931,
     * and every post has one like and the same date. Other test classes reuse it for their post
     * lists.
     */
    static String post(String id, String nickname, String content) {
        return "{\"id\":\"" + id + "\",\"nickname\":\"" + nickname + "\",\"content\":\"" + content
                + "\",\"userId\":\"9" + id + "\",\"likeCount\":1,\"postDate\":\"2024-05-01 10:00:00\"}";
    }

    @Test
    public void hotPageShowsCirclesAndPosts() {
        // Circles come back as a bare array, while posts come in a list with paging fields.
        backend.answer(CIRCLES, "[{\"id\":1,\"circleName\":\"Football talk\"},{\"id\":2,\"circleName\":\"Hoops\"}]");
        backend.answer(RECOMMEND, "{\"postRecommends\":[]}");
        backend.answer(POSTS, "{\"list\":[" + post("31", "Carol", "Who wins the cup?") + ","
                + post("32", "Dave", "Best away kit this year") + "],\"totalPage\":1,\"totalCount\":2}");

        Fragment hot = Screens.showFragment("/INFORMATION/CommunityHotFragmentNew");
        View root = hot.requireView();
        Screens.waitForTexts(root, "Football talk", "Hoops",
                "Carol", "Who wins the cup?", "Dave", "Best away kit this year");
        // The first load asks for page 1.
        assertEquals("1", backend.request(POSTS).param("pageNum"));
    }

    @Test
    public void nothingToShowSaysSo() {
        backend.answer(CIRCLES, "[]");
        backend.answer(RECOMMEND, "{}");
        // An empty list with totalPage 0 is the empty case; circles and recommendations are empty
        // too, so only the no-data text is left to show.
        backend.answer(POSTS, "{\"list\":[],\"totalPage\":0}");
        Fragment hot = Screens.showFragment("/INFORMATION/CommunityHotFragmentNew");
        Screens.waitForTexts(hot.requireView(), "暂无数据");
    }

    /**
     * Opens the hot page with posts 31 and 32 and returns its root once the first post's text is
     * drawn, so callers act on a loaded list.
     */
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
        // The reply endpoint answers with the opened post under parent and its replies under son.
        // It is queued before the tap so the detail screen finds it when it loads.
        backend.answer(REPLIES, "{\"parent\":" + post("31", "Carol", "Who wins the cup?") + ",\"son\":{\"list\":["
                + post("33", "Eve", "The holders") + "],\"totalPage\":1}}");
        Screens.click(hot, "Who wins the cup?", true);
        Activity topic = Screens.started(TopicDetailActivity.class);
        Screens.waitForTexts(topic.getWindow().getDecorView(), "Carol", "Who wins the cup?", "Eve", "The holders");
        // The detail screen asks for replies by the tapped post's id.
        assertEquals("31", backend.request(REPLIES).param("postId"));
    }

    @Test
    public void aPublishedPostGoesOnTopOfTheList() {
        // Publishing needs a signed-in user; the last assertion expects the new row under tester8.
        Screens.login(8);
        View hot = hotPageWithTwoPosts();
        // The save endpoint answers with the new post's id as a JSON string.
        backend.answer(PUBLISH, "\"34\"");
        // The write screen opens over the hot page, which stays alive so the new post can be
        // looked for there.
        ARouter.getInstance().build("/INFORMATION/CommunityNewActivity").navigation(RuntimeEnvironment.getApplication());
        Activity write = Screens.started(CommunityNewActivity.class);
        View page = write.getWindow().getDecorView();
        ((EditText) Screens.find(page, v -> v instanceof EditText)).setText("Kick-off moved to eight");
        Screens.click(page, "发布", false);
        Screens.waitFor("the publish toast", () -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(backend.request(PUBLISH).body.contains("Kick-off moved to eight"));
        // The new post appears on the already loaded hot page beside the earlier posts, without
        // the test reloading the list.
        Screens.waitForTexts(hot, "tester8", "Kick-off moved to eight", "Who wins the cup?");
    }

    /** Waits until the list draws the rows, and returns what the row at index shows. */
    private static List<String> rows(RecyclerView list, int rows, int index) {
        // Polls the child count because rows attach after layout; index must be below rows.
        Screens.waitFor(rows + " rows", () -> list.getChildCount() == rows);
        return Screens.texts(list.getChildAt(index));
    }

    @Test
    public void banDialogOffersTheTermsAndItsHistoryListsTheBans() {
        // A bare activity is enough to host the provider, so the dialog shows without a route.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommunityBlockBean user = new CommunityBlockBean();
        user.setUserId("77");
        user.setNickName("Gale");
        CommunityBlockProvider provider = new CommunityBlockProvider(host, host);
        provider.setBlockBean(user);
        provider.showBlockDialog(host);
        Dialog ban = ShadowDialog.getLatestDialog();
        // The dialog offers six ban lengths; the last row, index 5, holds only the text checked
        // here.
        assertEquals(List.of("永久"), rows(ban.findViewById(R.id.rvContent), 6, 5));

        // Page 1 of 2 holds two bans; this endpoint nests its list under page.
        backend.answer("-news/app/post/banned/list", "{\"page\":{\"totalPage\":2,\"list\":["
                + "{\"bannedTime\":\"2024-05-01 10:00:00\",\"dayNum\":\"7\",\"nickName\":\"Gale\"},"
                + "{\"bannedTime\":\"2024-03-02 08:30:00\",\"dayNum\":\"30\",\"nickName\":\"Gale\"}]}}");
        ban.findViewById(R.id.ivBlockHistory).performClick();
        Activity history = Screens.started(CommunityBlockHistoryActivity.class);
        RecyclerView bans = history.findViewById(R.id.rvBlockHistory);
        // The second row holds the 30-day ban, so the rows keep the server's order.
        assertTrue(rows(bans, 2, 1).contains("30天"));
        assertEquals("77", backend.request("-news/app/post/banned/list").param("userId"));

        // The answer is replaced before the pull, so the next request gets page 2's single ban.
        backend.answer("-news/app/post/banned/list", "{\"page\":{\"totalPage\":2,\"list\":["
                + "{\"bannedTime\":\"2023-12-24 09:00:00\",\"dayNum\":\"3\",\"nickName\":\"Gale\"}]}}");
        // Pulling up the refresh layout loads the next page and appends it, so there are three
        // rows afterwards, not one.
        com.garneto.app1.common.Screens.pullUp(history.findViewById(R.id.smartRefreshLayout));
        assertTrue(rows(bans, 3, 2).contains("3天"));
        // The latest request to this path asks for page 2.
        assertEquals("2", backend.request("-news/app/post/banned/list").param("pageNum"));
    }

    @Test
    public void reportPopupOffersTheServersReasons() {
        backend.answer("-news/app/report/reasons", "[{\"id\":1,\"reason\":\"广告引流\"},{\"id\":2,\"reason\":\"人身攻击\"}]");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsCommentBlockProvider provider = new NewsCommentBlockProvider(host, host, 3);
        View anchor = host.findViewById(android.R.id.content);
        // The provider fetches the reasons itself. The popup is only asked for once that request
        // is recorded, and the call repeats on each poll until a popup window exists.
        Screens.waitFor("the popup", () -> {
            if (backend.request("-news/app/report/reasons") != null) {
                provider.showReportPopup(null, null, anchor, "c1");
            }
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // There are three rows for the two server reasons; the second reason sits at index 1, in
        // the server's order.
        assertEquals(List.of("人身攻击"), rows(popup.getContentView().findViewById(R.id.rvBlockReason), 3, 1));
        // The reasons request carries type 4.
        assertEquals("4", backend.request("-news/app/report/reasons").param("type"));
    }
}
