/*
 * Storage that keeps nothing: put discards its input and get always returns null.
 */
package com.danikula.cache.sourcestorage;

import com.danikula.cache.SourceInfo;

public class NoSourceInfoStorage implements SourceInfoStorage {

    @Override
    public void put(String url, SourceInfo sourceInfo) {
    }

    @Override
    public SourceInfo get(String url) {
        return null;
    }

}
