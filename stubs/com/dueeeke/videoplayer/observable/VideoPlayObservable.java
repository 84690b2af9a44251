// Stand-in for the DKVideoPlayer fork's global observable (com.dueeeke.videoplayer, not served):
// every DKVideoView reports its start here.
package com.dueeeke.videoplayer.observable;

import android.view.View;

public final class VideoPlayObservable {

    private static final VideoObservable<View> OBSERVABLE = new VideoObservable<>();

    private VideoPlayObservable() {
    }

    public static void register(VideoObserver<View> observer) {
        OBSERVABLE.register(observer);
    }

    public static void unregister(VideoObserver<View> observer) {
        OBSERVABLE.unregister(observer);
    }

    public static void notifyStart(View video) {
        OBSERVABLE.notifyStart(video);
    }
}
