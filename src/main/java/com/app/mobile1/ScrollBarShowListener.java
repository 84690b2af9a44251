package com.app.mobile1;

/**
 * Told by a DetailScrollController when its scroll bar is shown.
 */
public interface ScrollBarShowListener {
}
