/*
 * Declares the image back-end contract: load a model into a view with ImageOptions, save a model
 * into a folder with progress callbacks, and hand out a Builder preset with the implementation's
 * defaults. GlideImageStrategy implements it with Glide.
 */
package com.garneto.app1.common.glide.strategy;

import android.content.Context;
import android.view.View;

import com.garneto.app1.common.glide.progress.OnImageListener;
import com.garneto.app1.common.glide.progress.OnImageSaveListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageStrategy {
    void loadImage(@Nullable Object any, @Nullable View view, @Nullable OnImageListener listener,
                   @NotNull ImageOptions options);

    void saveImage(@Nullable Context context, @Nullable Object any, @Nullable String imageDir,
                   @Nullable OnImageSaveListener listener);


    @NotNull
    ImageOptions.Builder getOptionsBuilder();
}
