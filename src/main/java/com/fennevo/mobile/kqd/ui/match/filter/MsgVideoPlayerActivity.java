/*
 * Hosts a tabbed set of match-filter pages and relays a page's selection counts to the shared
 * reset, filter and confirm buttons. launch packs the filter type, status, date and tip into the
 * intent; initViews reads them back, binds the views and builds the fragment list and tab titles
 * that back the pager. Selection events arrive through LiveEventBus under "KEY_MATCH_FILTER" and
 * are applied only when they come from the page at currentPage. initData, updateButtons and the
 * observer all touch views that initViews assigns, so they depend on initViews having run first.
 */
package com.fennevo.mobile.kqd.ui.match.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.widget.XViewPager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.AppConfig;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.AppLogger;
import com.app.mobile1.AppUtils;
import com.app.mobile1.BasePlaceholderFragment;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.FeatureCheck;
import com.app.mobile1.FeatureFlags;
import com.app.mobile1.MatchFilterUtils;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.MatchFilterEvent;
import com.app.mobile1.MatchFilterFragment;
import com.app.mobile1.MatchFilterFragment2;
import com.app.mobile1.MatchFilterFragment4;
import com.app.mobile1.OddsFilterListFragment;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.SystemBarStyler;
import com.app.mobile1.TabPagerAdapter;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;

public class MsgVideoPlayerActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener {

    /**
     * These view fields stay null until initViews looks them up.
     */
    public View statusBarView;
    public TextView resetTextView;
    public TextView filterTextView;
    public TextView selectedTextView;
    public TextView confirmTextView;
    public SlidingTabLayout tabLayout;
    public XViewPager viewPager;
    public ImageView backImageView;

    /**
     * Index into fragments of the visible page, starting at 0 and changed only by onPageSelected;
     * the observer, getFilterId and onViewClick all read it.
     */
    public int currentPage = 0;
    /**
     * Kept in the same order as the tab titles built in initViews, so a pager position indexes
     * both lists.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Holds the value launch stored after MatchFilterUtils.toSportType; initViews builds tabs only
     * for 1, 2, 3 and 5.
     */
    public int filterType = 1; //赛事类型
    public int status = 0;
    public int filterId = 0; // 筛选ID
    public String date = AppUtils.getTodayDate(); // 查询日期
    /**
     * Set by each accepted event to true exactly when its unselected count is zero.
     */
    public boolean isFull = true; // 是否已经全选

    // toast tip
    public String toastTip = "";

    /**
     * Drops events from any page other than the current one, then refreshes the buttons and the
     * "已选n/m场" count label.
     */
    public Observer<MatchFilterEvent> selectionObserver = new Observer<MatchFilterEvent>() {
        @Override
        public void onChanged(MatchFilterEvent event) {
            // 判断是否是当前Tab的刷新
            final Fragment fragment = fragments.get(currentPage);
            // The event must carry both the current fragment's hashCode and the filter id from
            // getFilterId, so events from other pages or other filters are ignored.
            if (fragment != null && fragment.hashCode() == event.getFragmentHash() && getFilterId() == event.getFilterId()) {
                // Total is selected plus unselected; updateButtons sets the enabled flags, and the
                // colour branches below then overwrite the colours it set.
                updateButtons(event.getSelectedCount(), event.getSelectedCount() + event.getUnselectedCount());

                /**
                 * 更新按钮状态
                 */
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("已选");
                spannableStringBuilder.append(String.valueOf(event.getSelectedCount()));
                // The span runs from index 2, just past the two-character prefix, to the current
                // end, so only the count digits are highlighted; with 3 selected it covers "3",
                // and the later "/5场" falls outside the exclusive span.
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(ColorUtil.getColor(context, ColorRes7.text_highlight)),
                        2,
                        spannableStringBuilder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                spannableStringBuilder
                        .append("/")
                        .append(String.valueOf(event.getSelectedCount() + event.getUnselectedCount()))
                        .append("场");

                // Example: 5 selected and 0 unselected gives 5 == 5, so true; 3 selected and 2
                // unselected gives false.
                isFull = event.getSelectedCount() == event.getSelectedCount() + event.getUnselectedCount();
                AppLogger.log("已选 = " + event.getSelectedCount()
                        + ">>>>>isFull=" + isFull
                );
                selectedTextView.setText(spannableStringBuilder);
                // Colour matrix: no items at all disables both; all selected enables filter only;
                // none selected enables reset only; a mix enables both.
                if (event.getSelectedCount() == 0 && event.getUnselectedCount() == 0) {
                    resetTextView.setTextColor(ColorUtil.getColor(getActivityContext(), ColorRes7.text_disabled));
                    filterTextView.setTextColor(ColorUtil.getColor(getActivityContext(), ColorRes7.text_disabled));
                } else if (event.getUnselectedCount() == 0) {
                    filterTextView.setTextColor(ColorUtil.getColor(getActivityContext(), ColorRes7.text_enabled));
                    resetTextView.setTextColor(ColorUtil.getColor(getActivityContext(), ColorRes7.text_disabled));
                } else if (event.getSelectedCount() == 0) {
                    filterTextView.setTextColor(ColorUtil.getColor(getActivityContext(), ColorRes7.text_disabled));
                    resetTextView.setTextColor(ColorUtil.getColor(getActivityContext(), ColorRes7.text_enabled));
                } else {
                    filterTextView.setTextColor(ColorUtil.getColor(getActivityContext(), ColorRes7.text_enabled));
                    resetTextView.setTextColor(ColorUtil.getColor(getActivityContext(), ColorRes7.text_enabled));
                }
            }
        }
    };

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        // onViewClick branches on these three view ids to act on the current page.
        resetTextView.setOnClickListener(this);
        filterTextView.setOnClickListener(this);
        confirmTextView.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        backImageView.setOnClickListener(view -> onBackClick(view));

        ViewTracker.INSTANCE.attachShockListeners(confirmTextView);
    }

    @Override
    public void applyStatusBar() {
        // Night mode fixes a light status-bar font and the night navigation-bar colour; otherwise
        // the getStatusBarColor and isStatusBarDarkFont hooks decide.
        SystemBarStyler systemBarStyler = AppConfig.getInstance().isNightMode() ?
                SystemBarStyler.with(this)
                        .statusBarColor(ColorRes7.transparent)
                        .darkFont(false)
                        .barColor(ColorIds.navigation_bar_night)
                : SystemBarStyler.with(this)
                .statusBarColor(ColorRes7.transparent)
                .barColor(getStatusBarColor())
                .darkFont(isStatusBarDarkFont());
        systemBarStyler.apply();
    }

    /**
     * 布局id
     */
    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_match_filter;
    }

    /**
     * 初始化view
     */
    @Override
    public void initViews() {
        // Reads back the extras written by launch; the 1, 0, 0 defaults apply only when a key is
        // absent, and date takes whatever the extra holds.
        Intent intent = getIntent();
        if (intent != null) {
            date = intent.getStringExtra("date");

            filterType = intent.getIntExtra("filterType", 1);
            status = intent.getIntExtra("status", 0);
            filterId = intent.getIntExtra("filterId", 0);
            toastTip = intent.getStringExtra("KEY_TOAST_TIP");
        }

        statusBarView = findViewById(IdRes2.status_bar_view);
        // Sizes the spacer view to the system status-bar height so the layout sits below it.
        statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.setVisibility(View.VISIBLE);

        resetTextView = (TextView) findViewById(IdRes2.reset_text);
        filterTextView = (TextView) findViewById(IdRes2.filter_text);
        selectedTextView = (TextView) findViewById(IdRes2.selected_text);
        confirmTextView = (TextView) findViewById(IdRes2.confirm_text);
        tabLayout = (SlidingTabLayout) findViewById(IdRes2.tab_layout);
        viewPager = (XViewPager) findViewById(IdRes2.view_pager);
        backImageView = findViewTyped(IdRes2.back_image);

        // All three buttons start disabled until the first matching selection event reports
        // counts.
        updateButtons(0, 0);

        ArrayList<String> stringArrayList = new ArrayList<>();
        // Example: with both flags on, type 1 yields four tabs in order (赛事, odds title, extra
        // title, 国家/地区); the country tab is added for type 1 regardless of flags.
        if (1 == filterType) {
            if (FeatureFlags.isMatchFilterEnabled()) {
                stringArrayList.add("赛事");
                fragments.add(MatchFilterFragment2.newInstance(filterType, filterId, status, date));
            }

            if (FeatureFlags.isOddsFilterEnabled()) {
                stringArrayList.add(AppConfig2.ODDS_TAB_TITLE);
                fragments.add(OddsFilterListFragment.newInstance(filterType, status, date, false));

                stringArrayList.add(AppConfig2.extraTabTitle);
                fragments.add(MatchFilterFragment4.newInstance(filterType, status, date, false));
            }

            // country
            stringArrayList.add("国家/地区");
            fragments.add(MatchFilterFragment.newInstance(filterType, status, date, false));

        } else if (2 == filterType) {
            if (FeatureCheck.isFilterEnabled()) {
                stringArrayList.add("赛事筛选");
                fragments.add(MatchFilterFragment2.newInstance(filterType, filterId, status, date));
            }
        } else if (5 == filterType || 3 == filterType) {
            stringArrayList.add("赛事筛选");
            fragments.add(MatchFilterFragment2.newInstance(filterType, filterId, status, date));
        }

        //绑定数据
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabPagerAdapter); //要先设置Adapter, 在关联.
        // Setting the limit to the page count keeps every created page retained instead of letting
        // the pager destroy it when it scrolls out of range.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, stringArrayList);
    }

    public static void launch(
            Activity activity,
            int filterType,
            int status,
            String date,
            String tipMessage
    ) {
        // launch converts filterType with toSportType before storing it, so initViews sees the
        // converted value.
        Intent intent = new Intent(activity, MsgVideoPlayerActivity.class);
        intent.putExtra("filterType", MatchFilterUtils.toSportType(filterType));
        intent.putExtra("status", status);
        // An empty or null date becomes today's date; a non-empty one is trimmed.
        intent.putExtra(
                "date",
                TextUtils.isEmpty(date) ? AppUtils.getTodayDate() : date.trim()
        );
        // tipMessage is trimmed directly, so callers must pass a non-null string.
        intent.putExtra("KEY_TOAST_TIP", tipMessage.trim());
        activity.startActivity(intent);
    }

    /**
     * positionValue is the selected count; example (0, 5) leaves confirm disabled and enables
     * reset and filter, while (0, 0) disables all three.
     */
    public final void updateButtons(int positionValue, int total) {
        confirmTextView.setEnabled(positionValue > 0);
        resetTextView.setEnabled(total > 0);
        resetTextView.setTextColor(ColorUtil.getColor(
                getActivityContext(),
                total <= 0 ? ColorRes7.text_disabled : ColorRes7.text_enabled
        ));
        filterTextView.setEnabled(total > 0);
        filterTextView.setTextColor(ColorUtil.getColor(
                getActivityContext(),
                total <= 0 ? ColorRes7.text_disabled : ColorRes7.text_enabled
        ));
    }

    @Override
    public void bindEvents() {
        //no op
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //no op
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage is updated before initContent so later events and clicks target the newly
        // shown page.
        currentPage = position;
        // Every page must be a BasePlaceholderFragment for this cast. Content is initialized when a page
        // is shown.
        BasePlaceholderFragment baseListFragment = (BasePlaceholderFragment) fragments.get(position);
        baseListFragment.initContent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //no op
    }

    /**
     * 获取当前 Fragment 类型的筛选 ID
     */
    public final int getFilterId() {
        // The current page's getPlaceholderLayoutId value is the filter id that incoming events
        // must match.
        BasePlaceholderFragment baseListFragment = (BasePlaceholderFragment) fragments.get(currentPage);
        return baseListFragment.getPlaceholderLayoutId();
    }

    @Override
    public void setupActivity(@Nullable Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState);

        // Observing with the activity as lifecycle owner ties delivery of these events to this
        // activity's lifecycle.
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                .observe(this, selectionObserver);
    }

    @Override
    public void onViewClick(View view) {
        int viewId = view.getId();
        // Reset calls initData and filter calls bindViews on the page at currentPage.
        if (viewId == IdRes2.reset_text) {
            //重置
            BasePlaceholderFragment baseListFragment = (BasePlaceholderFragment) fragments.get(currentPage);
            baseListFragment.initData();
        } else if (viewId == IdRes2.filter_text) {
            //筛选
            BasePlaceholderFragment baseListFragment = (BasePlaceholderFragment) fragments.get(currentPage);
            baseListFragment.bindViews();
        } else if (viewId == IdRes2.confirm_text) {
            //确定
            String tipMessage = "全部";
            try {
                BasePlaceholderFragment baseListFragment = (BasePlaceholderFragment) fragments.get(currentPage);
                tipMessage = ((MatchFilterFragment2) baseListFragment)
                        .currentFragment.viewModel.getMatchFilter();
                // A positive remaining count replaces the text from getMatchFilter with "筛选".
                if (((MatchFilterFragment2) baseListFragment)
                        .currentFragment.viewModel.getRemainingCount() > 0) {
                    tipMessage = "筛选";
                }
            } catch (Exception e) {
                //no op
            }

            // Saves the tip keyed by the tab type derived from filterType and the status, then
            // refreshes the current page before closing the activity.
            MatchFilterUtils.saveFilterToast(MatchFilterUtils.toTabType(filterType), status, tipMessage);
            BasePlaceholderFragment baseListFragment = (BasePlaceholderFragment) fragments.get(currentPage);
            baseListFragment.refreshData();
            finish();
        }
    }
}
