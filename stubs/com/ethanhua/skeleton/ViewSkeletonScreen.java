/*
 * Stand-in for the Skeleton library's ViewSkeletonScreen (com.ethanhua.skeleton): puts a
 * placeholder layout in a view's place (same parent, index and layout params) until hide() puts
 * the view back. No shimmer is drawn over it.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final int layoutRes;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutRes = builder.layoutRes;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null || skeletonView != null || layoutRes == 0) return;
        skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
        int index = parent.indexOfChild(actualView);
        parent.removeView(actualView);
        parent.addView(skeletonView, index, actualView.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeletonView == null) return;
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            parent.removeView(skeletonView);
            parent.addView(actualView, index, actualView.getLayoutParams());
        }
        skeletonView = null;
    }

    /**
     * load takes the placeholder layout. The shimmer settings are taken but not drawn.
     */
    public static class Builder {

        private final View view;
        private int layoutRes;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder color(int colorRes) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
