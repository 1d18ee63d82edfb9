package com.hpplay.sdk.source.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the cast SDK's description of a video frame sent to a device, as SDKInterface passes it between processes. None of its
 * contents is read, so it carries none.
 */
public class VideoFrameBean implements Parcelable {

    public static final Creator<VideoFrameBean> CREATOR = new Creator<VideoFrameBean>() {
        @Override
        public VideoFrameBean createFromParcel(Parcel in) {
            return new VideoFrameBean();
        }

        @Override
        public VideoFrameBean[] newArray(int size) {
            return new VideoFrameBean[size];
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
