/*
 * Sends one conversion report as a GET request whose query carries device identifiers and the
 * bean's advertiser and event fields. report checks the bean and picks the OAID, then hands off to
 * postReport. postReport builds the request and subscribes, sending success to logResult and
 * failure to an error callback that reaches handleError and then logError.
 */
package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.XiaoHongShuUpBean;
import com.alveren.updata.call.UpDataCall;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.zalmebex.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

/**
 * Reports one event for the configured advertiser. Only a non-null bean with a non-empty convType
 * is sent. The OAID is read from storage and, if that is empty, fetched through loadOaid.
 */
public class XiaoHongShuHttpApi extends BaseUpHttpApi {

    private String logTag = "上传数据 数据回传  xiaohongshu ";
    /**
     * postReport appends this to the caller's url; the prefix comes from
     * StringChartEncrypt.url_qiu.
     */
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-support/anonymous/juguanADSystem/report";

    private void logResult(XiaoHongShuUpBean bean, String response) throws Exception {
        Logan.d(logTag, bean.convType + response);
    }

    private void logError(ErrorInfo error) throws Exception {
        Logan.d(logTag, "erroCode:" + error.getCode() + ", errorMsg:" + error.getMessage());
    }

    private void postReport(Context context, String url, XiaoHongShuUpBean xiaoHongShuUpBean, String oaid) {
        String imei = MesUtil.getImei(0, context);
        // The three-argument add attaches a param only when its flag is true, so an empty IMEI or
        // OAID drops that key instead of sending it blank.
        addHeaders(RxHttp.get(url + reportUrl), xiaoHongShuUpBean.headMap)
                .add("imei_md5", MD5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("advertiser_id", xiaoHongShuUpBean.advertiserId)
                .add("event_type", xiaoHongShuUpBean.convType)
                .add("platform", context.getPackageName())
                .add("ts", System.currentTimeMillis())
                .asResponse(String.class)
                .subscribe(s -> logResult(xiaoHongShuUpBean, s), new XiaoHongShuErrorCallback(this));
    }

    public void report(Context context, String url, XiaoHongShuUpBean xiaoHongShuUpBean) {
        if (xiaoHongShuUpBean == null || TextUtils.isEmpty(xiaoHongShuUpBean.convType)) {
            Logan.e(logTag, " 因为必传字段为空中断请求" + xiaoHongShuUpBean);
            return;
        }

        Logan.d(logTag, "对象信息 ===>>>  " + xiaoHongShuUpBean.toString());
        // A stored value that is empty, including the default when nothing is stored, sends the
        // call through loadOaid; otherwise the stored OAID is used at once.
        String oaid = AndroidSpUtils.getString(BaseUpHttpApi.KEY_OAID, "");
        if (TextUtils.isEmpty(oaid)) {
            loadOaid(context, new UpDataCall() {
                @Override
                public void onSuccess(String id) {
                    // The report is posted only from this callback, with the id that loadOaid
                    // delivers.
                    postReport(context, url, xiaoHongShuUpBean, id);
                }
            });
        } else {
            postReport(context, url, xiaoHongShuUpBean, oaid);
        }
    }

    public static void handleError(XiaoHongShuHttpApi api, ErrorInfo info) {
        try {
            api.logError(info);
        } catch (Throwable thrown) {
            // logError declares Exception, so it is caught here; rethrow lets the same throwable
            // escape a method that has no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
