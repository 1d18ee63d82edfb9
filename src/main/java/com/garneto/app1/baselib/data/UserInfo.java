/*
 * Holds the user's account record, which is both a Room row in the user_info table keyed by uid
 * and a Parcelable passed between screens. Room maps every field except the two marked @Ignore, so
 * a user loaded from the database has rawBalance and tk null. A Parcel copy carries all thirty-six
 * fields. The Parcel constructor and writeToParcel move the fields in one fixed order, and CREATOR
 * gives Android the way back from a Parcel. Getters and setters are plain field access with no
 * checks.
 */
package com.garneto.app1.baselib.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

@Entity(tableName = "user_info")
public class UserInfo implements Parcelable {
    private String areaNo;
    private String balance;
    private String img;
    private int integralAmount;
    private String inviteUrl;
    private int isNewUser;
    private String isRes;
    private String mobile;
    private String modifyPwd;
    private String nickName;
    private String personalDesc;
    @Ignore
    private String rawBalance;
    /**
     * Same as rawBalance: not stored by Room, no setter, filled here only from a Parcel.
     */
    @Ignore
    private String tk;
    private String token;
    /**
     * Room's primary key, so user_info holds at most one row per uid. As a boxed Long it goes
     * through the Parcel with writeValue/readValue, which can carry null where writeLong could
     * not.
     */
    @PrimaryKey
    @NonNull
    private Long uid;
    private String userName;
    private String adT;
    private String createTs;
    private String email;
    private String trueName;
    private String status;
    private int experienceLevel;
    private String birthday;
    private String sex;
    private String certId;
    private String updateTs;
    private String userLevel;
    private String lockStatus;
    private String lastLoginTs;
    private String loginAddress;
    /**
     * Boxed Integer, so it can be null. The Parcel code uses writeValue/readValue for it because
     * writeInt would throw when unboxing a null.
     */
    private Integer isNotify;
    private String bindThirdsStr;
    private int certFlag;
    private String ryToken;
    private int amount;
    private String validBalance;

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getIsRes() {
        return isRes;
    }

    public void setIsRes(String isRes) {
        this.isRes = isRes;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getModifyPwd() {
        return modifyPwd;
    }

    public void setModifyPwd(String modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public String getRawBalance() {
        return rawBalance;
    }

    public String getTk() {
        return tk;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUid() {
        return uid;
    }

    /**
     * Changing uid makes this object a different row to Room, since uid is the table's primary
     * key.
     */
    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAdT() {
        return adT;
    }

    public void setAdT(String adT) {
        this.adT = adT;
    }

    public String getCreateTs() {
        return createTs;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(String updateTs) {
        this.updateTs = updateTs;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getLastLoginTs() {
        return lastLoginTs;
    }

    public void setLastLoginTs(String lastLoginTs) {
        this.lastLoginTs = lastLoginTs;
    }

    public String getLoginAddress() {
        return loginAddress;
    }

    public void setLoginAddress(String loginAddress) {
        this.loginAddress = loginAddress;
    }

    public Integer getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(Integer isNotify) {
        this.isNotify = isNotify;
    }

    public String getBindThirdsStr() {
        return bindThirdsStr;
    }

    public void setBindThirdsStr(String bindThirdsStr) {
        this.bindThirdsStr = bindThirdsStr;
    }

    public int getCertFlag() {
        return certFlag;
    }

    public void setCertFlag(int certFlag) {
        this.certFlag = certFlag;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getValidBalance() {
        return validBalance;
    }

    public void setValidBalance(String validBalance) {
        this.validBalance = validBalance;
    }

    /**
     * Every object field starts null and every int 0 until the setters fill them.
     */
    public UserInfo() {
    }

    /**
     * The screens that edit the account pass the user to each other as the "info" extra.
     */
    protected UserInfo(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them, with each read taking the
        // next slot. A field added, removed or moved on one side only shifts every later value:
        // reading img before balance would swap those two strings.
        areaNo = in.readString();
        balance = in.readString();
        img = in.readString();
        integralAmount = in.readInt();
        inviteUrl = in.readString();
        isNewUser = in.readInt();
        isRes = in.readString();
        mobile = in.readString();
        modifyPwd = in.readString();
        nickName = in.readString();
        personalDesc = in.readString();
        // rawBalance and tk travel in the Parcel although Room does not store them, so a copy
        // passed between screens keeps them.
        rawBalance = in.readString();
        tk = in.readString();
        token = in.readString();
        // readValue reads the type tag that writeValue stored, so a null uid comes back as null;
        // the Long class loader is given for the lookup.
        uid = (Long) in.readValue(Long.class.getClassLoader());
        userName = in.readString();
        adT = in.readString();
        createTs = in.readString();
        email = in.readString();
        trueName = in.readString();
        status = in.readString();
        experienceLevel = in.readInt();
        birthday = in.readString();
        sex = in.readString();
        certId = in.readString();
        updateTs = in.readString();
        userLevel = in.readString();
        lockStatus = in.readString();
        lastLoginTs = in.readString();
        loginAddress = in.readString();
        // Pairs with writeValue(isNotify), so a null written comes back as null and anything else
        // as an Integer.
        isNotify = (Integer) in.readValue(Integer.class.getClassLoader());
        bindThirdsStr = in.readString();
        certFlag = in.readInt();
        ryToken = in.readString();
        amount = in.readInt();
        validBalance = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaNo);
        dest.writeString(balance);
        dest.writeString(img);
        dest.writeInt(integralAmount);
        dest.writeString(inviteUrl);
        dest.writeInt(isNewUser);
        dest.writeString(isRes);
        dest.writeString(mobile);
        dest.writeString(modifyPwd);
        dest.writeString(nickName);
        dest.writeString(personalDesc);
        dest.writeString(rawBalance);
        dest.writeString(tk);
        dest.writeString(token);
        // writeValue rather than writeLong, because uid is a boxed Long that writeLong would
        // unbox.
        dest.writeValue(uid);
        dest.writeString(userName);
        dest.writeString(adT);
        dest.writeString(createTs);
        dest.writeString(email);
        dest.writeString(trueName);
        dest.writeString(status);
        dest.writeInt(experienceLevel);
        dest.writeString(birthday);
        dest.writeString(sex);
        dest.writeString(certId);
        dest.writeString(updateTs);
        dest.writeString(userLevel);
        dest.writeString(lockStatus);
        dest.writeString(lastLoginTs);
        dest.writeString(loginAddress);
        // writeValue for the same reason as uid: isNotify is a boxed Integer that may be null.
        dest.writeValue(isNotify);
        dest.writeString(bindThirdsStr);
        dest.writeInt(certFlag);
        dest.writeString(ryToken);
        dest.writeInt(amount);
        dest.writeString(validBalance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR on every Parcelable and calls it to rebuild a UserInfo
     * from a Parcel through the protected constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
