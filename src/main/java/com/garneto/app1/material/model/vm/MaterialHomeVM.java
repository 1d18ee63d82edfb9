/*
 * Backs the material home screen: each public load method starts one request through onScopeStart
 * and turns its callback into a LiveDataResult, holding either data or an error code with message,
 * that it posts on its own LiveData field. The push-match load also records the earliest non-zero
 * match time in startTime. The event-bus observer registered by init reads that field, so it
 * reloads push matches only after a push-match load has returned at least one timed match. Filter
 * loads preselect every filter before posting, and rank loads rewrite each entry's response-rate
 * text according to the tab tag.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.config.api.CommonApi;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MatchItemWholeBean;
import com.garneto.app1.material.model.entity.MaterialFilter;
import com.garneto.app1.material.model.entity.MaterialFilterGroup;
import com.garneto.app1.material.model.entity.ProphecyListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialHomeVM extends BaseViewModel {
    private MaterialApi httpApi = new MaterialApi();
    private CommonApi commonApi = new CommonApi();

    /**
     * Each LiveData below gets a value when its load method's request completes; observers tell
     * data from error through the LiveDataResult.
     */
    public MutableLiveData<LiveDataResult<List<CommonBannerInfo>>> bannerData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MatchItemWholeBean>>> matchPushData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<ProphecyListBean.RankingBean>>> rankProData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<MaterialFilterGroup>> footballFilterData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<MaterialFilterGroup>> basketballFilterData = new MutableLiveData<>();
    /**
     * Unlike the fields above, this one receives failures as empty-string data rather than as an
     * error.
     */
    public LiveDataWrap<String> attentionCount = new LiveDataWrap<>();

    public MaterialHomeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Earliest non-zero match time from the last push-match result. Long.MAX_VALUE means no such
     * time is known, which blocks the refresh in init. Every failing, empty or throwing push load
     * resets it to that value.
     */
    private long startTime = Long.MAX_VALUE;

    /**
     * Registers an observer of the score-refresh event that is bound to the fragment's lifecycle;
     * each call registers a further observer.
     */
    public void init(Fragment fragment) {
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(fragment, new Observer<TimeToRefreshScoreDataEvent>() {
            @Override
            public void onChanged(TimeToRefreshScoreDataEvent timeToRefreshScoreDataEvent) {
                // No timed push match is known, either because none loaded yet or because the last
                // load failed or was empty, so the event is ignored instead of reloading.
                if (startTime == Long.MAX_VALUE){
                    return;
                }
                getPushMatch();
            }
        });

    }

    public void loadBanner() {
        // Banner request with the fixed argument 3. Both callbacks wrap their posting in
        // try/catch, so an exception is only printed and leaves bannerData unchanged.
        onScopeStart(commonApi.loadBanners(3, new ApiCallback<List<CommonBannerInfo>>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                try {
                    LiveDataResult<List<CommonBannerInfo>> dataResult = new LiveDataResult<>();
                    // The server's errCode is dropped here; observers see -1 with the message.
                    dataResult.setError(-1, errMsg);
                    bannerData.setValue(dataResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(List<CommonBannerInfo> commonBannerInfos) {
                try {
                    if ((commonBannerInfos != null) && (!commonBannerInfos.isEmpty())) {
                        LiveDataResult<List<CommonBannerInfo>> dataResult = new LiveDataResult<>();
                        dataResult.setData(commonBannerInfos);
                        bannerData.setValue(dataResult);
                    } else {
                        // A null or empty list is reported through onFailed as error -1 with an
                        // empty message, so observers never receive an empty banner list as data.
                        onFailed(-1, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }));
    }

    /**
     * Marks every non-null filter both selected and last-selected, so a freshly loaded group
     * starts with all options chosen; null or empty lists and null entries are skipped.
     */
    private void setStatus(List<MaterialFilter> filters) {
        if (filters != null) {
            if (!filters.isEmpty()) {
                for (MaterialFilter filter : filters) {
                    if (filter != null) {
                        //缓存选中的方案
                        filter.setLastSelected(true);
                        //默认选中
                        filter.setSelected(true);

                    }
                }
            }
        }
    }

    public void getFootballFilter() {
        // Filter group for request argument 1. The four lists from getAll, getJc, getHot and
        // getFive are preselected by setStatus before the group is posted. A null group becomes
        // error -1 with an empty message, and the server's errCode is never passed on.
        onScopeStart(httpApi.getMaterialHomeFilter(1, new ApiCallback<MaterialFilterGroup>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<MaterialFilterGroup> dataResult = new LiveDataResult<>();
                dataResult.setError(-1, errMsg);
                footballFilterData.setValue(dataResult);
            }

            @Override
            public void onSuccess(MaterialFilterGroup materialFilterBeans) {
                if (materialFilterBeans != null) {

                    setStatus(materialFilterBeans.getAll());
                    setStatus(materialFilterBeans.getJc());
                    setStatus(materialFilterBeans.getHot());
                    setStatus(materialFilterBeans.getFive());

                    LiveDataResult<MaterialFilterGroup> dataResult = new LiveDataResult<>();
                    dataResult.setData(materialFilterBeans);

                    footballFilterData.setValue(dataResult);
                } else {
                    onFailed(-1, "");
                }
            }
        }));
    }

    public void getBasketballFilter() {
        // Same flow as getFootballFilter with request argument 2, posting to basketballFilterData
        // instead.
        onScopeStart(httpApi.getMaterialHomeFilter(2, new ApiCallback<MaterialFilterGroup>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<MaterialFilterGroup> dataResult = new LiveDataResult<>();
                dataResult.setError(-1, errMsg);
                basketballFilterData.setValue(dataResult);
            }

            @Override
            public void onSuccess(MaterialFilterGroup materialFilterBeans) {
                if (materialFilterBeans != null) {

                    setStatus(materialFilterBeans.getAll());
                    setStatus(materialFilterBeans.getJc());
                    setStatus(materialFilterBeans.getHot());
                    setStatus(materialFilterBeans.getFive());

                    LiveDataResult<MaterialFilterGroup> dataResult = new LiveDataResult<>();
                    dataResult.setData(materialFilterBeans);

                    basketballFilterData.setValue(dataResult);
                } else {
                    onFailed(-1, "");
                }
            }
        }));
    }


    /**
     * Loads the first page of five push matches. Every outcome posts to matchPushData and also
     * sets startTime, which init's event observer reads.
     */
    public void getPushMatch() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("pageNum", "1");
        stringStringMap.put("pageSize", "5");
        onScopeStart(httpApi.getPushMatch(stringStringMap, new ApiCallback<List<MatchItemWholeBean>>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<MatchItemWholeBean>> dataResult = new LiveDataResult<>();
                // Unlike the filter and banner loads, this keeps the server's errCode; an empty
                // message is replaced by a fixed default text.
                dataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常" : errMsg);
                startTime = Long.MAX_VALUE;
                matchPushData.setValue(dataResult);

            }

            @Override
            public void onSuccess(List<MatchItemWholeBean> matchItemWholeBeans) {
                LiveDataResult<List<MatchItemWholeBean>> dataResult = new LiveDataResult<>();
                try {

                    if ((matchItemWholeBeans != null) && (!matchItemWholeBeans.isEmpty())) {
                        dataResult.setData(matchItemWholeBeans);
                        // Reset before the scan so the minimum comes only from this response.
                        // Example: match times 0, 1800 and 1200 give startTime 1200. Null items
                        // and zero times are skipped, so a list of only zeros leaves
                        // Long.MAX_VALUE and disables refreshes.
                        startTime = Long.MAX_VALUE;
                        for (MatchItemWholeBean wholeBean : matchItemWholeBeans) {
                            if (wholeBean == null) {
                                continue;
                            }

                            if (wholeBean.getMatchTime() == 0) {
                                continue;
                            }
                            startTime = Math.min(startTime, wholeBean.getMatchTime());
                        }
                    } else {
                        // Empty results use Integer.MIN_VALUE as their error code, while onFailed
                        // passes the server's code through.
                        dataResult.setError(Integer.MIN_VALUE, "暂无数据");
                        startTime = Long.MAX_VALUE;
                    }

                } catch (Exception e) {
                    // An exception while scanning is handled like an empty result, so observers
                    // still get a value and no startTime from a partial scan is kept.
                    e.printStackTrace();
                    dataResult.setError(Integer.MIN_VALUE, "暂无数据");
                    startTime = Long.MAX_VALUE;
                }

                matchPushData.setValue(dataResult);


            }
        }));
    }

    /**
     * Loads the first 15 weekly rank entries for the given tab tag. Tag 0 sends labelType 1 and no
     * rankTypeEnum; tags 1 to 3 send rankTypeEnum from getRankType; any other tag sends an empty
     * rankTypeEnum. On success each entry's responseRate is overwritten with display text chosen
     * by the same tag, so it no longer holds the raw server value.
     */
    public void getRanks(final int tag) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("dateRange", "WEEK");
        stringStringMap.put("pageNum", "1");
        stringStringMap.put("pageSize", "15");
        if (tag == 0) {
            stringStringMap.put("labelType", "1");
        }
        stringStringMap.put("playType", "DEFAULT");
        if (tag != 0) {
            stringStringMap.put("rankTypeEnum", getRankType(tag));
        }

        onScopeStart(httpApi.getRanks(stringStringMap, new ApiCallback<List<ProphecyListBean.RankingBean>>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<ProphecyListBean.RankingBean>> dataResult = new LiveDataResult<>();
                dataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常" : errMsg);
                rankProData.setValue(dataResult);
            }

            @Override
            public void onSuccess(List<ProphecyListBean.RankingBean> rankingBeans) {
                LiveDataResult<List<ProphecyListBean.RankingBean>> dataResult = new LiveDataResult<>();
                try {
                    if ((rankingBeans != null) && (!rankingBeans.isEmpty())) {
                        // Tag 2 appends a percent sign, so "85" becomes "85%", while a null or
                        // empty rate is stored back unchanged.
                        if (tag == 2) {
                            for (ProphecyListBean.RankingBean rankingBean : rankingBeans) {
                                String rate = rankingBean.getResponseRate();
                                if (!TextUtils.isEmpty(rate)) {
                                    rate = rate + "%";
                                }

                                rankingBean.setResponseRate(rate);
                            }

                        } else if (tag == 3) {
                            for (ProphecyListBean.RankingBean rankingBean : rankingBeans) {
                                // Tag 3 shows the streak count followed by 连红; for example,
                                // continuousRed 4 gives "4连红".
                                rankingBean.setResponseRate(rankingBean.getContinuousRed() + "连红");
                            }
                        } else if (tag == 1) {
                            for (ProphecyListBean.RankingBean rankingBean : rankingBeans) {
                                // Tag 1 joins the formatted sum count and win count around 中; the
                                // win count is turned into a string before formatting.
                                String rate = StringParser.formatCount(rankingBean.getSumCount()) + "中" + StringParser.formatCount(rankingBean.getWinCount() + "");
                                rankingBean.setResponseRate(rate);
                            }
                        } else {
                            // Tag 0 and any tag above 3 replace the rate with the fixed label 名家.
                            for (ProphecyListBean.RankingBean rankingBean : rankingBeans) {
                                rankingBean.setResponseRate("名家");
                            }
                        }

                        dataResult.setData(rankingBeans);
                    } else {
                        dataResult.setError(Integer.MIN_VALUE, "暂无数据");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataResult.setError(Integer.MIN_VALUE, "暂无数据");
                }


                rankProData.setValue(dataResult);
            }
        }));
    }


    /**
     * Maps tabs 1, 2 and 3 to WIN, RESPONSE and STREAK; any other tag gets an empty string.
     * getRanks never calls it with tag 0.
     */
    private String getRankType(int tag) {
        if (tag == 1) {
            return "WIN";
        } else if (tag == 2) {
            return "RESPONSE";
        } else if (tag == 3) {
            return "STREAK";
        }

        return "";
    }


    /**
     * When no user is logged in nothing is requested or posted, so attentionCount keeps its last
     * value.
     */
    public void getExpertAttentionNewsCount() {
        if (!LoginManager.isLogin()) {
            return;
        }
        onScopeStart(httpApi.getExpertAttentionNewsCount(new ApiCallback<String>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<String> dataResult = new LiveDataResult<>();
                // Failure is posted as empty-string data, not as an error.
                dataResult.setData("");
                attentionCount.setValue(dataResult);
            }

            @Override
            public void onSuccess(String s) {
                LiveDataResult<String> dataResult = new LiveDataResult<>();
                dataResult.setData(s);
                attentionCount.setValue(dataResult);
            }
        }));
    }


}
