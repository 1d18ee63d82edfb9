/*
 * Holds a conversion type code and header map for one report as public fields, both printed by
 * toString.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class OppoUpBean {
    public String convType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "OppoUpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
