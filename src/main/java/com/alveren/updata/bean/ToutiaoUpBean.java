/*
 * Holds only an app id, as a public field that toString prints.
 */
package com.alveren.updata.bean;

public class ToutiaoUpBean {

    public String appId;

    @Override
    public String toString() {
        return "ToutiaoUpBean{" +
                ", appId='" + appId + '\'' +
                '}';
    }
}
