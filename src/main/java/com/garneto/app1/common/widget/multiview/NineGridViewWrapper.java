/*
 * An image view that clips its picture to a rounded rectangle, or to a circle in circle mode, and
 * can overlay a small tinted label in the bottom-right corner. onDraw renders the drawable through
 * the image matrix into a view-sized bitmap, then paints that bitmap as a shader into the clipped
 * shape. The label appears only while moreNum is positive, and setMoreNum supplies its text. The
 * paints are built once in the constructor, and the setters change them and call invalidate. The
 * drawable is released on detach and restored on reattach.
 */
package com.garneto.app1.common.widget.multiview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView;
import com.garneto.app1.common.utils.DisplayUtil;

/**
 * 类描述：自定义遮盖框
 */
@SuppressLint("AppCompatCustomView")
public class NineGridViewWrapper extends SkinCompatImageView {
    private static final int MODE_NONE = 0;
    private static final int MODE_CIRCLE = 1;
    private static final int MODE_ROUND = 2;
    private int totalNum = 0;
    private int moreNum = 0;

    private int maskColor = 0x5B000000;
    private float textSize = 35;
    private float textSize2 = 12;
    private int textColor = 0xFFFFFFFF;

    private String msg = "";
    private int radius = 5;
    private int moreNumWidth = 41;
    private int moreNumHeight = 22;

    /**
     * Eight corner radii as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
     * the layout Path.addRoundRect expects.
     */
    private float[] radiusArray = {0, 0, 0, 0, 0, 0, 0, 0};

    private int currRound = 0;
    /**
     * Nothing in this class reassigns currMode, so onDraw takes the rounded-rectangle branch.
     */
    private int currMode = MODE_ROUND;

    private TextPaint textPaint;
    private TextPaint textPaint2;
    private Paint rectP;
    private Paint mPaint;
    private Drawable detachedDrawable;


    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        currRound = DisplayUtil.dpToPx(5);

        // The field defaults are in sp or dp units and are converted to pixels here. A later
        // setTextSize call takes raw pixels instead.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getContext().getResources().getDisplayMetrics());
        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor); //采用默认的颜色

        textSize2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize2, getContext().getResources().getDisplayMetrics());
        textPaint2 = new TextPaint();
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setAntiAlias(true);
        textPaint2.setTextSize(textSize2);
        textPaint2.setColor(textColor); //采用默认的颜色

        rectP = new Paint();
        rectP.setStyle(Paint.Style.FILL);
        rectP.setColor(maskColor);
        rectP.setAntiAlias(true);

        // 获取显示指标信息
        DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
        moreNumWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                moreNumWidth, mDisplayMetrics);
        moreNumHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                moreNumHeight, mDisplayMetrics);
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                radius, mDisplayMetrics);


        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // A padding of 0.3dp on every side. Unless it rounds to zero, it keeps onDraw off its fast
        // path, so the clipped branch runs.
        int dp = DisplayUtil.dpToPx(0.3f);
        setPadding(dp, dp, dp, dp);
    }

    /**
     * Returns a bitmap the size of the view with the drawable drawn through the current image
     * matrix, which bakes in the CENTER_CROP scaling. If the view has zero width or height,
     * createBitmap throws, and onDraw's catch handles it.
     */
    private Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap newbmp = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newbmp);
        Matrix matrix = getImageMatrix();
        if (matrix != null) {
            canvas.concat(matrix);
        }
        drawable.draw(canvas);
        return newbmp;
    }

    /**
     * Each corner's value is written twice, because the x and y radii of that corner are the same.
     */
    private void setRadius(float lt, float rt, float rd, float ld) {
        radiusArray[0] = lt;
        radiusArray[1] = lt;
        radiusArray[2] = rt;
        radiusArray[3] = rt;
        radiusArray[4] = rd;
        radiusArray[5] = rd;
        radiusArray[6] = ld;
        radiusArray[7] = ld;
    }

    public int getMaskColor() {
        return maskColor;
    }

    public int getMoreNum() {
        return moreNum;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The drawable is dropped on detach and put back on reattach unless a new image was set.
        detachedDrawable = getDrawable();
        setImageDrawable(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The saved drawable goes back only if no new image was set while the view was detached.
        // The reference is cleared either way, so it is not held any longer.
        if (detachedDrawable != null && getDrawable() == null) {
            setImageDrawable(detachedDrawable);
        }
        detachedDrawable = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable drawable = getDrawable();
        Matrix matrix = getImageMatrix();


        if (drawable != null) {
            // Drawables with no intrinsic size are skipped, but the label below is still drawn.
            if (drawable.getIntrinsicWidth() > 0
                    && drawable.getIntrinsicHeight() > 0) {
                // With no matrix and no top or left padding, the drawable is drawn directly, with
                // no clipping or shader.
                if (matrix == null && getPaddingTop() == 0
                        && getPaddingLeft() == 0) {
                    drawable.draw(canvas);
                } else {
                    // The save count taken here lets restoreToCount undo the clip and the
                    // translate together, whatever branch runs in between.
                    int saveCount = canvas.getSaveCount();
                    canvas.save();
                    if (getCropToPadding()) {
                        final int scrollX = getScrollX();
                        final int scrollY = getScrollY();
                        canvas.clipRect(scrollX + getPaddingLeft(), scrollY
                                + getPaddingTop(), scrollX + getRight()
                                - getLeft() - getPaddingRight(), scrollY
                                + getBottom() - getTop() - getPaddingBottom());
                    }
                    canvas.translate(getPaddingLeft(), getPaddingTop());

                    //处理图片裁边
                    if (currMode == MODE_CIRCLE) {
                        // If the bitmap cannot be built, the exception is printed and the image is
                        // left out of this frame.
                        try {
                            Bitmap b = drawable2Bitmap(drawable);
                            BitmapShader bitmapshader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                            mPaint.setShader(bitmapshader);
                            // The radius is half the width, so a view that is not square gets a
                            // circle that fits its width.
                            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, mPaint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (currMode == MODE_ROUND) {
                        try {
                            Bitmap b3 = drawable2Bitmap(drawable);
                            BitmapShader bitmapshader = new BitmapShader(b3, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                            mPaint.setShader(bitmapshader);
                            // The rectangle is inset by padding, and each corner is rounded by
                            // currRound, which is 5dp.
                            RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(),
                                    (getWidth() - getPaddingRight()), (getHeight() - getPaddingBottom()));
                            canvas.drawRoundRect(rectF, currRound, currRound, mPaint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        if (matrix != null) {
                            canvas.concat(matrix);
                        }
                        drawable.draw(canvas);
                    }
                    canvas.restoreToCount(saveCount);
                }
            }
        }
        // The label is drawn after the image and is not clipped, so it sits on top in the view's
        // own coordinates.
        if (moreNum > 0) {
            // This rounds only the top-left and bottom-right corners of the label. The top-right
            // and bottom-left corners stay square where they meet the view's edge.
            setRadius(radius, 0, radius, 0);
            RectF rectf = new RectF(getWidth() - moreNumWidth, getHeight() - moreNumHeight, getWidth(), getHeight());
            Path rectPath = new Path();
            rectPath.addRoundRect(rectf, radiusArray, Path.Direction.CW);
            canvas.drawPath(rectPath, rectP);
            // The text is centred vertically in the label. Example: height 300 and moreNumHeight
            // 44 give a centre of (300+256)/2 = 278. With ascent -20 and descent 5, the baseline
            // is 278 - (-15)/2 = 285.5. The sum is divided as an integer before it is converted to
            // float.
            float baseline = ((getHeight() + getHeight() - moreNumHeight) / 2) - (textPaint2.ascent() + textPaint2.descent()) / 2;
            // The horizontal centre of the label. Example: width 300 and moreNumWidth 82 give
            // (600-82)/2 = 259, the middle of the span from 218 to 300.
            float x = (getWidth() + getWidth() - moreNumWidth) / 2;
            canvas.drawText(msg, x, baseline, textPaint2);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Drawable drawable = getDrawable();
        }
        return super.onTouchEvent(event);
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        // Changes the fill of the label behind the text only. The image itself is not tinted.
        rectP.setColor(maskColor);
        invalidate();
    }

    /**
     * num only decides whether the label is shown, and it is shown when num is above zero. The
     * text shows total followed by a fixed suffix character.
     */
    public void setMoreNum(int num, int total) {
        moreNum = num;
        msg = String.valueOf(total) + "图";
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        // Both paints change, so the label text, drawn with textPaint2, follows the new color.
        textPaint2.setColor(textColor);
        invalidate();
    }

    public void setTextSize(float size) {
        this.textSize = size;
        // Only textPaint changes. The label text uses textPaint2, so its size stays the same.
        textPaint.setTextSize(size);
        invalidate();
    }
}
