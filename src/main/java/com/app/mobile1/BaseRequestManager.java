package com.app.mobile1;

import androidx.annotation.Nullable;

/**
 * Clears the loads of targets.
 */
public class BaseRequestManager {

    /**
     * Detaches the target's request and clears it; a target without one is left as it is.
     */
    public void clear(@Nullable ImageTarget<?> target) {
        if (target == null) {
            return;
        }
        Request2 request = target.getRequest();
        if (request != null) {
            target.setRequest(null);
            request.clear();
        }
    }
}
