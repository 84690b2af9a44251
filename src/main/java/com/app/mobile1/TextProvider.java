/*
 * Source of a text value that may be null.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

public interface TextProvider {
    @Nullable String getText();
}
