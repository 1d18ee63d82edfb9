/*
 * Stand-in for the Skeleton library's Skeleton (com.ethanhua.skeleton): bind(view)
 * starts building a placeholder to show in the view's place.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
