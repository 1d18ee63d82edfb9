/*
 * Text view that moves one of its own edges to a position read from XML or set in code. This is
 * redone after each measure and before each draw. LEFT puts the left edge at the position minus
 * half the width, and RIGHT puts the right edge at the position plus half the width. TOP and
 * BOTTOM do the same with the height, and NORMAL leaves the bounds alone. The setters only store
 * values, so callers must bring about a layout or draw for a change to show.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garneto.app1.baselib.R;

public class PositionCenterTextView extends AppCompatTextView {
    /**
     * LEFT and RIGHT only act in horizontalGravity, and TOP and BOTTOM only in verticalGravity;
     * the ints read from XML are compared against these values.
     */
    public static final int NORMAL = 0x00;
    public static final int LEFT = 0x01;
    public static final int TOP = 0x02;
    public static final int RIGHT = 0x03;
    public static final int BOTTOM = 0x04;

    /**
     * 横向位置
     */
    private float horizontalPosition = 0;
    /**
     * 纵向位置
     */
    private float verticalPosition = 0;
    /**
     * 横向位置加载方向
     */
    private int horizontalGravity = NORMAL;
    /**
     * 纵向位置加载方向
     */
    private int verticalGravity = NORMAL;

    /**
     * This constructor reads no attributes, so the positions stay 0 and the gravities NORMAL until
     * they are set.
     */
    public PositionCenterTextView(@NonNull Context context) {
        super(context);
    }

    public PositionCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PositionCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.positionCenterTextView);
            if (null != ta) {
                // Read as dimensions, so XML values such as dp are converted to pixels; the
                // default is 0.
                setHorizontalPosition(ta.getDimension(R.styleable.positionCenterTextView_horizontalPosition, 0));
                setVerticalPosition(ta.getDimension(R.styleable.positionCenterTextView_verticalPosition, 0));
                setHorizontalGravity(ta.getInt(R.styleable.positionCenterTextView_horizontalGravity, NORMAL));
                setVerticalGravity(ta.getInt(R.styleable.positionCenterTextView_verticalGravity, NORMAL));
                ta.recycle();
            }
        }
    }

    protected void computeHorizontal() {
        int viewWidth = getWidth();
        switch (getHorizontalGravity()) {
            case LEFT:
                // Example: position 100 and width 40 put the left edge at 80; setLeft leaves the
                // right edge alone, so the width becomes the right edge minus 80.
                setLeft((int) (getHorizontalPosition() - viewWidth / 2));
                break;
            case RIGHT:
                // Mirror of LEFT: position 100 and width 40 put the right edge at 120.
                setRight((int) (getHorizontalPosition() + viewWidth / 2));
            case NORMAL:
            default:
                break;
        }
    }

    protected void computeVertical() {
        int viewHeight = getHeight();
        switch (getVerticalGravity()) {
            case TOP:
                // The height is halved as an int, so height 25 with position 100 puts the top at
                // 88.
                setTop((int) (getVerticalPosition() - viewHeight / 2));
                break;
            case BOTTOM:
                setBottom((int) (getVerticalPosition() + viewHeight / 2));
            case NORMAL:
            default:
                break;
        }
    }

    public int getHorizontalGravity() {
        return horizontalGravity;
    }

    public float getHorizontalPosition() {
        return horizontalPosition;
    }

    public int getVerticalGravity() {
        return verticalGravity;
    }

    public float getVerticalPosition() {
        return verticalPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The edges are adjusted before the text is drawn.
        computeHorizontal();
        computeVertical();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth() and getHeight() return the last laid-out size, not the size just measured.
        computeHorizontal();
        computeVertical();
    }

    public void setHorizontalGravity(int horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
    }

    public void setHorizontalPosition(float horizontalPosition) {
        this.horizontalPosition = horizontalPosition;
    }

    public void setVerticalGravity(int verticalGravity) {
        this.verticalGravity = verticalGravity;
    }

    public void setVerticalPosition(float verticalPosition) {
        this.verticalPosition = verticalPosition;
    }
}
