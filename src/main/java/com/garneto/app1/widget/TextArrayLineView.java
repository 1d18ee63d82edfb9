/*
 * Draws the strings of the text_array styled attribute in one row and centres them vertically,
 * replacing the text view's usual text, since onDraw never calls the parent's onDraw. The
 * constructor reads the array and copies the view's text size and colour into a paint. Each onDraw
 * first runs initChild, which computes and caches left x positions for the current string count
 * and measured width. It then draws every string at its cached position, or draws nothing while
 * positions are still unset.
 */
package com.garneto.app1.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garneto.app1.baselib.R;

import rxhttp.wrapper.utils.LogUtil;

public class TextArrayLineView extends AppCompatTextView {
    
    /**
     * Left x of each string in array order; null until initChild succeeds for the first time.
     */
    private int[] childPoints;
    private CharSequence[] tickMarkTextArray;
    /**
     * Width of the first string only; it is used as the inset for the last position.
     */
    private float childTextWidth = 0f;
    /**
     * Measured width that childPoints was computed for; together with the array length it decides
     * whether the cache is still valid.
     */
    private int childPointsWidth;
    private int textArrayLength;
    private Paint mPaint;

    public TextArrayLineView(Context context) {
        this(context,null);
    }

    public TextArrayLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextArrayLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one-argument constructor passes null attrs, so the text array is then absent and the
        // null check below applies.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextArrayLineView);
        tickMarkTextArray = typedArray.getTextArray(R.styleable.TextArrayLineView_text_array);
        typedArray.recycle();
        // An empty array keeps the length checks valid, and initChild then returns before
        // computing anything.
        if (tickMarkTextArray == null) {
            tickMarkTextArray = new CharSequence[0];
        }
        textArrayLength = tickMarkTextArray.length;
        mPaint = new Paint();
        // The paint is set up only here, so later text size or colour changes on the view do not
        // reach the drawn strings.
        mPaint.setTextSize(getTextSize());
        mPaint.setColor(getCurrentTextColor());
    }
    
    private void initChild() {
        int realContentWidth = getMeasuredWidth();// 获取的原始宽度
        if (realContentWidth <= 0) {
            LogUtil.log("未获取到宽度数据");
            return;
        }
        
        if (textArrayLength == 0) {
            return;
        }

        // Only the first string is measured, and its width sets the right-hand inset for the whole
        // row.
        Rect termBounds = measureText(String.valueOf(tickMarkTextArray[0]), getTextSize());
        if (termBounds.width() == 0) {
            return;
        }

        // 已按当前文字数量和宽度计算过位置则不再重新计算
        if (childPoints != null && childPoints.length == textArrayLength
                && childPointsWidth == realContentWidth) {
            return;
        }
        childPoints = new int[textArrayLength];
        childPointsWidth = realContentWidth;
        
        childTextWidth = termBounds.width();
        // Example: width 300, first string 40 wide, three strings give a gap of 130, so the
        // positions are 0, 130 and 260. With one string the divisor is zero, 0 times the resulting
        // non-finite value is NaN, and the int cast yields 0.
        float spaceWidth = (realContentWidth-childTextWidth)  / (textArrayLength - 1);
        
        for(int i = 0; i < textArrayLength; i++) {
            childPoints[i] = (int) (spaceWidth*i);
        }
        
    }
    
    
    /**
     * Uses a new Paint carrying only the text size, not mPaint, so only the size affects the
     * bounds.
     */
    public Rect measureText(String word,float textSize) {
        Paint paint = new Paint();
        Rect rect = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(word, 0, word.length(), rect);
        paint.reset();
        return rect;
    }
    
    
    @Override
    protected void onDraw(Canvas canvas) {
        initChild();

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        Drawable drawable = getBackground();
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }

        mPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Example: height 100, ascent -30, descent 8 gives a baseline of 61, centring the text box
        // vertically.
        float baseline = (getHeight() - fm.ascent - fm.descent) / 2;
        // Positions are missing until the view has a width and a measurable first string.
        if (childPoints == null) {
            return;
        }
        for(int i = 0; i < textArrayLength; i++) {
            
            canvas.drawText(tickMarkTextArray[i].toString(), childPoints[i], baseline, mPaint);

        }
        
    }
}
