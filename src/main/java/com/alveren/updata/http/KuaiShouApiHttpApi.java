/*
 * Posts one conversion report as JSON to the base URL plus a fixed report path. Beyond the
 * caller's headers and the shared device fields it carries only the action type, and the response
 * or any error is logged.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.ComDataUpBean;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

/**
 * Sends one 快手 report. A null bean or an empty actType sends nothing.
 */
public class KuaiShouApiHttpApi extends BaseUpHttpApi {

    private static final String logTag = "上传数据 数据回传  快手 ";

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/kuaishouSystem/report";

    public void upload(Context context, String baseUrl, ComDataUpBean bean) {
        // Stops before the device id lookup when the bean or its actType is missing, and logs the
        // bean.
        if (bean == null || TextUtils.isEmpty(bean.actType)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + bean);
            return;
        }
        Logan.d(logTag, "对象信息 ===>>>  " + bean);
        // Runs when withUserId hands over an id, at once when one is saved. The id goes out as
        // oaid only when it is non-empty.
        withUserId(context, userId -> addDeviceParams(addHeaders(RxHttp.postJson(baseUrl + reportUrl), bean.headMap), context, userId)
                .add("actType", bean.actType)
                .asResponse(String.class)
                .subscribe(s -> Logan.d(logTag, bean.actType + s), new KuaiShouErrorCallback(this, bean)));
    }

    /**
     * Logs the failure's code and message, and nothing is sent again.
     */
    public static void handleError(KuaiShouApiHttpApi api, ComDataUpBean bean, ErrorInfo info) {
        Logan.d(logTag, "erroCode:" + info.getCode() + ", errorMsg:" + info.getMessage());
    }
}
