/*
 * A view model base class for loading a list one page at a time. Subclasses implement load() to
 * send the request and can use getParams() for the page query and getScopeCallback() to handle the
 * result. refresh() goes back to page 1 and marks the request as a reset, so its result is posted
 * to refreshData. loadMore() calls load() only while isEnableLoadMore is set; otherwise it posts
 * an "all loaded" error to loadMoreData. The callback moves pageNum forward and updates totalCount
 * and isEnableLoadMore only when a page has data, and it clears isReset after every result.
 */
package com.garneto.app1.common.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.common.livedata.LiveDataResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LoadMoreVM<M> extends BaseViewModel {

    /**
     * Next page to request, starting at 1. It goes up by one only after a page that has data.
     */
    protected int pageNum = 1;
    protected int pageSize = 15;
    // 数据总的行数
    protected int totalCount;
    /**
     * Set from the server's totalPage after each page with data. loadMore() calls load() only
     * while this is true.
     */
    protected boolean isEnableLoadMore;
    /**
     * True from refresh() until the next callback result. It decides whether that result goes to
     * refreshData or loadMoreData.
     */
    protected boolean isReset;

    public MutableLiveData<LiveDataResult<List<M>>> refreshData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<M>>> loadMoreData = new MutableLiveData<>();

    public LoadMoreVM(@NonNull Application application) {
        super(application);
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    protected abstract void load();

    /**
     * Built from the current fields, so it should be called after refresh() has reset pageNum. For
     * example, page 3 with size 15 gives pageNum "3" and pageSize "15".
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    protected <T extends ResponseListBean<M>> ScopeCallback<T> getScopeCallback() {

        return new ScopeCallback<T>(this) {
            @Override
            public void onSuccess(T data) {
                LiveDataResult<List<M>> response = new LiveDataResult<>();
                response.setTag(getTag());
                List<M> newData;
                if (data != null && data.list != null && !data.list.isEmpty()) {
                    // The check runs before the increment. On page 2 of 3, more stays enabled and
                    // pageNum becomes 3; on page 3 of 3, load-more is turned off.
                    isEnableLoadMore = pageNum < data.totalPage;
                    ++pageNum;
                    totalCount = data.totalCount;
                    newData = data.list;
                    response.setData(newData);
                } else {
                    response.setData(new ArrayList<M>());
                    response.setErrorMsg(BaseCommonConstant.MSG_NO_DATA);
                }
                // postValue can be called from any thread, so the callback does not need to run on
                // the main thread.
                if (isReset) {
                    refreshData.postValue(response);
                } else {
                    loadMoreData.postValue(response);
                }
                // Cleared so that later results go to loadMoreData until the next refresh().
                isReset = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<M>> response = new LiveDataResult<>();
                response.setTag(getTag());
                // A failure does not change pageNum, so calling load() again asks for the same
                // page. An empty message is replaced with MSG_REQUEST_FAILED.
                response.setError(code, TextUtils.isEmpty(msg) ? BaseCommonConstant.MSG_REQUEST_FAILED : msg);
                if (isReset) {
                    refreshData.postValue(response);
                } else {
                    loadMoreData.postValue(response);
                }
                isReset = false;
            }
        };
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isEnableLoadMore() {
        return isEnableLoadMore;
    }

    public boolean isReset() {
        return isReset;
    }

    public void loadMore() {
        if (isEnableLoadMore) {
            load();
        } else {
            LiveDataResult<List<M>> response = new LiveDataResult<>();
            // Integer.MAX_VALUE is used as the error code for "all loaded". No tag is set, unlike
            // callback results. setValue must be called on the main thread.
            response.setError(Integer.MAX_VALUE, BaseCommonConstant.MSG_ALL_LOADED);
            loadMoreData.setValue(response);
        }
    }

    public void refresh() {
        resentLoadMoreStatus();
        load();
    }

    /**
     * Turns load-more off until the first page arrives. Any loadMore() call made while the refresh
     * is in flight posts "all loaded" instead of loading.
     */
    protected void resentLoadMoreStatus() {
        pageNum = 1;
        isEnableLoadMore = false;
        isReset = true;
    }


    public void setEnableLoadMore(boolean enableLoadMore) {
        isEnableLoadMore = enableLoadMore;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReset(boolean reset) {
        isReset = reset;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
