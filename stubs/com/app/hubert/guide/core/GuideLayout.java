/*
 * Stand-in for NewbieGuide's GuideLayout (com.app.hubert.guide): dims the screen except for the
 * page's highlights, shows the page's layout and the layouts placed beside highlights, and passes
 * taps to its Controller.
 */
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {

    private final Controller controller;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<View, HighLight> besideViews = new HashMap<>();
    private GuidePage page;

    GuideLayout(Context context, Controller controller) {
        super(context);
        this.controller = controller;
        dimPaint.setColor(0xB2000000);
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(v -> controller.next());
    }

    void setPage(GuidePage page) {
        this.page = page;
        removeAllViews();
        besideViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (page.getLayoutResId() != 0) {
            View view = inflater.inflate(page.getLayoutResId(), this, false);
            addView(view);
            if (page.getOnLayoutInflatedListener() != null) page.getOnLayoutInflatedListener().onLayoutInflated(view, controller);
        }
        for (HighLight highLight : page.getHighLights()) {
            if (highLight.getRelativeGuide() == null) continue;
            View view = inflater.inflate(highLight.getRelativeGuide().layout, this, false);
            addView(view);
            besideViews.put(view, highLight);
        }
        invalidate();
    }

    /** A highlight's place in this layout's coordinates. */
    private RectF localRect(HighLight highLight) {
        RectF rect = new RectF(highLight.getRectF());
        int[] location = new int[2];
        getLocationInWindow(location);
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, HighLight> entry : besideViews.entrySet()) {
            View view = entry.getKey();
            RectF rect = localRect(entry.getValue());
            int padding = entry.getValue().getRelativeGuide().padding;
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int x = (int) rect.left;
            int y = (int) rect.bottom + padding;
            switch (entry.getValue().getRelativeGuide().gravity) {
                case Gravity.TOP:
                    y = (int) rect.top - h - padding;
                    break;
                case Gravity.LEFT:
                    x = (int) rect.left - w - padding;
                    y = (int) rect.top;
                    break;
                case Gravity.RIGHT:
                    x = (int) rect.right + padding;
                    y = (int) rect.top;
                    break;
                default:
                    break;
            }
            view.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (page != null) {
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = localRect(highLight);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        path.addCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, Path.Direction.CW);
                        break;
                    case OVAL:
                        path.addOval(rect, Path.Direction.CW);
                        break;
                    case ROUND_RECTANGLE:
                        path.addRoundRect(rect, highLight.getRound(), highLight.getRound(), Path.Direction.CW);
                        break;
                    default:
                        path.addRect(rect, Path.Direction.CW);
                        break;
                }
            }
        }
        canvas.drawPath(path, dimPaint);
    }
}
