package com.app.mobile1;

/**
 * The camera screen that the capture states drive; type is the capture type the state handles.
 */
public interface CameraOptions {
    void resetState(int type);

    void confirmState(int type);
}
