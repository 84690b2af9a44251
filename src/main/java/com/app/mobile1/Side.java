package com.app.mobile1;

/**
 * Where a popup opens relative to the view it is attached to.
 */
public enum Side {
    Left,
    Right,
    Top,
    Bottom
}
