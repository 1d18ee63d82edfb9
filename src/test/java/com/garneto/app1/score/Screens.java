package com.garneto.app1.score;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        com.garneto.app1.common.Screens.login(uid);
    }

    /** Runs the main looper until the condition holds, as common's helper does. */
    static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, null, condition);
    }

    /** As above; a failure lists what the screen under root shows. */
    static void waitFor(String what, View root, BooleanSupplier condition) {
        try {
            com.garneto.app1.common.Screens.waitFor(what, condition);
        } catch (AssertionError e) {
            throw root == null ? e : new AssertionError(e.getMessage() + ", shown: " + texts(root));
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
        return com.garneto.app1.common.Screens.texts(root);
    }

    static boolean shows(View root, String text) {
        for (String shown : texts(root)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Where the first visible text view under root showing exactly text sits on screen, or null. */
    static Rect box(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return com.garneto.app1.common.Screens.onScreen(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Rect found = box(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Both texts show with a size, and neither is drawn over the other. */
    static void assertApart(View root, String a, String b) {
        Rect first = box(root, a);
        Rect second = box(root, b);
        assertNotNull(a + " shown", first);
        assertNotNull(b + " shown", second);
        assertFalse(a + " has no size", first.isEmpty());
        assertFalse(b + " has no size", second.isEmpty());
        assertFalse(a + " " + first + " overlaps " + b + " " + second, Rect.intersects(first, second));
    }

    static boolean visible(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return view != null;
    }

    /** Drags a finger over the list by dp as a user does (down when positive, up when negative). */
    static void pull(View list, int dp) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + (dp > 0 ? list.getHeight() / 4f : list.getHeight() * 3 / 4f);
        float distance = dp * list.getResources().getDisplayMetrics().density;
        View root = list.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + distance * step / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y + distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
