package com.app.mobile1;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the match index page: the refreshable list under its placeholder.
 */
public final class FragmentMatchIndexBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final PlaceholderView placeholderView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentMatchIndexBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        placeholderView = BettingBinding.find(rootView, R.id.placeholder_view);
        refreshLayout = BettingBinding.find(rootView, R.id.refresh_layout);
        recyclerView = BettingBinding.find(rootView, R.id.recycler_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentMatchIndexBinding((LinearLayout) inflater.inflate(R.layout.fragment_match_index, null, false));
    }
}
