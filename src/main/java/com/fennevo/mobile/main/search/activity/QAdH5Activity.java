/*
 * Search screen that shows four result fragments in a tab pager, each built from the keyword
 * passed in through the launch intent, and sends a new query to all of them when the keyboard's
 * search action fires. initViews reads keyword, so parseIntent must run first to pick up the
 * extra. initData attaches listeners to the views that initViews looks up, so it must run after
 * initViews. Emptying the box, by typing or with the clear button, closes the screen. The cancel
 * button closes it with RESULT_OK for the caller that launched it through start.
 */
package com.fennevo.mobile.main.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.app.mobile1.SearchAnchorFragment;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.CommunityPostFragment;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.InfoNewsListFragment;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.MatchScheduleFragment4;
import com.app.mobile1.MaxLengthFilter;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.SearchResultFragment;
import com.app.mobile1.SearchResultFragment2;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.TeamSearchFragment;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: QAdH5Activity
 */
public class QAdH5Activity extends BaseRefreshActivity {

    /**
     * Search term from the "search" intent extra; when the extra is missing it stays null, the
     * fragments are built with null and the box is left empty.
     */
    public String keyword;
    public EditText searchEdit;
    public ImageView clearButton;
    public TextView cancelButton;

    public SlidingTabLayout tabLayout;
    /**
     * titles and fragments are parallel lists: titles.get(i) labels fragments.get(i) in the tab
     * bar, so initViews fills both in the same order.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Only IME_ACTION_SEARCH starts a query, using the trimmed text; returning false for any other
     * action leaves it to the default editor handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchInFragments(searchEdit.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Clearing the text also triggers the text watcher, which finishes the screen on empty text,
     * and finish is then called here as well.
     */
    private void onClearClick(View v) {
        searchEdit.setText("");
        finish();
    }

    /**
     * Reports RESULT_OK to the caller that used startActivityForResult through start.
     */
    private void onCancelClick(View v) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Starts the search screen for a result, with id as the request code; only an Activity owner
     * works, and any other LifecycleOwner returns without starting anything.
     */
    public static void start(LifecycleOwner owner, String keyword, int id) {
        if (owner == null) return;
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, QAdH5Activity.class);
            intent.putExtra("search", keyword);
            activity.startActivityForResult(intent, id);
        }
    }

    @Override
    public void initData() {

        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // One emptiness check drives both the clear button and closing: deleting the last
                // character hides the button and finishes the screen.
                boolean isEmpty = TextUtils.isEmpty(searchEdit.getText());
                clearButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    QAdH5Activity.this.finish();
                }
            }
        });

        searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // Limits input length through the project's MaxLengthFilter with 10 as its argument.
        searchEdit.setFilters(new InputFilter[]{new MaxLengthFilter(10)});

        clearButton.setOnClickListener(v -> onClearClick(v));
        cancelButton.setOnClickListener(v -> onCancelClick(v));
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void applyStatusBar() {
        ImmersionBar immersionBar = AppConfig.getInstance().isNightMode() ?
                ImmersionBar.with(this).navigationBarColor(ColorRes4.transparent).statusBarDarkFont(false).statusBarColor(ColorIds.night_status_bar)
                : ImmersionBar.with(this).navigationBarColor(ColorRes4.transparent).statusBarColor(getStatusBarColor())
                .statusBarDarkFont(isStatusBarDarkFont());
        immersionBar.init();
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        Intent params = getIntent();
        if (null != params) {
            this.keyword = params.getStringExtra("search");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_search;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        // Sizes the placeholder view to the status bar height so the content starts below the
        // status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        View statusBar = findViewTyped(IdRes3.status_bar_view);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);

        searchEdit = findViewTyped(IdRes3.search_edit);
        clearButton = findViewTyped(IdRes3.search_clear);
        cancelButton = findViewTyped(IdRes3.search_cancel);

        tabLayout = findViewTyped(IdRes3.tab_layout);
        ViewPager viewPager = findViewTyped(IdRes3.search_view_pager);

        // Each title is paired with a fragment built from the launch keyword; the adapter takes
        // fragments in this order, so tab 0 is the first pair.
        titles.add("综合");
        fragments.add(SearchResultFragment.newInstance(keyword));

        titles.add("主播");
        fragments.add(SearchAnchorFragment.newInstance(keyword));

        titles.add("直播");
        fragments.add(SearchResultFragment2.newInstance(keyword));

        titles.add("球队");
        fragments.add(TeamSearchFragment.newInstance(keyword));

        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps every page except the current one alive offscreen: with 4 fragments the limit is
        // 3, so all of them stay in memory to receive searchInFragments.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Splits the screen width evenly over the tabs, for example a width of 1080 px over 4
        // titles gives 270 px per tab.
        float width = ScreenUtils.getScreenWidth(getActivityContext()) * 1.0f / titles.size();
        tabLayout.setTabWidth(width);
        tabLayout.setViewPager(viewPager, titles);
        ViewTracker.INSTANCE.attachShockListeners(tabLayout);

        // Only a non-empty keyword is written, so prefilling never reaches the watcher's
        // empty-text close path; the cursor is placed after the last character.
        if (!TextUtils.isEmpty(keyword)) {
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the query to each fragment according to its concrete type, because the fragment
     * classes here have no common search method. Fragments of any other type are skipped. An
     * exception thrown by one fragment ends the loop for the rest and is only logged.
     */
    public final void searchInFragments(String keyword) {
        try {
            if (fragments == null || fragments.isEmpty()) return;
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof SearchResultFragment) {
                    SearchResultFragment srf = (SearchResultFragment) fragment;
                    srf.applySearch(keyword);
                } else if (fragment instanceof SearchAnchorFragment) {
                    SearchAnchorFragment asf = (SearchAnchorFragment) fragment;
                    asf.search(keyword);
                } else if (fragment instanceof SearchResultFragment2) {
                    SearchResultFragment2 srf2 = (SearchResultFragment2) fragment;
                    srf2.search(keyword);
                } else if (fragment instanceof TeamSearchFragment) {
                    TeamSearchFragment tsf = (TeamSearchFragment) fragment;
                    tsf.search(keyword);
                } else if (fragment instanceof MatchScheduleFragment4) {
                    MatchScheduleFragment4 msr = (MatchScheduleFragment4) fragment;
                    msr.search(keyword);
                } else if (fragment instanceof InfoNewsListFragment) {
                    InfoNewsListFragment inlf = (InfoNewsListFragment) fragment;
                    inlf.search(keyword);
                } else if (fragment instanceof CommunityPostFragment) {
                    CommunityPostFragment cpf = (CommunityPostFragment) fragment;
                    cpf.applySearch(keyword);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the tab whose label equals title; the index comes from titles, so it matches the
     * pager order built in initViews.
     */
    public void selectTabByTitle(String title) {
        int currentTab = 0;
        try {
            currentTab = titles.indexOf(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabLayout.setCurrentTab(currentTab);
    }
}
