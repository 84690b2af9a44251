package com.fennevo.mobile.user.data;

/**
 * Helper of the user.data classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class ExtMatchData {

    public void init() {
    }

    public void flushMatchState() {
    }

    public void idleMatchA() {
    }

    public void idleMatchB() {
    }

    public void idleMatchC() {
    }

    public void idleMatchD() {
    }

    public void refreshAppMatches() {
    }

    public void refreshCacheMatches() {
    }

    public void refreshClientMatches() {
    }

    public void refreshColorMatches() {
    }

    public void refreshGroupMatches() {
    }

    public void refreshHelpMatches() {
    }

    public void refreshHomeMatches() {
    }

    public void refreshJsonMatches() {
    }

    public void refreshJsonSync() {
    }

    public void refreshMatchDetail() {
    }

    public void refreshModuleMatches() {
    }

    public void refreshProfileMatches() {
    }

    public void refreshSessionMatches() {
    }

    public void refreshThemeMatches() {
    }

    public void refreshToolMatches() {
    }

    public void refreshUtilsMatches() {
    }

    public void refreshUtilsSync() {
    }

    public void refreshWidgetMatches() {
    }

    public void sendMatchBatch() {
    }

    public void syncMatchState() {
    }
}
