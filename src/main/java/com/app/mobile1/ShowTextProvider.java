/*
 * Contract for objects that return a display string through getShowText.
 */
package com.app.mobile1;

public interface ShowTextProvider {
    String getShowText();
}
