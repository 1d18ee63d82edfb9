package com.garneto.app1.common.utils;

import android.content.Context;

import com.garneto.app1.common.baseapp.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.security.MessageDigest;

/**
 * Files for uploads: the app's working folder, MD5 of a file and cutting a file into parts.
 */
public class FileUtils {

    /**
     * The app's external files folder, or its internal one when there is no external storage.
     */
    public static File getRootDir() {
        Context context = AppContext.getContext();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * Lower-case hex MD5 of the file's bytes, or "" when it cannot be read.
     */
    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Copies length bytes from offset of source (read through raf) into a new file named name in
     * the cache's "upload" folder, and returns it. A read or write failure is thrown unchecked.
     */
    public static File cutFile(long offset, File source, long length, String name, RandomAccessFile raf) {
        File dir = new File(AppContext.getContext().getCacheDir(), "upload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File part = new File(dir, name + "_" + source.getName());
        try (FileOutputStream out = new FileOutputStream(part)) {
            raf.seek(offset);
            byte[] buf = new byte[8192];
            long left = length;
            while (left > 0) {
                int n = raf.read(buf, 0, (int) Math.min(buf.length, left));
                if (n == -1) {
                    break;
                }
                out.write(buf, 0, n);
                left -= n;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return part;
    }
}
