package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * The answer to following an anchor from the anchor zone; it carries nothing.
 */
public class LiveDetailEntity {
}
