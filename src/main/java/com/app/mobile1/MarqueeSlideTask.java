/*
 * Slides the widened lucky card across the screen: expandMarquee posts it after the card's
 * relayout. It animates the card from the right screen edge to its width plus 5 dp past the left
 * edge, then reports to the given callback.
 */
package com.app.mobile1;

import com.fennevo.mobile.R.dimen;

public class MarqueeSlideTask implements Runnable {
    public final GiftBannerManager manager;
    public final GiftBannerManager.DoneCallback done;

    public MarqueeSlideTask(GiftBannerManager manager, GiftBannerManager.DoneCallback done) {
        this.manager = manager;
        this.done = done;
    }

    @Override
    public void run() {
        if (manager.bigGiftContainer != null && manager.luckyView != null) {
            float offset = AppContext2.getDimen(dimen.dp_5);
            float start = (float) manager.screenWidth;
            float end = ((float) manager.getViewWidthOrDefault(manager.luckyView) + offset) * -1;
            manager.animateTranslation(manager.luckyView, start, end, done);
        }
    }
}
