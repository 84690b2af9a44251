// Stand-in for the DKVideoPlayer fork's ControlWrapper (com.dueeeke.videoplayer, not served): hands a
// component's calls on to the player, its controller, its danmu and its observers.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;

import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.observable.VideoObserver;

import java.util.HashMap;
import java.util.Map;

public class ControlWrapper {

    private final MediaPlayerControl mPlayerControl;
    private final BaseVideoController mController;
    private final VideoObservable mObservable;
    private final IDanmuController mDanmuController;
    private final Map<String, Object> mData = new HashMap<>();

    public ControlWrapper(MediaPlayerControl playerControl, BaseVideoController controller, VideoObservable observable, IDanmuController danmuController) {
        mPlayerControl = playerControl;
        mController = controller;
        mObservable = observable;
        mDanmuController = danmuController;
    }

    public void start() {
        mPlayerControl.start();
    }

    public void pause() {
        mPlayerControl.pause();
    }

    public long getDuration() {
        return mPlayerControl.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayerControl.getCurrentPosition();
    }

    public void seekTo(long pos) {
        mPlayerControl.seekTo(pos);
    }

    public boolean isPlaying() {
        return mPlayerControl.isPlaying();
    }

    public int getBufferedPercentage() {
        return mPlayerControl.getBufferedPercentage();
    }

    public boolean isFullScreen() {
        return mPlayerControl.isFullScreen();
    }

    public void startFullScreen() {
        mPlayerControl.startFullScreen();
    }

    public void stopFullScreen() {
        mPlayerControl.stopFullScreen();
    }

    public void setMute(boolean isMute) {
        mPlayerControl.setMute(isMute);
    }

    public boolean isMute() {
        return mPlayerControl.isMute();
    }

    public void replay(boolean resetPosition) {
        mPlayerControl.replay(resetPosition);
    }

    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public void toggleFullScreen(Activity activity) {
        mController.toggleFullScreen(activity);
    }

    public void toggleLockState() {
        mController.toggleLockState();
    }

    public boolean isLocked() {
        return mController.isLocked();
    }

    public boolean isShowing() {
        return mController.isShowing();
    }

    public void showInner() {
        mController.showInner();
    }

    public void hideInner() {
        mController.hideInner();
    }

    public void toggleShowState() {
        if (isShowing()) {
            hideInner();
        } else {
            showInner();
        }
    }

    public void startFadeOut() {
        mController.startFadeOut();
    }

    public void stopFadeOut() {
        mController.stopFadeOut();
    }

    public void showDanmuSetting(boolean isMobileNet) {
        mController.showDanmuSetting(isMobileNet);
    }

    public void onDanmuStateChange(int state) {
        mController.onDanmuStateChange(state);
    }

    public void showDanmu() {
        if (mDanmuController != null) mDanmuController.showDanmu();
    }

    public void hideDanmu() {
        if (mDanmuController != null) mDanmuController.hideDanmu();
    }

    public void setDanmuMaxLines(int maxLines) {
        if (mDanmuController != null) mDanmuController.setDanmuMaxLines(maxLines);
    }

    @SuppressWarnings("unchecked")
    public void registerObsever(VideoObserver observer) {
        mObservable.register(observer);
    }

    public void setData(String key, Object value) {
        mData.put(key, value);
    }

    public <T> T getData(String key, Class<T> type) {
        Object value = mData.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
