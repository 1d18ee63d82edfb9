/*
 * Draws a 90-minute football match strip around a central baseline. Above the baseline are six
 * 15-minute cells for team 1 and below are six for team 2, with minute labels, event icons placed
 * by time, filled danger-value charts and a vertical line at the latest reported time. Callers
 * feed events through setData and attack values through setPathPos; both keep their data in time
 * order and call invalidate. onDraw then reads beans, upPos, downPos and courseX and renders
 * everything on a canvas translated so y = 0 is the baseline, with team 1 at negative y and team 2
 * at positive y.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.api.data.FootballMatchEventProgressBarBean;
import com.garneto.app1.baselib.api.data.FootballMathDangerValBean;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class FootballMatchProgressBarView extends View {
    private Bitmap mBitmap;//球这种小icon
    private Bitmap mBitmapDown;
    private Bitmap mBitmapUp;
    private Paint mPaintRect;//画矩形
    private Paint mPaintText;//画文字
    private Paint mPaintBitmap;
    private Paint mPaintPath;
    RectF rectF = new RectF();
    Path path = new Path();
    /**
     * Left margin in dp before the first cell, leaving room for the arrow bitmaps; it is also the
     * x origin for labels, icons, charts and the progress line.
     */
    private static final int bitmapMargin = 40;//边距
    /**
     * Six cells of 48 dp make a 288 dp track, and time 5400 (90 * 60, the 90' mark) maps to its
     * right end.
     */
    private static final int rectW = 48;//每个矩形宽
    /**
     * Height of each cell row and the largest chart height: a danger value of 100 reaches the full
     * rectH.
     */
    private static final int rectH = 9;//矩形高
    /**
     * Team 1 chart points, with x measured from bitmapMargin and y negative (above the baseline);
     * setPathPos keeps x strictly increasing.
     */
    private List<Pos> upPos = new ArrayList<>();
    /**
     * Team 2 chart points, mirrored below the baseline with positive y.
     */
    private List<Pos> downPos = new ArrayList<>();
    private Path upPath;
    private Path downPath;
    private Paint coursePaint;

    public FootballMatchProgressBarView(Context context) {
        this(context, null);
    }

    public FootballMatchProgressBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds 0.5 but keeps the float, so every converted length is half a pixel longer; at density
     * 2, dp2px(40) is 80.5.
     */
    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }

    private void init() {
        mPaintRect = new Paint();
        mPaintRect.setAntiAlias(true);
        mPaintRect.setStrokeWidth(dp2px(2));

        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaintText.setColor(Color.parseColor("#999999"));
        mPaintText.setTextSize(sp2px(10));

        mPaintBitmap = new Paint();
        mPaintBitmap.setAntiAlias(true);

        mPaintPath = new Paint();
        mPaintPath.setAntiAlias(true);

        upPath = new Path();
        downPath = new Path();

        coursePaint = new Paint();
        coursePaint.setAntiAlias(true);
        coursePaint.setTextAlign(Paint.Align.CENTER);
        coursePaint.setColor(Color.parseColor("#3cb8ff"));
        coursePaint.setStrokeWidth(dp2px(1));

        // Initial icon only; onDraw replaces mBitmap with each scaled event icon.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.k_i);//这是示例，市场上的小icon：如进球，乌龙，黄牌，红牌，点球，点球进，点球错失，点球扑出

        Bitmap arrowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.e_b);//这是示例：某队伍的攻击icon
        // Both arrows are scaled from the same source to 14 dp square and differ only in where
        // onDraw places them.
        mBitmapUp = scaleBitmap(arrowBitmap, dp2px(14), dp2px(14));
        mBitmapDown = scaleBitmap(arrowBitmap, dp2px(14), dp2px(14));
    }

    /**
     * Maps an event type id to a drawable resource; -1 means the type has no icon and onDraw skips
     * that event.
     */
    private int matchEventIcon(int typeId, String content) {
        int resId;
        switch (typeId) {
            case 21: // 点球
                resId = R.mipmap.k_l;
                break;
            case 22: // 点球进
                resId = R.mipmap.k_0;
                break;
            case 23: // 点球外
                resId = R.mipmap.k_i;
                break;
            case 8: // 进球
                resId = R.mipmap.k_s;
                break;
            case 9: // 乌龙球
                resId = R.mipmap.a_x;
                // Type 9 switches to the second drawable only when the content mentions 乌龙球; null
                // or empty content keeps the first.
                if (!TextUtils.isEmpty(content) && content.contains("乌龙球")) {
                    resId = R.mipmap.s_l;
                }
                break;
            case 18: // 黄牌
                resId = R.mipmap.e_y;
                break;
            case 30: // 红牌
                resId = R.mipmap.h_o;
                break;
            case 34: // 点球错失
                resId = R.mipmap.h_f;
                break;
            default:
                resId = -1;
                break;
        }
        return resId;
    }

    /**
     * x of the progress line in px from bitmapMargin; the single-item setPathPos only moves it
     * forward, while the list form sets it to the last kept point.
     */
    private float courseX;
    List<FootballMatchEventProgressBarBean> beans = new ArrayList<>();

    /**
     * 此接口传入每个icon 类型 和 渲染时间点，只追加时间不早于最后一个的数据
     *
     * @param bean 渲染的icon时间点
     */
    public void setData(FootballMatchEventProgressBarBean bean) {
        // An event earlier than the last stored one is dropped without notice; an equal time is
        // still appended, so events at the same time stack up.
        if (beans.isEmpty()) {
            this.beans.add(bean);
        } else {
            int time = bean.getTime();
            FootballMatchEventProgressBarBean item = beans.get(beans.size() - 1);
            if (time >= item.getTime()) {
                this.beans.add(bean);
            }
        }
        invalidate();
    }

    public void setData(List<FootballMatchEventProgressBarBean> beans) {
        // Stores the caller's list itself rather than a copy, so later single-event setData calls
        // append into that same list.
        this.beans = beans;
        invalidate();
    }

    /**
     * 此接口传入每个攻击力 时间点 和队伍
     *
     * @param valBean
     */
    public void setPathPos(FootballMathDangerValBean valBean) {
        int team = valBean.getTeam();
        int time = valBean.getTime();
        int dangerVal = valBean.getDangerVal();
        // With density 2 the 288 dp track is 576.5 px, so time 2700 gives x = 2700 * 576.5 / 90 /
        // 60 ≈ 288.25, the half-time boundary.
        float x = time * dp2px(48 * 6) / 90 / 60;
        // With density 2, rectH is 18.5 px, so dangerVal 50 gives y = 50 * 18.5 / 100 = 9.25, half
        // the cell height.
        float y = dangerVal * dp2px(rectH) / 100;
        if (1 == team) {
            int size = upPos.size();
            if (size > 0) {
                float posX = upPos.get(size - 1).x;
                // A point is kept only if it lies strictly right of this team's last point, so
                // repeated or late times are ignored and the outline never turns back.
                if (x > posX) {
                    this.upPos.add(new Pos(x, -y));
                }
            } else {
                this.upPos.add(new Pos(x, -y));
            }
        } else if (2 == team) {
            int size = downPos.size();
            if (size > 0) {
                float posX = downPos.get(size - 1).x;
                if (x > posX) {
                    this.downPos.add(new Pos(x, y));
                }
            } else {
                this.downPos.add(new Pos(x, y));
            }
        }
        // courseX takes the furthest x from either team; a team value other than 1 or 2 adds no
        // point but can still move the line.
        if (x > courseX) {
            courseX = x;
        }
        invalidate();
    }

    public void setPathPos(List<FootballMathDangerValBean> valBeans) {
        //新数据不比已有数据更靠后时忽略，否则丢弃旧数据
        float upLastPosX = 0;
        float downLastPosX = 0;
        if (!upPos.isEmpty()) {
            upLastPosX = upPos.get(upPos.size() - 1).x;
        }
        if (!downPos.isEmpty()) {
            downLastPosX = downPos.get(downPos.size() - 1).x;
        }
        // Compares against the furthest point of either team; when both lists are empty this is 0,
        // so any list whose last time is above 0 is accepted.
        float max = Math.max(upLastPosX, downLastPosX);
        // valBeans must be non-empty, because get(size - 1) on an empty list throws
        // IndexOutOfBoundsException; only this last entry decides whether the list is newer.
        FootballMathDangerValBean lastValBean = valBeans.get(valBeans.size() - 1);
        float lastX = lastValBean.getTime() * dp2px(48 * 6) / 90 / 60;
        if (lastX <= max) {
            return;
        }
        // Old points are discarded and rebuilt entirely from this list.
        upPos.clear();
        downPos.clear();
        for (int i = 0; i < valBeans.size(); i++) {
            FootballMathDangerValBean valBean = valBeans.get(i);
            int team = valBean.getTeam();
            int time = valBean.getTime();
            int dangerVal = valBean.getDangerVal();
            // Entries past 5400, the 90' mark, add no point and do not move courseX.
            if (time <= 90 * 60) {
                float x = time * dp2px(48 * 6) / 90 / 60;
                float y = dangerVal * dp2px(rectH) / 100;
                if (1 == team) {
                    this.upPos.add(new Pos(x, -y));
                } else if (2 == team) {
                    this.downPos.add(new Pos(x, y));
                }
                // courseX ends at the x of the last kept entry, even if that is smaller than its
                // earlier value.
                courseX = x;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先将画布平移到中心点
        canvas.translate(0, getHeight() / 2 + dp2px(6f));
        //-------画箭头icon-------------------------------
        canvas.drawBitmap(mBitmapUp, mBitmapUp.getWidth() / 2 + dp2px(5f), -mBitmapUp.getHeight() * 3 / 2 + dp2px(4f), mPaintBitmap);
        // The up arrow sits above the baseline and the down arrow below it, both left of
        // bitmapMargin, marking the team 1 and team 2 rows.
        canvas.drawBitmap(mBitmapDown, mBitmapDown.getWidth() / 2 + dp2px(5f), mBitmapDown.getHeight() / 2 - dp2px(4f), mPaintBitmap);
        //-------画上面背景矩形-------------------------------
        mPaintRect.setColor(Color.parseColor("#193cb8ff"));
        float startX = dp2px(bitmapMargin);//开始x坐标
        float topLeftY = -dp2px(rectH);
        float endX = startX + dp2px(rectW);//结束x坐标
        rectF.left = startX;
        rectF.top = topLeftY;
        rectF.right = endX;
        rectF.bottom = 0;
        // Six cells of rectW starting at bitmapMargin, each covering 15 minutes, form the team 1
        // row from -rectH to the baseline; rectF is reused and only shifted along x.
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(rectF, mPaintRect);
            startX += dp2px(rectW);
            endX = startX + dp2px(rectW);
            rectF.left = startX;
            rectF.right = endX;
        }
        //-------画下面背景矩形-------------------------------
        mPaintRect.setColor(Color.parseColor("#19ff6b00"));
        startX = dp2px(bitmapMargin);
        endX = startX + dp2px(rectW);
        float bottomRightY = dp2px(rectH);
        rectF.left = startX;
        rectF.top = 0;
        rectF.right = endX;
        rectF.bottom = bottomRightY;
        // Same six cells for the team 2 row, from the baseline down to rectH.
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(rectF, mPaintRect);
            startX += dp2px(rectW);
            endX = startX + dp2px(rectW);
            rectF.left = startX;
            rectF.right = endX;
        }
        //-------画文字-------------------------------
        String[] arr = new String[]{"0'", "15'", "30'", "HT'", "60'", "75'", "90'"};
        // The seven labels sit on the seven cell boundaries at x = margin + i * rectW, with the
        // text baseline 2 * rectH + 4 dp above the centre; index 3, the HT mark, gets the
        // highlight colour.
        for (int i = 0; i < 7; i++) {
            if (i == 3) {
                mPaintText.setColor(getResources().getColor(R.color.color_ff6b00));
            } else {
                mPaintText.setColor(getResources().getColor(R.color.color_999999));
            }
            canvas.drawText(arr[i], dp2px(bitmapMargin) + dp2px(rectW) * i, -(bottomRightY * 2 + dp2px(4f)), mPaintText);
        }
        //-------画分隔线-------------------------------
        for (int i = 0; i < 7; i++) {
            // Separator lines reuse mPaintText, so colour and stroke are set here; the label loop
            // sets its colour again on every pass, so this state does not carry into the text.
            mPaintText.setColor(Color.parseColor("#0c000000"));
            mPaintText.setStrokeWidth(dp2px(0.5f));
            canvas.drawLine(dp2px(bitmapMargin) + dp2px(rectW) * i, -(bottomRightY * 2), dp2px(bitmapMargin) + dp2px(rectW) * i, +(bottomRightY * 2), mPaintText);
        }
        //---------画icon：点球，乌龙等-----------------------------------
        if (beans != null && beans.size() > 0) {
            // Each event icon is decoded from resources and scaled to 55% on every draw.
            for (FootballMatchEventProgressBarBean bean : beans) {
                float iconStart = dp2px(bitmapMargin);
                int mat = bean.getTeam();
                int time = bean.getTime();
                int typeId = bean.getTypeId();
                int matchEventIcon = matchEventIcon(typeId, bean.getContent());
                if (matchEventIcon != -1) {
                    Bitmap tmp = BitmapFactory.decodeResource(getResources(), matchEventIcon);
                    mBitmap = scaleBitmap(tmp, tmp.getWidth() * 0.55f, tmp.getHeight() * 0.55f);

                    //时间点对应图标的中线位置，减去图标宽度的一半以对齐
                    float x = iconStart + time * dp2px(rectW * 6) / 5400f - mBitmap.getWidth() / 2;
                    // Team 1 icons go above the top row and team 2 icons below the bottom row; any
                    // other team value draws nothing.
                    if (mat == 1) {
                        canvas.drawBitmap(mBitmap, x, -(bottomRightY + mBitmap.getHeight() + mBitmap.getHeight() / 2 - dp2px(1f)), mPaintBitmap);
                    }
                    if (mat == 2) {
                        canvas.drawBitmap(mBitmap, x, +bottomRightY + mBitmap.getHeight() / 2 - dp2px(1f), mPaintBitmap);
                    }
                }
            }
            // mBitmap now holds the last scaled icon and is recycled here; the next draw assigns a
            // new bitmap before using it.
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
        }


        //---------画上下触底的坐标-----------------------------------
        float iconStart = dp2px(bitmapMargin);
        if (upPos.size() > 0) {
            // The outline starts on the baseline at bitmapMargin, runs through every point, drops
            // back to the baseline at the last x and is closed, so the default fill style shades
            // the area between curve and baseline.
            upPath.reset();
            upPath.moveTo(iconStart, 0);
            for (int i = 0; i < upPos.size(); i++) {
                Pos pos = upPos.get(i);
                upPath.lineTo(pos.x + iconStart, pos.y);
            }

            Pos pos = upPos.get(upPos.size() - 1);
            upPath.lineTo(pos.x + iconStart, 0);

            upPath.close();
            mPaintPath.setColor(Color.parseColor("#3cb8ff"));
            canvas.drawPath(upPath, mPaintPath);
        }

        // Same closed outline for team 2, filled below the baseline.
        if (downPos.size() > 0) {
            downPath.reset();
            downPath.moveTo(iconStart, 0);
            for (int i = 0; i < downPos.size(); i++) {
                Pos pos = downPos.get(i);
                downPath.lineTo(pos.x + iconStart, pos.y);
            }
            Pos pos = downPos.get(downPos.size() - 1);
            downPath.lineTo(pos.x + iconStart, 0);

            downPath.close();
            mPaintPath.setColor(Color.parseColor("#CB9A66"));
            canvas.drawPath(downPath, mPaintPath);
        }
        //---------画当前进度线-----------------------------------
        canvas.drawLine(dp2px(bitmapMargin) + courseX, -(bottomRightY * 2), dp2px(bitmapMargin) + courseX, +(bottomRightY * 2), coursePaint);
    }

    /**
     * The scale factors are target size over source size, so the result has the requested size in
     * px; filtering is on for smoother scaling.
     */
    private Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 取得想要缩放的matrix参数
        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);// 得到新的图片
        return newBitmap;
    }

    /**
     * Uses scaledDensity, so text follows the user's font size setting; unlike dp2px it adds no
     * 0.5.
     */
    private float sp2px(float sp) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    /**
     * One chart point in px, with x measured from bitmapMargin and y signed relative to the
     * baseline.
     */
    static class Pos {
        public float x;
        public float y;

        private Pos(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
