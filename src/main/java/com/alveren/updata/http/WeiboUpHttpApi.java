/*
 * Reports one conversion event to the backend as a GET request. The request combines the bean's
 * convType and company with hashed device ids, IP, model, OS release, timestamp and user agent.
 * upload validates the bean and uses the id stored under userIdKey, fetching one first when
 * needed. reportData fires the request and only logs the outcome.
 */
package com.alveren.updata.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alveren.updata.bean.WeiboUpBean;
import com.alveren.updata.call.UpDataCall;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class WeiboUpHttpApi extends BaseUpHttpApi {

    private String logTag = "上传数据 数据回传  weibo xinlang 新浪 微博 ";

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/weiboSystem/report";


    public void upload(Context context, String baseUrl, WeiboUpBean weiboUpBean) {
        // Both convType and company are required, since they are sent as actType and company with
        // no fallback.
        if (weiboUpBean == null || TextUtils.isEmpty(weiboUpBean.convType) || TextUtils.isEmpty(weiboUpBean.company)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + weiboUpBean);
            return;
        }
        Logan.d(logTag, "对象信息 ===>>>  " + weiboUpBean);
        final String userId = AndroidSpUtils.getString(userIdKey, "");
        if (TextUtils.isEmpty(userId)) {
            fetchUserId(context, new UpDataCall() {
                @Override
                public void onSuccess(String userId) {
                    reportData(context, baseUrl, weiboUpBean, userId);
                }
            });
        } else {
            reportData(context, baseUrl, weiboUpBean, userId);
        }
    }

    @SuppressLint("CheckResult")
    private void reportData(Context context, String baseUrl, final WeiboUpBean weiboUpBean, String userId) {
        String imei = MesUtil.getImei(0, context);
        String androidId = MesUtil.getAndroidId(context);
        // The IMEI is lowercased, hashed, then uppercased, so "86AB" and "86ab" give the same
        // uppercase hex. Android ID and id hashes are uppercased but not lowercased first. Each
        // hashed field is skipped when its source is empty.
        addHeaders(RxHttp.get(baseUrl + reportUrl), weiboUpBean.headMap)
                .add("actType", weiboUpBean.convType)
                .add("androidIdMd5", TextUtils.isEmpty(androidId) ? "" : MD5Utils.md5(androidId).toUpperCase(), !TextUtils.isEmpty(androidId))
                .add("company", weiboUpBean.company)
                .add("imeiMd5", TextUtils.isEmpty(imei) ? "" : MD5Utils.md5(imei.toLowerCase()).toUpperCase(),
                        !TextUtils.isEmpty(imei))
                .add("ip", IpAddressUtil.getIpAddress(context))
                .add("model", Build.MODEL)
                .add("oaid", userId)
                .add("oaidMd5", TextUtils.isEmpty(userId) ? "" : MD5Utils.md5(userId).toUpperCase(), !TextUtils.isEmpty(userId))

                .add("os", "android" + Build.VERSION.RELEASE)
                .add("ts", System.currentTimeMillis())
                .add("ua", MesUtil.getUserAgent())
                .asResponse(String.class)

                .subscribe(s -> logSuccess(weiboUpBean, s),
                        new WeiboErrorCallback(this));

    }

    private void logSuccess(WeiboUpBean weiboUpBean, String o) throws Exception {
        Logan.d(logTag, weiboUpBean.convType + o);
    }

    private void logError(ErrorInfo o) throws Exception {
        Logan.d(logTag, "erroCode:" + o.getCode() + ", errorMsg:" + o.getMessage());
    }

    /**
     * Public static bridge to the private logError for the error callback. Logging failures are
     * rethrown unchecked.
     */
    public static void handleError(WeiboUpHttpApi api, ErrorInfo info) {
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
