/*
 * Fragment that owns an OrientationHandler and forwards its own lifecycle callbacks to it. The
 * first getComponent call creates the handler lazily from the object passed in. Each forward is
 * skipped while the handler is null, and onDestroy releases it, so a later getComponent builds a
 * new one.
 */
package com.app.mobile1;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class DelegateFragment extends Fragment {
    public OrientationHandler delegate;

    /**
     * The object argument is used only when no handler exists yet; later calls ignore it and
     * return the existing handler's delegate.
     */
    public ImmersionBar getComponent(Object object) {
        if (delegate == null) {
            delegate = new OrientationHandler(object);
        }

        return delegate.getDelegate();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pushes the current configuration once when the activity is created, through
        // onConfigurationChanged rather than the onDelegateConfigChanged used for later changes.
        if (delegate != null) {
            delegate.onConfigurationChanged(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (delegate != null) {
            delegate.onDelegateConfigChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (delegate != null) {
            delegate.onDestroy();
            delegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (delegate != null) {
            delegate.onResume();
        }
    }
}
