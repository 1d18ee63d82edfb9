/*
 * Hosts the routed Me fragment in a plain FragmentActivity and checks it against LoginManager's
 * stored user and the Backend's answers. The signed-in test stores a user and then waits, in
 * order, for the stored name, the homepage request and, after a pause and resume, the fresh
 * nickname from the info request. tearDown clears the stored user so that the signed-out test does
 * not inherit it.
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.garneto.app1.common.Screens;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.user.ui.login.UserLoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Backend;

/**
 * The Me tab, taken from its route as the main screen does, shows who is signed in and
 * refreshes the profile from the server each time it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * A fragment route, which hostRouted resolves to a Fragment instance instead of starting an
     * activity.
     */
    private static final String ME_TAB = "/USER$USER/AccountFragment";
    private static final String IDENTITY = "-usercenter/v1/user/homepage";

    @Rule
    public final Backend backend = new Backend();

    @After
    public void tearDown() {
        LoginManager.clearUserData();
    }

    @Test
    public void showsTheSignedInUserAndTheServersFreshProfile() {
        UserScreens.signIn(7, "Old name");
        // The homepage answer repeats the old name; only the info answer for uid 7 brings the new
        // one.
        backend.answer(IDENTITY, "{\"userId\":7,\"nickname\":\"Old name\"}");
        backend.answer("-usercenter/v1/user/info/7", "{\"uid\":7,\"nickName\":\"Tom Lee\",\"img\":\"\"}");
        ActivityController<FragmentActivity> host = UserScreens.hostRouted(ME_TAB);

        Screens.waitForText(host.get(), "Old name");
        Screens.waitFor("the identity request", () -> backend.request(IDENTITY) != null);
        assertEquals("7", backend.request(IDENTITY).param("userId"));

        // Pausing and resuming the host triggers the refresh; the new name must then replace the
        // old one on screen and in LoginManager.
        host.pause().resume();
        Screens.waitForText(host.get(), "Tom Lee");
        assertEquals("Tom Lee", LoginManager.getUserInfo().getNickName());
        assertFalse(Screens.texts(host.get()).contains("Old name"));
    }

    @Test
    public void signedOutItOffersTheLoginScreen() {
        ActivityController<FragmentActivity> host = UserScreens.hostRouted(ME_TAB);
        Activity activity = host.get();

        Screens.waitForText(activity, "点击登录");
        // While signed out, the username line serves as the way into the login screen.
        activity.findViewById(R.id.tvUsername).performClick();
        UserScreens.started(UserLoginActivity.class);
    }
}
