package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.anchor.WatermarkView;

/**
 * Stand-in for the DKPlayer fork's watermark over a match's live player (see
 * {@link WatermarkView}); the app sets its image.
 */
public class MatchWatermarkView extends WatermarkView {

    public MatchWatermarkView(Context context) {
        this(context, null);
    }

    public MatchWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getWatermarkIv() {
        return watermark;
    }
}
