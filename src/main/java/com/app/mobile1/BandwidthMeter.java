/*
 * Contract for a component that gives a bitrate estimate and reports bandwidth samples to
 * listeners, either added directly or delivered through a given Handler.
 */
package com.app.mobile1;

import android.os.Handler;

import androidx.annotation.Nullable;

public interface BandwidthMeter {

    interface BandwidthListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
    }

    void addEventListener(Handler eventHandler, BandwidthListener eventListener);

    long getBitrateEstimate();

    @Nullable
    ModelEventListener getTransferStats();

    void addListener(BandwidthListener listener);
}
