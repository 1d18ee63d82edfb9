/*
 * Holds captcha-related strings under the annotated JSON keys; having no accessors, its private
 * fields are read and written by Gson through reflection.
 */
package com.garneto.app1.gee;

import com.google.gson.annotations.SerializedName;

public class GeeValidateData {
    @SerializedName("geeChallenge")
    private String geeChallenge;
    @SerializedName("geeCodeId")
    private String geeCodeId;
    @SerializedName("geeGt")
    private String geeGt;
    @SerializedName("geeOffline")
    private String geeOffline;
    @SerializedName("newCaptcha")
    private String newCaptcha;


}
