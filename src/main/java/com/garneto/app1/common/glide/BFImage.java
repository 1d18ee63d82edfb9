/*
 * Holds a single process-wide image configuration. It has a loading strategy that must be set
 * before use, an enabled flag, and an optional options builder that ImageEngine prefers over the
 * strategy's own.
 */
package com.garneto.app1.common.glide;

import com.garneto.app1.common.glide.strategy.ImageOptions;
import com.garneto.app1.common.glide.strategy.ImageStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 图片的核心入口
 */
public class BFImage {

    public static final BFImage INSTANCE = new BFImage();

    private boolean enabled = true;

    private ImageStrategy strategy;

    private ImageOptions.Builder optionsBuilder;

    private BFImage() {
    }

    @Nullable
    public final ImageOptions.Builder getOptionsBuilder() {
        // When this is null, ImageEngine falls back to the strategy's builder.
        return optionsBuilder;
    }

    @NotNull
    public final ImageStrategy getStrategy() {
        // Fails fast with a NullPointerException if setStrategy was never called.
        if (strategy == null) {
            throw new NullPointerException("ImageStrategy can not be null,please call ImageGoEngine.setStrategy() first.");
        }
        return strategy;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @NotNull
    public final BFImage setEnabled(boolean enable) {
        enabled = enable;
        return this;
    }

    @NotNull
    public final BFImage setStrategy(@NotNull ImageStrategy strategy) {
        this.strategy = strategy;
        return this;
    }
}
