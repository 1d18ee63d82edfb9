package com.garneto.app1.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Opens the live area's screens the way the app does (ARouter paths, intents) and reads what they
 * show.
 */
final class LiveScreens {

    private LiveScreens() {
    }

    /** A routed fragment, added to a plain activity and resumed. */
    static Fragment openFragment(String path) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        Screens.host(FragmentActivity.class, fragment);
        idle();
        return fragment;
    }

    /** The activity that the app asked to start last of this type, created and resumed. */
    static <A extends Activity> A startedActivity(Class<A> type) {
        return Robolectric.buildActivity(type, nextStart(type)).setup().get();
    }

    /** The next start of the given activity the app asks for; starts of others are passed over. */
    static Intent nextStart(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor("a start of " + type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's requests go out on io threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        Screens.waitFor(what, condition, 20);
    }

    /** The texts of the visible text views under root, in view order. */
    static List<String> texts(View root) {
        return Screens.texts(root);
    }
}
