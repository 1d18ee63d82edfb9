package com.hpplay.sdk.source.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the cast SDK's properties of a receiving device, as SDKInterface passes it between processes. None of its
 * contents is read, so it carries none.
 */
public class ReceiverProperties implements Parcelable {

    public static final Creator<ReceiverProperties> CREATOR = new Creator<ReceiverProperties>() {
        @Override
        public ReceiverProperties createFromParcel(Parcel in) {
            return new ReceiverProperties();
        }

        @Override
        public ReceiverProperties[] newArray(int size) {
            return new ReceiverProperties[size];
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
