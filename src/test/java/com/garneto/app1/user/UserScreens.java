package com.garneto.app1.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.manager.LoginManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.Backend;

/**
 * Opens the user screens the way the app does (by route or by their own start methods) and keeps
 * a signed-in user as the login screen leaves it.
 */
final class UserScreens {
    private UserScreens() {
    }

    /** For each test: the backend stand-in, with Tom (uid 7) signed in until the test ends. */
    static final class SignedIn extends Backend {
        @Override
        protected void before() {
            super.before();
            signIn(7, "Tom");
        }

        @Override
        protected void after() {
            LoginManager.clearUserData();
            super.after();
        }
    }

    /** What a finished sign-in leaves: the stored user with its token. */
    static void signIn(long uid, String name) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setNickName(name);
        user.setToken("token-" + uid);
        user.setMobile("13800000000");
        LoginManager.setToken(user.getToken());
        LoginManager.setUserInfo(user);
    }

    /** The activity the app asked to start last, which must be cls, set up from its intent. */
    static <T extends Activity> T started(Class<T> cls) {
        return Screens.started(cls);
    }

    /** Follows an activity route and sets up the screen it starts. */
    static <T extends Activity> T route(String path, Class<T> cls) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return started(cls);
    }

    /** Shows a routed fragment in a plain host activity. */
    static ActivityController<FragmentActivity> hostRouted(String path) {
        return Screens.host(FragmentActivity.class, (Fragment) ARouter.getInstance().build(path).navigation());
    }

    /** After layout, both views show with a size, the first wholly before the second on one line. */
    static void assertBeside(View first, View second) {
        shadowOf(Looper.getMainLooper()).idle();
        Screens.assertInRow(first, second);
    }

    /** Gives a request the app might send time to arrive, for checks that none was sent. */
    static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
