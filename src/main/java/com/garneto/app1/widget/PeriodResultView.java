/*
 * Shows a list of result strings as equal-width cells across a TextView, with each string centered
 * in its cell. A highlight drawable is drawn behind every cell whose text equals highText. Cell
 * Rects are cached and rebuilt when the item count changes, after onSizeChanged clears them, or on
 * the first draw once a width exists. onDraw paints the background first, then the highlights and
 * text, using a Paint built from the TextView's text size and color at construction.
 */
package com.garneto.app1.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garneto.app1.baselib.R;

import rxhttp.wrapper.utils.LogUtil;

/**
 * @description 最新开奖期号的展示
 */

public class PeriodResultView extends AppCompatTextView {

    private String[] tickMarkTextArray;//每一期的结果
    private String highText = "";//最大的一期
    private Drawable highDrawable;  //最大结果的背景
    private Paint mPaint;
    private Rect[] childRects;
    /**
     * Kept equal to tickMarkTextArray.length by setTickMarkTextArray and the edit-mode setup.
     */
    private int textArrayLength;

    public PeriodResultView(@NonNull Context context) {
        this(context, null);
    }

    public PeriodResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriodResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PeriodResultView);
        highDrawable = ta.getDrawable(R.styleable.PeriodResultView_highDrawable);
        ta.recycle();
        // In the layout editor, sample values let the cells be previewed.
        if (isInEditMode()) {
            tickMarkTextArray = new String[]{"3", "2", "6", "2", "3", "10"};
            textArrayLength = tickMarkTextArray.length;
            highText = "2";
        }
        // Size and color are read only here, so later text size or color changes do not reach this
        // paint.
        mPaint = new Paint();
        mPaint.setTextSize(getTextSize());
        mPaint.setColor(getCurrentTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置(或动态改变)当前的值
     *
     * @param highText 当前高的项目
     */
    public void setHighText(String highText) {
        // Nothing is redrawn here, so the new value shows on the next draw; it must not be null
        // because onDraw calls equals on it.
        this.highText = highText;
    }

    private void initChild(boolean ensure) {
        int measuredWidth = getMeasuredWidth();
        if (measuredWidth <= 0) {
            LogUtil.log("未获取到宽度数据");
            return;
        }
        int charLength = textArrayLength;
        if (charLength < 1) {
            LogUtil.log("点数必须1个以上");
            return;
        }
        // A count mismatch forces a rebuild whatever the caller passed.
        if (childRects == null || childRects.length != charLength) {
            ensure = true;
        }
        if ((ensure)) {
            childRects = new Rect[charLength];
            // Width 300 with six items gives 50-pixel cells, [0,50), [50,100) and so on, each as
            // tall as the view.
            float crossSize = measuredWidth * 1f / charLength;
            int measuredHeight = getMeasuredHeight();
            for (int i = 0; i < textArrayLength; i++) {
                float startPoint = crossSize * i;
                float endPoint = startPoint + crossSize;
                childRects[i] = new Rect(
                    (int) (startPoint), 0,
                    (int) (endPoint), measuredHeight
                );
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the cache makes the next draw rebuild cells for the new size.
        childRects = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so this method does not paint the TextView's own text.
        initChild(false);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, measuredWidth, measuredHeight);
            background.draw(canvas);
        }
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // This centers the text vertically; ascent is negative, so height 40, ascent -20 and
        // descent 5 put the baseline at 27.5.
        float baseline = (getHeight() - fontMetrics.ascent - fontMetrics.descent) / 2;
        // No cells exist until there is a width and at least one item.
        if (childRects == null) {
            return;
        }
        for (int i = 0; i < textArrayLength; i++) {
            Rect originalRect = childRects[i];
            if (highText.equals(tickMarkTextArray[i]) && highDrawable != null) {
                highDrawable.setBounds(originalRect);
                highDrawable.draw(canvas);
            }
            float startPoint = originalRect.left;
            float x = (startPoint + originalRect.width() / 2f);
            canvas.drawText(tickMarkTextArray[i], x, baseline, mPaint);
        }
    }

    /**
     * 传入字符串设置最新的开奖结果，如 02 01 05 08 10
     *
     * @param tickMarkTextArray 点数
     */
    public void setTickMarkTextArray(String[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        // A null array throws here.
        textArrayLength = tickMarkTextArray.length;
        initChild(false);
        invalidate();
    }
}
