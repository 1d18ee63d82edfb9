package com.garneto.app1.baselib.utils;

import java.util.List;

/**
 * Null-safe list checks and reads.
 */
public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The item at the index, or null when the list is null or too short.
     */
    public static <T> T getOrNull(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> T get(List<T> list, int index) {
        return getOrNull(list, index);
    }

    public static <T> T getItem(List<T> list, int index) {
        return getOrNull(list, index);
    }
}
