/*
 * Version-check response that can be read from JSON and passed between Android components as a
 * Parcelable. @SerializedName maps the JSON keys isUpgrade and isOpen onto forceFlag and openFlag.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.garneto.app1.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 请求版本号响应类
 */
public class VersionSQ implements Parcelable {

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    private String downloadUrl;
    /**
     * The Java name differs from the JSON key; the annotation keeps the field bound to isUpgrade
     * whatever the field is called.
     */
    @SerializedName("isUpgrade")
    private int forceFlag;
    private String imgPath;
    @SerializedName("isOpen")
    private int openFlag;

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    @Override
    public String toString() {
        // Prints forceFlag under the label upgradeFlag.
        return "VersionShuoQiu{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", openFlag=" + openFlag +
                ", upgradeFlag=" + forceFlag +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is downloadUrl, imgPath, openFlag, forceFlag, which differs from the field
        // order; the Parcel constructor reads in this exact sequence, so swapping the two int
        // writes would silently exchange the flags.
        dest.writeString(downloadUrl);
        dest.writeString(imgPath);
        dest.writeInt(openFlag);
        dest.writeInt(forceFlag);
    }

    public VersionSQ() {
    }

    protected VersionSQ(Parcel in) {
        downloadUrl = in.readString();
        imgPath = in.readString();
        openFlag = in.readInt();
        forceFlag = in.readInt();
    }

    public static final Parcelable.Creator<VersionSQ> CREATOR = new Parcelable.Creator<VersionSQ>() {
        @Override
        public VersionSQ createFromParcel(Parcel source) {
            return new VersionSQ(source);
        }

        @Override
        public VersionSQ[] newArray(int size) {
            return new VersionSQ[size];
        }
    };
}
