/*
 * Null-safe emptiness check for any collection; null counts as empty.
 */
package com.garneto.app1.common.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection coll) {
        return coll == null || coll.isEmpty();
    }
}
