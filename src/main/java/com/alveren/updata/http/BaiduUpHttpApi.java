/*
 * Posts one conversion report as JSON to the base URL plus a fixed report path. It sends the
 * action type, and the key as akey, on top of the shared device fields and the caller's headers.
 * Both fields must be non-empty before any request is built.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.BaiduUpBean;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

/**
 * Sends one 百度 report. A null bean, or an empty convType or key, sends nothing.
 */
public class BaiduUpHttpApi extends BaseUpHttpApi {

    private static final String logTag = "上传数据 数据回传  百度 ";

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/baiduSystem/report";

    public void report(Context context, String baseUrl, BaiduUpBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.convType) || TextUtils.isEmpty(bean.baiduKey)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + bean);
            return;
        }
        Logan.d(logTag, "对象信息 ===>>>  " + bean);
        // The request is built and subscribed inside the callback, so it starts only once a device
        // id is known, whether saved or just loaded. The id goes out as oaid only when it is
        // non-empty.
        withUserId(context, userId -> addDeviceParams(addHeaders(RxHttp.postJson(baseUrl + reportUrl), bean.headMap), context, userId)
                .add("actType", bean.convType)
                .add("akey", bean.baiduKey)
                .asResponse(String.class)
                .subscribe(s -> Logan.d(logTag, bean.convType + s), new BaiduErrorCallback(this, bean)));
    }

    /**
     * Logs the error code and message, and the report is not sent again.
     */
    public static void handleError(BaiduUpHttpApi api, BaiduUpBean bean, ErrorInfo info) {
        Logan.d(logTag, "erroCode:" + info.getCode() + ", errorMsg:" + info.getMessage());
    }
}
