/*
 * Builds the points and wallet endpoint URLs on a shared prefix and runs the withdrawal-record
 * request. fetchWithdrawals sends a GET on a background scheduler and switches to the main thread,
 * where a parsed WdrawalListBean goes to the callback's onSuccess. Failures travel through
 * ApiErrorConsumer back into reportFailure, which calls onFailed with the error code and message.
 */
package com.garneto.app1.user.ui.task;

import capture.utils.SchedulersUtils;

import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.user.data.WdrawalListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;

public class TaskHttpApi extends BaseHttpApi {

    private static final String baseUrl=StringChartEncrypt.url_qiu + "-integral/app/integral";
    public static final String taskListUrl=baseUrl + "/v1/taskcenter/list/new";
    public static final String gainRecordUrl=baseUrl + "/gain/record";
    public static final String recordUrl=baseUrl + "/record";

    public static final String walletRecordUrl=StringChartEncrypt.url_qiu + "-integral/cash/wallet/v1/record";

    /**
     * Returns a new map from three of the integral endpoint URLs to their Chinese display labels;
     * walletRecordUrl is not among them.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map=new HashMap<>();
        map.put(taskListUrl, "任务中心界面接口");
        map.put(gainRecordUrl, "积分来源记录");
        map.put(recordUrl, "兑换记录");
        return map;
    }

    private static void deliverSuccess(ApiCallback callback, WdrawalListBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private static void deliverFailure(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    public Disposable fetchWithdrawals(Map<String, String> map, ApiCallback<ResponseListBean<WdrawalListBean.WdItemBean>> apiCallback) {

        // The map entries are added as request parameters. The returned Disposable lets the caller
        // cancel the request before the callback fires.
        return getApi(RxHttp.get(walletRecordUrl)).addAll(map).asResponse(WdrawalListBean.class).subscribeOn(SchedulersUtils.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WdrawalListBean>() {
            @Override
            public void accept(WdrawalListBean wdrawalListBean) throws Exception {
                deliverSuccess(apiCallback, wdrawalListBean);
            }
        }, new ApiErrorConsumer(apiCallback));
    }

    public static void reportFailure(ApiCallback callback, ErrorInfo info) {
        try {
            // deliverFailure declares Exception, so any Throwable it raises is rethrown unchecked.
            // The throw of sneakyThrow's result is never reached and only satisfies the compiler's
            // flow check.
            deliverFailure(callback, info);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
