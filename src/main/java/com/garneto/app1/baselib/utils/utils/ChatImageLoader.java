/*
 * Preloads the images for a chat row off the main thread through Glide and keeps them in a
 * process-wide map of weak references keyed by URL. loadImages skips any URL whose drawable is
 * still alive, blocks on each remaining Glide download in turn, then hands the ItemInfo to the
 * caller's listener through RxScheduler. getCachedDrawable reads the same map, so a row can render
 * from it once the listener fires. disposeQuietly lets callers cancel a pending load without
 * handling errors.
 */
package com.garneto.app1.baselib.utils.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.baserx.OnRxSubListener;
import com.garneto.app1.common.baserx.RxScheduler;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatImageLoader {

    private Context context;
    /**
     * The map is static and shared by all loader instances; values are weak, so an entry's
     * drawable can be collected once nothing else holds it, while its key stays in the map.
     */
    private static Map<String, WeakReference<Drawable>> imageCache = new HashMap<>();

    public ChatImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Carries the row context through the background load and back to the listener; the
     * position-only constructor leaves textView and msg null.
     */
    public static class ItemInfo {
        public TextView textView;
        public ChatMsgBody msg;
        public int position;

        public ItemInfo(int position) {
            this.position = position;
        }

        public ItemInfo(TextView textView, ChatMsgBody msg, int position) {
            this.textView = textView;
            this.msg = msg;
            this.position = position;
        }
    }

    public static class Image {
        private String url;
        private int width;
        private int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            String url = DefaultV.defaultIfNullEmpty(this.url);
            return url;
        }

        public int getWidth() {
            return width;
        }
    }

    public void disposeQuietly(Disposable disposable) {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty URL, a URL never loaded, or one whose drawable has already been
     * garbage-collected, so callers need a fallback in all three cases.
     */
    public Drawable getCachedDrawable(String url) {
        if (!TextUtils.isEmpty(url)) {
            WeakReference<Drawable> drawableWeakReference = imageCache.get(url);
            if (drawableWeakReference != null) {
                return drawableWeakReference.get();
            }
        }
        return null;
    }

    public Disposable loadImages(final List<Image> images, final ItemInfo itemInfo,
                                 OnRxMainListener<ItemInfo> rxMainListener) {
        // An empty list returns null instead of a Disposable, so callers must handle a null return
        // before disposing.
        if (images.isEmpty()) {
            return null;
        }
        return RxScheduler.runInBackground(new OnRxSubListener<ItemInfo>() {
            @Override
            public ItemInfo onSubThread() throws Exception {
                for (Image image : images) {
                    if (image != null && !TextUtils.isEmpty(image.getUrl())) {
                        WeakReference<Drawable> value = imageCache.get(image.getUrl());
                        // A URL is fetched again if it was never cached or if its weak reference
                        // has been cleared.
                        if (value == null || value.get() == null) {
                            try {
                                RequestBuilder<Drawable> load = Glide.with(context).asDrawable()
                                        .load(image.getUrl());
                                FutureTarget<Drawable> submit = load
                                        .submit(image.getWidth(), image.getHeight());
                                // get blocks until Glide finishes, which is why this runs in the
                                // background callback; images load one after another, not in
                                // parallel.
                                Drawable drawable = submit.get();
                                if (drawable != null) {
                                    imageCache.put(image.getUrl(), new WeakReference<>(drawable));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            continue;
                        }
                    }
                }
                return itemInfo;
            }
        }, rxMainListener);
    }

}
