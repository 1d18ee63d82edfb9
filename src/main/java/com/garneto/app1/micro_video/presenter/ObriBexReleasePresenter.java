/*
 * Lists one author's videos filtered by a numeric type, and removes an item by undoing a like or a
 * favorite. The caller sets userId and type before loading, and load sends them as authorId and
 * type alongside the inherited paging params. delete picks its request from the same type. Both
 * removal requests map the reply to a localized string for the callback.
 */
package com.garneto.app1.micro_video.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.R;
import com.garneto.app1.micro_video.api.ObriBexApi;
import com.garneto.app1.micro_video.bean.ObriBex;

import java.util.Map;

import rxhttp.wrapper.entity.Response;

public class ObriBexReleasePresenter extends LoadMoreVM<ObriBex> {

    private ObriBexApi api = new ObriBexApi();
    /**
     * Sent as authorId; it stays empty until setUserId is called.
     */
    private String userId= "";
    /**
     * Default 1. For delete, 2 unlikes, 3 unfavorites, and any other value sends nothing and never
     * calls the callback.
     */
    private int type = 1;

    public ObriBexReleasePresenter(@NonNull Application application) {
        super(application);
    }

    private void postUnFavorites(String id, ApiCallback<String> callback) {
        // Only a response whose getCode() is 200 reaches callback.onSuccess. Any other response calls
        // callback.onFailed. A failure always reports code -1 with a fixed string instead of
        // the server text.
        onScopeStart(api.removeFavorite(id, new ApiCallback<Response>() {
            @Override
            public void onSuccess(Response data) {
                if (data!=null && 200==data.getCode()) {
                    callback.onSuccess(AppUtils.getString2(R.string.d_d));
                } else {
                    callback.onFailed(-1, AppUtils.getString2(R.string.f_h));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(-1, AppUtils.getString2(R.string.f_h));
            }
        }));
    }

    /**
     * Same reply handling as postUnFavorites, except that a request failure passes on the server
     * message when it is not empty.
     */
    private void postUnLike(String videoId, ApiCallback<String> callback) {

        onScopeStart(api.unlikeVideo(videoId, new ApiCallback<Response>() {
            @Override
            public void onSuccess(Response data) {
                if (data!=null && 200==data.getCode()) {
                    callback.onSuccess(AppUtils.getString2(R.string.d_d));
                } else {
                    callback.onFailed(-1, AppUtils.getString2(R.string.f_h));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Example: onFailed(500, "") gives -1 with the fixed string; onFailed(500, "busy")
                // gives -1 with "busy".
                callback.onFailed(-1, TextUtils.isEmpty(msg)?AppUtils.getString2(R.string.f_h):msg);
            }
        }));
    }



    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }
    @Override
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        params.put("authorId", this.userId);
        // The int goes out as text, so type 2 is sent as "2".
        params.put("type", ""+this.type);
        onScopeStart(api.fetchPersonalVideos(params, getScopeCallback()));
    }


    public void delete(String id, LifecycleCallback<String> callback) {
        if (type == 2){
            postUnLike(id,callback);
        } else if (type == 3){
            postUnFavorites(id,callback);
        }
    }

}
