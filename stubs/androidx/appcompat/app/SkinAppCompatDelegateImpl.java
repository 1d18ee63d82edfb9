/*
 * Stand-in for skin-support's SkinAppCompatDelegateImpl (androidx.appcompat.app): the AppCompat
 * delegate an activity returns from getDelegate(), one per activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }

    /** The activity's delegate, made on the first call. */
    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            AppCompatDelegate delegate = DELEGATES.get(activity);
            if (delegate == null) {
                delegate = new SkinAppCompatDelegateImpl(activity, callback);
                DELEGATES.put(activity, delegate);
            }
            return delegate;
        }
    }
}
