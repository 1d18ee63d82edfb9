/*
 * Holds a conversion type and header map as public fields for one report; both appear in toString.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class XiMaLaYaUpBean {

    public String convType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "XiMaLaYaUpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
