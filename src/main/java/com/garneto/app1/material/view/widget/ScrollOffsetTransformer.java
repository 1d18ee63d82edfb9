/*
 * Shifts each page horizontally by -offset × position when the position is above -1. For example,
 * offset 100 at position 0.5 gives translationX -50. Each call is logged.
 */
package com.garneto.app1.material.view.widget;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScrollOffsetTransformer implements ViewPager.PageTransformer {
    private int offset ;

    public ScrollOffsetTransformer(int offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(View page, float v) {
        Log.d("azzz","page = " + page + ",pos = " + v);
        if(v > -1) {
            page.setTranslationX(-offset * v);
        }
    }


}
