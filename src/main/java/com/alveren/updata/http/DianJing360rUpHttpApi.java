/*
 * Posts one conversion report as JSON to the base URL plus a fixed report path, adding the action
 * type to the caller's headers and the shared device fields. Success and failure are both only
 * logged.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.DianJing360UpBean;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

/**
 * Sends one 360点睛 report. A null bean or an empty convType sends nothing.
 */
public class DianJing360rUpHttpApi extends BaseUpHttpApi {

    private static final String logTag = "上传数据 数据回传  360点睛 ";

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/dianjing360System/report";

    public void report(Context context, String baseUrl, DianJing360UpBean bean) {
        // Only the event is required here, so a null or empty convType stops before the device id
        // is looked up.
        if (bean == null || TextUtils.isEmpty(bean.convType)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + bean);
            return;
        }
        Logan.d(logTag, "对象信息 ===>>>  " + bean);
        // Headers go onto the new request first, then addDeviceParams adds the body fields, then
        // the action type. The request is sent by subscribe, once withUserId has handed over an
        // id.
        withUserId(context, userId -> addDeviceParams(addHeaders(RxHttp.postJson(baseUrl + reportUrl), bean.headMap), context, userId)
                .add("actType", bean.convType)
                .asResponse(String.class)
                .subscribe(s -> Logan.d(logTag, bean.convType + s), new DianJing360ErrorCallback(this, bean)));
    }

    /**
     * Logs the failure and ends the report, with no second attempt.
     */
    public static void handleError(DianJing360rUpHttpApi api, DianJing360UpBean bean, ErrorInfo info) {
        Logan.d(logTag, "erroCode:" + info.getCode() + ", errorMsg:" + info.getMessage());
    }
}
