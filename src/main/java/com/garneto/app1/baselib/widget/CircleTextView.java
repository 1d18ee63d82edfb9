/*
 * Draws a filled, anti-aliased circle centred in the view, then lets TextView draw its text on
 * top. The colour string is parsed on every draw. The radius is either a fixed value, 100 px by
 * default, or half the view width.
 */
package com.garneto.app1.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 圆形背景TextView
 *
*
 *
 * */
@SuppressLint("AppCompatCustomView")
public class CircleTextView extends TextView {

    private Paint paint;//画笔
    private float radius = 100;//半径
    private float centerX;//圆心x
    private float centerY;//圆心y
    
    private String circleColor="#000000";// 默认为黑色背景圆圈
    private boolean radiusFromWidth=false;

    public CircleTextView(Context context) {
        super(context);
        initPaint();
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // If circleColor fails to parse, the circle falls back to black rather than failing the
        // draw.
        try {
            paint.setColor(Color.parseColor(circleColor));
        } catch (Exception e) {
            paint.setColor(Color.parseColor("#000000"));
        }
        // Halved as integers before widening to float; for example, a width of 101 gives a centre
        // of 50.
        centerX = getWidth()/2;
        centerY = getHeight()/2;
        if(radiusFromWidth){
            // Uses only the width, so in a view shorter than it is wide the circle reaches past
            // the top and bottom.
            radius = centerX;
        }
        canvas.drawCircle(centerX,centerY,radius,paint);
        super.onDraw(canvas);
    }

    /**
     * These setters only store values; the change shows on the next draw.
     */
    public void setCircleBackGroundColor(String color){
        circleColor=color;
    }

    /**
     *  设置圆形大小
     * */
    public void setRadius(float radius){
        this.radius=radius;
    }

    public void setWidthRadius(boolean fromWidth){
        radiusFromWidth=fromWidth;
    }

}
