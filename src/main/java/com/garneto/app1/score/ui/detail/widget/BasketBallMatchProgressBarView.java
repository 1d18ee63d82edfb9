/*
 * Draws a fixed chart with no setters, so every frame looks the same. The canvas origin is moved
 * to the vertical centre. Four rows of four cells sit there, two rows above the centre line and
 * two below, with time labels under the bottom row and score labels to the right. Two filled
 * outlines lie along the centre line, blue above and red below, and two icons sit at the left.
 * Every size is a dp constant converted through dp2px at draw time.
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

/**
 * Describe:横向进度条图
 */
public class BasketBallMatchProgressBarView extends View {
    //矩形宽高、左侧间距
    private static final int rectW = 70;
    private static final int rectH = 16;
    /**
     * rectW, rectH and bitmapMargin are dp amounts that onDraw converts with dp2px; at density 2,
     * bitmapMargin 40 becomes 80.5 px.
     */
    private static final int bitmapMargin = 40;
    private Paint mPaintRect;
    private Paint mPaintText;
    private Paint mPaintBitmap;
    private Paint mPaintPath;
    private Bitmap mBitmap;
    private Bitmap mBitmapUp;
    private Bitmap mBitmapDown;
    /**
     * Shared by every cell; onDraw rewrites its edges before each drawRect instead of allocating a
     * new rectangle per cell.
     */
    RectF rectF = new RectF();
    Path path = new Path();

    public BasketBallMatchProgressBarView(Context context) {
        this(context, null);
    }

    public BasketBallMatchProgressBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketBallMatchProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Multiplies by scaledDensity so text follows the user's font scale; there is no 0.5 offset,
     * unlike dp2px.
     */
    private float sp2px(float sp) {
        return (sp * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Adds 0.5 but returns a float with no truncation, so results are dp times density plus 0.5;
     * for example, 16 dp at density 3 gives 48.5.
     */
    private float dp2px(float dp) {
        return (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void init() {

        mPaintRect = new Paint();
        mPaintRect.setAntiAlias(true);
        mPaintRect.setStrokeWidth(dp2px(2));
        mPaintRect.setColor(Color.RED);

        mPaintText = new Paint();
        mPaintText.setColor(Color.parseColor("#999999"));
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(sp2px(9));
        mPaintText.setTextAlign(Paint.Align.CENTER);

        //图片
        mPaintBitmap = new Paint();
        mPaintBitmap.setAntiAlias(true);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.h_o);
        //默认直接实例化两张图片及paint
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.e_b);
        // Both icons are the same resource scaled to a 20 dp square, so the up and down images are
        // identical.
        mBitmapUp = scaleBitmap(bm, dp2px(20), dp2px(20));
        mBitmapDown = scaleBitmap(bm, dp2px(20), dp2px(20));

        mPaintPath = new Paint();
        mPaintPath.setAntiAlias(true);
    }

    /*
    图片缩放
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        int width = bitmap.getWidth();//旧宽高
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Ratios of target to source size; for example, a 30 px source scaled to 20.5 px gives
        // about 0.683, which createBitmap applies through the matrix with filtering on.
        float scaledWidth = newWidth / width;
        float scaledHeight = newHeight / height;
        matrix.postScale(scaledWidth, scaledHeight);
        //缩放后的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画布平移（x不变，y等于控件高的中线位置）
        canvas.translate(0, getHeight() / 2);
        // After the translate, y = 0 is the vertical centre. The up icon spans from -1.5 to -0.5
        // of its height and the down icon from 0.5 to 1.5, both inset half their width from the
        // left.
        canvas.drawBitmap(mBitmapUp, mBitmapUp.getWidth() / 2, -mBitmapUp.getHeight() * 3 / 2, mPaintBitmap);
        canvas.drawBitmap(mBitmapDown, mBitmapDown.getWidth() / 2, mBitmapDown.getHeight() / 2, mPaintBitmap);

        mPaintRect.setColor(Color.parseColor("#F1E8DE"));
        // The first row sits directly above the centre line, from -rectH to 0.
        float RectLeft = dp2px(bitmapMargin);
        float RectTop = -dp2px(rectH);
        float RectRight = dp2px(rectW) + RectLeft;
        rectF.left = RectLeft;
        rectF.top = RectTop;
        rectF.right = RectRight;
        rectF.bottom = 0;
        // Each pass draws one cell and then moves right by rectW + 1 dp, leaving a 1 dp gap; in dp
        // terms the cells start at 40, 111, 182 and 253, and the last one ends at 323.
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rectF, mPaintRect);

            RectLeft += dp2px(rectW + 1);
            RectRight = (dp2px(rectW) + RectLeft);
            rectF.left = RectLeft;
            rectF.right = RectRight;
        }
        // The second row is stacked above the first, spanning -2·rectH to -rectH.
        RectLeft = dp2px(bitmapMargin);
        RectTop = -dp2px(rectH) * 2;
        RectRight = dp2px(rectW) + RectLeft;
        float RectBottom = -dp2px(rectH);
        rectF.left = RectLeft;
        rectF.top = RectTop;
        rectF.right = RectRight;
        rectF.bottom = RectBottom;
        mPaintRect.setColor(Color.parseColor("#faf0e6"));
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rectF, mPaintRect);

            RectLeft += dp2px(rectW + 1);
            RectRight = (dp2px(rectW) + RectLeft);
            rectF.left = RectLeft;
            rectF.right = RectRight;
        }

        // The third row hangs just below the centre line, from 0 to rectH.
        mPaintRect.setColor(Color.parseColor("#f0f0f0"));
        RectLeft = dp2px(bitmapMargin);
        RectRight = dp2px(rectW) + RectLeft;
        RectTop = 0;
        RectBottom = dp2px(rectH);
        rectF.left = RectLeft;
        rectF.top = RectTop;
        rectF.right = RectRight;
        rectF.bottom = RectBottom;
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rectF, mPaintRect);

            RectLeft += dp2px(rectW + 1);
            RectRight = (dp2px(rectW) + RectLeft);
            rectF.left = RectLeft;
            rectF.right = RectRight;
        }

        // The fourth row spans rectH to 2·rectH; its RectBottom is also used to place the time
        // labels.
        RectLeft = dp2px(bitmapMargin);
        RectTop = dp2px(rectH);
        RectRight = dp2px(rectW) + RectLeft;
        RectBottom = dp2px(rectH) + RectTop;
        rectF.left = RectLeft;
        rectF.top = RectTop;
        rectF.right = RectRight;
        rectF.bottom = RectBottom;
        mPaintRect.setColor(Color.parseColor("#f9f9f9"));
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rectF, mPaintRect);

            RectLeft += dp2px(rectW + 1);
            RectRight = (dp2px(rectW) + RectLeft);
            rectF.left = RectLeft;
            rectF.right = RectRight;
        }

        //绘制时间文本
        String[] time = new String[]{"0", "12'", "24'", "36'", "FT"};
        // This is reset on every draw because the score labels below switch the shared paint to
        // LEFT, and that setting would otherwise carry into the next frame.
        mPaintText.setTextAlign(Paint.Align.CENTER);
        // Label i is centred at bitmapMargin + i·(rectW + 1) dp, so the first four fall on each
        // cell's left edge and FT falls at 324 dp, just past the last cell; all sit 12 dp below
        // the bottom row.
        for (int i = 0; i < time.length; i++) {
            canvas.drawText(time[i], dp2px(bitmapMargin) + i * dp2px(rectW + 1), RectBottom + dp2px(12), mPaintText);
        }

        //绘制比分文本
        mPaintText.setTextAlign(Paint.Align.LEFT);
        // The values are fixed and drawn at 328 dp, just right of the cells, with baselines on the
        // row boundary at -rectH, on the centre line, and on the row boundary at rectH.
        canvas.drawText("20", dp2px(bitmapMargin) + dp2px(288f), -dp2px(rectH), mPaintText);
        canvas.drawText("0", dp2px(bitmapMargin) + dp2px(288f), 0, mPaintText);
        canvas.drawText("20", dp2px(bitmapMargin) + dp2px(288f), dp2px(rectH), mPaintText);
        // Drawn 38 dp above the centre, which places it above the top row at -32 dp.
        canvas.drawText("40'", dp2px(bitmapMargin) + dp2px(280f), -dp2px(38), mPaintText);





        //区域图(左蓝色-右红色)
        float left = dp2px(40);
        // The blue outline runs along the centre line from 40 to 100 dp and peaks 12 dp up at 70
        // dp, staying inside the first row's 16 dp height.
        float top = 0f;
        path.moveTo(left, 0);//左下顶点坐标
        path.lineTo(left + dp2px(20), top - dp2px(8));
        path.lineTo(left + dp2px(30), top - dp2px(12));
        path.lineTo(left + dp2px(40), top - dp2px(10));
        path.lineTo(left + dp2px(60), top - dp2px(0));
        path.close();
        mPaintPath.setColor(Color.parseColor("#5697fd"));
        canvas.drawPath(path, mPaintPath);

        // The red outline continues from 100 to 130 dp below the centre line, dropping to 12 dp at
        // 110 dp, inside the third row.
        path = new Path();
        path.moveTo(left + dp2px(60), 0);
        path.lineTo(left + dp2px(70), dp2px(12));
        path.lineTo(left + dp2px(80), dp2px(10));
        path.lineTo(left + dp2px(90), 0f);
        path.close();
        mPaintPath.setColor(Color.parseColor("#e47271"));
        canvas.drawPath(path, mPaintPath);
    }
}
