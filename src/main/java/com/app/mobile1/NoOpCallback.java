/*
 * Callback whose start, cancel and complete hooks all do nothing.
 */
package com.app.mobile1;

public class NoOpCallback
        extends BaseCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
    }
}
