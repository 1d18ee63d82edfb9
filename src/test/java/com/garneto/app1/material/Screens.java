package com.garneto.app1.material;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garneto.app1.common.manager.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import testsupport.Backend;

/**
 * What the material tests share: a logged-in user, waiting for the app's HTTP round trips, and
 * the texts a screen shows.
 */
final class Screens {
    private Screens() {
    }

    /** For each test: the backend stand-in, with user uid logged in (none for 0) until the test ends. */
    static final class Session extends Backend {
        private final long uid;

        Session(long uid) {
            this.uid = uid;
        }

        @Override
        protected void before() {
            super.before();
            if (uid != 0) {
                login(uid);
            }
        }

        @Override
        protected void after() {
            LoginManager.clearUserData();
            super.after();
        }
    }

    static void login(long uid) {
        com.garneto.app1.common.Screens.login(uid);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void waitFor(String what, BooleanSupplier condition) {
        com.garneto.app1.common.Screens.waitFor(what, condition, 20);
    }

    /** Shows the fragment (as a route gives it) in an activity of the app's theme; returns its window. */
    static View host(Fragment fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(com.garneto.app.R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.get().getWindow().getDecorView();
    }

    /**
     * Taps as a user does. The app's double-tap guards take no tap within 500 ms of the last one
     * they took, and that time is the process's, so an earlier tap, of this test or the one
     * before, could swallow this one.
     */
    static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** The activity the app started last, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the visible text views under root, in view order. */
    static List<String> texts(View root) {
        return com.garneto.app1.common.Screens.texts(root);
    }

    static boolean shows(View root, String text) {
        return com.garneto.app1.common.Screens.showsPart(root, text);
    }

    static boolean visible(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** Where a view is drawn on screen. */
    static Rect box(View view) {
        return com.garneto.app1.common.Screens.onScreen(view);
    }

    /** The views show with a size, from start to end in one row, none drawn over the next. */
    static void assertInRow(View... views) {
        com.garneto.app1.common.Screens.assertInRow(views);
    }
}
