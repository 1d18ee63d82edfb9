/*
 * Sends register, activation and retention conversions over HTTP through one reused
 * SouHuUpHttpApi, with init and reportOther left empty. Register is ungated, while activation and
 * retention are limited to one each by preference keys shared with the sibling ReportDomains
 * classes. Beans carry only a type code and the caller's header map.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.SouHuUpBean;
import com.alveren.updata.http.SouHuUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class SouHuDomains implements ReportDomains {

    /**
     * Created once per instance and shared by every upload from this object.
     */
    private final SouHuUpHttpApi httpApi = new SouHuUpHttpApi();

    @Override
    public void reportRegister(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        SouHuUpBean bean = buildBean("1002", paramsHead);
        httpApi.upload(context, callback, bean);
    }

    @Override
    public void reportActivate(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        if (isFirstLaunch()) {
            Logan.d("上传数据 数据回传 souhu 开始上报激活 ");
            SouHuUpBean bean = buildBean("1001", paramsHead);
            httpApi.upload(context, callback, bean);
            // Written after upload returns, so a throwing upload leaves first launch pending and
            // it is retried.
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", false);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else {
            String todayString = DataUtils.formatDate(new Date());
            String dateString = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logan.d("上传数据 数据回传 souhu 已经上报激活  ");
            if (!dateString.equals(todayString)) {
                boolean cacheReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logan.d("上传数据 数据回传 souhu 开始上报留存 需要判断 留存有没有上报过  " + cacheReport);
                if (!cacheReport) {
                    Logan.d("上传数据 数据回传 souhu 开始 上报留存  ");
                    SouHuUpBean bean = buildBean("1003", paramsHead);
                    httpApi.upload(context, callback, bean);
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

    }

    /**
     * Sets only the type and header map; no config values are involved.
     */
    protected SouHuUpBean buildBean(String type, Map<String, String> paramsHead) {
        SouHuUpBean bean = new SouHuUpBean();
        bean.convType = type;
        bean.headMap = paramsHead;
        return bean;
    }

    /**
     * 是否第一次激活
     */
    protected boolean isFirstLaunch() {
        return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
