/*
 * Loads the invite-activity list from the link held in activities and posts it to listData as a
 * LiveDataResult. It also forwards a claim request straight to the caller's callback. Both
 * requests are passed to onScopeStart. setActivities has to run before getDataList so that the
 * request uses the intended link.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;

import java.util.List;

public class LiveActivitiesInviteVM extends BaseViewModel {

    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public MutableLiveData<LiveDataResult<List<LiveActivitiesInvite>>> listData = new MutableLiveData<>();

    private CommonBannerInfo activities = new CommonBannerInfo();

    public LiveActivitiesInviteVM(@NonNull Application application) {
        super(application);
    }

    public CommonBannerInfo getActivities() {
        return activities;
    }

    public void getDataList() {
        onScopeStart(liveHttpApi.getActivitiesInviteList(activities.getLink(), new ScopeCallback<List<LiveActivitiesInvite>>(this) {
            @Override
            public void onSuccess(List<LiveActivitiesInvite> liveActivitiesInvites) {
                // A null or empty list becomes an error with code -1 and an empty message, so
                // observers see an error rather than an empty list.
                if (liveActivitiesInvites == null || liveActivitiesInvites.isEmpty()) {
                    onFailed(-1,"");
                    return;
                }
                LiveDataResult<List<LiveActivitiesInvite>> result = new LiveDataResult<>();
                result.setData(liveActivitiesInvites);
                listData.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<LiveActivitiesInvite>> result = new LiveDataResult<>();
                result.setError(code, message);
                listData.setValue(result);
            }
        }));
    }

    public void getDataReceive(String num, String link, LifecycleCallback<String> lifecycleCallback) {
        // No LiveData is involved here: the outcome reaches only the LifecycleCallback supplied by
        // the caller.
        onScopeStart(liveHttpApi.receiveActivitiesInvite(num, link, lifecycleCallback));
    }

    public void setActivities(CommonBannerInfo activities) {
        this.activities = activities;
    }

}
