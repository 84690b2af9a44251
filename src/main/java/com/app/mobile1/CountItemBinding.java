package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout R.layout.view_count_item: a title over a label, the value and its unit.
 */
public final class CountItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;

    private CountItemBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.titleText);
        this.labelText = root.findViewById(R.id.labelText);
        this.valueText = root.findViewById(R.id.valueText);
        this.unitText = root.findViewById(R.id.unitText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.view_count_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CountItemBinding(root);
    }
}
