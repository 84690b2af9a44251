package com.app.mobile1;

import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.Viewport;

/**
 * Discards every viewport change, for places where a listener is required.
 */
public class NoOpViewportListener implements ViewportChangeListener {
	public NoOpViewportListener() {
	}

	@Override
	public void onViewportChanged(Viewport newViewport) {
	}

}
