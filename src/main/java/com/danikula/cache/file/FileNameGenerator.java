package com.danikula.cache.file;

/**
 * Strategy for generation file name for url.
 *
 */

public interface FileNameGenerator {

    /**
     * Generates file name for cache file for url
     *
     * @param url an url to generate filename for
     * @return uniq name for source
     */
    String generate(String url);
}
