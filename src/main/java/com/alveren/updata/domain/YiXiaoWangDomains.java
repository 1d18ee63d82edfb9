/*
 * Reports register, activation and retention conversions through its HTTP API. The beans carry
 * only the conversion type and the head map, so init keeps no config. Activation and retention use
 * persisted flags whose key names match the other report domains: the first launch reports
 * "actived", and a call on a later date reports "retained" once.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.YiXiaoBean;
import com.alveren.updata.http.YiXiaoWangYiHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

public class YiXiaoWangDomains implements ReportDomains {

  private final YiXiaoWangYiHttpApi httpApi = new YiXiaoWangYiHttpApi();
  @Override
  public void init(Application application, Map<String, String> config) {

  }

  //按转化类型构造上报数据
  private YiXiaoBean buildBean(Context context, String customConversion, Map<String, String> headMap){
    YiXiaoBean bean = new YiXiaoBean();
    bean.convType = customConversion;
    bean.headMap = headMap;
    return bean;
  }

  @Override
  public void reportRegister(Context context, String clickId, Map<String, String> headMap, String userId) {
    // Register skips the launch flags and sends one "register" report through a separate API
    // instance on every call.
    YiXiaoWangYiHttpApi httpApi1 = new YiXiaoWangYiHttpApi();
    YiXiaoBean bean =  buildBean(context,"register",headMap);
    httpApi1.report(context,clickId,bean);
  }

  @Override
  public void reportActivate(Context context, String clickId, Map<String, String> headMap, String userId) {
    // The first launch reports activation, then stores the flag and today's date that the
    // retention check below compares against.
    if (isLaunchedFirst()) {
      Logan.d("上传数据 数据回传"+" yixiao wangyi "+" 开始上报激活 ");
      YiXiaoBean bean =  buildBean(context,"actived",headMap);
      this.httpApi.report(context, clickId, bean);
      //保存一些新数据
      AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST",false);
      AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
    } else {
      String nowStr = DataUtils.formatDate(new Date());
      String openStr = AndroidSpUtils.getString( "SP_IS_OPEN_TODAY","");
      Logan.d("上传数据 数据回传"+" yixiao wangyi "+" 已经上报激活  ");
      // For example, with activation stored on day D, a call on D sends nothing. The first call on
      // D+2 sends "retained" and sets SP_IS_LAUNCHED_FIRST2, after which later days send nothing.
      if (!openStr.equals(nowStr)){ //如果记录的时间 不等于 当前时间
        boolean alreadyReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2",false); //判断 是否上报过留存
        Logan.d("上传数据 数据回传"+" yixiao wangyi "+" 开始上报留存 需要判断 留存有没有上报过  "+alreadyReport);
        if (!alreadyReport){
          Logan.d("上传数据 数据回传"+" yixiao wangyi "+" 开始 上报留存  ");
          YiXiaoBean bean =  buildBean(context,"retained",headMap);
          this.httpApi.report(context, clickId, bean);
          AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2",true); //已经上报过留存 为true
        }
      }
    }
  }

  @Override
  public void reportOther(Context context, String clickId, Map<String, String> headMap, String userId) {

  }

  /**
   * Defaults to true, so a device with no stored value is treated as first launch.
   */
  protected boolean isLaunchedFirst() {
    return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST",true);
  }

}
