/*
 * Sends a conversion report with RxHttp.postJson, so its params go into a JSON body and not into
 * the query. report stops only when actType is empty, then takes the OAID from storage or from
 * loadOaid. postReport hashes the Android ID and IMEI, adds them with the IP, action, OAID,
 * package and a timestamp, and subscribes. Success goes to logResult. Failure goes to an error
 * callback that holds only the bean and calls the static handleError.
 */
package com.alveren.updata.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.YouDaoUpBean;
import com.alveren.updata.call.UpDataCall;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

/**
 * Posts a conversion built with RxHttp.postJson, where the other reports here use RxHttp.get.
 */
public class YouDaoHttpApi extends BaseUpHttpApi {
    /**
     * Static, because the static logResult, logError and handleError use it without an instance.
     */
    private static String logTag = "上传数据 数据回传  youdao 有道   ";
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/youdaoSystem/report";

    private static void logResult(YouDaoUpBean youDaoUpBean, String response) throws Exception {
        Logan.d(logTag, "请求成功   " + youDaoUpBean.actType + response);
    }

    private static void logError(YouDaoUpBean youDaoUpBean, ErrorInfo errorInfo) throws Exception {
        Logan.d(logTag, "请求失败   " + youDaoUpBean.actType + errorInfo.getMessage() + "  " + errorInfo.getCode());
    }

    @SuppressLint("CheckResult")
    private void postReport(Context context, String url, String oaid, YouDaoUpBean youDaoUpBean) {
        String device = MesUtil.getImei(0, context);
        String uuidJava = MesUtil.getAndroidId(context);
        // androidId stays "" when the device gives none, and that empty value is still sent, since
        // its add has no flag.
        String androidId = "";
        if (!TextUtils.isEmpty(uuidJava)) {
            // The md5 result is uppercased, so an Android ID "ab12" is sent as md5("ab12") in
            // capitals.
            androidId = MD5Utils.md5(uuidJava).toUpperCase();
        }

        Logan.d(logTag, "oaid : " + oaid);
        Logan.d(logTag, "uniqueId : " + device);
        // imeiMd5 is the uppercased md5 of the raw IMEI, or "" when there is no IMEI; in that case
        // the flag below leaves it out.
        String imeiMd5 = "";
        if (!TextUtils.isEmpty(device)) {
            imeiMd5 = MD5Utils.md5(device).toUpperCase();
        }

        // The timestamp is sent as a string, since + "" turns the long into text; oaId and pkg go
        // out only when non-empty.
        addHeaders(RxHttp.postJson(url + reportUrl), youDaoUpBean.headMap)
                .add("androidId", androidId)
                .add("clientIp", IpAddressUtil.getIpAddress(context))
                .add("convAction", youDaoUpBean.actType)
                .add("imeiMd5", MesUtil.padWithZeros(imeiMd5), !TextUtils.isEmpty(device))
                .add("oaId", oaid, !TextUtils.isEmpty(oaid))
                .add("pkg", context.getPackageName(), !TextUtils.isEmpty(context.getPackageName()))
                .add("timestamp", System.currentTimeMillis() + "")
                .asResponse(String.class)
                .subscribe(s -> logResult(youDaoUpBean, s), new YouDaoErrorCallback(youDaoUpBean));
    }

    public void report(Context context, String url, YouDaoUpBean youDaoUpBean) {
        // Only an empty actType stops the request.
        if (TextUtils.isEmpty(youDaoUpBean.actType)) {
            Logan.e(logTag, "缺少信息 " + youDaoUpBean);
            return;
        }

        Logan.d(logTag, "对象信息 ===>>>  " + youDaoUpBean.toString());
        // An empty stored OAID routes through loadOaid, and the report is posted only from its
        // onSuccess.
        String oaid = AndroidSpUtils.getString(BaseUpHttpApi.KEY_OAID, "");
        if (TextUtils.isEmpty(oaid)) {
            loadOaid(context, new UpDataCall() {
                @Override
                public void onSuccess(String id) {
                    // The id is logged before postReport, so the OAID that loadOaid delivered
                    // shows in the log.
                    Logan.d(logTag, "UserId: " + id);
                    postReport(context, url, id, youDaoUpBean);
                }
            });
        } else {
            postReport(context, url, oaid, youDaoUpBean);
        }
    }

    /**
     * Static, because the failure log needs only the bean's actType and the error, not an api
     * instance.
     */
    public static void handleError(YouDaoUpBean bean, ErrorInfo info) {
        // logError declares Exception; rethrow passes it on without a throws clause.
        try {
            logError(bean, info);
        } catch (Throwable thrown) {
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
