/*
 * Loads pages of wallet recharge records and publishes each outcome through rechargeData.
 * getRechargeList writes the page parameters into a shared map and sends the request, and the
 * callback advances pageNum only after a non-empty page. An isReset flag marks the first response
 * after a reset, so observers can tell a fresh list from an appended page. Empty results carry
 * NODATA or NOMORE instead of records.
 */
package com.garneto.app1.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.WallRechargeData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeVM extends BaseViewModel {

    /**
     * Codes written into the result that separate a refreshed first page, an empty first page and
     * an exhausted later page.
     */
    public static final int REFRESH = 100;
    public static final int NODATA = 101;
    public static final int NOMORE = 102;

    public LiveDataWrap<List<WallRechargeData.RecordsBean>> rechargeData = new LiveDataWrap<>();
    private Map<String, String> map = new HashMap<>();
    private UserHttpApi userHttpApi = new UserHttpApi();
    private int pageNum = 1;
    private int pageSize = 15;
    private boolean isEnableLoadMore = false;
    private boolean isReset = false;

    public RechargeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Without reset, the map keeps the pageNum that the last successful response advanced to, so a
     * failed request asks for the same page again.
     */
    public void setParams(boolean reset) {
        if (reset) {
            pageNum = 1;
            isReset = true;
        }
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
    }

    public void getRechargeList(boolean reset) {
        setParams(reset);
        onScopeStart(userHttpApi.getWallRecharge(map, new ApiCallback<WallRechargeData>() {
            @Override
            public void onSuccess(WallRechargeData bean) {
                LiveDataResult<List<WallRechargeData.RecordsBean>> result = new LiveDataResult<>();
                if (bean != null) {
                    WallRechargeData.WalletFlowVOIPageBean data = bean.getWalletFlowVOIPage();
                    if (data != null && data.getRecords() != null && !data.getRecords().isEmpty()) {
                        // Compares the page just loaded with getTotal before incrementing. With
                        // pageNum 2 and total 3, load-more stays enabled and pageNum becomes 3.
                        isEnableLoadMore = pageNum < data.getTotal();
                        pageNum++;
                        result.setData(data.getRecords());
                        if (isReset) {
                            result.setErrorCode(REFRESH);
                        }
                    } else {
                        // An empty or missing page still counts as success, and whether this
                        // response follows a reset picks the code.
                        result.setSucceeded(true);
                        if (isReset) {
                            result.setError(NODATA,"暂无数据");
                        } else {
                            result.setError(NOMORE,"暂无更多数据");
                        }
                    }
                } else {
                    result.setSucceeded(true);
                    if (isReset) {
                        result.setError(NODATA,"暂无数据");
                    } else {
                        result.setError(NOMORE,"暂无更多数据");
                    }
                }
                rechargeData.setValue(result);
                // Cleared after both success and failure, so only the first response after a reset
                // carries REFRESH or NODATA.
                isReset = false;
            }

            @Override
            public void onFailed(int errCode, String msg) {
                LiveDataResult<List<WallRechargeData.RecordsBean>> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                rechargeData.setValue(result);
                isReset = false;
            }
        }));
    }
}
