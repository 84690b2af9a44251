/*
 * Routes every camera callback through one swappable state object. The constructor builds three
 * state objects, each holding this controller, and starts in the idle one. Each overridden method
 * passes its arguments unchanged to whichever state is current, so what a call like onTakePicture
 * does depends on which state was last set. The context and options are stored and exposed through
 * getters.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraInterface;

public class CameraController implements CameraCallbacks {
    public CameraCallbacks idleState;
    public CameraCallbacks previewState;
    public CameraCallbacks recordState;
    public Context context;
    /**
     * Receives every forwarded call. It starts as idleState and changes through setCurrentState,
     * or through direct assignment, since the field is public.
     */
    public CameraCallbacks currentState;
    public CameraOptions options;

    public CameraController(Context context, CameraOptions options, CameraInterface.CameraOpenOverCallback callback) {
        this.context = context;
        // The states are built before options is assigned, so a state constructor that reads
        // getOptions would get null.
        idleState = new IdleCameraState(this);
        previewState = new BorrowPictureState(this);
        recordState = new BorrowVideoState(this);
        currentState = idleState;
        this.options = options;
    }


    public CameraCallbacks getPreviewState() {
        return previewState;
    }

    public CameraCallbacks getRecordState() {
        return recordState;
    }

    public Context getContext() {
        return context;
    }

    public CameraCallbacks getIdleState() {
        return idleState;
    }


    public CameraOptions getOptions() {
        return options;
    }


    @Override
    public void onStartRecord() {
        currentState.onStartRecord();
    }

    @Override
    public void startPreview(SurfaceHolder surfaceHolder, float screenProp) {
        currentState.startPreview(surfaceHolder, screenProp);
    }

    @Override
    public void startPreviewSurface(Surface surfaceHolder, float screenProp) {
        currentState.startPreviewSurface(surfaceHolder, screenProp);
    }

    @Override
    public void onZoom(float zoom, int type) {
        currentState.onZoom(zoom, type);
    }

        @Override
    public void onRecordError(String error) {
        currentState.onRecordError(error);
    }

    @Override
    public void onRecordFinish(boolean isBox, long currentTime) {
        currentState.onRecordFinish(isBox, currentTime);
    }

    @Override
    public void onStopRecord() {
        currentState.onStopRecord();
    }

    @Override
    public void onTakePicture(SurfaceHolder surfaceHolder, float screenProp) {
        currentState.onTakePicture(surfaceHolder, screenProp);
    }

    @Override
    public void onPreviewStarted(SurfaceHolder surfaceHolder, float screenProp) {
        currentState.onPreviewStarted(surfaceHolder, screenProp);
    }

    @Override
    public void onFocus(float x, float y, CameraInterface.FocusCallback callback) {
        currentState.onFocus(x, y, callback);
    }


    /**
     * Every forwarded call after this goes to the new state, and a null argument makes the next
     * forwarded call throw NullPointerException.
     */
    public void setCurrentState(CameraCallbacks currentState) {
        this.currentState = currentState;
    }
}
