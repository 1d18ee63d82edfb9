package rxhttp.wrapper.utils;

import android.util.Log;

/**
 * Debug log of the client, written only while RxHttp's debug switch is on.
 */
public class LogUtil {

    private static final String TAG = "RxHttp";

    private static volatile boolean debug;

    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    public static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
