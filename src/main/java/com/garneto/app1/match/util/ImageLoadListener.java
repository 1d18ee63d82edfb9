/*
 * Preloads a list of chat images in onSubThread. Each Image with a non-empty URL is loaded through
 * Glide at its stated size and stored in outer.imageCache, and itemInfo is then returned
 * unchanged.
 */
package com.garneto.app1.match.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.garneto.app1.common.baserx.OnRxSubListener;

import java.lang.ref.WeakReference;
import java.util.List;

class ImageLoadListener implements OnRxSubListener<ChatImageLoader.ItemInfo> {

    ChatImageLoader.ItemInfo itemInfo;
    List images;
    ChatImageLoader outer;

    @Override
    public ChatImageLoader.ItemInfo onSubThread() throws Exception {
        for (Object object : images) {
            ChatImageLoader.Image image = (ChatImageLoader.Image) object;
            if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
                try {
                    // submit(...).get() blocks until Glide finishes. A failure is printed and only
                    // that image is skipped, and a repeated URL replaces the earlier cache entry.
                    Drawable drawable = Glide.with(outer.context).asDrawable().load(image.getImageUrl())
                            .submit(image.getWidth(), image.getHeight()).get();
                    if (drawable != null) {
                        outer.imageCache.put(image.getImageUrl(), new WeakReference<Drawable>(drawable));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return itemInfo;
    }
}
