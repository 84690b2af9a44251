/*
 * Enumerates four input modes: automatic, text, byte and numeric.
 */
package com.app.mobile1;

// 输入方式
public enum InputMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
