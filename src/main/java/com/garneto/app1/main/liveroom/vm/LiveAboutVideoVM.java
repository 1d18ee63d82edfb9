/*
 * Loads the videos related to an anchor and publishes them through the video LiveDataWrap, which
 * the UI reaches by getVideo. loadVideo registers the request with onScopeStart and forwards
 * either the list or the error code and description unchanged.
 */
package com.garneto.app1.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.LiveAboutVideo;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class LiveAboutVideoVM extends BaseViewModel {
    private LiveHttpApi httpApi = new LiveHttpApi();
    private LiveDataWrap<List<LiveAboutVideo>> video = new LiveDataWrap<>();

    public LiveAboutVideoVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<LiveAboutVideo>> getVideo() {
        return video;
    }

    /**
     * Each call publishes a new result; the list is not checked for null or emptiness here.
     */
    public void loadVideo(String anchorId) {
        onScopeStart(httpApi.getAboutVideo(anchorId, new ScopeCallback<List<LiveAboutVideo>>(this) {
            @Override
            public void onSuccess(List<LiveAboutVideo> data) {
                video.setData(data);
            }

            @Override
            public void onFailed(int code, String desc) {
                video.setError(code, desc);
            }
        }));
    }
}
