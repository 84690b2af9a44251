package com.app.mobile1;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The headless platform fragment of an activity that is no FragmentActivity: forwards lifecycle
 * and configuration callbacks to an OrientationHandler that is created lazily.
 */
public final class RequestFragment extends Fragment {
    public OrientationHandler delegate;

    /**
     * Only the first call creates the handler; later calls ignore object.
     */
    public ImmersionBar get(Object object) {
        if (delegate == null) {
            delegate = new OrientationHandler(object);
        }
        return delegate.getDelegate();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
