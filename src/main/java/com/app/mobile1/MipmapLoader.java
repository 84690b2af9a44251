package com.app.mobile1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Skin loader for material widgets. The tree holds no skin-aware material widget, so every name
 * returns null and the view is inflated as written.
 */
public class MipmapLoader implements ViewFactory {
    @Override
    public View createView(@NonNull Context context, String name, @NonNull AttributeSet attrs) {
        return null;
    }
}
