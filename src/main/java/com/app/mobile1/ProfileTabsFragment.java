/*
 * Shows a lazy-loaded profile screen as tabs over a ViewPager for one PersonalInfo. newInstance
 * stores the info in the arguments, initArguments reads it back, and initView builds the titles
 * and fragments with matching conditions and joins them through TabFragmentPagerAdapter and
 * SlidingTabLayout. initArguments has to run before initView, since the tab builders read
 * personalInfo.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.kqd1.data.PersonalInfo;

import java.util.ArrayList;
import java.util.List;

public class ProfileTabsFragment extends BaseFragment6 {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public PersonalInfo personalInfo;
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    public static ProfileTabsFragment newInstance(PersonalInfo personalInfo) {
        Bundle args = new Bundle();
        // The key personalInfo is the one initArguments reads back.
        args.putSerializable("personalInfo",personalInfo);
        ProfileTabsFragment fragment = new ProfileTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xl;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initArguments() {
        Bundle data = getArguments();
        if (data == null) {
            data = new Bundle();
        }
        personalInfo =(PersonalInfo) data.getSerializable("personalInfo");
        // Missing arguments and a missing entry both end with an empty PersonalInfo, so after this
        // runs personalInfo is not null.
        if (personalInfo ==null){
            personalInfo =new PersonalInfo();
        }
    }

    @Override
    public void initView() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.cpw);
        viewPager = (ViewPager) findViewById(R.id.dk);

        // Null here only if initArguments has not run yet; a placeholder message is shown and no
        // tabs are built.
        if (personalInfo==null){
            showPlaceholderMessage(getString(R.string.iv));
            return;
        }

        List<String> mTitleDataList = createTitles();
        //初始化数据
        List<Fragment> mListFragment = createFragments();
        // Titles and fragments come from parallel conditions and must pair one to one; an empty
        // list or a size mismatch leaves the pager without an adapter.
        if (!isNotEmpty(mTitleDataList) || !isNotEmpty(mListFragment) || mTitleDataList.size() != mListFragment.size()) {
            return;
        }
        tabLayout.setSnapOnTabClick(true);
        final TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mListFragment, mTitleDataList);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(mListFragment.size() - 1);
        viewPager.setCurrentItem(0);
        // This call overrides the limit set just above, so the adapter's page count is what stays
        // in effect.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        //将ViewPage关联到TabLayout中
        tabLayout.setViewPager(viewPager, mTitleDataList);
        tabLayout.setGradientIndicatorDrawable(R.drawable.b7);
    }

    @Override
    public void onViewClick(View v) {

    }

    public boolean isNotEmpty(List<?> list) {
        if (list != null && !list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLazyInit() {

    }

    public List<String> createTitles() {
        List<String> strings = new ArrayList<>();
        // Up to three tabs in fixed order: statistics only when IsProphecyAuthor is 1, the list
        // always, consume only for the signed-in user's own profile; e.g. a non-author viewing
        // someone else gets one tab.
        if (1 == personalInfo.getIsProphecyAuthor()) {
            strings.add(getString(R.string.ip));
        }

        strings.add(getString(R.string.ij));
        if (isCurrentUser(personalInfo.getId())) {
            strings.add(getString(R.string.io));
        }

        return strings;
    }

    public List<Fragment> createFragments() {
        MaterialParams materialParams =new MaterialParams();
        materialParams.setUserId(personalInfo.getId());
        List<Fragment> fragments = new ArrayList<>();

        // Same conditions and order as createTitles, because initView requires both lists to match
        // in size.
        if (1 == personalInfo.getIsProphecyAuthor()) {
            fragments.add(MaterialStatisticsFragment.newInstance(personalInfo));
        }

        fragments.add(MaterialListFragment.newInstance( materialParams));

        if (isCurrentUser(personalInfo.getId())) {
            fragments.add(MaterialConsumeFragment.newInstance( materialParams));
        }
        return fragments;
    }
    public final boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long currentUserId = UserSession.getUserId();
        // A current id of 0 never matches, and an empty userId returns false earlier. The check
        // compares decimal strings, so "0123" does not match id 123.
        if (currentUserId == 0) {
            return false;
        }
        return String.valueOf(currentUserId).equals(userId);
    }
}
