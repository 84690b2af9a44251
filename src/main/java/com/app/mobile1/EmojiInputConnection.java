package com.app.mobile1;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;

/**
 * InputConnection that is used to check if Emojis are about to be deleted when pressing
 * {@link android.view.KeyEvent#KEYCODE_DEL} for the soft keyboards.
 */
@RequiresApi(19)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class EmojiInputConnection extends InputConnectionWrapper {

    public final TextView textView;
    public final EmojiDeleteHelper emojiHelper;

    public EmojiInputConnection(@NonNull TextView textView, @NonNull InputConnection ic,
                                @NonNull EditorInfo outAttrs) {
        // Uses a fresh EmojiDeleteHelper. The four-argument constructor accepts a substitute.
        this(textView, ic, outAttrs, new EmojiDeleteHelper());
    }

    /**
     * @param textView   TextView that this InputConnection is attached to
     * @param ic         InputConnection that input events related to this InputConnection
     *                   should be sent to
     * @param outAttrs   EditorInfo that is used to create this InputConnection
     * @param emojiHelper utility to tell if there is a span to delete
     */
    public EmojiInputConnection(@NonNull TextView textView, @NonNull InputConnection ic,
                                @NonNull EditorInfo outAttrs,
                                @NonNull EmojiDeleteHelper emojiHelper) {
        // With mutable false, the wrapped connection cannot be swapped later through setTarget.
        super(ic, false);
        this.textView = textView;
        this.emojiHelper = emojiHelper;
        // outAttrs is updated while this connection is being built.
        emojiHelper.initEmojiCompat(outAttrs);
    }

    /**
     * Causes IME to delete surrounding text that is beyond the length parameters.
     *
     * @param beforeLength Number of characters in UTF-16 chars to be deleted before the cursor.
     * @param afterLength  Number of characters in UTF-16 chars to be deleted after the cursor.
     * @return {@code true} if it has handled the input. {@code false} otherwise.
     */
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // EmojiCompat tries first. When it returns false, the default deletion runs with the same
        // lengths.
        final Editable editable = getEditable();

        return emojiHelper.deleteSurroundingEmoji(this, editable, beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(
            int beforeLength, int afterLength) {
        final Editable editable = getEditable();

        // Same as deleteSurroundingText, but the lengths count code points.
        return emojiHelper.deleteSurroundingEmoji(this, editable, beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    public final Editable getEditable() {
        // Reads the TextView's current editable text on every call instead of keeping a copy.
        return textView.getEditableText();
    }

    /**
     * A utility class to handle editor info which is used to check if KEYCODE_DEL should perform an
     * emoji specific delete operation.
     */
    public static class EmojiDeleteHelper {
        /**
         * Utility method that forwards the call to EmojiCompat#handleDeleteSurroundingText. Takes
         * the same parameters.
         * @see EmojiCompat#handleDeleteSurroundingText
         */
        public boolean deleteSurroundingEmoji(@NonNull final InputConnection inputConnection,
                @NonNull final Editable editable, @IntRange(from = 0) int beforeLength,
                @IntRange(from = 0) int afterLength, boolean inCodePoints) {
            return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength,
                    afterLength, inCodePoints);
        }

        /**
         * Utility method to prepare the given EditorInfo through EmojiCompat, if it is configured.
         */
        public void initEmojiCompat(@NonNull final EditorInfo outAttrs) {
            // EmojiCompat.get() throws when it is not initialized. In that case the EditorInfo is
            // left untouched.
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().updateEditorInfo(outAttrs);
            }
        }
    }
}
