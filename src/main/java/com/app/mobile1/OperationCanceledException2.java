package com.app.mobile1;

import androidx.annotation.Nullable;

/**
 * Unchecked. A null message is passed to ObjectUtils.toString with a default cancel text.
 */
public class OperationCanceledException2 extends RuntimeException {
    public OperationCanceledException2() {
        this((String) null);
    }

    public OperationCanceledException2(@Nullable String message) {
        super(ObjectUtils.toString(message, "The operation has been canceled."));
    }
}
