/*
 * Draws a fixed two-row comparison around the view centre. Each row has a centred title from a
 * string resource, a 100dp bar split blue on the left and red on the right in proportion to two
 * counts, and those counts printed just outside the bar ends. Yellow-card, red-card and
 * corner-kick icons sit on both sides of the first row, and the literal "2" is printed under each
 * icon on the second row. The counts come from values onDraw assigns to the shoot fields just
 * before each row, and all colours are fixed hex values.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.score.R;

public class FootballMatchLineView extends View {
    private Paint mTextPaint;
    private Paint bitmapPaint;
    private Bitmap bitmapJq;
    private Bitmap bitmapHongpai;
    private Bitmap bitmapHuangpai;
    private Paint mLinePaint;

    private int shootTargetLeft = 0;
    private int shootTargetRight = 0;
    private int shootAsideLeft = 0;
    private int shootAsideRight = 0;
    private int foulYellowLeft = 0;
    private int foulYellowRight = 0;
    private int foulRedLeft = 0;
    private int foulRedRight = 0;
    private int cornerKickLeft = 0;
    private int cornerKickRight = 0;
    public FootballMatchLineView(Context context) {
        this(context,null);
    }

    public FootballMatchLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FootballMatchLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private float dp2px(float dp){
        float v = getResources().getDisplayMetrics().density * dp + 0.5f;
        return v;
    }
    private float sp2px(float sp){
        float v =  getResources().getDisplayMetrics().scaledDensity *sp;
        return v;
    }

    /**
     * Builds the paints and decodes the icons once at construction; mTextPaint starts dark grey,
     * and onDraw sets it back to this colour at the end of each draw.
     */
    private void init(){
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(dp2px(4));

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.parseColor("#1e1e1e"));
        mTextPaint.setTextSize(sp2px(11));
        mTextPaint.setAntiAlias(true);
        bitmapPaint = new Paint();
        bitmapJq = BitmapFactory.decodeResource(getResources(), R.mipmap.h_o);
        bitmapHongpai = BitmapFactory.decodeResource(getResources(), R.mipmap.k_0);
        bitmapHuangpai = BitmapFactory.decodeResource(getResources(),R.mipmap.e_y);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The origin moves to the centre raised by 10dp, so the first bar sits at y = 0 and the
        // second at y = 40dp.
        canvas.translate(getWidth() / 2,getHeight()/2-dp2px(10));
        shootTargetLeft = 76;
        shootTargetRight = 24;
        String drawStringParam1 = String.valueOf(shootTargetLeft);
        String drawStringParam2 = String.valueOf(shootTargetRight);
        // A separate paint, with only the text size copied, is used purely to measure digit
        // heights for vertical centring; the drawing itself uses mTextPaint.
        Paint textPaint = new Paint();
        textPaint.setTextSize(mTextPaint.getTextSize());
        Rect rect = new Rect();
        textPaint.getTextBounds(drawStringParam1, 0, drawStringParam1.length(), rect);
        int mBoundHeight = rect.height();
        textPaint.getTextBounds(drawStringParam2, 0, drawStringParam2.length(), rect);
        int mBoundHeight2 = rect.height();

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Title baseline 10dp above the first bar.
        canvas.drawText(AppUtils.getString2(R.string.k_yd),0f,-dp2px(10),mTextPaint);
        float startY = 0f;
        float startX = -dp2px(50);
        // With 76 and 24 on a density-2 screen, dp2px(100) is 200.5, so the left part is 76 *
        // 200.5 / 100 = 152.38 px and stopX is -100.5 + 152.38 = 51.88. Blue runs from the left
        // end to stopX and red from there to +50dp.
        float stopX = -dp2px(50) + shootTargetLeft * dp2px(100) / (shootTargetLeft + shootTargetRight);
        float stopY = startY;

        mLinePaint.setColor(Color.parseColor("#3683ff"));
        canvas.drawLine(startX, startY, stopX, stopY, mLinePaint);
        mLinePaint.setColor(Color.parseColor("#e15756"));
        canvas.drawLine(stopX, stopY, dp2px(50), startY, mLinePaint);

        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // Counts sit 8dp beyond each bar end (58dp against 50dp); adding half the measured digit
        // height puts the digit's middle about 1dp below the bar line.
        canvas.drawText(drawStringParam1,-dp2px(58), dp2px(1) + mBoundHeight/2,mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(drawStringParam2,dp2px(58), dp2px(1) + mBoundHeight2/2,mTextPaint);
        float bmpStartY = 0;
        //画黄牌、红牌、角球
        canvas.drawBitmap(bitmapHuangpai,-dp2px(95) - bitmapHuangpai.getWidth() / 2,bmpStartY-bitmapHuangpai.getHeight() / 2,bitmapPaint);
        canvas.drawBitmap(bitmapHongpai,-dp2px(120)- bitmapHongpai.getWidth() / 2,bmpStartY-bitmapHongpai.getHeight() / 2,bitmapPaint);
        canvas.drawBitmap(bitmapJq,-dp2px(145)- bitmapJq.getWidth() / 2,bmpStartY-bitmapJq.getHeight()/2,bitmapPaint);

        canvas.drawBitmap(bitmapHuangpai,dp2px(95)- bitmapHuangpai.getWidth() / 2,bmpStartY-bitmapHuangpai.getHeight() / 2,bitmapPaint);
        canvas.drawBitmap(bitmapHongpai,dp2px(120)- bitmapHongpai.getWidth() / 2,bmpStartY-bitmapHongpai.getHeight() / 2,bitmapPaint);
        canvas.drawBitmap(bitmapJq,dp2px(145)- bitmapJq.getWidth() / 2,bmpStartY-bitmapJq.getHeight()/2,bitmapPaint);



        shootAsideLeft = 48;
        shootAsideRight = 11;
        drawStringParam1 = String.valueOf(shootAsideLeft);
        drawStringParam2 = String.valueOf(shootAsideRight);

        textPaint.getTextBounds(drawStringParam1, 0, drawStringParam1.length(), rect);
        mBoundHeight = rect.height();
        textPaint.getTextBounds(drawStringParam2, 0, drawStringParam2.length(), rect);
        mBoundHeight2 = rect.height();

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(AppUtils.getString2(R.string.k_ya),0f,dp2px(30),mTextPaint);
        startY = dp2px(40);
        startX = -dp2px(50);
        // Same proportion as the first row: 48 of 59 gives the blue part about 81% of the bar.
        stopX = -dp2px(50) + shootAsideLeft * dp2px(100) / (shootAsideLeft + shootAsideRight);
        stopY = startY;

        mLinePaint.setColor(Color.parseColor("#3683ff"));
        canvas.drawLine(startX, startY, stopX, stopY, mLinePaint);
        mLinePaint.setColor(Color.parseColor("#e15756"));
        canvas.drawLine(stopX, stopY, dp2px(50), startY, mLinePaint);

        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(drawStringParam1,-dp2px(58),dp2px(40) + dp2px(1) + mBoundHeight/2,mTextPaint);

        mTextPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(drawStringParam2,dp2px(58),dp2px(40) + dp2px(1) + mBoundHeight2/2,mTextPaint);

        // The grey is only for the labels under the icons. It is reset to the starting dark grey
        // at the end because mTextPaint is kept across draws, and otherwise the next draw's titles
        // and counts would be grey.
        mTextPaint.setColor(Color.parseColor("#7e7e7e"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2",dp2px(95),dp2px(40) + dp2px(1) + mBoundHeight2/2,mTextPaint);
        canvas.drawText("2",dp2px(120),dp2px(40) + dp2px(1) + mBoundHeight2/2,mTextPaint);
        canvas.drawText("2",dp2px(145),dp2px(40) + dp2px(1) + mBoundHeight2/2,mTextPaint);
        canvas.drawText("2",-dp2px(95),dp2px(40) + dp2px(1) + mBoundHeight/2,mTextPaint);
        canvas.drawText("2",-dp2px(120),dp2px(40) + dp2px(1) + mBoundHeight/2,mTextPaint);
        canvas.drawText("2",-dp2px(145),dp2px(40) + dp2px(1) + mBoundHeight/2,mTextPaint);
        mTextPaint.setColor(Color.parseColor("#1e1e1e"));
    }
}
