package com.app.mobile1;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraInterface;

/**
 * The controller's state while the camera previews: a picture taken moves it to the picture
 * state, a finished recording to the video state, where the view confirms or resets.
 */
public class IdleCameraState implements CameraCallbacks {
    public CameraController controller;

    public IdleCameraState(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void startPreview(SurfaceHolder holder, float screenProp) {
        CameraInterface.getInstance().doStartPreview(holder, screenProp);
    }

    @Override
    public void onTakePicture(SurfaceHolder holder, float screenProp) {
        controller.setCurrentState(controller.getPreviewState());
    }

    @Override
    public void onRecordFinish(boolean tooShort, long duration) {
        controller.setCurrentState(controller.getRecordState());
    }

    @Override
    public void onPreviewStarted(SurfaceHolder holder, float screenProp) {
    }

    @Override
    public void startPreviewSurface(Surface surface, float screenProp) {
    }

    @Override
    public void onZoom(float zoom, int type) {
    }

    @Override
    public void onStartRecord() {
    }

    @Override
    public void onRecordError(String message) {
    }

    @Override
    public void onFocus(float x, float y, CameraInterface.FocusCallback callback) {
    }

    @Override
    public void onStopRecord() {
    }
}
