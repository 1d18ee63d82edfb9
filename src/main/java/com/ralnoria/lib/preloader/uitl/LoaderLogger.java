/*
 * Static wrapper over Android's Log that writes error and info lines, under the fixed tag
 * "PreLoader" unless one is given, while the static enabled flag is true.
 */
package com.ralnoria.lib.preloader.uitl;

import android.util.Log;

/**
 * Log utility
 */
public class LoaderLogger {

    private static boolean enabled = true;

    public static void error(String msg) {
        error(LoaderLogger.getTag(), msg);
    }

    public static void error(String tag, String msg) {
        if(enabled) {
            // A null tag or message is replaced by an empty string, so a null never reaches Log.
            Log.e(tag == null ? "" : tag, msg == null ? "" : msg);
        }
    }

    public static String formatElement(StackTraceElement e) {
        String threadName = Thread.currentThread().getName();
        String fileName = e.getFileName();
        String className = e.getClassName();
        String methodName = e.getMethodName();
        return "[ThreadId=" + Thread.currentThread().getId() + " & ThreadName=" + threadName + " & FileName=" + fileName
                + " & ClassName=" + className + " & MethodName=" + methodName + " & LineNumber=" + e.getLineNumber() + " ] ";
    }

    public static void info(String msg) {
        info(LoaderLogger.getTag(), msg);
    }

    public static void info(String tag, String msg) {
        if(enabled) {
            Log.i(tag == null ? "" : tag, msg == null ? "" : msg);
        }
    }

    public static void logThrowable(Throwable e) {
        // Prefixes the Android stack-trace text of the throwable with the thread and source
        // details of the frame at index 3 of the current stack, which sits a few calls above this
        // method.
        error(LoaderLogger.formatElement(Thread.currentThread().getStackTrace()[3]) + Log.getStackTraceString(e));
    }

    public static String getTag() {
        return "PreLoader";
    }

}
