/*
 * Manages append-mode log files in two directories, one for app logs and one for system logs. Each
 * has its own current file and open stream, kept in fields. initLogDir must run first, because it
 * sets both directory paths that prepareWrite reads. prepareWrite picks the directory, file and
 * stream by the isSysLog flag and prunes that directory to five files. rotateIfNeeded then opens a
 * reused or new file, zips and replaces a file at 10 MiB, or renames it to a fresh timestamp on
 * flush. writeBytes appends to whichever stream is open, and closeLogStream clears the pair so the
 * next prepareWrite opens again.
 */
package com.hpplay.logwriter;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The type Log file strategy.
 */
public class LogFileStrategy {

    /**
     * These are set only by initLogDir.
     */
    private String appDir;
    private String sysDir;
    /**
     * Each log kind has a current file and stream. openStream sets both together and
     * closeLogStream nulls both, which rotateIfNeeded reads as a first open.
     */
    private File appLogFile = null;
    private FileOutputStream appLogStream = null;
    private File sysLogFile = null;
    private FileOutputStream sysLogStream = null;


    /**
     * Create log file file.
     *
     * @param dir      the dir
     * @param os       the os
     * @param isSysLog the is sys log
     * @return the file
     */
    private File createNewLogFile(String dir, FileOutputStream os, boolean isSysLog) {
        // The caller's old stream is closed before a new timestamp-named file is made. If
        // createNewFile throws, the File is still returned, and opening a FileOutputStream on it
        // creates the file then.
        closeStream(os);
        String newFileName = buildLogPath(dir);
        File newFile = new File(newFileName);
        try {
            newFile.createNewFile();
        } catch (IOException e) {
            LogUtils.logError("LogStrategy", e);
        }
        return newFile;
    }

    private void trimOldFiles(File dir) {
        File[] files = dir.listFiles();
        int fileSize = -1;
        if (null != files) {
            fileSize = files.length;
        } else {
            return;
        }
        // This runs only with six or more entries. Eight files give count 3, so the first three in
        // FileAgeComparator order are deleted and five remain.
        if (fileSize >= 6) {
            // 按 FileAgeComparator 排序
            List fileList = Arrays.asList(files);
            Collections.sort(fileList, new FileAgeComparator());
            int count = fileList.size() - 5; // 5：要保留的最大文件数
            // 删除排在前面的多余文件
            for (int i = 0; i < count; i++) {
                File f = (File) fileList.get(i);
                try {
                    f.delete();
                } catch (Exception e) {
                    LogUtils.logError("LogStrategy", e);
                }
            }
        }
    }

    private void openStream(File file, boolean isSysLog) {
        try {
            // Append mode keeps the earlier content of a reused file. If opening throws, no field
            // is changed.
            FileOutputStream fos = new FileOutputStream(file, true);
            if (isSysLog) {
                sysLogFile = file;
                sysLogStream = fos;
            } else {
                appLogFile = file;
                appLogStream = fos;
            }
        } catch (Exception e) {
            LogUtils.logError("LogStrategy", e);
        }
    }

    private void closeStream(FileOutputStream os) {
        if (null == os) {
            return;
        }
        try {
            os.close();
        } catch (Exception e) {
            LogUtils.logError("LogStrategy", e);
        }
    }

    private void trimLogDir(String logDir) {
        File startLogDir = new File(logDir);

        if (startLogDir.exists() && startLogDir.isDirectory()) {
            trimOldFiles(new File(logDir));
        }
    }

    private void rotateIfNeeded(String logDir, File logFile, FileOutputStream os, boolean isSysLog, boolean dateName) {
        // logFile and os are copies of the fields, and only openStream writes new values back to
        // the fields.
        if (logFile == null || os == null) {
            // first time open
            logFile = findReusableFile(new File(logDir));
            if (null == logFile) {
                logFile = createNewLogFile(logDir, os, isSysLog);
            }
            // On a flush, the chosen file is renamed to a fresh timestamp before opening. If the
            // rename fails, the old File is kept.
            if (dateName) {
                Log.i("LogStrategy", "before path : " + logFile.getAbsolutePath());
                logFile = renameLogFile(logFile, buildLogPath(logDir));
                Log.i("LogStrategy", "after path : " + logFile.getAbsolutePath());
            }
            openStream(logFile, isSysLog);
        } else if (logFile.length() >= (10 * 1024 * 1024)) {
            String zipName = null;
            if (!TextUtils.isEmpty(logFile.getName())) {
                zipName = logFile.getName().replace(".txt", ".zip");
            } else {
                zipName = TimestampUtils.currentTimestamp();
            }
            // The slash makes logDir + zipName a path inside the directory.
            if (!logDir.endsWith("/")) {
                logDir = logDir + "/";
            }
            closeStream(os);
            FileUtils2.zipFile(logFile.getAbsolutePath(), logDir + zipName);
            FileUtils2.deleteRecursive(logFile.getAbsolutePath());
            logFile = createNewLogFile(logDir, os, isSysLog);
            openStream(logFile, isSysLog);
        } else if (dateName) {
            closeStream(os);
            Log.i("LogStrategy", "before path : " + logFile.getAbsolutePath());
            File file = renameLogFile(logFile, buildLogPath(logDir));
            Log.i("LogStrategy", "after path : " + file.getAbsolutePath());
            openStream(file, isSysLog);
        }
    }

    /**
     * Names ending in ".zip" are dropped case-insensitively, and the index steps back after each
     * removal so the shifted element is not skipped. The rest are sorted and the last is returned
     * only if under 8 MiB (8388608 bytes). An empty or unreadable directory gives null.
     */
    private File findReusableFile(File dir) {
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            List fileList = new ArrayList(Arrays.asList(files));
            for (int i = 0; i < fileList.size(); i++) {
                File filef = (File) fileList.get(i);
                if (filef.getName().toLowerCase(Locale.US).endsWith(".zip")) {
                    fileList.remove(i);
                    i--;
                }
            }
            Collections.sort(fileList, new FileAgeComparator());
            if (!fileList.isEmpty() && ((File) fileList.get(fileList.size() - 1)).length() < (8 * 1024 * 1024)) {
                return (File) fileList.get(fileList.size() - 1);
            }
        }
        return null;
    }

    /**
     * Returns true if the path already exists, even as a plain file, or if mkdirs succeeds.
     */
    private boolean ensureDir(final String targetPath) {
        File target = new File(targetPath);
        if (target.exists()) {
            return true;
        } else if (target.mkdirs()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the direct children are deleted, then the directory itself. Errors are logged, not
     * thrown.
     */
    private void deleteDir(final String targetPath) {
        try {
            File targetFile = new File(targetPath);
            if (targetFile.exists()) {
                File[] files = targetFile.listFiles();
                if (null != files) {
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }
                }
                targetFile.delete();
            }
        } catch (Exception e) {
            LogUtils.logError("LogStrategy", e);
        }
    }


    /**
     * "/a/app" gives "/a/app/" + timestamp + ".txt", and a trailing slash is not doubled.
     */
    private String buildLogPath(String saveDir) {
        String newFileName = TimestampUtils.currentTimestamp() + ".txt";

        if (saveDir.endsWith("/")) {
            return saveDir + newFileName;
        } else {
            return saveDir + "/" + newFileName;
        }
    }

    /**
     * Renames the log file to the given path.
     *
     * @param oldFile the old file
     * @param newPath the new path
     * @return the renamed file, or the old file if renaming failed
     */
    public File renameLogFile(File oldFile, String newPath) {
        // When the old file is missing, an empty file is created at the new path, so that path
        // exists even though there is nothing to move.
        if (!oldFile.exists()) {
            try {
                new File(newPath).createNewFile();
            } catch (IOException e) {
                LogUtils.logError("LogStrategy", e);
            }
        }
        File newfile = new File(newPath);
        boolean result = oldFile.renameTo(new File(newPath));
        Log.i("LogStrategy", "renameToCurDate : " + result);
        if (result) {
            return newfile;
        } else {
            return oldFile;
        }
    }

    /**
     * Close all.
     */
    public void closeAll() {
        closeLogStream(true);
        closeLogStream(false);
    }

    /**
     * Close log stream.
     *
     * @param isSysLog the is sys log
     */
    public void closeLogStream(boolean isSysLog) {
        // Nulling the pair makes the next prepareWrite take the first-open branch and pick a file
        // again.
        if (isSysLog) {
            closeStream(sysLogStream);
            sysLogStream = null;
            sysLogFile = null;
        } else {
            closeStream(appLogStream);
            appLogStream = null;
            appLogFile = null;
        }
    }

    /**
     * Ready write files for writing.
     *
     * @param isSysLog the is sys log
     * @param isFlush  the is flush
     */
    public void prepareWrite(boolean isSysLog, boolean isFlush) {
        String logDir;
        File logFile;
        FileOutputStream os;
        if (isSysLog) {
            logDir = sysDir;
            logFile = sysLogFile;
            os = sysLogStream;
        } else {
            logDir = appDir;
            logFile = appLogFile;
            os = appLogStream;
        }
        // Pruning runs on every call, before the open, rotate or rename step.
        trimLogDir(logDir);
        // isFlush is passed on as the rename flag.
        rotateIfNeeded(logDir, logFile, os, isSysLog, isFlush);
    }

    /**
     * Write bytes.
     *
     * @param bytes    the bytes
     * @param isSysLog the is sys log
     */
    public void writeBytes(byte[] bytes, boolean isSysLog) {
        // If the stream is null, the bytes are dropped. A write error closes and clears that
        // stream, so later writes are dropped until prepareWrite reopens it.
        if (isSysLog) {
            if (null != sysLogStream) {
                try {
                    sysLogStream.write(bytes);
                } catch (Exception e) {
                    LogUtils.logError("LogStrategy", e);
                    closeLogStream(true);
                }
            }
        } else {
            if (null != appLogStream) {
                try {
                    appLogStream.write(bytes);
                } catch (Exception e) {
                    LogUtils.logError("LogStrategy", e);
                    closeLogStream(false);
                }
            }
        }
    }

    /**
     * Init log dir boolean.
     *
     * @param rootDir the root dir
     * @return the boolean value
     */
    public boolean initLogDir(String rootDir) {
        // "/sd/log" and "/sd/log/" both give "/sd/log/app" and "/sd/log/sys".
        if (rootDir.endsWith("/")) {
            appDir = rootDir + "app";
            sysDir = rootDir + "sys";
        } else {
            appDir = rootDir + "/app";
            sysDir = rootDir + "/sys";
        }
        // The entries named 0 and 1 under the root are removed before the directories are ensured.
        deleteDir(rootDir + "/0");
        deleteDir(rootDir + "/1");

        // Root, app and sys are ensured in that order, and the first failure returns false.
        if (!ensureDir(rootDir)) {
            return false;
        }
        if (!ensureDir(appDir)) {
            return false;
        }
        if (!ensureDir(sysDir)) {
            return false;
        }
        return true;
    }
}
