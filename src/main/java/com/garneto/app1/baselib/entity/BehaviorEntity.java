/*
 * Maps one row of behavior_entity: a user's behaviour type, its entry date, the content to report,
 * its upload state and four spare text columns. BehaviorEntityDao_Impl.read and write copy each
 * stored field to and from the row through these getters and setters, while param lives only in
 * memory. The behaviour is stored as an int, and getBevaviorTypeName turns it back into a
 * BaseBehavior.BehaviorType.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import java.util.HashMap;

@Entity(tableName = "behavior_entity")
public class BehaviorEntity {
    /**
     * Holds the int from BehaviorType.getType(), e.g. 1 for FLOAT_WINDOW_CLOSE.
     */
    private int behaviorType;
    private String entryDate;
    private String reservedField1;
    private String reservedField2;
    private String reservedField3;
    private String reservedField4;
    private String uploadContent;
    private String userId;
    /**
     * The DAO's write stores this as 1 or 0, and read gives true for any non-zero value.
     */
    private boolean isUploadSuccess;
    private int uploadTimes;
    /**
     * Boxed, so it may be null; read fills it through nullableNumber.
     */
    private Long id;

    public int getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getReservedField1() {
        return reservedField1;
    }

    public void setReservedField1(String reservedField1) {
        this.reservedField1 = reservedField1;
    }

    public String getReservedField2() {
        return reservedField2;
    }

    public void setReservedField2(String reservedField2) {
        this.reservedField2 = reservedField2;
    }

    public String getReservedField3() {
        return reservedField3;
    }

    public void setReservedField3(String reservedField3) {
        this.reservedField3 = reservedField3;
    }

    public String getReservedField4() {
        return reservedField4;
    }

    public void setReservedField4(String reservedField4) {
        this.reservedField4 = reservedField4;
    }

    public String getUploadContent() {
        return uploadContent;
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsUploadSuccess() {
        return isUploadSuccess;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    public int getUploadTimes() {
        return uploadTimes;
    }

    public void setUploadTimes(int uploadTimes) {
        this.uploadTimes = uploadTimes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Extra values sent with the report; not stored.
     */
    @Ignore
    public HashMap<String, String> param;

    /**
     * Returns the same value as getIsUploadSuccess.
     */
    public boolean isUpSuc() {
        return isUploadSuccess;
    }

    /**
     * Maps the stored int through typeOfValue, so an unknown value such as 5 gives NONE rather
     * than failing.
     */
    public BaseBehavior.BehaviorType getBevaviorTypeName() {
        return BaseBehavior.BehaviorType.typeOfValue(behaviorType);
    }
}
