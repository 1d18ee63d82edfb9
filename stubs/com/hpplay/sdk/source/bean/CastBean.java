package com.hpplay.sdk.source.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the cast SDK's cast session record, as SDKInterface passes it between processes. None of its
 * contents is read, so it carries none.
 */
public class CastBean implements Parcelable {

    public static final Creator<CastBean> CREATOR = new Creator<CastBean>() {
        @Override
        public CastBean createFromParcel(Parcel in) {
            return new CastBean();
        }

        @Override
        public CastBean[] newArray(int size) {
            return new CastBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
