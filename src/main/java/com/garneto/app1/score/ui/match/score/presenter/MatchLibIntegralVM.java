/*
 * Loads season standings ("integral") and ranking data from MatchHttpApi and publishes each
 * response to its own LiveData field for the UI to observe. Each public method starts one request
 * with a ScopeCallback bound to this view model. Most callbacks wrap a success in a LiveDataResult
 * carrying data, and a failure in one carrying the error code and message. When the server message
 * is empty they substitute a fixed Chinese fallback text. The methods share only the single
 * MatchHttpApi and the output fields. Several fields receive a bare null instead of a result on an
 * empty response, so observers must null-check.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.BasketBallExendBean;
import com.garneto.app1.baselib.api.data.BasketBallRankBean;
import com.garneto.app1.baselib.api.data.BasketballPromotionChart;
import com.garneto.app1.baselib.api.data.FootBallRankBean;
import com.garneto.app1.baselib.api.data.FootballPromotionChart;
import com.garneto.app1.baselib.api.data.IntegralAppendInfo;
import com.garneto.app1.baselib.api.data.IntegralBasketballUseData;
import com.garneto.app1.baselib.api.data.IntegralTabBean;
import com.garneto.app1.baselib.api.data.IntegralUseData;
import com.garneto.app1.baselib.api.data.Promotion;
import com.garneto.app1.baselib.api.data.ScoreBasketballData;
import com.garneto.app1.baselib.api.data.ScoreData;
import com.garneto.app1.baselib.api.data.SeasonStageGroup;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers of these fields can see three outcomes: a null value, a result whose data is null, and
 * a result holding an error.
 */
public class MatchLibIntegralVM extends BaseViewModel {
    /**
     * Created once in the constructor and reused by every request this view model makes.
     */
    private MatchHttpApi matchHttpApi;
    /**
     * Filled by loadData with an IntegralUseData reshaped from the raw standings rows.
     */
    public MutableLiveData<LiveDataResult<IntegralUseData>> listData = new MutableLiveData<>();
    /**
     * Set to null itself, not to an empty result, when getIntegralTabs receives a null or empty
     * list.
     */
    public MutableLiveData<LiveDataResult<List<IntegralTabBean>>> integralTabData = new MutableLiveData<>();
    /**
     * Written by getIntegralCurrentTabData, and set to null rather than to a result when the
     * returned list is empty.
     */
    public MutableLiveData<LiveDataResult<List<ScoreData>>> integralScoreList = new MutableLiveData<>();
    /**
     * Set to null when the football rank response is null; otherwise it holds a result with data
     * or with an error.
     */
    public MutableLiveData<LiveDataResult<FootBallRankBean>> football_ranking_list = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<BasketBallRankBean>> basketball_ranking_list = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<IntegralAppendInfo>> integralAppendInfo = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<FootballPromotionChart>>> promotionBeanList = new MutableLiveData<>();
    /**
     * Unlike its neighbours, this field holds the bare response with no LiveDataResult wrapper, so
     * a null bean is posted as it is.
     */
    public MutableLiveData<BasketBallExendBean> basketBallExend = new MutableLiveData<>();
    /**
     * Filled by getBasketballTeamRank with the reshaped basketball standings.
     */
    public MutableLiveData<LiveDataResult<IntegralBasketballUseData>> basketballListData = new MutableLiveData<>();
    /**
     * Filled from the same team-rank endpoint as basketballListData, but keeps only the promotion
     * legend.
     */
    public MutableLiveData<LiveDataResult<List<Promotion>>> basketballPromotionsList = new MutableLiveData<>();

    /**
     * These LiveDataWrap fields take data and errors through their own setData and setError. Both
     * pass the server message through without the fallback text.
     */
    public LiveDataWrap<List<SeasonStageGroup>> seasonStageGroupResult = new LiveDataWrap<>();
    public LiveDataWrap<List<BasketballPromotionChart>> basketballPromotionChartResult = new LiveDataWrap<>();


    public MatchLibIntegralVM(@NonNull Application application) {
        super(application);
        matchHttpApi = new MatchHttpApi();
    }


    /**
     * Fetches extended basketball info for a season. On success the bean is posted unwrapped to
     * basketBallExend.
     */
    public void getBasketBallExtend(String seasonId){
        matchHttpApi.getBasketBallExtend(seasonId, new ScopeCallback<BasketBallExendBean>(this) {
            @Override
            public void onSuccess(@Nullable BasketBallExendBean bean) {
                basketBallExend.setValue(bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<IntegralTabBean>> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                integralTabData.setValue(result);
            }
        });
    }

    /**
     * A null bean posts null itself rather than a result, so observers must null-check before
     * reading data or error.
     */
    public void getBasketBallRankListData(String seasonId){
        matchHttpApi.getBasketBallRankListDataAPI(seasonId, new ScopeCallback<BasketBallRankBean>(this) {
            @Override
            public void onSuccess(@Nullable BasketBallRankBean bean) {
                if(bean != null){
                    LiveDataResult<BasketBallRankBean> dataResult = new LiveDataResult<>();
                    dataResult.setData(bean);
                    basketball_ranking_list.setValue(dataResult);
                }else {
                    basketball_ranking_list.setValue(null);
                }

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<BasketBallRankBean> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                basketball_ranking_list.setValue(result);
            }
        });
    }

    public void getBasketballBankPromotionChart(String seasonId,String groupId){
        // The handle returned by the API call is handed to onScopeStart, unlike the bare calls
        // used by the football and integral methods.
        onScopeStart(matchHttpApi.getBasketballBankPromotionChart(seasonId, groupId, new ScopeCallback<List<BasketballPromotionChart>>(this) {
            @Override
            public void onSuccess(@Nullable List<BasketballPromotionChart> bean) {
                basketballPromotionChartResult.setData(bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // errMsg is stored unchanged here, even when empty, because this path has no
                // fallback message.
                basketballPromotionChartResult.setError(errCode,errMsg);
            }
        }));
    }

    public void getBasketballBankSeasonStage(String seasonId){
        onScopeStart(matchHttpApi.getBasketballBankSeasonStage(seasonId, new ScopeCallback<List<SeasonStageGroup>>(this) {
            @Override
            public void onSuccess(@Nullable List<SeasonStageGroup> bean) {
                seasonStageGroupResult.setData(bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                seasonStageGroupResult.setError(errCode,errMsg);
            }
        }));
    }

    /**
     * Calls the same team-rank endpoint as getBasketballTeamRank but publishes only the promotion
     * list of the first row.
     */
    public void getBasketballTeamPromotionsList(String seasonId,String type,int index) {
        onScopeStart(matchHttpApi.getBasketballTeamRank(seasonId, type,index, new ScopeCallback<List<ScoreBasketballData>>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<Promotion>> dataResult = new LiveDataResult<>();
                dataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                basketballPromotionsList.setValue(dataResult);
            }

            @Override
            public void onSuccess(@Nullable List<ScoreBasketballData> bean) {
                LiveDataResult<List<Promotion>> dataResult = new LiveDataResult<>();
                // Example: three rows whose first row has promotions [A, B] yield [A, B]. If that
                // first row's list is null, the result holds an empty list. A null or empty
                // response gives a result with null data.
                if(bean!=null&&bean.size()>0){
                    // The list is copied into a fresh ArrayList, so the published list is a
                    // separate object from the one on the first row.
                    List<Promotion>promotionList=new ArrayList<>();
                    if(bean.get(0).getPromotionsList()!=null){
                        promotionList.addAll(bean.get(0).getPromotionsList());
                    }
                    dataResult.setData(promotionList);
                }else {
                    dataResult.setData(null);
                }
                basketballPromotionsList.setValue(dataResult);
            }
        }));
    }

    /**
     * Builds the basketball standings view data. desc takes the first row's promotion list
     * directly, and replaceIntegralBean reshapes all rows using index, the same index sent to the
     * API.
     */
    public void getBasketballTeamRank(String seasonId, String type,int index) {
        onScopeStart(matchHttpApi.getBasketballTeamRank(seasonId, type,index, new ScopeCallback<List<ScoreBasketballData>>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<IntegralBasketballUseData> dataResult = new LiveDataResult<>();
                dataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                basketballListData.setValue(dataResult);
            }

            @Override
            public void onSuccess(@Nullable List<ScoreBasketballData> bean) {
                LiveDataResult<IntegralBasketballUseData> dataResult = new LiveDataResult<>();
                if(bean!=null&&bean.size()>0){
                    IntegralBasketballUseData data = new IntegralBasketballUseData();
                    data.setDesc(bean.get(0).getPromotionsList());
                    data.setIntegralList(data.replaceIntegralBean(bean,index));
                    dataResult.setData(data);
                }else {
                    // An empty response still posts a non-null wrapper, only its data is null.
                    dataResult.setData(null);
                }
                basketballListData.setValue(dataResult);
            }
        }));
    }

    /**
     * Mirrors getBasketBallRankListData: a null bean posts null itself, and a failure posts a
     * result holding the error.
     */
    public void getFootballRankListData(String seasonId){
        matchHttpApi.getFootballRankListDataAPI(seasonId, new ScopeCallback<FootBallRankBean>(this) {
            @Override
            public void onSuccess(@Nullable FootBallRankBean bean) {
                if(bean != null){
                    LiveDataResult<FootBallRankBean> dataResult = new LiveDataResult<>();
                    dataResult.setData(bean);
                    football_ranking_list.setValue(dataResult);
                }else {
                    football_ranking_list.setValue(null);
                }

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<FootBallRankBean> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                football_ranking_list.setValue(result);
            }
        });
    }


    /**
     * Calls the single-argument getIntegralCurrentTabData overload with only a tab id, and
     * delivers extra info for that tab.
     */
    public void getIntegralCurrentTabAppendInfo(long tabId) {
        matchHttpApi.getIntegralCurrentTabData(tabId, new ScopeCallback<IntegralAppendInfo>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<IntegralAppendInfo> dataResult = new LiveDataResult<>();
                dataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                integralAppendInfo.setValue(dataResult);
            }

            @Override
            public void onSuccess(@Nullable IntegralAppendInfo bean) {
                LiveDataResult<IntegralAppendInfo> dataResult = new LiveDataResult<>();
                // Both branches give the result the bean itself, so a null response still posts a
                // non-null wrapper whose data is null.
                if (bean != null) {
                    dataResult.setData(bean);
                } else {
                    dataResult.setData(null);
                }
                integralAppendInfo.setValue(dataResult);
            }
        });

    }

    /**
     * sportType is sent to the API together with the season and tab ids.
     */
    public void getIntegralCurrentTabData(String seasonId, long tabId,int sportType) {
        matchHttpApi.getIntegralCurrentTabData(seasonId, tabId,sportType, new ScopeCallback<List<ScoreData>>(this) {
            @Override
            public void onSuccess(@Nullable List<ScoreData> t) {
                // An empty list is treated like null, so the field becomes null rather than an
                // empty result.
                if (t != null && t.size() > 0) {
                    LiveDataResult<List<ScoreData>> dataResult = new LiveDataResult<>();
                    dataResult.setData(t);
                    integralScoreList.setValue(dataResult);
                } else {
                    integralScoreList.setValue(null);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<ScoreData>> dataResult = new LiveDataResult<>();
                dataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                integralScoreList.setValue(dataResult);
            }
        });
    }

    public void getIntegralPromotionDataList(String seasonId, long tabId) {
        matchHttpApi.getIntegralPromotionDataList(seasonId, tabId, new ScopeCallback<List<FootballPromotionChart>>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<FootballPromotionChart>> dataResult = new LiveDataResult<>();
                dataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                promotionBeanList.setValue(dataResult);
            }

            @Override
            public void onSuccess(@Nullable List<FootballPromotionChart> data) {
                LiveDataResult<List<FootballPromotionChart>> dataResult = new LiveDataResult<>();
                // Only null is checked here, so an empty list is delivered as data, unlike
                // integralScoreList.
                if (data != null) {
                    dataResult.setData(data);
                } else {
                    dataResult.setData(null);
                }
                promotionBeanList.setValue(dataResult);
            }
        });
    }

    /**
     * Fetches the standings tabs available for a season.
     */
    public void getIntegralTabs(String seasonId) {
        matchHttpApi.getIntegralTabList(seasonId, new ScopeCallback<List<IntegralTabBean>>(this) {
            @Override
            public void onSuccess(@Nullable List<IntegralTabBean> bean) {
                if (bean != null && bean.size() > 0) {
                    LiveDataResult<List<IntegralTabBean>> dataResult = new LiveDataResult<>();
                    dataResult.setData(bean);
                    integralTabData.setValue(dataResult);
                } else {
                    integralTabData.setValue(null);
                }

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<IntegralTabBean>> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                integralTabData.setValue(result);
            }
        });
    }

    /**
     * sportType is not sent with the request and only shapes rows inside replaceIntegralBean.
     * index goes both to the API and to the reshaping.
     */
    public void loadData(String seasonId, int index,int sportType) {
        matchHttpApi.getIntegralList(seasonId, index, new ScopeCallback<List<ScoreData>>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<IntegralUseData> dataResult = new LiveDataResult<>();
                dataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                listData.setValue(dataResult);
            }

            @Override
            public void onSuccess(@Nullable List<ScoreData> bean) {
                LiveDataResult<IntegralUseData> dataResult = new LiveDataResult<>();
                if(bean!=null&&bean.size()>0){
                    IntegralUseData data = new IntegralUseData();
                    // The promotion legend is read from the first row only.
                    data.setDesc(bean.get(0).getPromotions());
                    data.setIntegralList(data.replaceIntegralBean(bean,sportType,index));
                    dataResult.setData(data);
                }else {
                    dataResult.setData(null);
                }
                listData.setValue(dataResult);
            }
        });
    }


}
