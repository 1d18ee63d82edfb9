/*
 * Loads a user's list of followed anchors and follows or unfollows an anchor. Each outcome is
 * published through LiveDataWrap holders that the view reads via the getters. Follow and unfollow
 * share one holder, so an observer sees whichever call finished last. That value is either a fixed
 * success text or the server error, with a fixed fallback text when the message is empty.
 */
package com.garneto.app1.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.AttentionEntity;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class MyAnchorListVM extends BaseViewModel {
    private LiveDataWrap<List<AttentionEntity>> anchorList = new LiveDataWrap<>();

    /**
     * Written by both attention and deleteAttention, and exposed through the getter
     * attentionDelete.
     */
    private LiveDataWrap<String> attention = new LiveDataWrap<>();
    private LiveHttpApi httpApi = new LiveHttpApi();

    public MyAnchorListVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AttentionEntity>> getAnchorList() {
        return anchorList;
    }

    public LiveDataWrap<String> attentionDelete() {
        return attention;
    }

    public void loadAnchorList(long uid) {
        // The request object returned by getAnchorList is passed to onScopeStart, which the follow
        // and unfollow calls below do not do.
        onScopeStart(httpApi.getAnchorList(uid, new ScopeCallback<List<AttentionEntity>>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Unlike the follow calls, the server message is passed through as is, with no
                // default text.
                anchorList.setError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<AttentionEntity> data) {
                anchorList.setData(data);
            }
        }));
    }

    /**
     * uid is accepted, but only anchorId is sent.
     */
    public void deleteAttention(long uid,String anchorId) {
        httpApi.deleteAttention(anchorId, new ScopeCallback(this) {

            @Override
            public void onSuccess(Object data) {
                attention.setData("取消关注成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                attention.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "取消关注失败" : errorMsg);
            }

        });
    }
    public void attention(long uid, String anchorId) {
        httpApi.attention(anchorId, new ScopeCallback(this) {
            @Override
            public void onSuccess(Object data) {
                attention.setData("关注成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                attention.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "关注失败" : errorMsg);
            }

        });
    }

}
