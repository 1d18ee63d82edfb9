/*
 * Accumulates today's live-viewing seconds and reports, through one StatusChance listener, whether
 * the user is logged in, has a non-empty watermark channel value and has reached 600 seconds.
 * entryInit restores the count from the "date_seconds" string kept in SpUtil. addTime adds 10
 * seconds per call while isLiving is true and the user is logged in, writes the count back and
 * calls notifyStatus. notifyStatus invokes the listener only when the result differs from
 * mCurStatus, and addListener replaces any earlier listener and reports the current state at once.
 */
package com.garneto.app1.score.util

import com.zalmebex.sncomponent.loglib.Logan
import com.garneto.app1.baselib.utils.StringParser
import com.garneto.app1.common.manager.LoginManager
import com.garneto.app1.common.utils.SpUtil
import com.garneto.app1.common.utils.TimeUtil
import com.garneto.app1.manager.ChannelInfoManager
import com.garneto.app1.score.utils.StringUtils

/**
 * 水印匹配
 *
 * 已登录，水印渠道信息不为空，并且当天观看直播累计不少于10分钟
 */
object WaterMarkMatchManager {
    /**
     * At 10 seconds per addTime call, 60 qualifying calls reach this threshold.
     */
    val NEED_Look_Time = 600//10分钟 = 600s
    var hadTime = 0
    var mCurStatus = false
    var isLiving = false

    private fun addLookTime() {
        hadTime += 10
    }

    private val lookTime: Int
        get() = hadTime

    private fun isSatisfyCondition(): Boolean {
        return LoginManager.isLogin() && !StringUtils.isEmpty(ChannelInfoManager.getWaterMark()) && lookTime >= NEED_Look_Time
    }

    var mCall: StatusChance? = null

    private fun notifyStatus() {
        // Comparing with the cached status makes the listener fire only on a change; e.g. going
        // from 590 to 600 seconds while logged in with a watermark flips false to true once.
        if (isSatisfyCondition() != mCurStatus) {
            mCurStatus = isSatisfyCondition()
            mCall?.call(isSatisfyCondition(), ChannelInfoManager.getWaterMark())
        }
    }

    fun addListener(call: StatusChance) {
        mCall = call
        mCall?.call(isSatisfyCondition(), ChannelInfoManager.getWaterMark())
    }

    fun removeListener() {
        mCall = null
    }

    fun addTime() {
        if (isLiving && LoginManager.isLogin()) {
            val saved = SpUtil.getString("SP_Look_Time_Match")
            // A missing record or one from another date restarts the count at zero before adding,
            // so the total never carries over from one day to the next.
            if (StringUtils.isEmpty(saved) || saved.split("_")[0] != TimeUtil.getCurrentDate(TimeUtil.DATE_FORMAT)) {
                hadTime = 0
            }
            addLookTime()
            SpUtil.putString("SP_Look_Time_Match", TimeUtil.getCurrentDate(TimeUtil.DATE_FORMAT) + "_" + lookTime)
            Logan.d("time ====>>>> " + TimeUtil.getCurrentDate(TimeUtil.DATE_FORMAT) + "_" + lookTime)
            notifyStatus()
        }
    }

    fun entryInit() {
        // This local starts at 0 and is copied into the field only when a two-part record exists;
        // a record from another date is cleared and yields 0.
        var hadTime = 0
        val key = SpUtil.getString("SP_Look_Time_Match")
        if (!StringUtils.isEmpty(key) && key.split("_").size == 2) {
            val time = key.split("_")[0]
            if (TimeUtil.getCurrentDate(TimeUtil.DATE_FORMAT) != time) {
                SpUtil.putString("SP_Look_Time_Match", "")
            } else {
                hadTime = StringParser.parseInt(key.split("_")[1],0)
            }
            this.hadTime = hadTime
        }
        mCurStatus = isSatisfyCondition()


    }

    interface StatusChance {
        fun call(isSatisfied: Boolean, waterMark: String?)
    }
}
