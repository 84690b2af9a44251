package com.app.mobile1;

/**
 * Posted on the key_setting_event_* buses when a setting changes: the setting's key and the sport
 * type of the page it belongs to (1 football, 2 basketball, 3 baseball, 5 tennis).
 */
public class SettingEvent {

    public String key;
    public int sportType;

    public SettingEvent(String key, int sportType) {
        this.key = key;
        this.sportType = sportType;
    }

    public String getKey() {
        return key;
    }

    public int getSportType() {
        return sportType;
    }
}
