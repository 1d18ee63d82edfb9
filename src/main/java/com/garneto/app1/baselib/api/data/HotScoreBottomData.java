/*
 * One comparison row of a given type holding two values and two rates, all read-only strings;
 * nothing in the class pairs or parses them.
 */
package com.garneto.app1.baselib.api.data;

public class HotScoreBottomData {
    private String rate1;
    private String rate2;
    private String type;
    private String value1;
    private String value2;

    public String getRate1() {
        return rate1;
    }

    public String getRate2() {
        return rate2;
    }

    public String getType() {
        return type;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }
}
