/*
 * Loads one user's profile for display: getUserInfoDetail sends the numeric id as a string through
 * UserHttpApi and pushes either the profile or the error code and message into userDetailInfo.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.user.data.UserHttpApi;

public class MyPublishVM extends BaseViewModel {

    private UserHttpApi httpApi;

    /**
     * Success and failure from getUserInfoDetail both land in this one holder, so an observer
     * reads either the profile or the error from it.
     */
    public LiveDataWrap<PersonalInfo> userDetailInfo;

    public MyPublishVM(@NonNull Application application) {
        super(application);
        httpApi = new UserHttpApi();
        userDetailInfo = new LiveDataWrap<>();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfoDetail(long uid) {
        onScopeStart(httpApi.getHomePagePersonalPersonInfo(String.valueOf(uid), new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                userDetailInfo.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                userDetailInfo.setError(code, msg);
            }
        }));
    }
}
