/*
 * Holds a user's wealth level and experience progress, filled from JSON by Gson through the
 * @SerializedName keys and passed between Android components as a Parcelable. The String getters
 * route through getDeafult, so callers get an empty string where a field is null, while the
 * numeric getters return stored values as they are, zero when absent. writeToParcel and the Parcel
 * constructor must keep the same field order and types, since CREATOR rebuilds an instance by
 * reading the values back by position.
 */
package com.garneto.app1.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserWealth implements Parcelable {

    @SerializedName("userId")
    private String userId;
    @SerializedName("wealthLevel")
    private int wealthLevel;
    @SerializedName("wealthExperience")
    private long wealthExperience;
    @SerializedName("nextWealthExperience")
    private long nextWealthExperience;
    /**
     * 财富值等级名称
     */
    @SerializedName("wealthLevelName")
    private String wealthLevelName;
    /**
     * 等级图标
     */
    @SerializedName("wealthLevelImg")
    private String wealthLevelImg;
    /**
     * 下级等级图标
     */
    @SerializedName("nextWealthLevelImg")
    private String nextWealthLevelImg;
    /**
     * 下级等级名称
     */
    @SerializedName("nextWealthLevelName")
    private String nextWealthLevelName;
    @SerializedName("nextWealthLevelDifferExperience")
    private long nextWealthLevelDifferExperience;

    /**
     * Stored as given; nothing here derives it from the experience fields, so it need not agree
     * with wealthExperience and nextWealthExperience.
     */
    @SerializedName("experiencePercentage")
    private float experiencePercentage;

    /**
     * Gson uses this no-argument constructor when present, leaving fields absent from the JSON at
     * their Java defaults: null strings and zero numbers.
     */
    public UserWealth() {
    }

    public float getExperiencePercentage() {
        return experiencePercentage;
    }

    public long getNextWealthExperience() {
        return nextWealthExperience;
    }

    public long getNextWealthLevelDifferExperience() {
        return nextWealthLevelDifferExperience;
    }

    public String getNextWealthLevelImg() {
        // Reading through getDeafult means a missing next-level image comes back as an empty
        // string rather than null, so callers can pass it on without a null check; the setter
        // still stores null.
        return getDeafult(nextWealthLevelImg);
    }

    public String getNextWealthLevelName() {
        return getDeafult(nextWealthLevelName);
    }

    public String getUserId() {
        return getDeafult(userId);
    }

    public long getWealthExperience() {
        return wealthExperience;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthLevelImg() {
        return getDeafult(wealthLevelImg);
    }

    public String getWealthLevelName() {
        return getDeafult(wealthLevelName);
    }

    public void setExperiencePercentage(float experiencePercentage) {
        this.experiencePercentage = experiencePercentage;
    }

    public void setNextWealthExperience(long nextWealthExperience) {
        this.nextWealthExperience = nextWealthExperience;
    }

    public void setNextWealthLevelDifferExperience(long nextWealthLevelDifferExperience) {
        this.nextWealthLevelDifferExperience = nextWealthLevelDifferExperience;
    }

    public void setNextWealthLevelImg(String nextWealthLevelImg) {
        this.nextWealthLevelImg = nextWealthLevelImg;
    }

    public void setNextWealthLevelName(String nextWealthLevelName) {
        this.nextWealthLevelName = nextWealthLevelName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWealthExperience(long wealthExperience) {
        this.wealthExperience = wealthExperience;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setWealthLevelImg(String wealthLevelImg) {
        this.wealthLevelImg = wealthLevelImg;
    }

    public void setWealthLevelName(String wealthLevelName) {
        this.wealthLevelName = wealthLevelName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order: String, int, two longs, four Strings, long, float.
     * Adding or reordering a field here without the same change in UserWealth(Parcel) shifts every
     * later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeInt(this.wealthLevel);
        dest.writeLong(this.wealthExperience);
        dest.writeLong(this.nextWealthExperience);
        dest.writeString(this.wealthLevelName);
        dest.writeString(this.wealthLevelImg);
        dest.writeString(this.nextWealthLevelImg);
        dest.writeString(this.nextWealthLevelName);
        dest.writeLong(this.nextWealthLevelDifferExperience);
        dest.writeFloat(this.experiencePercentage);
    }

    /**
     * Assigns raw fields, not through setters or getters, so null strings written by writeToParcel
     * stay null after the round trip; the empty-string default applies only when they are read
     * back through the getters.
     */
    protected UserWealth(Parcel in) {
        this.userId = in.readString();
        this.wealthLevel = in.readInt();
        this.wealthExperience = in.readLong();
        this.nextWealthExperience = in.readLong();
        this.wealthLevelName = in.readString();
        this.wealthLevelImg = in.readString();
        this.nextWealthLevelImg = in.readString();
        this.nextWealthLevelName = in.readString();
        this.nextWealthLevelDifferExperience = in.readLong();
        this.experiencePercentage = in.readFloat();
    }

    public static final Creator<UserWealth> CREATOR = new Creator<UserWealth>() {
        @Override
        public UserWealth createFromParcel(Parcel source) {
            return new UserWealth(source);
        }

        @Override
        public UserWealth[] newArray(int size) {
            return new UserWealth[size];
        }
    };

    /**
     * Maps null to the empty string and returns any other value, including an empty one,
     * unchanged.
     */
    private String getDeafult(String value) {
        return value == null ? "" : value;
    }
}
