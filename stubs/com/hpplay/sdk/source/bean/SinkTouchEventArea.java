package com.hpplay.sdk.source.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the cast SDK's area of a device's screen that sends touches back, as SDKInterface passes it between processes. None of its
 * contents is read, so it carries none.
 */
public class SinkTouchEventArea implements Parcelable {

    public static final Creator<SinkTouchEventArea> CREATOR = new Creator<SinkTouchEventArea>() {
        @Override
        public SinkTouchEventArea createFromParcel(Parcel in) {
            return new SinkTouchEventArea();
        }

        @Override
        public SinkTouchEventArea[] newArray(int size) {
            return new SinkTouchEventArea[size];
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
