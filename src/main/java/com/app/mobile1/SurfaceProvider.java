/*
 * Contract pairing a Surface with a CountDownLatch that callers can await.
 */
package com.app.mobile1;

import android.view.Surface;

import java.util.concurrent.CountDownLatch;

public interface SurfaceProvider {

    Surface getSurface();
    CountDownLatch getRenderLatch();

}
