package com.app.mobile1;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.Arrays;

/**
 * An array of {@link TrackSelection}s.
 */
public final class TrackSelectionArray {
    /** The length of this array. */
    public final int length;

    /**
     * The selections; entries may be null.
     */
    public final TrackSelection[] tracks;

    public int hashCache;

    /**
     * @param tracks An array of {@link TrackSelection}s.
     */
    public TrackSelectionArray(TrackSelection... tracks) {
        // The array is kept as given, not copied, so later writes to it change equality and can
        // leave hashCache stale.
        this.tracks = tracks;
        length = tracks.length;
    }

    /** Returns the track selection at a given index in the array. */
    @Nullable
    public TrackSelection getTrack(int index) {
        return tracks[index];
    }

    /**
     * Returns a copy of the track selections in the array.
     */
    public TrackSelection[] getTracks() {
        return tracks.clone();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || TrackSelectionArray.class != other.getClass()) {
            return false;
        }
        TrackSelectionArray that = (TrackSelectionArray) other;
        return Arrays.equals(this.tracks, that.tracks);
    }

    @Override
    public int hashCode() {
        // Computed lazily and cached. A hash that happens to be 0 is recomputed on every call.
        if (hashCache == 0) {
            hashCache = 527 + Arrays.hashCode(tracks);
        }
        return hashCache;
    }

}
