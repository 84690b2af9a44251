package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout R.layout.view_mem_amount: an icon, the amount and its unit.
 */
public final class MemAmountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvUnit;

    private MemAmountBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvAmount = root.findViewById(R.id.tvAmount);
        this.tvUnit = root.findViewById(R.id.tvUnit);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.view_mem_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MemAmountBinding(root);
    }
}
