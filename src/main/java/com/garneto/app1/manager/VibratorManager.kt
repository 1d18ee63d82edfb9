/*
 * Walks view trees and passes views that have click listeners, or compound buttons, to HookUtil
 * for listener hooking, and offers a throttled short vibration. Whether vibrate does anything
 * depends on isTouchShock, which is read from preferences when the object is first used and
 * written back on every change.
 */
package com.garneto.app1.manager

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.garneto.app1.common.baseapp.AppContext
import com.garneto.app1.common.utils.AndroidSpUtils
import com.garneto.app1.hook.HookUtil

object VibratorManager {


    private val vibrator =
        AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * Views whose id is in this set are never hooked.
     */
    private val excludedViewIds = mutableSetOf<Int>()

    /**
     * A view with a click listener gets its click listener hooked. Only a CompoundButton without
     * one gets its checked-change listener hooked instead, so no view is hooked both ways in a
     * single call.
     */
    fun hookView(it: View) {
        if (it.hasOnClickListeners()) {
            if (!excludedViewIds.contains(it.id)) {
                HookUtil.hookClickListener(it)
            }
        } else if (it is CompoundButton) {
            if (!excludedViewIds.contains(it.id)) {
                HookUtil.hookCheckedChangeListener(it)
            }
        }
    }

    /**
     * Hooks the group itself, then each direct child, and recurses into children that are
     * non-empty groups.
     */
    private fun hookViewGroup(viewRoot: View?) {
        if (viewRoot is ViewGroup) {
            hookView(viewRoot)
            val childCount = viewRoot.childCount
            for (i in 0 until childCount) {
                val childAt = viewRoot.getChildAt(i)
                hookView(childAt)
                if (childAt is ViewGroup && childAt.childCount > 0) {
                    hookViewGroup(childAt)
                }
            }
        }
    }

    /**
     * Null roots are dropped, and a root that is not a group is hooked alone.
     */
    fun hookViews(vararg viewRoot: View?) {
        viewRoot.filterNotNull().forEach {
            if (it is ViewGroup) {
                hookViewGroup(it)
            } else {
                hookView(it)
            }
        }
    }

    fun vibrate() {
        if(!isTouchShock){
            return
        }

        val now = System.currentTimeMillis()
        // Example: a vibration at 1000 ms blocks one at 1150 ms, but one at 1250 ms passes because
        // 250 is not below 200. Skipped calls do not move lastVibrateTime.
        if (now - lastVibrateTime < 200) {//避免频繁点击
            return
        }
        lastVibrateTime = now
        vibrator.vibrate(50, null)
    }

    private var lastVibrateTime = 0L

    private const val TOUCH_SHOCK = "KEY_TOUCH_SHOCK"

    /**
     * Defaults to false, so vibration stays off until enabled; the setter persists the value
     * before updating the field.
     */
    var isTouchShock: Boolean = AndroidSpUtils.getBoolean(TOUCH_SHOCK, false)
        set(value) {
            AndroidSpUtils.put(TOUCH_SHOCK, value)
            field = value
        }

    fun setTouchShockEnabled(enabled: Boolean) {
        isTouchShock = enabled
    }
}
