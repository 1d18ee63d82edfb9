/*
 * Shared helpers for loading and saving images: picking and creating the picture folder, locating
 * Glide's disk cache folder, checking a runtime permission, testing a name for a GIF extension,
 * copying a file, moving work between the main thread and a background worker, and logging under
 * one tag. The only state is static: a Handler on the main looper and a single-thread executor. As
 * a result, work passed to runOnWorkThread runs one task at a time, in the order it was submitted.
 */
package com.garneto.app1.common.glide.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helpers of the image loader: folders, permissions, file copy, threads and logging.
 */
public class ImageUtils {

    private static final String TAG = "ImageLoader";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * One thread is shared by every caller, so a slow task delays all tasks queued after it.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /**
     * Folder for saved pictures, ending with a separator; created when missing.
     */
    public static String getImageSaveDir(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable. The code then
        // falls back to a folder of the same name under the internal files directory.
        if (base == null) {
            base = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!base.exists()) {
            // The result of mkdirs is not checked, so the path is returned even if the folder
            // could not be created.
            base.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return base.getAbsolutePath() + File.separator;
    }

    public static String getSaveImageDir(Context context) {
        return getImageSaveDir(context);
    }

    /**
     * Glide's disk cache folder.
     */
    public static File getImageCacheDir(Context context) {
        // Only builds the File object; nothing is created on disk here.
        return new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A String or File whose name ends in .gif.
     */
    public static boolean isGif(Object any) {
        if (any == null) {
            return false;
        }
        // For a File only its name is tested; any other object is tested by its toString, so URL
        // strings and Uri objects work too.
        String s = any instanceof File ? ((File) any).getName() : any.toString();
        int q = s.indexOf('?');
        // The query string is cut off first, so "a.gif?w=100" still counts as a GIF.
        if (q >= 0) {
            s = s.substring(0, q);
        }
        // Lower-casing makes the test ignore case, so ".GIF" also matches.
        return s.toLowerCase().endsWith(".gif");
    }

    public static boolean copyFile(File source, File target) {
        if (source == null || !source.exists() || target == null) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Try-with-resources closes both streams on success and on failure. An existing target
        // file is overwritten.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            logWarn("copyFile: " + e.getMessage());
            return false;
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        // When the caller is already on the main thread, the runnable runs at once and finishes
        // before this returns. From any other thread it is posted to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnWorkThread(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logWarn(String msg) {
        Log.w(TAG, msg);
    }
}
