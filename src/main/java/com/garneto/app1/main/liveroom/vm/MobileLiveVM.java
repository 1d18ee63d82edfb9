/*
 * Loads one live room's detail and publishes it through liveData, either as data or as an error.
 * An isLoading flag drops repeat requests while one is in flight. The logged-in user's uid is sent
 * along when there is one, and null otherwise. A null response body is turned into a failure.
 */
package com.garneto.app1.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;

public class MobileLiveVM extends BaseViewModel {

    public LiveDataWrap<LiveDetailEntityV4> liveData = new LiveDataWrap<>();
    private LiveHttpApi liveHttpApi = new LiveHttpApi();
    /**
     * Set before the request starts and cleared in both callback paths, so a second getLiveInfo
     * call during a request is ignored.
     */
    private boolean isLoading;

    public MobileLiveVM(@NonNull Application application) {
        super(application);
    }


    /**
     * 获取直播间详情
     */
    public void getLiveInfo(String liveId) {
        if (isLoading){
            return;
        }
        isLoading = true;
        UserInfo userInfo = LoginManager.getUserInfo();
        Long uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        liveHttpApi.prepareLiveDetail();
        this.onScopeStart(liveHttpApi.getLiveDetail(liveId, uid, "", new ScopeCallback<LiveDetailEntityV4>(this) {

            @Override
            public void onSuccess(LiveDetailEntityV4 liveDetailEntity) {
                isLoading = false;
                if (liveDetailEntity != null ) {
                    liveData.setData(liveDetailEntity);
                } else {
                    // A null body counts as failure with code -1 and an empty message, which
                    // onFailed then replaces with the default network-error text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isLoading = false;
                liveData.setError(code, TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg);
            }

        }));
    }


}
