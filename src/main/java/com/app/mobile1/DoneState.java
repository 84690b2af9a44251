/*
 * Loader state named StateDone; when asked to listen, it runs the parent's registration first and
 * then returns the boolean result of registering the same callback with the repository's done
 * hook.
 */
package com.app.mobile1;

/**
 * 完成状态
 */
public class DoneState extends AbstractDataLoader {

    public DoneState(StateContext<?> stateContext) {
        super(stateContext);
    }

    @Override
    public String name() {
        return "StateDone";
    }

    @Override
    public boolean listenData(ValueCallback2 callback) {
        super.listenData(callback);
        return repository.onDone(callback);
    }
}
