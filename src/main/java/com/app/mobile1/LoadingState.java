package com.app.mobile1;

public class LoadingState extends AbstractDataLoader {
    public LoadingState(StateContext<?> stateContext) {
        super(stateContext);
    }

    @Override
    public boolean listenData(ValueCallback2 event) {
        // super.listenData runs only for its side effects; the result comes from the repository.
        super.listenData(event);

        return this.repository.handleEvent(event);
    }

    @Override
    public String name() {
        return "StateLoading";
    }

    @Override
    public boolean dataLoadFinished() {
        // The super call's result is discarded; activity is decided by the repository.
        super.dataLoadFinished();

        return this.repository.isRunning();
    }
}
