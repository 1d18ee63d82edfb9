/*
 * Loads a match's result data, an AI availability flag and a status change, each through
 * MatchHttpApi, and publishes each outcome as data or as an error on its own LiveDataWrap. Every
 * request is handed to onScopeStart. loadPtResult drops repeat calls while a request is in flight,
 * using startLoadingTime.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.PtMatchBean;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

public class PtMatchVM extends BaseViewModel {
    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    public LiveDataWrap<PtMatchBean> ptResult = new LiveDataWrap<>();
    public LiveDataWrap<String> ptResultStatus = new LiveDataWrap<>();
    public LiveDataWrap<PtMatchBean> isCanCheckAI = new LiveDataWrap<>();

    /**
     * Holds the start time of the pending result request, or 0 when none is pending. Both
     * callbacks reset it, so the throttle applies only while a request is outstanding.
     */
    private long startLoadingTime = 0;

    public PtMatchVM(@NonNull Application application) {
        super(application);
    }


    public void get_can_openAi(String matchId) {
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        // An empty matchId returns before any request is made, so isCanCheckAI keeps its previous
        // value.
        onScopeStart(matchHttpApi.get_can_openAi(matchId, new ScopeCallback<PtMatchBean>(this) {
            @Override
            public void onSuccess(PtMatchBean bean) {
                isCanCheckAI.setData(bean);

            }

            @Override
            public void onFailed(int code, String msg) {
                isCanCheckAI.setError(code, msg);
            }
        }));

    }

    public void loadPtResult(String matchId) {
        long current = System.currentTimeMillis();
        // For example, a call at 10000 ms starts a request. A call at 11500 ms while it is still
        // pending is dropped, but a call after the response has reset the time to 0 goes through
        // at once.
        if ((current - startLoadingTime) < (2 * 1000)) {// skip calls within 2s of a pending request
            return;
        }
        startLoadingTime = current;
        onScopeStart(matchHttpApi.getMatchPtResult(matchId, new ScopeCallback<PtMatchBean>(this) {
            @Override
            public void onSuccess(PtMatchBean bean) {
                Log.e("openai", "onSuccess: openai");
                startLoadingTime = 0;
                ptResult.setData(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                startLoadingTime = 0;
                ptResult.setError(code, msg);
            }
        }));
    }

    public void modPtStatus(String matchId) {
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        // An empty matchId returns before any request, so ptResultStatus is not updated.
        onScopeStart(matchHttpApi.modMatchPtStatus(matchId, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String bean) {
                ptResultStatus.setData(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ptResultStatus.setError(code, msg);
            }
        }));
    }

}
