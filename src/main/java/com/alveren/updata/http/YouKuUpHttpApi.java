/*
 * Sends an event report as a GET request with hashed IMEI identifiers, the raw OAID and app
 * details. report does no field check: it logs the bean and takes the OAID from storage or from
 * loadOaid. postReport builds and subscribes. Success goes to logResult, and failure goes to an
 * error callback that holds only the bean and calls the static handleError.
 */
package com.alveren.updata.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.YouKuBean;
import com.alveren.updata.call.UpDataCall;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.AppUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class YouKuUpHttpApi extends BaseUpHttpApi {
    /**
     * Static, because the static logResult, logError and handleError read it.
     */
    private static String logTag = "上传数据 数据回传 优酷 api";
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/youku/report";

    private static void logResult(YouKuBean youKuBean, String response) throws Exception {
        Logan.d(logTag, "请求成功  event_type:" + youKuBean.actType + ", result: " + response);
    }

    private static void logError(YouKuBean youKuBean, ErrorInfo errorInfo) throws Exception {
        Logan.d(logTag, "请求失败   event_type:" + youKuBean.actType + ", error msg:" + errorInfo.getMessage() + ",  error code:" + errorInfo.getCode());
    }

    @SuppressLint("CheckResult")
    private void postReport(Context context, String url, String oaid, YouKuBean youKuBean) {
        String device = MesUtil.getImei(0, context);
        Logan.d(logTag, "oaid : " + oaid);
        Logan.d(logTag, "uniqueId : " + device);

        // The IMEI is uppercased for the uid hash, while the imei param below hashes the
        // lowercased form.
        String imei = device;
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        } else {
            imei = imei.toUpperCase();
        }
        // When device is empty, imei is "" so md5 gets a value; the result is not sent, because
        // uid is gated on device.
        String imeiMd5 = MD5Utils.md5(imei);

        // For device "Ab12", imei is md5("ab12") and uid is the padded md5("AB12"), so the two
        // params differ. The OAID is sent unhashed, and only when non-empty.
        addHeaders(RxHttp.get(url + reportUrl), youKuBean.headMap)
                .add("imei", MD5Utils.md5(!TextUtils.isEmpty(device) ? device.toLowerCase() : ""), !TextUtils.isEmpty(device))
                .add("uid", MesUtil.padWithZeros(imeiMd5), !TextUtils.isEmpty(device))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("event_type", youKuBean.actType)
                .add("ip", IpAddressUtil.getIpAddress(context))
                .add("os", "1")
                .add("timestamp", System.currentTimeMillis())
                .add("ua", MesUtil.getUserAgent())
                .add("channel", context.getPackageName())
                .add("version", AppUtils.getVersion(context))
                .asResponse(String.class)
                .subscribe(s -> logResult(youKuBean, s), new YouKuErrorCallback(youKuBean));
    }

    public void report(Context context, String url, YouKuBean youKuBean) {
        // No bean field is checked, so report always goes on to choose an OAID and post.
        Logan.d(logTag, "对象信息 ===>>>  " + youKuBean);
        // An empty stored OAID routes through loadOaid, and postReport runs only from its
        // onSuccess.
        String oaid = AndroidSpUtils.getString(BaseUpHttpApi.KEY_OAID, "");
        if (TextUtils.isEmpty(oaid)) {
            loadOaid(context, new UpDataCall() {
                @Override
                public void onSuccess(String id) {
                    // The id is logged before posting, so the OAID that loadOaid delivered appears
                    // in the log.
                    Logan.d(logTag, "UserId: " + id);
                    postReport(context, url, id, youKuBean);
                }
            });
        } else {
            postReport(context, url, oaid, youKuBean);
        }
    }

    /**
     * Static, because the failure log needs only the bean's actType and the error.
     */
    public static void handleError(YouKuBean bean, ErrorInfo info) {
        try {
            // logError declares Exception; rethrow lets it escape without a throws clause.
            logError(bean, info);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast rethrows the original throwable as it is; the return type
        // only allows throw rethrow(...).
        throw (T) thrown;
    }

}
