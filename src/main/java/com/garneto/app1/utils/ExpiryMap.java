/*
 * Keeps values and their deadlines in two parallel hash maps, all access synchronized on the map
 * object. A deadline is set at put time. No timer removes expired entries; containsKey and get
 * sweep them from both maps when called.
 */
package com.garneto.app1.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A map whose entries disappear a fixed time after they were put (one minute by default).
 */
public class ExpiryMap<K, V> {

    private static final long DEFAULT_EXPIRY = 60 * 1000L;
    private final long expiry;
    private final Map<K, V> values = new HashMap<>();
    private final Map<K, Long> deadlines = new HashMap<>();

    public ExpiryMap() {
        this(DEFAULT_EXPIRY);
    }

    public ExpiryMap(long expiryMillis) {
        this.expiry = expiryMillis;
    }

    public synchronized V put(K key, V value) {
        // Putting a key again restarts its lifetime; with the default 60000 ms, a put at time T
        // lives until T+60000.
        deadlines.put(key, System.currentTimeMillis() + expiry);
        return values.put(key, value);
    }

    public synchronized boolean containsKey(K key) {
        removeExpired();
        return values.containsKey(key);
    }

    public synchronized V get(K key) {
        removeExpired();
        return values.get(key);
    }

    /**
     * remove does no sweep, so it can return a value whose deadline has already passed.
     */
    public synchronized V remove(K key) {
        deadlines.remove(key);
        return values.remove(key);
    }

    private void removeExpired() {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<K, Long>> it = deadlines.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<K, Long> entry = it.next();
            // A deadline equal to now counts as expired.
            if (entry.getValue() <= now) {
                values.remove(entry.getKey());
                it.remove();
            }
        }
    }
}
