package com.app.mobile1;

/**
 * Satisfies SimpleAction with a run() that does nothing; as a popup's listener, its show and dismiss hooks do nothing either.
 */
public class NoOpListener3 implements SimpleAction {
    @Override
    public void run() {
        // NoOp
    }

    /** Told by the popup that it holds this listener once it is on screen. */
    public void onShow() {
    }

    /** Told by the popup that it holds this listener once it has left the screen. */
    public void onDismiss() {
    }

    public boolean onBackPressed() {
        return false;
    }
}
