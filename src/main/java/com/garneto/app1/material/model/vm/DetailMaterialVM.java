/*
 * Backs a material detail screen. Each request runs through onScopeStart and reports its outcome
 * by setting a LiveDataResult, holding either data or an error code and message, on its own
 * MutableLiveData. The detail and buyer-list requests read the id from the shared
 * MaterialDetailParams, so setParams must come before them; the other calls take ids as arguments.
 * Follow and like calls hand the caller's callback straight to the API instead of using LiveData.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.information.data.MaterialDetailParams;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MaterialAuthorSchemeList;
import com.garneto.app1.material.model.entity.MaterialBuy;
import com.garneto.app1.material.model.entity.MaterialBuyList;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.model.entity.MaterialDetail;
import com.garneto.app1.material.model.entity.ProphecyListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailMaterialVM extends BaseViewModel {

    private final MaterialApi httpApi = new MaterialApi();
    private final InforMationHttpApi infoApi = new InforMationHttpApi();
    /**
     * Replaced wholesale by setParams; a request made before that uses whatever id a new
     * MaterialDetailParams holds.
     */
    private MaterialDetailParams params = new MaterialDetailParams();

    /**
     * All callbacks below publish with setValue, which LiveData only allows on the main thread.
     */
    public MutableLiveData<LiveDataResult<MaterialDetail>> materialData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MaterialData>>> otherSchemeData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<ProphecyListBean.RankingBean>>> hotExpertData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MaterialBuy>>> buyListData = new MutableLiveData<>();
    /**
     * Starts false, becomes true after a successful getPayList and false again after a failed one;
     * it is not reset when a new request starts.
     */
    public boolean buyListReq = false;
    /**
     * Receives the purchase outcome; on success the data is the MaterialDetail returned by the
     * purchase call.
     */
    public MutableLiveData<LiveDataResult<MaterialDetail>> buyData = new MutableLiveData<>();


    public DetailMaterialVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 关注 / 取消关注
     */
    public void attentionAction(int anchorUserId, boolean follow, ApiCallback callback) {
        // follow is the current state: true sends cancelFollowPost and false sends followPost, so
        // pass whether the user already follows.
        if (follow) {
            onScopeStart(infoApi.cancelFollowPost(anchorUserId, callback));
        } else {
            onScopeStart(infoApi.followPost(anchorUserId, callback));
        }
    }

    public void buy(String msgId) {
        onScopeStart(httpApi.postMaterialBuy(msgId, new ApiCallback<MaterialDetail>() {
            @Override
            public void onFailed(int code, String error) {
                LiveDataResult<MaterialDetail> result = new LiveDataResult<>();
                // A null or empty error is replaced with a fixed network-failure message so the
                // view always has text; any other error text is kept as received.
                result.setError(code, TextUtils.isEmpty(error) ? "网络出了小差，连接失败~" : error);
                buyData.setValue(result);
            }

            @Override
            public void onSuccess(MaterialDetail item) {
                LiveDataResult<MaterialDetail> result = new LiveDataResult<>();
                result.setData(item);
                buyData.setValue(result);
            }
        }));
    }

    public void getHotExpert() {

        // Fixed query: weekly range, first page of five, DEFAULT play type, empty rankTypeEnum
        // with labelType "1", the same set ExpertCelebrityVM.setParams builds for an empty type.
        Map<String, String> params = new HashMap<>();
        params.put("dateRange", "WEEK");
        params.put("pageNum", "1");
        params.put("pageSize", "5");
        params.put("playType", "DEFAULT");
        params.put("rankTypeEnum", "");
        params.put("labelType", "1");

        onScopeStart(httpApi.getRanks(params, new ApiCallback<List<ProphecyListBean.RankingBean>>() {
            @Override
            public void onFailed(int code, String error) {
                LiveDataResult<List<ProphecyListBean.RankingBean>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(error) ? "网络异常" : error);
                hotExpertData.setValue(result);
            }

            @Override
            public void onSuccess(List<ProphecyListBean.RankingBean> bean) {
                LiveDataResult<List<ProphecyListBean.RankingBean>> result = new LiveDataResult<>();
                // A null or empty list becomes an error with the sentinel code Integer.MIN_VALUE
                // and a no-data message, so observers handle the empty case on the error path; a
                // [] response, for example, posts an error and not an empty list.
                if (bean != null && !bean.isEmpty()) {
                    result.setData(bean);
                } else {
                    result.setError(Integer.MIN_VALUE, "暂无数据");
                }
                hotExpertData.setValue(result);
            }
        }));

    }

    /**
     * Reads the id from params at call time; the error message is posted unchanged, so unlike buy
     * it may be empty.
     */
    public void getMaterialDetail() {
        onScopeStart(httpApi.getMaterialDetail(params.getId(), new ApiCallback<MaterialDetail>() {
            @Override
            public void onFailed(int code, String error) {
                LiveDataResult<MaterialDetail> result = new LiveDataResult<>();
                result.setError(code, error);
                materialData.setValue(result);
            }

            @Override
            public void onSuccess(MaterialDetail item) {
                LiveDataResult<MaterialDetail> result = new LiveDataResult<>();
                result.setData(item);
                materialData.setValue(result);
            }
        }));
    }

    public void getOtherScheme(String anchorUserId, String materialId) {
        Map<String, String> maps = new HashMap<>();
        // Requests only page 1 with pageSize 1, so a single item is asked for.
        maps.put("pageNum", "1");
        maps.put("pageSize", "1");

        onScopeStart(httpApi.getMaterialAuthorSchemeList(anchorUserId, materialId, maps, new ApiCallback<MaterialAuthorSchemeList>() {
            @Override
            public void onFailed(int code, String error) {
                LiveDataResult<List<MaterialData>> result = new LiveDataResult<>();
                result.setError(code, error);
                otherSchemeData.setValue(result);

            }

            @Override
            public void onSuccess(MaterialAuthorSchemeList item) {
                // A null body is posted as an empty list, so observers see it as a successful
                // empty result; a non-null body's list is forwarded as is.
                if (item != null) {
                    List<MaterialData> items = item.list;
                    LiveDataResult<List<MaterialData>> result = new LiveDataResult<>();
                    result.setData(items);
                    otherSchemeData.setValue(result);
                } else {
                    LiveDataResult<List<MaterialData>> result = new LiveDataResult<>();
                    result.setData(new ArrayList<>());
                    otherSchemeData.setValue(result);
                }
            }
        }));
    }

    public MaterialDetailParams getParams() {
        return params;
    }

    public void getPayList() {
        // Only the first 20 buyers are requested; there is no paging past page 1 here.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "20");

        onScopeStart(httpApi.getMaterialBuyList(params.getId(), map, new ApiCallback<MaterialBuyList>() {
            @Override
            public void onFailed(int code, String error) {
                LiveDataResult<List<MaterialBuy>> result = new LiveDataResult<>();
                result.setError(code, error);
                buyListData.setValue(result);
                // Set after setValue, and setValue notifies active observers at once, so an
                // observer of buyListData still sees the previous flag value.
                buyListReq = false;
            }

            @Override
            public void onSuccess(MaterialBuyList item) {
                if (item != null) {
                    List<MaterialBuy> items = item.list;
                    LiveDataResult<List<MaterialBuy>> result = new LiveDataResult<>();
                    result.setData(items);
                    buyListData.setValue(result);
                } else {
                    LiveDataResult<List<MaterialBuy>> result = new LiveDataResult<>();
                    result.setData(new ArrayList<>());
                    buyListData.setValue(result);
                }
                // Same ordering: observers of buyListData run before this flag becomes true.
                buyListReq = true;
            }
        }));
    }

    public void like(String msgId, ApiCallback<String> callback) {
        // The result goes only to the caller's callback and is not stored in any LiveData here.
        onScopeStart(httpApi.postMaterialLike(msgId, callback));
    }

    public void setParams(MaterialDetailParams params) {
        // Later getMaterialDetail and getPayList calls use this object's id.
        this.params = params;
    }

}
