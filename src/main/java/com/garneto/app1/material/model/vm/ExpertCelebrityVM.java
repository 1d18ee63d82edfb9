/*
 * Pages through the expert ranking list and fetches ranking rules. setParams fills a private
 * filter map that load merges over the base paging params on every page; load then sends a GET
 * through RxHttp, parses a ProphecyListBean, and passes success to the base class's scope callback
 * on the main thread, while errors reach the same callback through notifyLoadFailed. getRankRule
 * publishes through rankRuleData, and attentionAction hands the caller's callback straight to the
 * follow API.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import capture.utils.SchedulersUtils;

import com.garneto.app1.base.user.bean.AttentionResult;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MaterialRankRule;
import com.garneto.app1.material.model.entity.ProphecyListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;

public class ExpertCelebrityVM extends LoadMoreVM<ProphecyListBean.RankingBean> {

    private InforMationHttpApi inforMationHttpApi = new InforMationHttpApi();
    private MaterialApi materialApi = new MaterialApi();
    public MutableLiveData<LiveDataResult<MaterialRankRule>> rankRuleData = new MutableLiveData<>();

    /**
     * Filters kept across pages; setParams overwrites them, so every later page uses the latest
     * filters.
     */
    private Map<String, String> map = new HashMap<>();

    public ExpertCelebrityVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 关注 / 取消关注
     */
    public void attentionAction(int anchorUserId, boolean follow, ApiCallback<AttentionResult> callback) {
        // true means the user already follows, so it unfollows, as in DetailMaterialVM.
        if (follow) {
            onScopeStart(inforMationHttpApi.cancelFollowPost(anchorUserId, callback));
        } else {
            onScopeStart(inforMationHttpApi.followPost(anchorUserId, callback));
        }
    }

    public void getRankRule(String playType) {
        onScopeStart(materialApi.getMaterialRankRule(playType, new ApiCallback<MaterialRankRule>() {
            @Override
            public void onFailed(int code, String error) {
                LiveDataResult<MaterialRankRule> result = new LiveDataResult<>();
                result.setError(code, error);
                rankRuleData.setValue(result);
            }

            @Override
            public void onSuccess(MaterialRankRule item) {
                LiveDataResult<MaterialRankRule> result = new LiveDataResult<>();
                result.setData(item);
                rankRuleData.setValue(result);
            }
        }));
    }

    @Override
    protected void load() {
        Map<String, String> paramsData = getParams();
        // putAll lets these filters replace any same-named keys in the base params.
        paramsData.putAll(map);
        onScopeStart(inforMationHttpApi.getApi(RxHttp.get(MaterialApi.URL_PROPHECY_INDEX_PAGE_NEW))
                .addAll(paramsData)
                .asResponse(ProphecyListBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> getScopeCallback().onSuccess(b), (OnError) errorInfo -> notifyLoadFailed(this, errorInfo))
        );
    }

    public void setParams(String typeEnum, String dateRange) {
        // labelType is "1" only when typeEnum is null or empty, else ""; for example setParams("",
        // "WEEK") gives rankTypeEnum "", dateRange "WEEK", playType "DEFAULT", labelType "1".
        map.put("rankTypeEnum", typeEnum);
        map.put("dateRange", dateRange);
        map.put("playType", "DEFAULT");
        map.put("labelType", TextUtils.isEmpty(typeEnum) ? "1" : "");
    }

    public static void notifyLoadFailed(ExpertCelebrityVM vm, ErrorInfo errInfo){
        // Takes the VM as an argument and unpacks the ErrorInfo into code and message for that
        // VM's scope callback.
        vm.getScopeCallback().onFailed(errInfo.getErrorCode(), errInfo.getErrorMsg());
    }
}
