/*
 * Reports one activation-type event to the backend as a GET request built from the bean's actType
 * and headers plus device data. upload resolves the id stored under userIdKey, fetching one when
 * it is empty, then calls sendReport. All helpers are static and log with a static tag. The error
 * path is given the bean rather than this instance, so the failure log can name the actType.
 */
package com.alveren.updata.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.UcHuichuanUpBean;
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
 *  uc 汇川 神马 浏览器
 */
public class UcShenMaHttpApi extends BaseUpHttpApi {

    private static String logTag =  "上传数据 数据回传  uc 汇川 神马   ";

    private static final String reportUrl =StringChartEncrypt.url_qiu + "-support/anonymous/huichuan/report";

    /**
     * Unlike the sibling uploaders, no null or empty-field check happens before the bean is used.
     */
    public void upload(Context context, String baseUrl, UcHuichuanUpBean huichuanUpBean) {
        Logan.d(logTag, "对象信息 ===>>>  " + huichuanUpBean);
        final String userId = AndroidSpUtils.getString(userIdKey, "");
        if (TextUtils.isEmpty(userId)) {
            fetchUserId(context, new UpDataCall() {
                @Override
                public void onSuccess(String userId) {
                    Logan.d(logTag, "UserId: " + userId);
                    sendReport(context, baseUrl, userId, huichuanUpBean);
                }
            });
        } else {
            sendReport(context, baseUrl, userId, huichuanUpBean);
        }
    }

    @SuppressLint("CheckResult")
    private void sendReport(Context context, String baseUrl, String userId, UcHuichuanUpBean huichuanUpBean) {
        String uniqueId = MesUtil.getImei(0, context);
        Logan.d(logTag, "oaid : " + userId);
        Logan.d(logTag, "uniqueId : " + uniqueId);
        // Empty when no IMEI is read, otherwise the hash of the uppercased IMEI. The imei field
        // instead hashes the lowercased IMEI. For an all-digit IMEI such as "86123", both hashes
        // come from the same input. For one with letters, they differ.
        String uidMd5 = MD5Utils.md5(TextUtils.isEmpty(uniqueId) ? "" : uniqueId.toUpperCase());
        addHeaders(RxHttp.get(baseUrl + reportUrl), huichuanUpBean.headMap)
                .add("imei", MD5Utils.md5(TextUtils.isEmpty(uniqueId) ? "" : uniqueId.toLowerCase()),
                        !TextUtils.isEmpty(uniqueId))
                .add("imeiMd5", MesUtil.padWithZeros(uidMd5), !TextUtils.isEmpty(uniqueId))
                .add("uid", MesUtil.padWithZeros(uidMd5), !TextUtils.isEmpty(uniqueId))
                .add("oaid", userId, !TextUtils.isEmpty(userId))

                .add("actType", huichuanUpBean.actType)
                .add("ip", IpAddressUtil.getIpAddress(context))
                .add("os", "1")
                .add("ts", System.currentTimeMillis())
                .add("ua", MesUtil.getUserAgent())
                .asResponse(String.class)
                .subscribe(s -> logSuccess(huichuanUpBean, s),
                        new UcShenMaErrorCallback(huichuanUpBean));
    }

    private static void logFailure(UcHuichuanUpBean huichuanUpBean, ErrorInfo o) throws Exception {
        Logan.d(logTag, "请求失败   " + huichuanUpBean.actType + o.getMessage() + "  " + o.getCode());
    }

    private static void logSuccess(UcHuichuanUpBean hcAppUpBean, String o) throws Exception {
        Logan.d(logTag, "请求成功   " + hcAppUpBean.actType + o);
    }

    /**
     * Public static entry for the error callback, taking the bean so that logFailure can include
     * its actType. Any throwable from logging is rethrown unchecked.
     */
    public static void handleError(UcHuichuanUpBean huichuanUpBean, ErrorInfo info) {
        try {
            logFailure(huichuanUpBean, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
