package com.app.mobile1;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;

/**
 * Binding for layout R.layout.fragment_member_rights: the level column, the rules beside it, the
 * schedule button and the placeholder.
 */
public final class MemberRightsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView levelRecycler;
    @NonNull
    public final RecyclerView ruleRecycler;
    @NonNull
    public final TextView scheduleButton;
    @NonNull
    public final PlaceholderView placeholder;

    private MemberRightsBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.levelRecycler = root.findViewById(R.id.level_recycler);
        this.ruleRecycler = root.findViewById(R.id.rule_recycler);
        this.scheduleButton = root.findViewById(R.id.schedule_button);
        this.placeholder = root.findViewById(R.id.placeholder);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberRightsBinding inflate(@NonNull LayoutInflater inflater) {
        return new MemberRightsBinding((FrameLayout) inflater.inflate(R.layout.fragment_member_rights, null, false));
    }
}
