package com.garneto.app1.baselib.api.data;

import com.garneto.app1.baselib.utils.StringParser;

public class FootballPlayerAbility {
    public String advantages;
    public String att;
    public String cre;
    public String def;
    public String positions;
    public String tac;
    public String tec;
    public String weaknesses;

    /**
     * An ability score as a number for the radar chart, 0 when it is missing.
     */
    public double getDoubleData(Object value) {
        return StringParser.parseDouble(value, 0d);
    }

    /**
     * An ability score as shown in the labels, "0" when it is missing.
     */
    public String getDefaultData(Object value) {
        return value == null ? "0" : String.valueOf(value);
    }
}
