/*
 * Reports register, activation and retention conversions for a channel through its HTTP API,
 * building each bean from the config map kept by init. Activation uses the same persisted-flag
 * scheme as the other report domains and shares their preference keys. The first launch sends
 * APP_ACTIVE at once and APP_ACTIVE_NEW one second later on the main thread, and a later-day call
 * sends one retention report. Every bean build needs an is_debug entry in the config, so register
 * and activation both throw without it.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alveren.updata.bean.XiaomiFourUpBean;
import com.alveren.updata.http.XiaomiFourUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

/**
 * 场景渠道的四期的  小米的上报
 *
 */
public class  XiaomiFourDomains implements ReportDomains {

  private Map<String, String> config;

  private final XiaomiFourUpHttpApi httpApi = new XiaomiFourUpHttpApi();

  /**
   * Bound to the main looper in the constructor, so the delayed report runs on the main thread
   * whichever thread called reportActivate.
   */
  private Handler handler;

    public XiaomiFourDomains(){
       handler = new Handler(Looper.getMainLooper());
    }

  @Override
  public void init(Application application, Map<String, String> config) {
    this.config = config;

  }


  @Override
  public void reportRegister(Context context, String clickId, Map<String, String> headMap, String userId) {


    // Register ignores the launch flags, so each call sends one APP_REGISTER report.
    XiaomiFourUpBean bean = buildBean("APP_REGISTER", headMap);
    this.httpApi.report(context, clickId, bean);
  }

  @Override
  public void reportActivate(Context context, String clickId, Map<String, String> headMap, String userId) {
    if (isLaunchedFirst()) {
      Logan.d( "上传数据 数据回传 小米 xiaomi 开始上报激活 ");

      XiaomiFourUpBean bean = buildBean("APP_ACTIVE", headMap);
      this.httpApi.report(context, clickId, bean);

        // The delayed task captures context, clickId and headMap. The flags below are written
        // straight away, before it runs, so a second call within that second already sees
        // activation as done.
        handler.postDelayed(() -> {
        //延后一秒上报 APP_ACTIVE_NEW
        reportActiveNew(headMap, context, clickId);
        }, 1000);


      //保存一些新数据
      AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST",false);
      AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
    } else {
      Logan.d( "上传数据 数据回传 小米 xiaomi 已经上报激活  ");

      String nowStr = DataUtils.formatDate(new Date());
      String openStr = AndroidSpUtils.getString( "SP_IS_OPEN_TODAY","");
      // For example, with activation stored on day D, calls on D do nothing here. The first call
      // on any later day sends APP_RETENTION and sets SP_IS_LAUNCHED_FIRST2, so retention is sent
      // only once.
      if (!openStr.equals(nowStr)){ //如果记录的时间 不等于 当前时间
        boolean alreadyReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2",false); //判断 是否上报过留存
        Logan.d("上传数据 数据回传 小米 xiaomi 开始上报留存 需要判断 留存有没有上报过  "+alreadyReport);
        if (!alreadyReport){
          Logan.d( "上传数据 数据回传 小米 xiaomi 开始 上报留存  ");
          XiaomiFourUpBean bean = buildBean("APP_RETENTION", headMap);
          this.httpApi.report(context, clickId, bean);
          AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2",true);
        }
      }

    }
  }

    private void reportActiveNew(Map<String, String> headMap, Context context, String clickId) {
        XiaomiFourUpBean bean2 = buildBean("APP_ACTIVE_NEW", headMap);
        this.httpApi.report(context, clickId, bean2);
    }


  @Override
  public void reportOther(Context context, String clickId, Map<String, String> headMap, String userId) {

  }



  protected XiaomiFourUpBean buildBean(String customConversion, Map<String, String> headMap) {
    XiaomiFourUpBean bean = new XiaomiFourUpBean();

    // 变量赋值
    bean.eventType = customConversion;
    bean.carrierId = this.config.get("data_xiaomi_carrierId");
    bean.capitalId = this.config.get("data_xiaomi_capitalId");
    bean.secretKey = this.config.get("data_xiaomi_secretKey");
    bean.channelType = this.config.get("data_xiaomi_channelType");

    // 测试 则传1 否 则传0
    String isDebug = this.config.get("is_debug");
    //判断这个是否有传
    if (TextUtils.isEmpty(isDebug)){
      // An absent or empty is_debug throws an unchecked exception out of reportRegister or
      // reportActivate, and on the delayed path it is thrown on the main thread.
      throw  new RuntimeException("需要传is_debug参数");
    }
    // "true" gives "1", and any other non-empty value, such as "false", gives "0". This marker is
    // stored in encryptKey.
    bean.encryptKey = Objects.equals(isDebug, "true") ? "1" : "0";
    bean.headMap = headMap;
    return bean;
  }

  protected boolean isLaunchedFirst() {
    return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST",true);
  }

}
