/*
 * Supplies the mobile live info panel with the room notice and a periodically refreshed hot-number
 * record. getLiveNotice publishes one LiveDataResult per call, holding data or an error.
 * startTimer polls getRoomQZ through a Handler until stopTimer removes the pending run; successes
 * go to qzData and failures are only logged.
 */
package com.garneto.app1.main.liveroom.vm;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.live.NoticeBean;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotNum;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;

public class MobileLiveInfoVM extends BaseViewModel {

    private LiveHttpApi api = new LiveHttpApi();
    private Runnable runnable;
    /**
     * Built without a looper argument, so it posts to the looper of the thread that creates this
     * view model.
     */
    private Handler handler = new Handler();

    public MutableLiveData<LiveDataResult<NoticeBean>> noticeData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<AnchorHotNum>> qzData = new MutableLiveData<>();

    public MobileLiveInfoVM(@NonNull Application application) {
        super(application);
    }

    public void getLiveNotice() {
        api.getLiveNotice(new ScopeCallback<NoticeBean>(this) {
            @Override
            public void onSuccess(NoticeBean result) {
                // Empty notice text counts as failure and publishes an error item with code -1.
                if (result != null && !TextUtils.isEmpty(result.getValue())) {
                    LiveDataResult<NoticeBean> item = new LiveDataResult<>();
                    item.setData(result);
                    noticeData.setValue(item);
                } else {
                    this.onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {
                LiveDataResult<NoticeBean> item = new LiveDataResult<>();
                item.setError(errorcode, msg);
                noticeData.setValue(item);
            }
        });
    }

    public void getRoomQZ(String roomId) {
        api.getAnchorHotNum(roomId, new ScopeCallback<AnchorHotNum>(this) {
            @Override
            public void onSuccess(AnchorHotNum result) {
                if (result != null) {
                    LiveDataResult<AnchorHotNum> item = new LiveDataResult<>();
                    item.setData(result);
                    qzData.setValue(item);
                    Logan.i("0x直播热度", "hot=" + result.getAnchorHot() + "/qz=" + result.getAnchorQz());
                } else {
                    // A null body and a request failure are only logged, so qzData keeps its last
                    // value.
                    this.onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {
                Logan.i("0x直播热度", "失败/errMsg=" + DefaultV.defaultIfNullEmpty(msg));
            }
        });
    }

    public void startTimer(String roomId) {
        // A second call while polling is ignored, even with a different roomId; the first run is
        // posted at once, then each run schedules the next 15 * 1000 ms later, so a request goes
        // out every 15 seconds.
        if (null == runnable) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    getRoomQZ(roomId);
                    handler.postDelayed(this, 15 * 1000);
                }
            };
            handler.post(runnable);
        }
    }

    public void stopTimer() {
        if (null != runnable) {
            // Removing the pending run and clearing runnable lets a later startTimer begin a fresh
            // loop, possibly for another room.
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }
}
