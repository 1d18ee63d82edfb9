/*
 * Keeps captured data on disk under a base "capture" directory, with one subdirectory per package
 * and one file per capture, plus a SharedPreferences file of saved string values. The single
 * instance is built eagerly when the class loads, so CaptureContext.context must be set before
 * first use. Callers list package directories and their files, read a file as UTF-8, delete files
 * or directories, and check whether a file name starts with today's date.
 */
package capture.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import capture.DiskIOThreadExecutor;
import capture.entity.CaptureEntity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

public class CacheUtils {
    private static String basePath;
    private SharedPreferences prefs;
    private DiskIOThreadExecutor executor;
    private static final CacheUtils INSTANCE = new CacheUtils();
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_SSS");
    private String today = "";

    private CacheUtils() {
        File file;
        // The external cache is used only when storage is available and write permission is
        // granted; otherwise the app's internal cache is used.
        if (FileUtils.isExternalStorageAvailable() && ContextCompat.checkSelfPermission(CaptureContext.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            file = new File(CaptureContext.context.getExternalCacheDir(), "capture");
        } else {
            file = new File(CaptureContext.context.getCacheDir(), "capture");
        }
        if (!file.exists()) {
            // 创建根目录
            file.mkdirs();
        }
        // basePath is static but set here; every path below is built as basePath/pkg or
        // basePath/pkg/name.
        basePath = file.getAbsolutePath();
        executor = new DiskIOThreadExecutor();
        prefs = CaptureContext.context.getSharedPreferences("captrue_url_sp",Context.MODE_PRIVATE);
        // Set when the instance is built. isToday refreshes it on each call, so the date
        // follows the clock past midnight.
        String todayDate = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        today = todayDate;
    }

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Removes the whole capture tree and every saved preference value.
     */
    public void clear() {
        FileUtils.deleteDir(new File(basePath));
        prefs.edit().clear().apply();
    }

    public void deleteItem(String pkg, String name) {
        final String path = basePath + "/" + pkg + "/" + name;
        deleteQuietly(path);
    }

    public void deleteDir(String pkg) {
        final String path = basePath + "/" + pkg;
        deleteQuietly(path);
    }

    /**
     * Failures are swallowed, so callers get no signal about whether anything was removed.
     */
    private void deleteQuietly(String path) {
        try {
            new File(path).delete();
        } catch (Exception ignore) {
        }
    }

    private List<String> listNames(File dir) {
        List<String> names = new ArrayList<>();
        // A missing path or a plain file gives an empty list rather than an error.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                names.add(file.getName());
            }
        }
        return names;
    }

    /**
     * 查看所有抓到的包名
     */
    public List<String> listCaptureDirs() {
        return listNames(new File(basePath));
    }

    /**
     * 查看列表
     */
    public List<String> listFiles(String pkg) {
        return listNames(new File(basePath + "/" + pkg));
    }

    /**
     * 读文件
     */
    public String readFile(String pkg, String fileName) {
        File file = new File(basePath + "/" + pkg + "/" + fileName);
        if (file.exists()) {
            BufferedSource bufferedSource = null;
            try {
                bufferedSource = Okio.buffer(Okio.source(file));
                // Reads the whole file into one string.
                return bufferedSource.readString(StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bufferedSource != null) {
                    try {
                        bufferedSource.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returned both when the file is missing and when reading fails, so callers cannot tell
        // the two apart.
        return "";
    }

    public String getSavedValue(String key){
        return prefs.getString(key,"");
    }

    public void saveEntity(String appName,CaptureEntity entity) {
    }

    /**
     * 是否是今天的
     */
    public boolean isToday(String name){
        try{
            // A name shorter than 10 characters throws here and counts as not today.
            String date = name.substring(0,10);
            today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
            return  today.equals(date) ;
        }catch (Exception e){
            return false;
        }
    }
}
