/*
 * Names a stat and lists its column headings as strings, with neither one settable.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class MatchLibDataTab {
    private List<String> columnName;
    private String statName;

    public List<String> getColumnName() {
        return columnName;
    }

    public String getStatName() {
        return statName;
    }
}
