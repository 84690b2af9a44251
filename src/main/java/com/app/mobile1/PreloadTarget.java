/*
 * Loads a resource at a fixed size without showing it, then releases its request. When a ready
 * resource arrives and its request reports complete, it posts a message with what=1 that carries
 * itself to a main-looper handler, and the handler calls requestManager.clear on this target.
 * Failures are ignored, so nothing is cleared on that path.
 */
package com.app.mobile1;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PreloadTarget<Z> extends BaseSizedTarget<Z> {
    /**
     * Shared by all instances; a message with any other what value is left unhandled, and the
     * callback returns false.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                ((PreloadTarget<?>) message.obj).releaseRequest();
                return true;
            }
            return false;
        }
    });

    public final BaseRequestManager requestManager;

    public static <Z> PreloadTarget<Z> obtain(BaseRequestManager requestManager, int width,
          int height) {
        return new PreloadTarget<>(requestManager, width, height);
    }

    public PreloadTarget(BaseRequestManager requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition2<? super Z> transition) {
        Request2 request = getRequest();
        if (request != null && request.isComplete()) {
            // Clear the completed request on the main thread.
            MAIN_HANDLER.obtainMessage(1, this).sendToTarget();
        }
    }

    public void releaseRequest() {
        requestManager.clear(this);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // no-op
    }

}
