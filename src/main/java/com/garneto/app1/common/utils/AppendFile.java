/*
 * Appends time-stamped debug lines to one text file per topic under the app's files folder. Every
 * entry point ends in the two-argument append. That method does nothing unless the static enabled
 * flag is true and AppContext can supply a Context. It is static synchronized, so writes from
 * different threads never interleave inside a file.
 */
package com.garneto.app1.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garneto.app1.common.baseapp.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Debug trace written to files in the app's files folder ("trace/<topic>.txt"). Off unless
 * enabled is set.
 */
public class AppendFile {

    public static boolean enabled = false;

    private static boolean on() {
        return enabled;
    }

    public static void append(String content) {
        append("trace", content);
    }

    /**
     * Adds a time-stamped line to the topic's file.
     */
    public static synchronized void append(String topic, String content) {
        // Checked first so that, while tracing is off, no folder or file is touched.
        if (!on()) {
            return;
        }
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "trace");
        // If the folder is missing and cannot be created, the line is dropped.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Any character other than a letter, a digit, underscore, dot or hyphen becomes "_"; for
        // example, "push/score" writes to "push_score.txt". An empty topic goes to "trace.txt".
        String name = TextUtils.isEmpty(topic) ? "trace" : topic.replaceAll("[^\\w.-]", "_");
        // The true flag opens the file in append mode, so earlier lines are kept.
        try (FileWriter writer = new FileWriter(new File(dir, name + ".txt"), true)) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
            writer.write(time + " " + content + "\n");
        } catch (Exception ignored) {
        }
    }

    public static void appendText(String topic, String content) {
        // Unlike append, an empty topic here goes to "push.txt" instead of "trace.txt".
        append(TextUtils.isEmpty(topic) ? "push" : topic, content);
    }

    public static void write(String content) {
        append(content);
    }
}
