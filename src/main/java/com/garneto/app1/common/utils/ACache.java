/*
 * Persists Serializable values as files in a per-app cache folder. get returns one shared instance
 * per folder path. put writes a deadline long followed by the serialized object. getAsObject reads
 * that deadline back and returns the object only while it is still in the future, deleting the
 * file once it has passed. All instance methods synchronize on the instance, so reads and writes
 * through one instance never interleave.
 */
package com.garneto.app1.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache of Serializable objects with an optional lifetime, one file per key in the
 * cache folder "ACache".
 */
public class ACache {

    /**
     * Keyed by the folder's absolute path, so repeated get calls with any Context of the same app
     * return the same instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key; for example, key "a" is stored in a
        // file named "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /**
     * Keeps value for saveTimeSeconds (forever when negative).
     */
    public synchronized void put(String key, Serializable value, int saveTimeSeconds) {
        // With 60 seconds, the deadline is now plus 60000 ms. A negative value gives
        // Long.MAX_VALUE, which never expires. Multiplying by 1000L keeps large second counts from
        // overflowing int arithmetic.
        long deadline = saveTimeSeconds < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + saveTimeSeconds * 1000L;
        // Any write or serialization error is swallowed, so the caller gets no signal that nothing
        // was stored.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(deadline);
            out.writeObject(value);
        } catch (Exception ignored) {
        }
    }

    /**
     * The stored object, or null when missing or past its lifetime.
     */
    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        boolean expired = false;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // A deadline equal to the current millisecond still counts as live.
            if (in.readLong() >= System.currentTimeMillis()) {
                return in.readObject();
            }
            expired = true;
        } catch (Exception ignored) {
        }
        // Only expired files are deleted; a file that fails to read or deserialize returns null
        // but stays on disk.
        if (expired) {
            f.delete();
        }
        return null;
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file exists for the key.
        return file(key).delete();
    }
}
