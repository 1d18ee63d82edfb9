/*
 * Process-wide uncaught-exception handler held as one eagerly created singleton.
 * setCustomCrashInfo must run first: it stores the Context that every later step reads and
 * installs the handler. On a crash, the handler runs the remote save and the local save as
 * type_save allows, shows a toast, waits 3.5 seconds and kills its own process. The local save
 * writes a report with the stack trace and Android release into a file named after the crash time.
 */
package com.garneto.app.xmsport;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Crash异常
 */
public class CustomCrash implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CustomCrash";
    private static CustomCrash instance = new CustomCrash();
    private Context mContext;

    private static final String CRASH_SAVE_SDPATH = "sdcard/bfw_cache/";

    private static final int TYPE_SAVE_SDCARD = 1;
    private static final int TYPE_SAVE_REMOTE = 2;

    /**
     * The checks in uncaughtException use >=, so TYPE_SAVE_REMOTE (2) runs both the remote and the
     * local save, while TYPE_SAVE_SDCARD (1) runs only the local one.
     */
    private int type_save = TYPE_SAVE_REMOTE;

    private CustomCrash() {

    }

    /**
     * The stack trace is printed through a PrintWriter into a StringWriter, then wrapped between
     * begin and end marker lines along with the Android release string.
     */
    private String getExceptionInfo(Throwable tr) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        tr.printStackTrace(pw);
        StringBuffer buffer = new StringBuffer();
        buffer.append("---------Crash Log Begin---------\n");
        buffer.append("SystemVersion:" + getLocalSystemVersion() + "\n");
        buffer.append(writer.toString() + "\n");
        buffer.append("---------Crash Log End---------\n");
        return buffer.toString();
    }


    public static CustomCrash getInstance() {
        return instance;
    }

    public static String getLocalManufacturer() {
        String value = Build.MANUFACTURER;
        return value == null ? "" : value;
    }

    public static String getLocalModel() {
        String value = Build.MODEL;
        return value == null ? "" : value;
    }

    public static String getLocalSystemVersion() {
        String value = Build.VERSION.RELEASE;
        return value == null ? "" : value;
    }

    /**
     * Sets the process-wide default time zone (system property and TimeZone default) to
     * Asia/Shanghai as a side effect, so every later default-zone date handling in the process
     * changes too.
     */
    private String paserTime(long mill) {
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        Date date = new Date(mill);
        SimpleDateFormat formatter = new SimpleDateFormat(BaseCommonConstant.DATE_TIME_PATTERN);
        return formatter.format(date);
    }

    /**
     * Writes only when external storage reports MEDIA_MOUNTED. If WRITE_EXTERNAL_STORAGE is
     * granted, the file goes under the relative CRASH_SAVE_SDPATH; otherwise it goes to the app
     * cache directory. FileOutputStream truncates, so two crashes with the same formatted time
     * leave only the later report.
     */
    private void saveToSdcard(Context context, Throwable tr) {
        StringBuffer buffer = new StringBuffer();
        String logInfo = getExceptionInfo(tr);
        buffer.append(logInfo);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File dir;
            boolean hasPerm = EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasPerm) {
                dir = new File(CRASH_SAVE_SDPATH);
                // mkdir creates only the last path level, and its result is not checked.
                if (!dir.exists())
                    dir.mkdir();
            } else {
                dir = context.getCacheDir();
            }

            String time = paserTime(System.currentTimeMillis());
            String f = dir.toString() + File.separator + time + "_crash.log";
            File file = new File(f);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(buffer.toString().getBytes());
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the default handler without keeping the previous one, so no earlier handler runs
     * after this one.
     */
    public void setCustomCrashInfo(Context pContext) {
        mContext = pContext;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {
        if (type_save >= TYPE_SAVE_REMOTE) {
            saveToServer(mContext, ex);
        }

        if (type_save >= TYPE_SAVE_SDCARD) {
            saveToSdcard(mContext, ex);
        }

        // Reads mContext, so setCustomCrashInfo must have been called with a non-null Context or
        // this line throws.
        showToast(mContext, mContext.getString(R.string.crash_toast));
        try {
            // The pause gives the toast thread time to display its message before killProcess ends
            // everything.
            Thread.sleep(3500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * The toast runs on a fresh thread that prepares its own Looper, because Toast needs a Looper
     * thread; Looper.loop then keeps that thread alive until the process is killed.
     */
    private void showToast(final Context pContext, final String msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(pContext, msg, Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }).start();
    }

    private void saveToServer(Context context, Throwable tr) {

    }
}
