/*
 * Camera state that reacts to record and preview events by handing control back to the
 * controller's idle state. Starting a recording confirms option state 1 on the controller's
 * options. Starting or resuming a preview first binds the holder through the shared
 * CameraInterface singleton, and the started-preview path also resets option state 1. Picture,
 * stop, surface, focus and record-result callbacks do nothing here, and zoom only logs.
 */
package com.app.mobile1;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraInterface;

public class BorrowPictureState implements CameraCallbacks {
    public final String stateName;
    /**
     * Controller that owns the current state; each transition below replaces this object as the
     * current state through its setter.
     */
    public CameraController context;

    public BorrowPictureState(CameraController cameraController) {
        this.stateName = "BorrowPictureState";
        this.context = cameraController;
    }

    @Override
    public void onTakePicture(SurfaceHolder holder, final float screenProp) {

    }

    @Override
    public void onStartRecord() {
        context.getOptions().confirmState(1);
        this.context.setCurrentState(this.context.getIdleState());
    }

    @Override
    public void onStopRecord() {

    }

    @Override
    public void startPreview(final SurfaceHolder holder, final float screenProp) {
        // 绑定相机和预览的holder
        CameraInterface manger = CameraInterface.getInstance();
        manger.doStartPreview(holder, screenProp);
        // The switch to idle comes after the preview start is requested, so later callbacks are
        // handled by the idle state.
        this.context.setCurrentState(this.context.getIdleState());

    }

    @Override
    public void startPreviewSurface(Surface surface, float screenProp) {

    }

    @Override
    public void onPreviewStarted(final SurfaceHolder holder, final float screenProp) {
        // 绑定相机和预览的holder
        CameraInterface manger = CameraInterface.getInstance();
        manger.doStartPreview(holder, screenProp);
        // The option reset happens after the preview call and before the state switch.
        this.context.getOptions().resetState(1);
        this.context.setCurrentState(this.context.getIdleState());
    }

    @Override
    public void onFocus(final float x, final float y, final CameraInterface.FocusCallback callback) {
    }

    @Override
    public void onZoom(final float z, final int type) {
        LogUtil2.logWithTag("BorrowPictureState", "zoom");
    }

    @Override
    public void onRecordFinish(boolean tooShort, long msec) {

    }

    @Override
    public void onRecordError(String errorMsg) {

    }
}
