package com.danikula.cache.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the video proxy cache (the rest of the package is in src/main/java): a {@link DiskUsage}
 * that marks a touched file as the newest and then, off the caller's thread, deletes the oldest
 * files of its folder until {@link #accept} holds for every file kept.
 */
public abstract class LruDiskUsage implements DiskUsage {

    private final ExecutorService workerThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "LruDiskUsage");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void touch(File file) throws IOException {
        workerThread.submit(() -> {
            try {
                touchInBackground(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        });
    }

    private void touchInBackground(File file) throws IOException {
        if (file.exists() && !file.setLastModified(System.currentTimeMillis())) {
            throw new IOException("Error setting last modified date of " + file);
        }
        File dir = file.getParentFile();
        File[] listed = dir == null ? null : dir.listFiles();
        if (listed == null) {
            return;
        }
        List<File> files = new ArrayList<>(Arrays.asList(listed));
        // Newest first, so the files kept are the most recently used ones.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long totalSize = 0;
        int totalCount = 0;
        for (File f : files) {
            totalSize += f.length();
            totalCount++;
            if (!accept(f, totalSize, totalCount)) {
                long size = f.length();
                if (f.delete()) {
                    totalSize -= size;
                    totalCount--;
                }
            }
        }
    }

    /**
     * Whether the file may stay, given the size and count of it and all newer files.
     */
    protected abstract boolean accept(File file, long totalSize, int totalCount);
}
