/*
 * Binding hooks to override; by default onBind and onUnbind do nothing and shouldBind returns
 * true.
 */
package com.app.mobile1;

import androidx.databinding.ViewDataBinding;

public abstract class BindingCallback<T extends ViewDataBinding> {

    public void onBind(T binding) {

    }

    public boolean shouldBind(T binding) {
        return true;
    }

    public void onUnbind(T binding) {

    }

}
