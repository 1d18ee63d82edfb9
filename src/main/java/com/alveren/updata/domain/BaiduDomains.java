/*
 * Implements ReportDomains for one channel: init stores the data_baidu_akey setting, and each bean
 * built afterwards carries it as baiduKey beside the conversion code and the caller's header map.
 * Registration reports "register" on every call; activation reports "activate" once and
 * "retain_1day" once on a later day, using the same stored-preference flags as the other domain
 * classes. reportOther does nothing.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.BaiduUpBean;
import com.alveren.updata.http.BaiduUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class BaiduDomains implements ReportDomains {

    private final BaiduUpHttpApi baiduUpHttpApi = new BaiduUpHttpApi();
    private String accountKey;

    @Override
    public void init(Application context, Map<String, String> configMap) {
        // Null if the map lacks the key, and buildBean then sends a null baiduKey; init must run
        // before any report, or accountKey is still null.
        accountKey = configMap.get("data_baidu_akey");
    }

    @Override
    public void reportRegister(Context context, String companyParam, Map<String, String> headMap, String url) {
        BaiduUpHttpApi baiduUpHttpApi = new BaiduUpHttpApi();
        Logan.d("上传数据 数据回传 百度 开始上报注册 ");
        // No stored flag is checked here, so each call sends another register report.
        baiduUpHttpApi.report(context, companyParam, buildBean(context, "register", headMap));
    }

    @Override
    public void reportActivate(Context context, String companyParam, Map<String, String> headMap, String url) {
        // Example: the first run on day D sends "activate" and stores D; later runs on D send
        // nothing; the first run on a later day sends "retain_1day" once and sets
        // SP_IS_LAUNCHED_FIRST2.
        if (isFirstLaunch()) {
            Logan.d("上传数据 数据回传 百度 开始上报激活 ");
            BaiduUpBean baiduUpBean = buildBean(context, "activate", headMap);
            baiduUpHttpApi.report(context, companyParam, baiduUpBean);
            // 更改第一次启动的状态
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", Boolean.FALSE);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else {
            String nowDate = DataUtils.formatDate(new Date());
            String date = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logan.d("上传数据 数据回传 百度 已经上报激活  ");
            // 判断是否是今天第一次启动
            if (!date.equals(nowDate)) {
                boolean isDay1Up = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", Boolean.FALSE);
                Logan.d("上传数据 数据回传 百度 开始上报留存 需要判断 留存有没有上报过  " + isDay1Up);
                if (!isDay1Up) {
                    Logan.d("上传数据 数据回传 百度 开始 上报留存  ");
                    BaiduUpBean baiduUpBean = buildBean(context, "retain_1day", headMap);
                    baiduUpHttpApi.report(context, companyParam, baiduUpBean);
                    AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2", Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public void reportOther(Context context, String companyParam, Map<String, String> headMap, String convType) {

    }

    protected BaiduUpBean buildBean(Context context, String convType, Map<String, String> headMap) {
        BaiduUpBean baiduUpBean = new BaiduUpBean();
        baiduUpBean.convType = convType;
        baiduUpBean.headMap = headMap;
        baiduUpBean.baiduKey = accountKey;
        return baiduUpBean;
    }

    /**
     * TRUE by default, so an empty store counts as the first launch.
     */
    protected boolean isFirstLaunch() {
        boolean reportData1 = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", Boolean.TRUE);
        return reportData1;
    }
}
