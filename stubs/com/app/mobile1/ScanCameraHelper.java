// Stand-in for the scan library's camera manager (ZXingLibrary's CameraManager, used here under
// this name), which no registry serves. There is no camera behind the scan screen, so no camera
// is ever opened: getInstance gives null, and the screen draws its scan line nowhere.
package com.app.mobile1;

import android.graphics.Rect;

public class ScanCameraHelper {
    public static ScanCameraHelper instance;

    public Rect framingRect;

    /** The manager of the open camera, or null while none is open. */
    public static ScanCameraHelper getInstance() {
        return instance;
    }

    /** The part of the preview that is scanned, in screen pixels. */
    public Rect getFramingRect() {
        return framingRect;
    }
}
