/*
 * Draws one comparison row: a centred title, left and right values, and one coloured bar showing
 * which side is larger. Every int-based initViews call clears the view and inflates a fresh row,
 * so the last call's data is what shows. The three-argument constructor builds an initial row from
 * the view's tag as title with both values zero. The one-argument constructor builds nothing.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.score.R;

/**
 * 自定义左右结构，中间标题
 */
public class LeftRightProgressView extends LinearLayout {
    public LeftRightProgressView(Context context) {
        super(context);
    }


    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The view's tag must be set, since its toString() becomes the title; the int literals select
     * the int overload, and with left and right both 0 only the title is filled.
     */
    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(0, getTag().toString(), 0, 0);
    }

    public void initViews(int parentMaxWidth, String title, double left, double right) {
    }

    /**
     * Null strings make the six-argument version print the numeric values.
     */
    public void initViews(int parentMaxWidth, String title, int left, int right) {
        initViews(parentMaxWidth, title, left, right, null, null);
    }

    /**
     * Rebuild order: clear old children, inflate unattached, fill, then add the new row last.
     */
    public void initViews(int parentMaxWidth, String title, int left, int right, String leftStr, String rightStr) {
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.k_8y, this, false);
        TextView viewTitle = view.findViewById(R.id.tv_name);
        viewTitle.setText(title);
        // When both values are 0 the rate texts and bar keep their layout defaults, which also
        // avoids dividing by left + right = 0 below.
        if (left != 0 || right != 0) {
            // Custom strings are used only when both are non-null; if either is null, both sides
            // show the numbers.
            if (leftStr != null && rightStr != null) {
                TextView textLeftView = view.findViewById(R.id.tv_left_rate);
                textLeftView.setText("" + leftStr);

                TextView textRightView = view.findViewById(R.id.tv_right_rate);
                textRightView.setText("" + rightStr);
            } else {
                TextView textLeftView = view.findViewById(R.id.tv_left_rate);
                textLeftView.setText("" + left);

                TextView textRightView = view.findViewById(R.id.tv_right_rate);
                textRightView.setText("" + right);
            }


            RelativeLayout viewProgressLeft = ((RelativeLayout) view.findViewById(R.id.tv_aceBarBgTop));
            //设置进度
            if (parentMaxWidth != 0) {
                // Multiplying before dividing keeps integer precision: left 3, right 1, width 400
                // gives 300 and 100.
                int leftWidth = left * parentMaxWidth / (left + right);
                int rightWidth = parentMaxWidth * right / (left + right);
                // A tie or larger left draws a red bar of leftWidth from the left edge; otherwise
                // a blue bar of rightWidth aligned right. The bar is 4dp tall in both cases.
                if (left >= right) {
                    RelativeLayout.LayoutParams layoutParamsTop = new RelativeLayout.LayoutParams(leftWidth, DisplayUtil.dpToPxAlias(4));
                    viewProgressLeft.setLayoutParams(layoutParamsTop);
                    viewProgressLeft.setBackgroundColor(Color.parseColor("#ff4343"));
                } else {
                    RelativeLayout.LayoutParams layoutParamsTop = new RelativeLayout.LayoutParams(rightWidth, DisplayUtil.dpToPxAlias(4));
                    layoutParamsTop.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    viewProgressLeft.setLayoutParams(layoutParamsTop);
                    viewProgressLeft.setBackgroundColor(Color.parseColor("#647aef"));
                }
            }
        }
        addView(view);

    }
}
