/*
 * Draws a horizontal comparison bar. A light background strip covers the content width, one
 * gradient segment grows from the start edge for the left value's share, and another grows back
 * from the end edge for the right value's share. Values arrive as strings through setters and are
 * parsed at draw time. onLayout caches the width and padding that the drawing helpers read.
 * Display flags decide whether one segment or both are drawn. The setters only store values, so
 * the view shows them at its next draw.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.utils.StringParser;

public class HistoryPercentLayout extends View {

    private String leftValue;
    private String rightValue;
    private Paint backgroundPaint;
    private Paint leftPaint;
    private Paint rightPaint;
    private Path leftPath;
    private Path rightPath;
    /**
     * showAll draws both segments. onlyShowLeft draws only the left one and takes precedence over
     * showAll.
     */
    private boolean showAll;
    private boolean onlyShowLeft;
    /**
     * Cached in onLayout and zero until the first layout pass.
     */
    private int viewWidth;
    private int paddingStart, paddingTop, paddingEnd;
    private int dotSize;
    private int barHeight;

    /**
     * Default gradient endpoints, which setGradientColors can replace. A new shader is built from
     * them at every draw.
     */
    private int leftStartColor = 0xFF6CABFF;
    private int leftEndColor = 0xFF387FD2;
    private int rightStartColor = 0xFFF64D4D;
    private int rightEndColor = 0xFFFB8484;

    private Context viewContext;

    public HistoryPercentLayout(Context context) {
        super(context);
        initPaints();
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Rounds to the nearest pixel: 4 dp at density 3 gives 4 * 3 + 0.5 = 12.5, which is truncated
     * to 12. Returns 0 while viewContext is unset, which is why initPaints assigns it before
     * computing sizes.
     */
    private int dp2px(float dp) {
        if (viewContext == null) {
            return 0;
        }
        final float scale = viewContext.getResources().getDisplayMetrics().density;
        int result = (int) (dp * scale + 0.5f);
        return result;
    }

    private void drawLeftBar(Canvas canvas, float v) {
        if (v == 0) { // 不绘制
            return;
        }
        // Start padding plus content width times the share. Width 200, padding 10 each side and v 0.5 give 100.
        float partWidth = paddingStart + (viewWidth - paddingStart - paddingEnd) * v;
        leftPath.reset();
        leftPath.moveTo(paddingStart, paddingTop);
        leftPath.lineTo(partWidth, paddingTop); // 上
        leftPath.lineTo(partWidth, paddingTop + barHeight); // 右
        leftPath.lineTo(paddingStart, paddingTop + barHeight); // 下
        leftPath.close();
        // The gradient covers only the drawn part, so even a short segment runs through both
        // colors.
        leftPaint.setShader(createGradient(
                paddingStart, paddingTop, (int) partWidth, paddingTop + barHeight,
                leftStartColor, leftEndColor));
        canvas.drawPath(leftPath, leftPaint);
        // The circle sits at the segment's end, x = partWidth. Its center height and its radius
        // both use this y.
        float y = getHeight() / 2f - paddingTop - dotSize / 2f;
        canvas.drawCircle(partWidth, y, y, leftPaint);
    }

    private void drawRightBar(Canvas canvas, float v) {
        if (v == 0) { // 不绘制
            return;
        }
        // Measured back from the content end: 190 - 180 * 0.5 = 100.
        float partWidth = viewWidth - paddingEnd - (viewWidth - paddingStart - paddingEnd) * v;
        rightPath.reset();
        rightPath.moveTo(partWidth, paddingTop + barHeight); // 左下角
        rightPath.lineTo(partWidth, paddingTop); // 左上角
        rightPath.lineTo(viewWidth - paddingEnd, paddingTop); // 右上
        rightPath.lineTo(viewWidth - paddingEnd, paddingTop + barHeight); // 右下
        rightPath.close();
        // As on the left, the gradient runs only from partWidth to the content end.
        rightPaint.setShader(createGradient(
                (int) partWidth, paddingTop, viewWidth - paddingEnd, paddingTop + barHeight,
                rightStartColor, rightEndColor));
        canvas.drawPath(rightPath, rightPaint);
        float y = getHeight() / 2f - paddingTop - dotSize / 2f;
        canvas.drawCircle(partWidth, y, y, rightPaint);
    }

    private void drawPercentBars(Canvas canvas) {
        // The background is drawn first so the segments paint over it. It covers the whole content
        // width even when both values are zero.
        float y = getPaddingTop();
        Rect rectF = new Rect(getPaddingStart(), (int) y, viewWidth - paddingEnd, (int) y + barHeight);
        backgroundPaint.setColor(0xFFE7F0FC); // 背景色
        canvas.drawRect(rectF, backgroundPaint);

        // 两个数字都为0, 只画底色
        float g0 = StringParser.toFloat(leftValue);
        float g1 = StringParser.toFloat(rightValue);
        if (g0 == 0 && g1 == 0) {
            return;
        }

        // 按占比计算左右两段
        float sum = g0 + g1;
        // Shares of the total: left 3 and right 1 give 0.75 and 0.25, so the left segment covers
        // three quarters of the content width.
        float leftPercent = g0 / sum;
        float rightPercent = g1 / sum;

        // The order of checks matters: onlyShowLeft wins, then showAll. With neither flag set,
        // only the larger side is drawn. Equal values draw both sides, which meet in the middle (2
        // and 2 give 0.5 each).
        if (onlyShowLeft) {
            drawLeftBar(canvas, leftPercent);
        } else if (showAll) {
            drawLeftBar(canvas, leftPercent);
            drawRightBar(canvas, rightPercent);
        } else if (g0 > g1) {
            drawLeftBar(canvas, leftPercent);
        } else if (g1 > g0) {
            drawRightBar(canvas, rightPercent);
        } else { // 相等，两边都画
            drawLeftBar(canvas, leftPercent);
            if (onlyShowLeft) {
                return;
            }
            drawRightBar(canvas, rightPercent);
        }
    }

    private LinearGradient createGradient(int sx, int sy, int ex, int ey, int start, int end) {
        return new LinearGradient(sx, sy, ex, ey, start, end, Shader.TileMode.CLAMP);
    }

    /**
     * Called from every constructor. viewContext is set first because dp2px reads it. The bar
     * height of 4 dp and the dotSize of 1 dp are fixed here at construction.
     */
    private void initPaints() {
        viewContext = getContext();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xFFE7F0FC);
        backgroundPaint.setAntiAlias(true);
        leftPaint = new Paint();
        leftPaint.setStyle(Paint.Style.FILL);
        leftPaint.setAntiAlias(true);
        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        leftPath = new Path();
        rightPath = new Path();
        dotSize = dp2px(1);
        barHeight = dp2px(4);
    }

    /**
     * Takes effect at the next draw. Nothing here asks for one.
     */
    public void setGradientColors(int lStart, int lEnd, int rStart, int rEnd) {
        leftStartColor = lStart;
        leftEndColor = lEnd;
        rightStartColor = rStart;
        rightEndColor = rEnd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        drawPercentBars(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        paddingStart = getPaddingStart();
        paddingTop = getPaddingTop();
        paddingEnd = getPaddingEnd();
    }

    /**
     * The string is parsed with StringParser.toFloat at every draw, not here.
     */
    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public void setOnlyShowLeft(boolean onlyShowLeft) {
        this.onlyShowLeft = onlyShowLeft;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
