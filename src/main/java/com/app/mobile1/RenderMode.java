package com.app.mobile1;

/**
 * Declaration order fixes ordinal(), so reordering the constants changes those values.
 */
public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE
}
