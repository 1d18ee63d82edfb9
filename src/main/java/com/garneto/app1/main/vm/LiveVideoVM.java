/*
 * Reports a play of a live room to the server, passing the room id, the total count parsed to a
 * long by StringParser, and the play URL.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV3;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;

public class LiveVideoVM extends BaseViewModel {

    LiveHttpApi api = new LiveHttpApi();

    public LiveVideoVM(@NonNull Application application) {
        super(application);
    }

    public void recordPlayCount(String roomId,String totalNum,String roomPlayUrl){
        // Both callbacks have empty bodies, so the returned LiveDetailEntityV3 and any failure are
        // discarded and nothing is posted to observers.
        api.recordPlayCount(roomId, StringParser.toLong(totalNum), roomPlayUrl, new ScopeCallback<LiveDetailEntityV3>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV3 liveDetailEntityV3) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

}
