/*
 * Holds one inner FrameLayout that sits either inside this view or on the Activity's decor view,
 * filling it. Content added through addContent moves with it, so it can cover the whole window and
 * later come back. setDecorMode picks the host, and each move first detaches the inner layout from
 * both possible parents.
 */
package com.garneto.app1.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 在自身与Activity的DecorView之间移动内容容器
 */
public class ScreenChangeMangerContainer extends FrameLayout {

    /**
     * The only child that moves; everything added through addContent lives inside it.
     */
    protected FrameLayout contentLayout;


    public ScreenChangeMangerContainer(@NonNull Context context) {
        this(context, null);
    }

    public ScreenChangeMangerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenChangeMangerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContent();
    }

    private void moveToDecorView() {
        // Only an Activity context works; for any other context the call does nothing.
        Activity context = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (context != null) {
            // Detaching from both parents before addView avoids the "child already has a parent"
            // error; removeView on a view that is not a child does nothing.
            removeView(contentLayout);
            ViewGroup decor = (ViewGroup) context.getWindow().getDecorView();
            if (decor != null) {
                decor.removeView(contentLayout);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // Added last, so it draws above the decor view's existing children.
                decor.addView(contentLayout, params);

            }
        }

    }

    private void moveToSelf() {
        Activity context = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (context != null) {
            ViewGroup decor = (ViewGroup) context.getWindow().getDecorView();
            if (decor != null) {
                decor.removeView(contentLayout);
                removeView(contentLayout);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // Re-added at the end of this container's children, so it draws above any children
                // added after initContent.
                addView(contentLayout, params);

            }
        }
    }


    /**
     * 初始化内容容器
     */
    private void initContent() {
        contentLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Created once here; setDecorMode only changes where this same instance is attached.
        addView(contentLayout, contentParams);

    }


    /**
     * 添加主要内容
     *
     * @param view
     */
    public void addContent(View view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each added view wraps its size and is pinned to the top-right corner of the content
        // container.
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        contentLayout.addView(view, params);
    }


    /**
     * 设置模式
     *
     * @param decor
     */
    public void setDecorMode(boolean decor) {
        // Asking for the current mode again is harmless, because removals always come before the
        // add.
        if (decor) {
            moveToDecorView();
        } else {
            moveToSelf();
        }
    }
}
