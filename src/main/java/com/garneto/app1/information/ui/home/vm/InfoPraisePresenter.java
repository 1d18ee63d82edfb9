/*
 * Sends a news like through InfoHttpApi and turns the outcome into a plain success or failure call
 * on a PraiseResultListener. It holds no state beyond the API instance and the Activity passed in,
 * so each praiseInfo call stands on its own.
 */
package com.garneto.app1.information.ui.home.vm;

import android.app.Activity;

import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.information.http.InfoHttpApi;
import com.garneto.app1.information.ui.home.listener.PraiseResultListener;

import rxhttp.wrapper.entity.Response;

public class InfoPraisePresenter implements InfoPraiseContract.IInfoPraisePresenter {
    private InfoHttpApi httpApi = new InfoHttpApi();
    private Activity activity;
    public InfoPraisePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Likes a news item. Only getCode() equal to 200 reports success. Any other value and any request
     * failure both call listener.onFailed().
     */
    public void praiseInfo(String newsId, PraiseResultListener listener) {
        // The raw rxhttp Response is requested rather than a parsed bean, so success is judged by
        // its code here and not by which callback method runs.
        httpApi.likeNews(newsId, new OnUICallback<Response>() {

            @Override
            public void onUISuccess(Response response) {
                if (response.getCode() == 200) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void onUIFailed(int code, String msg) {
               listener.onFailure();
            }
        });
    }
}
