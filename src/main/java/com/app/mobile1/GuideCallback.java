/*
 * Callback pair told when a guide Controller is shown and when it is dismissed.
 */
package com.app.mobile1;

import com.app.hubert.guide.core.Controller;

public interface GuideCallback {
    void onShow(Controller controller);

    void onDismiss(Controller controller);
}
