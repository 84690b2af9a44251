package com.app.mobile1;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;

/**
 * Preloads the live home's data at start-up. This is an ARouter IProvider, found under
 * "/LIVE/live_service"; each load blocks until its request answers.
 */
public interface LiveService extends IProvider {

    PreloaderResult loadBanners();

    PreloaderResult loadAnchors();

    PreloaderResult loadHotMatches();

    PreloaderResult loadAnchorPage();

    PreloaderResult emptyResult();
}
