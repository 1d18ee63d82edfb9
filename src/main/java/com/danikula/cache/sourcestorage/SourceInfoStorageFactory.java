/*
 * createEmpty gives storage that remembers nothing, and createDatabase gives storage built on the
 * given Android context.
 */
package com.danikula.cache.sourcestorage;

import android.content.Context;

public class SourceInfoStorageFactory {

    public static SourceInfoStorage createEmpty() {
        return new NoSourceInfoStorage();
    }

    public static SourceInfoStorage createDatabase(Context context) {
        return new DatabaseSourceInfoStorage(context);
    }
}
