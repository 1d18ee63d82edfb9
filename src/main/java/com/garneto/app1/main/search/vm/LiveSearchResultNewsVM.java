/*
 * Runs a live search for the stored term and publishes the news list from the response through the
 * inherited refreshData, or an error result on failure. setSearch must come before startSearch or
 * load, which both use the one stored term.
 */
package com.garneto.app1.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.common.vm.LiveSearchNewsHandler;
import com.garneto.app1.information.data.InfoNews;

import java.util.List;

public class LiveSearchResultNewsVM extends LoadMoreVM<InfoNews> {
    private LiveHttpApi api = new LiveHttpApi();
    private String search;
    /**
     * Created once and passed to every request from this view model; it is the only sibling search
     * view model that hands over a handler instead of null.
     */
    private LiveSearchNewsHandler newsHandler = new LiveSearchNewsHandler();
    public LiveSearchResultNewsVM(@NonNull Application application) {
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
        onScopeStart(api.postLiveSearch(search, "5",newsHandler, new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LiveDataResult<List<InfoNews>> result = new LiveDataResult<>();
                result.setError(errorCode,errorMessage);
                refreshData.setValue(result);
            }

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null response publishes nothing; the news list is passed on unchanged, with no
                // date formatting as the match search does.
                if (liveSearch!=null){
                    List<InfoNews> list =  liveSearch.getNewsList();
                    LiveDataResult<List<InfoNews>> result = new LiveDataResult<>();
                    result.setData(list);
                    refreshData.setValue(result);
                }
            }
        }));
    }
}
