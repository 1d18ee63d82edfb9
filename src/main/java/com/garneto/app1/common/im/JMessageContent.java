/*
 * Gson model holding one string read from the JSON field "text".
 */
package com.garneto.app1.common.im;

import com.google.gson.annotations.SerializedName;

public class JMessageContent {
    @SerializedName("text")
    public String text;
}
