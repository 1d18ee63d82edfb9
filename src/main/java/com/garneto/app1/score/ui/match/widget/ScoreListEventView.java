/*
 * Draws a compact match timeline: a grey bar split into two equal halves around a central "H" gap,
 * tick marks every five minutes, a gradient fill sized to the minutes played, and event icons
 * above the bar (host) and below it (guest). The constructors call init, which reads styled
 * attributes, fixes several dp sizes and then builds the paints and decodes the icon bitmaps.
 * Callers supply state through setScoreEvent, which stores the elapsed seconds and the event bean
 * and schedules a redraw. onDraw paints the bar, then the middle label, then the icons, so each
 * later layer covers the earlier ones. Every horizontal position is derived from the same left
 * edge and inner width, so the bar, ticks, fill and icons line up.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.MatchEventBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.score.R;
import com.garneto.app1.utils.DpUtil;

/**
 * The same geometry is recomputed in every draw method: left edge x = paddingLeft + logoWidth +
 * timeLineLeftMagin, bar top = paddingTop + logoHeight, and inner width = getWidth() − x −
 * paddingRight − timeLineRightMagin. Each half of the bar is (width − textWidth) / 2 wide, and the
 * gap between the halves is textWidth wide.
 */
public class ScoreListEventView extends View implements SkinCompatSupportable{
    // 线
    private Paint paintTimeScale = new Paint();
    // 默认时间刻度线
    private Paint paintDefaultTimeScale = new Paint();
    // 分段线
    private Paint paintHalf = new Paint();
    // 比分背景
    private Paint paintScoreView = new Paint();
    // 第一段时间轴
    private Paint paintFirstTimeBg = new Paint();
    // 第二段时间轴
    private Paint paintSecondTimeBg = new Paint();
    // 文字
    private TextPaint paintMidText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    // 图片
    private Paint paintImage = new Paint();

    // bitmap
    private Bitmap awayLogo;
    private Bitmap hostLogo;
    /**
     * Set to 0 in init, so the bar starts right after the left padding and the left margin.
     */
    private int logoWidth;
    /**
     * Set to 16 dp in init. It is the vertical space above the bar, where host icons are drawn.
     */
    private int logoHeight;

    // 宽度
    private float scoreViewWidth = 0;
    // 高度
    private float scoreViewHeight = 40;
    // 图片高度
    private float imageHeight = 14;
    // 时间刻度线宽度
    private float timeScaleWith = 1;
    // 时间刻度线的高度
    private float timeScaleHeight = 6;
    // 左边边距距离
    private float leftPadding = 9;
    // 右边边距距离
    private float rightPadding = 9;
    // 中间的文字大小
    private float midTextSize = 10;
    // 中间的文字颜色
    private int midTextColor = 0;
    // 中间的文字的宽度
    private float realTextWidth = 0;
    // 中间的文字的高度
    private float realTextHeight = 0;

    // 时间刻度线的颜色背景
    private int timeBgColor = 0;
    // 第一时间的开始颜色背景
    private int firstHalfStartColor = 0;
    // 第一时间的结束颜色背景
    private int firstHalfEndColor = 0;
    // 第二时间的开始颜色背景
    private int secondHalfStartColor = 0;
    // 第二时间的结束颜色背景
    private int secondHalfEndColor = 0;
    // 时间刻度线的颜色
    private int timeScaleColor = 0;
    //默认刻度线颜色
    private int timeScaleDefaultColor = 0;

    /**
     * Decoded once in initPaint and drawn at their native pixel size. drawIcon picks one of these
     * by event id.
     */
    private Bitmap bitmapScore = null;
    private Bitmap bitmapYellow = null;
    private Bitmap bitmapRed = null;
    private Bitmap bitmapTowYellow = null;
    private Bitmap bitmapSubstitution = null;
    private Bitmap bitmapRenyiq = null;
    private Bitmap bitmapInjury = null;
    private Bitmap bitmapLost = null;
    private Bitmap bitmapPoint = null;
    private Bitmap bitmapOwn = null;
    private Bitmap bitmapCorner = null;

    /**
     * Elapsed match time in seconds. drawTimeLine divides it by 60, rounds up and caps it at 90
     * minutes to size the gradient fill.
     */
    private long timePlayed = 0;
    /**
     * Stays null until setScoreEvent is called. While it is null, drawImage draws no icons, but
     * the bar and the label are still painted.
     */
    private MatchEventBean matchEventBean;

    // 进球
    public static final int GOAL_EVENT = 9;
    // 红牌
    public static final int RED_CARD_EVENT = 22;
    // 换上
    public static final int SUBSTITUTION_EVENT = 23;

    //黄牌
    public static final int YELLOW_CARD_EVENT = 18;

    //两黄变红
    public static final int TOW_YELLOW_CARD_EVENT = 21;

    /**
     * Shown with bitmapRenyiq in drawIcon.
     */
    public static final int REN_YI = 26;

    //受伤
    public static final int IN_JURY = 34;

    /**
     * Shown with bitmapLost, which comes from a drawable resource rather than a mipmap.
     */
    public static final int LOST_POINT_GOAL_EVENT = 40;

    //点球
    public static final int POINT_GOAL_EVENT = 8;

    //乌龙球
    public static final int OWN_GOAL_EVENT = 99;

    //角球
    public static final int CORNER_GOAL_EVENT = 30;

    /**
     * Every constructor ends in init, so the paints and bitmaps exist before the first onDraw.
     * Code-only construction passes null attributes, so every styled value falls back to its
     * default.
     */
    public ScoreListEventView(Context context) {
        super(context);
        init(null);
    }

    public ScoreListEventView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public ScoreListEventView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ScoreListEventView(Context context,@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Pixel sizes set in init. timeLineHeight is the bar thickness, the two margins inset the bar
     * from the padding, and textWidth is the width of the central gap.
     */
    private int timeLineHeight = 0;
    private int timeLineLeftMagin = 0;
    private int timeLineRightMagin = 0;
    private float textWidth = 0;
    private float textHeight = 0;
    private void init(AttributeSet attrs) {
        {
            // The TypedArray must be read completely before recycle below. After it is recycled it
            // must not be used.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ScoreListEventView);

            timeScaleWith = array.getDimension(R.styleable.ScoreListEventView_score_time_view_timeScaleWidth, 1);
            timeScaleHeight = array.getDimension(R.styleable.ScoreListEventView_score_time_view_timeScaleHeight, 6);

            textWidth = array.getDimension(R.styleable.ScoreListEventView_score_time_view_textWidth, 24);
            leftPadding = array.getDimension(R.styleable.ScoreListEventView_score_time_view_paddingLeft, 9);
            rightPadding = array.getDimension(R.styleable.ScoreListEventView_score_time_view_paddingRight, 9);

            imageHeight = array.getDimension(R.styleable.ScoreListEventView_score_time_view_imageHeight, 14);

            // Read as a whole pixel size. The default of 10 is in pixels, not sp.
            midTextSize = array.getDimensionPixelSize(R.styleable.ScoreListEventView_score_time_view_midFieldTextSize, 10);

            midTextColor = array.getColor(R.styleable.ScoreListEventView_score_time_view_midFieldTextColor, AppUtils.getColorRes(R.color.color_FF81562D));

            timeBgColor = array.getColor(R.styleable.ScoreListEventView_score_time_view_timeBgColor, AppUtils.getColorRes(R.color.color_FFF2F2F2));

            firstHalfStartColor = array.getColor(R.styleable.ScoreListEventView_score_time_view_firstHalfStartBgColor, AppUtils.getColorRes(R.color.color_FFFCE69E));

            firstHalfEndColor = array.getColor(R.styleable.ScoreListEventView_score_time_view_firstHalfEndBgColor, AppUtils.getColorRes(R.color.color_FFEBC173));

            secondHalfStartColor = array.getColor(R.styleable.ScoreListEventView_score_time_view_secondHalfStartBgColor, AppUtils.getColorRes(R.color.color_FFFCE69E));

            secondHalfEndColor = array.getColor(R.styleable.ScoreListEventView_score_time_view_secondHalfEndBgColor, AppUtils.getColorRes(R.color.color_FFEBC173));

            // timeScaleDefaultColor and timeScaleColor read the same attribute and differ only in
            // their fallback color resource.
            timeScaleDefaultColor = array.getColor(R.styleable.ScoreListEventView_score_time_view_timeScaleColor, AppUtils.getColorRes(R.color.color_ffffff));

            timeScaleColor = array.getColor(R.styleable.ScoreListEventView_score_time_view_timeScaleColor, AppUtils.getColorRes(R.color.white));
            
            array.recycle();
        }
        // Assigned after the attribute block, so these fixed dp sizes replace any styled textWidth
        // and timeScaleWith. With these values the central gap is always 12 dp wide.
        timeLineHeight = DpUtil.dp2px(6);
        timeLineLeftMagin = DpUtil.dp2px(8);
        timeLineRightMagin = DpUtil.dp2px(8);
        logoWidth = 0;
        DpUtil.dp2px(16);
        logoHeight = DpUtil.dp2px(16);
        textWidth = DpUtil.dp2px(12);
        textHeight = DpUtil.dp2px(12);
        timeScaleWith = DpUtil.dp2px(1);
        // Must run after the sizes and colors above are set, because the paints copy them at this
        // point.
        initPaint();
        initData();
    }
    private void initData() {
        matchEventBean = null;
    }

    private void initPaint() {
        // Icons are decoded at full resource size. drawIcon positions them by their top-left
        // corner and does not scale them.
        bitmapScore = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_event_goal);
        bitmapYellow = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_event_yellow_card);
        bitmapCorner = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_event_corner);
        bitmapLost = BitmapFactory.decodeResource(getResources(), R.drawable.ic_event_lost_point_goal);
        bitmapOwn = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_event_own_goal);
        bitmapPoint = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_event_point_goal);
        bitmapRed = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_event_red_card);
        bitmapTowYellow = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_event_two_yellow_card);
        bitmapSubstitution = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_event_substitution);
        bitmapRenyiq = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_event_ren_yi);
        bitmapInjury = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_event_injury);


        paintScoreView.setColor(AppUtils.getColorRes(R.color.white));
        paintScoreView.setAntiAlias(true);
        paintScoreView.setStyle(Paint.Style.FILL);

        paintTimeScale.setColor(timeScaleColor);
        paintTimeScale.setStrokeWidth(timeScaleWith);
        paintTimeScale.setAntiAlias(true);
        paintTimeScale.setStyle(Paint.Style.FILL);

        paintDefaultTimeScale.setColor(timeScaleDefaultColor);
        paintDefaultTimeScale.setStrokeWidth(timeScaleWith);
        paintDefaultTimeScale.setAntiAlias(true);
        paintDefaultTimeScale.setStyle(Paint.Style.FILL);

        paintHalf.setColor(timeBgColor);
        paintHalf.setAntiAlias(true);
        paintHalf.setStyle(Paint.Style.FILL);

        paintFirstTimeBg.setAntiAlias(true);
        paintFirstTimeBg.setStyle(Paint.Style.FILL);

        paintSecondTimeBg.setAntiAlias(true);
        paintSecondTimeBg.setStyle(Paint.Style.FILL);

        paintMidText.setTextSize(midTextSize);
        paintMidText.setColor(midTextColor);
        paintMidText.setAntiAlias(true);

        paintMidText.setStyle(Paint.Style.FILL);


        // The label width is measured after the text size is applied, so drawText can center "H"
        // by subtracting half of this value.
        realTextWidth = paintMidText.measureText("H");
        realTextHeight = getFontHeight(paintMidText);

        paintImage.setAntiAlias(true);
    }

    /**
     * ascent is negative and descent is positive, so |ascent + descent| is the ascent height minus
     * the descent. drawText adds this value to the bar top to place the "H" baseline.
     */
    float getFontHeight(Paint paint){

        float a =paint.ascent();
        float d =paint.descent();
        float result=Math.abs(a+d);
        return result;

    }

    /**
     * Scales both axes by the larger of the two ratios, so the result covers at least newWidth by
     * newHeight and keeps its aspect ratio. For example, a 20×10 source scaled to 14×14 gets
     * wScale 0.7 and hScale 1.4, so it uses 1.4 and comes out 28×14.
     */
    private Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float wScale = newWidth / width;
        float hScale = newHeight / height;    // 缩放比例
        Matrix matrix = new Matrix();// 矩阵
        if(wScale > hScale){
            matrix.postScale(wScale, wScale);
        }else if(hScale > wScale){
            matrix.postScale(hScale, hScale);
        }else{
            matrix.postScale(wScale, hScale);
        }
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves sizing entirely to the default View rules, so the layout must give the view a
        // usable width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters. The label's white rectangle covers the gap between the halves, and
        // the icons are drawn last so they sit above both.
        drawTimeLine(canvas);
        drawText(canvas);
        drawImage(canvas);
    }

    private void drawImage(Canvas canvas) {

        if (canvas == null) {
            return;
        }

        // The same left edge and inner width used by drawTimeLine, so icon positions match the bar
        // and tick positions.
        float x = getPaddingLeft() + logoWidth + timeLineLeftMagin;
        float y = getPaddingTop() + logoHeight;

        float width = getWidth() - x - getPaddingRight() - timeLineRightMagin;

        float minute = 0;

        if (matchEventBean != null) {


            if (matchEventBean.hostEvents != null) {
                for (int i = 0; i < matchEventBean.hostEvents.size(); i++) {
                    MatchEventBean.EventBean eventBean = matchEventBean.hostEvents.get(i);
                    // Event time is in seconds and is rounded up to whole minutes. For example,
                    // 125 s gives ceil(2.08) = 3. An event with minute 3 sits at x + (width −
                    // textWidth) / 2 × 3/45, which is one fifteenth of the way along the first
                    // half.
                    minute = (float) Math.ceil(eventBean.time * 1.0f / 60);
                    Logan.d("ScoreListEvent", "hostEvents--->eventBean=" + eventBean + ", minute=" + minute);
                    // Host icons sit 1 dp below the top padding, inside the 16 dp band above the
                    // bar.
                    float d = getPaddingTop() + DpUtil.dp2px(1);
                    // Minutes up to 45 map onto the first half. Values of 0 or below also take
                    // this branch and land at or left of the bar start, where drawIcon clamps
                    // them.
                    if (minute <= 45) {

                        float m = minute * 1.0f / 45.0f;
                        float m2 = ((width - this.textWidth) / 2) * m + x;

                        drawIcon(canvas, eventBean.eventId, m2, d);
                    } else if (minute <= 90) {

                        float m = (minute - 45.0f) * 1.0f / 45.0f;

                        // In the second half, the offset starts after the first half and the
                        // central gap. For example, minute 60 gives (width − textWidth) / 2 ×
                        // 15/45 + x + (width − textWidth) / 2 + textWidth. This is the same point
                        // the gradient fill reaches at 60 minutes.
                        float m2 = (width - this.textWidth) / 2 * m + (x + (width - this.textWidth) / 2 + this.textWidth);

                        drawIcon(canvas, eventBean.eventId, m2, d);
                    }
                }

            }

            if (matchEventBean.guestEvents != null) {
                for (int i = 0; i < matchEventBean.guestEvents.size(); i++) {
                    MatchEventBean.EventBean eventBean = matchEventBean.guestEvents.get(i);
                    minute = (float) Math.ceil(eventBean.time * 1.0f / 60);
                    Logan.d("ScoreListEvent", "guestEvents--->eventBean=" + eventBean + ", minute=" + minute);

                    // Guest icons are drawn 4 dp below the bottom edge of the bar. The host and
                    // guest lists share the same horizontal mapping.
                    float d = (y + timeLineHeight + DpUtil.dp2px(4));
                    // Only minutes up to 90 are shown. Events after 90 minutes are skipped for
                    // both sides.
                    if (minute <= 45) {
                        float m = (minute) * 1.0f / (45.0f);
                        float m2 = ((width - this.textWidth) / 2) * m + x;

                        drawIcon(canvas, eventBean.eventId, m2, d);


                    } else if (minute <= 90) {

                        float m = (minute - 45.0f) * 1.0f / 45.0f;

                        float m2 = (width - this.textWidth) / 2 * m + (x + (width - this.textWidth) / 2 + this.textWidth);

                        drawIcon(canvas, eventBean.eventId, m2, d);

                    }
                }

            }
        }

    }

    private void drawIcon(Canvas canvas, int eventId, float x, float y) {

        // 图标左移一点，超出左边界时贴近左边
        x -= DpUtil.dp2px(4);
        if (x < 0) {
            x = DpUtil.dp2px(2);
        }


        // The checks are independent ifs, but each id matches at most one constant, so at most one
        // icon is drawn per event.
        if (eventId == GOAL_EVENT) {
            drawBitmap(canvas, bitmapScore, x, y);
        }

        if (eventId == CORNER_GOAL_EVENT) {
            drawBitmap(canvas, bitmapCorner, x, y);
        }

        if (eventId == LOST_POINT_GOAL_EVENT) {
            drawBitmap(canvas, bitmapLost, x, y);
        }

        if (eventId == OWN_GOAL_EVENT) {
            drawBitmap(canvas, bitmapOwn, x, y);
        }

        if (eventId == POINT_GOAL_EVENT) {
            drawBitmap(canvas, bitmapPoint, x, y);
        }

        if (eventId == RED_CARD_EVENT) {
            drawBitmap(canvas, bitmapRed, x, y);
        }

        if (eventId == YELLOW_CARD_EVENT) {
            drawBitmap(canvas, bitmapYellow, x, y);
        }

        if (eventId == TOW_YELLOW_CARD_EVENT) {
            drawBitmap(canvas, bitmapTowYellow, x, y);
        }

        if (eventId == SUBSTITUTION_EVENT) {
            drawBitmap(canvas, bitmapSubstitution, x, y);
        }

        if (eventId == IN_JURY) {
            drawBitmap(canvas, bitmapInjury, x, y);
        }

        if (eventId == REN_YI) {
            drawBitmap(canvas, bitmapRenyiq, x, y);
        }

    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap, float x, float y) {
        // A bitmap whose decode returned null is skipped instead of being passed to the canvas.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x, y, paintImage);
        }
    }

    private void drawText(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        float x = getPaddingLeft() + logoWidth + timeLineLeftMagin;
        float width = getWidth() - x - getPaddingRight() - timeLineRightMagin;

        // White block covering the central gap between the two halves. It has the same height as
        // the bar.
        RectF rectF = new RectF((width - this.textWidth) / 2 + x, getPaddingTop() + logoHeight, (width - this.textWidth) / 2 + x + this.textWidth, getPaddingTop() + logoHeight + timeLineHeight);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(rectF, paint);
        // The horizontal center x + width/2 matches the center of the gap, because the gap is
        // centered in the inner width. The baseline is the bar top plus the font height, which
        // puts the letter in line with the bar.
        canvas.drawText("H", x + (getWidth() - getPaddingRight() - timeLineRightMagin - x) / 2 - realTextWidth / 2, getPaddingTop() + logoHeight + realTextHeight, paintMidText);

    }

    /** 时间线 */
    private void drawTimeLine(Canvas canvas) {

        if (canvas == null) {
            return;
        }

        float x = getPaddingLeft() + logoWidth + timeLineLeftMagin;
        float y = getPaddingTop() + logoHeight;
        float width = getWidth() - x - getPaddingRight() - timeLineRightMagin;

        // First-half background runs from x to the start of the gap. The second-half rectangle
        // below runs from the end of the gap to the right inset edge.
        RectF rectF = new RectF(x, y, width / 2 + x - this.textWidth / 2, getPaddingTop() + logoHeight + timeLineHeight);
        // The fixed color replaces timeBgColor on paintHalf at every draw.
        paintHalf.setColor(Color.parseColor("#eeeeee"));
        canvas.drawRect(rectF, paintHalf);

        RectF rectF2 = new RectF(width / 2 + x + textWidth - this.textWidth / 2, getPaddingTop() + logoHeight, getWidth() - getPaddingRight() - timeLineRightMagin, getPaddingTop() + logoHeight + timeLineHeight);

        canvas.drawRect(rectF2, paintHalf);

        // 左边
        x = getPaddingLeft() + logoWidth + timeLineLeftMagin;
        y = getPaddingTop() + logoHeight;

        // 上半场时长格子
        float distance = (width - this.textWidth) / 2 / 9;
        paintDefaultTimeScale.setColor(Color.parseColor("#ffffff"));
        float scaleWidth = (float) Math.ceil(DpUtil.dp2px(1) / 2); //刻度宽度
        for (int i = 1; i < 9; i++) {
            float x1 = x + i * distance;
            float y1 = y;
            // The end point is offset by scaleWidth, so each tick is drawn as a slightly slanted
            // hairline across the full bar height.
            float x2 = x + i * distance + scaleWidth;
            float y2 = y + timeLineHeight;
                canvas.drawLine(x1, y1, x2, y2, paintDefaultTimeScale);
        }

        // 下半场时长格子
        float scaleSecondWidth = 0;
        // The second half starts after the first half and the central gap.
        scaleSecondWidth = getPaddingLeft() + logoWidth + timeLineLeftMagin + (width - this.textWidth) / 2 + this.textWidth;
        for (int i = 1; i < 9; i++) {
            float x1 = scaleSecondWidth + i * distance;
            float y1 = y;
            float x2 = scaleSecondWidth + i * distance + scaleWidth;
            float y2 = y + timeLineHeight;

                canvas.drawLine(x1, y1, x2, y2, paintDefaultTimeScale);
        }

        int realMinute = 0;

        // Rounded up, so any partial minute counts. For example, 61 s becomes 2 minutes. Values
        // above 90 minutes are capped so the fill never passes the bar's right end.
        realMinute = (int) Math.ceil(timePlayed * 1.0f / 60);

        if(realMinute>90){
            realMinute = 90;
        }

        Path path = new Path();
        Paint paint = new Paint();
        paint.setAntiAlias(true);//线条不流畅
        paint.setStyle(Paint.Style.FILL);


        // Past 45 minutes, the fill length is realMinute/90 × (width − textWidth) + textWidth, so
        // it also spans the gap. At 90 minutes this equals width and fills the whole bar. At 60
        // minutes it gives 2/3 of the two halves plus the gap, which matches the icon position for
        // minute 60.
        if (realMinute > 45.0f) {

            x = getPaddingLeft() + logoWidth + timeLineLeftMagin;
            y = getPaddingTop() + logoHeight;

            float x1 = x;
            float y1 = y;

            float w2 = textWidth;
            float x2 =  realMinute/90.0f*(width-w2)+w2;
            int height = timeLineHeight;
            path.moveTo(x1, y1);
            path.lineTo(x+x2, y1);
            path.lineTo(x+x2, y1 + height);
            path.lineTo(x1, y1 + height);
            path.close();

            // The gradient is rebuilt on every draw from the current skin colors and is stretched
            // across the filled length only.
            paint.setShader(getLinearGradient(x1, y1, x2+x1, y1 + height));

        } else if (realMinute <= 45) {

            int n1 = realMinute;
            // Up to 45 minutes, the fill covers realMinute/45 of the first half. For example, 30
            // minutes fills two thirds of it. A value of 0 gives an empty path.
            float dp = n1/ 45.0f*(width-textWidth)/2;

            x = getPaddingLeft() + logoWidth + timeLineLeftMagin;
            y = getPaddingTop() + logoHeight;


            float x1 = x;
            float y1 = y;
            float x2 = dp;
            int height = timeLineHeight;
            path.moveTo(x1, y1);

            path.lineTo(x2+x1, y1);
            path.lineTo(x2+x1, y1 + height);
            path.lineTo(x1, y1 + height);
            path.close();//path.close():使一个未封闭的图形自动封闭。

            paint.setShader(getLinearGradient(x1, y1, x2+x1, y1 + height));

        }


        // The fill is drawn over the grey halves and the first set of white ticks. The ticks
        // inside the filled part are redrawn below so they stay visible.
        canvas.drawPath(path, paint);


        // 左边
        x = getPaddingLeft() + logoWidth + timeLineLeftMagin;
        y = getPaddingTop() + logoHeight;


        distance = (width - this.textWidth) / 2 / 9;
        paintDefaultTimeScale.setColor(Color.parseColor("#ffffff"));
        scaleWidth = (float) Math.ceil(DpUtil.dp2px(1) / 2); //刻度宽度

        // In the first half, only ticks inside the filled part are redrawn. For example, 23
        // minutes gives n = ceil(23/5) = 5, so ticks 1 to 4 are redrawn. Past 45 minutes, all 8
        // are redrawn.
        int n = 9;

        if(realMinute<=45){
            n = (int) Math.ceil(realMinute/5f);
        }


        for (int i = 1; i < n; i++) {
            float x1 = x + i * distance;
            float y1 = y;
            float x2 = x + i * distance + scaleWidth;
            float y2 = y + timeLineHeight;
            // Alternate ticks get different shapes. Even ticks run from the bar top down 4 dp. Odd
            // ticks start 2 dp down and end at the bar bottom.
            if (i % 2 == 0) {
                y1 = y;
                y2 = y + DpUtil.dp2px(4);
            } else {
                y1 = y + DpUtil.dp2px(2);
                y2 = y1 + timeLineHeight - DpUtil.dp2px(2);
            }
            canvas.drawLine(x1, y1, x2, y2, paintDefaultTimeScale);
        }


        // The second half redraws ticks only after 45 minutes. For example, 60 minutes gives n =
        // ceil(15/5) = 3, so ticks 1 and 2 are redrawn. The cap at 9 keeps the count within the 8
        // dividers.
        if(realMinute <=45){
            n = 0;
        }else{
            n = realMinute -45;
            n = (int) Math.ceil(n/5f);
            if(n>9){
                n=9;
            }
        }


        // 右边
        scaleSecondWidth = 0;
        scaleSecondWidth = getPaddingLeft() + logoWidth + timeLineLeftMagin + (width - this.textWidth) / 2 + this.textWidth;
        for (int i = 1; i < n; i++) {
            float x1 = scaleSecondWidth + i * distance;
            float y1 = y;
            float x2 = scaleSecondWidth + i * distance + scaleWidth;
            float y2 = y + timeLineHeight;

            if (i % 2 == 0) {
                y1 = y;
                y2 = y + DpUtil.dp2px(4);
            } else {
                y1 = y + DpUtil.dp2px(2);
                y2 = y1 + timeLineHeight - DpUtil.dp2px(2);
            }
            canvas.drawLine(x1, y1, x2, y2, paintDefaultTimeScale);
        }


    }

    /**
     * Colors are fetched through the skin resources, so a skin change picks up new colors on the
     * next draw. The line_end color is placed at the start point and line_start at the end, and
     * CLAMP extends the edge colors beyond the given points.
     */
    private LinearGradient getLinearGradient(float x0,float y0,float x1,float y1){
        int c1 = SkinCompatResources.getColor(getContext(),R.color.color_skin_match_line_start);
        int c2 = SkinCompatResources.getColor(getContext(),R.color.color_skin_match_line_end);
        return new LinearGradient(x0 ,y0 ,x1 ,y1 , c2, c1, Shader.TileMode.CLAMP);
    }

    public void setAwayLogo(Bitmap awayLogo) {
        // A null logo is replaced by the default team logo resource, so the stored field is
        // non-null after any call.
        if (awayLogo == null) {
            this.awayLogo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_team_logo_default);
        } else {
            this.awayLogo = awayLogo;
        }
    }

    public void setHostLogo(Bitmap hostLogo) {
        if (hostLogo == null) {
            this.hostLogo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_team_logo_default);
        } else {
            this.hostLogo = hostLogo;
        }
    }

    /**
     * Stores the event bean reference as given. postInvalidate only schedules a redraw, so this
     * may be called from a non-UI thread.
     */
    public void setScoreEvent(long timePlayed, MatchEventBean matchEventBean) {
        this.timePlayed = timePlayed;
        this.matchEventBean = matchEventBean;
        postInvalidate();
    }

    @Override
    public void applySkin() {
        // Redrawing is enough for a skin change, because the gradient colors are re-read from
        // SkinCompatResources on every draw.
        this.invalidate();
    }
}
