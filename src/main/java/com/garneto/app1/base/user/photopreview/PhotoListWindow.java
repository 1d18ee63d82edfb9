/*
 * Subclass of BaseWindow holding a nested page-change listener with empty callbacks.
 */
package com.garneto.app1.base.user.photopreview;

import androidx.viewpager.widget.ViewPager;

/**
 * Adds no fields or methods; all behavior comes from BaseWindow.
 */
public class PhotoListWindow extends BaseWindow {
    /**
     * All three callbacks have empty bodies, so registering this listener leaves paging
     * unaffected.
     */
    static class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {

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
}
