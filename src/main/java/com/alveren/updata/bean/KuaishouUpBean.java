/*
 * Holds an app id and app name as public fields, with no conversion type or header map; toString
 * labels the id appId_pls.
 */
package com.alveren.updata.bean;

public class KuaishouUpBean {

    public String appId;
    public String appName;

    @Override
    public String toString() {
        return "KuaishouUpBean{" +
                ", appId_pls='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }
}
