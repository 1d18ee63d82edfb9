/*
 * Keeps a recent-search history keyed by nickname and fetches hot searches from the server,
 * publishing both as LiveDataResult values. The history is one JSON string stored through SpUtil
 * under a single key. getLocalHistory parses that string. updateHistory rewrites it on a
 * background thread, and getHistory only reads it. Both post their results to historyData on the
 * main thread. clearHistory wipes the stored string at once, while getHot goes through MaterialApi
 * and posts to the separate hotData.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.baserx.OnRxSubListener;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MaterialSpecialSearch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MaterialSpecialSearchHistoryVM extends BaseViewModel {

    /**
     * Every history read and write uses this one key, and its value holds the whole list as a JSON
     * array.
     */
    private static final String KEY_SEARCH_MATERIAL_SPECIAL_HISTORY = "KEY_SEARCH_MATERIAL_SPECIAL_HISTORY";
    private MaterialApi api = new MaterialApi();

    public MaterialSpecialSearchHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Carries the history list, or an error result with code -1 when the list is empty or has been
     * cleared.
     */
    public MutableLiveData<LiveDataResult<List<MaterialSpecialSearch>>> historyData = new MutableLiveData<>();
    /**
     * Carries hot-search results from getHot; failures keep the server's code.
     */
    public MutableLiveData<LiveDataResult<List<MaterialSpecialSearch>>> hotData = new MutableLiveData<>();


    /**
     * Writes an empty string, which getLocalHistory reads as no history. It then posts an error
     * with code -1 right away, so observers switch to the empty state without waiting for a
     * background read.
     */
    public void clearHistory() {
        SpUtil.putString(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, "");
        LiveDataResult<List<MaterialSpecialSearch>> result = new LiveDataResult<>();
        result.setError(-1, "");
        historyData.setValue(result);
    }

    /**
     * Never returns null. A missing or empty stored string, a parse failure or a JSON null all
     * give an empty list, and parse errors are only printed. A new ArrayList is built on each
     * call, so callers may change it.
     */
    private List<MaterialSpecialSearch> getLocalHistory() {
        List<MaterialSpecialSearch> result = new ArrayList<>();
        String history = SpUtil.getString(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, "");
        if (!TextUtils.isEmpty(history)) {
            try {
                List<MaterialSpecialSearch> list = new Gson().fromJson(history, new TypeToken<List<MaterialSpecialSearch>>() {
                }.getType());
                if (list != null) {
                    result.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void updateHistory(MaterialSpecialSearch search) {
        // Searches without a nickname are ignored, because the nickname is what duplicates are
        // matched on.
        if (search == null || TextUtils.isEmpty(search.getNickname())) {
            return;
        }
            RxScheduler.runInBackground(new OnRxSubListener<List<MaterialSpecialSearch>>() {
                @Override
                public List<MaterialSpecialSearch> onSubThread() {
                    List<MaterialSpecialSearch> histories = getLocalHistory();
                    try {
                        // Removing every stored entry with the same nickname before inserting at
                        // index 0 moves a repeated search to the front instead of listing it
                        // twice. Null entries from the stored JSON are skipped here but not
                        // removed.
                        Iterator<MaterialSpecialSearch> iterator = histories.iterator();
                        while (iterator.hasNext()) {
                            MaterialSpecialSearch searchItem = iterator.next();
                            if (searchItem == null) continue;
                            if (search.getNickname().equals(searchItem.getNickname())) {
                                iterator.remove();
                            }
                        }
                        histories.add(0, search);
                        // Caps the history at 10. For example, with 10 stored entries and a new
                        // nickname the list grows to 11, and subList(0, 10) drops the last, oldest
                        // entry.
                        int maxCount = 10;
                        if (histories.size() > maxCount) {
                            histories = histories.subList(0, maxCount);
                        }
                        // If serializing or saving throws, the exception is only printed and the
                        // list is still returned, so the UI can show entries that were not stored.
                        String json = new Gson().toJson(histories);
                        SpUtil.putString(KEY_SEARCH_MATERIAL_SPECIAL_HISTORY, json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return histories;
                }
            }, new OnRxMainListener<List<MaterialSpecialSearch>>() {
                @Override
                public void onMainThread(@NonNull List<MaterialSpecialSearch> materialSpecialSearches) {
                    LiveDataResult<List<MaterialSpecialSearch>> result = new LiveDataResult<>();
                    // Posts the list as data, or an error with code -1 if it is null or empty.
                    if (materialSpecialSearches != null && !materialSpecialSearches.isEmpty()) {
                        result.setData(materialSpecialSearches);
                    } else {
                        result.setError(-1, "");
                    }
                    historyData.setValue(result);
                }
            });
    }

    public void getHistory() {
        RxScheduler.runInBackground(new OnRxSubListener<List<MaterialSpecialSearch>>() {
            @Override
            public List<MaterialSpecialSearch> onSubThread() {
                // Reads storage off the main thread; on the main thread an empty result becomes an
                // error carrying the fixed fallback message.
                return getLocalHistory();
            }
        }, new OnRxMainListener<List<MaterialSpecialSearch>>() {
            @Override
            public void onMainThread(@NonNull List<MaterialSpecialSearch> materialSpecialSearches) {
                LiveDataResult<List<MaterialSpecialSearch>> result = new LiveDataResult<>();
                if (materialSpecialSearches != null && !materialSpecialSearches.isEmpty()) {
                    result.setData(materialSpecialSearches);
                } else {
                    result.setError(-1, "网络异常,请稍后再试");
                }
                historyData.setValue(result);
            }
        });
    }

    public void getHot() {
        // Null success data is treated as a failure with code -1. Since its message is empty,
        // onFailed replaces it with the fallback text.
        onScopeStart(api.getMaterialHotSpecial(new ApiCallback<List<MaterialSpecialSearch>>() {
            @Override
            public void onFailed(int code, String errorMsg) {
                LiveDataResult<List<MaterialSpecialSearch>> result = new LiveDataResult<>();
                // Keeps the server's code and message, using the fixed text only when errorMsg is
                // empty.
                result.setError(code, TextUtils.isEmpty(errorMsg) ? "网络出小差，连接失败～" : errorMsg);
                hotData.setValue(result);
            }

            @Override
            public void onSuccess(List<MaterialSpecialSearch> aBoolean) {
                LiveDataResult<List<MaterialSpecialSearch>> result = new LiveDataResult<>();
                if (aBoolean == null) {
                    onFailed(-1, "");
                } else {
                    result.setData(aBoolean);
                    hotData.setValue(result);
                }
            }
        }));
    }
}
