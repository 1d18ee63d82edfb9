package com.garneto.app1.main.home.vm

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.garneto.app1.anchor.AnchorHotInfo
import com.garneto.app1.anchor.AnchorHotInfoItem
import com.garneto.app1.anchor.AnchorInfo
import com.garneto.app1.common.api.httpapi.LiveHttpApi
import com.garneto.app1.common.callback.ScopeCallback
import com.garneto.app1.common.livedata.LiveDataResult
import com.garneto.app1.common.manager.LoginManager
import com.garneto.app1.common.presenter.LoadMoreVM
import rxhttp.wrapper.utils.LogUtil

/**
 * ViewModel for an anchor list page. load asks for page 1 with up to 1000 anchors, optionally
 * filtered by tournamentId, and returns them through the base class's scope callback.
 * getAnchorLives fetches hot anchors into hotLiveData. sortData orders a list by heat on a worker
 * thread and hands it back on the main thread.
 */
class AnchorLiveVM(application: Application) : LoadMoreVM<AnchorInfo>(application) {

    private val api = LiveHttpApi()
    val hotLiveData: MutableLiveData<LiveDataResult<List<AnchorHotInfoItem>>> = MutableLiveData()


    /**
     * 赛事ID，为空时不按赛事筛选
     */
    var tournamentId: String = ""

    override fun load() {
        var params = hashMapOf<String, String>()
        params["pageNum"] = "1"
        params["pageSize"] = "1000"
        if (!TextUtils.isEmpty(tournamentId)) {
            params["tournamentId"] = tournamentId
        }
        api.fetchAnchorList(
            params,
            getScopeCallback()
        )
    }

    /**
     * One instance is reused for every post, so observers receive the same object each time with
     * its fields overwritten.
     */
    private val result = LiveDataResult<List<AnchorHotInfoItem>>()

    fun getAnchorLives() {
        api.fetchHotAnchors(tournamentId, object : ScopeCallback<AnchorHotInfo>(this){
            override fun onSuccess(data: AnchorHotInfo?) {
                LogUtil.log("======getAnchorLives==onSuccess=====$data")
                result.setSucceeded(true)
                // Success with null or no items posts an empty list, so observers never see null
                // data from this path.
                if (data == null || data.isEmpty()) {
                    result.setData(arrayListOf())
                } else {
                    result.setData(data)
                }
                hotLiveData.postValue(result)
            }

            // Failure reaches observers the same way as an empty success: succeeded is true and
            // the list is empty.
            override fun onFailed(errCode: Int, errMsg: String?) {
                LogUtil.log("======getAnchorLives==onFailed=====$errMsg")
                result.setSucceeded(true)
                result.data = arrayListOf()
                hotLiveData.postValue(result)
            }
        })
    }

    fun reload() {
        // Sets the base class's reset flag before asking for the list again.
        isReset = true
        load()
    }


    /**
     * Bound to the main looper, so sortData's callback runs on the main thread whichever thread
     * the sort used.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Sorts the given list in place on a new thread, highest anchorHot first.
     */
    fun sortData(datas: List<AnchorInfo>, callback: (result: List<AnchorInfo>) -> Unit) {
        Thread {
            val comparator: Comparator<AnchorInfo> = object : Comparator<AnchorInfo> {
                var hot1: Long = 0
                var hot2: Long = 0
                override fun compare(o1: AnchorInfo?, o2: AnchorInfo?): Int {
                    // The comparator's fields are shared by every comparison, so they are cleared
                    // on each call.
                    hot1 = 0
                    hot2 = 0
                    if (!TextUtils.isEmpty(o1?.anchorHot) && o1 != null) {
                        try {
                            // A value that is not a number throws, and the catch leaves the heat
                            // at 0. For example, "12" against "abc" compares 12 with 0.
                            hot1 = o1.anchorHot?.toLong() ?: 0
                        } catch (e: Exception) {
                        }
                    }
                    if (!TextUtils.isEmpty(o2?.anchorHot) && o2 != null) {
                        try {
                            hot2 = o2.anchorHot?.toLong() ?: 0
                        } catch (e: Exception) {
                        }
                    }
                    // The result is positive when o2 is hotter, so o2 comes first. For example,
                    // hot1 5 and hot2 9 give 4.
                    return (hot2 - hot1).toInt()
                }
            }
            java.util.Collections.sort(datas, comparator)
            mHandler.post {
                // The callback receives the same list object that was passed in, now reordered.
                callback.invoke(datas)
            }
        }.start()


    }

    fun isLogin(): Boolean {
        // Being logged in here only means stored user info exists.
        return LoginManager.getUserInfo() != null
    }

    fun toLogin(context: Context) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
            .navigation(context)

    }
}
