/*
 * Holds one report's conversion type code and header map; DianJing360Domains fills both through
 * its buildBean.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class DianJing360UpBean {
    public String convType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "DianJing360UpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
