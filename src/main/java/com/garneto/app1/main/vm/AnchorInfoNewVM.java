/*
 * Holds the state of one anchor's detail screen: loadLiveDetail fetches the live detail, and
 * addAttention and deleteAttention follow or unfollow by id. Each call writes its data or error to
 * its own LiveDataWrap, which the screen reads through the getters and observes. setAnchorId must
 * run before loadLiveDetail, because the request reads the field at the moment it is built.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntity;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;

public class AnchorInfoNewVM extends BaseViewModel {

    private String anchorId;
    private String anchorIdUserId;
    private LiveHttpApi httpApi = new LiveHttpApi();
    private LiveDataWrap<LiveDetailEntityV4> liveDetail = new LiveDataWrap<>();
    private LiveDataWrap<LiveDetailEntity> attentionAdd = new LiveDataWrap<>();
    private LiveDataWrap<String> attentionDelete = new LiveDataWrap<>();

    public AnchorInfoNewVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Only id is sent to followAnchor; on success a new, empty LiveDetailEntity is posted as the
     * success signal, so it carries no server data.
     */
    public void addAttention(String anchorId, String id) {
        httpApi.followAnchor(id, new ScopeCallback(this) {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                attentionAdd.setError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(Object result) {
                attentionAdd.setData(new LiveDetailEntity());
            }
        });
    }

    public void deleteAttention(String anchorId, String id) {
        httpApi.unfollowAnchor(id, new ScopeCallback(this) {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                attentionDelete.setError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(Object result) {
                // An empty string marks a successful unfollow; the server result is not passed on.
                attentionDelete.setData("");
            }
        });
    }

    public LiveDataWrap<LiveDetailEntity> getAttentionAdd() {
        return attentionAdd;
    }

    public LiveDataWrap<String> getAttentionDelete() {
        return attentionDelete;
    }


    public LiveDataWrap<LiveDetailEntityV4> getLiveDetail() {
        return liveDetail;
    }

    public void loadLiveDetail() {
        // When no user is logged in, uid stays null and null is what getLiveDetail receives.
        UserInfo info = LoginManager.getUserInfo();
        Long uid = null;
        if (info != null) {
            uid = info.getUid();
        }
        // prepareLiveDetail runs on the same LiveHttpApi instance just before getLiveDetail; keep
        // this call ahead of the request.
        httpApi.prepareLiveDetail();
        onScopeStart(httpApi.getLiveDetail(anchorId, uid, "", new ScopeCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                liveDetail.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                liveDetail.setError(errorCode, errorMessage);
            }
        }));
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorUserId(String anchorId) {
        this.anchorIdUserId = anchorId;
    }
}
