package com.garneto.app1.information;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the news, community and micro-video tests share: a logged-in user, routed screens, waiting
 * for the app's HTTP round trips, and the texts a screen shows.
 */
public final class Screens {
    private Screens() {
    }

    public static void login(long uid) {
        com.garneto.app1.common.Screens.login(uid);
    }

    /** The fragment behind an ARouter path, shown in an activity. */
    public static <F extends Fragment> F showFragment(String path) {
        @SuppressWarnings("unchecked")
        F fragment = (F) ARouter.getInstance().build(path).navigation();
        return show(fragment);
    }

    public static <F extends Fragment> F show(F fragment) {
        com.garneto.app1.common.Screens.host(AppCompatActivity.class, fragment);
        idle();
        return fragment;
    }

    /** The intent of the activity the app started last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity the app started last, checked to be of the given class, created and shown. */
    public static <A extends android.app.Activity> A started(Class<A> type) {
        return com.garneto.app1.common.Screens.started(type);
    }

    /** Taps the view that shows the text, or with row set, the list row that holds it. */
    public static void click(View root, String text, boolean row) {
        idle(); // rows of a list with updates not yet laid out have no position and drop their clicks
        View view = find(root, v -> v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())));
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (row && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The first view under root, in view order, that matches. */
    public static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        com.garneto.app1.common.Screens.waitFor(what, condition, 20);
    }

    /** Waits until root shows all the texts; the failure lists what it shows. */
    public static void waitForTexts(View root, String... texts) {
        try {
            waitFor("texts", () -> shows(root, texts));
        } catch (AssertionError e) {
            StringBuilder tree = new StringBuilder();
            dump(root, "", tree);
            System.out.println(tree);
            throw new AssertionError("expected " + List.of(texts) + " among " + texts(root));
        }
    }

    /** The texts of the visible text views under root, in view order. */
    public static List<String> texts(View root) {
        return com.garneto.app1.common.Screens.texts(root);
    }

    public static boolean shows(View root, String... texts) {
        return texts(root).containsAll(List.of(texts));
    }

    private static void dump(View v, String indent, StringBuilder out) {
        String id = "";
        try {
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (Exception ignored) {
        }
        out.append(indent).append(v.getClass().getSimpleName()).append(' ').append(id).append(' ')
                .append(v.getVisibility() == View.VISIBLE ? "V" : v.getVisibility() == View.GONE ? "G" : "I")
                .append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append('@').append(v.getTop());
        if (v instanceof TextView) {
            out.append(" '").append(((TextView) v).getText()).append('\'');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
