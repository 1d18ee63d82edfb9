/*
 * Reports install conversion events to one ad platform over HTTP: every register call sends an
 * upload, while reportActivate sends one first-launch report and at most one retention report.
 * That gating uses the same three shared-preference keys that the other ReportDomains classes here
 * use. If several of these classes run against the same store, whichever runs first consumes the
 * flags for all of them. init must run before any report, because buildBean copies the certificate
 * field at call time.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.HonorDataUpBean;
import com.alveren.updata.http.HonorUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class HonorDomains implements ReportDomains {

    /**
     * Read from the config passed to init and copied into every bean; it is null until init has
     * run.
     */
    private String certificate;

    /**
     * Not gated by any stored flag, so each call sends another upload with type 10002.
     */
    @Override
    public void reportRegister(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        HonorUpHttpApi api = new HonorUpHttpApi();
        Logan.d("上传数据 数据回传 荣耀 honor  开始上报注册 ");
        api.upload(context, callback, buildBean(context, "10002", paramsHead));
    }

    /**
     * The first call ever sends type 10001, marks first launch as done and stores today's date.
     * Later calls send type 10003 once, on any later date. For example, a first call on day D
     * stores D; a call on D+3 sees D differ from D+3, finds the retention flag false, uploads and
     * sets it. Any call after that uploads nothing.
     */
    @Override
    public void reportActivate(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        HonorUpHttpApi api = new HonorUpHttpApi();
        if (isFirstLaunch()) {
            Logan.d("上传数据 数据回传 荣耀 honor  开始上报激活 ");
            api.upload(context, callback, buildBean(context, "10001", paramsHead));
            // Both flags are written after upload returns, so if upload throws, the next call
            // retries the activation report.
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", false);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else {
            String todayString = DataUtils.formatDate(new Date());
            String dateString = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logan.d("上传数据 数据回传 荣耀 honor  已经上报激活  ");
            // The stored date is never rewritten after first launch, so this compares against the
            // first-launch day.
            if (!dateString.equals(todayString)) {
                boolean cacheReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logan.d("上传数据 数据回传 荣耀 honor  开始上报留存 需要判断 留存有没有上报过  " + cacheReport);
                if (!cacheReport) {
                    Logan.d("上传数据 数据回传 荣耀 honor  开始 上报留存  ");
                    api.upload(context, callback, buildBean(context, "10003", paramsHead));
                    AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void reportOther(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {

    }

    @Override
    public void init(Application application, Map<String, String> initConfig) {
        certificate = initConfig.get("data_rongyao_honor_certificate");
        // the certificate itself is not written to the log
        Logan.d("上传数据 数据回传 荣耀 honor  初始化：" + (certificate == null ? "null" : "***"));
    }

    /**
     * context is unused; the header map is put into the bean as given.
     */
    protected HonorDataUpBean buildBean(Context context, String type, Map<String, String> paramsHead) {
        HonorDataUpBean bean = new HonorDataUpBean();
        bean.certificateName = certificate;
        bean.actType = type;
        bean.headMap = paramsHead;
        return bean;
    }

    protected boolean isFirstLaunch() {
        return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
