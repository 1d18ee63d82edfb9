/*
 * Thin wrappers over ARouter for field injection and for navigation by path with optional
 * arguments.
 */
package com.garneto.app1.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object RouteManager {
    fun inject2(obj: Any) {
        ARouter.getInstance().inject(obj)
    }

    fun navigate(
        context: Context?,
        bundle: Bundle? = null,
        path: String,
        requestCode: Int = -1
    ) {
        ARouter.getInstance()
            .build(path)
            .with(bundle)
            .apply {
                // A request code is used only with an Activity context and a code other than -1. A
                // code of 5 with a non-Activity context still navigates, but without a result.
                if (requestCode == -1 || context !is Activity) {
                    navigation(context)
                } else {
                    navigation(context, requestCode)
                }
            }
    }

}
