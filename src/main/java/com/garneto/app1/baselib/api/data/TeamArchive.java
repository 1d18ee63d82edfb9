/*
 * Describes one stat column with private fields, each mapped by a Gson @SerializedName to a JSON
 * key of the same name. It exposes plain getters and setters that do no validation.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class TeamArchive {

    /**
     * The annotations fix the JSON keys, so renaming a Java field leaves the wire format
     * unchanged. Editing an annotation value stops matching existing JSON.
     */
    @SerializedName("statType")
    private int statType;
    @SerializedName("statName")
    private String statName;
    @SerializedName("column")
    private int column;
    @SerializedName("columnName")
    private String columnName;
    @SerializedName("selectEnable")
    private boolean selectEnable;

    public int getColumn() {
        return column;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getStatName() {
        return statName;
    }

    public int getStatType() {
        return statType;
    }

    public boolean isSelectEnable() {
        return selectEnable;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }

    @Override
    public String toString() {
        // Wraps the two String fields in single quotes. A null one prints as the quoted text null,
        // e.g. statName='null'.
        return "TeamArchive{" +
                "statType=" + statType +
                ", statName='" + statName + '\'' +
                ", column=" + column +
                ", columnName='" + columnName + '\'' +
                ", selectEnable=" + selectEnable +
                '}';
    }
}
