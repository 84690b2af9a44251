package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.data.entity.LuckyBoxGroup;

/**
 * Drives the lucky-box banner of a live room: started by LiveBannerController, it reports each
 * new box group to the listener and handles a tap on the banner.
 */
public interface LuckyBoxPresenter {

    interface LuckyBoxListener {
        void onLuckyBoxChanged(LuckyBoxGroup group);
    }

    void setLuckyBoxListener(LuckyBoxListener listener);

    void start();

    void onLuckyBoxBannerClick();
}
