/*
 * Gathers the results of a merged request stream, storing whichever of three response types each
 * accept call delivers. Once both the schedule and the period/stats responses are present, it
 * merges odds and period data into the schedule and posts it, then fires an "overRefresh"
 * LiveEventBus event. Odds that arrive after that post go to their own LiveData. A static
 * weak-reference cache of odds beans is shared by all instances and fills in when this stream's
 * odds have not arrived yet.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListOdsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MatchConsumer implements Consumer<Object> {

    private RefreshType refreshType;
    private LiveDataWrap<MatchScheduleTodayResponse> matchDataListResult;
    private LiveDataWrap<MatchListOdsResponse> matchDataListOdsResult;


    /**
     * Shared by every consumer and keyed like the odds dataList. Its values are weak, so beans can
     * be collected once nothing else holds them; cleared entries keep their keys and are skipped
     * on read.
     */
    public static HashMap<Integer, WeakReference<MatchOdsBean>> hashOdsMap = new HashMap<>();

    /**
     * Ensures the merged schedule is posted at most once per consumer instance.
     */
    boolean mainLoadFinish = false;
    private MatchListOdsResponse matchListOdsResponse = null;
    private MatchListPeriodAndStatsResponse matchListPeriodAndStatsResponse = null;
    private MatchScheduleTodayResponse matchScheduleTodayResponse = null;

    private String key;

    public MatchConsumer(String key, LiveDataWrap<MatchScheduleTodayResponse> matchDataListResult,
                         LiveDataWrap<MatchListOdsResponse> matchDataListOdsResult,
                         RefreshType refreshType) {
        this.matchDataListResult = matchDataListResult;
        this.matchDataListOdsResult = matchDataListOdsResult;
        this.refreshType = refreshType;
        this.key = key;
    }

    /**
     * 获取弱引用缓存的赔率
     */
    public static synchronized MatchListOdsResponse getMatchOdsResponse() {
        // Builds a new response from the beans still reachable. The returned map holds strong
        // references, so those beans stay alive while it is in use.
        MatchListOdsResponse matchListOdsResponse = new MatchListOdsResponse();
        HashMap<Integer, MatchOdsBean> matchOdsBeanHashMap = new HashMap<>();
        if (hashOdsMap != null) {
            for (Map.Entry<Integer, WeakReference<MatchOdsBean>> entry : hashOdsMap.entrySet()) {
                try {
                    WeakReference<MatchOdsBean> matchOdsBeanWeakReference = entry.getValue();
                    if (matchOdsBeanWeakReference == null) {
                        continue;
                    }
                    MatchOdsBean matchOdsBean = matchOdsBeanWeakReference.get();
                    if (matchOdsBean != null) {
                        matchOdsBeanHashMap.put(entry.getKey(), matchOdsBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        matchListOdsResponse.dataList = matchOdsBeanHashMap;
        return matchListOdsResponse;
    }


    /*
     * 弱引用缓存赔率
     */
    public static synchronized void putMatchOdsResponse(MatchListOdsResponse matchListOdsResponse) {
        // Adds or replaces entries only; a key missing from the new response keeps its older
        // cached bean.
        if (matchListOdsResponse != null && matchListOdsResponse.dataList != null) {
            for (Map.Entry<Integer, MatchOdsBean> entry : matchListOdsResponse.dataList.entrySet()) {
                hashOdsMap.put(entry.getKey(), new WeakReference<>(entry.getValue()));
            }
        }
    }

    @Override
    public void accept(Object object) throws Exception {
        Logan.d("scorelist-->" + " accept, object=" + object);
        // Marks whether this call delivered odds, so odds arriving after the main post can be sent
        // on their own.
        boolean ods = false;
        if (object instanceof MatchListOdsResponse) {
            ods = true;
            this.matchListOdsResponse = (MatchListOdsResponse) object;
            putMatchOdsResponse(this.matchListOdsResponse);
        } else if (object instanceof MatchListPeriodAndStatsResponse) {
            this.matchListPeriodAndStatsResponse = (MatchListPeriodAndStatsResponse) object;
        } else if (object instanceof MatchScheduleTodayResponse) {
            this.matchScheduleTodayResponse = (MatchScheduleTodayResponse) object;
        }

        // Needs schedule and period/stats; odds are optional. Order odds, schedule, period: odds
        // are stored on the first call and merged on the third. Order schedule, period, odds: the
        // second call merges cached odds, and the third posts the odds alone.
        if (this.matchScheduleTodayResponse != null && this.matchListPeriodAndStatsResponse != null && !mainLoadFinish) {
            mainLoadFinish = true;
            if (this.matchListOdsResponse != null) {
                MergeDataUtil.mergeOdsResponse(this.matchScheduleTodayResponse, this.matchListOdsResponse);
            } else {
                // Uses odds cached by earlier loads when this stream's odds have not come yet.
                MatchListOdsResponse matchOdsSoftResponse = getMatchOdsResponse();
                MergeDataUtil.mergeOdsResponse(this.matchScheduleTodayResponse, matchOdsSoftResponse);
            }
            if (this.matchListPeriodAndStatsResponse != null) {
                MergeDataUtil.mergePeriodAndStatsResponse(this.matchScheduleTodayResponse, this.matchListPeriodAndStatsResponse);
            }

            matchDataListResult.postData(this.matchScheduleTodayResponse, refreshType);
            LiveEventBus.get("overRefresh", String.class).post("overRefresh");
        } else if (mainLoadFinish && ods) {
            matchDataListOdsResult.postData(this.matchListOdsResponse, refreshType);
        }
    }

}
