/*
 * Floats short texts up from the bottom of a relative layout while they fade in and out, then
 * removes them. All floating texts share one LayoutParams object, which aligns them to the bottom
 * centre. onMeasure sets that object's bottom margin once to the summed height of the children
 * present, so floating texts start above them. initLayoutParams must run before addFloatingText or
 * onMeasure, so every constructor ends in the three-argument one.
 */
package com.garneto.app1.baselib.widget.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.constant.BaseCommonConstant;

public class FlowLikeView extends RelativeLayout {
    /**
     * Shared by every floating TextView, so the width and height given to a later call also apply
     * to texts still on screen.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Stays 0 until a measure pass finds children with height; after that onMeasure stops summing.
     */
    private int childHeightSum;

    public FlowLikeView(Context context) {
        this(context, null);
    }

    private void initLayoutParams() {
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
    }

    /**
     * Each call adds a new TextView that rises by half this view's height in 1000 ms while its
     * alpha goes 0→1→0 over 1500 ms.
     */
    public void addFloatingText(String msg, int width, int height) {
        final TextView textView = new TextView(getContext());
        textView.setText(msg);
        textView.setTextColor(Color.parseColor("#9f6324"));
        layoutParams.width = width;
        layoutParams.height = height;
        textView.setTextSize(12);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);
        this.addView(textView);

        // Integer division: a 301px-tall view gives -150px.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(textView, BaseCommonConstant.TRANSLATION_Y, 0, -getHeight() / 2);
        objectAnimator1.setDuration(1000);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(textView, BaseCommonConstant.ALPHA, 0.0f, 1.0f, 0.0f);
        objectAnimator2.setDuration(1500);
        // Removal hangs on the longer alpha animation, so the text has faded out before it is
        // removed.
        objectAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                FlowLikeView.this.removeView(textView);
            }
        });
        objectAnimator1.start();
        objectAnimator2.start();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sums measured child heights only while the total is still zero; with children of 40 and
        // 60px the margin becomes 100, lifting floating texts above them.
        if (childHeightSum <= 0) {
            for (int childCount = getChildCount(), i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                childHeightSum += childAt.getMeasuredHeight();
            }
            layoutParams.bottomMargin = childHeightSum;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutParams();
    }

}
