package com.garneto.app1.common;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import testsupport.Backend;

/**
 * What a screen shows, for the foundation tests: the texts of its visible views, and waits on the
 * main looper while a request to the backend stand-in is answered.
 */
public final class Screens {
    private Screens() {
    }

    /** The backend stand-in, started before each test and stopped after it. */
    public static final class Served extends ExternalResource {
        public Backend backend;

        @Override
        protected void before() {
            backend = Backend.start();
        }

        @Override
        protected void after() {
            backend.close();
        }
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
        if (view.getVisibility() != View.VISIBLE) {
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
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits until the activity shows the text, and returns all it shows then. */
    public static List<String> waitForText(Activity activity, String text) {
        waitFor("\"" + text + "\" in " + activity.getClass().getSimpleName(), () -> texts(activity).contains(text));
        return texts(activity);
    }
}
