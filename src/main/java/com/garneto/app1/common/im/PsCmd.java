/*
 * Gson model that reads the integer JSON field "cmdType".
 */
package com.garneto.app1.common.im;

import com.google.gson.annotations.SerializedName;

public class PsCmd {
    @SerializedName("cmdType")
    public int cmdType;
}
