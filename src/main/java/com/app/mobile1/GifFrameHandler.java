/*
 * Delivers GifDrawable events on the main looper. A message whose what is -1 makes the drawable
 * redraw itself; any other what value is passed as an index to each IndexListener taken from the
 * drawable.
 */
package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.GifDrawable;

public class GifFrameHandler extends Handler {
    /**
     * Weak, so a queued message never keeps the drawable alive; once it has been collected,
     * incoming messages are dropped.
     */
    public final WeakReference<GifDrawable> drawableRef;

    public GifFrameHandler(GifDrawable drawable) {
        super(Looper.getMainLooper());
        this.drawableRef = new WeakReference<>(drawable);
    }

    @Override // android.os.Handler
    public void handleMessage(@NonNull Message msg) {
        GifDrawable drawable = this.drawableRef.get();
        if (drawable == null) {
            return;
        }
        if (msg.what == -1) {
            drawable.invalidateSelf();
            return;
        }
        for (IndexListener callback : drawable.h) {
            callback.onIndexSelected(msg.what);
        }
    }
}
