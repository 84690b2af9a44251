// Stand-in for JCameraView's CameraInterface (com.cjt2325.cameralibrary), which no registry serves.
// It opens no camera: it only keeps the preview surface it is handed.
package com.cjt2325.cameralibrary;

import android.view.SurfaceHolder;

public class CameraInterface {

    public interface CameraOpenOverCallback {
        void cameraHasOpened();
    }

    public interface FocusCallback {
        void focusSuccess();
    }

    private static final CameraInterface INSTANCE = new CameraInterface();

    public SurfaceHolder previewHolder;
    public float screenProp;

    public static CameraInterface getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the preview on holder; screenProp is the screen's height to width ratio.
     */
    public void doStartPreview(SurfaceHolder holder, float screenProp) {
        this.previewHolder = holder;
        this.screenProp = screenProp;
    }
}
