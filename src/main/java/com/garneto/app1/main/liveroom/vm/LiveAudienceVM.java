/*
 * Fetches the audience list of a live room for an anchor and exposes it on the public
 * audienceListLiveData. The request is registered with onScopeStart; success publishes the list as
 * received and failure publishes the code and description as received.
 */
package com.garneto.app1.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.Audience;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class LiveAudienceVM extends BaseViewModel {
    private LiveHttpApi liveHttpApi = new LiveHttpApi();
    public LiveDataWrap<List<Audience>> audienceListLiveData = new LiveDataWrap<>();


    public LiveAudienceVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Both IDs go to the API as given; no null or empty check is made here.
     */
    public void getAudienceList(String anchorId, String liveRoomId) {
        onScopeStart(liveHttpApi.getAudienceList(anchorId, liveRoomId, new ScopeCallback<List<Audience>>(this) {

            @Override
            public void onFailed(int code, String desc) {
                audienceListLiveData.setError(code, desc);
            }

            @Override
            public void onSuccess(List<Audience> data) {
                audienceListLiveData.setData(data);
            }
        }));
    }


}
