package com.app.mobile1;

/**
 * The baseball settings: language, sorting by match, and the push, voice and vibration alerts.
 * active is set while the settings page is open.
 */
public class AlertConfig {
    public static final AlertConfig INSTANCE = new AlertConfig();

    public int language;
    public boolean matchSort;
    public boolean matchPushEnabled;
    public boolean scoreVoiceEnabled;
    public boolean scoreVibrationEnabled;
    public boolean active;

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setMatchSort(boolean matchSort) {
        this.matchSort = matchSort;
    }

    /**
     * Whether matches are sorted by match.
     */
    public boolean isEnabled() {
        return matchSort;
    }

    public void setMatchPushEnabled(boolean enabled) {
        matchPushEnabled = enabled;
    }

    public void setScoreVoiceEnabled(boolean enabled) {
        scoreVoiceEnabled = enabled;
    }

    public void setScoreVibrationEnabled(boolean enabled) {
        scoreVibrationEnabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
