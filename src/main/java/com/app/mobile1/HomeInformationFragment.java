/*
 * Builds the information home screen: a top bar padded below the status bar, a ViewPager with two
 * tabs, and two header buttons whose visibility follows the current tab. initView runs initViews,
 * which finds the views, sizes the bar, builds the pager through setupViewPager and hides the
 * action button when SwitchSettings is off. tabTitles and fragments are parallel lists, entry i
 * describing page i, and the titles also drive label lookups, button rules and the action button's
 * target. setupListeners wires the action button, which initViews must have found first.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.common.api.bean.NewLableBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/HomeInformationFragment")
public class HomeInformationFragment extends BaseFragment6 {
    public ImageView actionButton;
    public FrameLayout container;
    public ImageView newPlayerButton;
    public TabFragmentPagerAdapter pagerAdapter;
    public SlidingTabLayout tabLayout;
    public ViewGroup topContainer;
    public ViewPager viewPager;
    /**
     * Parallel to fragments: the title at index i names page i, and every tab decision compares
     * these strings.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Labels from NewLabelCache, matched to tabs by title so that a matching tab opens the label's
     * URL; may be null.
     */
    public List<NewLableBean> labelBeans;

    public final void initViews() {
        this.topContainer = (ViewGroup) findViewById(ResIds.jg8);
        this.container = (FrameLayout) findViewById(ResIds.c6j);
        this.tabLayout = (SlidingTabLayout) findViewById(ResIds.jwd);
        this.viewPager = (ViewPager) findViewById(ResIds.jwb);
        ImageView imageView = (ImageView) findViewById(ResIds.c6d);
        this.newPlayerButton = imageView;
        imageView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ArouterHelper.getInstance().build("/SCORE/NewPlayerActivity").navigation((Activity) HomeInformationFragment.this.context);
            }
        });
        this.actionButton = (ImageView) findViewById(ResIds.c6p);
        // The bar is dp_44 plus the status bar tall, with the status bar height as top padding; a
        // 72 px status bar and a dp_44 of 132 px give 204 px with 72 px padding.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this.context);
        this.container.getLayoutParams().height = AppContext2.getDimensionPixelSize(DimenIds.dp_44) + statusBarHeight;
        this.container.setPadding(0, statusBarHeight, 0, 0);
        // setupViewPager ends by calling updateButtonVisibility, so both buttons must already be
        // found above.
        setupViewPager();
        // updateButtonVisibility never touches actionButton while the switch is off, so this GONE
        // stays.
        if (!SwitchSettings.isEnabled()) {
            this.actionButton.setVisibility(View.GONE);
        }
    }

    public final void setupViewPager() {
        // Titles and fragments are added in pairs to keep indexes aligned; page 0 is the
        // MatchLibFragment2 page.
        this.tabTitles.add(AppContext2.getString(StringIds.k0));
        this.fragments.add(MatchLibFragment2.newInstance());
        // The community tab, whose action button opens the post editor (onHelpClick).
        this.tabTitles.add(AppContext2.getString(StringIds.a5));
        this.fragments.add((Fragment) ArouterHelper.getInstance().build("/INFORMATION/CommunityHotFragmentNew").navigation());
        this.labelBeans = NewLabelCache.getInstance().getLabels();
        TabFragmentPagerAdapter tabPagerAdapter2 = new TabFragmentPagerAdapter(getChildFragmentManager(), this.fragments, this.tabTitles);
        this.pagerAdapter = tabPagerAdapter2;
        this.viewPager.setAdapter(tabPagerAdapter2);
        // The limit equals the page count, so the pager keeps every page alive rather than
        // recreating them.
        this.viewPager.setOffscreenPageLimit(this.fragments.size());
        this.tabLayout.setViewPager(this.viewPager, this.tabTitles);
        this.tabLayout.setCurrentTab(0);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Tabs backed by a label open their web page instead and jump back to the first tab
                if (i < HomeInformationFragment.this.tabTitles.size()) {
                    String str = HomeInformationFragment.this.tabTitles.get(i);
                    NewLableBean findLabelBean = HomeInformationFragment.this.findLabelBean(str);
                    if (findLabelBean != null) {
                        try {
                            // URLs with this template marker get &channelCode appended when the
                            // channel is enabled; the marker already holds the query's ?, so
                            // ...templateId=12 becomes ...templateId=12&channelCode=X.
                            if (findLabelBean.getUrl().contains("event-project/home?templateId=12")) {
                                String url = findLabelBean.getUrl();
                                if (AppContext.getApplication().isChannelEnabled()) {
                                    WebActivity.startWebActivityWithRightView(HomeInformationFragment.this.getContext(), url + "&channelCode=" + AppContext2.getChannelCode(), "", true, true, 0, false);
                                } else {
                                    WebActivity.startWebActivity(HomeInformationFragment.this.getContext(), url, "", true, 0);
                                }
                            } else {
                                WebActivity.startWebActivity(HomeInformationFragment.this.getContext(), findLabelBean.getUrl(), "", true, 0);
                            }
                        } catch (Exception e) {
                            // A failure such as a null URL is only logged, and the pager still
                            // returns to tab 0 below.
                            e.printStackTrace();
                        }
                        // Returning here skips the button refresh, the pause event and the
                        // analytics call for label tabs.
                        HomeInformationFragment.this.viewPager.setCurrentItem(0, false);
                        return;
                    }
                }
                Fragment fragment = HomeInformationFragment.this.fragments.get(i);
                // The page shown decides the buttons, from its first showing on.
                HomeInformationFragment.this.updateButtonVisibility();
                // Every page that is not an InformationFragment posts a pause request on
                // KEY_INFO_PAUSE_PLAY.
                if (fragment != null && !(fragment instanceof InformationFragment)) {
                    LiveEventBus.get("KEY_INFO_PAUSE_PLAY").post(Boolean.TRUE);
                }
                // The event id is the StringIds.am string followed by the tab title, giving one
                // event name per tab.
                MobclickAgent.onEvent(HomeInformationFragment.this.context, AppContext2.getString(StringIds.am) + HomeInformationFragment.this.tabTitles.get(i));
                try {
                    // indexOf returns -1 when no tab has the kh title, and then every page takes
                    // the else branch; the matching page lifts the bar 4 dp converted to pixels.
                    if (i == HomeInformationFragment.this.tabTitles.indexOf(AppContext2.getString(StringIds.kh))) {
                        HomeInformationFragment.this.topContainer.setTranslationZ(DensityUtil2.dp2px(HomeInformationFragment.this.context, 4.0f));
                    } else {
                        HomeInformationFragment.this.topContainer.setTranslationZ(0.0f);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
        // A KeyboardStateListener serves as the tab select listener: onHide posts the index and
        // onShow refreshes the buttons.
        this.tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onHide(int i) {
                // This broadcasts the selected index; every tap on a tab, reselecting one too,
                // refreshes the buttons.
                LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).post(Integer.valueOf(i));
            }

            @Override
            public void onShow(int i) {
                HomeInformationFragment.this.updateButtonVisibility();
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(this.tabLayout);
        // The page listener was added after tab 0 became current and does not report it, so the
        // buttons for tab 0 are set here.
        updateButtonVisibility();
    }

    /**
     * Linear search by exact label name; the first match wins, and null comes back when labels are
     * missing or none match.
     */
    public final NewLableBean findLabelBean(String str) {
        List<NewLableBean> list = this.labelBeans;
        if (list != null) {
            for (NewLableBean newLableBean : list) {
                if (newLableBean.getLableName().equals(str)) {
                    return newLableBean;
                }
            }
        }
        return null;
    }

    /**
     * On the a5 tab this opens LoginChecker with the activity and type 0, on the kz tab with
     * getContext and type 1; any other tab does nothing.
     */
    private void onHelpClick(View view) {
        Context context;
        int type;
        int currentItem = this.viewPager.getCurrentItem();
        if (AppContext2.getString(StringIds.a5).equals(this.tabTitles.get(currentItem))) {
            context = getActivity();
            type = 0;
        } else if (AppContext2.getString(StringIds.kz).equals(this.tabTitles.get(currentItem))) {
            context = getContext();
            type = 1;
        } else {
            return;
        }
        LoginChecker.open(context, type);
    }

    /**
     * On the k0 tab the new player button shows and the action button hides; on the a5 or kz tab
     * the reverse holds. Other titles change nothing, and with the switch off the action button is
     * never touched.
     */
    public final void updateButtonVisibility() {
        int currentItem = this.viewPager.getCurrentItem();
        String str = this.tabTitles.get(currentItem);
        if (AppContext2.getString(StringIds.k0).equals(str)) {
            this.newPlayerButton.setVisibility(View.VISIBLE);
            if (!SwitchSettings.isEnabled()) {
                return;
            }
            this.actionButton.setVisibility(View.GONE);
        } else {
            if (AppContext2.getString(StringIds.a5).equals(str)) {
                this.newPlayerButton.setVisibility(View.GONE);
                if (!SwitchSettings.isEnabled()) {
                    return;
                }
            } else if (AppContext2.getString(StringIds.kz).equals(str)) {
                this.newPlayerButton.setVisibility(View.GONE);
                if (!SwitchSettings.isEnabled()) {
                    return;
                }
            } else {
                return;
            }
            this.actionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.x6;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public void setupListeners() {
        // Needs actionButton from initViews; clicks go to onHelpClick, which acts on whichever tab
        // is current.
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeInformationFragment.this.onHelpClick(view);
            }
        });
    }
}
