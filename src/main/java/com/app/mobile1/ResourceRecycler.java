package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

/**
 * A class that handles non-reentrant calls to {@link Resource#recycle()}.
 *
 */
public class ResourceRecycler {
  /**
   * Deferred recycles always run on the main thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());
  public boolean recycling;

  public synchronized void release(Resource<?> resource, boolean isLoadInProgress) {
    // While a recycle is running or a load is in progress, recycling is posted to the main thread.
    if (recycling || isLoadInProgress) {
      // What 1 matches RecycleCallback, which recycles the resource later, outside this call.
      handler.obtainMessage(1, resource).sendToTarget();
      return;
    }
    // Recycling one resource can release others. The flag makes such nested calls post instead of
    // recursing.
    recycling = true;
    resource.recycle();
    recycling = false;
  }

  public static final class RecycleCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
      if (message.what == 1) {
        Resource<?> resource = (Resource<?>) message.obj;
        resource.recycle();
        return true;
      }
      // Other message codes are left to the handler.
      return false;
    }
  }
}
