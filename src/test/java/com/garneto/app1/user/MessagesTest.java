/*
 * Opens the messages screen from a plain intent with user 7 signed in, and checks how it draws the
 * server's page of likes on the user's posts. message() builds one list item's JSON, so each test
 * can set the page before the screen starts. The first request must ask for page 1. An empty list
 * with totalPage 0 leads to the empty-page text.
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.common.Screens;
import com.garneto.app1.user.ui.account.activity.UserMyMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * My messages, opened as the account page opens them, list who liked my posts, page by page
 * from the server; an empty first page shows the empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The only path answered here; the screen requests it as it starts.
     */
    private static final String LIKE_ME = "-news/app/message/like/me";

    @Rule
    public final UserScreens.SignedIn session = new UserScreens.SignedIn();

    private static UserMyMessageActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMyMessageActivity.class);
        return Robolectric.buildActivity(UserMyMessageActivity.class, intent).setup().get();
    }

    /**
     * The values are inserted unescaped, so they must not contain quotes; createTime and both type
     * fields are the same for every item.
     */
    private static String message(String id, String userId, String name, String title) {
        return "{\"id\":\"" + id + "\",\"userId\":\"" + userId + "\",\"nickName\":\"" + name + "\",\"title\":\""
                + title + "\",\"createTime\":\"2024-05-01 10:00:00\",\"type\":1,\"mediaType\":1}";
    }

    @Test
    public void listsWhoLikedMyPosts() {
        session.answer(LIKE_ME, "{\"totalPage\":1,\"list\":[" + message("31", "21", "Ann", "Great goal") + ","
                + message("32", "22", "Ben", "Match report") + "]}");
        UserMyMessageActivity activity = open();

        List<String> shown = Screens.waitForText(activity, "Match report");
        // The first load asks for pageNum 1.
        assertEquals("1", session.request(LIKE_ME).param("pageNum"));
        assertTrue(shown.toString(), shown.contains("Great goal"));
        // Each liker's line is the nickname followed by a fixed suffix that ends in two spaces,
        // matched exactly.
        assertTrue(shown.contains("Ann 赞了我  "));
        assertTrue(shown.contains("Ben 赞了我  "));
        SlidingTabLayout tabs = activity.findViewById(R.id.xtablayout_info);
        // The strip has three tabs whatever the page holds, and tab 1 is the comments and replies
        // tab.
        assertEquals(3, tabs.getTabCount());
        assertEquals("评论/回复", tabs.getTitleView(1).getText().toString());
    }

    @Test
    public void anEmptyPageShowsTheEmptyPage() {
        session.answer(LIKE_ME, "{\"totalPage\":0,\"list\":[]}");
        UserMyMessageActivity activity = open();

        Screens.waitForText(activity, "暂无数据");
    }
}
