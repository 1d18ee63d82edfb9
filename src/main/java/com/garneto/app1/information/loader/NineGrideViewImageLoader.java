/*
 * Supplies images to NineGridView cells by loading each URL resized to the cell's width and
 * height, with a placeholder drawable chosen from SkinUpdateManager's active skin. Bitmap lookup
 * by path is not provided and yields null.
 */
package com.garneto.app1.information.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.skin.SkinUpdateManager;

public class NineGrideViewImageLoader implements NineGridView.ImageLoader {

    @Override
    public void displayImage(Context context, ImageView imageView, String url, int width, int height) {
        // The placeholder depends on the active skin
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            // The default skin gets its own placeholder, and any other skin shares the custom one.
            // Width and height come from the grid so the image is resized to its cell.
            ImgLoadUtil.loadImageResizedWithPlaceholder(context, url, imageView, R.drawable.img_placeholder_default_skin, width, height);
        } else {
            ImgLoadUtil.loadImageResizedWithPlaceholder(context, url, imageView, R.drawable.img_placeholder_custom_skin, width, height);
        }
    }

    @Override
    public Bitmap getBitmap(String path) {
        // Every path gives null here.
        return null;
    }
}
