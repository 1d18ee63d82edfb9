/*
 * Holds the settings that one image load reads, with defaults set in the field initialisers. It is
 * created only through Builder, because the constructor is private. Builder wraps a single
 * instance and build() hands back that same object, so builder calls made after build() still
 * change it. GlideImageStrategy reads the getters and maps the enum codes onto Glide's own cache
 * strategies and priorities.
 */
package com.garneto.app1.common.glide.strategy;

import android.graphics.drawable.Drawable;

import com.garneto.app1.common.glide.utils.RoundType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageOptions {

    private ImageOptions() {
    }

    /**
     * crossFade applies only to the Bitmap path. animate must be true for a GIF to load as an
     * animated drawable.
     */
    private boolean crossFade = true;
    private boolean animate = true;

    /**
     * 0 means unset; a non-zero id takes precedence over the matching drawable.
     */
    private int placeholderResId;
    private int errorResId;

    @Nullable
    private Drawable placeholderDrawable;
    @Nullable
    private Drawable errorDrawable;

    /**
     * AUTOMATIC and NORMAL match the values getOptionsBuilder also sets explicitly.
     */
    @NotNull
    private DiskCache diskCacheStrategy = DiskCache.AUTOMATIC;
    @NotNull
    private LoadPriority priority = LoadPriority.NORMAL;

    private boolean skipMemoryCache;
    private boolean dontAnimate;
    @Nullable
    private OverrideSize overrideSize;

    private boolean circleCrop;
    private int circleBorderWidth;
    private int circleBorderColor;

    /**
     * 0 turns the scaled thumbnail off, and Glide rejects a value above 1.
     */
    private float thumbnailMultiplier;
    @Nullable
    private String thumbnailUrl;

    /**
     * When null, the model's string form is used as the cache signature.
     */
    @Nullable
    private String signatureKey;

    private boolean blur;
    /**
     * Passed as given to BlurTransformation, and only when blur is on.
     */
    private int blurRadius = 25;
    private int blurSampling = 25;

    /**
     * roundedCornerRadius and roundType take effect only when centerCrop is true.
     */
    private boolean centerCrop;
    private int roundedCornerRadius;

    @NotNull
    private RoundType roundType = RoundType.ALL;

    /**
     * GlideImageStrategy compares these ints. IMMEDIATE has no branch there and loads as NORMAL.
     */
    public enum LoadPriority {
        LOW(1), NORMAL(2), HIGH(3), IMMEDIATE(4);

        private final int priority;

        LoadPriority(int priority) {
            this.priority = priority;
        }

        public final int getPriority() {
            return priority;
        }
    }

    /**
     * The ints select a Glide disk strategy, but only while the app holds storage permission;
     * otherwise RESOURCE is used.
     */
    public enum DiskCache {
        NONE(1), AUTOMATIC(2), RESOURCE(3), DATA(4), ALL(5);

        private final int strategy;

        DiskCache(int strategy) {
            this.strategy = strategy;
        }

        public final int getStrategy() {
            return strategy;
        }
    }

    public final int getBlurRadius() {
        return this.blurRadius;
    }

    public final int getBlurSampling() {
        return this.blurSampling;
    }

    public final int getCircleBorderColor() {
        return this.circleBorderColor;
    }

    public final int getCircleBorderWidth() {
        return this.circleBorderWidth;
    }

    @NotNull
    public final DiskCache getDiskCacheStrategy() {
        return this.diskCacheStrategy;
    }

    @Nullable
    public final Drawable getErrorDrawable() {
        return this.errorDrawable;
    }

    public final int getErrorResId() {
        return this.errorResId;
    }

    @Nullable
    public final Drawable getPlaceholderDrawable() {
        return this.placeholderDrawable;
    }

    public final int getPlaceholderResId() {
        return this.placeholderResId;
    }

    @NotNull
    public final LoadPriority getPriority() {
        return this.priority;
    }

    public final int getRoundedCornerRadius() {
        return this.roundedCornerRadius;
    }

    @NotNull
    public final RoundType getRoundType() {
        return this.roundType;
    }

    @Nullable
    public final OverrideSize getOverrideSize() {
        return this.overrideSize;
    }

    public final boolean isSkipMemoryCache() {
        return this.skipMemoryCache;
    }

    @Nullable
    public final String getSignatureKey() {
        return this.signatureKey;
    }

    public final float getThumbnailMultiplier() {
        return this.thumbnailMultiplier;
    }

    @Nullable
    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final boolean isAnimate() {
        return this.animate;
    }

    public final boolean isBlur() {
        return this.blur;
    }

    public final boolean isCircleCrop() {
        return this.circleCrop;
    }

    public final boolean isCrossFade() {
        return this.crossFade;
    }

    public final boolean isDontAnimate() {
        return this.dontAnimate;
    }

    public final boolean isCenterCrop() {
        return this.centerCrop;
    }

    public final void setAnimate(boolean value) {
        this.animate = value;
    }

    public final void setCrossFade(boolean value) {
        this.crossFade = value;
    }

    public final void setDiskCacheStrategy(@NotNull DiskCache value) {
        this.diskCacheStrategy = value;
    }

    public final void setPlaceholderDrawable(@Nullable Drawable value) {
        this.placeholderDrawable = value;
    }

    public final void setPlaceholderResId(int value) {
        this.placeholderResId = value;
    }

    public final void setPriority(@NotNull LoadPriority value) {
        this.priority = value;
    }

    public static final class Builder {
        private final ImageOptions options = new ImageOptions();

        @NotNull
        public final ImageOptions.Builder setCrossFade(boolean isFade) {
            options.setCrossFade(isFade);
            return this;
        }

        @NotNull
        public final ImageOptions.Builder setAnimate(boolean isAnimate) {
            options.setAnimate(isAnimate);
            return this;
        }

        @NotNull
        public final ImageOptions.Builder setDiskCacheStrategy(@NotNull DiskCache diskCache) {
            options.setDiskCacheStrategy(diskCache);
            return this;
        }

        @NotNull
        public final ImageOptions.Builder setPlaceholderDrawable(@Nullable Drawable placeholderDrawable) {
            // A null drawable is ignored and keeps the earlier value. A non-null one clears the
            // resource id, so the drawable is the one GlideImageStrategy applies.
            if (placeholderDrawable != null) {
                options.setPlaceholderDrawable(placeholderDrawable);
                options.setPlaceholderResId(0);
            }
            return this;
        }

        @NotNull
        public final ImageOptions.Builder setPriority(@NotNull LoadPriority priority) {
            this.options.setPriority(priority);
            return this;
        }

        @NotNull
        public final ImageOptions build() {
            // Returns the same instance on every call, so two build() results from one Builder are
            // the same object.
            return this.options;
        }
    }

    public static final class OverrideSize {
        private int height;
        private int width;

        public final int getHeight() {
            return this.width;
        }

        public final int getWidth() {
            return this.height;
        }
    }
}
