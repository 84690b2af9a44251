/*
 * Wraps another TransformationMethod and adds emoji processing to the text it shows. The wrapped
 * method runs first, and EmojiCompat then processes its output. Focus changes are only forwarded
 * to the wrapped method.
 */
package com.app.mobile1;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;

/**
 * A wrapper around TransformationMethod that transforms the emojis in input as they are displayed
 * on screen. The emoji transformation is applied after the wrapped transformation, so that the
 * wrapped one is not interfered with.
 */
@RequiresApi(19)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class EmojiTransformationMethod implements TransformationMethod {

    /**
     * May be null, and then only emoji processing is applied.
     */
    @Nullable
    public final TransformationMethod mWrapped;

    public EmojiTransformationMethod(@Nullable final TransformationMethod transformationMethod) {
        mWrapped = transformationMethod;
    }

    @Override
    public CharSequence getTransformation(@Nullable final CharSequence charSequence,
                                          @NonNull final View view) {
        CharSequence result = charSequence;
        // In the layout editor, the text is returned unchanged and neither step runs.
        if (!view.isInEditMode()) {
            if (mWrapped != null) {
                result = mWrapped.getTransformation(result, view);
            }
            // Processing is skipped, and the wrapped output returned as is, while EmojiCompat has
            // not finished loading or has failed, or when the text is null.
            if (result != null && EmojiCompat.get().getLoadState()
                    == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                result = EmojiCompat.get().process(result);
            }
        }
        return result;
    }

    @Override
    public void onFocusChanged(final View view, final CharSequence sourceText,
                               final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        if (mWrapped != null) {
            mWrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }

    public TransformationMethod getWrappedMethod() {
        return mWrapped;
    }
}
