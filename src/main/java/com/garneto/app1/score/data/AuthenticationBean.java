/*
 * Wraps one integer status, read by Gson from the JSON key auditStatus, so it can pass through an
 * Android Parcel. writeToParcel and the Parcel constructor must stay in step, because the same
 * fields have to be written and read in the same order.
 */
package com.garneto.app1.score.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuthenticationBean implements Parcelable {
    @SerializedName("auditStatus")
    public int auditStatus;


    public AuthenticationBean(int auditStatus) {
        this.auditStatus = auditStatus;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.auditStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back the single int that writeToParcel wrote; any field added later must be read here
     * in the same position it is written.
     */
    protected AuthenticationBean(Parcel in) {
        this.auditStatus = in.readInt();
    }

    /**
     * Android uses this to rebuild single instances and arrays when a Parcel is read back.
     */
    public static final Parcelable.Creator<AuthenticationBean> CREATOR = new Parcelable.Creator<AuthenticationBean>() {
        @Override
        public AuthenticationBean createFromParcel(Parcel source) {
            return new AuthenticationBean(source);
        }

        @Override
        public AuthenticationBean[] newArray(int size) {
            return new AuthenticationBean[size];
        }
    };
}
