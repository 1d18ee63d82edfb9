/*
 * Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide): one screen of a guide, with its
 * highlights and an optional full-screen layout.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, int round) {
        highLights.add(new HighLight(rectF, null, shape, round, null));
        return this;
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        highLights.add(new HighLight(null, view, HighLight.Shape.RECTANGLE, 0, relativeGuide));
        return this;
    }

    public GuidePage setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutResId() {
        return layoutRes;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
