package com.app.mobile1;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;

/**
 * The match preloader, found by its router path: a match detail screen's header is loaded while
 * the screen opens, and the screen takes it by the task id its intent carries. Every load method
 * blocks the calling thread until the answer arrives, so call them off the main thread.
 */
@Route(path = "/MATCH/match_service")
public class MatchPreloadService implements PreloaderProvider {

    public IndexRepository repository = new IndexRepository();

    /**
     * Nothing to set up here, nor to start or stop: each load is one request of its own.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void startPreload() {
    }

    @Override
    public void stopPreload() {
    }

    @Override
    public PreloaderResult getPreloaderById(long id) {
        return repository.requestMatchItem((int) id)
                .map(new ThrowingFunction<MatchItemBean, PreloaderResult>() {
                    @Override
                    public PreloaderResult<MatchItemBean> apply(MatchItemBean bean) {
                        return PreloaderResult.buildSucceedObj(bean);
                    }
                })
                .blockingFirst(PreloaderResult.buildErrorObj());
    }

    /**
     * The other sports' detail screens pass their match id here, and their header is the same.
     */
    @Override
    public PreloaderResult getPreloaderByType(int type) {
        return getPreloaderById(type);
    }

    /**
     * Nothing is loaded ahead of a screen.
     */
    @Override
    public PreloaderResult getDefaultPreloader() {
        return new PreloaderResult();
    }
}
