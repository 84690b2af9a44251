package com.app.mobile1;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.BlendModeCompat;

/**
 * Maps the compat blend modes onto the platform's BlendMode and, before API 29, PorterDuff.Mode.
 */
public final class BlendModeConverter {

    private BlendModeConverter() {
    }

    /** Every compat mode has a platform mode of the same name. */
    @RequiresApi(29)
    public static BlendMode toBlendMode(BlendModeCompat mode) {
        return BlendMode.valueOf(mode.name());
    }

    /** The Porter-Duff mode that draws the same, or null where there is none. */
    @Nullable
    public static PorterDuff.Mode toPorterDuffMode(BlendModeCompat mode) {
        switch (mode) {
            case PLUS:
                return PorterDuff.Mode.ADD;
            case MODULATE:
                return PorterDuff.Mode.MULTIPLY;
            case CLEAR: case SRC: case DST: case SRC_OVER: case DST_OVER: case SRC_IN: case DST_IN:
            case SRC_OUT: case DST_OUT: case SRC_ATOP: case DST_ATOP: case XOR: case SCREEN:
            case OVERLAY: case DARKEN: case LIGHTEN:
                return PorterDuff.Mode.valueOf(mode.name());
            default:
                return null;
        }
    }
}
