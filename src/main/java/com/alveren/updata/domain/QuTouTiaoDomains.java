/*
 * Sends activation and retention conversions over HTTP, with a fresh QuTouTiaoHttpApi for each
 * reportActivate call. Register, other and init are no-ops, so no setup is needed first. Gating
 * uses the first-launch, first-launch-date and retention preference keys, shared with the other
 * ReportDomains classes in this package.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.QuTouTiaoUpBean;
import com.alveren.updata.http.QuTouTiaoHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class QuTouTiaoDomains implements ReportDomains {

    @Override
    public void reportActivate(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        QuTouTiaoHttpApi quTouTiaoHttpApi = new QuTouTiaoHttpApi();
        if (isFirstLaunch()) {
            Logan.d("上传数据 数据回传 趣头条 开始上报激活 ");
            quTouTiaoHttpApi.upload(context, callback, buildBean(context, "0", paramsHead));
            // Written after upload returns, so if upload throws, the activation is attempted again
            // next time.
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", false);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else {
            String todayString = DataUtils.formatDate(new Date());
            String dateString = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logan.d("上传数据 数据回传 趣头条 已经上报激活  ");
            // The stored date is set only at first launch, so this is true on every later day.
            if (!dateString.equals(todayString)) {
                boolean cacheReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logan.d("上传数据 数据回传 趣头条 开始上报留存 需要判断 留存有没有上报过  " + cacheReport);
                if (!cacheReport) {
                    Logan.d("上传数据 数据回传 趣头条 开始 上报留存  ");
                    quTouTiaoHttpApi.upload(context, callback, buildBean(context, "6", paramsHead));
                    AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2", true);
                }
            }
        }
    }

    @Override
    public void reportOther(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {

    }

    @Override
    public void reportRegister(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {

    }

    @Override
    public void init(Application application, Map<String, String> initConfig) {

    }

    /**
     * context is unused; the bean holds only the type and the header map.
     */
    protected QuTouTiaoUpBean buildBean(Context context, String type, Map<String, String> paramsHead) {
        QuTouTiaoUpBean bean = new QuTouTiaoUpBean();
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
