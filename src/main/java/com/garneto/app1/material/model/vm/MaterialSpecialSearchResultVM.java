/*
 * Runs the special search for followed-expert entries and sends follow or unfollow requests.
 * search posts each outcome, data or error, to searchData. attentionAction passes the caller's
 * callback straight to InforMationHttpApi, so follow results reach the caller and are never posted
 * to LiveData.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.FocusListBean;

import java.util.List;

public class MaterialSpecialSearchResultVM extends BaseViewModel {


    private InforMationHttpApi inforMationHttpApi = new InforMationHttpApi();
    //素材
    private MaterialApi api = new MaterialApi();
    public MutableLiveData<LiveDataResult<List<FocusListBean.FocusBean>>> searchData = new MutableLiveData<>();


    public MaterialSpecialSearchResultVM(@NonNull Application application) {
        super(application);
    }

    /**
     * isAttention is the current state: true sends cancelFollowPost for expertId and false sends
     * followPost.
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


    public void search(String searchText) {
        onScopeStart(api.getMaterialSpecialSearch(searchText, new ApiCallback<List<FocusListBean.FocusBean>>() {
            @Override
            public void onFailed(int code, String errorMsg) {
                LiveDataResult<List<FocusListBean.FocusBean>> result = new LiveDataResult<>();
                // Failures always post code -1, dropping the code the API reported, and use the
                // fallback text when errorMsg is empty.
                result.setError(-1, TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
                searchData.setValue(result);
            }

            @Override
            public void onSuccess(List<FocusListBean.FocusBean> bean) {
                // A null list goes to onFailed, so observers get an error result rather than null
                // data.
                if(bean != null) {
                    LiveDataResult<List<FocusListBean.FocusBean>> result = new LiveDataResult<>();
                    result.setData(bean);
                    searchData.setValue(result);
                }else{
                    onFailed(-1, "网络出了小差，连接失败~");
                }
            }
        }));
    }
}
