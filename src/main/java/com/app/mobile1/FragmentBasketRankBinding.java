package com.app.mobile1;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.TabSelector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the basketball ranking page: the tab selector over the refreshable list.
 */
public final class FragmentBasketRankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TabSelector<ChipAdapter.ChipItem> tabSelector;
    @NonNull
    public final PlaceholderView placeholderView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentBasketRankBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tabSelector = BettingBinding.find(rootView, R.id.basket_rank_tab_selector);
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
    public static FragmentBasketRankBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentBasketRankBinding((LinearLayout) inflater.inflate(R.layout.fragment_basket_rank, null, false));
    }
}
