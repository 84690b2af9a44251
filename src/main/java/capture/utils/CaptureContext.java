package capture.utils;

import android.content.Context;

/**
 * Holds the application context that the capture cache files and preferences live under. The
 * application sets it when it starts, before CaptureCache is first used.
 */
public class CaptureContext {

    public static Context appContext;
}
