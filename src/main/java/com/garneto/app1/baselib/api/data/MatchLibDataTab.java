package com.garneto.app1.baselib.api.data;

import java.util.List;

public class MatchLibDataTab {
    private List columnName;
    private String statName;

    public List getColumnName() {
        return columnName;
    }

    public String getStatName() {
        return statName;
    }
}
