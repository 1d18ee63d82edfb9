/*
 * Carries one league's display and follow data between Android components as a Parcelable.
 * getMatchLib builds an instance from a MatchDataItem but fills only four fields. The Parcel
 * constructor and writeToParcel move all seventeen fields in one fixed order that both must share.
 * id, sportId, currentSeasonId and matchNum have no setters, so within this class they get values
 * only when an instance is rebuilt from a Parcel.
 */
package com.garneto.app1.baselib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.garneto.app1.baselib.data.MatchDataItem;
import com.garneto.app1.baselib.utils.StringParser;

public class MatchLib implements Parcelable {
    private String cnAlias;
    private String cnName;
    private String logo;
    private String logoUrl;
    private String matchNum;
    private String seasonId;
    private int sportType;
    private long tournamentId;
    private String type;
    private boolean follow;
    private int sortNum;
    private String userId;
    /**
     * Public and never set by getMatchLib, yet it still travels through the Parcel as a 1/0 byte.
     */
    public boolean isEmpty;

    public String getCnAlias() {
        return cnAlias;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    /**
     * sortNum and userId have setters but no getters, and their values are still written to and
     * read from the Parcel.
     */
    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared after the accessors above but parcelled first: writeToParcel puts id, sportId and
     * currentSeasonId ahead of the fields declared earlier.
     */
    private long id;
    private int isEdit;
    private int sportId;
    private String currentSeasonId;

    public long getId() {
        return id;
    }

    public int getSportId() {
        return sportId;
    }

    public String getCurrentSeasonId() {
        return currentSeasonId;
    }

    /**
     * The league of a data-bank item, to open its page.
     */
    public static MatchLib getMatchLib(MatchDataItem item) {
        // Only tournamentId, cnName, logoUrl and follow are set. Every other field keeps its Java
        // default (null, 0 or false) and is parcelled that way.
        MatchLib lib = new MatchLib();
        // parseInt yields an int, which widens to the long tournamentId.
        lib.tournamentId = StringParser.parseInt(item.id);
        lib.cnName = item.cnName;
        lib.logoUrl = item.logoUrl;
        // Only exactly 1 counts as followed, so an isFollow of 2 or -1 gives false.
        lib.follow = item.isFollow == 1;
        return lib;
    }

    public MatchLib() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or dropping one read
     * makes every later field read the wrong bytes.
     */
    protected MatchLib(Parcel in) {
        id = in.readLong();
        sportId = in.readInt();
        currentSeasonId = in.readString();
        cnAlias = in.readString();
        cnName = in.readString();
        isEdit = in.readInt();
        logo = in.readString();
        logoUrl = in.readString();
        matchNum = in.readString();
        seasonId = in.readString();
        sportType = in.readInt();
        tournamentId = in.readLong();
        type = in.readString();
        // Booleans travel as a byte written as 1 or 0, and any nonzero byte reads back as true.
        follow = in.readByte() != 0;
        sortNum = in.readInt();
        userId = in.readString();
        isEmpty = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the layout the Parcel constructor expects, so a new field must be added
        // at the same position in both.
        dest.writeLong(id);
        dest.writeInt(sportId);
        dest.writeString(currentSeasonId);
        dest.writeString(cnAlias);
        dest.writeString(cnName);
        dest.writeInt(isEdit);
        dest.writeString(logo);
        dest.writeString(logoUrl);
        dest.writeString(matchNum);
        dest.writeString(seasonId);
        dest.writeInt(sportType);
        dest.writeLong(tournamentId);
        dest.writeString(type);
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeInt(sortNum);
        dest.writeString(userId);
        dest.writeByte((byte) (isEmpty ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 states that the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances. createFromParcel calls the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<MatchLib> CREATOR = new Creator<MatchLib>() {
        @Override
        public MatchLib createFromParcel(Parcel in) {
            return new MatchLib(in);
        }

        @Override
        public MatchLib[] newArray(int size) {
            return new MatchLib[size];
        }
    };

    /**
     * isEdit is 1 for a league the user may remove from the followed list, 0 for a default one.
     */
    public boolean getIsEdit() {
        // Any stored value other than 1, such as 2, reads as false.
        return isEdit == 1;
    }

    /**
     * Takes the raw int, so keeping to the 1/0 values that getIsEdit checks is left to the caller.
     */
    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }
}
