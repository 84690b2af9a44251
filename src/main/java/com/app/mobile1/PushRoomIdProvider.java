package com.app.mobile1;

/**
 * Push room ids for the IM clients. The code names no source for a feed's room, so each id is
 * "0": ChatRoomManager keeps its global room in place of it, and each feed's join joins room "0",
 * where the IM stand-in publishes the feeds.
 */
public class PushRoomIdProvider implements RoomIdProvider {

    public static final String NO_ROOM = "0";

    @Override
    public String getGlobalRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getImGraySwitchRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getBasketballListRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getFootballListRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getTennisListRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getBaseballListRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getESportKOGListRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getESportLOLListRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getESportCSGOListRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getESportDOTA2ListRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getESportListRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getMemberLevelRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getActiveSwitchRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getDomainUpdateRoomId() {
        return NO_ROOM;
    }

    @Override
    public String getLiveGlobalRoomId() {
        return NO_ROOM;
    }
}
