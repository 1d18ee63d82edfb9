/*
 * Sends an event report as a GET request, after checking that five bean fields are set. report
 * takes the OAID from storage or from loadOaid. postReport then normalizes the IMEI and OAID, adds
 * device, network and bean fields, and subscribes. Success goes to logResult, and failure goes to
 * an error callback that leads to handleError.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.XiaomiFourUpBean;
import com.alveren.updata.call.UpDataCall;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MesUtil;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class XiaomiFourUpHttpApi extends BaseUpHttpApi {
    private String logTag = "上传数据 数据回传  xiaomi ";
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/emiSystem/report/v4";

    private void logResult(XiaomiFourUpBean upBean, String response) throws Exception {
        Logan.d(logTag, upBean.eventType + response);
    }

    private void logError(ErrorInfo errorInfo) throws Exception {
        Logan.d(logTag, "erroCode:" + errorInfo.getCode() + ", errorMsg:" + errorInfo.getMessage());
    }

    /**
     * Dashes are removed and letters lowercased for both ids, so "AB12-CD34" becomes "ab12cd34"; a
     * null id skips this step.
     */
    private void postReport(Context context, String url, XiaomiFourUpBean xiaomiUpBean, String id) {
        String imei = MesUtil.getImei(0, context);
        if (imei != null) {
            imei = imei.replace("-", "").toLowerCase();
        }
        // Normalizing here covers both a stored OAID and one delivered by loadOaid.
        if (id != null) {
            id = id.replace("-", "").toLowerCase();
        }
        // IMEI and OAID are left out when empty; every other value is passed to add as it stands.
        addHeaders(RxHttp.get(url + reportUrl), xiaomiUpBean.headMap)
                .add("channel_type", xiaomiUpBean.channelType)
                .add("event_time", System.currentTimeMillis())
                .add("imei", imei, !TextUtils.isEmpty(imei))
                .add("oaid", id, !TextUtils.isEmpty(id))
                .add("event", xiaomiUpBean.eventType)
                .add("clientIp", IpAddressUtil.getIpAddress(context))
                .add("is_debug", xiaomiUpBean.encryptKey)
                .add("carrier_id", xiaomiUpBean.carrierId)
                .add("capital_id", xiaomiUpBean.capitalId)
                .add("secret_key", xiaomiUpBean.secretKey)
                .add("ua", MesUtil.getUserAgent())
                .asResponse(String.class)
                .subscribe(s -> logResult(xiaomiUpBean, s), new XiaomiFourErrorCallback(this));
    }

    public void report(Context context, String url, XiaomiFourUpBean xiaomiUpBean) {
        // encryptKey is not among the checked fields, although postReport sends it as is_debug, so
        // an empty one still goes out.
        if (xiaomiUpBean == null || TextUtils.isEmpty(xiaomiUpBean.capitalId) || TextUtils.isEmpty(xiaomiUpBean.carrierId) || TextUtils.isEmpty(xiaomiUpBean.eventType) || TextUtils.isEmpty(xiaomiUpBean.channelType) || TextUtils.isEmpty(xiaomiUpBean.secretKey)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + xiaomiUpBean);
            return;
        }

        Logan.d(logTag, "对象信息 ===>>>  " + xiaomiUpBean.toString());
        // An empty stored OAID, or none at all, routes through loadOaid, and the report is sent
        // only from its onSuccess.
        String oaid = AndroidSpUtils.getString(BaseUpHttpApi.KEY_OAID, "");
        if (TextUtils.isEmpty(oaid)) {
            loadOaid(context, new UpDataCall() {
                @Override
                public void onSuccess(String id) {
                    postReport(context, url, xiaomiUpBean, id);
                }
            });
        } else {
            postReport(context, url, xiaomiUpBean, oaid);
        }
    }

    public static void handleError(XiaomiFourUpHttpApi api, ErrorInfo info) {
        try {
            // logError declares Exception, so it is caught and handed to rethrow rather than
            // declared here.
            api.logError(info);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased, unchecked cast rethrows the original throwable unchanged; the return type
        // only allows throw rethrow(...).
        throw (T) thrown;
    }

}
