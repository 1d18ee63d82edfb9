/*
 * Subclass of Glide's RequestOptions in which each override calls the parent method and casts the
 * result back to GlideOptions, so chained calls keep returning this type. The cast holds because
 * the parent returns either this object or, when auto-cloning, a copy made by clone, which keeps
 * the runtime class. Once lock has been called, any change made without autoClone throws instead
 * of modifying the locked instance.
 */
package com.garneto.app1.common.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        // The optional variants apply the transformation only to resource types it supports and
        // skip the rest, rather than failing.
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int size) {
        // Sets width and height to the same size: override(200) asks for a 200 by 200 image.
        return (GlideOptions) super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        // Target size in pixels, regardless of the view's size.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        // Shown while the load is in progress.
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores a typed option value that decoders and loaders read by its key.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        // The key becomes part of the cache key, so changing it makes an otherwise identical load
        // miss the caches.
        return (GlideOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // Scales the target size: 0.5 on a 400 by 300 target requests 200 by 150.
        return (GlideOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skip) {
        // true bypasses only the memory cache; the disk cache still applies.
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions timeout(@IntRange(from = 0L) int timeoutMs) {
        // Given in milliseconds and read through the timeout option by loaders that honour it.
        return (GlideOptions) super.timeout(timeoutMs);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Unlike the optional form, this fails if the loaded resource type has no matching
        // transformation.
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Java requires final for SafeVarargs on an instance method. The transformations are
        // applied in the order given.
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Same delegation as the varargs transform.
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Copies the values set on another options object over these ones.
        return (GlideOptions) super.apply(options);
    }

    @Override
    @NonNull
    public GlideOptions autoClone() {
        // After this call, changing a locked instance works on a copy instead of throwing.
        return (GlideOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    /**
     * Center-crops and then masks the image to a circle, leaving the corners transparent.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // The copy has the same runtime class, which makes this cast and every other cast here
        // valid.
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        // Keeps decoded bitmaps out of hardware memory, so their pixels stay readable by software.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        // Removes every transformation set so far, including those set by centerCrop or fitCenter.
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        // Quality from 0 to 100, used when bitmaps are re-encoded for the disk cache.
        return (GlideOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int resourceId) {
        // Shown when the load fails.
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int resourceId) {
        // Shown when the model is null; if this is unset, the error image is used instead.
        return (GlideOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        // Frame time in microseconds for video frames, so 1500000 picks the frame at 1.5 seconds.
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @Override
    @NonNull
    public GlideOptions lock() {
        // Freezes the options; later changes throw unless autoClone was called.
        return (GlideOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        // true makes the load fail instead of fetching when nothing is cached.
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }
}
