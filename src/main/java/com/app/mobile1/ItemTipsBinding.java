/*
 * Typed view binding for the tips item layout. bind looks up the primary text, badge and sub text
 * children under a ConstraintLayout root and wraps them in one object. inflate creates the layout
 * first and then binds it. A missing child makes bind throw with that child's resource name, so
 * the layout and the IDs used here must stay in step.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevo.mobile.widget.PowerTextView;

public final class ItemTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final PowerTextView badgeText;

    @NonNull
    public final TextView subText;

    public ItemTipsBinding(@NonNull ConstraintLayout root, @NonNull TextView primaryText,
                           @NonNull PowerTextView badgeText, @NonNull TextView subText) {
        this.root = root;
        this.primaryText = primaryText;
        this.badgeText = badgeText;
        this.subText = subText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTipsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up. On any miss, the code breaks out of the labeled
        // block, and the code after it reports exactly which view was absent.
        missingId: {
            id = TipsViewIds.tv_primary;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText != null) {
                id = TipsViewIds.tv_badge;
                PowerTextView badgeText = (PowerTextView) ViewBindings.findChildViewById(rootView, id);
                if (badgeText != null) {
                    id = TipsViewIds.tv_sub;
                    TextView subText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subText != null) {
                        // The root is cast without a check, so binding a view whose root is not a
                        // ConstraintLayout throws ClassCastException.
                        return new ItemTipsBinding((ConstraintLayout) rootView, primaryText, badgeText,
                                subText);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only after a miss. For example, if tv_badge is absent, id still holds that ID,
        // and its full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent is passed only so that it can supply layout params, and the view is attached
        // by hand afterwards. attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(TipsLayoutIds.item_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
