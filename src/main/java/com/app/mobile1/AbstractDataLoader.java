/*
 * Default state for a loader state machine: startLoad, listenData and dataLoadFinished only log
 * and return false, so subclasses override what their state accepts.
 */
package com.app.mobile1;

/**
 * 数据加载器抽象类（通用实现）
 */
public abstract class AbstractDataLoader implements LoaderState {

    public StateContext<?> repository;

    public AbstractDataLoader(StateContext<?> repository) {
        this.repository = repository;
    }

    @Override
    public boolean startLoad() {
        logMessage("startLoad()");
        return false;
    }

    @Override
    public boolean listenData(ValueCallback2 callback) {
        logMessage("listenData(listener)");
        return false;
    }

    @Override
    public boolean dataLoadFinished() {
        logMessage("dataLoadFinished()");
        return false;
    }

    @Override
    public boolean destroy() {
        logMessage("destroy");
        // A DestroyedState returns false and skips performDestroy; any other state returns the
        // context's result.
        return !(this instanceof DestroyedState) && repository.performDestroy();
    }

    public final void logMessage(String msg) {
        PreLoadLog.error(name() + "--->>> " + msg);
    }
}
