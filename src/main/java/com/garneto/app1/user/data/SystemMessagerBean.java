/*
 * Holds one system message's title, text and creation time as strings and flattens them into a
 * Parcel so the message can pass between Android components; the three fields are written and read
 * in the same order.
 */
package com.garneto.app1.user.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One system message; travels to its detail page as a Parcelable.
 */
public class SystemMessagerBean implements Parcelable {
    private String title;
    private String content;
    private String createTs;

    public SystemMessagerBean() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; swapping two reads would put, for
     * example, the content into the title.
     */
    protected SystemMessagerBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        createTs = in.readString();
    }

    public static final Creator<SystemMessagerBean> CREATOR = new Creator<SystemMessagerBean>() {
        @Override
        public SystemMessagerBean createFromParcel(Parcel in) {
            return new SystemMessagerBean(in);
        }

        @Override
        public SystemMessagerBean[] newArray(int size) {
            return new SystemMessagerBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTs() {
        return createTs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createTs);
    }
}
