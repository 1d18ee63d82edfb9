/*
 * Describes one navigation entry, filled by Gson from JSON and passed between Android components
 * as a Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them: id, name, display, sort, status, origin, type, match_status, alias. That order differs
 * from the declaration order. A new field must go in the same position in both methods, or every
 * later value shifts.
 */
package com.garneto.app1.score.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NavListBean implements Parcelable {
    @SerializedName("status")
    public int status;
    @SerializedName("sort")
    public int sort;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("display")
    public int display;
    @SerializedName("origin")
    public int origin;
    @SerializedName("type")
    public int type;

    @SerializedName("alias")
    public String alias;
    @SerializedName("match_status")
    public int match_status;
    public static final Creator<NavListBean> CREATOR = new Creator<NavListBean>() {
        @Override
        public NavListBean createFromParcel(Parcel in) {
            return new NavListBean(in);
        }

        @Override
        public NavListBean[] newArray(int size) {
            return new NavListBean[size];
        }
    };

    /**
     * Needed alongside the Parcel constructor so Gson and callers can build an empty instance; int
     * fields start at 0 and strings at null.
     */
    public NavListBean() {
    }

    protected NavListBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        display = in.readInt();
        sort = in.readInt();
        status = in.readInt();
        origin = in.readInt();
        type = in.readInt();
        match_status = in.readInt();
        alias = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(display);
        dest.writeInt(sort);
        dest.writeInt(status);
        dest.writeInt(origin);
        dest.writeInt(type);
        dest.writeInt(match_status);
        dest.writeString(alias);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
