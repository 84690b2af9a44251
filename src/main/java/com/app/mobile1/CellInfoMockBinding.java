package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holds the views of the ranking screen: a header image with back, title and tabs, over the
 * pages. Every one is required, so none is null.
 */
public final class CellInfoMockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final View backView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final PlaceholderView placeholderView;

    public CellInfoMockBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        headerImage = BettingBinding.find(rootView, R.id.cell_info_header_image);
        backView = BettingBinding.find(rootView, R.id.cell_info_back_view);
        titleView = BettingBinding.find(rootView, R.id.cell_info_title_view);
        tabLayout = BettingBinding.find(rootView, R.id.cell_info_tab_layout);
        viewPager = BettingBinding.find(rootView, R.id.cell_info_view_pager);
        placeholderView = BettingBinding.find(rootView, R.id.cell_info_placeholder_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellInfoMockBinding inflate(@NonNull LayoutInflater inflater) {
        return new CellInfoMockBinding((LinearLayout) inflater.inflate(R.layout.activity_cell_info_mock, null, false));
    }
}
