package com.hpplay.sdk.source.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Stand-in for the cast SDK's play request: what to play (url), its kind
 * (type; 102 is a video) and on which device.
 */
public class LelinkPlayerInfo implements Parcelable {

    public static final Creator<LelinkPlayerInfo> CREATOR = new Creator<LelinkPlayerInfo>() {
        @Override
        public LelinkPlayerInfo createFromParcel(Parcel in) {
            LelinkPlayerInfo info = new LelinkPlayerInfo();
            info.url = in.readString();
            info.type = in.readInt();
            info.device = in.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(in) : null;
            return info;
        }

        @Override
        public LelinkPlayerInfo[] newArray(int size) {
            return new LelinkPlayerInfo[size];
        }
    };

    private String url;
    private int type;
    private LelinkServiceInfo device;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo device) {
        this.device = device;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(device != null ? 1 : 0);
        if (device != null) {
            device.writeToParcel(dest, flags);
        }
    }
}
