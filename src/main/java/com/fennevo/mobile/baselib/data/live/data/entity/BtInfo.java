package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * A bet (竞猜) that the anchor has opened, as a chat message of type 20 carries it.
 */
public class BtInfo {
}
