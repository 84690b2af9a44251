package com.app.mobile1;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Turns the emoji in newly typed text into EmojiCompat spans while it is enabled. Before
 * EmojiCompat has loaded, nothing is processed; with expectInitializedEmojiCompat unset, the
 * watcher does not ask EmojiCompat for its state until it has been configured.
 */
public class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public final boolean expectInitializedEmojiCompat;
    private boolean enabled = true;

    public EmojiTextWatcher(EditText editText, boolean expectInitializedEmojiCompat) {
        this.editText = editText;
        this.expectInitializedEmojiCompat = expectInitializedEmojiCompat;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int after) {
        if (editText.isInEditMode() || !enabled || before > after || !(s instanceof Spannable)) {
            return;
        }
        if (!expectInitializedEmojiCompat && !EmojiCompat.isConfigured()) {
            return;
        }
        if (EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            Spannable text = (Spannable) s;
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            EmojiCompat.get().process(s, start, start + after);
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(text, selectionStart, selectionEnd);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
