/*
 * AppBarLayout behaviour that lets the bar move only while it is activated: dragging the bar
 * itself, intercepting touches on it, and following a nested scroll of the content. Both
 * constructors install the same drag callback, so the form built in code and the form inflated
 * from XML behave alike. The bar moves only after setActivated(true) is called on it.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behaviour that lets the bar scroll or be dragged only while it is activated, so a
 * screen can pin its header (e.g. while a video plays in it).
 */
public class CustomBehavior extends AppBarLayout.Behavior {

    public CustomBehavior() {
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return appBarLayout.isActivated();
            }
        });
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return appBarLayout.isActivated();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        return child.isActivated() && super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Declining the nested scroll at its start makes the scrolling child scroll alone, and the
        // bar keeps its current offset, expanded or collapsed.
        return child.isActivated() && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
