/*
 * Sends an action report as a GET request that carries hashed device identifiers. report rejects
 * only a null bean, then takes the OAID from storage or from loadOaid. postReport lowercases and
 * hashes the IMEI and OAID, adds IP, OS, timestamp and user agent, and subscribes. Success goes to
 * logResult, and failure goes to an error callback that carries the bean, so handleError can log
 * its convType.
 */
package com.alveren.updata.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.YiXiaoBean;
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
 * Reports an action type. Only a null bean stops the request, so an empty convType is still sent.
 */
public class YiXiaoWangYiHttpApi extends BaseUpHttpApi {
    private String logTag = "上传数据 数据回传  yixiao wangyi  ";
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/yixiaoSystem/report";

    private void logResult(YiXiaoBean upBean, String response) throws Exception {
        Logan.d(logTag, upBean.convType + response);
    }

    private void logError(YiXiaoBean upBean, ErrorInfo errorInfo) throws Exception {
        Logan.d(logTag, upBean.convType + errorInfo.getMessage() + "  " + errorInfo.getCode());
    }

    @SuppressLint("CheckResult")
    private void postReport(Context context, String url, YiXiaoBean upBean, String oaid) {
        String device = MesUtil.getImei(0, context);
        Logan.d(logTag, "oaid : " + oaid);
        Logan.d(logTag, "uniqueId : " + device);

        // An empty IMEI becomes "" so md5 always gets a value; that hash is computed but is not
        // sent, because the params below are gated on device.
        String imei = device;
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        } else {
            imei = imei.toLowerCase();
        }
        String imeiMd5 = MD5Utils.md5(imei);

        // imeiMd5 and uid carry the same padded hash, and imei carries the unpadded one. The OAID
        // is lowercased before hashing and is sent only when non-empty. For device "AB12", all
        // three params derive from md5("ab12").
        addHeaders(RxHttp.get(url + reportUrl), upBean.headMap)
                .add("imei", MD5Utils.md5(imei), !TextUtils.isEmpty(device))
                .add("imeiMd5", MesUtil.padWithZeros(imeiMd5), !TextUtils.isEmpty(device))
                .add("uid", MesUtil.padWithZeros(imeiMd5), !TextUtils.isEmpty(device))

                .add("oaid", MD5Utils.md5(!TextUtils.isEmpty(oaid) ? oaid.toLowerCase() : ""), !TextUtils.isEmpty(oaid))

                .add("actType", upBean.convType)
                .add("ip", IpAddressUtil.getIpAddress(context))
                .add("os", "android")
                .add("ts", System.currentTimeMillis())
                .add("ua", MesUtil.getUserAgent())
                .asResponse(String.class)
                .subscribe(s -> logResult(upBean, s), new YiXiaoWangYiErrorCallback(this, upBean));
    }

    public void report(Context context, String url, YiXiaoBean yixiaoBean) {
        // Only a null bean stops the request here; each field is sent as it is.
        if (yixiaoBean == null) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + yixiaoBean);
            return;
        }

        Logan.d(logTag, "对象信息 ===>>>  " + yixiaoBean.toString());
        // An empty stored OAID routes through loadOaid, and the report is posted only from its
        // onSuccess.
        String oaid = AndroidSpUtils.getString(BaseUpHttpApi.KEY_OAID, "");
        if (TextUtils.isEmpty(oaid)) {
            loadOaid(context, new UpDataCall() {
                @Override
                public void onSuccess(String id) {
                    // The id is logged before use, so the OAID that loadOaid delivered appears in
                    // the log.
                    Logan.d(logTag, "UserId: " + id);
                    postReport(context, url, yixiaoBean, id);
                }
            });
        } else {
            postReport(context, url, yixiaoBean, oaid);
        }
    }

    /**
     * The bean is passed along so the failure log names its convType.
     */
    public static void handleError(YiXiaoWangYiHttpApi api, YiXiaoBean bean, ErrorInfo info) {
        try {
            // logError declares Exception; rethrow passes on whatever it throws without a throws
            // clause.
            api.logError(bean, info);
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
