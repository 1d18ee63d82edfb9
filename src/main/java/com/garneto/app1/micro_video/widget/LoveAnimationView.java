/*
 * Each showLove call adds a new red heart text view at the touch point and animates it for 800 ms.
 * The view is removed when its animation ends, so several hearts can be on screen at once.
 */
package com.garneto.app1.micro_video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows a heart where the screen was double-tapped; it grows, rises and fades away.
 */
public class LoveAnimationView extends RelativeLayout {

    public LoveAnimationView(Context context) {
        this(context, null);
    }

    public LoveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLove(MotionEvent event) {
        TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextColor(Color.RED);
        heart.setTextSize(48);
        heart.setGravity(Gravity.CENTER);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Measured with unspecified specs so its size is known before layout, which the centring
        // below needs.
        heart.measure(0, 0);
        heart.setX(event.getX() - heart.getMeasuredWidth() / 2f);
        // Places the heart's bottom edge on the touch point, centred horizontally on it.
        heart.setY(event.getY() - heart.getMeasuredHeight());
        // Grows to 1.5 times, rises by its own height and fades out; the end action removes the
        // view so finished hearts do not pile up.
        heart.animate().scaleX(1.5f).scaleY(1.5f).translationYBy(-heart.getMeasuredHeight()).alpha(0f)
                .setDuration(800).withEndAction(() -> removeView(heart)).start();
    }
}
