/*
 * Pages the wallet flow list for a chosen year and month and publishes each page, or a status
 * code, through walletFlow. setParameters stores the period, freshWalletFlow resets paging and
 * fetches page one, and loadMoreWalletFlow fetches the next page only while the previous response
 * reported more pages. The isReset flag marks the first response after a refresh, so observers see
 * REFRESH instead of NODATA; both callbacks clear it.
 */
package com.garneto.app1.user.ui.tk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.WalletFlowV1;
import com.garneto.app1.user.data.WalletRecordDetail;

import java.util.List;

/**
 * 钱包流水列表的ViewModel
 */
public class BallTkListVM extends BaseViewModel {
    /**
     * These codes travel in the result's error code slot; REFRESH can come with data, marking the
     * first page after a refresh rather than a failure.
     */
    public final static int REFRESH = 100;
    public final static int NODATA = 101;
    public final static int NOMORE = 102;
    public MutableLiveData<LiveDataResult<List<WalletRecordDetail>>> walletFlow = new MutableLiveData<>();
    private UserHttpApi api = new UserHttpApi();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private boolean isEnableLoadMore = false;
    private boolean isReset = false;
    private int year = 0;
    private int month = 0;

    /**
     * 构造器
     */
    public BallTkListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取列表数据
     */
    private void getWalletFlow(int year, int month) {
        onScopeStart(api.getWalletFlow(year, month, pageNum + "", pageSize + "", new ApiCallback<WalletFlowV1>() {
            @Override
            public void onSuccess(WalletFlowV1 value) {
                LiveDataResult<List<WalletRecordDetail>> result = new LiveDataResult<>();
                if (value != null && value.getList() != null) {
                    if (!value.getList().isEmpty()) {
                        // Compared before the increment: with a total of 3 pages, page 2 gives 2 <
                        // 3 and load-more stays on, while page 3 gives 3 < 3 and turns it off.
                        isEnableLoadMore = pageNum < value.getTotalPage();
                        pageNum += 1;
                        result.setData(value.getList());
                        if (isReset) {
                            result.setErrorCode(REFRESH);
                        }
                    } else {
                        // An empty or missing list still counts as success; after a refresh it
                        // carries REFRESH with no data, otherwise NODATA.
                        result.setSucceeded(true);
                        if (isReset) {
                            result.setErrorCode(REFRESH);
                        } else {
                            result.setError(NODATA, "暂无数据");
                        }
                    }
                } else {
                    result.setSucceeded(true);
                    if (isReset) {
                        result.setErrorCode(REFRESH);
                    } else {
                        result.setError(NODATA, "暂无数据");
                    }
                }
                walletFlow.setValue(result);
                // Cleared here so that only the response to the refreshing request is tagged
                // REFRESH.
                isReset = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<WalletRecordDetail>> result = new LiveDataResult<>();
                // pageNum is left unchanged, so a later load-more asks for the same page again.
                result.setError(code, !TextUtils.isEmpty(msg) ? msg : "网络异常");
                walletFlow.setValue(result);
                isReset = false;
            }
        }));
    }

    /**
     * 重置加载更多状态
     */
    private void resentLoadMoreStatus() {
        pageNum = 1;
        isEnableLoadMore = false;
        isReset = true;
    }

    /**
     * 刷新
     */
    public void freshWalletFlow() {
        resentLoadMoreStatus();
        getWalletFlow(year, month);
    }

    /**
     * 加载更多
     */
    public void loadMoreWalletFlow() {
        if (isEnableLoadMore) {
            getWalletFlow(year, month);
        } else {
            // No request is sent; observers get NOMORE straight away.
            LiveDataResult<List<WalletRecordDetail>> result = new LiveDataResult<>();
            result.setError(NOMORE, "已加载全部");
            walletFlow.setValue(result);
        }
    }


    /**
     * Only stores the period, which starts at 0 and 0; it takes effect on the next fetch, so
     * freshWalletFlow is needed to restart from page one.
     */
    public void setParameters(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
