/*
 * Maps one row of chat_black_bean, which records that userId has blocked otherId together with a
 * roomId. ChatBlackBeanDao_Impl.read and write copy these four fields to and from the row.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Entity;

@Entity(tableName = "chat_black_bean")
public class ChatBlackBean {
    private Long id;
    private String userId;
    private String otherId;
    private String roomId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
