/*
 * A camera state object that a CameraController holds and swaps. Each callback that does work then
 * sets the controller's current state to its idle state, so this state lasts for one handled
 * event. onZoom only logs, and the other callbacks do nothing.
 */
package com.app.mobile1;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraInterface;

public class BorrowVideoState implements CameraCallbacks {

    public final String TAG = "BorrowVideoState";
    public CameraController controller;

    public BorrowVideoState(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void startPreview(SurfaceHolder holder, float screenProp) {
        // The preview goes through the shared CameraInterface singleton first, and only then does
        // control pass to the idle state.
        CameraInterface.getInstance().doStartPreview(holder, screenProp);
        controller.setCurrentState(controller.getIdleState());
    }

    /**
     * Empty: a Surface-based preview request is ignored and leaves this state current.
     */
    @Override
    public void startPreviewSurface(Surface surface, float screenProp) {

    }

    @Override
    public void onZoom(float zoom, int type) {
        LogUtil2.logWithTag(TAG, "zoom");

    }

    @Override
    public void onTakePicture(SurfaceHolder holder, float screenProp) {

    }

    @Override
    public void onPreviewStarted(SurfaceHolder holder, float screenProp) {
        // The view is reset for type 2 before control goes back to idle.
        controller.getOptions().resetState(2);
        controller.setCurrentState(controller.getIdleState());
    }

    @Override
    public void onStartRecord() {
        // The view confirms type 2 before control goes back to idle.
        controller.getOptions().confirmState(2);
        controller.setCurrentState(controller.getIdleState());
    }

    @Override
    public void onFocus(float x, float y, CameraInterface.FocusCallback focusreq) {

    }

    @Override
    public void onRecordError(String msg) {

    }

    @Override
    public void onRecordFinish(boolean success, long recordTime) {

    }

    @Override
    public void onStopRecord() {

    }
}
