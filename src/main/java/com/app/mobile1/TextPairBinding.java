/*
 * Binds a LinearLayout root holding a title and a subtitle TextView, found by the ids IdRes3.jfj
 * and IdRes3.jfp. inflate always inflates with attachToParent false and then adds the root to
 * parent itself when asked, so attachToParent true needs a non-null parent. bind throws if either
 * TextView is absent or if the root is not a LinearLayout.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 文本双
 */
public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root; // 根布局

    @NonNull
    public final TextView subtitleView; // 副标题

    @NonNull
    public final TextView titleView; // 标题

    public TextPairBinding(@NonNull LinearLayout root, @NonNull TextView titleView,
                           @NonNull TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.zm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // CHECKSTYLE:OFF

        int id = IdRes3.jfj;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            // Reassigned only after the title is found, so the exception below names whichever
            // view lookup failed first.
            id = IdRes3.jfp;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                return new TextPairBinding((LinearLayout) rootView, titleView, subtitleView);
            }
        }
        // CHECKSTYLE:ON
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
