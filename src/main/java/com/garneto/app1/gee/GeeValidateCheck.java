/*
 * Holds the fields of an earlier captcha check request; having no accessors, Gson reads and writes
 * them by reflection under the annotated keys.
 */
package com.garneto.app1.gee;

import com.google.gson.annotations.SerializedName;

public class GeeValidateCheck {
    @SerializedName("geeChallenge")
    private String geeChallenge;
    @SerializedName("geeCodeId")
    private String geeCodeId;
    @SerializedName("geeOffline")
    private String geeOffline;
    @SerializedName("geeSeccode")
    private String geeSeccode;
    @SerializedName("geeValidate")
    private String geeValidate;


}
