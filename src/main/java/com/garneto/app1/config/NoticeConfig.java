/*
 * Holds on/off match-event notice switches plus a sound type, display time, pending count and two
 * caps, and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move fifteen fields in one fixed order, and CREATOR rebuilds instances through that
 * constructor. getNoticeCount counts ten of the event switches, optionally capped by
 * firstRoundLimit, and getPushCount adds smallWin to that result and applies roundWinLimit. The
 * two limits are not parcelled, so a copy read back from a Parcel has both at zero and returns
 * uncapped counts.
 */
package com.garneto.app1.config;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeConfig implements Parcelable {
    private boolean firstBlood;//一血
    private boolean tenKill;//十杀
    private boolean firstTower;
    private boolean fiveKills;//五杀
    private boolean smallWin;//小局胜
    /**
     * wholeWin has no accessor and is not counted by getNoticeCount or getPushCount; in this class
     * it travels only in the Parcel and toString.
     */
    private boolean wholeWin;//整体胜
    /**
     * soundType has no getter or setter here; it is written to and read from the Parcel and
     * printed by toString.
     */
    private int soundType;
    private boolean firstGun;
    private boolean secondGun;
    private boolean firstFiveRound;
    private boolean firstTenRound;
    private boolean firstBigDragon;
    private boolean firstSmallDragon;

    /**
     * pendingCount and displayTime are parcelled last, after the twelve flags and soundType, but
     * toString leaves them out.
     */
    private int pendingCount;
    private int displayTime;//显示时长
    /**
     * How many event notices the game offers (the "x/4" shown for notices), and that plus the
     * small-round win (for pushes). Kept with the saved JSON, not in the Parcel.
     */
    private int firstRoundLimit;
    private int roundWinLimit;

    public int getDisplayTime() {
        return displayTime;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public boolean getFirstBigDragon() {
        return firstBigDragon;
    }

    public boolean getFirstBlood() {
        return firstBlood;
    }

    public boolean getFirstFiveRound() {
        return firstFiveRound;
    }

    public boolean getFirstGun() {
        return firstGun;
    }

    public boolean getFirstSmallDragon() {
        return firstSmallDragon;
    }

    public boolean getFirstTenRound() {
        return firstTenRound;
    }

    public boolean getFirstTower() {
        return firstTower;
    }

    public boolean getFiveKills() {
        return fiveKills;
    }

    public boolean getSecondGun() {
        return secondGun;
    }

    public boolean getSmallWin() {
        return smallWin;
    }

    public boolean getTenKill() {
        return tenKill;
    }

    public void setFirstBigDragon(boolean firstBigDragon) {
        this.firstBigDragon = firstBigDragon;
    }

    public void setFirstBlood(boolean firstBlood) {
        this.firstBlood = firstBlood;
    }

    public void setFirstFiveRound(boolean firstFiveRound) {
        this.firstFiveRound = firstFiveRound;
    }

    public void setFirstGun(boolean firstGun) {
        this.firstGun = firstGun;
    }

    public void setFirstSmallDragon(boolean firstSmallDragon) {
        this.firstSmallDragon = firstSmallDragon;
    }

    public void setFirstTenRound(boolean firstTenRound) {
        this.firstTenRound = firstTenRound;
    }

    public void setFirstTower(boolean firstTower) {
        this.firstTower = firstTower;
    }

    @Override
    public String toString() {
        // Lists the twelve flags and soundType; pendingCount, displayTime and both limits do not
        // appear in the output.
        return "NoticeConfig{" +
                ", firstBlood=" + firstBlood +
                ", tenKill=" + tenKill +
                ", firstTower=" + firstTower +
                ", fiveKills=" + fiveKills +
                ", smallWin=" + smallWin +
                ", wholeWin=" + wholeWin +
                ", soundType=" + soundType +
                ", firstGun=" + firstGun +
                ", secondGun=" + secondGun +
                ", firstFiveRound=" + firstFiveRound +
                ", firstTenRound=" + firstTenRound +
                ", firstBigDragon=" + firstBigDragon +
                ", firstSmallDragon=" + firstSmallDragon +
                '}';
    }

    public void setFiveKills(boolean fiveKills) {
        this.fiveKills = fiveKills;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0, and the Parcel constructor reads it back as
        // byte != 0. The write order here must match that constructor field for field, or every
        // later value lands in the wrong field.
        dest.writeByte(this.firstBlood ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tenKill ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstTower ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fiveKills ? (byte) 1 : (byte) 0);
        dest.writeByte(this.smallWin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wholeWin ? (byte) 1 : (byte) 0);
        // soundType is an int in the middle of the byte run, so moving it shifts the reads of the
        // six flags after it.
        dest.writeInt(this.soundType);
        dest.writeByte(this.firstGun ? (byte) 1 : (byte) 0);
        dest.writeByte(this.secondGun ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstFiveRound ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstTenRound ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstBigDragon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstSmallDragon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pendingCount);
        dest.writeInt(this.displayTime);
    }

    /**
     * Leaves every flag false and every int zero, so both limits start uncapped.
     */
    public NoticeConfig() {
    }

    public void setSecondGun(boolean secondGun) {
        this.secondGun = secondGun;
    }

    public void setSmallWin(boolean smallWin) {
        this.smallWin = smallWin;
    }

    public void setTenKill(boolean tenKill) {
        this.tenKill = tenKill;
    }

    /**
     * Reads in exactly the order writeToParcel wrote; firstRoundLimit and roundWinLimit are not in
     * the stream and stay zero.
     */
    protected NoticeConfig(Parcel in) {
        this.firstBlood = in.readByte() != 0;
        this.tenKill = in.readByte() != 0;
        this.firstTower = in.readByte() != 0;
        this.fiveKills = in.readByte() != 0;
        this.smallWin = in.readByte() != 0;
        this.wholeWin = in.readByte() != 0;
        this.soundType = in.readInt();
        this.firstGun = in.readByte() != 0;
        this.secondGun = in.readByte() != 0;
        this.firstFiveRound = in.readByte() != 0;
        this.firstTenRound = in.readByte() != 0;
        this.firstBigDragon = in.readByte() != 0;
        this.firstSmallDragon = in.readByte() != 0;
        this.pendingCount = in.readInt();
        this.displayTime = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<NoticeConfig> CREATOR = new Parcelable.Creator<NoticeConfig>() {
        @Override
        public NoticeConfig createFromParcel(Parcel source) {
            return new NoticeConfig(source);
        }

        @Override
        public NoticeConfig[] newArray(int size) {
            return new NoticeConfig[size];
        }
    };

    public void setFirstRoundLimit(int firstRoundLimit) {
        this.firstRoundLimit = firstRoundLimit;
    }

    public void setRoundWinLimit(int roundWinLimit) {
        this.roundWinLimit = roundWinLimit;
    }

    /**
     * Number of event notices switched on (first blood, kills, towers, dragons, rounds...), at
     * most firstRoundLimit when one is set.
     */
    public int getNoticeCount() {
        // smallWin is added later by getPushCount, and wholeWin is not counted anywhere.
        boolean[] events = {firstBlood, tenKill, firstTower, fiveKills, firstGun, secondGun,
                firstFiveRound, firstTenRound, firstBigDragon, firstSmallDragon};
        int count = 0;
        for (boolean on : events) {
            if (on) {
                count++;
            }
        }
        // A limit of zero or less means no cap. Example: with firstBlood, tenKill and firstTower
        // on, count is 3; firstRoundLimit 2 returns 2, and 0 keeps 3.
        return firstRoundLimit > 0 ? Math.min(count, firstRoundLimit) : count;
    }

    /**
     * The event notices plus the small-round win, at most roundWinLimit when one is set.
     */
    public int getPushCount() {
        // Builds on the already capped notice count, so firstRoundLimit applies before
        // roundWinLimit. Example: notice count 2 plus smallWin true gives 3; roundWinLimit 4 keeps
        // 3, 2 returns 2, and 0 or less leaves 3.
        int count = getNoticeCount() + (smallWin ? 1 : 0);
        return roundWinLimit > 0 ? Math.min(count, roundWinLimit) : count;
    }
}
