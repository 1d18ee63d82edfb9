package com.garneto.app1.score;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.manager.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the score tests share: opening a routed screen the way the app does, waiting for the
 * app's HTTP round trips, and reading the texts a screen shows.
 */
final class Screens {
    private Screens() {
    }

    static void login(long uid) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setNickName("tester" + uid);
        user.setToken("token-" + uid);
        LoginManager.setUserInfo(user);
    }

    /** Runs the main looper until the condition holds; fails after fifteen seconds. */
    static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, null, condition);
    }

    /** As above; a failure lists what the screen under root shows. */
    static void waitFor(String what, View root, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + (root == null ? "" : ", shown: " + texts(root)));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Navigates to an activity route and builds the activity from the intent the app started. */
    static <A extends Activity> A open(Class<A> type, Intent started) {
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, got " + started);
        }
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The activity the app started last, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The fragment behind a route, shown in a plain activity. On a device ARouter hands the
     * postcard's extras to the fragment as its arguments; without Jetifier it skips androidx
     * fragments, so that step is done here.
     */
    static FragmentActivity host(Postcard postcard) {
        Fragment fragment = (Fragment) postcard.navigation();
        if (fragment.getArguments() == null) {
            fragment.setArguments(postcard.getExtras());
        }
        return host(fragment);
    }

    static FragmentActivity host(String path) {
        return host(ARouter.getInstance().build(path));
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the visible text views under root, in view order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static boolean shows(View root, String text) {
        for (String shown : texts(root)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static boolean visible(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return view != null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
