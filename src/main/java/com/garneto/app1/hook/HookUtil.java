/*
 * Adds a vibration to existing click and checked-change callbacks by swapping the listener a view
 * stores internally for a proxy that calls the original and then vibrates. Each hook reads the
 * framework's private listener field through reflection, stops if it already holds a proxy, and
 * writes a new proxy back. The hook has to run after the app sets its listener, because a later
 * setter stores the new listener unwrapped.
 */
package com.garneto.app1.hook;

import android.view.View;
import android.widget.CompoundButton;

import com.zalmebex.sncomponent.loglib.Logan;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HookUtil {

    // Wraps the button's existing checked-change listener via reflection so every change also triggers the proxy
    public static void hookCheckedChangeListener(CompoundButton tv) {
        try {
            Class<?> cls = Class.forName("android.widget.CompoundButton");
            Field field = cls.getDeclaredField("mOnCheckedChangeListener");
            field.setAccessible(true);
            // A null here means no listener was set; it is still wrapped, so the button then only
            // vibrates.
            CompoundButton.OnCheckedChangeListener originListener = (CompoundButton.OnCheckedChangeListener) field.get(tv);
            // Skipping an existing proxy keeps repeated calls from nesting proxies, which would
            // vibrate once per layer.
            if (originListener instanceof HookedOnCheckedChangeListenerProxy)
                return;
            field.set(tv, new HookedOnCheckedChangeListenerProxy(originListener));
        } catch (Exception e) {
            Logan.e(" 反射错误  "+e.toString());
        }
    }

    // Wraps the view's existing click listener (stored in View$ListenerInfo) via reflection
    public static void hookClickListener(View tv) {
        try {
            Method method = View.class.getDeclaredMethod("getListenerInfo");
            method.setAccessible(true);
            Object mListenerInfo = method.invoke(tv);

            Class<?> class_ListenerInfo = Class.forName("android.view.View$ListenerInfo");
            Field field = class_ListenerInfo.getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            View.OnClickListener onClickListener = (View.OnClickListener) field.get(mListenerInfo);
            if (onClickListener instanceof HookedClickListenerProxy){
                return;
            }
            field.set(mListenerInfo, new HookedClickListenerProxy(onClickListener));
        } catch (Exception e) {
            Logan.e(" 反射错误  "+e.toString());
        }
    }
}
