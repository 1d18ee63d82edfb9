/*
 * Writes a file or a whole directory tree into a zip archive, and deletes files under a path
 * recursively. Both public zip methods call zipImpl and differ only in the flag they pass. zipImpl
 * opens the output stream and hands the source's parent path and name to addToZip. addToZip
 * recurses through directories, appending "/" to the parent path at each level. Any failure while
 * zipping is swallowed, so callers get no signal that the archive is incomplete.
 */
package com.hpplay.logwriter;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The type File utils.
 */
public class FileUtils2 {

    /**
     * Zip file.
     *
     * @param sourceDir the source dir
     * @param zipFile   the zip file
     */
    public static void zipFile(String sourceDir, String zipFile) {
        zipImpl(false, sourceDir, zipFile);
    }

    /**
     * Zip file keep dir.
     *
     * @param sourceDir the source dir
     * @param zipFile   the zip file
     */
    public static void zipFileKeepDir(String sourceDir, String zipFile) {
        zipImpl(true, sourceDir, zipFile);
    }

    private static void zipImpl(boolean isKeepDir, String sourceDir, String zipFile) {
        ZipOutputStream newzip = null;
        try {
            newzip = new ZipOutputStream(new FileOutputStream(zipFile));
            File oldfile = new File(sourceDir);
            String parent = oldfile.getParent();
            // Splitting the source into parent path and name keeps the parent out of entry names.
            // For source "/data/logs", addToZip gets "/data/" and "logs".
            addToZip(isKeepDir, parent + File.separator, oldfile.getName(), newzip);
            newzip.flush();
            newzip.finish();
            newzip.close();
        } catch (Exception e) {
            // zipping failures are ignored
        } finally {
            if (newzip != null) {
                try {
                    newzip.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static void addToZip(boolean isKeepDir, String parentPath, String addFileName, ZipOutputStream zipoutputstream) throws Exception {
        if (zipoutputstream == null) return;
        File file = new File(parentPath + addFileName);
        // A plain file is copied in 4096-byte chunks into one entry. The input is closed in
        // finally even if writing throws, but closeEntry runs only after a successful copy.
        if (file.isFile()) {
            ZipEntry zipentry;
            if (isKeepDir) {
                // Only the last directory of parentPath is kept. Splitting "/data/logs/app/" gives
                // ["", "data", "logs", "app"] with the trailing empty string dropped, so "a.txt"
                // becomes "app" + separator + "a.txt". Without the flag the entry is just "a.txt".
                String[] spt = parentPath.split("/");
                zipentry = new ZipEntry(spt[spt.length -1] + File.separator + addFileName);
            } else {
                zipentry = new ZipEntry(addFileName);
            }
            FileInputStream fileinputstream = new FileInputStream(file);
            try {
                zipoutputstream.putNextEntry(zipentry);
                int len;
                byte[] buffer = new byte[4096];
                while ((len = fileinputstream.read(buffer)) != -1) {
                    zipoutputstream.write(buffer, 0, len);
                }
            } finally {
                fileinputstream.close();
            }
            zipoutputstream.closeEntry();
        } else {
            // list() returns null when the path is not a directory or cannot be read, and then
            // nothing is added for it.
            String filelist[] = file.list();
            if (filelist != null) {
                if (filelist.length <= 0) {
                    // keep empty directories as their own entry
                    zipoutputstream.putNextEntry(new ZipEntry(addFileName + File.separator));
                    zipoutputstream.closeEntry();
                }
                for (int i = 0; i < filelist.length; i++) {
                    // Each child is visited with this directory appended to the parent path, so
                    // the path grows by one level per call.
                    addToZip(isKeepDir, parentPath + addFileName + "/", filelist[i], zipoutputstream);
                }
            }
        }
    }

    /**
     * Delete recursive.
     *
     * @param fileName the file name
     */
    public static void deleteRecursive(String fileName) {
        Log.i("FileUtils", "deleteFile");
        // Directories are walked and each child is passed back in. Only non-directory paths reach
        // delete, and a path that does not exist is skipped.
        File dirFile = new File(fileName);
        if (dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            int j = files.length;
            for (int i = 0; i < j; i++) {
                File temp = files[i];
                deleteRecursive(temp.getAbsolutePath());
            }
        } else {
            if (dirFile.exists())
                dirFile.delete();
        }
    }


}
