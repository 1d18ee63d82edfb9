package com.garneto.app1.match;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.match.ui.activity.MatchTipsActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Backend;

/**
 * What the e-sports tests share: the backend stand-in for each test, opening a routed screen the
 * way the app does, and reading what a screen shows.
 */
public abstract class Screens {
    @Rule
    public final Backend backend = new Backend();

    /** Navigates to an activity route and builds the activity from the intent the app started. */
    static <A extends Activity> A open(Class<A> type, Postcard route) {
        route.navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the route starts " + type.getSimpleName(), intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The fragment behind a route, shown in an activity of the app. */
    static ActivityController<MatchTipsActivity> host(Postcard route) {
        ActivityController<MatchTipsActivity> host = Robolectric.buildActivity(MatchTipsActivity.class).setup();
        Fragment fragment = (Fragment) route.navigation();
        if (fragment.getArguments() == null) {
            fragment.setArguments(route.getExtras());
        }
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    static Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }

    static List<String> texts(Activity activity) {
        return com.garneto.app1.common.Screens.texts(activity);
    }

    static List<String> texts(View root) {
        return com.garneto.app1.common.Screens.texts(root);
    }

    /** Waits until the activity shows the text, and returns all it shows then; a failure lists what it shows. */
    static List<String> waitForText(Activity activity, String text) {
        try {
            return com.garneto.app1.common.Screens.waitForText(activity, text);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown: " + texts(activity));
        }
    }

    /** Clicks the view that shows the text, or its nearest clickable parent, as a finger would. */
    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    static void clickText(View root, String text) {
        // A list with updates not yet laid out gives its rows no position, and drops their clicks:
        // the next frame lays them out first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View view = find(root, text);
        assertNotNull("\"" + text + "\" is shown", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitFor(String what, BooleanSupplier condition) {
        com.garneto.app1.common.Screens.waitFor(what, condition);
    }
}
