/*
 * Holds a live-room API client and a wrapped LiveData slot for live detail data; with only a
 * constructor here, liveData is filled solely by code outside this class.
 */
package com.garneto.app1.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;

public class MobileLiveChatVM extends BaseViewModel {
    private LiveHttpApi liveHttpApi = new LiveHttpApi();
    public LiveDataWrap<LiveDetailEntityV4> liveData = new LiveDataWrap<>();

    public MobileLiveChatVM(@NonNull Application application) {
        super(application);
    }

}
