/*
 * Hosts one tab page per match filter for a sport, fetching the filter list through
 * FilterViewModel and turning it into MatchFilterFragment3 pages behind a SlidingTabLayout and
 * ViewPager. initView reads the arguments into viewModel, so initViewModel must have run first.
 * requestData then either loads the configs, which reach bindFilters through the observer, or
 * binds an empty list at once. bindFilters builds the pages and picks the starting tab, after
 * which initData, initContent, bindViews and refreshData are forwarded to the page shown. Changing
 * tabs updates that page and the view model's type and posts a filter-reset event.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.data.FilterConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MatchFilterFragment2 extends BasePlaceholderFragment {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public PlaceholderView placeholderView;
    public TabPagerAdapter pagerAdapter;
    public FrameLayout contentContainer;
    /**
     * Pages added by bindFilters in tab order; onPageSelected and bindFilters index it by tab
     * position.
     */
    public ArrayList<MatchFilterFragment3> fragments = new ArrayList<>();
    public FilterViewModel viewModel;
    /**
     * Id of the filter whose tab opens first. initView replaces it with the "filterId" argument
     * (or 0) and forces 9 for sport type 1, and bindFilters matches it against each config id.
     */
    public int selectedFilterId = 9;// 默认选中的Tab ID
    /**
     * Stays null until bindFilters or a page change sets it, so the forwarding lifecycle methods
     * do nothing before the filters are bound.
     */
    public MatchFilterFragment3 currentFragment = null; //当前展示的fragment

    /**
     * The sportType parameter is stored under "filterId" and filterType under "filterType".
     * initView reads "filterType" back as the sport type and "filterId" as the selected filter,
     * and the date becomes the search keyword.
     */
    public static MatchFilterFragment2 newInstance(int filterType, int sportType, int status, String date) {
        MatchFilterFragment2 fragment = new MatchFilterFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterId", sportType);
        bundle.putInt("filterType", filterType);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The bounds check keeps an index past the built pages from throwing; the reset
                // event below is posted for any position.
                if (i < fragments.size()) {
                    currentFragment = fragments.get(i);
                    viewModel.withDateType(currentFragment.viewModel.getTypeId());

                    currentFragment.refreshCounts();
                }
                //通知筛选重置
                LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).post(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {
        if (currentFragment != null) currentFragment.initData();
    }

    @Override
    public void initContent() {
        postFilterEvent();
        if (currentFragment != null) currentFragment.initContent();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_match_filter;
    }

    @Override
    public int getPlaceholderLayoutId() {
        return viewModel.getDateType();
    }

    @Override
    public void bindViews() {
        if (currentFragment != null) currentFragment.bindViews();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void refreshData() {
        if (currentFragment != null) {
            currentFragment.refreshData();
        }
    }

    @Override
    public void requestData() {
        showPlaceholderLoading();
        // Live sports load their filters asynchronously, passing this fragment's hash code, and
        // reach bindFilters through the observer. Other sports hide the tab strip and bind an
        // empty list, which leaves only the "全部" page.
        if (MatchFilterUtils.isLiveSport(viewModel.getSportType())) {
            viewModel.loadFilterConfigs(hashCode());
        } else {
            //隐藏Tab
            tabLayout.setVisibility(View.GONE);
            bindFilters(new ArrayList<FilterConfig>());
        }
    }

    /**
     * Posts zeroed counts tagged with the current date type and this fragment's hash code;
     * initContent sends it before the shown page initialises.
     */
    public void postFilterEvent() {
        //发送清零的消息
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                .post(new MatchFilterEvent(0, 0, 0, viewModel.getDateType(), hashCode()));
    }

    public void bindFilters(List<FilterConfig> filterConfigs) {
        hidePlaceholder();
        // Drops filters by name. For sport type 1, the gated and 北单 filters stay only if their
        // switches allow, and HIDDEN_FILTER is always removed. For type 2, the gated filter needs
        // FeatureCheck.isOptionA0. The iterator's remove lets the list shrink while it is walked,
        // and any exception stops the filtering but keeps the remaining entries.
        if (filterConfigs != null && !filterConfigs.isEmpty()) {
            try {
                Iterator<FilterConfig> iterator = filterConfigs.iterator();
                while (iterator.hasNext()) {
                    FilterConfig filterConfig = iterator.next();
                    if (filterConfig != null && !TextUtils.isEmpty(filterConfig.name)) {
                        final String name = filterConfig.name;
                        if (1 == viewModel.getSportType()) {
                            if (FilterNames.GATED_FILTER.equals(name)) {
                                if (!FilterSwitch.isGatedFilterEnabled()) {
                                    iterator.remove();
                                }
                            } else if ("北单".equals(name)) {
                                if (!FilterSwitch.isBeidanEnabled()) {
                                    iterator.remove();
                                }
                            } else if (FilterNames.HIDDEN_FILTER.equals(name)) {
                                iterator.remove();
                            }
                        } else if (2 == viewModel.getSportType() && FilterNames.GATED_FILTER.equals(name)) {
                            if (!FeatureCheck.isOptionA0()) {
                                iterator.remove();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //添加全部项
        FilterConfig allFilter = new FilterConfig(0, "全部", 99, 1);
        // The 全部 entry with id 0 is inserted first, so it is always tab 0; this changes the
        // caller's list.
        filterConfigs.add(0, allFilter);

        ArrayList<String> mTitles = new ArrayList<>(filterConfigs.size());
        ArrayList<Fragment> fragments = new ArrayList<>(filterConfigs.size());

        int defType = 0;
        int index = 0;
        for (FilterConfig config : filterConfigs) {
            mTitles.add(config.name);
            // From here on id 401 is treated as 9, so it can match the default selectedFilterId.
            if (config.id == 401) {
                config.id = 9;
            }
            // newName only goes to the page; the tab title was already taken from the unchanged
            // name.
            String newName = config.name;
            final int sportType = viewModel.getSportType();
            if (1 == sportType) {
                //icon 重命名全部
                if ("全部".equals(config.name)) {
                    newName = "足球-全部";
                } else if ("热门".equals(config.name)) {
                    newName = "足球-热门";
                }
            } else if (2 == sportType) {
                //篮球icon特殊指定
                if ("全部".equals(config.name)) {
                    newName = "篮球-全部";
                }
            } else if (5 == sportType) {
                if ("全部".equals(config.name)) {
                    newName = "网球-全部";
                }
            } else if (3 == sportType) {
                if ("全部".equals(config.name)) {
                    newName = "棒球-全部";
                }
            }
            // The last flag is true only for the page whose id is 0, the 全部 entry.
            MatchFilterFragment3 fragment = MatchFilterFragment3.newInstance(sportType, config.id, viewModel.getStatusType(), viewModel.getSearchKeyword(), newName, (config.id == 0));
            fragments.add(fragment);
            this.fragments.add(fragment);
            // If several configs share the selected id, the last one wins. Example: ids [0, 9, 12]
            // with selectedFilterId 9 give defType 1.
            if (selectedFilterId == config.id) {
                defType = index;
            }
            index += 1;
        }
        //保存默认的选中分类，默认为全部

        viewModel.withDateType(defType > 0 ? selectedFilterId : MatchFilterUtils.toSaveType(viewModel.getSportType()));
        currentFragment = this.fragments.get(defType);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, mTitles);
        tabLayout.setCurrentTab(defType);
        // The tab strip and pager both move to defType. When this differs from the pager's current
        // item, onPageSelected fires, which refreshes the page and posts the reset event.
        viewPager.setCurrentItem(defType, true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(FilterViewModel.class);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "date" argument, or today's date from DateUtils2, becomes the search keyword;
            // sport type defaults to 1 and status to 0.
            viewModel.setSearchKeyword(bundle.getString("date", DateUtils2.getCurrentDate()));
            viewModel.withSportType(bundle.getInt("filterType", 1));
            viewModel.withStatusType(bundle.getInt("status", 0));
            selectedFilterId = bundle.getInt("filterId", 0);
            if (1 == viewModel.getSportType()) {
                selectedFilterId = 9;
            }
        }

        tabLayout = (SlidingTabLayout) findViewById(MatchViewIds.tab_layout);
        contentContainer = (FrameLayout) findViewById(MatchViewIds.filter_container);
        viewPager = (ViewPager) findViewById(MatchViewIds.view_pager);
        placeholderView = (PlaceholderView) findViewById(MatchViewIds.placeholder_view);
        // The filter container is hidden for sport types 5 and 3 and shown for the rest; a layout
        // without it is skipped.
        if (contentContainer != null)
            contentContainer.setVisibility(
                    5 == viewModel.getSportType()
                            || 3 == viewModel.getSportType()
                            ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        viewModel.filterConfigs.observe(this, new ResultObserver2<List<FilterConfig>>() {
            @Override
            public void onSuccess(List<FilterConfig> data) {
                // A null or empty config list shows the empty state. The posted zero counts
                // carry the observer's last value when it is an Integer, else 0.
                boolean isEmpty = (data == null || data.isEmpty());
                if (!isEmpty) {
                    bindFilters(data);
                } else {
                    showEmptyState();
                    LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                            .post(new MatchFilterEvent(0, 0, 0, 0, this.getLastValue() != null && this.getLastValue() instanceof Integer ? (Integer) this.getLastValue() : 0));
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // An error shows the loading error and posts the same zero counts.
                showLoadingError();
                LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                        .post(new MatchFilterEvent(0, 0, 0, 0, this.getLastValue() != null && this.getLastValue() instanceof Integer ? (Integer) this.getLastValue() : 0));
            }
        });
    }
}
