package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * A page of the anchor lists.
 */
public class AnchorResponse {
}
