/*
 * Keeps gray-release state for IM in two layers. The active IM type, the trial IM type and a
 * channel switch are persisted through SpUtil. An in-memory map from room id to GrayRoomSetting
 * covers the rooms currently entered. register decides a room's gray flag once, from the trial
 * type stored at that moment, so a later change of trial type does not reach rooms already
 * registered until they register again. A single lazily created instance holds the map plus the
 * rejoinNeeded and needClearLocalMessage flags, which callers set and read.
 */
package com.garneto.app1.common.im;

import android.text.TextUtils;

import com.garneto.app1.common.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Gray (trial) release of a second IM service: which IM type is in use and which is on trial
 * (kept in SpUtil), and which chat rooms use the trial one (a room whose show type equals the
 * trial type). Status strings are "1" for on and "0" for off.
 */
public class GrayImHelper {

    private static final String KEY_IM_TYPE = "SP_IM_TYPE";
    private static final String KEY_GRAY_IM_TYPE = "SP_GRAY_IM_TYPE";
    private static final String KEY_IM_CHANNEL_SWITCH = "SP_IM_CHANNEL_SWITCH";
    /**
     * volatile is needed for the double-checked locking below, so that other threads see a fully
     * built instance.
     */
    private static volatile GrayImHelper instance;

    /**
     * Only touched inside synchronized methods; it holds one setting per room id.
     */
    private final Map<String, GrayRoomSetting> rooms = new HashMap<>();
    /**
     * Set and read only by callers; nothing in this class changes either flag itself.
     */
    private boolean rejoinNeeded;
    private boolean needClearLocalMessage;

    public static GrayImHelper getInstance() {
        if (instance == null) {
            synchronized (GrayImHelper.class) {
                if (instance == null) {
                    instance = new GrayImHelper();
                }
            }
        }
        return instance;
    }

    public String getImType() {
        return SpUtil.getString(KEY_IM_TYPE, "");
    }

    public void setImType(String imType) {
        // A null type is stored as an empty string.
        SpUtil.putString(KEY_IM_TYPE, imType == null ? "" : imType);
    }

    public String getGrayImType() {
        // The default "0" means no trial service has been set.
        return SpUtil.getString(KEY_GRAY_IM_TYPE, "0");
    }

    public void setGrayImType(String grayImType) {
        SpUtil.putString(KEY_GRAY_IM_TYPE, grayImType == null ? "0" : grayImType);
    }

    public String getImChannelSwitch() {
        return SpUtil.getString(KEY_IM_CHANNEL_SWITCH, "");
    }

    public void setImChannelSwitch(String value) {
        SpUtil.putString(KEY_IM_CHANNEL_SWITCH, value == null ? "" : value);
    }

    /**
     * "1" while a trial IM type is set, otherwise "0".
     */
    public String getGrayStatus() {
        String gray = getGrayImType();
        // An empty value and "0" both mean no trial; for example, a stored "2" gives "1".
        return !TextUtils.isEmpty(gray) && !"0".equals(gray) ? "1" : "0";
    }

    public String getGlobalGrayStatus() {
        return getGrayStatus();
    }

    public synchronized void register(String roomId, String showImType) {
        if (roomId == null) {
            // A null room id is ignored instead of being stored under a null key.
            return;
        }
        // A room is gray only when a trial is on and its show type equals the trial type exactly.
        // With trial "2", show type "2" gives "1" and show type "1" gives "0". Registering again
        // replaces the earlier setting.
        String gray = "1".equals(getGrayStatus()) && getGrayImType().equals(showImType) ? "1" : "0";
        rooms.put(roomId, new GrayRoomSetting(roomId, showImType, gray));
    }

    public void register(String roomId, int showImType) {
        // The int is turned into its decimal string so it can be compared with the stored string
        // types.
        register(roomId, String.valueOf(showImType));
    }

    public synchronized void unregister(String roomId) {
        rooms.remove(roomId);
    }

    public void enterRoom(String roomId, String showImType) {
        register(roomId, showImType);
    }

    public void leaveRoom(String roomId) {
        unregister(roomId);
    }

    public synchronized GrayRoomSetting getRoomSetting(String roomId) {
        // Returns null for a room that was never registered or has already been left.
        return rooms.get(roomId);
    }

    public boolean isRejoinNeeded() {
        return rejoinNeeded;
    }

    public void setRejoinNeeded(boolean rejoinNeeded) {
        this.rejoinNeeded = rejoinNeeded;
    }

    public boolean isNeedClearLocalMessage() {
        return needClearLocalMessage;
    }

    public void setNeedClearLocalMessage(boolean needClearLocalMessage) {
        this.needClearLocalMessage = needClearLocalMessage;
    }
}
