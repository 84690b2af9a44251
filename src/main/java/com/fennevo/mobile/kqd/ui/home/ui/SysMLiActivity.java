/*
 * Runs the match search screen: a search box above one container that switches between a
 * suggestion page (TAG_01) and a result page (TAG_02). Searches go through the event bus: the
 * search button and the keyboard search action post a HotSearch under the match search key, and
 * this activity observes that key, copies the name into the box and shows the result page. Posts
 * under that key from elsewhere take the same path. Clearing the box, by the clear button or by
 * deleting the text, brings back the suggestion page.
 */
package com.fennevo.mobile.kqd.ui.home.ui;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.app.mobile1.AppConfig;
import com.app.mobile1.ColorIds;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.MatchSearchFragment;
import com.app.mobile1.MaxLengthFilter;
import com.app.mobile1.SearchResultFragment;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.StringResIds;
import com.app.mobile1.SystemBarStyler;
import com.app.mobile1.ViewIds;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.HotSearch;
import com.fennevo.mobile.common.base.BaseRefreshActivity;

import java.util.List;

public class SysMLiActivity extends BaseRefreshActivity {

    public EditText searchInput;
    public ImageView clearButton;
    public TextView cancelButton;
    public ImageView searchButton;

    @Override
    public void applyStatusBar() {
        // Night mode forces a light status bar font and a dark navigation bar, and day mode takes
        // both from the base class getters.
        if (AppConfig.getInstance().isNightMode()) {
            SystemBarStyler.with(this)
                    .statusBarColor(ColorIds.transparent)
                    .statusBarDarkFont(false)
                    .navigationBarColor(ColorIds.dark_bar)
                    .init();
        } else {
            SystemBarStyler.with(this)
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(getStatusBarColor())
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .init();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_match_search;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        // Sizes the spacer view to the status bar height so content starts below the transparent
        // status bar.
        View statusBarView = findViewTyped(ViewIds.status_bar_view);
        int h = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = h;
        statusBarView.setLayoutParams(layoutParams);

        searchInput = (EditText) findViewTyped(ViewIds.et_search);
        searchInput.setHint(getString(StringResIds.search_hint));
        clearButton = (ImageView) findViewTyped(ViewIds.iv_clear);
        cancelButton = (TextView) findViewTyped(ViewIds.tv_cancel);
        searchButton = (ImageView) findViewTyped(ViewIds.iv_search);

        // The suggestion page is shown first, before initData attaches any listeners.
        switchFragment("TAG_01");
    }

    // Adds the tagged fragment if missing (or has the kept result page search again), hides all others and shows it
    public final void switchFragment(String fragmentTag) {
        // An empty or null tag leaves the fragments as they are.
        if (TextUtils.isEmpty(fragmentTag)) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment currentFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (currentFragment == null) {
            if ("TAG_01".equals(fragmentTag)) {
                currentFragment = MatchSearchFragment.newInstance();
            } else if ("TAG_02".equals(fragmentTag)) {
                // Reads the box text at creation time, so the text must be set before this is
                // called, as the event observer does.
                currentFragment = SearchResultFragment.newInstance(searchInput.getText().toString());
            }
            if (currentFragment != null) {
                fragmentManager.beginTransaction().add(ViewIds.container, currentFragment, fragmentTag).commitAllowingStateLoss();
            }
        } else if (currentFragment instanceof SearchResultFragment) {
            // The result page already added searches the word now typed.
            ((SearchResultFragment) currentFragment).applySearch(searchInput.getText().toString());
        }

        List<Fragment> fragments = fragmentManager.getFragments();

        // Hides every fragment, the target included, in its own transaction, then shows the target
        // afterwards; showing it before this loop would leave it hidden.
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
                }
            }
        }

        if (currentFragment != null) {
            fragmentManager.beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable editable) {
                super.afterTextChanged(editable);

                // Any change to the text, including setText from the clear button or the observer,
                // shows the clear button only while the box has text.
                clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);

                // Only an empty box switches back; the observer sets non-empty text, so it never
                // triggers this branch.
                if (TextUtils.isEmpty(searchInput.getText())) {
                    switchFragment("TAG_01");
                }

            }
        });

        searchInput.setOnEditorActionListener(this::onEditorAction);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = searchInput.getText().toString();
                // Text that is empty or only spaces is rejected with a toast, but accepted text is
                // posted untrimmed.
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    showToast("搜索内容不能为空");
                    return;
                }
                LiveEventBus
                        .get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                        .post(new HotSearch(text));
            }
        });
        // setFilters replaces any filters set earlier with a single MaxLengthFilter built with 12.
        searchInput.setFilters(new InputFilter[]{new MaxLengthFilter(12)});

        clearButton.setOnClickListener(this::onClearClick);
        cancelButton.setOnClickListener(this::onCancelClick);

        // Observes with this activity as lifecycle owner; the same key is the one the search
        // button and the editor action post to.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch hotSearch) {
                if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName()) && searchInput != null) {
                    // Setting the text before switchFragment means a new or already added result
                    // page searches this name, and moving the selection puts the cursor after the
                    // last character.
                    searchInput.setText(hotSearch.getName());
                    searchInput.setSelection(searchInput.getText().length());
                    switchFragment("TAG_02");
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {

    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; other actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = searchInput.getText().toString();
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                showToast("搜索内容不能为空");
                return true;
            }
            LiveEventBus
                    .get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                    .post(new HotSearch(text));
            return true;
        }
        return false;
    }

    private void onClearClick(View view) {
        // Clearing fires the text watcher, which hides this button and switches back to the
        // suggestion page.
        searchInput.setText("");
    }

    private void onCancelClick(View view) {
        finish();
    }
}
