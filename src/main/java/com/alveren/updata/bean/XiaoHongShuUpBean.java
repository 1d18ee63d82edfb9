/*
 * Holds a conversion type, an extra info string, an advertiser id and a header map for one report,
 * all as public fields.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class XiaoHongShuUpBean {

    public String convType;
    public String extraInfo;
    public String advertiserId;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "XiaoHongShuUpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
