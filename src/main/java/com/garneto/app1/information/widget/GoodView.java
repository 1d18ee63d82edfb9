/*
 * Shows a text with an optional left icon in a popup above an anchor view, animates it up and out,
 * then dismisses it; the popup takes neither focus nor touches.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "+1" that floats up from a liked item: shown above the anchor, it rises and fades, then
 * dismisses itself.
 */
public class GoodView extends PopupWindow {
    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setTouchable(false);
        setBackgroundDrawable(null);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setImage(Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void show(View anchor) {
        // Without a window token the anchor is not attached and the popup cannot be shown, so
        // nothing happens.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (isShowing()) {
            dismiss();
        }
        View content = getContentView();
        // The last run left the content faded and raised; reset so each show starts visible at its
        // base.
        content.setAlpha(1f);
        content.setTranslationY(0f);
        // Example: an anchor 40 px high puts the popup's top 80 px above the anchor's bottom, i.e.
        // 40 px above its top; the animation then lifts it another 40 px while fading it out.
        showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
        content.animate().translationY(-anchor.getHeight()).alpha(0f).setDuration(600)
                .withEndAction(this::dismiss).start();
    }
}
