/*
 * Holds one track selection outcome: a configuration per renderer, the matching selections wrapped
 * in a TrackSelectionArray, and an opaque info object. A null configuration at an index means that
 * renderer is disabled. Two results are equivalent when they have the same number of selections
 * and, at every index, equal configurations and equal selections, compared with null-safe
 * equality.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.util.Util;

public final class TrackSelectorResult {
    public final int length;
    public final IntValueHolder[] renderers;
    public final Object info;

    public final TrackSelectionArray selections;

    public TrackSelectorResult(IntValueHolder[] renderers, TrackSelection[] selections, Object info) {
        this.renderers = renderers;
        this.selections = new TrackSelectionArray(selections);
        this.info = info;
        // length counts renderers, not selections.
        this.length = renderers.length;
    }

    public boolean isEquivalentTo(@Nullable TrackSelectorResult other) {
        if (other == null || other.selections.length != this.selections.length) {
            return false;
        }
        for (int i = 0; i < this.selections.length; i++) {
            if (!isRendererEquivalent(other, i)) {
                return false;
            }
        }
        return true;
    }

    public boolean isRendererEquivalent(@Nullable TrackSelectorResult other, int index) {
        if (other == null) {
            return false;
        }
        return Util.areEqual(this.renderers[index], other.renderers[index]) && Util.areEqual(this.selections.getTrack(index), other.selections.getTrack(index));
    }

    public boolean isRendererEnabled(int index) {
        return this.renderers[index] != null;
    }
}
