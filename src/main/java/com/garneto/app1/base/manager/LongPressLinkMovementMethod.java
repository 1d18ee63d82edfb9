/*
 * Lets a ClickableSpan fire only when the finger lifts within 500 ms of pressing on a link, so a
 * longer press does not click. One shared instance keeps the press time for every TextView that
 * uses it. On press and release the touch point becomes a text offset, and links there are handled
 * here. Other touches go to LinkMovementMethod.
 */
package com.garneto.app1.base.manager;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LongPressLinkMovementMethod extends LinkMovementMethod {

    /**
     * Shared by all widgets using the single instance, and set only on a press that lands on a
     * link.
     */
    private long lastPressTime;

    /**
     * Created lazily on the first call and then reused.
     */
    public static LongPressLinkMovementMethod getInstance() {
        if (instance == null)
            instance = new LongPressLinkMovementMethod();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing padding and adding scroll turns view coordinates into layout coordinates,
            // so the offset lookup matches the text actually under the finger.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            boolean touchedLink = link.length != 0;

            if (touchedLink) {
                ClickableSpan span = link[0];
                if (action == MotionEvent.ACTION_UP) {
                    // Only a short press counts as a click
                    if (System.currentTimeMillis() - lastPressTime < 500L) {
                        span.onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Records the press time and highlights the link's text while it is held.
                    lastPressTime = System.currentTimeMillis();

                    Selection.setSelection(buffer, buffer.getSpanStart(span),
                            buffer.getSpanEnd(span));
                }
                // Link touches are consumed here. Elsewhere the selection is cleared and the event
                // continues to the parent class.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    private static LongPressLinkMovementMethod instance;
}
