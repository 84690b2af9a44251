/*
 * Enum with one constant, restricted to library-group use.
 */
package com.app.mobile1;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum SingletonHolder {
    INSTANCE
}
