/*
 * A clickable text span that passes taps to an optional View.OnClickListener and draws its text in
 * a resource color with no underline.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garneto.app1.information.R;

public class ButtonSpan extends ClickableSpan {
    View.OnClickListener clickListener;
    private Context context;
    private int color;

    public ButtonSpan(Context context, View.OnClickListener clickListener) {
        // With no explicit color, the span uses the color_1d94df resource. The color argument is
        // always a color resource id, not an ARGB value, because updateDrawState resolves it
        // through getResources().getColor.
        this(context, clickListener, R.color.color_1d94df);
    }

    public ButtonSpan(Context context, View.OnClickListener clickListener, int color) {
        this.clickListener = clickListener;
        this.context = context;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(color));
        ds.setUnderlineText(false);
    }
}
