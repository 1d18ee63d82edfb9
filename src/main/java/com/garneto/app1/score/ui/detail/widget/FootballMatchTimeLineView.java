/*
 * Draws a fixed preview of a match timeline. It uses the same six-cell, 90-minute grid as the
 * progress bar but with 18 dp rows, plus minute labels, separator lines, one sample icon drawn
 * above and below, and two hard-coded filled shapes on the baseline. It takes no match data:
 * positions come from the constants, dp sizes and bitmap sizes. onDraw works on a canvas
 * translated so y = 0 is the vertical middle of the view.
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
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.score.R;

public class FootballMatchTimeLineView extends View {
    private Bitmap mBitmap;//球这种小icon
    private Bitmap mBitmapDown;
    private Bitmap mBitmapUp;
    private Paint mPaintRect;//画矩形
    private Paint mPaintText;//画文字
    private Paint mPaintBitmap;
    private Paint mPaintPath;
    RectF rectF = new RectF();
    Path path = new Path();
    private static final int bitmapMargin = 40;//边距
    private static final int rectW = 48;//每个矩形宽
    /**
     * Twice the row height of the progress bar; labels and separator lengths are derived from it.
     */
    private static final int rectH = 18;//矩形高

    public FootballMatchTimeLineView(Context context) {
        this(context, null);
    }

    public FootballMatchTimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchTimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds 0.5 but keeps the float; at density 2, dp2px(48) is 96.5.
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
        mPaintText.setTextSize(sp2px(9));

        mPaintBitmap = new Paint();
        mPaintBitmap.setAntiAlias(true);

        mPaintPath = new Paint();
        mPaintPath.setAntiAlias(true);

        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.k_i);//这是示例，市场上的小icon：如进球，乌龙，黄牌，红牌，点球，点球进，点球错失，点球扑出

        Bitmap arrowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.e_b);
        // Both arrows are scaled from one source to 20 dp square and differ only in placement.
        mBitmapUp = scaleBitmap(arrowBitmap, dp2px(20), dp2px(20));
        mBitmapDown = scaleBitmap(arrowBitmap, dp2px(20), dp2px(20));
    }

    public void setLogos() {
    }

    /**
     * Scale factors are target size over source size, giving a bitmap of the requested px size
     * with filtering on.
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
     * Uses scaledDensity so the label size follows the font size setting.
     */
    private float sp2px(float sp) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //首先平移画布的坐标为中心点
        canvas.translate(0, getHeight() / 2);
        // The arrows start half their width from the left edge; the up arrow's top is one and a
        // half heights above the centre, and the down arrow's top is half a height below it.
        canvas.drawBitmap(mBitmapUp, mBitmapUp.getWidth() / 2, -mBitmapUp.getHeight() * 3 / 2, mPaintBitmap);
        canvas.drawBitmap(mBitmapDown, mBitmapDown.getWidth() / 2, mBitmapDown.getHeight() / 2, mPaintBitmap);
        //画上面背景矩形
        mPaintRect.setColor(Color.parseColor("#dae6f8"));
        float startX = dp2px(bitmapMargin);//开始x坐标
        float topLeftY = -dp2px(rectH);
        float endX = startX + dp2px(rectW);//结束x坐标
        rectF.left = startX;
        rectF.top = topLeftY;
        rectF.right = endX;
        rectF.bottom = 0;
        // Six cells of rectW form the upper row from -rectH to the centre line, with rectF reused
        // and shifted only in x.
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(rectF, mPaintRect);
            startX += dp2px(rectW);
            endX = startX + dp2px(rectW);
            rectF.left = startX;
            rectF.right = endX;
        }
        //画下面背景矩形
        mPaintRect.setColor(Color.parseColor("#f4dfdf"));
        startX = dp2px(bitmapMargin);
        endX = startX + dp2px(rectW);
        float bottomRightY = dp2px(rectH);
        rectF.left = startX;
        rectF.top = 0;
        rectF.right = endX;
        rectF.bottom = bottomRightY;
        // Same six cells for the lower row, from the centre line down to rectH.
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(rectF, mPaintRect);
            startX += dp2px(rectW);
            endX = startX + dp2px(rectW);
            rectF.left = startX;
            rectF.right = endX;
        }
        //画文字
        String[] arr = new String[]{"0'", "15'", "30'", "HT'", "60'", "75'", "90'"};
        // Labels sit on the seven cell boundaries, 2 * rectH + 12 dp above the centre; index 3,
        // the HT mark, is highlighted.
        for (int i = 0; i < 7; i++) {
            if (i == 3) {
                mPaintText.setColor(Color.parseColor("#f5a623"));
            } else {
                mPaintText.setColor(Color.parseColor("#999999"));
            }
            canvas.drawText(arr[i], dp2px(bitmapMargin) + dp2px(rectW) * i, -(bottomRightY * 2 + dp2px(12f)), mPaintText);
        }
        //画分隔线
        for (int i = 0; i < 7; i++) {
            // The last separator, at 90', is blue and 1 dp wide, while the others are grey at 0.5
            // dp; every line reaches 2 * rectH + 6 dp on both sides of the centre.
            if (i == 6) {
                mPaintText.setColor(Color.parseColor("#0080ff"));
                mPaintText.setStrokeWidth(dp2px(1f));
            } else {
                mPaintText.setColor(Color.parseColor("#999999"));
                mPaintText.setStrokeWidth(dp2px(0.5f));
            }
            canvas.drawLine(dp2px(bitmapMargin) + dp2px(rectW) * i, -(bottomRightY * 2 + dp2px(6f)), dp2px(bitmapMargin) + dp2px(rectW) * i, +(bottomRightY * 2 + dp2px(6f)), mPaintText);
        }
        //---------画事件icon-------------------
        canvas.drawBitmap(mBitmap, dp2px(bitmapMargin) + dp2px(rectW) + dp2px(rectW) / 2f - mBitmap.getWidth() / 2, dp2px(rectH) + mBitmap.getHeight() / 2, mPaintBitmap);
        canvas.drawBitmap(mBitmap, dp2px(bitmapMargin) + dp2px(rectW) * 2 + dp2px(rectW) / 2f - mBitmap.getWidth() / 2, -(dp2px(rectH) + mBitmap.getHeight() + mBitmap.getHeight() / 2), mPaintBitmap);
        //---------画上下触底的坐标-----------------------------------
        float tempStartX = dp2px(bitmapMargin);
        // The first shape spans 0 to 60 dp past the margin above the centre line, peaking 12 dp up
        // at 30 dp.
        path.reset();
        path.moveTo(tempStartX, 0);
        path.lineTo(tempStartX + dp2px(20), 0 - dp2px(8));
        path.lineTo(tempStartX + dp2px(30), 0 - dp2px(12));
        path.lineTo(tempStartX + dp2px(40), 0 - dp2px(10));
        path.lineTo(tempStartX + dp2px(60), 0 - dp2px(0));
        path.close();
        mPaintPath.setColor(Color.parseColor("#5697fd"));
        canvas.drawPath(path, mPaintPath);

        // The field now refers to a new Path for the second shape, which spans 60 to 90 dp below
        // the centre line; reset() at the next draw clears it before reuse.
        path = new Path();
        path.moveTo(tempStartX + dp2px(60), 0);
        path.lineTo(tempStartX + dp2px(70), dp2px(12));
        path.lineTo(tempStartX + dp2px(80), dp2px(10));
        path.lineTo(tempStartX + dp2px(90), 0);
        path.close();
        mPaintPath.setColor(Color.parseColor("#e47271"));
        canvas.drawPath(path, mPaintPath);
        //---------画上下触底的坐标-----------------------------------
    }
}
