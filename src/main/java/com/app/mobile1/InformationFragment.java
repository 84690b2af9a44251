/*
 * Builds a tabbed news screen: a ViewPager of child fragments paired with a sliding tab bar, whose
 * tabs come from the labels in TabViewModel's tabLiveData. initView binds the tab bar, pager and
 * placeholder, and initData wires the retry listener and observes the labels. onRetry shows
 * loading and asks the view model to load tabs. A non-empty label list goes to loadCustomLabels,
 * which turns each label into a title and a fragment in a background task and then installs the
 * pager adapter and tab bar. The titles and fragments fields are shared by those two steps and
 * kept index-aligned, so tab i opens page i.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.kqd1.ui.home.bean.TabEntity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/MainInformationFragment")
public class InformationFragment extends BaseFragment6 {
    public LifecycleHandler lifecycleHandler = new LifecycleHandler(this);
    public PlaceholderView placeholderView;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Tab labels, index-aligned with fragments; both lists are replaced rather than cleared on
     * each loadCustomLabels run.
     */
    public ArrayList<String> titles;
    public TabFragmentPagerAdapter pagerAdapter;

    public TabViewModel viewModel;
    public ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information6;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(TabViewModel.class);
    }

    @Override
    public void initView() {
        bindViews();
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public void initData() {
        setupRetryListener();
        initNoop();
        viewModel.tabLiveData.observe(this, new ResultObserver2<TabEntity>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Every error shows the same load_failed text; errorCode and errorMsg are not
                // used.
                showPlaceholderError(ResourceUtils.getString(StringRes6.load_failed));
            }

            @Override
            public void onSuccess(TabEntity t) {
                // Only a non-null entity with a non-empty label list builds tabs; a null entity, a
                // null list or an empty list all fall through to the no_data message.
                if (t != null) {
                    List<TabEntity.CustomLablesBean> customLables = t.getCustomLables();
                    if (customLables != null) {
                        if (customLables.size() != 0) {
                            placeholderView.hide();
                            loadCustomLabels(customLables);
                            return;
                        }
                    }
                }
                showPlaceholderMessage(ResourceUtils.getString(StringRes6.no_data));
            }
        });
    }

    @Override
    public void onRetry() {
        showPlaceholderLoading();
        // This is the path that calls loadTabs; the result arrives through the tabLiveData
        // observer registered in initData.
        viewModel.loadTabs();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Null until bindViews has run from initView.
        return placeholderView;
    }

    private void onRetryClick(View v) {
        onRetry();
    }

    public final void setupRetryListener() {
        // Reads the placeholderView field, so this has to run after bindViews; called earlier it
        // would throw a NullPointerException.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    public final void bindViews() {
        this.tabLayout = (SlidingTabLayout) findViewById(R2.id.tl_info_tab);
        this.viewPager = (ViewPager) findViewById(R2.id.vp_info_tab);
        this.placeholderView = (PlaceholderView) findViewById(R2.id.pv_info_placeholder);
    }

    public final void initNoop() {
    }

    /**
     * Appends one news-list tab for a label. Ten specific title strings are each gated by their
     * own SwitchSettings flag and are skipped entirely when that flag is off. Each added entry
     * puts the title into the titles argument and a NewsListFragment into the fragments field
     * together. categoryId, mediaType and sportType pass through emptyIfNull first, so the
     * fragment never gets null for them.
     */
    public final void addTabItem(ArrayList<String> titles, String title, String aboutId, int lableType, String categoryId, String mediaType, String sportType) {
        if ("英超".equals(title)) {
            if (SwitchSettings.isPremierLeagueEnabled()) {
                titles.add(emptyIfNull(title));
                fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                        emptyIfNull(sportType)));
            }
        } else if ("意甲".equals(title)) {
            if (SwitchSettings.isSerieAEnabled()) {
                titles.add(emptyIfNull(title));
                fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                        emptyIfNull(sportType)));
            }
        } else if ("德甲".equals(title)) {
            if (SwitchSettings.isBundesligaEnabled()) {
                titles.add(emptyIfNull(title));
                fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                        emptyIfNull(sportType)));
            }
        } else if ("法甲".equals(title)) {
            if (SwitchSettings.isLigue1Enabled()) {
                titles.add(emptyIfNull(title));
                fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                        emptyIfNull(sportType)));
            }
        } else if ("国内".equals(title)) {
            if (SwitchSettings.isDomesticEnabled()) {
                titles.add(emptyIfNull(title));
                fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                        emptyIfNull(sportType)));
            }
        } else if ("西甲".equals(title)) {
            if (SwitchSettings.isLaLigaEnabled()) {
                titles.add(emptyIfNull(title));
                fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                        emptyIfNull(sportType)));
            }
        } else if ("国际".equals(title)) {
            if (SwitchSettings.isInternationalEnabled()) {
                titles.add(emptyIfNull(title));
                fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                        emptyIfNull(sportType)));
            }
        } else if ("篮球".equals(title)) {
            if (SwitchSettings.isBasketballEnabled()) {
                titles.add(emptyIfNull(title));
                fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                        emptyIfNull(sportType)));
            }
        } else if ("有料".equals(title)) {
            if (SwitchSettings.isInsiderEnabled()) {
                titles.add(emptyIfNull(title));
                fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                        emptyIfNull(sportType)));
            }
        } else if ("精选".equals(title)) {
            if (SwitchSettings.isFeaturedEnabled()) {
                titles.add(emptyIfNull(title));
                fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                        emptyIfNull(sportType)));
            }
        } else {
            // Titles outside the ten above have no switch and are always shown.
            titles.add(emptyIfNull(title));
            fragments.add(NewsListFragment.newInstance(aboutId, lableType, emptyIfNull(categoryId), emptyIfNull(mediaType),
                    emptyIfNull(sportType)));
        }
    }

    public final String emptyIfNull(String input) {
        // TextUtils.isEmpty is true for both null and "", so null becomes "" and any other string
        // is returned unchanged.
        return TextUtils.isEmpty(input) ? "" : input;
    }

    public final void loadCustomLabels(List<TabEntity.CustomLablesBean> customLabels) {
        try {
            AsyncExecutor.execute(new ApiTask<List<TabEntity.CustomLablesBean>, String>(customLabels) {
                @Override
                public String doInBackground(List<TabEntity.CustomLablesBean> customLabelsList) {
                    // Fresh lists on each run, so a second call replaces the previous tabs instead
                    // of appending to them. onPostExecute reads these fields and relies on this
                    // method having filled them first.
                    fragments = new ArrayList<>();
                    titles = new ArrayList<>();

                    // With a null input both lists stay empty, and onPostExecute installs an empty
                    // pager and returns before touching the tab bar.
                    if (customLabelsList == null) {
                        return "";
                    }

                    for (TabEntity.CustomLablesBean bean : customLabelsList) {
                        String title = bean.getName();
                        String aboutId = bean.getId();
                        int lableType = bean.getLableType();
                        String categoryId = bean.getCategoryId();
                        String mediaType = bean.getMediaType();
                        String sportType = bean.getSportType();
                        String jumpUrl = bean.getJumpUrl();

                        // The id is compared ignoring case. The matching label becomes a
                        // MicroVideoFragment tab when SwitchSettings.isEnabled() is true and is
                        // dropped otherwise. The continue keeps it out of the lableType switch
                        // below.
                        if ("29".equalsIgnoreCase(bean.getId())) {
                            if (SwitchSettings.isEnabled()) {
                                // Unlike the other branches, the name is not passed through
                                // emptyIfNull, so a null name goes into titles as null.
                                titles.add(bean.getName());
                                fragments.add(MicroVideoFragment.newInstance());
                            }
                            continue;
                        }

                        // lableType picks the page kind. With 0, a news list is built: mediaType
                        // "1" gets NewsListFragment2 behind the media-tab switch, and any other
                        // mediaType goes to addTabItem. With 1, a web page is opened at jumpUrl
                        // and always added. Every other value gets NewsListFragment5 behind the
                        // custom-tab switch.
                        switch (lableType) {
                            case 0:
                                if ("1".equals(mediaType)) {
                                    if (SwitchSettings.isMediaTabEnabled()) {
                                        titles.add(emptyIfNull(title));
                                        fragments.add(NewsListFragment2.newInstance(aboutId, emptyIfNull(categoryId),
                                                emptyIfNull(mediaType), emptyIfNull(sportType)));
                                    }
                                } else {
                                    addTabItem(titles, title, aboutId, lableType, categoryId, mediaType, sportType);
                                }
                                break;
                            case 1:
                                titles.add(emptyIfNull(title));
                                fragments.add(WebFileChooserFragment.newInstance(jumpUrl));
                                break;
                            default:
                                if (SwitchSettings.isCustomTabEnabled()) {
                                    titles.add(emptyIfNull(title));
                                    fragments.add(NewsListFragment5.newInstance(aboutId, lableType,
                                            emptyIfNull(categoryId), emptyIfNull(mediaType), emptyIfNull(sportType)));
                                }
                                break;
                        }
                    }
                    return "";
                }

                @Override
                public void onPostExecute(String result) {
                    // Built from the fragments field filled by doInBackground, with the child
                    // fragment manager so the pages belong to this fragment.
                    pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Selecting a NewsListFragment page calls its onResume directly; other
                            // page types get no call.
                            if (fragments.get(position) instanceof NewsListFragment) {
                                fragments.get(position).onResume();
                            }
                        }
                    });

                    // A third of the tab count, falling back to 3 when that rounds down to 0. For
                    // example, 7 titles give 2 and 9 give 3, while 2 titles give 0 and so 3.
                    int initialLimit = titles.size() / 3 > 0 ? titles.size() / 3 : 3;
                    viewPager.setOffscreenPageLimit(initialLimit);
                    // Every label may be switched off: with no titles there are no tabs to set up.
                    if (titles.isEmpty()) {
                        return;
                    }
                    // The tab bar labels tab i with titles index i, which matches page i only
                    // because every branch above added a title and a fragment together.
                    tabLayout.setViewPager(viewPager, titles);
                    tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
                        @Override
                        public void onShow(int index) {
                        }

                        @Override
                        public void onHide(int index) {
                            // Makes the same onResume call as onPageSelected, here when the tab
                            // bar reports onHide for an index.
                            if (fragments.get(index) instanceof NewsListFragment) {
                                fragments.get(index).onResume();
                            }
                        }
                    });

                    // Starts on the first tab.
                    tabLayout.setCurrentTab(0);
                    ViewTracker.INSTANCE.attachShockListeners(tabLayout);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
