package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * The gift given for a bet's result.
 */
public class BtResultGiftData {
}
