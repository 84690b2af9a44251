package com.app.mobile1;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a view's window for the soft keyboard while a lifecycle lasts. Listeners hear when the
 * keyboard shows or hides, with its height; a gap of 300 px or less counts as no keyboard, as in
 * KeyboardWatcher.
 */
public final class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {

    private final View rootView;
    private final List<KeyboardWatcher.OnKeyboardChangedListener> listeners = new ArrayList<>();
    private boolean keyboardShown;

    private KeyboardHelper(View rootView) {
        this.rootView = rootView;
    }

    /** Watches from now until the lifecycle is destroyed. */
    public static KeyboardHelper bind(Lifecycle lifecycle, View rootView) {
        KeyboardHelper helper = new KeyboardHelper(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(helper);
        lifecycle.addObserver(helper);
        return helper;
    }

    public KeyboardHelper addKeyBoardChangeListener(KeyboardWatcher.OnKeyboardChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    public void onGlobalLayout() {
        if (rootView.getHeight() == 0) {
            return;
        }
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int keyboardHeight = rootView.getRootView().getHeight() - frame.bottom;
        boolean visible = keyboardHeight > 300;
        if (visible != keyboardShown) {
            keyboardShown = visible;
            for (KeyboardWatcher.OnKeyboardChangedListener listener : listeners) {
                listener.onKeyboardChanged(visible, keyboardHeight);
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listeners.clear();
    }
}
