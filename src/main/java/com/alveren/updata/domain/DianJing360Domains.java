/*
 * Implements ReportDomains for one channel with numeric conversion codes: "1" for registration,
 * "9" for activation and "15" for retention. Activation and retention share stored-preference
 * flags with the other domain classes, so activation goes out once per install and retention once
 * on a later day. init and reportOther do nothing, and buildBean only pairs a code with the
 * caller's header map.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.DianJing360UpBean;
import com.alveren.updata.http.DianJing360rUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class DianJing360Domains implements ReportDomains {

    private final DianJing360rUpHttpApi dianJing360rUpHttpApi = new DianJing360rUpHttpApi();

    @Override
    public void init(Application context, Map<String, String> configMap) {}

    @Override
    public void reportRegister(Context context, String companyParam, Map<String, String> headMap, String url) {
        DianJing360rUpHttpApi dianJing360rUpHttpApi = new DianJing360rUpHttpApi();
        Logan.d("上传数据 数据回传 360点睛 开始上报注册 ");
        // Sends code "1" on every call with no stored flag, so repeated calls repeat the report.
        dianJing360rUpHttpApi.report(context, companyParam, buildBean(context, "1", headMap));
    }

    @Override
    public void reportActivate(Context context, String companyParam, Map<String, String> headMap, String url) {
        // Example: the first run on day D sends "9" and stores D under SP_IS_OPEN_TODAY; more runs
        // on D send nothing; the first run on a later day sends "15" once, then
        // SP_IS_LAUNCHED_FIRST2 blocks it.
        if (isFirstLaunch()) {
            Logan.d("上传数据 数据回传 360点睛 开始上报激活 ");
            DianJing360UpBean dianJing360UpBean = buildBean(context, "9", headMap);
            dianJing360rUpHttpApi.report(context, companyParam, dianJing360UpBean);
            // 更改第一次启动的状态
            AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST", Boolean.FALSE);
            AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else {
            String nowDate = DataUtils.formatDate(new Date());
            String date = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");
            Logan.d("上传数据 数据回传 360点睛 已经上报激活  ");
            // 判断是否是今天第一次启动
            if (!date.equals(nowDate)) {
                boolean isDay1Up = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", Boolean.FALSE);
                Logan.d("上传数据 数据回传 360点睛 开始上报留存 需要判断 留存有没有上报过  " + isDay1Up);
                if (!isDay1Up) {
                    Logan.d("上传数据 数据回传 360点睛 开始 上报留存  ");
                    DianJing360UpBean dianJing360UpBean = buildBean(context, "15", headMap);
                    dianJing360rUpHttpApi.report(context, companyParam, dianJing360UpBean);
                    AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2", Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public void reportOther(Context context, String companyParam, Map<String, String> headMap, String convType) {

    }

    /**
     * Static because it reads no instance state; the bean holds the caller's header map itself
     * rather than a copy.
     */
    protected static DianJing360UpBean buildBean(Context context, String convType, Map<String, String> headMap) {
        DianJing360UpBean dianJing360UpBean = new DianJing360UpBean();
        dianJing360UpBean.convType = convType;
        dianJing360UpBean.headMap = headMap;
        return dianJing360UpBean;
    }

    /**
     * Defaults to TRUE, so a fresh install with no stored value takes the activation branch.
     */
    protected boolean isFirstLaunch() {
        boolean reportData1 = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", Boolean.TRUE);
        return reportData1;
    }
}
