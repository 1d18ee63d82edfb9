/*
 * Builds a small legend entry in code: a square colour swatch followed by a grey text label, laid
 * out side by side and centred vertically. setData fills in the swatch colour and the label text.
 */
package com.zalmebex.sncomponent.chartlib.wrapper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import lecho.lib.hellocharts.util.ChartUtils;

public class ChartLableView extends LinearLayout {

    // 左边的图例
    private View leftView;
    // 右边的文字
    private TextView rightView;


    public ChartLableView(Context context) {
        super(context);
        init();
    }

    public ChartLableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Clears any children first, so the swatch and the label are each added only once even
        // though both constructors call init.
        removeAllViews();
        // 设置为横向排列
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 图例
        leftView = new View(getContext());
        // 设置宽高
        LayoutParams params = new LayoutParams(ChartUtils.dp2px(getContext().getResources().getDisplayMetrics().density, 9), ChartUtils.dp2px(getContext().getResources().getDisplayMetrics().density, 9));
        // The swatch is a fixed 9dp square turned into pixels with the screen density, e.g. 18px
        // at density 2.
        leftView.setLayoutParams(params);
        addView(leftView);
        //右边文字
        rightView = new TextView(getContext());
        // 设置宽高常量
        LayoutParams rightViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 4dp left margin separates the text from the swatch. setTextSize below takes sp
        // units, so the label follows the user's font scale.
        rightViewParams.leftMargin = ChartUtils.dp2px(getContext().getResources().getDisplayMetrics().density, 4);
        rightView.setLayoutParams(rightViewParams);
        // 设置文字颜色
        rightView.setTextColor(Color.parseColor("#666666"));
        //设置字号
        rightView.setTextSize(12);
        addView(rightView);
    }


    /**
     * 设置数据以及颜色
     * @param color
     * @param lable
     */
    public void setData(int color,String lable){
        // The colour is a packed ARGB int and becomes the swatch background. The label goes into
        // the text view as given.
        if (leftView != null){
            leftView.setBackgroundColor(color);
        }
        if (rightView != null){
            rightView.setText(lable);
        }
    }
}
