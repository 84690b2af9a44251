// Stand-in for the DKVideoPlayer fork's side bar helper (com.dueeeke.videoplayer, not served): the
// width of the black bar left on each side of a video that is narrower than its full-screen view.
package com.dueeeke.videoplayer.util;

import java.util.ArrayList;
import java.util.List;

public final class SideBlackBarManager {

    private static final SideBlackBarManager INSTANCE = new SideBlackBarManager();

    private int mSideBlackBarWidth = -1;
    private final List<Runnable> mPending = new ArrayList<>();

    public static SideBlackBarManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the callback once the bar width is known: at once if it is, else on the next update.
     */
    public void calculateBlackBarsForVideo(Runnable callback) {
        if (mSideBlackBarWidth >= 0) {
            callback.run();
        } else {
            mPending.add(callback);
        }
    }

    /**
     * For example a 1920x1080 view showing a 4:3 video (1440 px wide at that height) leaves 240 px
     * each side.
     */
    public void update(int viewWidth, int viewHeight, int videoWidth, int videoHeight) {
        if (viewWidth <= 0 || viewHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) return;
        long shownWidth = (long) videoWidth * viewHeight / videoHeight;
        mSideBlackBarWidth = (int) Math.max(0, (viewWidth - shownWidth) / 2);
        List<Runnable> pending = new ArrayList<>(mPending);
        mPending.clear();
        for (Runnable runnable : pending) runnable.run();
    }

    public int getSideBlackBarWidth() {
        return Math.max(0, mSideBlackBarWidth);
    }

    public void clear() {
        mSideBlackBarWidth = -1;
        mPending.clear();
    }
}
