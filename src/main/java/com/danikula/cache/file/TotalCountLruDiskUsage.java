package com.danikula.cache.file;

import java.io.File;

/**
 * {@link LruDiskUsage} implementation which limits cache by total count files in cache.
 *
 */
public class TotalCountLruDiskUsage extends LruDiskUsage {

    private int maxCount;

    public TotalCountLruDiskUsage(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Keeps files while the running count stays at or below maxCount.
     */
    @Override
    protected boolean accept(File currentFile, long totalSize, int totalCount) {
        return totalCount <= maxCount;
    }
}
