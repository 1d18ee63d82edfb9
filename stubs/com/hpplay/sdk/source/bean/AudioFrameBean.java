package com.hpplay.sdk.source.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the cast SDK's description of an audio frame sent to a device, as SDKInterface passes it between processes. None of its
 * contents is read, so it carries none.
 */
public class AudioFrameBean implements Parcelable {

    public static final Creator<AudioFrameBean> CREATOR = new Creator<AudioFrameBean>() {
        @Override
        public AudioFrameBean createFromParcel(Parcel in) {
            return new AudioFrameBean();
        }

        @Override
        public AudioFrameBean[] newArray(int size) {
            return new AudioFrameBean[size];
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
