/*
 * Keeps a local search history and loads hot search keywords for the match search screen. History
 * is stored as a JSON list of HotSearch under one SpUtil key. getHistory and updateHistory read
 * and rewrite it on a background thread through RxScheduler and publish to historyData on the main
 * thread, while clearHistory writes at once. Hot keywords come from the API and go to hotData. An
 * empty history is published as an error result with code -1 rather than as empty data.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.HotSearch;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.baserx.OnRxSubListener;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索历史
 */
public class MatchSearchHistoryVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();
    private static final String KEY_SEARCH_MATCH_HISTORY = "KEY_SEARCH_MATCH_HISTORY__";

    public MutableLiveData<LiveDataResult<List<HotSearch>>> historyData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<HotSearch>>> hotData = new MutableLiveData<>();

    public MatchSearchHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Never returns null: a missing or blank entry, a null parse result or a JSON parse exception
     * each yield an empty list, so callers can iterate and add without checks.
     */
    private List<HotSearch> getLocalHistory() {
        List<HotSearch> hotSearches = new ArrayList<>();
        String data = SpUtil.getString(KEY_SEARCH_MATCH_HISTORY, "");
        if (!TextUtils.isEmpty(data)) {
            try {
                List<HotSearch> list = new Gson().fromJson(data, new TypeToken<List<HotSearch>>() {
                }.getType());
                if (list != null) {
                    hotSearches.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hotSearches;
    }

    public void clearHistory() {
        // Clears by storing an empty string, which getLocalHistory reads back as no history.
        SpUtil.putString(KEY_SEARCH_MATCH_HISTORY, "");
        LiveDataResult<List<HotSearch>> result = new LiveDataResult<>();
        // Published as an error, the same way getHistory reports an empty list, so observers need
        // one path for no history.
        result.setError(-1, "网络异常,请稍后再试");
        historyData.setValue(result);
    }

    public void getHistory() {
        // Reading prefs and parsing JSON run off the main thread; setValue must run on the main
        // thread, so the result is set in onMainThread.
        RxScheduler.runInBackground(new OnRxSubListener<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                return getLocalHistory();
            }
        }, new OnRxMainListener<List<HotSearch>>() {
            @Override
            public void onMainThread(@NonNull List<HotSearch> searches) {
                LiveDataResult<List<HotSearch>> result = new LiveDataResult<>();
                if (searches == null || searches.isEmpty()) {
                    result.setError(-1, "网络异常,请稍后再试");
                } else {
                    result.setData(searches);
                }
                historyData.setValue(result);
            }
        });
    }

    public void getHot() {
        api.getHotSearchKey(new ScopeCallback<List<String>>(this) {
            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<HotSearch>> result = new LiveDataResult<>();
                result.setError(-1, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                hotData.setValue(result);
            }

            @Override
            public void onSuccess(List<String> strings) {
                LiveDataResult<List<HotSearch>> result = new LiveDataResult<>();
                // A null list is routed to onFailed with an empty message, which then shows the
                // default network text; an empty list is a success with empty data.
                if (strings != null) {
                    if (strings.isEmpty()) {
                        result.setData(new ArrayList<>());
                    } else {
                        List<HotSearch> data = new ArrayList<>();
                        // Blank keywords are dropped, e.g. ["a", "", "b"] gives two entries.
                        for (String str : strings) {
                            if (!TextUtils.isEmpty(str)) {
                                data.add(new HotSearch(str));
                            }
                        }
                        result.setData(data);
                    }
                    hotData.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }
        });
    }

    public void updateHistory(HotSearch hotSearch) {
        // A null item or a blank name is ignored: nothing is written and historyData is not
        // updated.
        if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
            RxScheduler.runInBackground(new OnRxSubListener<List<HotSearch>>() {
                @Override
                public List<HotSearch> onSubThread() {
                    List<HotSearch> history = getLocalHistory();
                    try {
                        // Removes every earlier entry with the same name, so searching a term
                        // again moves it to the front instead of duplicating it.
                        for (Iterator<HotSearch> localIterator = history.iterator(); localIterator.hasNext(); ) {
                            HotSearch item = localIterator.next();
                            if (item != null && hotSearch.getName().equals(item.getName())) {
                                localIterator.remove();
                            }
                        }
                        history.add(0, hotSearch);
                        // Keeps the 10 most recent: with 10 stored names and a new one the list
                        // grows to 11 and subList drops the oldest; adding a stored name again
                        // leaves 10 and nothing is cut.
                        if (history.size() > 10) {
                            history = history.subList(0, 10);
                        }
                        // subList gives a view of the list, which is serialized here and returned
                        // as is.
                        SpUtil.putString(KEY_SEARCH_MATCH_HISTORY, new Gson().toJson(history));
                    } catch (Exception e) {
                        // If anything above throws, the list as built so far is still returned and
                        // published, though it may not have been saved.
                        e.printStackTrace();
                    }
                    return history;
                }
            }, new OnRxMainListener<List<HotSearch>>() {
                @Override
                public void onMainThread(@NonNull List<HotSearch> searches) {
                    LiveDataResult<List<HotSearch>> result = new LiveDataResult<>();
                    if (searches == null || searches.isEmpty()) {
                        result.setError(-1, "网络异常,请稍后再试");
                    } else {
                        result.setData(searches);
                    }
                    historyData.setValue(result);
                }
            });
        }
    }
}
