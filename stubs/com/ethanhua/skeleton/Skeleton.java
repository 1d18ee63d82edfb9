/*
 * Stand-in for the Skeleton library's Skeleton (com.ethanhua.skeleton): a = bind(view), which
 * starts building a placeholder to show in the view's place.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder a(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
