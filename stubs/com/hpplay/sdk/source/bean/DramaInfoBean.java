package com.hpplay.sdk.source.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the cast SDK's episode entry of a series being cast, as SDKInterface passes it between processes. None of its
 * contents is read, so it carries none.
 */
public class DramaInfoBean implements Parcelable {

    public static final Creator<DramaInfoBean> CREATOR = new Creator<DramaInfoBean>() {
        @Override
        public DramaInfoBean createFromParcel(Parcel in) {
            return new DramaInfoBean();
        }

        @Override
        public DramaInfoBean[] newArray(int size) {
            return new DramaInfoBean[size];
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
