/*
 * Follows and unfollows anchors for a LifecycleCallback, and loads an anchor's contribution
 * ranking, padded to ten rows, into anchorContribution. The follow calls wrap the caller's
 * callback in a ScopeCallback bound to this view model and pass both outcomes through unchanged.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.AnchorContribution;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class AnchorRankVM extends BaseViewModel {

    private LiveHttpApi httpApi = new LiveHttpApi();
    private LiveDataWrap<List<AnchorContribution>> anchorContribution = new LiveDataWrap<>();


    public AnchorRankVM(@NonNull Application application) {
        super(application);
    }

    /**
     * lifecycleCallback is invoked in both branches without a null check, so callers must pass
     * one.
     */
    public void follow(String id, LifecycleCallback lifecycleCallback){
        httpApi.followAnchor(id, new ScopeCallback(this) {

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                lifecycleCallback.onFailed(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object data) {
                lifecycleCallback.onSuccess(data);
            }
        });
    }

    public void cancelFollow(String id, LifecycleCallback lifecycleCallback){
        httpApi.unfollowAnchor(id, new ScopeCallback(this) {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                lifecycleCallback.onFailed(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object data) {
                lifecycleCallback.onSuccess(data);
            }
        });
    }

    public LiveDataWrap<List<AnchorContribution>> getAnchorContribution() {
        return anchorContribution;
    }


    /**
     * type 0 requests the primary list and any other value the secondary one; both branches pad
     * the list the same way and post to the same wrapper.
     */
    public void loadAnchorContribution(String userId, int type){
        if (type == 0) {
            onScopeStart(httpApi.getAnchorContributionPrimary(userId, new ScopeCallback<List<AnchorContribution>>(this) {

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    anchorContribution.setError(errorCode, errorMessage);
                }

                @Override
                public void onSuccess(List<AnchorContribution> data) {
                    //没有数据占位置
                    if (data.size() < 10){
                        int rankSize = 10 - data.size();
                        for (int i = 0; i < rankSize; i++) {
                            AnchorContribution contribution = new AnchorContribution();
                            // Placeholder rows differ from real users only by this userId text, so
                            // any view that detects them must compare against the same string.
                            contribution.setUserId("没有用户,占位置用的");
                            data.add(contribution);
                        }
                    }
                    anchorContribution.setData(data);
                }
            }));
        } else {
            onScopeStart(httpApi.getAnchorContributionSecondary(userId, new ScopeCallback<List<AnchorContribution>>(this) {

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    anchorContribution.setError(errorCode, errorMessage);
                }

                @Override
                public void onSuccess(List<AnchorContribution> data) {
                    //没有数据占位置
                    if (data.size() < 10){
                        int rankSize = 10 - data.size();
                        for (int i = 0; i < rankSize; i++) {
                            AnchorContribution contribution = new AnchorContribution();
                            contribution.setUserId("没有用户,占位置用的");
                            data.add(contribution);
                        }
                    }
                    anchorContribution.setData(data);
                }
            }));
        }
    }



}
