/*
 * Draws a ring that compares two values around a small circle centred in the view, with a title
 * above it and each value printed at its side. Styled attributes under the FootballMatchArcView
 * names supply the title, colours, radius, stroke width and both values. The paint setup reads the
 * radius, width and title style, so it runs after the attributes are loaded. setData, setTitle and
 * setValues replace fields and call invalidate so that onDraw repaints.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garneto.app1.score.R;

/**
 * Describe:圆弧进度条
 */
public class BasketballMatchArcView extends View {
    /**
     * Canvas angles grow clockwise from 3 o'clock, so -90 is 12 o'clock.
     */
    private static final int startAngle = -90;     // 起始角度
    private Paint mArcPaint = new Paint();         // 圆弧画笔
    private Paint mTextPaint = new Paint();        // 文字画笔
    private String mTitle = "title";                // 文字表示
    private int mTitleColor;                       //  文字颜色
    private float mTitleSize;                      // 文字大小
    private float mArcRadio;                       // 圆的半径大小
    private float mArcWidth;                       // 弧线/线条宽度
    private RectF mOval;                           // 绘制进度区域/位置 (圆心在(0,0))
    private float mLeftV = 0f, mRightV = 0f;       // 左右两边值(比例绘制用)
    private int mLeftColor;                        // 左色弧线颜色
    private int mRightColor;                       // 右侧弧线颜色
    private int mArcVColor;                        // 数值文字颜色

    public BasketballMatchArcView(Context context) {
        this(context, null);
    }

    private float sp2px(float sp) {
        return (sp * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Returns dp times density plus 0.5 without truncating; for example, 4 dp at density 2 gives
     * 8.5.
     */
    private float dp2px(float dp) {
        return (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BasketballMatchArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketballMatchArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FootballMatchArcView, defStyleAttr, 0);
        initAttributes(ta);
        // The TypedArray is released here, so every attribute read must come before this call.
        ta.recycle();
        initPainters();
    }

    protected void initAttributes(TypedArray ta) {
        String title = ta.getString(R.styleable.FootballMatchArcView_arc_title);
        // If the title attribute is missing, the default string is kept.
        if (title != null) mTitle = title;
        mTitleColor = ta.getColor(R.styleable.FootballMatchArcView_arc_title_color, getResources().getColor(R.color.color_1e1e1e));
        mTitleSize = ta.getDimension(R.styleable.FootballMatchArcView_arc_title_size, sp2px(11));
        mArcRadio = ta.getDimension(R.styleable.FootballMatchArcView_arc_radio, dp2px(13));
        mArcWidth = ta.getDimension(R.styleable.FootballMatchArcView_arc_width, dp2px(4));

        mLeftColor = ta.getColor(R.styleable.FootballMatchArcView_arc_left_color, getResources().getColor(R.color.color_e9eaeb));
        mRightColor = ta.getColor(R.styleable.FootballMatchArcView_arc_right_color, getResources().getColor(R.color.color_ff6b00));
        // Read as integers but stored as floats; setValues can later set fractional values.
        mLeftV = ta.getInteger(R.styleable.FootballMatchArcView_arc_left_value, 0);
        mRightV = ta.getInteger(R.styleable.FootballMatchArcView_arc_right_value, 0);

        mArcVColor = ta.getColor(R.styleable.FootballMatchArcView_arc_value_color, getResources().getColor(R.color.color_1e1e1e));

    }

    protected void initPainters() {
        mArcPaint.setColor(Color.BLUE);                     // 颜色，若设置不同颜色段则在后面设置
        mArcPaint.setStrokeCap(Paint.Cap.BUTT);            // 设置圆环端点的形状
        mArcPaint.setStyle(Paint.Style.STROKE);           // 空心
        mArcPaint.setStrokeWidth(mArcWidth);               // 圆弧宽度
        mArcPaint.setAntiAlias(true);                    // 抗锯齿

        //文字画笔
        mTextPaint.setColor(mTitleColor);
        mTextPaint.setStrokeWidth(dp2px(4));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTitleSize);
        mTextPaint.setAntiAlias(true);

        // A square centred on (0,0); onDraw moves that point to the view centre by translating the
        // canvas.
        mOval = new RectF(-mArcRadio, -mArcRadio, mArcRadio, mArcRadio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre is shifted 5 dp down to leave room for the title drawn above the ring.
        canvas.translate(getWidth() / 2, getHeight() / 2 + dp2px(5));
        float progress;
        mArcPaint.setColor(mLeftColor);
        // Written as !(x > 0), so zero, negative and NaN values all count as empty; for example, 0
        // and 0 take this branch instead of dividing 0 by 0.
        if (!(mLeftV > 0) && !(mRightV > 0)) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(mTitleColor);
            canvas.drawText(mTitle, 0, -(mArcRadio + dp2px(9)), mTextPaint);
            mTextPaint.setColor(mArcVColor);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("0", -(mArcRadio + dp2px(10)), dp2px(4), mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("0", mArcRadio + dp2px(10), dp2px(4), mTextPaint);
            mArcPaint.setColor(Color.parseColor("#E9EAEB"));
            // The left half is drawn counter-clockwise from the top in one grey and the right half
            // clockwise in another, so an empty ring still closes.
            canvas.drawArc(mOval, startAngle, -180, false, mArcPaint);
            mArcPaint.setColor(Color.parseColor("#DCDCDC"));
            canvas.drawArc(mOval, startAngle, 180, false, mArcPaint);
        } else {
            // The left value's share of the full circle; for example, 3 and 1 give 270 degrees,
            // drawn counter-clockwise from 12 o'clock and ending at 3 o'clock.
            progress = 360 * (mLeftV * 1.0f / (mLeftV + mRightV));
            canvas.drawArc(mOval, startAngle, -progress, false, mArcPaint);
            mArcPaint.setColor(mRightColor);
            // The remainder runs clockwise from the top plus one degree; for 3 and 1 that is 91
            // degrees, ending one degree past the left arc's end, so the two arcs overlap there.
            canvas.drawArc(mOval, startAngle, 360 - progress + 1, false, mArcPaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(mTitleColor);
            canvas.drawText(mTitle, 0, -(mArcRadio + dp2px(9)), mTextPaint);
            mTextPaint.setColor(mArcVColor);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            // String.valueOf on a float prints a decimal, so 3 shows as 3.0, while the empty
            // branch prints a plain 0.
            canvas.drawText(String.valueOf(mLeftV), -(mArcRadio + dp2px(10)), dp2px(4), mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.valueOf(mRightV), mArcRadio + dp2px(10), dp2px(4), mTextPaint);
        }
    }

    /**
     * left becomes the title, not a value; v1 and v2 are the left and right values.
     */
    public void setData(String left, float v1, float v2) {
        mTitle = left;
        mLeftV = v1;
        mRightV = v2;
        invalidate();
    }

    public void setTitle(String text) {
        mTitle = text;
        invalidate();
    }

    /**
     * Changes only the two values and keeps the current title.
     */
    public void setValues(float v1, float v2) {
        mLeftV = v1;
        mRightV = v2;
        invalidate();
    }
}
