package com.danikula.cache.file;

import java.io.File;

/**
 * {@link LruDiskUsage} implementation which limits cache by files size in cache.
 *
 */
public class TotalSizeLruDiskUsage extends LruDiskUsage {

    private final long maxSize;

    /**
     * Rejects zero and negative limits, so accept always compares against a positive limit.
     */
    public TotalSizeLruDiskUsage(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    /**
     * A total equal to the limit still counts as within it.
     */
    @Override
    protected boolean accept(File currentFile, long totalSize, int totalCount) {
        return totalSize <= maxSize;
    }
}
