package com.hpplay.logwriter;

import java.io.File;
import java.util.Comparator;

/**
 * Stand-in for the cast SDK's order of log files: oldest (least recently modified) first.
 */
public class FileAgeComparator implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
    }
}
