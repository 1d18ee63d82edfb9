/*
 * Sends conversion events as HTTP uploads with no setup at all, since init does nothing and beans
 * carry only a type string and the header map. Register is sent on every call. Activation is sent
 * once, and retention once on a later date, gated by preference keys shared with the other
 * ReportDomains classes here.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.ComDataUpBean;
import com.alveren.updata.http.KuaiShouApiHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class KuaiShouApiDomains implements ReportDomains {

    /**
     * Prefix shared by every log line in this class.
     */
    private static String logTag = "上传数据 数据回传  快手 Api ";

    @Override
    public void reportRegister(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        Logan.d(logTag + " 开始上报注册 ");
        KuaiShouApiHttpApi api = new KuaiShouApiHttpApi();
        api.upload(context, callback, buildBean(context, "2", paramsHead));
    }

    @Override
    public void reportActivate(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        KuaiShouApiHttpApi kuaiShouApiHttpApi = new KuaiShouApiHttpApi();
        if (isFirstLaunch()) {
            Logan.d(logTag, " 第一次激活 ");

            // Unlike most siblings, this writes the flags before uploading, so a throwing upload
            // is not retried on the next call.
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", false);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));

            kuaiShouApiHttpApi.upload(context, callback, buildBean(context, "1", paramsHead));
        } else {
            String todayString = DataUtils.formatDate(new Date());
            String dateString = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logan.d(logTag + " 已经上报激活  ");
            // The comparison uses the first-launch date, which is never updated, so retention
            // fires on the first call from any later day.
            if (!dateString.equals(todayString)) {
                boolean cacheReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logan.d(logTag + " 开始上报留存 需要判断 留存有没有上报过  " + cacheReport);
                if (!cacheReport) {
                    Logan.d(logTag, " 次留上报  ");
                    kuaiShouApiHttpApi.upload(context, callback, buildBean(context, "7", paramsHead));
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
        //不需要初始化
    }

    /**
     * 是否第一次激活
     */
    protected boolean isFirstLaunch() {
        return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    /**
     * Static and independent of instance state; context is ignored.
     */
    protected static ComDataUpBean buildBean(Context context, String type, Map<String, String> paramsHead) {
        ComDataUpBean bean = new ComDataUpBean();
        bean.actType = type;
        bean.headMap = paramsHead;
        return bean;
    }
}
