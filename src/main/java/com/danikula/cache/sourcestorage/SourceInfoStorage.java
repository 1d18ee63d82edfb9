/*
 * Contract for saving and looking up source info keyed by URL.
 */
package com.danikula.cache.sourcestorage;

import com.danikula.cache.SourceInfo;

/**
 * Storage for {@link SourceInfo}.
 *
 */
public interface SourceInfoStorage {

    void put(String url, SourceInfo sourceInfo);

    SourceInfo get(String url);

}
