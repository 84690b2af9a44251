/*
 * Router service contract for preloading app resources: setup, starting and stopping, and looking
 * up results by id, by type or the default.
 */
package com.app.mobile1;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;

/**
 * @Description: App资源预加载
 */
public interface PreloaderProvider extends IProvider {
    void init();

    void startPreload();
    void stopPreload();
    PreloaderResult getPreloaderById(long id);
    PreloaderResult getPreloaderByType(int type);
    PreloaderResult getDefaultPreloader();
}
