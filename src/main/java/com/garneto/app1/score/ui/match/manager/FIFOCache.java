/*
 * Bounded map that evicts in insertion order: with maxEntries 2, putting a, b, then c leaves only
 * b and c.
 */
package com.garneto.app1.score.ui.match.manager;

import java.util.LinkedHashMap;
import java.util.Map;

public class FIFOCache<K, V> extends LinkedHashMap<K, V> {

    private final int maxEntries;


    /** * 按插入顺序保存，调用基类的3个参数的构造方法
     * @param maxEntries  最大支持的数据 */
    public FIFOCache(int maxEntries) {
        // Passing false keeps insertion order, so reading or re-putting a key does not save it
        // from eviction.
        super(maxEntries + 1, 1f, false);
        this.maxEntries = maxEntries;
    }

    /** * 这是否决定被 去除元素，这个函数每次put会后调用，如果链表的元素大小大于最大值，就剔除最老的元素 */
    @Override      protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxEntries;
    }
}
