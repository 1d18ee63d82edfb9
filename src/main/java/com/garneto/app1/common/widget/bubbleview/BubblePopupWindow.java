/*
 * Shows a content view in a popup beside an anchor. showAt points the bubble's arrow the way
 * RelativePos gives, measures the content at its natural size, and works out window coordinates
 * from the anchor's place in the window. It then shows the popup, or moves it if it is already
 * open. A main-looper Handler holds at most one pending dismiss: each showAt replaces it and each
 * dismiss cancels it, so a delay left from an earlier showing cannot close a later one.
 */
package com.garneto.app1.common.widget.bubbleview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup holding a bubble, placed beside an anchor view with the bubble's arrow pointing at it.
 */
public class BubblePopupWindow extends PopupWindow {
    private final BubbleStyle bubbleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = this::dismiss;
    private long autoDismissDelay;

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bubbleView = bubbleView;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        // With both set, a touch outside the popup dismisses it. Being focusable also lets the
        // popup take key events such as back.
        setOutsideTouchable(dismiss);
        setFocusable(dismiss);
    }

    /**
     * A tap on the bubble itself also closes it.
     */
    public void setDismissOnTouch(boolean dismiss) {
        // The interceptor sees every touch event, so the first one, normally the press, already
        // closes the popup. Returning true keeps the event from the content. Passing false removes
        // the interceptor.
        setTouchInterceptor(dismiss ? (v, event) -> {
            v.performClick();
            dismiss();
            return true;
        } : null);
    }

    public void setAutoDismissDelay(long delay) {
        // Milliseconds, used by the next showAt. A value of 0 or less turns auto-dismiss off.
        this.autoDismissDelay = delay;
    }

    /**
     * Horizontal 1 puts the bubble right of the anchor, 2 left; vertical 1 above, 2 below; other
     * values centre it on that axis. The margins move it further.
     */
    public void showAt(View anchor, RelativePos pos, int marginH, int marginV) {
        bubbleView.setArrowDirection(pos.getDirection());
        View content = getContentView();
        // UNSPECIFIED specs let the content take the size it wants, because a popup that is not
        // shown yet has no size to read.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Centred by default. With an anchor at x=100, width 200, and content width 80: x = 100 +
        // (200 - 80) / 2 = 160.
        int x = location[0] + (anchor.getWidth() - width) / 2;
        int y = location[1] + (anchor.getHeight() - height) / 2;
        if (pos.getHorizontalPos() == 1) {
            // With those numbers the bubble starts at 300, the anchor's right edge. The left case
            // at 128 gives 100 - 80 = 20.
            x = location[0] + anchor.getWidth();
        } else if (pos.getHorizontalPos() == 2) {
            x = location[0] - width;
        }
        if (pos.getVerticalPos() == 1) {
            y = location[1] - height;
        } else if (pos.getVerticalPos() == 2) {
            y = location[1] + anchor.getHeight();
        }
        if (isShowing()) {
            // The -1 values keep the popup's current width and height while it moves.
            update(x + marginH, y + marginV, -1, -1);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x + marginH, y + marginV);
        }
        // Drops the pending dismiss from an earlier call before a new delay is posted.
        handler.removeCallbacks(dismissRunnable);
        if (autoDismissDelay > 0) {
            handler.postDelayed(dismissRunnable, autoDismissDelay);
        }
    }

    @Override
    public void dismiss() {
        // Cancels the pending auto-dismiss so it does not run after a manual close.
        handler.removeCallbacks(dismissRunnable);
        super.dismiss();
    }
}
