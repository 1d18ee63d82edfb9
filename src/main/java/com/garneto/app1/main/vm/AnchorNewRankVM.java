/*
 * Runs follow and unfollow requests for a callback the caller supplies, and loads an anchor's
 * contribution ranking into one LiveDataWrap that the screen observes.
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

public class AnchorNewRankVM extends BaseViewModel {

    private LiveHttpApi httpApi = new LiveHttpApi();
    private LiveDataWrap<List<AnchorContribution>> anchorContribution = new LiveDataWrap<>();


    public AnchorNewRankVM(@NonNull Application application) {
        super(application);
    }

    /**
     * isAttention true follows and false unfollows; the caller's ScopeCallback receives the
     * outcome directly, and neither request is passed to onScopeStart.
     */
    public void attentionAction(String id, boolean isAttention, ScopeCallback scopeCallback) {
        if (isAttention) {
            httpApi.followAnchor(id, scopeCallback);
        }else {
            httpApi.unfollowAnchor(id, scopeCallback);
        }
    }

    public LiveDataWrap<List<AnchorContribution>> getAnchorContribution() {
        return anchorContribution;
    }


    /**
     * type 0 selects the primary contribution list and every other value the secondary one; both
     * write to the same anchorContribution, so an observer gets whichever response arrives, with
     * no mark of which type produced it.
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
                    // The list is posted exactly as received, with no placeholder padding.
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
                    anchorContribution.setData(data);
                }
            }));
        }
    }



}
