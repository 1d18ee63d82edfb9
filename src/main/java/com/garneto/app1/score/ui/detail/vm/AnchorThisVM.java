/*
 * Fetches the anchors streaming a match and posts each outcome as a new LiveDataResult on
 * anchorsData. A sportType of 1 uses the e-sports endpoint, and any other value uses the general
 * match endpoint. MatchHttpApi serves the anchor lists, while LiveHttpApi handles booking and
 * cancelling appointments with the caller's callback.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.anchor.MatchAnchorGroup;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.score.R;

/**
 * @function 比赛正在直播的主播
 */
public class AnchorThisVM extends BaseViewModel {
    private MatchHttpApi httpApi;
    private LiveHttpApi api;
    /**
     * Updated with setValue, which LiveData allows only on the main thread.
     */
    public MutableLiveData<LiveDataResult<MatchAnchorGroup>> anchorsData = new MutableLiveData<>();

    public AnchorThisVM(@NonNull Application application) {
        super(application);
        httpApi = new MatchHttpApi();
        api = new LiveHttpApi();
    }

    /**
     * Only sportType 1 is sent to getESportAnchors. Every other value, including 0 and negative
     * numbers, uses getMatchAnchors.
     */
    public void getAnchors(int matchId, int sportType) {
        if (sportType == 1) {
            getESportAnchors(matchId);
        } else {
            httpApi.getMatchAnchors(matchId + "", new ScopeCallback<MatchAnchorGroup>(this) {
                @Override
                public void onFailed(int errorCode, String errMsg) {
                    LiveDataResult<MatchAnchorGroup> result = new LiveDataResult<>();
                    // An empty server message is replaced by the b_m string resource.
                    result.setError(errorCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_m) : errMsg);
                    anchorsData.setValue(result);
                }

                @Override
                public void onSuccess(MatchAnchorGroup data) {
                    LiveDataResult<MatchAnchorGroup> result = new LiveDataResult<>();
                    data.setOtherMatchList(data.getOtherMatchList());
                    data.setMatchList(data.getMatchList());
                    result.setData(data);
                    anchorsData.setValue(result);
                }
            });

        }
    }

    /**
     * Public, so callers that already know the match is e-sports can call it directly.
     */
    public void getESportAnchors(int matchId) {
        httpApi.getESportMatchAnchors(matchId + "", new ScopeCallback<MatchAnchorGroup>(this) {
            @Override
            public void onFailed(int errorCode, String errMsg) {
                LiveDataResult<MatchAnchorGroup> result = new LiveDataResult<>();
                result.setError(errorCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_m) : errMsg);
                anchorsData.setValue(result);
            }

            @Override
            public void onSuccess(MatchAnchorGroup data) {
                LiveDataResult<MatchAnchorGroup> result = new LiveDataResult<>();
                data.setOtherMatchList(data.getOtherMatchList());
                data.setMatchList(data.getMatchList());
                result.setData(data);
                anchorsData.setValue(result);
            }
        });
    }

    /**
     * @function 预约/取消预约
     */
    public void postAppointment(boolean isCancel, String matchId, String isT1, LifecycleCallback<String> l) {
        // Cancelling sends only matchId. isT1 is used only when booking.
        if (isCancel) {
            api.postAppointmentCancel(matchId, l);
        } else {
            api.postAppointment(matchId, isT1, l);
        }
    }

}
