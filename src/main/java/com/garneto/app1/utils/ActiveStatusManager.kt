/*
 * Tracks how long a logged-in new user has watched live content and persists the running total in
 * SpUtil. It announces through LiveEventBus when the user crosses into or out of the active state.
 * A caller sets living, calls loadLookTime to restore the saved total, then calls recordWatchTime
 * on each tick. Each qualifying call adds ten seconds, and the total restarts when the previous
 * record is more than five minutes old.
 */
package com.garneto.app1.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmebex.sncomponent.loglib.Logan
import com.garneto.app1.common.manager.LoginManager
import com.garneto.app1.common.utils.SpUtil

object ActiveStatusManager {
    /** The name that the Java callers read the object under. */
    @JvmField
    val instance = this

    private var activeStatus: Boolean = false
    private var activeSeconds = 0 // 记录观看总时长
    private var living: Boolean = false
    private const val lastTimeTagKey = "live_last_time_tag"
    /**
     * Each qualifying recordWatchTime call adds 10, so 240 such calls reach 2400.
     */
    private const val activeThreshold: Int = 60 * 40 // 2400
    private const val activeTimeoutMillis: Int = 1000 * 60 * 5 // 5分钟

    private fun canBeActive(): Boolean {
        return LoginManager.isLogin() && LoginManager.isNewUser() && isActiveEnough()
    }

    /**
     * 更新观看时长
     */
    private fun addLookTime() {
        activeSeconds += 10
    }

    /**
     * 距上次记录是否已超时
     */
    private fun isLastTimeExpired(): Boolean {
        // The stamp is written on every qualifying call, so a gap longer than 300000 ms between
        // two calls restarts the count from zero.
        return System.currentTimeMillis() - SpUtil.getLong(lastTimeTagKey) > activeTimeoutMillis
    }

    /**
     * 获取总观看时长
     */
    private fun getActiveSeconds(): Int {
        return activeSeconds
    }

    /**
     * 通知事件变化
     */
    private fun notifyActiveStatusChanged() {
        // Compared with the last announced value, so an event goes out only on a change, in either
        // direction, and always carries true.
        if (canBeActive() != activeStatus) {
            activeStatus = canBeActive()
            LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean::class.java)
                .post(true)
        }
    }

    /**
     * 记录活跃时长
     */
    fun recordWatchTime() {
        if (isLiving() && LoginManager.isLogin() && LoginManager.isNewUser() && GreenAnchorFillerUtil.isFilterEnabled()) {
            if (isLastTimeExpired()) { // 如果超过 5 分钟了，则初始化0，重新计算
                activeSeconds = 0
                SpUtil.putInt("SP_Look_Time_Live_Active_Status", 0)
            }
            // Written after the expiry check, so that check measures the gap since the previous
            // call.
            SpUtil.putLong(lastTimeTagKey, System.currentTimeMillis())
            addLookTime()
            SpUtil.putInt("SP_Look_Time_Live_Active_Status", getActiveSeconds())
            Logan.d("time观看了 ====>>>> ${getActiveSeconds()}")
            // 检查状态改变事件
            notifyActiveStatusChanged()
        }
    }

    /**
     * 加载总观看时长
     */
    fun loadLookTime() {
        activeSeconds = SpUtil.getInt("SP_Look_Time_Live_Active_Status") // 获取时长
    }

    fun isLiving(): Boolean {
        return living
    }

    /**
     * 用户活跃度是否足够
     */
    fun isActiveEnough(): Boolean {
        return activeSeconds >= activeThreshold
    }

    fun setLiving(living: Boolean) {
        this.living = living
        Logan.d("time观看了 ====>>>> setLiving  $living")
    }

}
