/*
 * Contract for objects that expose a readable and writable AnchorStatus.
 */
package com.app.mobile1;

public interface HasStatus {
    AnchorStatus getStatus();
    void setStatus(AnchorStatus value);
}
