/*
 * Runs a match search screen: a search box on top and one of two fragments in a container below.
 * TAG_01 (MatchSearchFragment2) shows while the box is empty, and TAG_02 (MatchSearchFragment)
 * shows once a search runs. Searches travel over the LiveEventBus key "KEY_MATCH_SEARCH_EVENT".
 * The keyboard's search action posts a HotSearch with the typed text, and this activity's own
 * observer on that key fills the box and switches to TAG_02. Any post to that key while the
 * activity is observing takes the same path, and initViews shows TAG_01 first.
 */
package com.fennevo.mobile.kqd.ui.a.activity;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.HotSearch;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MatchSearchFragment;
import com.app.mobile1.MaxLengthFilter;
import com.app.mobile1.MatchSearchFragment2;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.StatusBarStyler;

import java.util.List;

@Route(path = "/SCORE/NewPlayerActivity")
public class NewPlayerActivity extends BaseRefreshActivity {
    public EditText searchEditText;

    public ImageView clearButton;

    public TextView cancelText;

    @Override
    public void initData() {
        searchEditText.requestFocus();
        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                clearButton.setVisibility(TextUtils.isEmpty(searchEditText.getText()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(searchEditText.getText())) {
                    showFragment("TAG_01");
                }
            }
        });
        searchEditText.setOnEditorActionListener(this::onEditorAction);
        // Input passes through MaxLengthFilter built with a limit of 12.
        searchEditText.setFilters(new InputFilter[]{new MaxLengthFilter(12)});
        clearButton.setOnClickListener(this::clearSearchText);
        cancelText.setOnClickListener(this::onCancel);
        // 搜索关键词事件
        LiveEventBus
                .get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observe(
                        this,
                        new Observer<HotSearch>() {
                            @Override
                            public void onChanged(HotSearch hotSearch) {
                                // Events that are null or have no name are ignored. setText fires
                                // the text watcher, which does not switch pages for non-empty
                                // text. The cursor then moves to the end and TAG_02 is shown.
                                if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
                                    if (searchEditText != null) {
                                        searchEditText.setText(hotSearch.getName());
                                        searchEditText.setSelection(hotSearch.getName().length());
                                        showFragment("TAG_02");
                                    }
                                }
                            }
                        }
                );
    }

    @Override
    public void applyStatusBar() {
        if (AppConfig.getInstance().isNightMode()) {
            StatusBarStyler.with(this)
                    .statusBarColor(ColorIds.transparent)
                    .statusBarDarkFont(false)
                    .navigationBarColor(ColorRes7.mn)
                    .init();
        } else {
            StatusBarStyler.with(this)
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(getStatusBarColor())
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .init();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.j3a;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {
        View statusBar = findViewTyped(ViewIds4.w);
        // The status bar is transparent, so this spacer view is resized to the real status-bar
        // height to keep the content below it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        searchEditText = findViewTyped(ViewIds4.ra);
        searchEditText.setHint("输入国家、地区或赛事名称");
        clearButton = findViewTyped(ViewIds4.rx);
        cancelText = findViewTyped(ViewIds4.gj);
        showFragment("TAG_01");
    }

    /**
     * 切换显示内容
     */
    public final void showFragment(String tag) {
        // Each fragment is looked up by tag and created only once; an unknown tag creates nothing
        // and ends with every fragment hidden. Every fragment the manager lists is then hidden,
        // the target included, and the target is shown in a later transaction. The show commits
        // after the hides, so the target ends up visible.
        if (TextUtils.isEmpty(tag)) return;
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            if ("TAG_01".equals(tag)) {
                fragment = MatchSearchFragment2.newInstance();
            } else if ("TAG_02".equals(tag)) {
                fragment = MatchSearchFragment.newInstance();
            }
            if (fragment != null) fm.beginTransaction().add(ViewIds4.cu, fragment, tag).commitAllowingStateLoss();
        }
        List<Fragment> list = fm.getFragments();
        if (list != null && !list.isEmpty()) {
            for (Fragment f : list) {
                if (f != null) fm.beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }
        if (fragment != null) fm.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    @Override
    public void onViewClick(View v) {

    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, and it returns true to consume the key.
        // Whitespace-only text such as "  " trims to empty and gets the toast instead of a post.
        // Other actions return false, which leaves them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchName = searchEditText.getText().toString();
            if (!TextUtils.isEmpty(searchName) && !TextUtils.isEmpty(searchName.trim())) {
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(searchName));
            } else {
                showToast("搜索内容不能为空");
            }
            return true;
        }
        return false;
    }

    private void clearSearchText(View v) {
        searchEditText.setText("");
    }

    private void onCancel(View v) {
        finish();
    }

}
