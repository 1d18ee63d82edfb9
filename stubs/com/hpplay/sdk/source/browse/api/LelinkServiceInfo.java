package com.hpplay.sdk.source.browse.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the cast SDK's device record: its id, name and address. Devices exist only when a
 * test puts one on the network (see {@link com.hpplay.sdk.source.api.LelinkSourceSDK#addDevice}).
 */
public class LelinkServiceInfo implements Parcelable {

    public static final Creator<LelinkServiceInfo> CREATOR = new Creator<LelinkServiceInfo>() {
        @Override
        public LelinkServiceInfo createFromParcel(Parcel in) {
            return new LelinkServiceInfo(in.readString(), in.readString(), in.readString());
        }

        @Override
        public LelinkServiceInfo[] newArray(int size) {
            return new LelinkServiceInfo[size];
        }
    };

    private final String uid;
    private final String name;
    private final String ip;

    public LelinkServiceInfo(String uid, String name, String ip) {
        this.uid = uid;
        this.name = name;
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(ip);
    }
}
