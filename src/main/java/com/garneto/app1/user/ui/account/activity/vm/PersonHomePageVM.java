/*
 * Backs a person's home page. It fetches that person's profile into userInfo, and it follows or
 * unfollows an author. Both requests go through one UserHttpApi instance and are started via
 * onScopeStart. The follow request reports only through the caller's own callback, never through a
 * field here.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.user.data.UserHttpApi;

public class PersonHomePageVM extends BaseViewModel {

    private UserHttpApi httpApi;
    public LiveDataWrap<PersonalInfo> userInfo;

    public PersonHomePageVM(@NonNull Application application) {
        super(application);
        httpApi = new UserHttpApi();
        userInfo = new LiveDataWrap<>();
    }

    /**
     * The isAttention flag picks the request: true calls attentionAuthor and false calls
     * attentionAuthorCancel, both with the same relation id and callback.
     */
    public void attentionAction(String authorRelationId, boolean isAttention, ApiCallback cb) {
        if (isAttention) {
            onScopeStart(httpApi.attentionAuthor(authorRelationId, cb));
        } else {
            onScopeStart(httpApi.attentionAuthorCancel(authorRelationId, cb));
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserIdentity(long uid) {
        onScopeStart(httpApi.getHomePagePersonalPersonInfo(String.valueOf(uid), new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                userInfo.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                userInfo.setError(code, msg);
            }
        }));
    }
}
