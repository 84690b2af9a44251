package com.app.mobile1;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

/**
 * A holder for a {@link Format}.
 */
public final class FormatHolder {

    /**
     * May be null, so readers must check before use.
     */
    @Nullable
    public Format format;

}
