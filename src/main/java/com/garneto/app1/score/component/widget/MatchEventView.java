/*
 * Draws a football match timeline: a shaded band with a centre line, a fill for the share of the
 * axis already played, labelled ticks 15 units apart with vertical guide lines, event icons above
 * the line for team 1 and below it otherwise, and filled curves built from the events. setData
 * picks the axis length and tick count from the event list and retimes some events. onLayout turns
 * the view width into startX, endX and the tick spacing. onDraw then maps each timePlayed to an x
 * by scaling it by (endX - startX) / timeWidth. The event list is shared by every drawing method
 * and is modified in place, both in setData and in drawAttack.
 */
package com.garneto.app1.score.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.supportappcompat.widget.SkinCompatView;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgress;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgressList;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.util.PointCalculateUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MatchEventView extends SkinCompatView {

    private Context context;

    private Paint linePaint;
            
    private Paint textPaint;

    private Paint rectPaint;

    /**
     * Y of the horizontal centre line, fixed at 48dp in init; the band, the played fill, the icon
     * rows and the attack curves are all placed relative to it.
     */
    private int centerHorizontalY;

    //点球的图片
    private Drawable dianQiuDrawable;
    private Drawable huanRenDrawable;
    private Drawable hongPaiDrawable;
    private Drawable huangPaiDrawable;
    private Drawable liangHuangDrawable;
    private Drawable jiaoQiuDrawable;
    private Drawable injuryDrawable;
    private Drawable jinQiuDrawable;

    /**
     * Total time units the axis spans. With the default 5400 and 7 ticks, each of the 6 gaps
     * between ticks covers 5400 / 6 = 900 units.
     */
    int timeWidth = 5400;

    /**
     * Pixel distance between ticks, found by integer division, so the remainder is lost: 1000px
     * over 6 gaps gives 166, and the last tick lands at 996.
     */
    private int avgTimeSpace;
    private int dp1 = 0;
    private int dp10;
    private int dp20;
    private int dp22;
    private int dp33;
    private int dp15;
    /**
     * Right end of the scaled axis, set in onLayout; it leaves endTimeWidth free on the right for
     * the last label and for icons clamped there.
     */
    private int endX;
    /**
     * Left end of the axis; both ends stay 0 until the first layout.
     */
    private int startX;
    private int endTimeHeight;
    private int endTimeWidth;
    private int viewWidth;

    /**
     * Time of the last event in the list, set by setData; drawBase scales it into the width of the
     * played fill.
     */
    private long matchTimePlayed = 0;

    public MatchEventView(Context context) {
        this(context, null);
    }

    public MatchEventView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    LifecycleOwner lifecycleOwner;

    public MatchEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Rounds half up by adding 0.5 before the cast: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     * Returns 0 while context is unset.
     */
    private int dp2px(float value) {
        if (context == null)
            return 0;

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * Same rounding as dp2px, but uses scaledDensity so text sizes follow the user's font scale.
     */
    private int sp2px(float spValue) {
        if (context == null)
            return 0;

        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private void setMatchTimePlayed(long timePlayed) {
        matchTimePlayed = timePlayed;
        if (matchTimePlayed > 5400) {
            timeWidth = 432000;
        }


    }

    /**
     * 设置控件数据
     */
    public void setData(FootballMatchEventProgress data, LifecycleOwner lifecycleOwner) {
        // The owner is stored before the null check, so a null call still replaces it while
        // leaving the data and the axis as they were.
        this.lifecycleOwner = lifecycleOwner;
        if (data == null) {
            return;
        }
        this.data = data;

        // 根据是否有加时和点球决胜计算时间轴总长度和刻度数
        if (data.getList() != null && data.getList().size() > 0) {
            int regularTime = 0;
            int penaltyTimeOffset = 20;
            hasDQ = false;
            // Read before the shootout entries are retimed below.
            matchTimePlayed = data.getList().get(data.getList().size() - 1).getTimePlayed();
            // Any event with status code 20, 21, 22, 32, 33 or 34 switches the axis to 7200 units
            // and 9 ticks and ends the scan. If none is found, every iteration leaves 5400 units
            // and 7 ticks.
            for (int i = 0; i < data.getList().size(); i++) {
                if (data.getList().get(i).getStatusCode() == 20 || data.getList().get(i).getStatusCode() == 21 || data.getList().get(i).getStatusCode() == 22 || data.getList().get(i).getStatusCode() == 32 || data.getList().get(i).getStatusCode() == 33 || data.getList().get(i).getStatusCode() == 34) {
                    timeWidth = 7200;
                    regularTime = 0;
                    break;
                }
                timeWidth = 5400;
                regularTime = 1;
            }
            // Each event named 点球决胜 is moved past the regular axis, to timeWidth + 20, then + 90,
            // then + 160, 70 units apart. On a 5400 axis they sit at 5420, 5490 and 5560. The
            // event objects themselves are changed.
            for (int j = 0; j < data.getList().size(); j++) {
                if (data.getList().get(j).getStatusName() != null) {
                    if (data.getList().get(j).getStatusName().equals("点球决胜")) {
                        data.getList().get(j).setTimePlayed(timeWidth + penaltyTimeOffset);
                        penaltyTimeOffset += 70;
                        hasDQ = true;
                    }
                }
            }

            spaceCount = 0;
            if (regularTime != 0) {
                spaceCount = 7;
            } else {
                spaceCount = 9;
            }


            // A shootout adds one tick and 900 units, giving 8 ticks over 6300 or 10 ticks over
            // 8100. The retimed events fall inside this extra gap; the first 13 sit at offsets 20
            // to 860.
            if (hasDQ) {
                spaceCount++;
                timeWidth += 900;
            }


            // Before layout, startX and endX are 0 and the spacing is 0; onLayout computes it
            // again. Example: endX - startX = 900 with 7 ticks gives 150px.
            avgTimeSpace = (endX - startX) / (spaceCount - 1);

            invalidate();
        }
    }


    private void init() {
        // Must be assigned before the dp2px and sp2px calls below, because both return 0 while
        // context is null.
        context = getContext();
        dp10 = dp2px(10);
        dp20 = dp2px(20);
        dp15 = dp2px(15);
        dp22 = dp2px(22);
        dp33 = dp2px(33);
        dp1 = dp2px(1);

        // Paints are created once; drawBase resets their colours from the skin on each draw.
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(0xffeeeeee);
        linePaint.setStrokeWidth(dp2px(0.7f));


        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xff959db0);
        textPaint.setTextSize(sp2px(9));

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(0xffff4343);

        jinQiuDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.a_x, null);
        dianQiuDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.k_s, null);
        huanRenDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.k_i, null);
        hongPaiDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.e_fq, null);
        huangPaiDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.e_f6, null);
        liangHuangDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.e_6w, null);
        jiaoQiuDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.h_o, null);
        injuryDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.h_f, null);

        centerHorizontalY = dp2px(48);

        // The height of a sample label, plus 5px, becomes the baseline y of the tick labels. The
        // width of a wider sample sets the right margin that onLayout reserves.
        endTimeHeight = getTextHeight("90`", textPaint);
        endTimeWidth = getTextWidth("1051`", textPaint);
    }

    /**
     * 描绘基础绘制内容
     *
     * @param canvas
     */
    private void drawBase(Canvas canvas) {

        // The band spans 20dp above and below the centre line, from startX to endX + endTimeWidth,
        // which is the full laid-out width.
        rectPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_80EFF8FF_14ffffff));
        canvas.drawRect(startX, centerHorizontalY - dp20, endX + endTimeWidth, centerHorizontalY + dp20, rectPaint);
        rectPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_fcfbfa_14ffffff));
        canvas.drawLine(startX, centerHorizontalY, endX + endTimeWidth, centerHorizontalY, rectPaint);
        rectPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_ecf7ff_1e1f24));
        // The fill covers 33dp on each side of the line. Its width is computed in long because
        // matchTimePlayed is long: a 900px axis with 2700 played of 5400 gives 450px.
        canvas.drawRect(startX, centerHorizontalY - dp33, startX + (endX - startX) * matchTimePlayed / timeWidth, centerHorizontalY, rectPaint);
        rectPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_ecf7ff_1e1f24));
        canvas.drawRect(startX, centerHorizontalY, startX + (endX - startX) * matchTimePlayed / timeWidth, centerHorizontalY + dp33, rectPaint);
        linePaint.setColor(0xffe7e9ef);

        //绘制时间刻度文字和纵向的线
        for (int i = 0; i < spaceCount; i++) {
            // Label i reads i * 15 followed by a backtick; index 3 reads HT, and the last tick
            // reads End only when a shootout exists. Before setData, spaceCount is 0, so no ticks
            // are drawn.
            String startTime = String.valueOf(i * 15);
            String endTime = startTime + "`";
            if (i == 3) {
                endTime = "HT";
            }
            if (hasDQ) {
                if (i == spaceCount - 1) {
                    endTime = "End";
                }
            }
            // The vertical line runs through the middle of the plain number's width. The text is
            // drawn from i * avgTimeSpace, counted from 0 rather than startX.
            float startWidth = textPaint.measureText(startTime);
            textPaint.measureText(endTime);
            // data is never null here, because the field starts as an empty object and setData
            // ignores null. getMatchStatus can therefore be read before any data arrives.
            if (i == 3 && data.getMatchStatus() == 2) {
                linePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_f6f1eb_14ffffff));
                textPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_802c2a29_e6ffffff));
            } else {
                linePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_f6f1eb_14ffffff));
                textPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_802c2a29_e6ffffff));
            }
            canvas.drawText(endTime, 0 + i * avgTimeSpace, endTimeHeight + 5, textPaint);
            canvas.drawLine(i * avgTimeSpace + startWidth / 2, centerHorizontalY - dp33, i * avgTimeSpace + startWidth / 2, centerHorizontalY + dp33, linePaint);
        }
    }

    @Override
    public void applySkin() {
        super.applySkin();
        postInvalidate();
    }

    Paint paintPrgressLine;

    /**
     * 画关键事件图标
     */
    private void drawKeyEvent(Canvas canvas) {

        // Icons of the same team closer than 7dp are pushed right. With 7dp = 21px, a previous
        // icon at 300 and a new one at 310 moves the new one to 321, and the next check compares
        // against 321. Home and away icons are spaced separately.
        int MIN_X_DP = dp2px(7);
        float nextHomeDrawX = 0;
        float nextAwayDrawX = 0;

        for (int i = 0; i < data.getList().size(); i++) {
            // The local name shadows the field, which is why the list is read through this.data.
            FootballMatchEventProgressList data = this.data.getList().get(i);
            Drawable drawable = getKeyEventDrawable(data.getTypeId(), data.getTypeName());
            if (drawable == null)
                continue;

            // Computed in int arithmetic and measured from 0 rather than startX: a 900px axis with
            // time 2700 on a 5400 axis gives 450.
            float xPos = (endX - startX) * data.getTimePlayed() / timeWidth;
            if (data.getTeam() == 1) {
                // 主队
                if (nextHomeDrawX != 0) {
                    if (xPos - nextHomeDrawX < MIN_X_DP) {
                        // 两个事件靠得太近，就把坐标点往后拉开
                        xPos = nextHomeDrawX + MIN_X_DP;
                    }
                }
                nextHomeDrawX = xPos;
            } else {
                // 客队
                if (nextAwayDrawX != 0) {
                    if (xPos - nextAwayDrawX < MIN_X_DP) {
                        // 两个事件靠得太近，就把坐标点往后拉开
                        xPos = nextAwayDrawX + MIN_X_DP;
                    }
                }
                nextAwayDrawX = xPos;
            }

            int left = (int) xPos;
            int right = left + dp10;

            // Icons are 10dp wide. One that would run past endX + endTimeWidth is shifted left so
            // its right edge sits exactly there.
            if (right > endX + endTimeWidth) {
                right = endX + endTimeWidth;
                left = endX + endTimeWidth - dp10;
            }

            // Team 1 icons sit in a fixed row 15dp to 25dp from the top. Every other team value
            // goes to a row 22dp to 32dp below the centre line.
            if (data.getTeam() == 1) {
                drawable.setBounds(left, dp15, right, dp15 + dp10);
            } else {
                drawable.setBounds(left, centerHorizontalY + dp22, right, centerHorizontalY + dp22 + dp10);
            }
            drawable.draw(canvas);

        }
    }

    /**
     * Uses the tight glyph bounds from getTextBounds, not the advance width; returns 0 for empty
     * text or a null paint.
     */
    private int getTextWidth(String text, Paint paint) {
        if (TextUtils.isEmpty(text) || paint == null) {
            return 0;
        }
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    /**
     * Same tight bounds as getTextWidth, giving their height; 0 for empty text or a null paint.
     */
    private int getTextHeight(String text, Paint paint) {
        if (TextUtils.isEmpty(text) || paint == null) {
            return 0;
        }
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * 在onLayout方法中获取控件宽度，计算时间轴的起止坐标
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The spacing is recomputed only after setData has set spaceCount, which avoids dividing
        // by zero.
        viewWidth = getWidth();
        startX = dp2px(3);
        endX = viewWidth-endTimeWidth  ;
        if (spaceCount > 1) {
            avgTimeSpace = (endX - startX) / (spaceCount - 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }

        drawBase(canvas);

        // Icons are drawn first, so the attack curves are painted over them wherever the two
        // overlap.
        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
            drawKeyEvent(canvas);
            drawAttack(canvas);
        }

    }

    /**
     * 获取关键事件回调图片
     *
     * @param type
     * @param typeName
     * @return
     */
    private Drawable getKeyEventDrawable(int type, String typeName) {
        // Each listed type maps to one drawable preloaded in init, except type 138, which loads a
        // new drawable on every call. Any other type returns null, and drawKeyEvent skips it.
        switch (type) {
            case 30:
                //角球
                return jiaoQiuDrawable;
            case 137:
                //点球
                return dianQiuDrawable;
            case 18:
                //黄牌
                return huangPaiDrawable;
            case 21:
                //两黄变一红
                return liangHuangDrawable;
            case 22:
                //红牌
                return hongPaiDrawable;
            case 9:
                //进球
                return jinQiuDrawable;
            case 23:
                return huanRenDrawable;
            case 138:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.e_2h, null);
            default:
                return null;

        }
    }


    /**
     * Holds the 60-unit time buckets already used during one drawAttack pass; cleared at the start
     * of each pass.
     */
    private List<Integer> timeList = new ArrayList<>();

    private void drawAttack(Canvas canvas) {

        List<FootballMatchEventProgressList> list = new LinkedList<>();

        timeList.clear();

        new Random();
        for (int j = 0; j < data.getList().size(); j++) {
            // Events lacking an x or y get a fixed xy value chosen by type; unlisted types keep
            // theirs. The value is written into the shared event, so it persists across draws.
            if (data.getList().get(j).getX() == 0 || data.getList().get(j).getY() == 0) {


                switch (data.getList().get(j).getTypeId()) {
                    case 128:
                        data.getList().get(j).setXy(51);
                        break;
                    case 28:
                        data.getList().get(j).setXy(41);
                        break;
                    case 127:
                        data.getList().get(j).setXy(21);
                        break;
                    case 129:
                        data.getList().get(j).setXy(61);
                        break;
                    case 26:
                        data.getList().get(j).setXy(80);
                        break;
                    case 27:
                        data.getList().get(j).setXy(20);
                        break;
                    case 9:
                        data.getList().get(j).setXy(71);
                        break;
                    case 8:
                        data.getList().get(j).setXy(100);
                        break;
                }
            }
            // Only the first event in each 60-unit bucket of timePlayed is kept: 125 and 170 both
            // fall in bucket 2, so the second is dropped.
            if (isContanin60(data.getList().get(j))) {
                list.add(data.getList().get(j));
            }
        }

        Paint homePaint = new Paint();
        Paint awayPaint = new Paint();

        homePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.color_theme_text_color));
        awayPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.color_B6BFCE));

        List<List<PointF>> homePointList = new ArrayList<>();
        List<List<PointF>> awayPointList = new ArrayList<>();
        FootballMatchEventProgressList prevData = null;
        int height = 0;
        for (int i = 0; i < list.size(); i++) {
            FootballMatchEventProgressList rocketEventList = list.get(i);
            int timePlayed = rocketEventList.getTimePlayed();
            // Unlike the icons, the curve x is offset by startX.
            int x = startX + timePlayed * (endX - startX) / timeWidth;
            // The height is xy percent of 20dp, or else x times y out of 10000 of 20dp. With dp20
            // = 60, xy 51 gives 30px, and x 50 with y 80 gives 4000 * 60 / 10000 = 24px.
            if (rocketEventList.getXy() != 0) {
                height = rocketEventList.getXy() * dp20 / 100;
            } else {
                height = rocketEventList.getX() * rocketEventList.getY() * dp20 / 10000;
            }

            //线方块高度限制在顶部直线以下
            if (height > centerHorizontalY - DisplayUtil.dpToPx(25)) {
                height = centerHorizontalY - DisplayUtil.dpToPx(25);
            }
            // Consecutive events of the same team extend that team's current point group, and a
            // change of team starts a new group. Team 2 points go below the centre line, all
            // others above it.
            if (prevData != null && prevData.getTeam() == rocketEventList.getTeam()) {
                if (rocketEventList.getTeam() == 2) {
                    if (ListUtil.isEmpty(awayPointList)) {
                        awayPointList.add(new ArrayList<>());
                    }
                    awayPointList.get(awayPointList.size() - 1).add(new PointF(x, centerHorizontalY + height));
                } else {
                    if (ListUtil.isEmpty(homePointList)) {
                        homePointList.add(new ArrayList<>());
                    }
                    homePointList.get(homePointList.size() - 1).add(new PointF(x, centerHorizontalY - height));
                }
            } else {
                if (rocketEventList.getTeam() == 2) {
                    List<PointF> pointList = new ArrayList<>();
                    if (!ListUtil.isEmpty(homePointList)) {
                        // On a change of side, a centre-line point is placed halfway between the
                        // new x and the previous group's last point, as given by getListLastBean.
                        // It is appended to the previous group and also starts the new one, so
                        // each area returns to the line before the other begins: previous at 200
                        // and new at 260 give a shared point at 230.
                        List<PointF> listLastBean = PointCalculateUtil.INSTANCE.getListLastBean(homePointList);
                        PointF pointFPreData = PointCalculateUtil.INSTANCE.getListLastBean(listLastBean);
                        int resX = (int) ((x + pointFPreData.x) / 2);
                        listLastBean.add(new PointF(resX, centerHorizontalY));
                        pointList.add(new PointF(resX, centerHorizontalY));
                    }
                    pointList.add(new PointF(x, centerHorizontalY + height));
                    awayPointList.add(pointList);
                } else {
                    List<PointF> pointList = new ArrayList<>();
                    if (!ListUtil.isEmpty(awayPointList)) {
                        List<PointF> listLastBean = PointCalculateUtil.INSTANCE.getListLastBean(awayPointList);
                        PointF pointFPreData = PointCalculateUtil.INSTANCE.getListLastBean(listLastBean);
                        int resX = (int) ((x + pointFPreData.x) / 2);
                        listLastBean.add(new PointF(resX, centerHorizontalY));
                        pointList.add(new PointF(resX, centerHorizontalY));
                    }
                    pointList.add(new PointF(x, centerHorizontalY - height));
                    homePointList.add(pointList);
                }
            }
            prevData = rocketEventList;
        }
        // Each group is drawn as its own closed, filled area; home groups first, then away groups
        // over them.
        for (List<PointF> homePoint : homePointList) {
            onDrawChart(canvas, new Path(), homePaint, homePoint);
        }
        for (List<PointF> awayPoint : awayPointList) {
            onDrawChart(canvas, new Path(), awayPaint, awayPoint);
        }
        if (paintPrgressLine == null) {
            paintPrgressLine = new Paint();
        }
        paintPrgressLine.setStrokeWidth(dp2px(1));
        paintPrgressLine.setFakeBoldText(true);
        data.getMatchStatus();

    }

    /**
     * Starts at the first point's x on the centre line and joins the points with cubic curves.
     * Control points come in pairs from calculateControlPoint: entries 2k and 2k+1 lead to point
     * k+1. The path then returns along the centre line, and drawPath fills it with the paint's
     * default fill style.
     */
    private void onDrawChart(Canvas canvas, Path path, Paint paint, List<PointF> pointFList) {
        if (ListUtil.isEmpty(pointFList)) {
            return;
        }
        PointF startPoint = pointFList.get(0);
        path.moveTo(startPoint.x, centerHorizontalY);

        List<PointF> lineList = PointCalculateUtil.INSTANCE.calculateControlPoint(pointFList);
        if (ListUtil.isEmpty(lineList)) {
            return;
        }

        for (int i = 0; i < pointFList.size() * 2; i += 2) {
            if (lineList.size() <= i) {
                continue;
            }
            PointF firstPoint = lineList.get(i);
            PointF secondPoint = lineList.get(i + 1);

            PointF endPoint = pointFList.get((i / 2) + 1);

            // A control point above the top edge, or below y = 2 * centerHorizontalY, takes its
            // end point's y, so the curve cannot overshoot the band.
            if (firstPoint.y <= 0 || firstPoint.y > centerHorizontalY * 2) {
                firstPoint.y = endPoint.y;
            }

            if (secondPoint.y <= 0 || secondPoint.y > centerHorizontalY * 2) {
                secondPoint.y = endPoint.y;
            }

            path.cubicTo(firstPoint.x, firstPoint.y, secondPoint.x, secondPoint.y, endPoint.x, endPoint.y);

        }
        path.lineTo(pointFList.get(pointFList.size() - 1).x, centerHorizontalY);
        //这里还需要一个点保证path是闭合的
        path.lineTo(startPoint.x, centerHorizontalY);
        canvas.drawPath(path, paint);

    }

    /**
     * Used by runnable to repost itself; it must be set before runnable first runs.
     */
    LifecycleHandler handler;
    /**
     * Set by setData when a shootout event exists; it adds a tick and 900 units and makes the last
     * label End.
     */
    boolean hasDQ = false;
    boolean showProgressLine = true;
    /**
     * Number of ticks: 0 until setData, then 7, 8, 9 or 10.
     */
    int spaceCount;
    /**
     * Each run redraws and schedules itself again one second later, until it is removed from
     * handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每秒刷新一次
            invalidate();
            handler.postDelayed(this, 1000);
        }
    };
    private FootballMatchEventProgress data = new FootballMatchEventProgress();

    /**
     * Returns true the first time a bucket timePlayed / 60 is seen in a pass and records it; later
     * events in the same bucket get false. Times 0 to 59 share bucket 0.
     */
    private boolean isContanin60(FootballMatchEventProgressList rocketEventList) {
        boolean flag = true;
        int period = rocketEventList.getTimePlayed() / 60;
        if (timeList.contains(period)) {
            flag = false;
        } else {
            timeList.add(period);
        }
        return flag;
    }

}
