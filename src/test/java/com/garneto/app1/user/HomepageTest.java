/*
 * Opens PersonalHomepageActivity by its ARouter route with a string user id and waits for the
 * homepage answer to be drawn. Each tab title pairs a label with a count from the answer. The
 * second tab depends on whether the page is the signed-in user's own: it uses dynamicCount there
 * and commentAndReplyCount on another user's page. The follow button posts to an attention path
 * ending in the other user's id, and its selected state shows the result.
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.common.Screens;
import com.garneto.app1.user.ui.account.activity.PersonalHomepageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Another user's homepage, opened by its route with the user's id, shows the profile and
 * counts the server gives, with the post and comment tabs, and follows the user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    private static final String HOMEPAGE = "-usercenter/v1/user/homepage";
    /**
     * The path ends in the homepage user's id, 9, which the follow tap posts to.
     */
    private static final String FOLLOW = "-news/app/post/attention/9";

    @Rule
    public final UserScreens.SignedIn session = new UserScreens.SignedIn();

    private static PersonalHomepageActivity open(String userId) {
        // Navigates from the application context, so no host activity is needed to start the page.
        ARouter.getInstance().build("/USER/PersonalHomepageActivity").withString("userId", userId)
                .navigation(RuntimeEnvironment.getApplication());
        return UserScreens.started(PersonalHomepageActivity.class);
    }

    @Test
    public void showsTheProfileWithItsTabsAndFollowsTheUser() {
        session.answer(HOMEPAGE, "{\"userId\":9,\"nickname\":\"Anna\",\"focusCount\":12,\"fansCount\":34,"
                + "\"postCount\":3,\"commentAndReplyCount\":5,\"isAttention\":false}");
        session.answer(FOLLOW, "{\"isAttention\":true}");
        PersonalHomepageActivity activity = open("9");

        List<String> shown = Screens.waitForText(activity, "Anna");
        assertEquals("9", session.request(HOMEPAGE).param("userId"));
        assertTrue(shown.toString(), shown.contains("12"));
        SlidingTabLayout tabs = activity.findViewById(R.id.x_tab_layout_attention);
        assertEquals(2, tabs.getTabCount());
        // The post tab shows postCount 3 in brackets, and the second tab shows
        // commentAndReplyCount 5.
        assertEquals("帖子(3)", tabs.getTitleView(0).getText().toString());
        assertEquals("评论(5)", tabs.getTitleView(1).getText().toString());

        View follow = activity.findViewById(R.id.tv_follow_info_detail);
        assertTrue(follow.isShown());
        assertFalse(follow.isSelected());
        follow.performClick();
        // The button becomes selected only after the server answers isAttention true.
        Screens.waitFor("the follow", follow::isSelected);
        assertEquals("POST", session.request(FOLLOW).method);
    }

    @Test
    public void aFailedProfileShowsTheErrorPage() {
        session.answerError(HOMEPAGE, 500, "busy");
        PersonalHomepageActivity activity = open("9");

        // A failed profile shows the error page, and the tabs are not built with zero counts.
        Screens.waitFor("the error page", () -> activity.findViewById(R.id.rl_empty).isShown());
        assertFalse(Screens.texts(activity).contains("评论(0)"));
    }

    @Test
    public void ownHomepageOffersEditingInsteadOfFollowing() {
        // User 7 is the signed-in user, so this is the user's own page.
        session.answer(HOMEPAGE, "{\"userId\":7,\"nickname\":\"Tom\",\"isAnchor\":true,\"dynamicCount\":4}");
        PersonalHomepageActivity activity = open("7");

        Screens.waitForText(activity, "Tom");
        // The follow button is hidden on the user's own page.
        assertFalse(activity.findViewById(R.id.tv_follow_info_detail).isShown());
        SlidingTabLayout tabs = activity.findViewById(R.id.x_tab_layout_attention);
        // On the user's own page the second tab uses dynamicCount, 4 here, with a different label.
        assertEquals("动态(4)", tabs.getTitleView(1).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_popular_anchor).isShown());
    }
}
