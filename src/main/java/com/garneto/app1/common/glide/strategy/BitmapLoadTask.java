/*
 * Loads a model into a full-size Bitmap on the thread that runs it, then hands the Bitmap, or a
 * fixed failure message, to the listener on the UI thread.
 */
package com.garneto.app1.common.glide.strategy;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garneto.app1.common.glide.progress.OnImageListener;
import com.garneto.app1.common.glide.utils.ImageUtils;

class BitmapLoadTask implements Runnable {
    /**
     * All three fields must be set before run(); the listener is called without a null check on
     * both outcomes.
     */
    Context context;
    Object any;
    OnImageListener listener;


    @Override
    public void run() {
        try {
            // get() blocks until Glide finishes, so run() must execute off the main thread.
            // SIZE_ORIGINAL keeps the source dimensions, and RESOURCE caches the decoded result on
            // disk.
            final Bitmap bitmap = Glide.with(context).asBitmap().load(any)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            ImageUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(bitmap);
                }
            });
        } catch (Exception e) {
            ImageUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onFail("图片加载失败");
                }
            });
        }
    }
}
