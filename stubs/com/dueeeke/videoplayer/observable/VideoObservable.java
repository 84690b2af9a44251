// Stand-in for the DKVideoPlayer fork's observable (com.dueeeke.videoplayer, not served): the
// observers of one player.
package com.dueeeke.videoplayer.observable;

import java.util.ArrayList;
import java.util.List;

public class VideoObservable<T> {

    private final List<VideoObserver<T>> mObservers = new ArrayList<>();

    public synchronized void register(VideoObserver<T> observer) {
        if (observer != null && !mObservers.contains(observer)) mObservers.add(observer);
    }

    public synchronized void unregister(VideoObserver<T> observer) {
        mObservers.remove(observer);
    }

    public void notifyStart(T video) {
        for (VideoObserver<T> observer : snapshot()) observer.onStart(video);
    }

    public void notifyDefinitionChange(String definitionName) {
        for (VideoObserver<T> observer : snapshot()) observer.onDefinitionChange(definitionName);
    }

    private synchronized List<VideoObserver<T>> snapshot() {
        return new ArrayList<>(mObservers);
    }
}
