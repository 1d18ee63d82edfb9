/*
 * Reports one conversion event to the backend as a JSON POST. The bean's convType is sent as op2,
 * alongside hashed device ids, channel, package name, app version and user agent. upload validates
 * the bean and resolves the id stored under userIdKey. A missing id is fetched asynchronously
 * before sending. Both paths end in sendReport, whose outcome is only logged.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.ThirdDataReturnManager;
import com.alveren.updata.bean.QuTouTiaoUpBean;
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

public class QuTouTiaoHttpApi extends BaseUpHttpApi {

    private String logTag = "上传数据 数据回传  趣头条 ";

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/qutoutiaoSystem/report";

    public void upload(Context context, String baseUrl, QuTouTiaoUpBean quTouTiaoUpBean) {
        // A null bean or an empty convType aborts before any id lookup, because convType is the
        // op2 value.
        if (quTouTiaoUpBean == null || TextUtils.isEmpty(quTouTiaoUpBean.convType)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + quTouTiaoUpBean);
            return;
        }
        Logan.d(logTag, "对象信息 ===>>>  " + quTouTiaoUpBean);
        final String userId = AndroidSpUtils.getString(userIdKey, "");
        if (TextUtils.isEmpty(userId)) {
            fetchUserId(context, new UpDataCall() {
                @Override
                public void onSuccess(String userId) {
                    // The callback path goes through reportData, which only forwards to
                    // sendReport, so both branches send the same request.
                    reportData(context, baseUrl, quTouTiaoUpBean, userId);
                }
            });
        } else {
            sendReport(context, baseUrl, quTouTiaoUpBean, userId);
        }
    }

    private void reportData(Context context, String baseUrl, QuTouTiaoUpBean quTouTiaoUpBean, String userId) {
        sendReport(context, baseUrl, quTouTiaoUpBean, userId);
    }

    private void sendReport(Context context, String baseUrl, final QuTouTiaoUpBean quTouTiaoUpBean, String id) {
        String imei = MesUtil.getImei(0, context);
        String androidId = MesUtil.getAndroidId(context);
        // An absent Android ID yields an empty string rather than a hash. androidIdMd5 is still
        // always sent, unlike the flagged fields below.
        String androidIdMd5 = TextUtils.isEmpty(androidId) ? "" : MD5Utils.md5(androidId).toUpperCase();
        // imeiMd5 hashes the lowercased IMEI, so "86AB" and "86ab" give the same hash. The field
        // is dropped when no IMEI is read. oaId likewise appears only for a non-empty id.
        addHeaders(RxHttp.postJson(baseUrl + reportUrl), quTouTiaoUpBean.headMap)
                .add("androidIdMd5", androidIdMd5)
                .add("channel", ThirdDataReturnManager.channel)
                .add("op2", quTouTiaoUpBean.convType)
                .add("imeiMd5", MD5Utils.md5(TextUtils.isEmpty(imei) ? "" : imei.toLowerCase()),
                        !TextUtils.isEmpty(imei))
                .add("ip", IpAddressUtil.getIpAddress(context))
                .add("oaId", id, !TextUtils.isEmpty(id))
                .add("pkg", context.getPackageName())
                .add("ua", MesUtil.getUserAgent())
                .add("version", AppUtils.getAppVersion(context))
                .asResponse(String.class)

                .subscribe(s -> logSuccess(quTouTiaoUpBean, s), new QuTouTiaoErrorCallback(this));
    }

    private void logSuccess(QuTouTiaoUpBean quTouTiaoUpBean, String o) throws Exception {
        Logan.d(logTag, String.format("%s 上报成功:%s", quTouTiaoUpBean.convType, o));
    }

    private void logError(ErrorInfo o) throws Exception {
        Logan.d(logTag, "errorCode:" + o.getCode() + ", errorMsg:" + o.getMessage());
    }

    /**
     * Public static bridge so that code outside the class can reach the private logError. A
     * throwable from logging is rethrown unchecked.
     */
    public static void handleError(QuTouTiaoHttpApi api, ErrorInfo info) {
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
