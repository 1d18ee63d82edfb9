/*
 * Sends activation and retention conversions over HTTP through one reused OppoUpHttpApi instance;
 * register, other and init do nothing. Gating relies on the first-launch flag, stored first-launch
 * date and retention flag in preferences, using keys shared with the other ReportDomains classes
 * here. Each report is a bean with a type string and the caller's header map.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.OppoUpBean;
import com.alveren.updata.http.OppoUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class OppoDomains implements ReportDomains {

    /**
     * Created once per instance and used for every upload, unlike siblings that make a new API
     * object per call.
     */
    private final OppoUpHttpApi httpApi = new OppoUpHttpApi();

    @Override
    public void reportActivate(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        if (isFirstLaunch()) {
            Logan.d("上传数据 数据回传 oppo 开始上报激活 ");
            OppoUpBean bean = buildBean(context, "1", paramsHead);
            httpApi.upload(context, callback, bean);
            // Flags are written after upload returns, so an exception from upload lets the next
            // call retry activation.
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", false);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else {
            String todayString = DataUtils.formatDate(new Date());
            String dateString = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logan.d("上传数据 数据回传 oppo 已经上报激活  ");
            if (!dateString.equals(todayString)) {
                boolean cacheReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logan.d("上传数据 数据回传 oppo 开始上报留存 需要判断 留存有没有上报过  " + cacheReport);
                if (!cacheReport) {
                    Logan.d("上传数据 数据回传 oppo 开始 上报留存  ");
                    OppoUpBean bean = buildBean(context, "4", paramsHead);
                    httpApi.upload(context, callback, bean);
                    AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void init(Application application, Map<String, String> initConfig) {

    }

    @Override
    public void reportOther(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {

    }

    @Override
    public void reportRegister(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {

    }

    /**
     * context is accepted but unused; the header map is stored as given.
     */
    protected OppoUpBean buildBean(Context context, String type, Map<String, String> paramsHead) {
        OppoUpBean bean = new OppoUpBean();
        bean.convType = type;
        bean.headMap = paramsHead;
        return bean;
    }

    protected boolean isFirstLaunch() {
        return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
