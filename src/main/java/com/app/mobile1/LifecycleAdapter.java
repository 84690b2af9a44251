/*
 * Empty onStart, onResume and onDestroy bodies, so subclasses override only the LifecycleCallback
 * methods they use.
 */
package com.app.mobile1;

public abstract class  LifecycleAdapter implements LifecycleCallback{
    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}
