/*
 * Passes this fragment's start, stop and destroy events on to a LifecycleCallback. onDestroyView
 * also triggers onStop, so the listener can get onStop twice. Call setListener before the fragment
 * starts, because every callback uses the listener directly.
 */
package com.app.mobile1;

import android.app.Fragment;

public class FragmentLifecycleBridge extends Fragment {
    public LifecycleCallback listener;

    public void setListener(LifecycleCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.log(new StringBuilder().append("onDestroy: ").toString());
        listener.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.log(new StringBuilder().append("onStart: ").toString());
        listener.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        listener.onStop();
    }
}
