/*
 * Wraps another KeyListener so that EmojiCompat gets the first chance at each key-down event.
 * Key-up, other key events, meta-state clearing and input type pass straight to the wrapped
 * listener. The handler lives in its own class so the two-argument constructor can supply a
 * different one.
 */
package com.app.mobile1;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;

@RequiresApi(19)
@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class EmojiKeyListener implements KeyListener {

    public final KeyListener wrapped;
    public final EmojiKeyHandler emojiHandler;

    // Thin wrapper over EmojiCompat.handleOnKeyDown that returns true when that call consumed the
    // key.
    public static class EmojiKeyHandler {
        public boolean processKeyEvent(@NonNull Editable editable, int keyCode, @NonNull KeyEvent event) {
            return EmojiCompat.handleOnKeyDown(editable, keyCode, event);
        }
    }

    public EmojiKeyListener(KeyListener wrapped, EmojiKeyHandler emojiKeyHandler) {
        this.wrapped = wrapped;
        this.emojiHandler = emojiKeyHandler;
    }

    public EmojiKeyListener(KeyListener wrapped) {
        // Uses the stock handler.
        this(wrapped, new EmojiKeyHandler());
    }

    @Override // android.text.method.KeyListener
    public int getInputType() {
        return this.wrapped.getInputType();
    }

    @Override // android.text.method.KeyListener
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // Short-circuits, so when the emoji handler returns true the wrapped listener never sees
        // this key-down and only one of them acts on it.
        return this.emojiHandler.processKeyEvent(text, keyCode, event) || this.wrapped.onKeyDown(view, text, keyCode, event);
    }

    @Override // android.text.method.KeyListener
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.wrapped.onKeyUp(view, text, keyCode, event);
    }

    @Override // android.text.method.KeyListener
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.wrapped.onKeyOther(view, text, event);
    }

    @Override // android.text.method.KeyListener
    public void clearMetaKeyState(View view, Editable content, int states) {
        this.wrapped.clearMetaKeyState(view, content, states);
    }
}
