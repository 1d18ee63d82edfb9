/*
 * Parcelable pair of an etag and a part number, carried by Gson and by Parcel. writeToParcel and
 * the Parcel constructor must use the same order, string then int. Swapping that order would
 * unparcel the wrong values. CREATOR lets Android rebuild single instances and arrays from a
 * Parcel.
 */
package com.garneto.app1.information.ui.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpTags implements Parcelable {

    @SerializedName("etag")
    private String etag;
    @SerializedName("partNumber")
    private int partNumber;

    public UpTags(String etag, int partNumber) {
        this.etag = etag;
        this.partNumber = partNumber;
    }

    public String getEtag() {
        return etag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance and must read in the same order that writeToParcel writes.
     */
    public void readFromParcel(Parcel dest) {
        etag = dest.readString();
        partNumber = dest.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(etag);
        dest.writeInt(partNumber);
    }

    protected UpTags(Parcel in) {
        etag = in.readString();
        partNumber = in.readInt();
    }

    public static final Creator<UpTags> CREATOR = new Creator<UpTags>() {
        @Override
        public UpTags createFromParcel(Parcel in) {
            return new UpTags(in);
        }

        @Override
        public UpTags[] newArray(int size) {
            return new UpTags[size];
        }
    };
}
