/*
 * Declares accessors that return room id strings for global, IM gray switch, per-sport and esport
 * list, member level, activity switch, domain update and live global channels; implementations
 * supply the values.
 */
package com.app.mobile1;

public interface RoomIdProvider {

    String getGlobalRoomId();

    String getImGraySwitchRoomId();
    
    String getBasketballListRoomId();
    
    String getFootballListRoomId();
    
    String getTennisListRoomId();
    
    String getBaseballListRoomId();
    
    String getESportKOGListRoomId();
    
    String getESportLOLListRoomId();
    
    String getESportCSGOListRoomId();
    
    String getESportDOTA2ListRoomId();
    
    String getESportListRoomId();
    
    String getMemberLevelRoomId();
    
    String getActiveSwitchRoomId();

    String getDomainUpdateRoomId();
    
    String getLiveGlobalRoomId();
}
