package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.common.widget.Selector;

/**
 * Holds the views of the match detail layout: the tab bar over the pager.
 */
public final class MatchDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Selector tabBar;
    @NonNull
    public final ViewPager viewPager;

    public MatchDetailBinding(@NonNull LinearLayout rootView, @NonNull Selector tabBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.match_detail, null, false);
        return new MatchDetailBinding((LinearLayout) root, root.findViewById(R.id.tab_bar), root.findViewById(R.id.view_pager));
    }
}
