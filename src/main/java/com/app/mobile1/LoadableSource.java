package com.app.mobile1;

/**
 * A source that loads media ahead of playback. Positions are in microseconds.
 */
public interface LoadableSource {

    interface Callback<T extends LoadableSource> {

        /**
         * The source wants continueLoading to be called again.
         */
        void onContinueLoadingRequested(T source);
    }

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    void reevaluateBuffer(long positionUs);
}
