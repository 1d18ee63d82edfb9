/*
 * Loads the data page's statistic tabs, statistic list and extra rank data through MatchHttpApi,
 * and publishes each as a LiveDataResult in tabData, listData and extend. Call setParams or
 * setSeasonId before getList and getExtend, since both read seasonId, and getList also reads
 * hostGuestType. A failure keeps the API status and falls back to a default message when desc is
 * empty. A success is published as received, including null data. getTab also drops two statistic
 * tabs when the riskFlag preference is true.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.MatchLibData;
import com.garneto.app1.baselib.api.data.MatchLibDataTab;
import com.garneto.app1.baselib.api.data.MatchLibRankData;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:数据页面ViewModel层
 */
public class MatchLibDataVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();
    /**
     * Read by getExtend and getList; it stays null until setParams or setSeasonId runs.
     */
    private String seasonId;
    /**
     * Sent as a string in the getList query map, and 0 until setParams runs.
     */
    private int hostGuestType;
    /**数据列表*/
    public MutableLiveData<LiveDataResult<List<MatchLibData>>> listData = new MutableLiveData<>();
    /**数据tab*/
    public MutableLiveData<LiveDataResult<List<MatchLibDataTab>>> tabData = new MutableLiveData<>();
    /**其他扩展*/
    public MutableLiveData<LiveDataResult<MatchLibRankData.Extend>> extend = new MutableLiveData<>();

    public MatchLibDataVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 扩展数据
     */
    public void getExtend(){
        api.getRankExtend(seasonId,new ScopeCallback<MatchLibRankData.Extend>(this) {
            @Override
            public void onFailed(int status, String desc) {
                LiveDataResult<MatchLibRankData.Extend> dataResult = new LiveDataResult<>();
                // The API status is kept in the error result rather than replaced by a fixed code.
                dataResult.setError(status,TextUtils.isEmpty(desc)?"网络异常,请稍后再试":desc);
                extend.setValue(dataResult);
            }

            @Override
            public void onSuccess(MatchLibRankData.Extend data) {
                // A null body is still published as a success.
                LiveDataResult<MatchLibRankData.Extend> dataResult = new LiveDataResult<>();
                dataResult.setData(data);
                extend.setValue(dataResult);
            }
        });
    }

    /**
     * 数据列表
     * @param statType 统计类型
     */
    public void getList(int statType){
        // Example: seasonId "s1", hostGuestType 1 and statType 3 give the map {seasonId=s1,
        // hostGuestType=1, statType=3}. statType is also passed to the API call on its own.
        Map<String, String> map = new HashMap<>();
        map.put("seasonId", seasonId);
        map.put("hostGuestType", hostGuestType + "");
        map.put("statType", statType + "");
        api.getMatchDataList(map,statType, new ScopeCallback<List<MatchLibData>>(this) {
            @Override
            public void onFailed(int status, String desc) {
                LiveDataResult<List<MatchLibData>> dataResult = new LiveDataResult<>();
                dataResult.setError(status,TextUtils.isEmpty(desc)?"网络异常,请稍后再试":desc);
                listData.setValue(dataResult);
            }

            @Override
            public void onSuccess(List<MatchLibData> data) {
                LiveDataResult<List<MatchLibData>> dataResult = new LiveDataResult<>();
                dataResult.setData(data);
                listData.setValue(dataResult);
            }
        });
    }

    /**
     * 数据tab
     * @param dataType 数据类型
     */
    public void getTab(int dataType){
        api.getMatchDataTab(dataType, new ScopeCallback<List<MatchLibDataTab>>(this) {
            @Override
            public void onFailed(int status, String desc) {
                LiveDataResult<List<MatchLibDataTab>> dataResult = new LiveDataResult<>();
                dataResult.setError(status,TextUtils.isEmpty(desc)?"网络异常,请稍后再试":desc);
                tabData.setValue(dataResult);
            }

            @Override
            public void onSuccess(List<MatchLibDataTab> data) {
                LiveDataResult<List<MatchLibDataTab>> dataResult = new LiveDataResult<>();
                /**风险模式下，去掉指定的两项统计tab **/
                if(SpUtil.getBoolean("riskFlag", true) && data != null){
                    // Matches are gathered first and removed afterwards, because removing from
                    // data inside the for-each loop would throw ConcurrentModificationException.
                    List<MatchLibDataTab> deleteList = new ArrayList<>();
                    for(MatchLibDataTab tab : data){
                        if((StringChartEncrypt.rang_q + "统计").equals(tab.getStatName()) || (StringChartEncrypt.da_x + "统计").equals(tab.getStatName())){
                            deleteList.add(tab);
                        }
                    }
                    // This changes the list object the API delivered, so the same instance
                    // published below no longer holds the removed tabs.
                    data.removeAll(deleteList);
                }
                dataResult.setData(data);
                tabData.setValue(dataResult);
            }
        });
    }

    public void setParams(String seasonId, int hostGuestType){
        // The season id goes through DefaultV here, while setSeasonId stores its argument
        // unchanged.
        this.seasonId = DefaultV.defaultIfNullEmpty(seasonId);
        this.hostGuestType = hostGuestType;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }
}
