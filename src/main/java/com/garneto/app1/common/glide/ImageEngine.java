/*
 * Static entry points that pass image loads and saves to the strategy held by BFImage, so every
 * call throws if no strategy has been set.
 */
package com.garneto.app1.common.glide;

import android.content.Context;
import android.view.View;

import com.garneto.app1.common.glide.progress.OnImageListener;
import com.garneto.app1.common.glide.progress.OnImageSaveListener;
import com.garneto.app1.common.glide.strategy.ImageOptions;
import com.garneto.app1.common.glide.strategy.ImageStrategy;

import org.jetbrains.annotations.Nullable;

/**
 * 图片加载引擎
 */
public final class ImageEngine {

    private static final ImageStrategy getStrategy() {
        return BFImage.INSTANCE.getStrategy();
    }

    private static final ImageOptions.Builder getOptionsBuilder() {
        /*
          优先使用全局配置，否则使用策略的默认配置
         */
        ImageOptions.Builder builder = BFImage.INSTANCE.getOptionsBuilder();
        return (builder != null ? builder : getStrategy().getOptionsBuilder());
    }

    public static final void load(@Nullable String url, @Nullable View into, @Nullable OnImageListener lis) {
        // Turns animation on before building the options for every load made through here. The
        // url, view and listener may be null and are passed on as given.
        getStrategy().loadImage(url, into, lis, getOptionsBuilder().setAnimate(true).build());
    }

    // 保存图片
    public static final void save(@Nullable Context context, @Nullable String url, @Nullable String path, @Nullable OnImageSaveListener listener) {
        getStrategy().saveImage(context, url, path, listener);
    }
}
