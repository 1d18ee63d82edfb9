/*
 * Loads ranking lists for a rank screen, making sure the selectable filter items are present
 * before the rank request goes out. getData checks selectItemLive; if it holds no items, it first
 * fetches them, stores them and only then calls getDataAfter. getDataAfter builds the request
 * parameters for the chosen rank type and publishes the result or error to fifaRankData.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.FifaRankData;
import com.garneto.app1.baselib.api.data.SelectItem;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailRankActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchLibDetailRankVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();
    /**
     * Maps confederation codes to the Chinese region names shown on screen; "ALL" is the entry for
     * no region filter.
     */
    public Map<String,String> worldName;
    public LiveDataWrap<List<FifaRankData>> fifaRankData = new LiveDataWrap<>();
    public LiveDataWrap<List<SelectItem>> selectItemLive = new LiveDataWrap<>();

    public MatchLibDetailRankVM(@NonNull Application application) {
        super(application);
        worldName = new HashMap<>();
        worldName.put("ALL","全部国家");
        worldName.put("UEFA","欧洲");
        worldName.put("AFC","亚洲");
        worldName.put("CAF","非洲");
        worldName.put("CONMEBOL","南美洲");
        worldName.put("CONCACAF","北美洲");
        worldName.put("OFC","大洋洲");
    }

    private void getDataAfter(String code,int page ,int size,int gradeType,int type){
        // code must not be null, since equals is called on it; "ALL" is sent as an empty
        // confederation value.
        if(code.equals("ALL")){
            code = "";
        }
        Map<String,Object> map = new HashMap<>();
        // Country and basketball ranks send confederation and gender (gradeType), while club ranks
        // send confederation with pageNum and pageSize and ignore gradeType; any other type sends
        // an empty map.
        if (type == MatchLibDetailRankActivity.RankType.FootballCountry){
            map.put("confederation",code);
            map.put("gender",gradeType);
        }else if(type == MatchLibDetailRankActivity.RankType.FootballClub){
            map.put("confederation", code);
            map.put("pageNum",page);
            map.put("pageSize",size);
        }else if (type == MatchLibDetailRankActivity.RankType.BasketBall){
            map.put("confederation",code);
            map.put("gender",gradeType);
        }
        api.getRankAllData(map, type, new ScopeCallback<List<FifaRankData>>(this) {
            @Override
            public void onSuccess(List<FifaRankData> data) {
                LiveDataResult<List<FifaRankData>> wrap = new LiveDataResult<>();
                wrap.setData(data);
                wrap.setSucceeded(true);
                fifaRankData.setValue(wrap);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A null or empty message is replaced by a generic network-error text before it
                // reaches observers.
                msg = TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg;
                fifaRankData.setError(code,msg);
            }
        });
    }


    public void getData(String code, int page, int size, int gradeType,int type){
        // Filter items are fetched only once; while selectItemLive holds a non-empty list, each
        // call goes straight to the rank request.
        if(selectItemLive.getData()!= null && selectItemLive.getData().size() != 0){
            getDataAfter(code,page,size,gradeType,type);
        }else{
            api.getRankAllDataSelect(new ScopeCallback<List<SelectItem>>(this) {
                @Override
                public void onSuccess(List<SelectItem> data) {
                    selectItemLive.setData(data);
                    // The rank request is chained after the items are stored, so a failed item
                    // fetch leaves fifaRankData untouched; code here is the method argument,
                    // because onFailed's own code parameter only shadows it inside onFailed.
                    getDataAfter(code,page,size,gradeType,type);
                }

                @Override
                public void onFailed(int code, String msg) {
                    msg = TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg;
                    selectItemLive.setError(code,msg);
                }
            });
        }

    }


}
