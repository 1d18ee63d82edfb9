/*
 * Backs two suggestion lists for search: the locally stored history and the hot searches fetched
 * from the server, each published through its own LiveData. History is kept as a JSON array of
 * strings under one stored key; getHistory reads and wraps it, and clearHistory empties both the
 * published list and the stored value. getHot works independently and publishes either the server
 * list or an error.
 */
package com.garneto.app1.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchPopular;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchVM extends BaseViewModel {
    private LiveHttpApi api = new LiveHttpApi();

    /**
     * Receives data and never an error, since clearing and every read path, failures included,
     * publish a list.
     */
    public MutableLiveData<LiveDataResult<List<LiveSearchPopular>>> historyData
            = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<LiveSearchPopular>>> hotData
            = new MutableLiveData<>();

    public LiveSearchVM(@NonNull Application application) {
        super(application);
    }

    public void clearHistory() {
        LiveDataResult<List<LiveSearchPopular>> result = new LiveDataResult<>();
        result.setData(new ArrayList<>());
        historyData.setValue(result);
        // Storing an empty string makes the next getHistory take its isEmpty branch and publish an
        // empty list.
        SpUtil.putString("key_live_search_history", "");
    }

    public void getHistory() {
        // Reads the stored search history off the main thread, then publishes it
        RxScheduler.<List<LiveSearchPopular>>runInBackground(
                () -> {
                    String cache = SpUtil.getString("key_live_search_history", "");
                    if (!TextUtils.isEmpty(cache)) {
                        List<String> list = null;
                        try {
                            // Expects a JSON array of strings, so ["a","b"] becomes two entries
                            // whose content is a and b; malformed text is caught and leaves list
                            // null.
                            list = new Gson().fromJson(cache,
                                    new TypeToken<List<String>>() {
                                    }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (list != null && list.size() > 0) {
                            List<LiveSearchPopular> populares = new ArrayList<>();

                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                LiveSearchPopular popular = new LiveSearchPopular();
                                popular.setContent(list.get(i));
                                populares.add(popular);
                            }

                            return populares;
                        }
                    }
                    // Reached for no stored text, unparsable text or an empty array, so observers
                    // get an empty list rather than null.
                    return new ArrayList<>();
                }, list -> {
                    LiveDataResult<List<LiveSearchPopular>> result =
                            new LiveDataResult<>();
                    result.setData(list);
                    historyData.setValue(result);
                }
        );
    }

    /**
     * Fetches on each call; a failure publishes the error code and message to hotData in place of
     * data.
     */
    public void getHot() {
        onScopeStart(api.getLiveSearchHot(
                new ScopeCallback<List<LiveSearchPopular>>(this) {
                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        LiveDataResult<List<LiveSearchPopular>> result = new LiveDataResult<>();
                        result.setError(errorCode,errorMessage);
                        hotData.setValue(result);
                    }

                    @Override
                    public void onSuccess(List<LiveSearchPopular> list) {
                        LiveDataResult<List<LiveSearchPopular>> result = new LiveDataResult<>();
                        result.setData(list);
                        hotData.setValue(result);
                    }
                }
        ));
    }
}
