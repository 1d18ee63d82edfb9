/*
 * Loads the anchor results of a search and follows or unfollows an anchor. setSearch stores the
 * query, and load, the LoadMoreVM hook, runs startSearch. startSearch sends the query to
 * postLiveSearch with the type argument "2" and publishes either the anchor list or the error into
 * refreshData. attention and deleteAttention both report into one LiveDataWrap, exposed by
 * attentionDelete, which receives an empty string on success.
 */
package com.garneto.app1.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchAnchor;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.presenter.LoadMoreVM;

import java.util.List;

public class LiveSearchResultAnchorVM extends LoadMoreVM<LiveSearchAnchor> {

    private LiveHttpApi api = new LiveHttpApi();

    /**
     * Shared by follow and unfollow, so an observer cannot tell from the value alone which of the
     * two finished.
     */
    private LiveDataWrap<String> attention = new LiveDataWrap<>();

    private String search;

    public LiveSearchResultAnchorVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 关注
     */
    public void attention(long userId, String anchorId) {
        api.addAttention(anchorId, new ScopeCallback(LiveSearchResultAnchorVM.this) {

            @Override
            public void onFailed(int errCode, String errorMsg) {
                // A blank server message is replaced by a fixed follow-failure text, so the
                // observer never receives an empty error message.
                LiveSearchResultAnchorVM.this.attention.setError(errCode, TextUtils.isEmpty(errorMsg) ? "关注失败" : errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LiveSearchResultAnchorVM.this.attention.setData("");
            }
        });
    }

    /**
     * Returns the same wrap that attention and deleteAttention write to, so one observer handles
     * both outcomes.
     */
    public LiveDataWrap<String> attentionDelete() {
        return attention;
    }

    /**
     * 取消关注
     */
    public void deleteAttention(long userId, String anchorId) {
        api.cancelAttention(anchorId, new ScopeCallback(LiveSearchResultAnchorVM.this) {

            @Override
            public void onFailed(int errCode, String errorMsg) {
                // Same fallback as attention, but with the unfollow-failure text.
                LiveSearchResultAnchorVM.this.attention.setError(errCode, TextUtils.isEmpty(errorMsg) ? "取消关注失败" : errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LiveSearchResultAnchorVM.this.attention.setData("");
            }
        });
    }

    @Override
    protected void load() {
        startSearch();
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void startSearch() {
        // search is read when the request is built, so setSearch must be called before load. No
        // news handler is passed for this type.
        onScopeStart(api.postLiveSearch(search, "2", null, new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onFailed(int errCode, String errorMsg) {
                LiveDataResult<List<LiveSearchAnchor>> anchorResult = new LiveDataResult<>();
                anchorResult.setError(errCode, errorMsg);
                refreshData.setValue(anchorResult);
            }

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null LiveSearch on success publishes nothing, so refreshData keeps its
                // previous value.
                if (liveSearch != null) {
                    List<LiveSearchAnchor> anchors = liveSearch.getAnchors();
                    LiveDataResult<List<LiveSearchAnchor>> anchorResult = new LiveDataResult<>();
                    anchorResult.setData(anchors);
                    refreshData.setValue(anchorResult);
                }
            }
        }));
    }

}
