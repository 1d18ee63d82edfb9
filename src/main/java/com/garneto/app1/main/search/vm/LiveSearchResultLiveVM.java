/*
 * Loads the live-room results of a search. setSearch stores the query, and load, the LoadMoreVM
 * hook, runs startSearch. startSearch sends the query to postLiveSearch with the type argument "3"
 * and no news handler. It then publishes either the live-room list or the error into refreshData.
 */
package com.garneto.app1.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchLive;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;

import java.util.List;

public class LiveSearchResultLiveVM extends LoadMoreVM<LiveSearchLive> {

    private LiveHttpApi api = new LiveHttpApi();
    private String search;

    public LiveSearchResultLiveVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        startSearch();
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void startSearch() {
        // search must be set before load, because it is read when the request is built. A null
        // LiveSearch on success leaves refreshData unchanged.
        onScopeStart(api.postLiveSearch(search, "3", null, new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onFailed(int errCode, String errorMsg) {
                LiveDataResult<List<LiveSearchLive>> liveResult = new LiveDataResult<>();
                liveResult.setError(errCode, errorMsg);
                refreshData.setValue(liveResult);
            }

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                if (liveSearch != null) {
                    List<LiveSearchLive> lives = liveSearch.getLiveRooms();
                    LiveDataResult<List<LiveSearchLive>> anchorResult = new LiveDataResult<>();
                    anchorResult.setData(lives);
                    refreshData.setValue(anchorResult);
                }
            }
        }));
    }

}
