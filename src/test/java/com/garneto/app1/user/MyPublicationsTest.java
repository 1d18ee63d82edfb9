/*
 * Builds the publications screen from a plain intent with user 7 signed in and answers its
 * homepage request with the user's roles and counts. Tabs appear only once that answer is handled,
 * so tabsOnceLoaded waits for a first tab before any check. Each tab title is a kind's label
 * followed by its count in brackets; postCount 3, for example, gives "帖子(3)". With a single tab,
 * the strip's container is hidden.
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.common.Screens;
import com.garneto.app1.user.ui.account.activity.UserMyPublishActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My publications, opened as the account page opens them, get one tab per kind of content
 * the server says this user may publish, each with its count.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPublicationsTest {
    private static final String HOMEPAGE = "-usercenter/v1/user/homepage";

    @Rule
    public final UserScreens.SignedIn session = new UserScreens.SignedIn();

    private static UserMyPublishActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMyPublishActivity.class);
        return Robolectric.buildActivity(UserMyPublishActivity.class, intent).setup().get();
    }

    /**
     * The tab strip starts empty and is filled from the homepage answer, so a count above zero
     * marks the load.
     */
    private static SlidingTabLayout tabsOnceLoaded(UserMyPublishActivity activity) {
        SlidingTabLayout tabs = activity.findViewById(R.id.xtablayout_info);
        Screens.waitFor("the tabs", () -> tabs.getTabCount() > 0);
        return tabs;
    }

    @Test
    public void anAnchorAndEditorGetsPostDynamicAndArticleTabs() {
        // With isAnchor true and isEditor 1, dynamic and article tabs follow the posts tab, in
        // that order.
        session.answer(HOMEPAGE, "{\"userId\":7,\"isAnchor\":true,\"isEditor\":1,\"postCount\":3,"
                + "\"dynamicCount\":2,\"articleCount\":5}");
        UserMyPublishActivity activity = open();

        SlidingTabLayout tabs = tabsOnceLoaded(activity);
        // The request carries the stored user's id, 7.
        assertEquals("7", session.request(HOMEPAGE).param("userId"));
        assertEquals(3, tabs.getTabCount());
        assertEquals("帖子(3)", tabs.getTitleView(0).getText().toString());
        assertEquals("动态(2)", tabs.getTitleView(1).getText().toString());
        assertEquals("头条(5)", tabs.getTitleView(2).getText().toString());
        assertTrue(activity.findViewById(R.id.rl_tab_container).isShown());
    }

    @Test
    public void aPlainUserGetsOnlyThePostsWithoutATabStrip() {
        // Without the role fields, only the posts tab is made.
        session.answer(HOMEPAGE, "{\"userId\":7,\"postCount\":4}");
        UserMyPublishActivity activity = open();

        SlidingTabLayout tabs = tabsOnceLoaded(activity);
        assertEquals(1, tabs.getTabCount());
        assertEquals("帖子(4)", tabs.getTitleView(0).getText().toString());
        // With only one tab there is nothing to switch between, and the container holding the
        // strip is not shown.
        assertFalse(activity.findViewById(R.id.rl_tab_container).isShown());
    }
}
