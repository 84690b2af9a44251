package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennevo.mobile.common.widget.TabSelector;

/**
 * Binding for layout R.layout.fragment_member_task: the task tabs, the tasks to do and the done
 * ones.
 */
public final class MemberTaskBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final View bgView;
    @NonNull
    public final TabSelector tabSelector;
    @NonNull
    public final RecyclerView rvUndoneTasks;
    @NonNull
    public final RecyclerView rvDoneTasks;
    @NonNull
    public final TextView btnEntry;

    private MemberTaskBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.bgView = root.findViewById(R.id.bg_view);
        this.tabSelector = root.findViewById(R.id.tab_selector);
        this.rvUndoneTasks = root.findViewById(R.id.rv_undone_tasks);
        this.rvDoneTasks = root.findViewById(R.id.rv_done_tasks);
        this.btnEntry = root.findViewById(R.id.btn_entry);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return new MemberTaskBinding((FrameLayout) inflater.inflate(R.layout.fragment_member_task, null, false));
    }
}
