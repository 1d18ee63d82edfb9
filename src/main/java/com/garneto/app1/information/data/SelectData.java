/*
 * Pairs a display text with a selected flag, both public, Gson-mapped and set together by the
 * constructor.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

public class SelectData {

    @SerializedName("text")
    public String text;
    @SerializedName("select")
    public boolean select;

    public SelectData(String text, boolean select) {
        this.text = text;
        this.select = select;
    }
}
