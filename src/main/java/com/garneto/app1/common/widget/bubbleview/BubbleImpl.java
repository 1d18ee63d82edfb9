/*
 * Belongs to one view that also implements BubbleCallback and is bound in init. It keeps the
 * padding the view asks for apart from the padding the view really has: applyPadding adds the
 * arrow's height on the arrow's side and writes the sum through the callback. updateDrawable
 * replaces the view's background with a new BubbleDrawable built from the current direction, color
 * and sizes, and the setters call it with the view's current size. Before init, padding and
 * background are not applied to any view.
 */
package com.garneto.app1.common.widget.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a view's bubble background: a rounded box with a small arrow on one side, and keeps the
 * view's padding clear of the arrow.
 */
public class BubbleImpl {
    private View view;
    private BubbleCallback callback;
    private BubbleStyle.ArrowDirection arrowDirection = BubbleStyle.ArrowDirection.None;
    private float arrowHeight;
    private float arrowWidth;
    private float cornerRadius;
    /**
     * Black with 0xCC alpha, so partly see-through.
     */
    private int fillColor = 0xCC000000;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    /**
     * The view's current padding becomes the base, so padding set before init is kept and the
     * arrow's room is added on top.
     */
    public <T extends View & BubbleCallback> void init(T view, Context context, AttributeSet attrs) {
        this.view = view;
        this.callback = view;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp: on a density-2 screen the arrow is 12 px deep and 24 px wide and
        // corners have an 8 px radius.
        arrowHeight = 6 * density;
        arrowWidth = 12 * density;
        cornerRadius = 4 * density;
        paddingLeft = callback.getSuperPaddingLeft();
        paddingTop = callback.getSuperPaddingTop();
        paddingRight = callback.getSuperPaddingRight();
        paddingBottom = callback.getSuperPaddingBottom();
        applyPadding();
    }

    public void setArrowDirection(BubbleStyle.ArrowDirection direction) {
        arrowDirection = direction == null ? BubbleStyle.ArrowDirection.None : direction;
        applyPadding();
        if (view != null) {
            // Redrawn at once so the box and arrow move to the new side; a view not yet measured
            // has size 0 and is skipped.
            updateDrawable(view.getWidth(), view.getHeight(), true);
        }
    }

    public BubbleStyle.ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        if (view != null) {
            updateDrawable(view.getWidth(), view.getHeight(), true);
        }
    }

    /**
     * The padding the view asks for; the side with the arrow gets the arrow's height on top.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        applyPadding();
    }

    private void applyPadding() {
        if (callback == null) {
            return;
        }
        // Truncated to whole pixels, e.g. 6 dp at density 2.625 is 15.75 and gives 15.
        int arrow = (int) arrowHeight;
        callback.setSuperPadding(
                paddingLeft + (arrowDirection == BubbleStyle.ArrowDirection.Left ? arrow : 0),
                paddingTop + (arrowDirection == BubbleStyle.ArrowDirection.Up ? arrow : 0),
                paddingRight + (arrowDirection == BubbleStyle.ArrowDirection.Right ? arrow : 0),
                paddingBottom + (arrowDirection == BubbleStyle.ArrowDirection.Down ? arrow : 0));
    }

    public void updateDrawable(int width, int height, boolean drawImmediately) {
        // Without a view, or before layout gives a size, there is nothing to draw.
        if (view == null || width <= 0 || height <= 0) {
            return;
        }
        view.setBackground(new BubbleDrawable(width, height));
        if (drawImmediately) {
            view.invalidate();
        }
    }

    private class BubbleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BubbleDrawable(int width, int height) {
            paint.setColor(fillColor);
            RectF box = new RectF(0, 0, width, height);
            // The box gives up the arrow's depth on the arrow's side so the arrow fits inside the
            // view's bounds.
            switch (arrowDirection) {
                case Left:
                    box.left += arrowHeight;
                    break;
                case Up:
                    box.top += arrowHeight;
                    break;
                case Right:
                    box.right -= arrowHeight;
                    break;
                case Down:
                    box.bottom -= arrowHeight;
                    break;
                default:
                    break;
            }
            path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
            float cx = width / 2f;
            float cy = height / 2f;
            float half = arrowWidth / 2;
            // Each arrow has its base on the box edge, centred on that side, and its tip on the
            // view edge; e.g. Up on 200 x 100 with a 12 px deep, 24 px wide arrow gives points
            // (88,12), (100,0), (112,12).
            switch (arrowDirection) {
                case Left:
                    triangle(box.left, cy - half, 0, cy, box.left, cy + half);
                    break;
                case Up:
                    triangle(cx - half, box.top, cx, 0, cx + half, box.top);
                    break;
                case Right:
                    triangle(box.right, cy - half, width, cy, box.right, cy + half);
                    break;
                case Down:
                    triangle(cx - half, box.bottom, cx, height, cx + half, box.bottom);
                    break;
                default:
                    break;
            }
        }

        private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
            Path arrow = new Path();
            arrow.moveTo(x1, y1);
            arrow.lineTo(x2, y2);
            arrow.lineTo(x3, y3);
            arrow.close();
            // The triangle is added to the same path so box and arrow fill as one shape in one
            // draw call.
            path.addPath(arrow);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the fill color and rounded corners leave pixels
            // uncovered or partly transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
