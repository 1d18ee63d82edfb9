/*
 * Backs the match search screen: it keeps a local search history, fetches hot keywords and hot
 * schedules, and runs keyword searches whose results are marked with the viewer's followed
 * matches. History is a JSON list stored under one key. getHistory, updateHistory and clearHistory
 * each publish their outcome to historyData, and getHistory and updateHistory do their storage
 * work off the main thread through RxScheduler. startSearch turns the server's match list into
 * HotMatchScoreBean items and queries the followed-match database by user id or device id.
 * processMatchData then flags and sorts those items before posting them to
 * getMatchSearchListResult, which getHotSearchResultList also fills, without the follow step.
 */
package com.garneto.app1.score.ui.home.ui;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.HotSearch;
import com.garneto.app1.baselib.api.entity.HotSchedule;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.SearchScheduleListItemBean;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.baserx.OnRxSubListener;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.score.data.HotMatchScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 输入框搜索相关逻辑
 */
public class MatchHotVM extends BaseViewModel {

    /**
     * Storage key for the JSON-encoded history list; getLocalHistory reads it, updateHistory
     * writes it and clearHistory resets it to an empty string.
     */
    private static final String KEY_SEARCH_MATCH_HISTORY = "KEY_SEARCH_MATCH_HISTORY__";


    private MatchHttpApi api = new MatchHttpApi();
    public LiveDataWrap<List<HotSchedule>> getHotScheduleListResult = new LiveDataWrap<>();
    /**
     * Shared by getHotSearchResultList and startSearch, so observers see whichever of the two
     * results arrives last.
     */
    public LiveDataWrap<List<HotMatchScoreBean>> getMatchSearchListResult = new LiveDataWrap<>();

    /**
     * Filled by getHistory, updateHistory and clearHistory; an empty history is sent as an error
     * result with code -1 rather than as an empty list.
     */
    public MutableLiveData<LiveDataResult<List<HotSearch>>> historyData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<HotSearch>>> hotData = new MutableLiveData<>();

    public MatchHotVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Never returns null: a missing, empty or unparseable stored string yields an empty list, and
     * a parse failure is only printed. Callers may modify the returned list freely.
     */
    private List<HotSearch> getLocalHistory() {
        List<HotSearch> list = new ArrayList<>();
        String json = SpUtil.getString(KEY_SEARCH_MATCH_HISTORY, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                List<HotSearch> jsonList = new Gson().fromJson(json, new TypeToken<List<HotSearch>>() {
                }.getType());
                if (jsonList != null) {
                    list.addAll(jsonList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Sets focus to 1 for matches whose matchId is in the followed map and to 0 for the rest. A
     * null map, as after a failed lookup, marks all of them unfollowed. Entries with a null match
     * keep their focus unchanged. The list is then sorted by ascending getMatchTime and published.
     * It runs on the database worker, so the result is posted to the main thread.
     */
    private void processMatchData(List<HotMatchScoreBean> matchList, HashMap<Integer, FollowedEntity> followedMap) {
        if (matchList != null) {
            for (HotMatchScoreBean item : matchList) {
                if (item.match != null) {
                    if (followedMap != null && followedMap.containsKey(item.match.matchId)) {
                        item.match.focus = 1;
                    } else {
                        item.match.focus = 0;
                    }
                }
            }
        }
        if (matchList != null) {
            Collections.sort(matchList, new Comparator<HotMatchScoreBean>() {
                public int compare(HotMatchScoreBean o1, HotMatchScoreBean o2) {
                    return (int) (o1.getMatchTime() - o2.getMatchTime());
                }
            });
        }
        getMatchSearchListResult.postData(matchList);
    }

    /**
     * 清除搜索历史记录
     */
    public void clearHistory() {
        // 需要清除
        SpUtil.putString(KEY_SEARCH_MATCH_HISTORY, "");
        // Sends the same -1 error result that getHistory sends for an empty history, so observers
        // handle a cleared history and an empty one alike.
        LiveDataResult<List<HotSearch>> historyRet = new LiveDataResult<>();
        historyRet.setError(-1, "网络异常,请稍后再试");
        historyData.setValue(historyRet);
    }

    /**
     * 搜索历史记录
     */
    public void getHistory() {
        RxScheduler.runInBackground(new OnRxSubListener<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                return getLocalHistory();
            }
        }, new OnRxMainListener<List<HotSearch>>() {
            @Override
            public void onMainThread(@NonNull List<HotSearch> list) {
                LiveDataResult<List<HotSearch>> historyRet = new LiveDataResult<>();
                // The main-thread listener is annotated non-null, but the empty check still routes
                // an empty history to the error result.
                if (list != null && !list.isEmpty()) {
                    historyRet.setData(list);
                } else {
                    historyRet.setError(-1, "网络异常,请稍后再试");
                }
                historyData.setValue(historyRet);
            }
        });
    }

    /**
     * 热门关键词
     */
    public void getHot() {

        // A null list is passed to onFailed with an empty message, so the default text is shown.
        // An empty list is published as empty data, not as an error. Blank names are dropped:
        // ["a", "", "b"] becomes two HotSearch entries.
        api.getHotSearchKey(new ScopeCallback<List<String>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<HotSearch>> hotRet = new LiveDataResult<>();
                hotRet.setError(-1, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                hotData.setValue(hotRet);
            }

            @Override
            public void onSuccess(List<String> list) {
                LiveDataResult<List<HotSearch>> hotRet = new LiveDataResult<>();
                if (list == null) {
                    onFailed(-1, "");
                    return;
                } else if (list.isEmpty()) {
                    hotRet.setData(new ArrayList<>());
                } else {
                    List<HotSearch> searchList = new ArrayList<>();
                    for (String name : list) {
                        if (!TextUtils.isEmpty(name)) {
                            HotSearch search = new HotSearch(name);
                            searchList.add(search);
                        }
                    }
                    hotRet.setData(searchList);
                }
                hotData.setValue(hotRet);
            }
        });
    }

    public void getHotScheduleList() {
        // The hot schedule list and any failure code and message are passed to
        // getHotScheduleListResult unchanged.
        onScopeStart(api.getMatchHotScheduleList(new ApiCallback<List<HotSchedule>>() {
            @Override
            public void onFailed(int code, String msg) {
                getHotScheduleListResult.setError(code, msg);
            }

            @Override
            public void onSuccess(List<HotSchedule> list) {
                getHotScheduleListResult.setData(list);
            }
        }));
    }

    public void getHotSearchResultList(String key) {
        // Results are published as received, without the follow flags and time sort that
        // startSearch applies.
        onScopeStart(api.getHotSearch(key, new ApiCallback<List<HotMatchScoreBean>>() {
            @Override
            public void onFailed(int code, String msg) {
                getMatchSearchListResult.setError(code, msg);
            }

            @Override
            public void onSuccess(List<HotMatchScoreBean> list) {
                getMatchSearchListResult.setData(list);
            }
        }));
    }

    public void startSearch(String key) {
        // A failure publishes an error result. A null LiveSearch publishes nothing, so observers
        // keep their previous value.
        onScopeStart(api.postLiveSearch(key, "4", null, new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<HotMatchScoreBean>> searchRet = new LiveDataResult<>();
                searchRet.setError(code, msg);
                getMatchSearchListResult.setValue(searchRet);
            }

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                if (liveSearch != null) {
                    List<MatchInfo> data = liveSearch.getMatchList();
                    int count = data.size();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            MatchInfo info = data.get(i);
                            // Each match gets a yyyy-MM-dd date string built from its match time
                            // before it is wrapped, so the wrapped items can read it.
                            String matchDate = TimeUtil.formatDate(StringParser.formatMatchTime(info.getMatchTime()), "yyyy-MM-dd");
                            info.setMatchDate(matchDate);
                        }
                    }

                    List<SearchScheduleListItemBean> scheduleList = new ArrayList<>();
                    for (MatchInfo item : data) {
                        scheduleList.add(new SearchScheduleListItemBean(item));
                    }

                    // matchIds is built in the same order as matchList and is the key set for the
                    // followed lookup.
                    List<HotMatchScoreBean> matchList = new ArrayList<>();
                    List<Integer> matchIds = new ArrayList<>();
                    for (SearchScheduleListItemBean item : scheduleList) {
                        matchList.add(new HotMatchScoreBean(item));
                        matchIds.add(item.matchId);
                    }


                    // uid is filled only for a logged-in user and deviceId only when there is no
                    // user info. The device-id query runs whenever uid is empty, and then passes a
                    // null deviceId if a user is logged in.
                    UserInfo userInfo = LoginManager.getUserInfo();
                    String uid = null;
                    String deviceId = null;
                    if (userInfo != null) {
                        uid = BaseHttpApi.getUidStr();
                    } else {
                        deviceId = BaseHttpApi.getDeviceId();
                    }
                    if (!TextUtils.isEmpty(uid)) {
                        FollowedRepository.queryFollowedByUid(matchIds, uid, new DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>>() {

                            @Override
                            public void onError(Exception e) {
                                // On a database error every match is shown as unfollowed instead
                                // of the search result being dropped.
                                processMatchData(matchList, null);
                            }

                            @Override
                            public void onSuccess(HashMap<Integer, FollowedEntity> result) {
                                processMatchData(matchList, result);
                            }
                        });
                    } else {
                        FollowedRepository.queryFollowedByDeviceId(matchIds, deviceId, new DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>>() {

                            @Override
                            public void onError(Exception e) {
                                processMatchData(matchList, null);
                            }

                            @Override
                            public void onSuccess(HashMap<Integer, FollowedEntity> result) {
                                processMatchData(matchList, result);
                            }
                        });
                    }


                }
            }
        }));
    }

    public void updateHistory(HotSearch search) {
        // A null search or one with an empty name is ignored, and no history update is published.
        if (search != null && !TextUtils.isEmpty(search.getName())) {
            RxScheduler.runInBackground(new OnRxSubListener<List<HotSearch>>() {
                @Override
                public List<HotSearch> onSubThread() {
                    // Moves the entry to the front without duplicates, by name: with history [A,
                    // B, C], searching B gives [B, A, C]. The list is then cut to the 20 newest
                    // entries, so a 21st pushes out the oldest.
                    List<HotSearch> list = getLocalHistory();
                    try {
                        Iterator<HotSearch> it = list.iterator();
                        while (it.hasNext()) {
                            HotSearch current = it.next();
                            if (current != null && search.getName().equals(current.getName())) {
                                it.remove();
                            }
                        }
                        list.add(0, search);

                        if (list.size() > 20) {
                            list = list.subList(0, 20);
                        }

                        // If saving throws, the exception is printed and the updated list is still
                        // returned and published, though storage keeps the old history.
                        SpUtil.putString(KEY_SEARCH_MATCH_HISTORY, new Gson().toJson(list));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return list;
                }
            }, new OnRxMainListener<List<HotSearch>>() {
                @Override
                public void onMainThread(@NonNull List<HotSearch> list) {
                    LiveDataResult<List<HotSearch>> historyRet = new LiveDataResult<>();
                    if (list != null && !list.isEmpty()) {
                        historyRet.setData(list);
                    } else {
                        historyRet.setError(-1, "网络异常,请稍后再试");
                    }
                    historyData.setValue(historyRet);
                }
            });
        }
    }

}
