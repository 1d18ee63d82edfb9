package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * AppBarLayout behaviour whose running fling can be stopped, so that a screen that scrolls its
 * content back to the top and expands the header is not overridden by a fling still in progress.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior() {
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops the header's fling. The library keeps its scroller in a package-private field of its
     * base behaviour, so it is looked up by name; without it there is no fling to stop.
     */
    public void abort() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("scroller");
                field.setAccessible(true);
                Object scroller = field.get(this);
                if (scroller instanceof OverScroller) {
                    ((OverScroller) scroller).abortAnimation();
                }
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return;
            }
        }
    }
}
