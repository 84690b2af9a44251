package com.app.mobile1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A live tab whose group has child groups: a row of the children's tabs over their hot anchor
 * pages.
 */
public class AnchorGroupFragment extends Fragment {

    public static AnchorGroupFragment newInstance(ArrayList<AnchorGroup> childGroups) {
        AnchorGroupFragment fragment = new AnchorGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("childGroups", childGroups);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        List<AnchorGroup> childGroups = getArguments() == null ? null : (List<AnchorGroup>) getArguments().getSerializable("childGroups");
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (childGroups != null) {
            for (AnchorGroup group : childGroups) {
                titles.add(group.getLiveGroupName());
                fragments.add(AnchorHotFragment.newInstance(group.getLiveGroupId(), group.getLiveGroupName()));
            }
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        SlidingTabLayout tabLayout = new SlidingTabLayout(requireContext());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * getResources().getDisplayMetrics().density)));
        ViewPager viewPager = new ViewPager(requireContext());
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        if (!titles.isEmpty()) {
            tabLayout.setViewPager(viewPager, titles);
        }
        return root;
    }
}
