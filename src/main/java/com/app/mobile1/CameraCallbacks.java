/*
 * Declares the camera events and commands that a camera screen reports or forwards: preview setup
 * on a SurfaceHolder or Surface with a width ratio, picture capture, zoom, focus at a point with a
 * library focus callback, and the start, stop, finish and error stages of recording.
 */
package com.app.mobile1;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraInterface;

public interface CameraCallbacks {
    void onTakePicture(SurfaceHolder holder,float widthRatio);

    void onPreviewStarted(SurfaceHolder holder, float widthRatio);

    void startPreview(SurfaceHolder previewHolder,float widthRatio);

    void startPreviewSurface(Surface previewSurface,float widthRatio);

    void onZoom(float zoom,int type);

    void onStartRecord();

    void onRecordError(String message);

    void onFocus(float x, float y, CameraInterface.FocusCallback callback);

    void onRecordFinish(boolean isFinish,long duration);

    void onStopRecord();
}
