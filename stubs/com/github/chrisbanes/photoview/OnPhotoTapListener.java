/*
 * Stand-in for PhotoView 2.x's OnPhotoTapListener (com.github.chrisbanes.photoview).
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /** x and y are the tap's place on the photo, from 0 to 1 across and down. */
    void onPhotoTap(ImageView view, float x, float y);
}
