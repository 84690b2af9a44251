/*
 * Listening-phase state: each call runs the base behaviour, then returns what the shared
 * repository reports.
 */
package com.app.mobile1;

/**
 * 监听状态
 */
public class ListeningState extends AbstractDataLoader {

    public ListeningState(StateContext<?> ctx) {
        super(ctx);
    }

    @Override
    public boolean listenData(ValueCallback2 callback) {
        super.listenData(callback);
        // The result depends only on whether the repository accepts the callback.
        return repository.dispatch(callback);
    }

    @Override
    public boolean dataLoadFinished() {
        super.dataLoadFinished();
        return repository.isListening();
    }

    @Override
    public String name() {
        return "StateListening";
    }
}
