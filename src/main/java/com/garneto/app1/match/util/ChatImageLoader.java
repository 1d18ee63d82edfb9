/*
 * Holds a cache of weakly referenced drawables keyed by URL, plus the Context used to load them.
 * The nested Image type carries the URL and requested size that ImageLoadListener reads when it
 * fills the cache.
 */
package com.garneto.app1.match.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.garneto.app1.common.utils.DefaultV;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ChatImageLoader {

    Map<String, WeakReference<Drawable>> imageCache;
    Context context;

    public static class Image {

        private String imageUrl;
        private int width;
        private int height;

        public int getHeight() {
            return height;
        }

        public String getImageUrl() {
            return DefaultV.defaultEmpty(imageUrl);
        }

        public int getWidth() {
            return width;
        }

    }

   public static class ItemInfo {

    }



}
