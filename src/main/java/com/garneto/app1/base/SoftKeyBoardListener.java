/*
 * Detects the soft keyboard opening or closing by watching global layouts of a content view and
 * tracking how much shorter that view is than its root view. create registers the instance as a
 * layout listener on the view and as an observer of the given Lifecycle. On ON_DESTROY it
 * unregisters, drops all listeners and clears the view reference. Listeners hear each open, with
 * the size of the height jump, and each close.
 */
package com.garneto.app1.base;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garneto.app1.common.utils.DisplayUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SoftKeyBoardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private WeakReference<View> viewRef;

    private List<OnKeyBoardChangeListener> listeners = new ArrayList<>();

    /**
     * One fifth of the screen height from DisplayUtil. A change in the gap must be larger than
     * this to count as the keyboard opening or closing.
     */
    private int threshold;
    private boolean keyboardShown = false;
    /**
     * Root height minus content height at the previous layout; 0 means no baseline has been taken
     * yet.
     */
    private int lastHeightDiff = 0;

    public interface OnKeyBoardChangeListener {
        void onKeyBoardChange(boolean isShow, int keyboardHeight);
    }

    public static SoftKeyBoardListener create(Lifecycle lifecycle, View content) {
        return new SoftKeyBoardListener(lifecycle, content);
    }

    private SoftKeyBoardListener(Lifecycle lifecycle, View content) {
        viewRef = new WeakReference<>(content);
        threshold = DisplayUtil.getScreenHeight(content.getContext()) / 5;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // The lambda holds content strongly, so ON_DESTROY can still unregister from the view's
        // observer after viewRef has been cleared.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) ->
                onLifecycleEvent(content ,source, event));
    }

    private void onLifecycleEvent(View content ,LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            listeners.clear();
            viewRef = null;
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

    @Override
    public void onGlobalLayout() {
        try {
            if (viewRef != null && viewRef.get() != null) {
                int rootHeight = viewRef.get().getRootView().getHeight();
                // Layouts where the root is wider than it is tall are skipped without changing the
                // baseline.
                if (rootHeight < viewRef.get().getRootView().getWidth()) {
                    return;
                }
                int heightDiff = rootHeight - viewRef.get().getHeight();
                // The first nonzero gap only sets the baseline, and an unchanged gap is ignored.
                // While the measured gap stays 0, lastHeightDiff stays 0.
                if (heightDiff == lastHeightDiff || lastHeightDiff == 0) {
                    lastHeightDiff = heightDiff;
                    return;
                }
                // Example: a screen 2000 high gives a threshold of 400. A gap going from 100 to
                // 900 is a change of 800, which reports an open with height 800. Going back to 100
                // is a change of -800, which reports a close.
                int change = heightDiff - lastHeightDiff;
                if (change > threshold && !keyboardShown) {
                    keyboardShown = true;
                    //键盘弹起
                    notifyKeyBoardChanged(true, change);
                } else if (change < -threshold && keyboardShown) {
                    keyboardShown = false;
                    notifyKeyBoardChanged(false, 0);
                }
                // The baseline moves on every handled change, including changes below the
                // threshold, so a series of small steps is never reported.
                lastHeightDiff = heightDiff;
            } else {
                // The view has been collected or destroy has already run, so the listeners are
                // dropped.
                listeners.clear();
            }
        } catch (Exception ex) {
            // Errors are logged under the tag KeyBoard and are not rethrown out of the layout
            // pass.
            Log.e("KeyBoard", "onGlobalLayout: ", ex);
        }
    }
}
