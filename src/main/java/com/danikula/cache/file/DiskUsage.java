package com.danikula.cache.file;

import java.io.File;
import java.io.IOException;

/**
 * Strategy for cache capacity.
 *
 */
public interface DiskUsage {

    /**
     * Touches file, marks it as used recently.
     *
     * @param file a file that should be touched.
     * @throws IOException if some error happened.
     */
    void touch(File file) throws IOException;
}
