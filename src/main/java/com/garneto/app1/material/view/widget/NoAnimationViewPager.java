/*
 * A ViewPager whose one-argument setCurrentItem jumps straight to the page without the smooth
 * scroll. The two-argument form still follows the caller's flag.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(Context context) {
        super(context);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 切换页面时不使用滑动动画
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
