/*
 * Loads the paged list of followed experts and sends follow or unfollow requests. load builds a
 * GET request on URL_PROPHECY_FOCUS with the paging parameters from getParams and parses the
 * response as FocusListBean. Success goes directly to getScopeCallback. Errors go through
 * MySubscribeErrorHandler to handleLoadError, which hands them to the same callback.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.FocusListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class MySubscribeVM extends LoadMoreVM<FocusListBean.FocusBean> {
    //关注预言专家
    private InforMationHttpApi inforMationHttpApi = new InforMationHttpApi();

    private MaterialApi api = new MaterialApi();

    public MySubscribeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * true means the expert is followed now, so an unfollow is sent; the caller's callback
     * receives the result.
     */
    public void attentionAction(int expertId, boolean isAttention, ApiCallback callback) {
        if(isAttention){
            //取关
            onScopeStart(inforMationHttpApi.cancelFollowPost(expertId, callback));
        }else{
            //关注
            onScopeStart(inforMationHttpApi.followPost(expertId, callback));
        }
    }

    @Override
    protected void load() {
        // The request runs on the scheduler from SchedulersUtils and results are observed on the
        // Android main thread; the resulting subscription is handed to onScopeStart.
        onScopeStart(api
                .getApi(RxHttp.get(MaterialApi.URL_PROPHECY_FOCUS))
                .addAll(getParams())
                .asResponse(FocusListBean.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> getScopeCallback().onSuccess(bean), new MySubscribeErrorHandler(this)));
    }

    // Forwards a load error to the paging callback
    public static void handleLoadError(MySubscribeVM vm, ErrorInfo info) {
        // Code and message pass on unchanged; vm must be non-null or this throws.
        vm.getScopeCallback().onFailed(info.getErrorCode(), info.getErrorMsg());
    }

}
