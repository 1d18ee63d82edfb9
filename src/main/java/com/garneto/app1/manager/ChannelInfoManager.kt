/*
 * Fetches channel configuration and a recharge switch from the backend, stores them in memory and
 * in shared preferences, and notifies listeners through LiveEventBus. Callers use loadChannelInfo,
 * which reuses the in-memory result or calls requestChannelInfo, or refresh, which always requests
 * again. Results are observed on the main thread, so the shared fields channelInfo and
 * showRecharge are written there. The getters read memory first and fall back to stored
 * preferences. Request errors reach the callback through notifyError.
 */
package com.garneto.app1.manager

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garneto.app1.common.api.BaseHttpApi
import com.garneto.app1.common.api.ErrorInfo
import com.garneto.app1.common.api.OnError
import com.garneto.app1.common.manager.LoginManager
import com.garneto.app1.common.utils.AndroidSpUtils
import com.garneto.app1.common.utils.JsonUtil
import com.garneto.app1.common.utils.SpUtil
import com.garneto.app1.common.utils.StringUtils
import com.garneto.app1.mission.LineServiceData2
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import rxhttp.RxHttp

@SuppressLint("CheckResult")
object ChannelInfoManager {

    /**
     * Last parsed channel data; null until the first successful parse, and replaced by each later
     * one.
     */
    private var channelInfo: LineServiceData2? = null
    /**
     * 是否显示充值
     * 默认显示
     */
    private var showRecharge: Boolean? = null


    /**
     * Posts the channel-info form request. On success it stores the data object's fields, then
     * reports echatUrl and serviceType to the callback; a failure while parsing or storing reports
     * -1 with an empty message instead.
     */
    private fun requestChannelInfo(callback: CallbackWithStatus?) {
        BaseHttpApi().getApi(RxHttp.postForm(BaseHttpApi.getBaseUrl() + "/live-product/anonymous/v1/get/channel/info"))
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { s ->
                    val jsonObject = JSONObject(s)
                    try {
                        // The assignment comes before the preference writes, so an exception in a
                        // later write still leaves the new value in memory.
                        channelInfo = JsonUtil.parseObject(
                            jsonObject.getJSONObject("data").toString(),
                            LineServiceData2::class.java
                        )

                        // Each field is written only when non-null, so a missing field keeps the
                        // value stored earlier.
                        channelInfo?.qqService?.let {
                            AndroidSpUtils.put("SP_QQ_SERVICE", it)
                        }

                        channelInfo?.emailService?.let {
                            AndroidSpUtils.put("SP_EMAIL_SERVICE", it)
                        }

                        channelInfo?.markLogo?.let {
                            // The watermark goes through SpUtil rather than AndroidSpUtils, and
                            // getWaterMark reads it back from that same store.
                            SpUtil.putString("SP_Water_Mark", it)
                        }

                        channelInfo?.activeUserSwitch?.let {
                            AndroidSpUtils.put("SP_Active_User_Switch", it)
                        }

                        channelInfo?.forceLoginSwitch?.let {
                            AndroidSpUtils.put("sp_force_login_switch", it)
                        }

                        channelInfo?.showGiftExchange?.let {
                            AndroidSpUtils.put("sp_show_gift_exchange_switch", it)
                        }

                        //IM App下载渠道参数
                        channelInfo?.imDownloadUrl?.let {
                            AndroidSpUtils.put("SP_IM_DOWNLOAD_URL", it)
                        }

                        channelInfo?.imAppLogoUrl?.let {
                            AndroidSpUtils.put("SP_IM_DOWNLOAD_LOGO", it)
                        }

                        channelInfo?.imAppDisplayLocation?.let {
                            AndroidSpUtils.put("SP_IM_DOWNLOAD_LOCATION", it)
                        }

                        channelInfo?.imAppCopywriter?.let {
                            AndroidSpUtils.put("SP_IM_DOWNLOAD_TEXT", it)
                        }


                        // Subscribers on key_channel_info get the same object that is cached in
                        // channelInfo.
                        LiveEventBus.get<Any>("key_channel_info").post(channelInfo)

                        callback?.onSuccess(channelInfo?.echatUrl,channelInfo?.serviceType)

                    } catch (e: Exception) {
                        callback?.onError(-1, "")
                    }

                    // 延迟2s通知首页刷新
                    handler.postDelayed({ LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean::class.java).post(true) }, 2000)
                }, OnError { error -> notifyError(callback, error) }
            )
    }

    /**
     * Fetches whether recharge is shown, keeps the value in memory and preferences, then tells the
     * wallet section to refresh; network errors go to reportError.
     */
    fun requestPaySwitch(){
         BaseHttpApi().getApi(RxHttp.postForm(BaseHttpApi.getBaseUrl() + BaseHttpApi.APP_GET_PAY_SWITH_INFO))
             .asString()
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({s: String ->
                 val jsonObject = JSONObject(s)
                 try {
                     // getBoolean throws when data is absent or not a boolean; the catch then
                     // leaves showRecharge unchanged and skips the refresh event.
                     showRecharge = jsonObject.getBoolean("data")
                     showRecharge?.let {
                         AndroidSpUtils.put("SP_ShowRecharge", showRecharge!!)
                     }
                     //刷新个人中心钱包充值功能
                     LiveEventBus.get<String>("key_refresh_accountfragmnet_wallet_switchy").post("")

                 } catch (e : java.lang.Exception){

                 }
             }, OnError { error -> reportError(error) })
    }

    fun isShowRecharge() : Boolean{
        // Memory wins over storage; with neither set the default is true, so recharge shows before
        // any response.
        val show: Boolean = showRecharge ?: AndroidSpUtils.getBoolean("SP_ShowRecharge", true)

        return show
    }


    /**
     * 水印 优先取渠道信息返回的图片
     * 没有的话就去 SP 缓存去取默认的
     */
    fun getWaterMark(): String {
        return channelInfo?.markLogo ?: SpUtil.getString("SP_Water_Mark")
    }

    /**
     * Bound to the main looper so the delayed home refresh event is posted on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 加载渠道信息
     */
    fun loadChannelInfo(callback: CallbackWithStatus?) {
        // Cached values are returned without a request only when StringUtils.isEmpty does not match the
        // cached echatUrl and serviceType is 1. Any other state, including no cache, requests
        // again.
        if (with(channelInfo) { StringUtils.isEmpty(this?.echatUrl) } || channelInfo?.serviceType != 1) {
            requestChannelInfo(callback)
        } else {
            callback?.onSuccess(channelInfo?.echatUrl, channelInfo?.serviceType)
        }
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        // Passing null means the results only reach preferences and event bus subscribers.
        requestChannelInfo(null)
        if (LoginManager.isLogin()) {
            // The pay switch is only requested for a logged-in user; otherwise isShowRecharge
            // keeps its memory or stored value.
            requestPaySwitch()
        }
    }

    /***
     * 业务层错误处理,在本类中统一调度给逻辑层
     */
    @JvmStatic
    fun notifyError(callback: CallbackWithStatus?, errorInfo: ErrorInfo) {
        // Passes the error's code and message straight through; with a null callback the error is
        // dropped.
        callback?.onError(errorInfo.errorCode, errorInfo.errorMsg)
    }


    @JvmStatic
    fun reportError(errorInfo: ErrorInfo) {
    }

}
