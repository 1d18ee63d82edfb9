/*
 * Posts one conversion report as JSON to the base URL plus a fixed report path. It sends the
 * action type along with the bean's app id, client id and client secret, on top of the shared
 * device fields and the caller's headers.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.HuaweiUpBean;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

/**
 * Sends one 华为 report. A null bean or an empty convType sends nothing.
 */
public class HuaweiUpHttpApi extends BaseUpHttpApi {

    private static final String logTag = "上传数据 数据回传  华为 ";

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/huaweiSystem/report";

    public void upload(Context context, String baseUrl, HuaweiUpBean bean) {
        // Only convType is checked here, and the three app fields are not checked before they are
        // added.
        if (bean == null || TextUtils.isEmpty(bean.convType)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + bean);
            return;
        }
        Logan.d(logTag, "对象信息 ===>>>  " + bean);
        // The request is built inside the id callback, so it is sent only after withUserId has a
        // saved or freshly loaded id. Success and failure are both only logged.
        withUserId(context, userId -> addDeviceParams(addHeaders(RxHttp.postJson(baseUrl + reportUrl), bean.headMap), context, userId)
                .add("actType", bean.convType)
                .add("appId", bean.appId)
                .add("clientId", bean.clientId)
                .add("clientSecret", bean.clientSecret)
                .asResponse(String.class)
                .subscribe(s -> Logan.d(logTag, bean.convType + s), new HuaweiErrorCallback(this, bean)));
    }

    /**
     * Logs the code and message of a failed request, and the report is not sent again.
     */
    public static void handleError(HuaweiUpHttpApi api, HuaweiUpBean bean, ErrorInfo info) {
        Logan.d(logTag, "erroCode:" + info.getCode() + ", errorMsg:" + info.getMessage());
    }
}
