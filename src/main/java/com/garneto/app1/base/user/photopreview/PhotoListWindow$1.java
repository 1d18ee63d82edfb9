package com.garneto.app1.base.user.photopreview;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener whose callbacks all do nothing with page events.
 */
class PhotoListWindow$1 implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int i, float v, int j) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
