package com.app.mobile1;

public class LoadingState extends AbstractDataLoader {
    public LoadingState(StateContext<?> stateContext) {
        super(stateContext);
    }

    @Override
    public boolean handle(ValueCallback2 event) {
        // super.handle runs only for its side effects; the result comes from the repository.
        super.handle(event);

        return this.repository.handleEvent(event);
    }

    @Override
    public String name() {
        return "StateLoading";
    }

    @Override
    public boolean isActive() {
        // The super call's result is discarded; activity is decided by the repository.
        super.isActive();

        return this.repository.isRunning();
    }
}
