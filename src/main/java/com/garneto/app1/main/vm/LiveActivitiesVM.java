/*
 * Fetches the live activities list into activitiesData, with each request passed to onScopeStart.
 * It also offers enableRemove, which tells whether a given activity type is absent from a list. No
 * state is kept besides the LiveData.
 */
package com.garneto.app1.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.data.live.data.entity.LiveActivities;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;

import java.util.ArrayList;
import java.util.List;

public class LiveActivitiesVM extends BaseViewModel {

    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public MutableLiveData<LiveDataResult<List<LiveActivities>>> activitiesData = new MutableLiveData<>();

    public LiveActivitiesVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Counts entries whose activity type equals html, skipping null entries, and returns true only
     * when that count is zero. A null list or empty html also returns true, because srcLen is
     * still 0. For types ["a", "b"] and html "b" the count is 1, giving false; with html "c" it is
     * 0, giving true.
     */
    public boolean enableRemove(List<LiveActivities> liveActivities, String html) {
        int srcLen = 0;
        if (liveActivities == null || TextUtils.isEmpty(html)) {
            return srcLen == 0;
        }
        for (LiveActivities bannerInfo : liveActivities) {
            if (bannerInfo == null || !html.equals(bannerInfo.getActivityType()))
                continue;
            srcLen++;
        }
        return srcLen == 0;
    }

    public void getActivities() {
        onScopeStart(liveHttpApi.getLiveActivities(new ScopeCallback<List<LiveActivities>>(this) {
            @Override
            public void onSuccess(List<LiveActivities> activities) {
                // A null body is posted as a success with an empty list, so observers see an error
                // only when the request itself fails.
                if (activities != null) {
                    LiveDataResult<List<LiveActivities>> result = new LiveDataResult<>();
                    result.setData(activities);
                    activitiesData.setValue(result);
                } else {
                    LiveDataResult<List<LiveActivities>> result = new LiveDataResult<>();
                    result.setData(new ArrayList<LiveActivities>());
                    activitiesData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<LiveActivities>> result = new LiveDataResult<>();
                result.setError(code, message);
                activitiesData.setValue(result);
            }
        }));
    }

}
