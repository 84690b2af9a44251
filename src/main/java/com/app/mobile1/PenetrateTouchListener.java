/*
 * Implements PenetrateFrameLayout.TouchEventListener and adds no members of its own.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd.ui.a.widget.PenetrateFrameLayout;

public final class PenetrateTouchListener implements PenetrateFrameLayout.TouchEventListener {
}
