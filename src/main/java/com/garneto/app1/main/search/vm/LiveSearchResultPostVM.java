/*
 * Runs a live search for the stored term and publishes the post list from the response through the
 * inherited refreshData, or an error result on failure. setSearch must come before startSearch or
 * load, since the term is read at request time.
 */
package com.garneto.app1.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.CommunityPost;

import java.util.List;

public class LiveSearchResultPostVM extends LoadMoreVM<CommunityPost> {
    private LiveHttpApi api = new LiveHttpApi();
    private String search;

    public LiveSearchResultPostVM(@NonNull Application application) {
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
        // Same request shape as the other result view models, with its own literal second argument
        // and no handler.
        onScopeStart(api.postLiveSearch(search, "6",null, new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LiveDataResult<List<CommunityPost>> result = new LiveDataResult<>();
                result.setError(errorCode,errorMessage);
                refreshData.setValue(result);
            }

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null response publishes nothing; otherwise the post list is published
                // unchanged.
                if (liveSearch!=null){
                    List<CommunityPost> list =  liveSearch.getPostList();
                    LiveDataResult<List<CommunityPost>> result = new LiveDataResult<>();
                    result.setData(list);
                    refreshData.setValue(result);
                }
            }
        }));
    }
}
