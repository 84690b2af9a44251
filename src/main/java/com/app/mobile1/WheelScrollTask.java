/*
 * Eases a wheel view's fling on a timer. Each run moves the scroll offset by a tenth of the
 * remaining distance, at least one unit, and sends message 1000 to the view's handler. It stops
 * with message 3000 once one unit or less remains, or when a non-looping wheel reaches its first
 * or last item.
 */
package com.app.mobile1;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
    public final WheelView wheelView;
    public int velocity;
    public int remaining;
    public int step;

    public WheelScrollTask(WheelView wheelView, int velocityY) {
        this.wheelView = wheelView;
        this.velocity = velocityY;
        // MAX_VALUE marks that remaining has not been set yet; the first run copies the velocity
        // into it.
        this.remaining = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (this.remaining == Integer.MAX_VALUE) {
            this.remaining = this.velocity;
        }

        // Ten percent of what remains, truncated toward zero, e.g. 250 gives 25; 9 gives 0, which
        // becomes 1 (or -1 when negative), so every run still moves.
        this.step = (int) ((float) this.remaining * 0.1F);
        if (this.step == 0) {
            if (this.remaining < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }

        if (Math.abs(this.remaining) <= 1) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() + this.step);
            // Only when isLoop() is false, a step that reaches the first or last item's offset is
            // undone and the scroll stops there.
            if (!this.wheelView.isLoop()) {
                float itemHeight = this.wheelView.getItemHeight();
                // The bounds are the first and last items' offsets relative to the initial
                // position, e.g. initPosition 2, 5 items and height 40 give top -80 and bottom 80.
                float top = (float) (-this.wheelView.getInitPosition()) * itemHeight;
                float bottom = (float) (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
                if (this.wheelView.getTotalScrollY() <= top || this.wheelView.getTotalScrollY() >= bottom) {
                    this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - this.step);
                    this.wheelView.cancelFuture();
                    this.wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            this.wheelView.getHandler().sendEmptyMessage(1000);
            // remaining shrinks only after a step is kept, so it tracks the distance still to
            // scroll.
            this.remaining -= this.step;
        }
    }
}
