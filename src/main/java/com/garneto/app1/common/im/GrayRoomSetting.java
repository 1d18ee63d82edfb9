/*
 * Holds one room's id, the IM type it shows and its gray flag. GrayImHelper builds these with the
 * flag already decided and returns them from its room map; the setters store values without
 * checking them.
 */
package com.garneto.app1.common.im;

/**
 * The gray IM state of one chat room: "1" when the room uses the gray IM service.
 */
public class GrayRoomSetting {

    private String roomId;
    private String showImType;
    private String grayStatus;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getShowImType() {
        return showImType;
    }

    public void setShowImType(String showImType) {
        this.showImType = showImType;
    }

    public String getGrayStatus() {
        return grayStatus;
    }

    public void setGrayStatus(String grayStatus) {
        this.grayStatus = grayStatus;
    }

    /**
     * All three fields stay null until they are set.
     */
    public GrayRoomSetting() {
    }

    public GrayRoomSetting(String roomId, String showImType, String grayStatus) {
        this.roomId = roomId;
        this.showImType = showImType;
        this.grayStatus = grayStatus;
    }
}
