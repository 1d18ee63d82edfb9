/*
 * Reports one conversion event to the backend as a JSON POST. The POST carries the bean's convType
 * as actType plus hashed device ids, IP, timestamp, channel, package and app version. upload
 * validates the bean and resolves the id stored under userIdKey, fetching one asynchronously when
 * it is empty. Both paths reach sendReport, and the reply or error is only logged.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.ThirdDataReturnManager;
import com.alveren.updata.bean.XiMaLaYaUpBean;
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

public class XiMaLaYaUpHttpApi extends BaseUpHttpApi {

    private String logTag = "上传数据 数据回传  喜马拉雅 ";

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/himalayaSystem/report";

    public void upload(Context context, String baseUrl, XiMaLaYaUpBean xiMaLaYaUpBean) {
        // A null bean or an empty convType aborts before any id lookup, because actType would
        // otherwise be empty.
        if (xiMaLaYaUpBean == null || TextUtils.isEmpty(xiMaLaYaUpBean.convType)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + xiMaLaYaUpBean);
            return;
        }
        Logan.d(logTag, "对象信息 ===>>>  " + xiMaLaYaUpBean);
        final String userId = AndroidSpUtils.getString(userIdKey, "");
        if (TextUtils.isEmpty(userId)) {
            fetchUserId(context, new UpDataCall() {
                @Override
                public void onSuccess(String userId) {
                    // The callback path goes through reportData, which only forwards to
                    // sendReport, so both branches send the same request.
                    reportData(context, baseUrl, xiMaLaYaUpBean, userId);
                }
            });
        } else {
            sendReport(context, baseUrl, xiMaLaYaUpBean, userId);
        }

    }


    private void reportData(Context context, String baseUrl, XiMaLaYaUpBean xiMaLaYaUpBean, String userId) {

        sendReport(context, baseUrl, xiMaLaYaUpBean, userId);

    }

    private void sendReport(Context context, String baseUrl, final XiMaLaYaUpBean xiMaLaYaUpBean, String userId) {
        String imei = MesUtil.getImei(0, context);
        String androidId = MesUtil.getAndroidId(context);
        // The androidId field carries this uppercase hash, not the raw Android ID. It is sent as
        // an empty string when no Android ID is read.
        String androidIdMd5 = TextUtils.isEmpty(androidId) ? "" : MD5Utils.md5(androidId).toUpperCase();
        addHeaders(RxHttp.postJson(baseUrl + reportUrl), xiMaLaYaUpBean.headMap)
                .add("actType", xiMaLaYaUpBean.convType)
                .add("androidId", androidIdMd5)
                .add("imeiMd5", MD5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .add("oaid", userId, !TextUtils.isEmpty(userId))
                .add("ip", IpAddressUtil.getIpAddress(context))
                .add("oaidMd5", MD5Utils.md5(userId), !TextUtils.isEmpty(userId))
                .add("timestamp", System.currentTimeMillis())
                .add("channel", ThirdDataReturnManager.channel)
                .add("pkg", context.getPackageName())
                .add("version", AppUtils.getAppVersion(context))
                .asResponse(String.class)

                .subscribe(s -> logSuccess(xiMaLaYaUpBean, s), new XiMaLaYaErrorCallback(this));
    }

    private void logSuccess(XiMaLaYaUpBean xiMaLaYaUpBean, String o) throws Exception {
        Logan.d(logTag,  xiMaLaYaUpBean.convType + o);
    }

    private void logError(ErrorInfo o) throws Exception {
        Logan.d(logTag, "errorCode:" + o.getCode() + ", errorMsg:" + o.getMessage());
    }

    /**
     * Public static bridge so the error callback can run the private logError. Throwables raised
     * while logging are rethrown unchecked.
     */
    public static void handleError(XiMaLaYaUpHttpApi api, ErrorInfo info) {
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
