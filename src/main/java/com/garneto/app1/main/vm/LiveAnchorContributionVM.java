/*
 * Loads an anchor's contribution list for the given params and exposes it through a LiveDataWrap
 * that the screen reads via getAnchorContribution.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.AnchorContribution;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class LiveAnchorContributionVM extends BaseViewModel {

    private LiveHttpApi httpApi = new LiveHttpApi();
    private LiveDataWrap<List<AnchorContribution>> anchorContribution = new LiveDataWrap<>();

    public LiveAnchorContributionVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AnchorContribution>> getAnchorContribution() {
        return anchorContribution;
    }

    /**
     * 加载主播 贡献榜
     * @param params
     */
    public void loadAnchorContribution(String params){
        // The list is passed on as received, with no null or empty check. Failures keep the
        // server's code and message, and the request is handed to onScopeStart.
        onScopeStart(httpApi.getAnchorContribution(params, new ScopeCallback<List<AnchorContribution>>(this){
            @Override
            public void onSuccess(List<AnchorContribution> list) {
                anchorContribution.setData(list);
            }

            @Override
            public void onFailed(int code, String message) {
                anchorContribution.setError(code,message);
            }
        }));
    }
}
