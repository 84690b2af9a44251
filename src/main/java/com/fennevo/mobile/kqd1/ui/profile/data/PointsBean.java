package com.fennevo.mobile.kqd1.ui.profile.data;

/**
 * One statistic of a player's points data. The app reads no field of it.
 */
public class PointsBean {
}
