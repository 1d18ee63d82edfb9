/*
 * Plain holder for one check-in mission entry, with all five fields kept as strings. It implements
 * Parcelable so it can travel inside an Intent or Bundle: writeToParcel writes the fields, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.garneto.app1.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the check-in missions and its reward (type "2" is shown as is, others formatted).
 */
public class MissionBean implements Parcelable {

    private String id;
    private String name;
    private String checkIn;
    private String rewardAmount;
    private String rewardTypeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public void setRewardTypeId(String rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    public MissionBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other would shift every later value into the wrong field.
     */
    protected MissionBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        checkIn = in.readString();
        rewardAmount = in.readString();
        rewardTypeId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(checkIn);
        dest.writeString(rewardAmount);
        dest.writeString(rewardTypeId);
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The platform uses this to rebuild single instances and arrays when the parcel is unpacked.
     */
    public static final Creator<MissionBean> CREATOR = new Creator<MissionBean>() {
        @Override
        public MissionBean createFromParcel(Parcel in) {
            return new MissionBean(in);
        }

        @Override
        public MissionBean[] newArray(int size) {
            return new MissionBean[size];
        }
    };
}
