package com.garneto.app1.common.widget.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the pages beside the current one to minScale, drawing them offset px nearer to it.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private final float minScale;
    private final int offset;

    public ScaleInTransformer(float minScale, int offset) {
        this.minScale = minScale;
        this.offset = offset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-Math.signum(position) * offset * distance);
    }
}
