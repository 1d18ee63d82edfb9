/*
 * Sends a conversion report as a GET request once appId, customerId, encryptKey and signKey are
 * present. report picks the OAID from storage or from loadOaid. postReport strips dashes from and
 * lowercases the IMEI and OAID, adds the bean's ids and keys together with the client IP and user
 * agent, and subscribes. Success goes to logResult, and failure goes to an error callback.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.XiaomiUpBean;
import com.alveren.updata.call.UpDataCall;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MesUtil;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

@Deprecated
public class XiaomiUpHttpApi extends BaseUpHttpApi {
    private String logTag = "上传数据 数据回传  xiaomi ";
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/emiSystem/report";

    private void logResult(XiaomiUpBean upBean, String response) throws Exception {
        Logan.d(logTag, upBean.convType + response);
    }

    private void logError(ErrorInfo errorInfo) throws Exception {
        Logan.d(logTag, "erroCode:" + errorInfo.getCode() + ", errorMsg:" + errorInfo.getMessage());
    }

    private void postReport(Context context, String url, XiaomiUpBean xiaomiUpBean, String id) {
        String imei = MesUtil.getImei(0, context);
        // Both ids lose their dashes and are lowercased, for example "Ab-12" becomes "ab12"; a
        // null value is left null and then dropped by the empty check.
        if (imei != null) {
            imei = imei.replace("-", "").toLowerCase();
        }
        if (id != null) {
            id = id.replace("-", "").toLowerCase();
        }
        // Only imei and oaid are conditional; the bean's fields and the computed values are always
        // added.
        addHeaders(RxHttp.get(url + reportUrl), xiaomiUpBean.headMap)
                .add("appId", xiaomiUpBean.appId)
                .add("convTime", System.currentTimeMillis())
                .add("imei", imei, !TextUtils.isEmpty(imei))
                .add("oaid", id, !TextUtils.isEmpty(id))
                .add("convType", xiaomiUpBean.convType)
                .add("clientIp", IpAddressUtil.getIpAddress(context))
                .add("customerId", xiaomiUpBean.customerId)
                .add("singKey", xiaomiUpBean.signKey)
                .add("encryptKey", xiaomiUpBean.encryptKey)
                .add("ua", MesUtil.getUserAgent())
                .asResponse(String.class)
                .subscribe(s -> logResult(xiaomiUpBean, s), new XiaomiErrorCallback(this));
    }

    public void report(Context context, String url, XiaomiUpBean xiaomiUpBean) {
        // convType is not checked, so a report with an empty convType is still sent.
        if (xiaomiUpBean == null || TextUtils.isEmpty(xiaomiUpBean.appId) || TextUtils.isEmpty(xiaomiUpBean.customerId) || TextUtils.isEmpty(xiaomiUpBean.encryptKey) || TextUtils.isEmpty(xiaomiUpBean.signKey)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + xiaomiUpBean);
            return;
        }

        Logan.d(logTag, "对象信息 ===>>>  " + xiaomiUpBean.toString());
        // An empty stored OAID triggers loadOaid, and postReport runs only from its onSuccess.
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

    public static void handleError(XiaomiUpHttpApi api, ErrorInfo info) {
        try {
            api.logError(info);
        } catch (Throwable thrown) {
            // logError declares Exception; rethrow lets it escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the return type only allows
        // throw rethrow(...).
        throw (T) thrown;
    }

}
