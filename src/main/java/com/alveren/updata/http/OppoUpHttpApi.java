/*
 * Reports one conversion event to the backend as a JSON POST. The POST carries the bean's convType
 * and header map plus several device identifiers. upload checks the bean and then reads the id
 * stored under userIdKey. If that id is empty, reportData runs only from fetchUserId's onSuccess
 * callback; otherwise it runs at once. The reply or error is only logged, through logSuccess or
 * through the error callback and handleError.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.OppoUpBean;
import com.alveren.updata.call.UpDataCall;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class OppoUpHttpApi extends BaseUpHttpApi {

    private String logTag = "上传数据 数据回传  oppo ";

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/oppoSystem/report";

    public void upload(Context context, String baseUrl, OppoUpBean oppoUpBean) {
        // A null bean or an empty convType stops here, because convType is sent as dataType and
        // has no fallback.
        if (oppoUpBean == null || TextUtils.isEmpty(oppoUpBean.convType)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + oppoUpBean);
            return;
        }
        Logan.d(logTag, "对象信息 ===>>>  " + oppoUpBean);
        final String userId = AndroidSpUtils.getString(userIdKey, "");
        // When fetchUserId never calls onSuccess, no report is sent at all.
        if (TextUtils.isEmpty(userId)) {
            fetchUserId(context, new UpDataCall() {
                @Override
                public void onSuccess(String userId) {
                    reportData(context, baseUrl, oppoUpBean, userId);
                }
            });
        } else {
            reportData(context, baseUrl, oppoUpBean, userId);
        }

    }

    private void reportData(Context context, String baseUrl, final OppoUpBean oppoUpBean, String userId) {
        String imeiR = MesUtil.getImei(0, context);
        // An add call with a third argument sends its field only when that flag is true. With no
        // IMEI read, imei, imei0 and imeiMd5 are all left out, though their value expressions are
        // still evaluated. The IMEI and the id are each sent both encrypted with the same fixed
        // key and in plain form.
        addHeaders(RxHttp.postJson(baseUrl + reportUrl), oppoUpBean.headMap)

                .add("appType", 1)
                .add("ascribeType", 1)
                .add("channel", 1)
                .add("timestamp", System.currentTimeMillis())
                .add("imei", MesUtil.encryptAes(imeiR, "XGAXicVG5GMBsx5bueOe4w=="), !TextUtils.isEmpty(imeiR))
                .add("imei0", imeiR, !TextUtils.isEmpty(imeiR))
                .add("imeiMd5", MD5Utils.md5(imeiR), !TextUtils.isEmpty(imeiR))
                .add("ouId", MesUtil.encryptAes(userId, "XGAXicVG5GMBsx5bueOe4w=="), !TextUtils.isEmpty(userId))
                .add("oaId", userId, !TextUtils.isEmpty(userId))

                .add("dataType", oppoUpBean.convType)
                .add("pkg", context.getPackageName())
                .add("clientIp", IpAddressUtil.getIpAddress(context))
                .add("type", 0)
                .asResponse(String.class)

                .subscribe(s -> logSuccess(oppoUpBean, s),
                        new OppoErrorCallback(this));
    }

    private void logError(ErrorInfo o) throws Exception {
        Logan.d(logTag, "erroCode:" + o.getCode() + ", errorMsg:" + o.getMessage());
    }

    private void logSuccess(OppoUpBean oppoUpBean, String o) throws Exception {
        Logan.d(logTag, oppoUpBean.convType + o);
    }

    /**
     * Public and static so that code outside the class can run the private logError on a given
     * instance. Any throwable raised while logging passes through rethrow and escapes unchecked.
     */
    public static void handleError(OppoUpHttpApi api, ErrorInfo info) {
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
