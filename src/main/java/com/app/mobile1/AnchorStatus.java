package com.app.mobile1;

/**
 * Whether a folding text shows in full (STATUS_EXPAND) or cut short (STATUS_CONTRACT).
 */
public enum AnchorStatus {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
