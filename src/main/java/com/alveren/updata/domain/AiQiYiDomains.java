/*
 * Implements ReportDomains for one channel by reporting activation once per install and a
 * retention event once on a later day; registration, other events and init are no-ops. State lives
 * in stored preferences: SP_IS_LAUNCHED_FIRST marks activation as still pending, SP_IS_OPEN_TODAY
 * keeps the first launch's date, and SP_IS_LAUNCHED_FIRST2 records that retention was sent.
 * buildBean wraps a conversion code and the caller's header map for AiQiYiUpHttpApi.report.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.AiQiYiUpBean;
import com.alveren.updata.http.AiQiYiUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class AiQiYiDomains implements ReportDomains{


    @Override
    public void init(Application context, Map<String, String> configMap) {}

    @Override
    public void reportRegister(Context context, String companyParam, Map<String, String> headMap, String url) {

    }

    /**
     * Activation is code "0", retention code "3". Example: the first run on day D sends "0" and
     * stores D; another run on D sends nothing; the first run on any later day sends "3", after
     * which nothing more is sent.
     */
    @Override
    public void reportActivate(Context context, String companyParam, Map<String, String> headMap, String url) {
        AiQiYiUpHttpApi aiQiYiUpHttpApi = new AiQiYiUpHttpApi();
        if (isFirstLaunch()) {
            Logan.d("上传数据 数据回传 爱奇艺 开始上报激活 ");
            aiQiYiUpHttpApi.report(context, companyParam, buildBean(context, "0", headMap));
            // 更改第一次启动的状态
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", Boolean.FALSE);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else {
            String nowDate = DataUtils.formatDate(new Date());
            String date = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logan.d("上传数据 数据回传 爱奇艺 已经上报激活  ");
            // 判断是否是今天第一次启动
            if (!date.equals(nowDate)) {
                boolean isDay1Up = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", Boolean.FALSE);
                Logan.d("上传数据 数据回传 爱奇艺 开始上报留存 需要判断 留存有没有上报过  " + isDay1Up);
                if (!isDay1Up) {
                    Logan.d("上传数据 数据回传 爱奇艺 开始 上报留存  ");
                    aiQiYiUpHttpApi.report(context, companyParam, buildBean(context, "3", headMap));
                    AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2", Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public void reportOther(Context context, String companyParam, Map<String, String> headMap, String convType) {

    }

    protected AiQiYiUpBean buildBean(Context context, String convType, Map<String, String> headMap) {
        AiQiYiUpBean aiQiYiUpBean = new AiQiYiUpBean();
        aiQiYiUpBean.convType = convType;
        aiQiYiUpBean.headMap = headMap;
        return aiQiYiUpBean;
    }

    /**
     * Defaults to TRUE, so a store with no value yet counts as the first launch.
     */
    protected boolean isFirstLaunch() {
        boolean reportData1 = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", Boolean.TRUE);
        return reportData1;
    }
}
