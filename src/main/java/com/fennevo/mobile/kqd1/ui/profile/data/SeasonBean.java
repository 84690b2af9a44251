/*
 * Pairs a season id with a season name, both stored as strings.
 */
package com.fennevo.mobile.kqd1.ui.profile.data;

public class SeasonBean {

    public String seasonId;
    public String seasonName;


}
