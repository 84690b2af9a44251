/*
 * Extends IntRange2 with a string value, printed after the parent's text and "=".
 */
package com.app.mobile1;

public class NamedValue extends IntRange2 {
    public String value;

    @Override
    public String toString() {
        return super.toString() + "=" + value;
    }
}
