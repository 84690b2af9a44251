package com.app.mobile1;

import android.view.View;

/**
 * Hands single clicks on to the wrapped listener; repeated clicks are dropped as in
 * SingleClickListener.
 */
public class WrappedClickListener extends SingleClickListener {
    public final View.OnClickListener listener;

    public WrappedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSingleClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
