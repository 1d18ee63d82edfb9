/*
 * Runs the user_info reads, inserts, updates and deletes through RoomDaoSupport, mapping UserInfo
 * objects to and from rows with read and write. Single-row lookups and deletes go by the uid
 * column, update sets every column on the row with the entity's uid, and each write runs in its
 * own transaction. read and write name the same 34 columns, so adding a field to UserInfo means
 * adding it to both.
 */
package com.garneto.app1.baselib.entity;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.garneto.app1.baselib.data.UserInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the user_info table, written as Room would generate it.
 */
public final class UserInfoDao_Impl implements UserInfoDao {
    private static final String TABLE = "user_info";

    private final RoomDatabase __db;

    public UserInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<UserInfo> getAll() {
        // Returns every row, each built into a new UserInfo object.
        return RoomDaoSupport.query(__db, "SELECT * FROM user_info", null, UserInfoDao_Impl::read);
    }

    @Override
    public UserInfo getById(String userId) {
        // The uid is bound as the given string, and null comes back when no row matches.
        return RoomDaoSupport.queryFirst(__db, "SELECT * FROM user_info WHERE uid = ?", new Object[]{userId}, UserInfoDao_Impl::read);
    }

    @Override
    public void deleteById(String userId) {
        // Deletes by uid inside execute's transaction; nothing reports whether a row was there.
        RoomDaoSupport.execute(__db, "DELETE FROM user_info WHERE uid = ?", userId);
    }

    @Override
    public void deleteAll() {
        RoomDaoSupport.execute(__db, "DELETE FROM user_info");
    }

    @Override
    public long insert(UserInfo user) {
        // Replaces any stored row that clashes on a unique column and returns the new row id.
        return RoomDaoSupport.insert(__db, TABLE, user, UserInfoDao_Impl::write);
    }

    @Override
    public List<Long> insertAll(List<UserInfo> users) {
        // One transaction covers the whole list; ids follow list order, and a throwing insert
        // rolls back all of them.
        return RoomDaoSupport.insertAll(__db, TABLE, users, UserInfoDao_Impl::write);
    }

    @Override
    public void update(UserInfo user) {
        // The row is found by getUid() and write sets uid to that same value, so this call cannot
        // move a row to a new uid.
        RoomDaoSupport.update(__db, TABLE, user, UserInfoDao_Impl::write, "uid", user.getUid());
    }

    @Override
    public void delete(UserInfo user) {
        RoomDaoSupport.execute(__db, "DELETE FROM user_info WHERE uid = ?", user.getUid());
    }

    static UserInfo read(Cursor cursor) {
        UserInfo entity = new UserInfo();
        // Columns read into primitives, such as uid, go through number, which has no NULL check;
        // string columns keep NULL as null.
        entity.setUid(RoomDaoSupport.number(cursor, "uid"));
        entity.setUserName(RoomDaoSupport.string(cursor, "userName"));
        entity.setToken(RoomDaoSupport.string(cursor, "token"));
        entity.setAdT(RoomDaoSupport.string(cursor, "adT"));
        entity.setCreateTs(RoomDaoSupport.string(cursor, "createTs"));
        entity.setMobile(RoomDaoSupport.string(cursor, "mobile"));
        entity.setEmail(RoomDaoSupport.string(cursor, "email"));
        entity.setNickName(RoomDaoSupport.string(cursor, "nickName"));
        entity.setTrueName(RoomDaoSupport.string(cursor, "trueName"));
        entity.setImg(RoomDaoSupport.string(cursor, "img"));
        entity.setStatus(RoomDaoSupport.string(cursor, "status"));
        // Read as a long and cast to int, as are certFlag, integralAmount, amount and isNewUser.
        entity.setExperienceLevel((int) RoomDaoSupport.number(cursor, "experienceLevel"));
        entity.setBirthday(RoomDaoSupport.string(cursor, "birthday"));
        entity.setSex(RoomDaoSupport.string(cursor, "sex"));
        entity.setCertId(RoomDaoSupport.string(cursor, "certId"));
        entity.setUpdateTs(RoomDaoSupport.string(cursor, "updateTs"));
        entity.setUserLevel(RoomDaoSupport.string(cursor, "userLevel"));
        entity.setLockStatus(RoomDaoSupport.string(cursor, "lockStatus"));
        entity.setLastLoginTs(RoomDaoSupport.string(cursor, "lastLoginTs"));
        entity.setLoginAddress(RoomDaoSupport.string(cursor, "loginAddress"));
        entity.setModifyPwd(RoomDaoSupport.string(cursor, "modifyPwd"));
        // isNotify is the only nullable number here: it is looked up twice, and a NULL column
        // stays null while any other value is narrowed with intValue, so 7 stays 7 and 2147483648
        // becomes -2147483648.
        entity.setIsNotify(RoomDaoSupport.nullableNumber(cursor, "isNotify") == null ? null : RoomDaoSupport.nullableNumber(cursor, "isNotify").intValue());
        entity.setAreaNo(RoomDaoSupport.string(cursor, "areaNo"));
        entity.setBindThirdsStr(RoomDaoSupport.string(cursor, "bindThirdsStr"));
        entity.setCertFlag((int) RoomDaoSupport.number(cursor, "certFlag"));
        entity.setPersonalDesc(RoomDaoSupport.string(cursor, "personalDesc"));
        entity.setRyToken(RoomDaoSupport.string(cursor, "ryToken"));
        entity.setIntegralAmount((int) RoomDaoSupport.number(cursor, "integralAmount"));
        entity.setAmount((int) RoomDaoSupport.number(cursor, "amount"));
        // Balances are kept as strings, not numbers, and pass through unchanged.
        entity.setBalance(RoomDaoSupport.string(cursor, "balance"));
        entity.setValidBalance(RoomDaoSupport.string(cursor, "validBalance"));
        entity.setIsRes(RoomDaoSupport.string(cursor, "isRes"));
        entity.setInviteUrl(RoomDaoSupport.string(cursor, "inviteUrl"));
        entity.setIsNewUser((int) RoomDaoSupport.number(cursor, "isNewUser"));
        return entity;
    }

    /**
     * The map feeds both insert and update, and each getter's value goes in as is, so a null field
     * is written as SQL NULL.
     */
    static ContentValues write(UserInfo entity) {
        ContentValues values = new ContentValues();
        values.put("uid", entity.getUid());
        values.put("userName", entity.getUserName());
        values.put("token", entity.getToken());
        values.put("adT", entity.getAdT());
        values.put("createTs", entity.getCreateTs());
        values.put("mobile", entity.getMobile());
        values.put("email", entity.getEmail());
        values.put("nickName", entity.getNickName());
        values.put("trueName", entity.getTrueName());
        values.put("img", entity.getImg());
        values.put("status", entity.getStatus());
        values.put("experienceLevel", entity.getExperienceLevel());
        values.put("birthday", entity.getBirthday());
        values.put("sex", entity.getSex());
        values.put("certId", entity.getCertId());
        values.put("updateTs", entity.getUpdateTs());
        values.put("userLevel", entity.getUserLevel());
        values.put("lockStatus", entity.getLockStatus());
        values.put("lastLoginTs", entity.getLastLoginTs());
        values.put("loginAddress", entity.getLoginAddress());
        values.put("modifyPwd", entity.getModifyPwd());
        values.put("isNotify", entity.getIsNotify());
        values.put("areaNo", entity.getAreaNo());
        values.put("bindThirdsStr", entity.getBindThirdsStr());
        values.put("certFlag", entity.getCertFlag());
        values.put("personalDesc", entity.getPersonalDesc());
        values.put("ryToken", entity.getRyToken());
        values.put("integralAmount", entity.getIntegralAmount());
        values.put("amount", entity.getAmount());
        values.put("balance", entity.getBalance());
        values.put("validBalance", entity.getValidBalance());
        values.put("isRes", entity.getIsRes());
        values.put("inviteUrl", entity.getInviteUrl());
        values.put("isNewUser", entity.getIsNewUser());
        return values;
    }


    /**
     * Empty, since UserInfo's columns map to plain types without converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return new ArrayList<>();
    }
}
