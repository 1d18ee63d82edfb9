/*
 * Names a material detail by id, with an isShowVideo flag and an int named fromActivityHasCode; it
 * is Serializable and mappable by Gson.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

import java.io.Serializable;

public class MaterialDetailParams implements Serializable {

    @SerializedName("fromActivityHasCode")
    private int fromActivityHasCode;

    @SerializedName("isShowVideo")
    private boolean isShowVideo;

    @SerializedName("id")
    private String id;

    public int getFromActivityHasCode() {
        return fromActivityHasCode;
    }

    /**
     * Passes id through DefaultV.defaultIfNullEmpty, so the constructor or setter may store null
     * while reads go through that helper.
     */
    public String getId() {
        return DefaultV.defaultIfNullEmpty(id);
    }

    public boolean isShowVideo() {
        return isShowVideo;
    }

    public void setFromActivityHasCode(int fromActivityHasCode) {
        this.fromActivityHasCode = fromActivityHasCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowVideo(boolean showVideo) {
        isShowVideo = showVideo;
    }

    /**
     * Lets Gson and callers build an empty instance: id null, isShowVideo false,
     * fromActivityHasCode 0.
     */
    public MaterialDetailParams(){

    }

    public MaterialDetailParams(String id){
        this.id = id;
    }
}
