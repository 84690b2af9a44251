/*
 * Makes an `EditText` handle emoji by decorating three text hooks. The constructor attaches a text
 * watcher and an editable factory. `createInputConnection` and `wrapKeyListener` wrap the input
 * connection and the key listener the view later creates. All public calls delegate to one
 * `EmojiApi19Helper`, built on the base type.
 */
package com.app.mobile1;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Preconditions;

/**
 * Logic to make EditText work correctly with emojis.
 */
public final class EmojiEditTextHelper {
    // Helper class to set/decorate KeyListener, InputConnection and TextWatcher
    public final EmojiHelperBase helper;

    public int maxLength = Integer.MAX_VALUE;
    public int flags = 0;

    public EmojiEditTextHelper(@NonNull final EditText editText, final boolean useDefaultKeyListener) {
        // Fails fast on a null view, since the helper below immediately attaches listeners to it.
        Preconditions.checkNotNull(editText, "editText cannot be null");

        // The boolean is passed on to the text watcher as its second constructor argument.
        this.helper = new EmojiApi19Helper(editText, useDefaultKeyListener);
    }

    /**
     * Returns a wrapped {@code InputConnection}, or null if the given one is null.
     */
    @Nullable
    public InputConnection createInputConnection(@Nullable final InputConnection inputConnection,
                                                 @NonNull final EditorInfo editorInfo) {
        // A null connection is returned as null without reaching the helper, whose override takes
        // a non-null argument.
        return inputConnection == null ? null
                : helper.createInputConnection(inputConnection, editorInfo);
    }

    /**
     * Returns a wrapped key listener.
     */
    @Nullable
    public KeyListener wrapKeyListener(@Nullable final KeyListener keyListener) {
        return helper.wrapKeyListener(keyListener);
    }

    public boolean isEnabled() {
        return helper.isEnabled();
    }

    /**
     * Only toggles the watcher; the wrapped key listener and input connection are left as they
     * are.
     */
    public void setEnabled(final boolean enabled) {
        helper.setEnabled(enabled);
    }

    /**
     * Base for the helper implementations; every method must be overridden.
     */
    public static class EmojiHelperBase {

        public EmojiHelperBase() {
        }

        @Nullable
        public KeyListener wrapKeyListener(@Nullable final KeyListener keyListener) {
            // `throw null` raises a `NullPointerException`, so calling any method on a bare base
            // instance fails at once.
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public InputConnection createInputConnection(@NonNull final InputConnection inputConnection,
                                              @NonNull final EditorInfo outAttrs) {
            throw null;
        }

        public void setEnabled(final boolean enabled) {
            throw null;
        }
    }

    @RequiresApi(19)
    public static class EmojiApi19Helper extends EmojiHelperBase {
        public final EditText editText;
        public final EmojiTextWatcher watcher;

        public EmojiApi19Helper(@NonNull final EditText editText, final boolean expectInitializedEmojiCompat) {
            this.editText = editText;
            // The watcher is kept so that `isEnabled`/`setEnabled` can query and toggle the same
            // instance that was registered on the view.
            watcher = new EmojiTextWatcher(editText, expectInitializedEmojiCompat);
            editText.addTextChangedListener(watcher);
            // The editable factory is installed so the view builds its editable text through
            // `EmojiEditableFactory` rather than the default.
            editText.setEditableFactory(EmojiEditableFactory.getInstance());
        }

        @Override
        public KeyListener wrapKeyListener(@Nullable final KeyListener keyListener) {
            KeyListener result = keyListener;
            // Three cases: an existing `EmojiKeyListener` is returned unchanged, so repeated calls
            // never wrap it twice. Null stays null. Any other listener is wrapped.
            if (!(keyListener instanceof EmojiKeyListener)) {
                if (keyListener == null) {
                    result = null;
                } else {
                    result = new EmojiKeyListener(keyListener);
                }
            }
            return result;
        }

        @Override
        public boolean isEnabled() {
            return watcher.isEnabled();
        }

        @Override
        public InputConnection createInputConnection(@NonNull final InputConnection inputConnection,
                                              @NonNull final EditorInfo outAttrs) {
            // Same idempotent check as for key listeners: a connection already wrapped is passed
            // through, otherwise it is wrapped with this view and its editor info.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            } else {
                return new EmojiInputConnection(editText, inputConnection, outAttrs);
            }
        }

        @Override
        public void setEnabled(final boolean enabled) {
            watcher.setEnabled(enabled);
        }
    }
}
