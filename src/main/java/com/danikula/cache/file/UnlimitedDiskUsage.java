package com.danikula.cache.file;

import java.io.File;
import java.io.IOException;

/**
 * Implementation of {@link DiskUsage} that
 * doesn't take any action.
 *
 */
public class UnlimitedDiskUsage implements DiskUsage {

    /**
     * Nothing is recorded here, so this strategy never causes any eviction.
     */
    @Override
    public void touch(File file) throws IOException {
        // do nothing
    }

}
