/*
 * Sends register, activation and retention conversions over HTTP, with credentials that buildBean
 * reads from the config map given to init. The first-launch and retention gating relies on the
 * same preference keys as the sibling ReportDomains classes, so those flags are shared among them.
 * Calls to buildBean before init fail, because initConfig is still null then.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.HuaweiUpBean;
import com.alveren.updata.http.HuaweiUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class HuaweiDomains implements ReportDomains {

    /**
     * Kept whole and read again on every buildBean call, so later changes to this map show up in
     * later beans.
     */
    private Map<String, String> initConfig;

    @Override
    public void reportRegister(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        HuaweiUpHttpApi api = new HuaweiUpHttpApi();
        Logan.d("上传数据 数据回传 华为  开始上报注册 ");
        api.upload(context, callback, buildBean("7", paramsHead));
    }

    @Override
    public void reportActivate(Context context, String callback, Map<String, String> paramsHead, String customJsonData) {
        HuaweiUpHttpApi api = new HuaweiUpHttpApi();
        if (isFirstLaunch()) {
            Logan.d("上传数据 数据回传 华为  开始上报激活 ");
            api.upload(context, callback, buildBean("1", paramsHead));
            // Written only after upload returns, so a throwing upload leaves first launch pending
            // for the next call.
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", false);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else {
            String todayString = DataUtils.formatDate(new Date());
            String dateString = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logan.d("上传数据 数据回传 华为  已经上报激活  ");
            if (!dateString.equals(todayString)) {
                boolean cacheReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logan.d("上传数据 数据回传 华为  开始上报留存 需要判断 留存有没有上报过  " + cacheReport);
                if (!cacheReport) {
                    Logan.d("上传数据 数据回传 华为  开始 上报留存  ");
                    api.upload(context, callback, buildBean("3", paramsHead));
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
        this.initConfig = initConfig;
    }

    /**
     * Reads app id, client id and client secret out of initConfig for each bean; a missing key
     * leaves that field null.
     */
    protected HuaweiUpBean buildBean(String type, Map<String, String> paramsHead) {
        HuaweiUpBean bean = new HuaweiUpBean();
        bean.appId = initConfig.get("data_huawei_appid");
        bean.clientId = initConfig.get("data_huawei_clientId");
        bean.clientSecret = initConfig.get("data_huawei_clientSecret");
        bean.convType = type;
        bean.headMap = paramsHead;
        return bean;
    }

    protected boolean isFirstLaunch() {
        return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }
}
