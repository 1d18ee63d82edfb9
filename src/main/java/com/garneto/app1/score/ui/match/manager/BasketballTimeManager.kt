/*
 * Keeps a per-match cache of basketball game-clock states and counts their remaining seconds down
 * locally between server updates. Pushes from the "status_basketball" bus channel create or
 * replace cache entries, while schedule-list rows and updateValue only change or drop entries that
 * already exist. On each polling tick optData counts running clocks down and re-posts every entry
 * whose time or status changed. Those posts go to a shared list channel and, for the match
 * registered through addDetailCall, also to that match's own key channel. initData must run before
 * any of this happens, because it attaches both the push observer and the polling callback.
 */
package com.garneto.app1.score.ui.match.manager

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmebex.sncomponent.loglib.Logan
import com.garneto.app1.baselib.data.match.ConstantStatusCode
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean
import com.garneto.app1.common.im.entity.PsStatus
import com.garneto.app1.utils.PollingCall
import com.garneto.app1.utils.PollingTimeHelper

object BasketballTimeManager {

    /**
     * Every cache key and detail channel name is this prefix plus the match id, e.g.
     * "Countdown_42".
     */
    private const val KEY_REX = "Countdown_"
    private const val TAG = "BasketballTimeManager time ===>>>  "
    /**
     * Cache keyed by getKey(matchId); each value's timePlayed holds remaining seconds and is
     * changed in place by ticks and list updates.
     */
    private val pushMap = mutableMapOf<String, PsStatus>()

    private const val scopeTime = 2
    private const val RunningTimeOpen = 1
    private const val RunningTimeClose = 0

    /**
     * -1 means no detail match is registered, so optData posts to no per-match channel until
     * addDetailCall sets an id.
     */
    private var detailMatchId: Int? = -1

    private val call = object : PollingCall {

        override fun callBack(time: Long) {

            optData()
        }

    }

    private val statusObserver = Observer<PsStatus> {
        addBeanByPush(it)
    }

    /**
     * Only gates debug logging: push and list updates for this match id are logged.
     */
    var loaMatchId = 0

    fun initData() {

        PollingTimeHelper.register(call)

        LiveEventBus.get("status_basketball", PsStatus::class.java).observeForever(statusObserver)


    }

    private fun addBean(bean: PsStatus?) {

        bean?.let {

            pushMap[getKey(it.matchId)] = it

        }


    }

    private fun addBeanByPush(bean: PsStatus?) {

        bean?.let {

            val value = getValue(getKey(it.matchId))

            if (loaMatchId == bean.matchId) {
                Logan.d(
                    TAG + " 推送来的数据 matchId: ${bean.matchId}  ${bean.updateTimestamp}  ${bean.timeRemaining}" +
                            "   messageId: ${bean.messageId}  ${bean.timeRunning}\n 旧数据 剩余秒数 ${value?.timePlayed}-->${secdToStr(
                                (value?.timePlayed ?: 0L)
                            )}  ${value?.updateTimestamp}"
                )
            }
            // An accepted push replaces the whole cached entry, and its timeRemaining is copied
            // into timePlayed so the countdown restarts from the server's value.
            if (isNeedUseBeanForPush(value, it)) {
                it.timePlayed = bean.timeRemaining

                addBean(it)
            }
        }

    }

    private fun secdToStr(time: Long): String {

        // Formats seconds as minutes:seconds without padding, e.g. 125 gives "2:5"; used only in
        // logs.
        return "${time / 60}:${time % 60}"
    }

    fun getValue(key: String): PsStatus? = pushMap[key]


    /**
     * A going match refreshes an existing entry, a finished one is dropped, and other status codes
     * are ignored; list rows never add entries.
     */
    fun addBeanByList(bean: MatchScheduleListItemBean) {


        bean.let { MatchScheduleList ->

            when {

                ConstantStatusCode.isGoing(MatchScheduleList.statusCode) ->

                    checkRefreshStatus(MatchScheduleList)

                ConstantStatusCode.isFinished(MatchScheduleList.statusCode) -> {

                    removeBean(bean.matchId)

                }

            }


        }

    }

    private fun isNeedUseBeanForList(newBean: MatchScheduleListItemBean, cacheBean: PsStatus?): Boolean {

        if (cacheBean == null) {
            return false
        }
        //List 接口的数据时间比较新，进行刷新
        if (cacheBean.updateTimestamp <= newBean.updateTimestamp) {
            return true
        }

        return false
    }

    private fun isNeedUseBeanForPush(cacheBean: PsStatus?, newBean: PsStatus): Boolean {
        // Pushes for matches not in progress are ignored; otherwise the push wins if nothing is
        // cached or its timestamp is not older, e.g. cached 100 and push 100 is accepted, push 99
        // is rejected.
        return if (!ConstantStatusCode.isGoing(newBean.statusCode)) {
            false
        } else {

            if (cacheBean == null) {
                true
            } else cacheBean.updateTimestamp <= newBean.updateTimestamp && ConstantStatusCode.isGoing(newBean.statusCode)
        }


    }

    private fun checkRefreshStatus(bean: MatchScheduleListItemBean) {

        val matchKey = getValue(getKey(bean.matchId))
        matchKey?.run {

            if (isNeedUseBeanForList(bean, this)) {
                if (loaMatchId == bean.matchId) {
                    val value = getValue(getKey(bean.matchId))
                    Logan.d(
                        TAG + "从列表拉数据 matchId: ${bean.matchId}   ${bean.updateTimestamp}   ${bean.timePlayed}" +
                                "\n 旧数据 剩余秒数 ${value?.timePlayed}  ${value?.updateTimestamp}"
                    )
                }
                // Fields are written onto the cached object in place, so the next tick posts them.
                this.timePlayed = bean.timePlayed
                this.status = bean.status
                this.statusCode = bean.statusCode
                this.updateTimestamp = bean.updateTimestamp

            }

        }

    }

    private fun optData() {
        Logan.d(TAG + " optData ")

        for (it in pushMap) {

            if (RunningTimeOpen == it.value.timeRunning) {
                // A running clock loses the polling rate each tick, floored at zero: 5 with a rate
                // of 2 becomes 3, and 1 becomes 0.
                val pushTime = if (it.value.timePlayed - call.getRateValue() < 0) 0L
                else it.value.timePlayed - call.getRateValue()
                it.value.timePlayed = pushTime
            }
            // oldTimePlayed and oldStatusCode hold the last posted values, so stopped clocks or
            // ones already at zero are not re-posted.
            if (it.value.oldTimePlayed == it.value.timePlayed &&
                it.value.oldStatusCode == it.value.statusCode
            ) {
                Logan.d(
                    TAG + " 发送数据 节省 ==>>  ${it.value.matchId} ${it.value.timePlayed} ${it.value.oldTimePlayed} " +
                            " ${it.value.timeRunning}"
                )
            } else {
                Logan.d(
                    TAG + " 发送数据 ${it.value.matchId} ${it.value.timePlayed} ${it.value.oldTimePlayed}" +
                            " ${it.value.timeRunning}"
                )
                it.value.oldTimePlayed = it.value.timePlayed;
                it.value.oldStatusCode = it.value.statusCode;
                LiveEventBus.get("KEY_REFRESH_BASKETBALL_LIST_TIME", PsStatus::class.java).post(it.value)

                if (null == detailMatchId || -1 != detailMatchId) {
                    // Only the entry whose key matches the registered detail match is also sent on
                    // that match's own channel.
                    if (it.key == getKey(detailMatchId)) {
                        LiveEventBus.get(getKey(detailMatchId), PsStatus::class.java).post(it.value)
                    }
                }
            }

        }
    }

    private fun removeBean(integer: Int?) {

        pushMap.remove(getKey(integer))
    }

    fun getKey(integer: Int?) = KEY_REX + integer


    /**
     * Only one detail match is tracked at a time; the returned key is the channel name the caller
     * observes.
     */
    fun addDetailCall(integer: Int?): String {
        detailMatchId = integer
        return getKey(integer)
    }


    /**
     * Unlike pushes, this overwrites a cached entry without comparing timestamps; a non-going
     * status removes the entry, and an uncached match is not added.
     */
    fun updateValue(matchId: Int, timePlayed: Long, status: Int, statusCode: Int, updateTimestamp: Long) {
        if (ConstantStatusCode.isGoing(statusCode)) {
            getValue(getKey(matchId))?.let {
                it.status = status
                it.timePlayed = timePlayed
                it.statusCode = statusCode
                it.updateTimestamp = updateTimestamp
            }
        } else {
            removeBean(matchId)
        }
    }

}
