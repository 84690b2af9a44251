// Stand-in for the DKVideoPlayer fork's observer (com.dueeeke.videoplayer, not served): told when a
// player starts and when its definition changes.
package com.dueeeke.videoplayer.observable;

public class VideoObserver<T> {

    public void onStart(T video) {
    }

    public void onDefinitionChange(String definitionName) {
    }
}
