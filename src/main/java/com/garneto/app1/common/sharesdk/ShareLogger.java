/*
 * Writes share messages to logcat under the tag share_util_log. It logs only non-empty messages,
 * and only while ShareManager.config is set and in debug mode.
 */
package com.garneto.app1.common.sharesdk;

import android.text.TextUtils;
import android.util.Log;

public class ShareLogger {
    public static void logError(String msg) {
        if (TextUtils.isEmpty(msg)) {    ///判断字符串是否为空
            return;
        }
        // A null config, as before ShareManager.init, silences logging instead of throwing.
        if (ShareManager.config == null || !ShareManager.config.isDebug()) {
            return;
        }
        Log.e("share_util_log", msg);
    }

    public static void logInfo(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (ShareManager.config == null || !ShareManager.config.isDebug()) {
            return;
        }
        Log.i("share_util_log", msg);
    }

    public static class INFO {
    }
}
