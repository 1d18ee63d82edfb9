/*
 * Pages through a user's block history from CommunityHttpApi and publishes each reply to blockList
 * as a LiveDataResult. freshBlockList restarts at page 1 and marks the next reply REFRESH;
 * loadMoreBlockList asks for the next page only while the last reply reported more pages,
 * otherwise it posts NOMORE without a request. setUserId should run first, since userId is sent as
 * it stands.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.community.CommunityHttpApi;
import com.garneto.app1.information.ui.community.data.CommunityBlockBean;
import com.garneto.app1.information.ui.community.data.CommunityBlockData;

import java.util.List;

public class CommunityBlockHistoryVM extends BaseViewModel {
    private CommunityHttpApi api;
    /**
     * Codes set in the error code field of a result; REFRESH can accompany data, so the observer
     * must check it even on success.
     */
    public static final int REFRESH = 100;
    public static final int NODATA = 101;
    public static final int NOMORE = 102;
    public MutableLiveData<LiveDataResult<List<CommunityBlockBean>>> blockList;

    private String userId;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    private int pageNum;
    private int pageSize;
    private boolean isEnableLoadMore;
    /**
     * True from freshBlockList until the next reply, which is then tagged REFRESH so the observer
     * replaces its list instead of appending.
     */
    private boolean isReset;

    public CommunityBlockHistoryVM(@NonNull Application application) {
        super(application);
        api = new CommunityHttpApi();
        blockList = new MutableLiveData<>();
        pageNum = 1;
        pageSize = 10;
        isEnableLoadMore = false;
        isReset = false;
    }

    private void getBlockList(){
        onScopeStart(api.getBlockHistory(userId, pageNum + "", pageSize + "", new ScopeCallback<CommunityBlockData>(this) {
            @Override
            public void onSuccess(CommunityBlockData data) {
                LiveDataResult<List<CommunityBlockBean>> result = new LiveDataResult<>();
                if(data != null){
                    CommunityBlockData.PageBean page = data.getPage();
                    if(page != null && page.getList() != null && !page.getList().isEmpty()){
                        // Example: totalPage 3 and pageNum 1 gives true and moves to page 2; after
                        // page 3 loads, 3 < 3 is false, so further loads post NOMORE.
                        isEnableLoadMore = pageNum < page.getTotalPage();
                        pageNum += 1;
                        result.setData(page.getList());
                        if(isReset) result.setErrorCode(REFRESH);
                    }else {
                        // An empty page still counts as success: after a reset it carries REFRESH
                        // so the list is cleared, otherwise NODATA with the empty-list message.
                        result.setSucceeded(true);
                        if(isReset) result.setErrorCode(REFRESH);
                        else result.setError(NODATA, AppUtils.getString2(R.string.m_y));
                    }
                }else {
                    result.setSucceeded(true);
                    if(isReset) result.setErrorCode(REFRESH);
                    else result.setError(NODATA, AppUtils.getString2(R.string.m_y));
                }
                blockList.setValue(result);
                // Cleared after every reply, success or failure, so only the first reply after a
                // reset is tagged.
                isReset = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<CommunityBlockBean>> result = new LiveDataResult<>();
                // Falls back to the app's default message when the server message is empty.
                result.setError(code, (TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.d_w) : msg));
                blockList.setValue(result);
                isReset = false;
            }
        }));
    }

    private void resentLoadMoreStatus(){
        pageNum = 1;
        isEnableLoadMore = false;
        isReset = true;
    }

    public void freshBlockList(){
        resentLoadMoreStatus();
        getBlockList();
    }

    public void loadMoreBlockList(){
        // No request is made once the last page is known; the observer gets NOMORE instead.
        if(isEnableLoadMore){
            getBlockList();
        }else {
            LiveDataResult<List<CommunityBlockBean>> result = new LiveDataResult<>();
            result.setError(NOMORE, AppUtils.getString2(R.string.d_y));
            blockList.setValue(result);
        }
    }

    public void setUserId(String id){
        this.userId = id;
    }
}
