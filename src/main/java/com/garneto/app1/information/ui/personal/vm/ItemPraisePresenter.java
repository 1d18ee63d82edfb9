/*
 * Sends collect, uncollect and praise requests for information items and reports each outcome to a
 * listener passed with the call. Each method hands an OnUICallback to PersonalHttpApi. A response
 * code of 200 becomes onSuccess with the whole Response, and anything else becomes onFailed with a
 * message. Unlike the view models in this package, requests go directly through httpApi rather
 * than onScopeStart, and the presenter keeps no state besides that client.
 */
package com.garneto.app1.information.ui.personal.vm;

import android.text.TextUtils;

import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.information.http.PersonalHttpApi;
import com.garneto.app1.information.ui.personal.constant.CollectInfoCallbackListener;
import com.garneto.app1.information.ui.personal.constant.PraiseCallbackListener;
import com.garneto.app1.information.ui.personal.constant.RemoveCollectInfoCallBackListener;

import rxhttp.wrapper.entity.Response;

/**
 * Each call reports success only when getCode() returns 200. Any other value and transport failures both
 * reach the listener's onFailed as a message string, so the listener handles a single failure
 * path.
 */
public class ItemPraisePresenter {

    private PersonalHttpApi httpApi = new PersonalHttpApi();

    /**
     * 收藏资讯
     *
     * @param id              资讯Id
     * @param collectCallback CollectInfoCallbackListener
     */
    public void collectInfo(String id, CollectInfoCallbackListener collectCallback) {
        httpApi.collect(id, new OnUICallback<Response>() {
            @Override
            public void onUISuccess(Response response) {
                if (response.getCode() == 200) {
                    collectCallback.onSuccess(response);
                } else {
                    // Other values forward the message from getMsg(). The error code is dropped on both
                    // failure paths.
                    collectCallback.onFailed(response.getMsg());
                }
            }

            @Override
            public void onUIFailed(int errorCode, String error) {
                collectCallback.onFailed(error);
            }
        });
    }

    /**
     * 资讯点赞
     *
     * @param infoId           资讯Id
     * @param appMsgId         资讯文章id
     * @param praiseListenerCB PraiseCallbackListener
     */
    public void praise(String infoId, int appMsgId, PraiseCallbackListener praiseListenerCB) {
        // infoId takes priority: when it is non-empty, the info praise endpoint is used and
        // appMsgId is ignored. Only when infoId is empty does a non-zero appMsgId select the
        // article endpoint. With an empty infoId and an appMsgId of 0, no request is sent and the
        // listener is never called, so callers must not wait on it in that case.
        if (!TextUtils.isEmpty(infoId)) {
            httpApi.praiseInfo(infoId, new OnUICallback<Response>() {
                @Override
                public void onUISuccess(Response response) {
                    if (response.getCode() == 200) {
                        praiseListenerCB.onSuccess(response);
                    } else {
                        praiseListenerCB.onFailed(response.getMsg());
                    }
                }

                @Override
                public void onUIFailed(int errorCode, String error) {
                    praiseListenerCB.onFailed(error);
                }
            });
        } else if (appMsgId != 0) {
            // Handles the article response exactly like the info branch above, so a listener
            // cannot tell which endpoint was used.
            httpApi.praiseArticle(appMsgId, new OnUICallback<Response>() {
                @Override
                public void onUISuccess(Response response) {
                    if (response.getCode() == 200) {
                        praiseListenerCB.onSuccess(response);
                    } else {
                        praiseListenerCB.onFailed(response.getMsg());
                    }
                }

                @Override
                public void onUIFailed(int errorCode, String error) {
                    praiseListenerCB.onFailed(error);
                }
            });
        }
    }

    /**
     * 取消收藏
     *
     * @param id                        资讯id
     * @param removeCollectInfoCallback RemoveCollectInfoCallBackListener
     */
    public void removeCollectInfo(String id, RemoveCollectInfoCallBackListener removeCollectInfoCallback) {
        // Mirrors collectInfo, with the same 200 check and the same failures that carry only a
        // message.
        httpApi.removeCollect(id, new OnUICallback<Response>() {
            @Override
            public void onUISuccess(Response response) {
                if (response.getCode() == 200) {
                    removeCollectInfoCallback.onSuccess(response);
                } else {
                    removeCollectInfoCallback.onFailed(response.getMsg());
                }
            }

            @Override
            public void onUIFailed(int errorCode, String error) {
                removeCollectInfoCallback.onFailed(error);
            }
        });
    }

}
