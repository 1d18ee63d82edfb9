/*
 * Reports one conversion event to the backend as a GET request. The fields are an IMEI hash, the
 * id, the event type and a timestamp. upload validates the bean and uses the id stored under
 * userIdKey, fetching one first when it is empty. reportData builds and fires the request, and its
 * success or failure is only logged.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.SouHuUpBean;
import com.alveren.updata.call.UpDataCall;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class SouHuUpHttpApi extends BaseUpHttpApi {

    private String logTag = "上传数据 数据回传  souhu ";

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/sohu2ADSystem/report";

    public void upload(Context context, String baseUrl, SouHuUpBean souhuUpBean) {
        // convType is required because it becomes event_type. A null bean is also rejected here,
        // before any field access.
        if (souhuUpBean == null || TextUtils.isEmpty(souhuUpBean.convType)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + souhuUpBean);
            return;
        }
        Logan.d(logTag, "对象信息 ===>>>  " + souhuUpBean);
        final String userId = AndroidSpUtils.getString(userIdKey, "");
        if (TextUtils.isEmpty(userId)) {
            fetchUserId(context, new UpDataCall() {
                @Override
                public void onSuccess(String userId) {
                    reportData(context, baseUrl, souhuUpBean, userId);
                }
            });
        } else {
            reportData(context, baseUrl, souhuUpBean, userId);
        }
    }

    private void reportData(Context context, String baseUrl, final SouHuUpBean souhuUpBean, String userId) {
        String imei = MesUtil.getImei(0, context);
        // For a GET, the added fields travel as query parameters. imei_md5 hashes the IMEI without
        // changing its case and is skipped when no IMEI is read. ts is the current time in
        // milliseconds.
        addHeaders(RxHttp.get(baseUrl + reportUrl), souhuUpBean.headMap)
                .add("imei_md5", MD5Utils.md5(imei),
                        !TextUtils.isEmpty(imei))
                .add("oaid", userId, !TextUtils.isEmpty(userId))

                .add("event_type", souhuUpBean.convType)
                .add("ts", System.currentTimeMillis())
                .asResponse(String.class)

                .subscribe(s -> logSuccess(souhuUpBean, s),
                        new SouHuErrorCallback(this));
    }

    private void logError(ErrorInfo o) throws Exception {
        Logan.d(logTag, "erroCode:" + o.getCode() + ", errorMsg:" + o.getMessage());
    }

    private void logSuccess(SouHuUpBean souhuUpBean, String o) throws Exception {
        Logan.d(logTag, souhuUpBean.convType + o);
    }

    /**
     * Lets the error callback built in reportData run the private logError. Failures while logging
     * escape as unchecked throwables.
     */
    public static void handleError(SouHuUpHttpApi api, ErrorInfo info) {
        try {
            api.logError(info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
