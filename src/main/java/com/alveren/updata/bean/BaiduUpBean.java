/*
 * Holds one report's conversion type, header map and account key as public fields; toString prints
 * all three.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class BaiduUpBean {

    public String baiduKey;
    public String convType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "BaiduUpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                ", baiduKey='" + baiduKey + '\'' +
                '}';
    }
}
