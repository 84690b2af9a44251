package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * A match being broadcast, as the live home page lists it.
 */
public class MatchLiveEntity {
}
