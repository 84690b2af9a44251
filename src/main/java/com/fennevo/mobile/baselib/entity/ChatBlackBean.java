package com.fennevo.mobile.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "chat_black_bean")
public class ChatBlackBean {
    /**
     * Boxed Long, so a new bean can carry a null id; with autoGenerate the database then assigns
     * the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "userId")
    private String userId;

    @ColumnInfo(name = "otherId")
    private String otherId;

    @ColumnInfo(name = "roomId")
    private String roomId;

    /**
     * Takes all four columns, the id included, so callers creating a new row pass null for it.
     */
    public ChatBlackBean(Long id, String userId, String otherId, String roomId) {
        this.id = id;
        this.userId = userId;
        this.otherId = otherId;
        this.roomId = roomId;
    }

    public Long getId() {
        return id;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
