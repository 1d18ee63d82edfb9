package com.garneto.app1.common;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.manager.LoginManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests of all areas share: a logged-in user, the texts a screen shows, the activity the
 * app started or a fragment in a host, and waits on the main looper while a request to the backend
 * stand-in is answered.
 */
public final class Screens {
    private Screens() {
    }

    /** What a finished login leaves for the app: user uid, named tester + uid, with a token. */
    public static void login(long uid) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setNickName("tester" + uid);
        user.setToken("token-" + uid);
        LoginManager.setUserInfo(user);
    }

    /**
     * Forgets the activities that earlier tests in this JVM left alive. Robolectric does not
     * destroy them, and a day/night change would recreate them on a main looper reset since.
     */
    public static void forgetEarlierActivities() {
        try {
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until a callback has set the result, and returns it. */
    public static <T> T await(AtomicReference<T> result) {
        waitFor("the callback", () -> result.get() != null);
        return result.get();
    }

    /** The texts of the visible TextViews under the activity's window, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, 0);
    }

    /**
     * As above, but with sleepMillis above 0 it runs the looper once before the first check and
     * sleeps that long in real time each turn, so that Robolectric's clock runs less far ahead of
     * the app's io threads.
     */
    public static void waitFor(String what, BooleanSupplier condition, long sleepMillis) {
        long deadline = System.currentTimeMillis() + 10_000;
        if (sleepMillis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Whether one of the visible texts under root holds the part. */
    public static boolean showsPart(View root, String part) {
        return texts(root).stream().anyMatch(text -> text.contains(part));
    }

    /** The activity the app asked to start last, which must be of the type, set up from its intent. */
    public static <A extends Activity> A started(Class<A> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Shows the fragment in a plain host activity of the given type, set up, and returns the host. */
    public static <A extends FragmentActivity> ActivityController<A> host(Class<A> type, Fragment fragment) {
        ActivityController<A> host = Robolectric.buildActivity(type).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Where a view is drawn on screen. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The views show with a size, from start to end in one row, none drawn over the next. */
    public static void assertInRow(View... views) {
        for (int i = 0; i < views.length; i++) {
            Rect b = onScreen(views[i]);
            org.junit.Assert.assertTrue("shown with a size: " + b, views[i].isShown() && !b.isEmpty());
            if (i > 0) {
                Rect a = onScreen(views[i - 1]);
                org.junit.Assert.assertTrue(a + " then " + b + " in one row", a.right <= b.left && a.top < b.bottom && b.top < a.bottom);
            }
        }
    }

    /** Drags a finger up across most of the view, as a user pulls a list up past its end, and lets go. */
    public static void pullUp(View view) {
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.9f;
        float to = view.getHeight() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity shows the text, and returns all it shows then. */
    public static List<String> waitForText(Activity activity, String text) {
        waitFor("\"" + text + "\" in " + activity.getClass().getSimpleName(), () -> texts(activity).contains(text));
        return texts(activity);
    }

    /** A tap on a link to the url in a web page, as a WebViewClient is asked about it. */
    public static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
