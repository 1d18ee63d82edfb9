/*
 * A ViewPager that switches pages without animation whenever setCurrentItem(int) is called, and
 * that reports it cannot scroll horizontally in either direction.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class IndexViewPager extends ViewPager {
    public IndexViewPager(@NonNull Context context) {
        super(context);
    }

    public IndexViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item,false); // 第二个参数true有切换动画，改成false则关闭动画。
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Returns false for every direction value, whether negative or positive.
        return false;
    }
}
