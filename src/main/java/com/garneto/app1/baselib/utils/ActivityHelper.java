package com.garneto.app1.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities: BaseActivity adds itself when created and removes itself when
 * destroyed. The last one added is the top.
 */
public class ActivityHelper {

    private static final List<Activity> STACK = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        STACK.remove(activity);
        STACK.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        STACK.remove(activity);
    }

    public static synchronized Activity getTopActivity() {
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static synchronized void finishAllActivities() {
        for (Activity activity : new ArrayList<>(STACK)) {
            activity.finish();
        }
        STACK.clear();
    }

    /**
     * Finishes every activity below the top one.
     */
    public static synchronized void finishPreviousActivities() {
        for (int i = STACK.size() - 2; i >= 0; i--) {
            STACK.remove(i).finish();
        }
    }

    /**
     * Finishes the activities above the newest one of the given class, so that one shows again.
     */
    public static synchronized void backToActivity(Class<? extends Activity> cls) {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity activity = STACK.get(i);
            if (cls.isInstance(activity)) {
                return;
            }
            STACK.remove(i).finish();
        }
    }
}
