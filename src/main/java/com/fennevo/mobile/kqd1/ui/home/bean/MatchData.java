package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * A match of a special block.
 */
public class MatchData {

    public String matchId;
}
