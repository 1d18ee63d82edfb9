/*
 * Detects the soft keyboard for an AppCompatActivity on each global layout of the first child of
 * android.R.id.content. It compares the visible height with the root view's height and treats a
 * hidden part larger than a quarter of the root as an open keyboard. The constructor registers the
 * layout listener and a lifecycle observer, which unregisters and drops the listeners on
 * ON_DESTROY. Listeners are called only when the visible height differs from the last one
 * recorded.
 */
package com.garneto.app1.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyBoardListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final AppCompatActivity activity;
    private final View contentView;

    private final List<OnKeyBoardChangeListener> listeners = new ArrayList<>();

    private int rootHeight;
    /**
     * Visible height at the last notification. It starts at 0, so the first layout with a nonzero
     * visible height always notifies.
     */
    private int previousHeight;
    private boolean isFirstCheck = true;
    /**
     * Set when a navigation bar is detected and kept after that. It is added to every later
     * visible-height result.
     */
    private int navBarOffset = 0;

    public interface OnKeyBoardChangeListener {
        void onKeyBoardChange(boolean isShow, int keyboardHeight);
    }

    public SoftKeyBoardListener2(AppCompatActivity activity) {
        this.activity = activity;
        // setContentView must already have run; otherwise getChildAt(0) returns null and the
        // registration on the next line fails.
        this.contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        activity.getLifecycle().addObserver((LifecycleEventObserver) this::onLifecycleEvent);
    }

    //查找view的可视高度
    private int computeVisibleHeight(Activity activity) {
        Rect outRect = new Rect();
        // Top of the decor view's visible frame. It is added back below, so the strip above the
        // frame counts as visible.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int top = outRect.top;

        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible
        contentView.getWindowVisibleDisplayFrame(r);
        int bottom = r.bottom;

        // Check Bottom Nav Bar height
        if (rootHeight / 4 + bottom > rootHeight) {
            navBarOffset = rootHeight - bottom;
        }

        // Visible frame height plus the top inset and the navigation bar offset, so with no
        // keyboard the result comes out close to rootHeight.
        return bottom - r.top + top + navBarOffset;
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            listeners.clear();
        }
    }

    @Override
    public void onGlobalLayout() {
        checkKeyBoard(activity);
    }

    private void checkKeyBoard(Activity activity) {
        // Refreshed on every layout before computeVisibleHeight runs, because that method reads
        // it.
        rootHeight = contentView.getRootView().getHeight();
        int r = computeVisibleHeight(activity);
        if (r != previousHeight) {
            int diff = rootHeight - r;
            // Example: a root of 2000 with a visible height of 1200 gives a diff of 800, which is
            // more than 500, so an open is reported with 800. Every change in visible height
            // notifies, so the same state can be reported several times in a row.
            if (diff > rootHeight / 4) {//根视图显示高度小于原根视图的3/4，说明输入法打开
                notifyKeyBoardChanged(true, diff);
            } else {
                notifyKeyBoardChanged(false, 0);
            }
            previousHeight = r;
        }
    }

    private void notifyKeyBoardChanged(boolean isShow, int keyboardHeight) {
        for (OnKeyBoardChangeListener listener : listeners) {
            listener.onKeyBoardChange(isShow, keyboardHeight);
        }
    }

    public void addKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        listeners.add(listener);
    }
}
