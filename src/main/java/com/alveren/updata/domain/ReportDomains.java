/*
 * Contract for one reporting target: init takes the application and a config map, and the three
 * report methods take a context, callback string, header map and JSON string.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface ReportDomains {

    void reportRegister(Context context, String callback, Map<String, String> paramsHead, String customJsonData);

    void reportActivate(Context context, String callback, Map<String, String> paramsHead, String customJsonData);

    void reportOther(Context context, String callback, Map<String, String> paramsHead, String customJsonData);

    void init(Application application, Map<String, String> initConfig);

}
