/*
 * Fetches list settings from the server, stores them in SpUtil, and uses the stored list type to
 * decide whether anchor lists are filtered. queryGreenLive saves the reply's flags and list type,
 * then posts refresh events so listeners reload. reportGreenLive sends a report and then queries
 * again. getListType reads the stored type on each call, so filtering follows the latest saved
 * reply.
 */
package com.garneto.app1.utils

import android.annotation.SuppressLint
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmebex.sncomponent.loglib.Logan
import com.garneto.app1.anchor.AnchorInfo
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailRecommendEntity
import com.garneto.app1.baselib.utils.AppUtils
import com.garneto.app1.common.api.BaseHttpApi
import com.garneto.app1.common.api.OnError
import com.garneto.app1.common.api.encrypt.StringChartEncrypt
import com.garneto.app1.common.utils.SpUtil
import com.garneto.app1.score.data.GreenLiveQueryBean
import rxhttp.RxHttp

/**
 * 查询主播是否需要过滤等功能
 */
object GreenAnchorFillerUtil {
    /** The name that the Java callers read the object under. */
    @JvmField
    val instance = this

    private val queryUrl = StringChartEncrypt.url_qiu + "-support/active/user/notGreenLiveQuery/v2"
    private val reportUrl = StringChartEncrypt.url_qiu + "-support/active/user/report"
    private const val queryPathKey = "KEY_URL_Green_Live_Query_Path"
    private const val shieldedKey = "KEY_IS_SHIELDED"
    private const val listTypeKey = "KEY_LIST_TYPE"
    private const val GREEN_LIVE_TYPE = 1

    /**
     * 列表类型
     */
    fun getListType(): Int {
        // Whitelisted packages default to type 1, which turns filtering off; the others default to
        // 0, which turns it on.
        return if (AppUtils.isPackageWhiteListed()) {
            SpUtil.getIntOrDefault(listTypeKey, GREEN_LIVE_TYPE)
        } else {
            SpUtil.getIntOrDefault(listTypeKey, 0)
        }
    }

    /**
     * 是否启用过滤
     */
    fun isFilterEnabled(): Boolean {
        return getListType() != GREEN_LIVE_TYPE
    }

    private val httpApiLazy: Lazy<BaseHttpApi> = lazy {
        BaseHttpApi()
    }


    fun getHttpApi(): BaseHttpApi {
        return httpApiLazy.value
    }

    @SuppressLint("CheckResult")
    fun queryGreenLive() {

        if (AppUtils.isPackageWhiteListed()) {
            return
        }
        // Whitelisted packages skip the request. Errors go to an empty OnError handler, which
        // leaves the stored values as they were.
        getHttpApi().getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + queryUrl))
            .asResponse(GreenLiveQueryBean::class.java)
            .subscribe({ bean -> handleQueryResult(bean) }, OnError { })
    }

    fun limitRecommendList(data: List<LiveDetailRecommendEntity>?): List<LiveDetailRecommendEntity>? {
        return data?.let {
            // Lists of up to four come back as they are. A longer list gives a view of its first
            // four, so six entries yield indices 0 to 3.
            if (it.size <= 4) {
                data
            } else {
                data.subList(0, 4)
            }
        }
    }

    fun filterGreenAnchors(data: List<AnchorInfo>?): List<AnchorInfo>? {// 核心数据过滤方法
        return data?.let {
            val recommendList: ArrayList<AnchorInfo> = ArrayList()
            it.forEachIndexed { _, anchorInfo ->
                if (!(GREEN_LIVE_TYPE != anchorInfo.getIsGreenLive() && isFilterEnabled())) {
                    recommendList.add(anchorInfo)
                }
            }
            recommendList
        }
    }

    /**
     * 处理查询结果
     */
    private fun handleQueryResult(data: GreenLiveQueryBean?) {
        // A null reply changes no stored value and posts no events.
        data?.let { bean ->
            SpUtil.putBoolean(
                queryPathKey,
                bean.notGreenLive == 0
            )
            SpUtil.putBoolean(shieldedKey, bean.isShielded == 1)
            SpUtil.putInt(listTypeKey, bean.getListType())
            // 立刻刷新比分数据
            LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent::class.java).post(
                TimeToRefreshScoreDataEvent()
            )
            LiveEventBus.get(
                "KEY_REFRESH_RATE_180S",
                TimeToRefreshScoreDataEvent::class.java
            ).post(TimeToRefreshScoreDataEvent())

            // 更新主页banner
            LiveEventBus.get("KEY_HOME_BANNER", String::class.java).post("")
        }
    }

    /**
     * 上报成功后重新查询
     */
    private fun handleReportResult(data: String?) {
        Logan.d("time观看了 ====>>>> setGreenLiveActiveStatus")
        queryGreenLive() // 重新查询
    }

    /**
     * 上报用户活跃状态
     */
    @SuppressLint("CheckResult")
    fun reportGreenLive() {
        getHttpApi().getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + reportUrl))
            .asResponse(String::class.java)
            .subscribe({ bean -> handleReportResult(bean) }, OnError { })
    }

    fun setNeedFilter(needFilter: Boolean) {
        // 过滤开关
        Logan.d("time观看了 ====>>>> setNeedFilterStatus ")
        // Writes the same key that a query reply sets from notGreenLive, so whichever runs last
        // wins.
        SpUtil.putBoolean(queryPathKey, needFilter)
    }
}
