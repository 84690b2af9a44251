package com.app.mobile1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView;
import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;
import com.github.zalsabex.supportappcompat.widget.SkinCompatView;

/**
 * Skin loader for the framework widgets: swaps the plain tag names for their skin-aware versions.
 * Any other name gives null and the view is inflated as written.
 */
public class DrawableLoader implements ViewFactory {
    @Override
    public View createView(@NonNull Context context, String name, @NonNull AttributeSet attrs) {
        switch (name) {
            case "View":
                return new SkinCompatView(context, attrs);
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "ImageView":
                return new SkinCompatImageView(context, attrs);
            case "LinearLayout":
                return new SkinCompatLinearLayout(context, attrs);
            default:
                return null;
        }
    }
}
