/*
 * Draws a head-to-head football statistics panel around the view's centre. It has an attack row
 * and a danger-attack row, each with a centred label, the two teams' counts on either side and a
 * split bar whose coloured part shows the leading side's share. Yellow-card, red-card and
 * corner-kick icons with their counts sit at both edges. setContrastSoccerBean copies team1 values
 * into the left fields and team2 values into the right fields, then requests a redraw, and onDraw
 * reads only those fields. Skin-dependent colours are looked up through SkinCompatResources on
 * every draw, so applySkin only has to schedule a redraw.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.im.entity.FootballStatisticsSoccer;
import com.garneto.app1.score.R;

public class FootballMatchContrastSoccerView extends View implements SkinCompatSupportable {
    private Paint textPaint;
    private Paint bitmapPaint;
    private Bitmap bitmapCornerKick;
    private Bitmap bitmapRedCard;
    private Bitmap bitmapYellowCard;
    private Paint linePaint;
    /**
     * Scratch rectangle reused by every getTextBounds call in onDraw, so measuring text allocates
     * nothing per frame; each measurement overwrites the previous one.
     */
    private Rect calRect;
    private int mTitleTextColorsResId = 0;
    private int mNumberTextColorsResId = 0;
    private int mScoreTextColorsResId = 0;

    /**
     * Per-team counts, left for team1 and right for team2; they start at 0, and onDraw prints any
     * value at or below 0 as "0".
     */
    private int attackLeft = 0;
    private int attackRight = 0;
    private int dangerAttackLeft = 0;
    private int dangerAttackRight = 0;
    private int yellowCardsLeft = 0;
    private int yellowCardsRight = 0;
    private int redCardsLeft = 0;
    private int redCardsRight = 0;
    private int cornerKickLeft = 0;
    private int cornerKickRight = 0;
    public FootballMatchContrastSoccerView(Context context) {
        this(context,null);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Converts dp to pixels with a +0.5 offset that stays a float, e.g. 4dp on a density-3 screen
     * gives 12.5 px.
     */
    private float dp2px(float dp){
        float v = getResources().getDisplayMetrics().density * dp + 0.5f;
        return v;
    }
    /**
     * Uses scaledDensity, so text sizes also follow the user's font-size setting; 11sp at
     * scaledDensity 2 gives 22 px.
     */
    private float sp2px(float sp){
        float v =  getResources().getDisplayMetrics().scaledDensity *sp;
        return v;
    }
    /**
     * Total length of each comparison bar in dp. Halving it is integer division (130 / 2 = 65)
     * done before dp2px, so the bars run from -65dp to +65dp around the centre.
     */
    private static final int lineLength = 130;
    /**
     * Called from the constructor. It creates the paints and decodes the three icon bitmaps once
     * so onDraw can reuse them, and the round stroke cap gives the 4dp bars rounded ends.
     */
    private void init(){
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp2px(4));
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        // This starting colour is replaced on every draw by the skin-aware lookup in onDraw.
        textPaint.setColor(getResources().getColor(R.color.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setAntiAlias(true);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        calRect = new Rect();
        bitmapCornerKick = BitmapFactory.decodeResource(getResources(), R.mipmap.h_o);
        bitmapRedCard = BitmapFactory.decodeResource(getResources(), R.mipmap.k_0);
        bitmapYellowCard = BitmapFactory.decodeResource(getResources(),R.mipmap.e_y);
    }

    @Override
    public void applySkin() {
        // postInvalidate, unlike invalidate, may be called off the UI thread. The redraw picks up
        // the new skin because onDraw queries the skin colours each time.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the view centre, so every x and y below is an offset from the
        // middle, with negative x for the left team and positive x for the right.
        canvas.translate(getWidth() / 2,getHeight()/2);

        //进攻
        String drawStringParam = "进攻" ;
        // Measured before the paint is reconfigured, so it uses whatever size the paint carries
        // from init or the previous draw; only the width is used, to push the counts clear of the
        // label.
        textPaint.getTextBounds(drawStringParam, 0, drawStringParam.length(), calRect);
        int drawStringParamWidth = calRect.width();
        textPaint.setFakeBoldText(false);
        textPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // drawText takes a baseline y, so -5dp puts the label just above the bar drawn at y = 0.
        canvas.drawText(drawStringParam,0,-dp2px(5),textPaint);
        String drawStringParam1;  //进攻左边进攻数数值
        if (attackLeft > 0){
            drawStringParam1 = String.valueOf(attackLeft);
        }else {
            drawStringParam1 = "0";
        }
        String drawStringParam2;  //进攻右边进攻数数值
        if (attackRight > 0){
            drawStringParam2 = String.valueOf(attackRight);
        }else {
            drawStringParam2 = "0";
        }
        textPaint.setFakeBoldText(true);
        textPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_2c2a29_e6ffffff));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The left count is right-aligned so its end sits half the label width plus 18dp left of
        // centre; the right count mirrors this with left alignment.
        canvas.drawText(drawStringParam1,-drawStringParamWidth/2 - dp2px(18),-dp2px(5),textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(drawStringParam2,drawStringParamWidth/2 + dp2px(18),-dp2px(5),textPaint);


        //进攻数状态
        float startX;
        float startY;
        float stopX;
        float stopY;
        float stopLeftW;
        float width ;
        float widthLeft ;
        // Proportional bar. With attackLeft 30, attackRight 10 and density 2, width is 260.5 px
        // and widthLeft is 260.5 * 30 / 40 = 195.375. startX is -130.5, so stopX is 64.875 and the
        // left segment covers three quarters of the bar. Because width is a float, the division
        // does not truncate.
        if (attackLeft > 0 || attackRight > 0){
            startX = -dp2px(lineLength / 2);
            startY = 0;
            width = dp2px(lineLength);
            widthLeft = width * attackLeft / (attackLeft + attackRight);
            stopLeftW = widthLeft;
            stopX = -dp2px(lineLength / 2) + stopLeftW;
            stopY = startY;
            // The side with the larger count gets the accent colour and the other side the skin
            // track colour. When the right count is higher, blue fills the right part; otherwise
            // red fills the left part, which includes ties such as 5 to 5 splitting at the centre.
            if (attackLeft < attackRight){//左边小于右边  //蓝色\\ 右
                linePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(startX,startY,stopX,stopY,linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_647aef));
                // -startX is the bar's right end, +65dp.
                canvas.drawLine(stopX,stopY,-startX,stopY,linePaint);
            }else{ //红色\\  左
                // In both branches the track segment is drawn before the accent segment, so the
                // accent's round cap lies on top at the join at stopX.
                linePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(stopX,stopY,-startX,stopY,linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_ff4343));
                canvas.drawLine(startX,startY,stopX,stopY,linePaint);
            }
        }else{
            //没数据
            width = dp2px(lineLength);
            widthLeft = width / 2;
            stopLeftW = widthLeft;
            startX = -dp2px(lineLength / 2);
            startY = 0;
            stopX = -dp2px(lineLength / 2) + stopLeftW;
            stopY = startY;
            linePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(startX,startY,stopX,stopY,linePaint);
            linePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(stopX,stopY,-startX,stopY,linePaint);
        }

        //危险进攻状态
        float fontHeight = dp2px(30);
        drawStringParam = AppUtils.getString2(R.string.k_yb);
        textPaint.getTextBounds(drawStringParam, 0, drawStringParam.length(), calRect);
        drawStringParamWidth = calRect.width();
        textPaint.setFakeBoldText(false);
        textPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(drawStringParam,0,fontHeight-dp2px(5),textPaint);
        //危险进攻左边数值
        if (dangerAttackLeft > 0){
            drawStringParam1 = String.valueOf(dangerAttackLeft);
        }else {
            drawStringParam1 = "0";
        }
        //危险进攻右边数值
        if (dangerAttackRight > 0){
            drawStringParam2 = String.valueOf(dangerAttackRight);
        }else {
            drawStringParam2 = "0";
        }
        textPaint.setFakeBoldText(true);
        textPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_2c2a29_e6ffffff));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Same placement as the attack counts, but with a 7dp gap from the label edge instead of
        // 18dp.
        canvas.drawText(drawStringParam1,-drawStringParamWidth/2 - dp2px(7),fontHeight-dp2px(5),textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(drawStringParam2,drawStringParamWidth/2 + dp2px(7),fontHeight-dp2px(5),textPaint);

        //危险进攻数状态
        textPaint.setFakeBoldText(false);
        textPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_802c2a29_e6ffffff));
        if (dangerAttackLeft > 0 || dangerAttackRight > 0){
            startX = -dp2px(lineLength / 2);
            startY = fontHeight;
            width = dp2px(lineLength);
            // If one side is 0, e.g. 0 to 12, widthLeft is 0 and stopX equals startX, so the left
            // segment has zero length and the blue accent covers the whole bar.
            widthLeft = width * dangerAttackLeft / (dangerAttackLeft + dangerAttackRight);
            stopLeftW = widthLeft;
            stopX = -dp2px(lineLength / 2) + stopLeftW;
            stopY = startY;
            if (dangerAttackLeft < dangerAttackRight){//左边小于右边  //蓝色\\ 右
                linePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(startX,startY,stopX,stopY,linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_647aef));
                canvas.drawLine(stopX,stopY,-startX,stopY,linePaint);
            }else{ //红色\\  左
                linePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                canvas.drawLine(stopX,stopY,-startX,stopY,linePaint);
                linePaint.setColor(getResources().getColor(R.color.color_ff4343));
                canvas.drawLine(startX,startY,stopX,stopY,linePaint);
            }
        }else{
            //没数据
            width = dp2px(lineLength);
            widthLeft = width / 2;
            stopLeftW = widthLeft;
            startX = -dp2px(lineLength / 2);
            startY = fontHeight;
            stopX = -dp2px(lineLength / 2) + stopLeftW;
            stopY = startY;
            linePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(startX,startY,stopX,stopY,linePaint);
            linePaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawLine(stopX,stopY,-startX,stopY,linePaint);
        }
        //黄牌 红牌 角球
        float bmpStartY = dp2px(8);
        // Icons are centred on x = ±90, ±120 and ±150 dp and vertically on y = 0, the attack row,
        // with the corner-kick icon lifted 1dp more. Subtracting half the bitmap size turns a
        // centre point into the top-left corner that drawBitmap expects.
        canvas.drawBitmap(bitmapYellowCard,-dp2px(90) - bitmapYellowCard.getWidth() / 2,-bitmapYellowCard.getHeight() / 2,bitmapPaint);
        canvas.drawBitmap(bitmapRedCard,-dp2px(120)- bitmapRedCard.getWidth() / 2,-bitmapRedCard.getHeight() / 2,bitmapPaint);
        canvas.drawBitmap(bitmapCornerKick,-dp2px(150)- bitmapCornerKick.getWidth() / 2,-bitmapCornerKick.getHeight() / 2 - dp2px(1),bitmapPaint);

        canvas.drawBitmap(bitmapYellowCard,dp2px(90)- bitmapYellowCard.getWidth() / 2,-bitmapYellowCard.getHeight() / 2,bitmapPaint);
        canvas.drawBitmap(bitmapRedCard,dp2px(120)- bitmapRedCard.getWidth() / 2,-bitmapRedCard.getHeight() / 2,bitmapPaint);
        canvas.drawBitmap(bitmapCornerKick,dp2px(150)- bitmapCornerKick.getWidth() / 2,-bitmapCornerKick.getHeight()/2 - dp2px(1),bitmapPaint);

        // The counts line sits at 8dp plus 22dp below the centre, about 30dp, level with the
        // danger-attack row.
        float fontStartY = bmpStartY + dp2px(14 + 8);
        //黄牌 红牌 角球 数据
        String yellowCards1;
        String redCards1;
        String cornerKick1;

        String yellowCards2;
        String redCards2;
        String cornerKick2;

        textPaint.setFakeBoldText(false);
        textPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.skin_74829B_99FFFFFF));
        textPaint.setTextSize(sp2px(11));
        textPaint.setTextAlign(Paint.Align.CENTER);


        if (yellowCardsLeft > 0){
            yellowCards1 = String.valueOf(yellowCardsLeft);
        }else {
            yellowCards1 = "0";
        }
        if (redCardsLeft > 0){
            redCards1 = String.valueOf(redCardsLeft);
        }else {
            redCards1 = "0";
        }
        if (cornerKickLeft > 0){
            cornerKick1 = String.valueOf(cornerKickLeft);
        }else {
            cornerKick1 = "0";
        }

        if (yellowCardsRight > 0){
            yellowCards2 = String.valueOf(yellowCardsRight);
        }else {
            yellowCards2 = "0";
        }
        if (redCardsRight > 0){
            redCards2 = String.valueOf(redCardsRight);
        }else {
            redCards2 = "0";
        }
        if (cornerKickRight > 0){
            cornerKick2 = String.valueOf(cornerKickRight);
        }else {
            cornerKick2 = "0";
        }
        // Measures digit height so the baseline can go half a height below fontStartY, centring
        // the digits on that line; e.g. a 16 px tall digit gets its baseline 8 px lower. The left
        // yellow-card height is reused for all three left counts, and the right one for the right
        // counts.
        textPaint.getTextBounds(yellowCards1, 0, yellowCards1.length(), calRect);
        int yellowCards1Height = calRect.height();
        textPaint.getTextBounds(yellowCards2, 0, yellowCards2.length(), calRect);
        int yellowCards2Height = calRect.height();

        canvas.drawText(yellowCards1,-dp2px(90),fontStartY + yellowCards1Height / 2,textPaint);
        canvas.drawText(redCards1,-dp2px(120),fontStartY + yellowCards1Height / 2,textPaint);
        canvas.drawText(cornerKick1,-dp2px(150),fontStartY + yellowCards1Height / 2,textPaint);

        canvas.drawText(yellowCards2,dp2px(90),fontStartY + yellowCards2Height / 2,textPaint);
        canvas.drawText(redCards2,dp2px(120),fontStartY + yellowCards2Height / 2,textPaint);
        canvas.drawText(cornerKick2,dp2px(150),fontStartY + yellowCards2Height / 2,textPaint);
    }


    /**
     * data itself must be non-null, because its getters are called directly. A missing statistic
     * or a null team value leaves the stored count unchanged rather than resetting it to 0, so
     * counts persist across calls until a non-null value replaces them. Values are unboxed from
     * Integer, and invalidate must be called on the UI thread.
     */
    public void setContrastSoccerBean(FootballStatisticsSoccer data){
        FootballStatisticsSoccer.FootballStatisticData attack = data.getAttack();
        if (attack != null){
            if (attack.getTeam1() != null){
                attackLeft = attack.getTeam1();
            }
            if (attack.getTeam2() != null){
                attackRight = attack.getTeam2();
            }
        }
        FootballStatisticsSoccer.FootballStatisticData dangerAttack = data.getDangerAttack();
        if (dangerAttack != null){
            if (dangerAttack.getTeam1() != null){
                dangerAttackLeft = dangerAttack.getTeam1();
            }
            if (dangerAttack.getTeam2() != null){
                dangerAttackRight = dangerAttack.getTeam2();
            }
        }
        FootballStatisticsSoccer.FootballStatisticData yellowCards = data.getYellowCards();
        if (yellowCards != null){
            if (yellowCards.getTeam1() != null){
                yellowCardsLeft = yellowCards.getTeam1();
            }
            if (yellowCards.getTeam2() != null){
                yellowCardsRight = yellowCards.getTeam2();
            }
        }
        FootballStatisticsSoccer.FootballStatisticData redCards = data.getRedCards();
        if (redCards != null){
            if (redCards.getTeam1() != null){
                redCardsLeft = redCards.getTeam1();
            }
            if (redCards.getTeam2() != null){
                redCardsRight = redCards.getTeam2();
            }
        }
        FootballStatisticsSoccer.FootballStatisticData cornerKicks = data.getCornerKicks();
        if (cornerKicks != null){
            if (cornerKicks.getTeam1() != null){
                cornerKickLeft = cornerKicks.getTeam1();
            }
            if (cornerKicks.getTeam2() != null){
                cornerKickRight = cornerKicks.getTeam2();
            }
        }
        invalidate();
    }

}
