/*
 * Builds the skin picker list for the UI: a local default skin at index 0, then the skins parsed
 * from the server reply, with one entry marked by hasExtraFlag as the selection. httpSkinListInfo
 * asks SkinUpdateManager for the list through a callback tied to the view model's owner. It posts
 * either the built list or an error into mSkinLd for observers.
 */
package com.garneto.app1.user.ui.account.activity.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garneto.app1.baselib.utils.AppUtils
import com.garneto.app1.common.base.BaseViewModel
import com.garneto.app1.common.callback.LifecycleCallback
import com.garneto.app1.common.livedata.LiveDataResult
import com.garneto.app1.common.utils.JsonUtil
import com.garneto.app1.skin.SkinInfo
import com.garneto.app1.skin.SkinUpdateManager
import com.garneto.app1.user.R

class SkinManagerVm(application: Application) : BaseViewModel(application) {
    val mSkinLd = MutableLiveData<LiveDataResult<List<SkinInfo>>>()

    fun httpSkinListInfo() {
        SkinUpdateManager.getInstance().fetchSkinInfo(object : LifecycleCallback<String>(owner) {
            override fun onSuccess(t: String?) {
                // The saved skin is read first because it decides which entry ends up selected.
                val skinInfo = SkinUpdateManager.getInstance().loadSavedSkinInfo()
                val listSkin = ArrayList<SkinInfo>()
                val newLocalBean = createDefaultBean()
                listSkin.add(0, newLocalBean)
                // When the reply string is null nothing is posted, so observers get no update for
                // that call.
                t?.let { serverString ->
                    val skinListData = JsonUtil.parseList(serverString, SkinInfo::class.java)
                    listSkin.addAll(skinListData!!)
                    // 选中
                    if (skinInfo != null && skinInfo.isOpen) {
                        listSkin.forEach {
                            if (it.id == skinInfo.id) {
                                if (skinInfo.hasExtraFlag && skinInfo.isOpen) {
                                    it.hasExtraFlag = true
                                }
                            }
                        }
                        val flagSkin = listSkin.firstOrNull { it.hasExtraFlag }
                        if (flagSkin == null) {
                            //选中默认皮肤
                            listSkin[0].hasExtraFlag = true
                        }
                    } else {
                        listSkin[0].hasExtraFlag = true
                    }
                    val updateUiData = LiveDataResult<List<SkinInfo>>()
                    updateUiData.setData(listSkin)
                    mSkinLd.postValue(updateUiData)
                }
            }

            override fun onFailed(errorCode: Int, errMsg: String) {
                val updateUiData = LiveDataResult<List<SkinInfo>>()
                val strMsg =
                    if (TextUtils.isEmpty(errMsg)) AppUtils.getString2(R.string.k_ne) else errMsg
                updateUiData.setError(errorCode, strMsg)
                mSkinLd.postValue(updateUiData)
            }
        })
    }

    /**
     * Built locally on each call, so index 0 exists even when the server list is empty.
     */
    private fun createDefaultBean(): SkinInfo {
        val newLocalBean = SkinInfo()
        newLocalBean.showName = "高贵-典雅蓝"
        newLocalBean.skinName = "高贵-典雅蓝"
        newLocalBean.hasBackupFlag = true
        newLocalBean.id = 9999
        return newLocalBean
    }
}
