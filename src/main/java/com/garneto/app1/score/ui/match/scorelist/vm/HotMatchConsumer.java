/*
 * Collects the several responses of one hot-match load, which may arrive in any order, and
 * publishes a merged, time-sorted list once both the hot-match list and the period/stats data are
 * present. Odds data is merged from this load if it has come, else from a static cache of weakly
 * held odds kept across loads. After the main list is published, any later odds response is sent
 * on its own to matchDataListOdsResult. The mainLoadFinish flag makes sure the merged list is
 * built at most once per consumer instance.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.response.HotMatchResponse;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListOdsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotMatchConsumer implements Consumer<Object> {
    private HotMatchVM hotMatchVM;
    private RefreshType refreshType;
    private String key;
    /**
     * The three fields below hold the latest response of each kind; each stays null until that
     * kind arrives.
     */
    MatchListOdsResponse matchListOdsResponse = null;
    MatchListPeriodAndStatsResponse matchListPeriodAndStatsResponse = null;
    HotMatchResponse hotMatchResponse = null;
    /**
     * Set once the merged list has been scheduled; from then on only odds updates are published.
     */
    boolean mainLoadFinish = false;

    public HotMatchConsumer(String key, HotMatchVM hotMatchVM, RefreshType type) {
        this.hotMatchVM = hotMatchVM;
        this.refreshType = type;
        this.key = key;
    }

    /**
     * 用于存储ods data
     */
    public static HashMap<Integer, WeakReference<MatchOdsBean>> hashOdsMap = new HashMap<>();

    /**
     * Snapshots the static hashOdsMap into a fresh response, skipping entries whose referent has
     * been garbage-collected. It is synchronized with putMatchOdsResponse on the class.
     */
    public synchronized static MatchListOdsResponse getMatchOdsResponse() {
        MatchListOdsResponse matchListOdsResponse = new MatchListOdsResponse();
        HashMap<Integer, MatchOdsBean> odsBeanHashMap = new HashMap<>();
        if (hashOdsMap != null) {
            for (Map.Entry<Integer, WeakReference<MatchOdsBean>> entry : hashOdsMap.entrySet()) {
                try {
                    WeakReference<MatchOdsBean> matchOdsBeanWeakReference = entry.getValue();
                    MatchOdsBean matchOdsBean = matchOdsBeanWeakReference.get();
                    if (matchOdsBean != null) {
                        odsBeanHashMap.put(entry.getKey(), matchOdsBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        matchListOdsResponse.dataList = odsBeanHashMap;
        return matchListOdsResponse;
    }

    /**
     * Adds or replaces weak entries per match id; a null response or null dataList leaves the
     * cache unchanged.
     */
    public synchronized static void putMatchOdsResponse(MatchListOdsResponse matchListOdsResponse) {
        if (matchListOdsResponse != null && matchListOdsResponse.dataList != null) {
            HashMap<Integer, MatchOdsBean> odsBeanHashMap = matchListOdsResponse.dataList;
            for (Map.Entry<Integer, MatchOdsBean> entry : odsBeanHashMap.entrySet()) {
                hashOdsMap.put(entry.getKey(), new WeakReference<>(entry.getValue()));
            }
        }
    }


    @Override
    public void accept(Object object) throws Exception {
        Logan.d("hot--> response object=" + object);
        // Each odds response both replaces the stored one and refreshes the static cache.
        if (object instanceof MatchListOdsResponse) {
            if (object == null) {
                matchListOdsResponse = new MatchListOdsResponse();
            } else {
                matchListOdsResponse = (MatchListOdsResponse) object;
                putMatchOdsResponse(matchListOdsResponse);
            }

        }
        if (object instanceof MatchListPeriodAndStatsResponse) {
            if (object == null) {
                matchListPeriodAndStatsResponse = new MatchListPeriodAndStatsResponse();
            } else {
                matchListPeriodAndStatsResponse = (MatchListPeriodAndStatsResponse) object;
            }

        }

        if (object instanceof HotMatchResponse) {
            if (object == null) {
                hotMatchResponse = new HotMatchResponse();
            } else {
                hotMatchResponse = (HotMatchResponse) object;
            }
        }

        // Triggers on whichever accept call first leaves both the hot list and the period/stats
        // response non-null. Odds are optional at this point.
        if (hotMatchResponse != null && matchListPeriodAndStatsResponse != null && !mainLoadFinish) {
            mainLoadFinish = true;
            RxJavaUtils.executeAsyncTask(new RxAsyncTask<HotMatchResponse, List<HotMatchScoreBean>>(hotMatchResponse) {
                @Override
                public List<HotMatchScoreBean> doInThread(HotMatchResponse hotMatchResponse) {
                    Logan.d("hot--> matching start");
                    // 进行MatchId的merge
                    if (matchListOdsResponse != null) {
                        MergeDataUtil.mergeOdsHotResponse(hotMatchResponse.matches, matchListOdsResponse);
                    } else if (matchListOdsResponse == null) {
                        MatchListOdsResponse matchListOdsResponse1 = getMatchOdsResponse();
                        if (matchListOdsResponse1 instanceof MatchListOdsResponse) {
                            MergeDataUtil.mergeOdsHotResponse(hotMatchResponse.matches, matchListOdsResponse1);
                        }
                    }
                    if (matchListPeriodAndStatsResponse != null) {
                        MergeDataUtil.mergePeriodAndStatsHotResponse(hotMatchResponse.matches, matchListPeriodAndStatsResponse);
                    }
                    // 按比赛时间排序
                    List<HotMatchScoreBean> hotMatchScoreBeanList = hotMatchResponse.matches;
                    if (hotMatchScoreBeanList != null) {


                        // Sorts ascending by match time in place, so times 200 then 100 come out
                        // as 100, 200.
                        Collections.sort(hotMatchScoreBeanList, new Comparator<HotMatchScoreBean>() {
                            @Override
                            public int compare(HotMatchScoreBean o1, HotMatchScoreBean o2) {
                                return (int) (o1.getMatchTime() - o2.getMatchTime());
                            }
                        });
                    }

                    Logan.d("hot--> matching end");
                    return hotMatchResponse.matches;
                }


                @Override
                public void doInUIThread(List<HotMatchScoreBean> hotMatchScoreBeanList) {
                    // The callback runs on the UI thread and publishes the merged list with this
                    // consumer's refreshType.
                    hotMatchVM.hotMatchDataResult.setData(hotMatchScoreBeanList, refreshType);

                }
            });
        } else if (mainLoadFinish) {


            // Only an odds response arriving after the main load is forwarded on its own; a late
            // period/stats or hot response is stored but not republished.
            if (object != null && object instanceof MatchListOdsResponse) {
                hotMatchVM.matchDataListOdsResult.setData(matchListOdsResponse, refreshType);
            }


        }
    }


}
