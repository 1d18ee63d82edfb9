/*
 * Keeps one private Handler bound to the main thread's Looper.
 */
package com.garneto.app1.baselib.utils

import android.os.Handler
import android.os.Looper

object MainHandler {
    private val mainHandler = Handler(Looper.getMainLooper())
}
