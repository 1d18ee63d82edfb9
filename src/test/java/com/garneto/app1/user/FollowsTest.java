/*
 * Opens the follow list from the Me tab fragment and checks what one answered page draws: each
 * user's name, a fans-and-posts line and the follow state labels, including the mutual label that
 * only the second user has. The request carries the signed-in user's id and page number 1, and an
 * empty first page shows the empty-data placeholder.
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garneto.app1.common.Screens;
import com.garneto.app1.user.ui.account.activity.UserAttentionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The Me tab's follow button opens the user's follow list, which shows the server's page of
 * followed users with their follow state.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {
    private static final String FOLLOW_LIST = "-usercenter/v1/user/follow/list";

    @Rule
    public final UserScreens.SignedIn session = new UserScreens.SignedIn();

    private static UserAttentionActivity openFromMeTab() {
        UserScreens.hostRouted("/USER$USER/AccountFragment").get().findViewById(R.id.iv_my_attention).performClick();
        return UserScreens.started(UserAttentionActivity.class);
    }

    @Test
    public void listsTheFollowedUsersFromTheServer() {
        session.answer(FOLLOW_LIST, "{\"totalPage\":1,\"list\":["
                + "{\"userId\":21,\"nickname\":\"Ann\",\"fansCount\":3,\"postCount\":1,\"isAttention\":true},"
                + "{\"userId\":22,\"nickname\":\"Ben\",\"fansCount\":8,\"postCount\":0,\"isAttention\":true,\"mutualConcern\":true}]}");
        UserAttentionActivity activity = openFromMeTab();

        // Waiting for the second user's name means the whole page has been drawn before the texts
        // are checked.
        List<String> shown = Screens.waitForText(activity, "Ben");
        // 7 is the signed-in user's id from the session rule, sent as focusUserId.
        assertEquals("7", session.request(FOLLOW_LIST).param("focusUserId"));
        assertEquals("1", session.request(FOLLOW_LIST).param("pageNum"));
        assertTrue(shown.toString(), shown.contains("我的关注"));
        assertTrue(shown.contains("Ann"));
        // The fans and post counts share one text, joined with two spaces: 3 and 1 give the line
        // here.
        assertTrue(shown.contains("粉丝 3  帖子 1"));
        assertTrue(shown.contains("已关注"));
        assertTrue(shown.contains("互相关注"));
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyPage() {
        // totalPage 0 with an empty list is the first page that triggers the placeholder.
        session.answer(FOLLOW_LIST, "{\"totalPage\":0,\"list\":[]}");
        UserAttentionActivity activity = openFromMeTab();

        Screens.waitForText(activity, "暂无数据");
    }
}
