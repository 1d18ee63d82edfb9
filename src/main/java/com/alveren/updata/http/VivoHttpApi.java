/*
 * Reports one or more conversion records to the backend by posting the whole bean as JSON. upload
 * requires srcId, advertiserId and clientId and resolves the id stored under userIdKey, fetching
 * it when it is empty. reportData writes the hashed id into every data item before serialising the
 * bean. Only logging happens on reply or error.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.VivoUpBean;
import com.alveren.updata.call.UpDataCall;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataJsonUtil;
import com.alveren.updata.util.MD5Utils;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class VivoHttpApi extends BaseUpHttpApi {

    private String logTag = "上传数据 数据回传  vivo ";

    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/VivoSystem/report";

    public void upload(Context context, String baseUrl, VivoUpBean vivoUpBean) {

        // A null bean and a bean missing any of srcId, advertiserId or clientId are rejected
        // separately, so that only the second log prints the bean.
        if (vivoUpBean == null) {
            Logan.e(logTag, " 因为必传字段为空中断请求");
            return;
        }else if(TextUtils.isEmpty(vivoUpBean.getSrcId()) || TextUtils.isEmpty(vivoUpBean.getAdvertiserId()) || TextUtils.isEmpty(vivoUpBean.getClientId())){
            Logan.e(logTag, " 因为必传字段为空中断请求" + vivoUpBean);
            return;
        }

        Logan.d(logTag, "对象信息 ===>>>  " + vivoUpBean);
        final String userId = AndroidSpUtils.getString(userIdKey, "");
        if (TextUtils.isEmpty(userId)) {
            fetchUserId(context, new UpDataCall() {
                @Override
                public void onSuccess(String userId) {
                    Logan.d(logTag, "UserId: " + userId);
                    reportData(context, baseUrl, vivoUpBean, userId);
                }
            });
        } else {
            reportData(context, baseUrl, vivoUpBean, userId);
        }
    }

    private void reportData(Context context, String baseUrl, VivoUpBean vivoUpBean, String userId) {
        String hashedUserId = userId;
        // Every item gets the same value, md5(userId). With an empty list the loop does not run,
        // so the log below shows the raw id.
        for (VivoUpBean.DataItem dataItem : vivoUpBean.getDataList()) {
            hashedUserId = MD5Utils.md5(userId);
            dataItem.setUserId(hashedUserId);
        }
        Logan.d(logTag, "UserId: " + hashedUserId);
        // The ids must be set before toJson runs, because the serialised bean is the entire
        // request body and no other fields are added.
        addHeaders(RxHttp.postJson(baseUrl + reportUrl), vivoUpBean.getHeadMap())
                .setJsonParams(DataJsonUtil.toJson(vivoUpBean))
                .asResponse(String.class)

                .subscribe(s -> logSuccess(vivoUpBean, s),
                        new VivoErrorCallback(this));
    }

    private void logError(ErrorInfo o) throws Exception {
        Logan.d(logTag, "erroCode:" + o.getCode() + ", errorMsg:" + o.getMessage());
    }

    private void logSuccess(VivoUpBean vivoUpBean, String o) throws Exception {
        Logan.d(logTag, vivoUpBean+ "\n" + o);
    }

    /**
     * Public static bridge to the private logError for the error callback. Throwables from logging
     * are rethrown unchecked.
     */
    public static void handleError(VivoHttpApi api, ErrorInfo info) {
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
