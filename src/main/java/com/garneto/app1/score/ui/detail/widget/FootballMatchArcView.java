/*
 * Draws a two-value comparison as a ring around the view centre, split in proportion to the left
 * and right integers, with a title in the middle and the two numbers beside it. XML attributes set
 * the starting sizes, colors and values, and initPainters turns them into the arc and text paints
 * and the ring bounds. The setters store new values and then either redraw at once or start a
 * one-second animation. That animation's value, kept in percentage, scales both sweep angles in
 * onDraw. Text colors come from skin-aware resources, and applySkin rebuilds the painters so a
 * theme change takes effect.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatHelper;
import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.zalmebex.sncomponent.chartlib.view.animation.AngleEvaluator;
import com.garneto.app1.score.R;

/**
 * 足球比赛详情活动弧形View,数据比较用
 */
public class FootballMatchArcView extends View implements SkinCompatSupportable {

    /**
     * Canvas angles run clockwise from the 3 o'clock direction, so -90 starts every arc at the top
     * of the ring.
     */
    private static final int startAngle = -90;

    /**
     * Current animator; startAnimation cancels it and replaces it on every start.
     */
    private ValueAnimator anim;

    private Paint mArcPaint = new Paint();//弧形画笔
    private Paint mTextPaint = new Paint();//文字画笔

    private RectF mOval;//弧形
    private String mTitle = "title";//文字
    private int mTitleTextColorsResId = 0;//文字颜色：默认深色 B6BFCE_66FFFFFF
    private int mLeftRightTextColorsResId = 0;//文字颜色：默认深色 505B71_CCFFFFFF
    private int mTitleColor;//文字颜色
    private int mLeftColor;//弧形颜色
    private int mRightColor;//弧形颜色
    private int mLeftV = 0;//左边的数值
    private int mRightV = 0;//右边的数值

    /**
     * Factor from 0 to 1 applied to both sweeps; it starts at 1 so a draw with no animation shows
     * the full ring.
     */
    private float percentage = 1.0f;//百分比
    private float mTitleSize;//文字大小
    private float mArcRadio;//半径
    private float mArcWidth;//弧形宽度
    private float heightOffset;//高度偏移
    /**
     * A value of 2 swaps which team color the arcs use; it comes from arc_sport_type and defaults
     * to 1.
     */
    private int sportType;
    private boolean showValue;
    private Rect calRect;

    /**
     * Highlight mode, set only by setValuesHL and kept afterwards. -1 selects the default layout;
     * 0, 1 and 2 pick the left, right or draw color for the clockwise arc.
     */
    private int type = -1;

    private int mRightDrawColor;  //平局颜色

    public FootballMatchArcView(Context context) {
        this(context, null);
    }

    public FootballMatchArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads theme-resolved attributes with defStyleAttr as the default style; the array is
        // recycled right after its values are copied into fields.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FootballMatchArcView, defStyleAttr, 0);
        initAttributes(array);
        array.recycle();
        // initAnim creates the animator and stores it in anim without starting it.
        initAnim();
        initPainters();
    }

    /**
     * 初始化View属性
     */
    protected void initAttributes(TypedArray array) {
        // getString returns null when arc_title is absent, and onDraw measures mTitle, so an empty
        // title is used instead.
        mTitle = array.getString(R.styleable.FootballMatchArcView_arc_title);
        if (mTitle == null) {
            mTitle = "";
        }
        int indexTitle = R.styleable.FootballMatchArcView_arc_title_color;
        // hasValue keeps the id at 0 when the attribute is absent, and the color getters treat 0
        // as a signal to use their default.
        if (array.hasValue(indexTitle)) {
            mTitleTextColorsResId = array.getResourceId(indexTitle, 0);
        }
        int indexLRTextColor = R.styleable.FootballMatchArcView_arc_value_color;
        if (array.hasValue(indexLRTextColor)) {
            mLeftRightTextColorsResId = array.getResourceId(indexLRTextColor, 0);
        }
        // Defaults are 11sp text, 13dp radius, 4dp stroke and a 5dp upward shift, converted with
        // the helpers below.
        mTitleSize = array.getDimension(R.styleable.FootballMatchArcView_arc_title_size, sp2px(11));
        mArcRadio = array.getDimension(R.styleable.FootballMatchArcView_arc_radio, dp2px(13));//初始化弧形半径
        mArcWidth = array.getDimension(R.styleable.FootballMatchArcView_arc_width, dp2px(4));//初始化弧形宽度

        mLeftColor = array.getColor(R.styleable.FootballMatchArcView_arc_left_color, getResources().getColor(R.color.color_ff4343));//初始化弧形色：主队
        mRightColor = array.getColor(R.styleable.FootballMatchArcView_arc_right_color, getResources().getColor(R.color.color_647aef));//初始化弧形色：客队

        mLeftV = array.getInteger(R.styleable.FootballMatchArcView_arc_left_value, 0);//初始化：主队数据
        mRightV = array.getInteger(R.styleable.FootballMatchArcView_arc_right_value, 0);//初始化：客队数据

        sportType = array.getInt(R.styleable.FootballMatchArcView_arc_sport_type, 1);//设置运动类型:默认方向为主队在左
        showValue = array.getBoolean(R.styleable.FootballMatchArcView_arc_show_value, true);// 设置是否显示数值
        heightOffset = array.getDimension(R.styleable.FootballMatchArcView_arc_height_offset, dp2px(5));//初始化高度偏移

        mRightDrawColor = getResources().getColor(R.color.color_66e58d);//初始化弧形色：平局
    }

    /**
     * 初始化画笔
     */
    protected void initPainters() {
        mArcPaint.setColor(Color.BLUE);//初始化圆弧颜色
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);//设置线的结束方式，圆头
        mArcPaint.setStyle(Paint.Style.STROKE);//设置填充式样
        mArcPaint.setStrokeWidth(mArcWidth);//初始化圆弧宽度
        mArcPaint.setAntiAlias(true);// 抗锯齿

        // onDraw replaces this color through geTitleTextColor before any text is drawn.
        if (mTitleTextColorsResId == 0) {
            mTextPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_8b8885_66ffffff));//初始化字体颜色
        } else {
            mTextPaint.setColor(SkinCompatResources.getColor(getContext(), mTitleTextColorsResId));//初始化字体颜色
        }
        mTextPaint.setStrokeWidth(dp2px(4));// 设置画笔宽度
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTitleSize);//初始化字体大小
        mTextPaint.setAntiAlias(true);// 抗锯齿

        // 用于定义的圆弧的形状和大小的界限，然后从startAngle度开始画一个sweepAngle弧，以mArcRadio为半径
        mOval = new RectF(-mArcRadio, -mArcRadio, mArcRadio, mArcRadio);

        calRect = new Rect();
    }

    protected void evaluatorData(ValueAnimator animation){
        // The cast to float holds because the animator was built from the float endpoints 0f and
        // 1f.
        percentage = (float) animation.getAnimatedValue();
    }

    protected void startAnimation(){
        if (anim != null){
            anim.cancel();
        }

        anim = initAnim();
        if (null != anim){
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            // Each frame stores the new percentage and requests a redraw, which recomputes both
            // sweeps.
            anim.addUpdateListener(animation -> {
                evaluatorData(animation);
                invalidate();
            });
            anim.setDuration(1000);
            anim.start();
        }else{
            invalidate();
        }
    }

    /**
     * 初始化动画
     */
    private ValueAnimator initAnim(){
        anim = ValueAnimator.ofObject(new AngleEvaluator(),0f,1f);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        return anim;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moves the origin to the view centre, lifted by heightOffset, so mOval and every text
        // coordinate below are relative to the ring centre.
        canvas.translate(getWidth() / 2, getHeight() / 2 - heightOffset);

        if (2 ==sportType){
            mArcPaint.setColor(mRightColor);
        }else{
            mArcPaint.setColor(mLeftColor);
        }

        // At least one value is positive here, so with non-negative inputs the sum in the division
        // is never 0.
        if (mLeftV > 0 || mRightV > 0) {
            // Example: left 3 and right 1 give sweepAngle1 = 270 and sweepAngle2 = 90; halfway
            // through the animation they are 135 and 45.
            float sweepAngle1 = 360 * (mLeftV * 1.0f / (mLeftV + mRightV));
            float sweepAngle2 = 360 - sweepAngle1;

            sweepAngle1 *= percentage;
            sweepAngle2 *= percentage;

            // Default mode when the left value is not smaller. The background arc runs clockwise
            // from the top over sweepAngle2, then the team arc runs counterclockwise over
            // sweepAngle1. The team arc is drawn last with round caps, so its ends sit over the
            // butt-capped arc. With 3 and 1 that gives 90 degrees of background on the right and
            // 270 degrees of color.
            if (type == -1 && mLeftV >= mRightV) {
                mArcPaint.setColor(SkinCompatResources.getColor(getContext(),R.color.skin_ecf7ff_2a303b));
                mArcPaint.setStrokeCap(Paint.Cap.BUTT);
                canvas.drawArc(mOval, startAngle, sweepAngle2, false, mArcPaint);

                if (2 ==sportType){
                    mArcPaint.setColor(mRightColor);
                }else{
                    mArcPaint.setColor(mLeftColor);
                }
                mArcPaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawArc(mOval, startAngle, -sweepAngle1, false, mArcPaint);

            }else{
                mArcPaint.setColor(SkinCompatResources.getColor(getContext(),R.color.skin_ecf7ff_2a303b));
                mArcPaint.setStrokeCap(Paint.Cap.BUTT);
                canvas.drawArc(mOval, startAngle, -sweepAngle1, false, mArcPaint);

                if (2 ==sportType) {
                    mArcPaint.setColor(mLeftColor);
                }  else {
                    mArcPaint.setColor(mRightColor);
                }
                if (type == 0) {
                    mArcPaint.setColor(mLeftColor);
                } else if (type == 1) {
                    mArcPaint.setColor(mRightColor);
                } else if (type == 2) {
                    mArcPaint.setColor(mRightDrawColor);
                }

                mArcPaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawArc(mOval, startAngle, sweepAngle2, false, mArcPaint);
            }

            // 在圆中心上画标题文字
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(geTitleTextColor());
            mTextPaint.setFakeBoldText(false);
            // The bounds height pushes the baseline down by half the text height so the title sits
            // roughly centred; titleOffsetH / 2 is integer division.
            mTextPaint.getTextBounds(mTitle, 0, mTitle.length(), calRect);
            int titleOffsetH = calRect.height();
            canvas.drawText(mTitle, 0, titleOffsetH / 2, mTextPaint);

            // 在圆左右显示文字
            mTextPaint.setFakeBoldText(true);
            mTextPaint.setColor(getLeftRightTextColor());
            if (showValue) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                // Right alignment makes the left number end 10dp outside the ring, while the right
                // number starts 10dp outside it; both baselines are 6dp below the centre.
                canvas.drawText(String.valueOf(mLeftV), -(mArcRadio + dp2px(10)), dp2px(6), mTextPaint);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(String.valueOf(mRightV), mArcRadio + dp2px(10), dp2px(6), mTextPaint);
            }
        } else {
            // With no positive value, the view draws the same title, zeros for both numbers and
            // two 180-degree background arcs that together close the ring.
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(geTitleTextColor());
            mTextPaint.setFakeBoldText(false);
            mTextPaint.getTextBounds(mTitle, 0, mTitle.length(), calRect);
            int titleOffsetH = calRect.height();
            canvas.drawText(mTitle, 0, titleOffsetH / 2, mTextPaint);

            mTextPaint.setFakeBoldText(true);
            mTextPaint.setColor(getLeftRightTextColor());
            if (showValue) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText("0", -(mArcRadio + dp2px(10)), dp2px(6), mTextPaint);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("0", mArcRadio + dp2px(10), dp2px(6), mTextPaint);
            }

            mArcPaint.setColor(SkinCompatResources.getColor(getContext(),R.color.skin_ecf7ff_2a303b));
            canvas.drawArc(mOval, startAngle, 180, false, mArcPaint);
            canvas.drawArc(mOval, startAngle, -180, false, mArcPaint);
        }
    }

    /**
     * All-zero values only trigger a redraw; otherwise the animation restarts from 0 so the ring
     * grows in.
     */
    public void setData(String title, int leftValue, int rightValue) {
        mTitle = title;
        mLeftV = leftValue;
        mRightV = rightValue;
        if (mLeftV == 0 && mRightV == 0) {
            invalidate();
        } else {
            startAnimation();
        }
    }

    /**
     * Takes effect at the next draw, since nothing here invalidates the view.
     */
    public void setLeftColor(int leftColor) {
        mLeftColor = leftColor;
    }

    public void setRightColor(int rightColor) {
        mRightColor = rightColor;
    }

    /**
     * Resets percentage to 1 so the redraw shows the full ring rather than a partly animated one.
     */
    public void setTitle(String title) {
        mTitle = title;
        percentage = 1.0f;
        invalidate();
    }

    public void setValues(int lefttV, int rightV) {
        mLeftV = lefttV;
        mRightV = rightV;
        if (mLeftV == 0 && mRightV == 0) {
            invalidate();
        } else {
            startAnimation();
        }
    }

    /**
     * Works like setValues but also sets the highlight mode that onDraw uses for the colored arc.
     */
    public void setValuesHL(int lefttV, int rightV, int type) {
        this.type = type;
        mLeftV = lefttV;
        mRightV = rightV;
        if (mLeftV == 0 && mRightV == 0) {
            invalidate();
        } else {
            startAnimation();
        }
    }

    /**
     * 把dp转化成像素
     */
    private float dp2px(float f) {
        // Example: 10dp at density 3 gives 30.5, because the 0.5 is added but the result is never
        // truncated.
        float scale = getResources().getDisplayMetrics().density;
        return f * scale + 0.5f;
    }

    /**
     * 把sp转化成像素
     */
    private float sp2px(float f) {
        // scaledDensity includes the user's font scale, so the title follows the system text size
        // setting.
        float scale = getResources().getDisplayMetrics().scaledDensity;
        return f * scale;
    }

    private int geTitleTextColor() {
        // The id is checked again through the skin helper on each call; a result of 0 falls back
        // to the default title color.
        mTitleTextColorsResId = SkinCompatHelper.checkResourceId(mTitleTextColorsResId);
        if (mTitleTextColorsResId == 0) {
            return SkinCompatResources.getColor(getContext(),R.color.skin_B6BFCE_66FFFFFF);
        }
        return SkinCompatResources.getColor(getContext(),mTitleTextColorsResId);
    }

    private int getLeftRightTextColor() {
        if (mLeftRightTextColorsResId == 0) {
            return SkinCompatResources.getColor(getContext(),R.color.skin_505B71_CCFFFFFF);
        }
        return SkinCompatResources.getColor(getContext(),mLeftRightTextColorsResId);
    }

    @Override
    public void applySkin() {
        // Both ids are checked again, then initPainters rebuilds the paints, ring bounds and text
        // rect with the new skin colors, and postInvalidate schedules the redraw.
        mTitleTextColorsResId = SkinCompatHelper.checkResourceId(mTitleTextColorsResId);
        mLeftRightTextColorsResId = SkinCompatHelper.checkResourceId(mLeftRightTextColorsResId);
        initPainters();
        postInvalidate();
    }
}
