package com.app.mobile1;

import com.app.hubert.guide.core.a;

/**
 * Called when a guide controller is shown and again when it is dismissed.
 */
public interface GuideCallback {
    void onShow(a controller);

    void onDismiss(a controller);
}
