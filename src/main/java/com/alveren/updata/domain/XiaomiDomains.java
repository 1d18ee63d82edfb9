/*
 * Sends conversion reports for an ad channel. reportActivate reads persisted flags to decide
 * whether this call is the first activation or a retention on a later day. It builds a bean for
 * each conversion type from the config map saved by init and passes it, with the click id, to the
 * HTTP API. Register and other reports do nothing. init must run before reportActivate, because
 * buildBean reads the config field. The preference keys are the same strings the other report
 * domains use, so all of them share this state.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.XiaomiUpBean;
import com.alveren.updata.http.XiaomiUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 小米的上报
 */
@Deprecated
public class XiaomiDomains implements ReportDomains {

  /**
   * Config map from init; buildBean reads the app id, customer id and per-type sign and encrypt
   * keys from it.
   */
  private Map<String, String> config;

  private final XiaomiUpHttpApi httpApi = new XiaomiUpHttpApi();

  @Override
  public void init(Application application, Map<String, String> config) {
    this.config = config;
  }

  @Override
  public void reportRegister(Context context, String clickId, Map<String, String> headMap, String userId) {

  }

  @Override
  public void reportActivate(Context context, String clickId, Map<String, String> headMap, String userId) {
    // The first activation sends two conversions, APP_ACTIVE and then APP_ACTIVE_NEW, each with
    // its own keys. It then clears the first-launch flag and stores today's date, so later calls
    // take the retention path.
    if (isLaunchedFirst()) {
      Logan.d( "上传数据 数据回传 小米 xiaomi 开始上报激活 ");

      XiaomiUpBean bean = buildBean("APP_ACTIVE", headMap);
      this.httpApi.report(context, clickId, bean);

      XiaomiUpBean bean2 = buildBean("APP_ACTIVE_NEW", headMap);
      this.httpApi.report(context, clickId, bean2);
      //保存一些新数据
      AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST",false);
      AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
    } else {
      Logan.d( "上传数据 数据回传 小米 xiaomi 已经上报激活  ");

      String nowStr = DataUtils.formatDate(new Date());
      String openStr = AndroidSpUtils.getString("SP_IS_OPEN_TODAY","");
      // Retention fires on the first call whose date differs from the stored activation date, on
      // any later day and not only the next one. This branch never rewrites SP_IS_OPEN_TODAY, so
      // the SP_IS_LAUNCHED_FIRST2 flag alone keeps it to a single report.
      if (!openStr.equals(nowStr)){ //如果记录的时间 不等于 当前时间
        boolean alreadyReport = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2",false); //判断 是否上报过留存
        Logan.d("上传数据 数据回传 小米 xiaomi 开始上报留存 需要判断 留存有没有上报过  "+alreadyReport);
        if (!alreadyReport){
          Logan.d( "上传数据 数据回传 小米 xiaomi 开始 上报留存  ");
          XiaomiUpBean bean = buildBean("APP_RETENTION", headMap);
          this.httpApi.report(context, clickId, bean);
          AndroidSpUtils.putValue("SP_IS_LAUNCHED_FIRST2",true);
        }
      }

    }
  }

  @Override
  public void reportOther(Context context, String clickId, Map<String, String> headMap, String userId) {

  }



  protected XiaomiUpBean buildBean(String customConversion, Map<String, String> headMap) {
    XiaomiUpBean bean = new XiaomiUpBean();

    // 变量赋值
    bean.convType = customConversion;
    bean.appId = this.config.get("data_xiaomi_appid");
    bean.customerId = this.config.get("data_xiaomi_customerid");

    // 按转化类型取对应的签名与加密密钥
    switch (customConversion) {
      case "APP_ACTIVE":
        bean.signKey = this.config.get("data_xiaomi_active_signkey");
        bean.encryptKey = this.config.get("data_xiaomi_active_encryptkey");
        break;
      case "APP_ACTIVE_NEW":
        bean.signKey = this.config.get("data_xiaomi_active_new_signkey");
        bean.encryptKey = this.config.get("data_xiaomi_active_new_encryptkey");
        break;
      case "APP_RETENTION":
        bean.signKey = this.config.get("data_xiaomi_retention_signkey");
        bean.encryptKey = this.config.get("data_xiaomi_retention_encryptkey");
        break;
      default:
        break;
    }

    bean.headMap = headMap;
    return bean;
  }

  /**
   * Defaults to true, so a device with no stored value counts as a first launch.
   */
  protected boolean isLaunchedFirst() {
    return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST",true);
  }

}
