/*
 * Gson-mapped pair of a room id and an IM display type. Both getters rewrite an empty or "null"
 * value in place, so reading a value can change the stored field. equals and hashCode compare
 * through the getters, so an empty id and "NULL" count as equal.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ChatRoomInfo {
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("showImType")
    private String showImType;

    public ChatRoomInfo(String roomId, String showImType) {
        this.roomId = roomId;
        this.showImType = showImType;
    }

    /**
     * An empty id or the literal "null" (in any case) is stored back as "". equals and hashCode
     * always see the normalized value.
     */
    public String getRoomId() {
        if (TextUtils.isEmpty(roomId) || "null".equalsIgnoreCase(roomId)) {
            roomId = "";
        }
        return roomId;
    }

    /**
     * An empty value or "null" in any case is replaced by "1" and stored; for example, "Null"
     * reads back as "1".
     */
    public String getShowImType() {
        if (TextUtils.isEmpty(showImType) || "null".equalsIgnoreCase(showImType)) {
            showImType = "1";
        }
        return showImType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatRoomInfo that = (ChatRoomInfo) o;

        if (!Objects.equals(getRoomId(), that.getRoomId())) return false;
        return Objects.equals(getShowImType(), that.getShowImType());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getRoomId(), getShowImType());
    }
}
