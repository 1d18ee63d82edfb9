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
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.manager.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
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
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setNickName("tester" + uid);
        user.setToken("token-" + uid);
        LoginManager.setUserInfo(user);
    }

    /** The fragment behind an ARouter path, shown in an activity. */
    public static <F extends Fragment> F showFragment(String path) {
        @SuppressWarnings("unchecked")
        F fragment = (F) ARouter.getInstance().build(path).navigation();
        return show(fragment);
    }

    public static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The intent of the activity the app started last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity the app started last, checked to be of the given class, created and shown. */
    public static <A extends android.app.Activity> A started(Class<A> type) {
        Intent intent = nextStarted();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view that shows the text, or with row set, the list row that holds it. */
    public static void click(View root, String text, boolean row) {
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
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static boolean shows(View root, String... texts) {
        List<String> shown = texts(root);
        for (String text : texts) {
            if (!shown.contains(text)) {
                return false;
            }
        }
        return true;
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

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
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
