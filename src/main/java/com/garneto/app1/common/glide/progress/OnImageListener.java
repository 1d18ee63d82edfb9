package com.garneto.app1.common.glide.progress;

import android.graphics.Bitmap;

/**
 * Result of an image load: the loaded bitmap, or the reason it failed.
 */
public interface OnImageListener {

    void onSuccess(Bitmap bitmap);

    void onFail(String msg);
}
