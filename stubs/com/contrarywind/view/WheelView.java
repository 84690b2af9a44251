// Stand-in for WheelView (com.contrarywind.view), which no registry serves: the scroll state that
// the app's fling task moves, and the handler it reports to (1000: moved, 3000: stopped).
package com.contrarywind.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public float totalScrollY;
    public float itemHeight;
    public int initPosition;
    public int itemsCount;
    public boolean loop;

    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 3000 && itemHeight > 0) {
            // Settles on the nearest item.
            totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
        }
        invalidate();
        return true;
    });

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Drops the moves still queued.
     */
    public void cancelFuture() {
        handler.removeMessages(1000);
    }

    /**
     * Whether the items wrap around.
     */
    public boolean isLoop() {
        return loop;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return itemsCount;
    }
}
