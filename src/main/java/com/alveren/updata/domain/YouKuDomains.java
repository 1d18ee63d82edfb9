/*
 * Reports register, activation and retention conversions through its HTTP API, each bean holding
 * just the action type and head map, so init ignores its config. Activation state lives in
 * preference keys with the same names the other report domains use. The first launch sends
 * "active" and saves the date, and the first call on a later date sends "retention", guarded by a
 * flag so it happens once.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.YouKuBean;
import com.alveren.updata.http.YouKuUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class YouKuDomains implements ReportDomains {

    private final YouKuUpHttpApi httpApi = new YouKuUpHttpApi();

    @Override
    public void init(Application application, Map<String, String> config) {

    }
    /**
     * Static and free of instance state, so it can build beans without an instance of this class.
     */
    public static YouKuBean buildBean(String customConversion, Map<String, String> headMap) {
        YouKuBean bean = new YouKuBean();
        bean.headMap = headMap;
        bean.actType = customConversion;
        return bean;
    }

    @Override
    public void reportRegister(Context context, String clickId, Map<String, String> headMap, String userId) {
        YouKuUpHttpApi httpApi1 = new YouKuUpHttpApi();
        // Register reads no launch flag and uses its own API instance, so every call sends a
        // "register" report.
        YouKuBean bean = buildBean("register", headMap);
        Logan.d("上传数据 数据回传 优酷 api 开始上报注册 ");
        httpApi1.report(context, clickId, bean);
    }

    @Override
    public void reportActivate(Context context, String clickId, Map<String, String> headMap, String userId) {


        // After sending "active", the first-launch flag is cleared and today's date is stored,
        // which routes all later calls to the retention branch.
        if (isLaunchedFirst()) {
            Logan.d("上传数据 数据回传 优酷 api 开始上报激活 ");
            YouKuBean bean = buildBean("active", headMap);
            this.httpApi.report(context, clickId, bean);
            //保存一些新数据
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", false);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else {
            Logan.d("上传数据 数据回传 优酷 api 已经上报激活  ");
            String nowStr = DataUtils.formatDate(new Date());
            String openStr = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            // For example, with activation stored on day D, calls on D send nothing. The first
            // call on D+2 sends "retention" and sets SP_IS_LAUNCHED_FIRST2, and every later day
            // then skips it.
            if (!openStr.equals(nowStr)) { //如果记录的时间 不等于 当前时间
                boolean alreadyReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false); //判断 是否上报过留存
                Logan.d("上传数据 数据回传 优酷 api 开始上报留存 需要判断 留存有没有上报过  " + alreadyReport);
                if (!alreadyReport) {
                    Logan.d("上传数据 数据回传 优酷 api 开始 上报留存  ");
                    YouKuBean bean = buildBean("retention", headMap);
                    this.httpApi.report(context, clickId, bean);
                    AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void reportOther(Context context, String clickId, Map<String, String> headMap, String userId) {

    }

    /**
     * Defaults to true, so a device with no stored value counts as a first launch.
     */
    protected boolean isLaunchedFirst() {
        return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

}
