/*
 * A loader state whose destroy() override does nothing and returns false; everything else comes
 * from AbstractDataLoader.
 */
package com.app.mobile1;

public class DestroyedState extends AbstractDataLoader {

    public DestroyedState(StateContext<?> stateContext) {
        super(stateContext);
    }

    @Override
    public boolean destroy() {
        return false;
    }

    @Override
    public String name() {
        return "StateDestroyed";
    }
}
