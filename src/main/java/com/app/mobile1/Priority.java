/*
 * Four priority levels declared from most urgent, IMMEDIATE, down to LOW.
 */
package com.app.mobile1;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
