/*
 * Holds a pointer icon as a plain Object. create builds it from the system icon of the given type
 * through PointerIcon.getSystemIcon, and getPointerIcon returns that object unchanged.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.PointerIcon;

import androidx.annotation.RestrictTo;

public final class PointerIconWrapper {
    public Object pointerIcon;

    public PointerIconWrapper(Object pointerIcon) {
        this.pointerIcon = pointerIcon;
    }

    public static PointerIconWrapper create(Context context, int type) {
        return new PointerIconWrapper(PointerIcon.getSystemIcon(context, type));
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public Object getPointerIcon() {
        return pointerIcon;
    }
}
