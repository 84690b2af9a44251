/*
 * Search screen that holds two fragment tabs in one container and switches between them in
 * response to the search field and two LiveEventBus channels. Submitting a keyword posts a
 * MaterialSpecialSearch on the special-search key. This activity observes that key too, writes the
 * nickname back into the field and shows the second tab. Emptying the field shows the first tab
 * and posts an unsuccessful Resource on the match-result key, while any successful Resource on
 * that key also returns to the first tab. initViews must run before initData, because it assigns
 * the views that initData wires up.
 */
package com.fennevo.mobile.kqd2.view.ui.activity;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.kqd2.model.entity.MaterialSpecialSearch;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.MaterialMatchFragment2;
import com.app.mobile1.ResIds;
import com.app.mobile1.SystemBarStyler;
import com.app.mobile1.MaxLengthFilter;
import com.app.mobile1.AppConfig;
import com.app.mobile1.FocusListFragment;
import com.app.mobile1.Resource;
import com.app.mobile1.StringResIds;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.ColorIds;

import java.util.List;

public class LiveGoodsProductGoodsManageActivity extends SystemBarActivity {

  /**
   * Fragment tags that switchTab uses both to find an existing tab and to register a new one, so
   * each tab is created only once per FragmentManager.
   */
  private static final String TAB_01 = "TAG_01";
  private static final String TAB_02 = "TAG_02";
  public EditText etSearch;
  public ImageView imgClear;
  public TextView tvBack;

  /**
   * Accepts only a Fragment or an Activity, and null or any other LifecycleOwner does nothing. For
   * a Fragment, the intent is built from its host activity but started through the fragment
   * itself.
   */
  public static void launch(LifecycleOwner context) {
    if (context == null) {
      return;
    }
    Intent intent = null;
    if (context instanceof Fragment) {
      Fragment target = (Fragment) context;
      FragmentActivity activity = target.getActivity();
      intent = new Intent(activity, LiveGoodsProductGoodsManageActivity.class);
      target.startActivity(intent);
    } else if (context instanceof Activity) {
      Activity target = (Activity) context;
      intent = new Intent(target, LiveGoodsProductGoodsManageActivity.class);
      target.startActivity(intent);
    }
  }

  @Override
  public void applyStatusBar() {
    // Night mode forces light status bar icons and the night navigation bar color. Otherwise the
    // colors and icon shade come from the base class's getStatusBarColor and isStatusBarDarkFont.
    boolean isNightMode = AppConfig.getInstance().isNightMode();
    if (isNightMode) {
      SystemBarStyler.with(this)
          .statusBarColor(ColorRes2.transparent)
          .statusBarDarkFont(false)
          .navigationBarColor(ColorIds.night_bar_color)
          .init();
    } else {
      SystemBarStyler.with(this)
          .statusBarColor(ColorRes2.transparent)
          .navigationBarColor(getStatusBarColor())
          .statusBarDarkFont(isStatusBarDarkFont())
          .init();
    }
  }

  @Override
  public void initViews() {
    // The placeholder view is sized to the real status bar height, so the content starts below the
    // transparent status bar set in applyStatusBar.
    View tvStatusBar = findViewTyped(ResIds.status_bar_view);
    int statusHeight = StatusBarUtils.getStatusBarHeight(this);
    ViewGroup.LayoutParams layoutParams = tvStatusBar.getLayoutParams();
    layoutParams.height = statusHeight;
    tvStatusBar.setLayoutParams(layoutParams);

    etSearch = (EditText) findViewTyped(ResIds.et_search);
    etSearch.setHint(getString(StringResIds.search_hint));
    imgClear = (ImageView) findViewTyped(ResIds.iv_clear);
    tvBack = (TextView) findViewTyped(ResIds.tv_back);
    // The first tab is shown at startup, before any search has happened.
    switchTab(TAB_01);
  }

  @Override
  public void initData() {
    etSearch.requestFocus();
    etSearch.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // The clear icon is visible only while the field holds text.
        imgClear.setVisibility(TextUtils.isEmpty(etSearch.getText()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(etSearch.getText())) {
          switchTab(TAB_01);
          // Notify listeners that the match search was cleared
          Resource resource = new Resource<>();
          // Marking the result unsuccessful keeps this activity's own observer below from
          // switching tabs a second time, since switchTab has already run.
          resource.setSuccessed(false);
          LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).post(resource);
        }
      }
    });
    etSearch.setOnEditorActionListener(this::onSearchSubmit);
    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).observe(this, new Observer<Resource>() {
      @Override
      public void onChanged(Resource resource) {
        // Only successful results switch to the first tab, so the cleared notification posted by
        // the text watcher is ignored here.
        if (resource.isSuccessed()) {
          switchTab(TAB_01);
        }
      }
    });
    // setFilters replaces any filters the field already had with this single length limit.
    etSearch.setFilters(new InputFilter[]{new MaxLengthFilter(12)});
    imgClear.setOnClickListener(this::onClearClick);
    tvBack.setOnClickListener(this::onBackClick);
    LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observe(this, new Observer<MaterialSpecialSearch>() {
      @Override
      public void onChanged(MaterialSpecialSearch materialSpecialSearch) {
        // setText fires the text watcher, but with non-empty text the watcher only shows the clear
        // icon. setSelection then puts the cursor after the last character.
        if (materialSpecialSearch != null && !TextUtils.isEmpty(materialSpecialSearch.getNickname()) && etSearch != null) {
          etSearch.setText(materialSpecialSearch.getNickname());
          etSearch.setSelection(materialSpecialSearch.getNickname().length());
          switchTab(TAB_02);
        }
      }
    });
  }

  private boolean onSearchSubmit(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String keyword = etSearch.getText().toString();
      // The trim check rejects whitespace-only input such as "   ", which gets the toast instead
      // of a search event.
      if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword.trim())) {
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).post(new MaterialSpecialSearch(keyword));
      } else {
        showToast(getString(StringResIds.search_keyword_empty));
      }
      // Returning true consumes the search action, while every other IME action returns false so
      // default handling still applies.
      return true;
    }
    return false;
  }

  private void onClearClick(View v) {
    // Emptying the field goes through the text watcher, which shows the first tab and posts the
    // cleared notification.
    etSearch.setText("");
  }

  private void onBackClick(View v) {
    finish();
  }

  @Override
  public void bindEvents() {

  }

  @Override
  public void onViewClick(View v) {

  }

  @Override
  public int getLayoutId() {
    return LayoutIds.activity_live_goods_product_goods_manage;
  }

  /**
   * Finds the tab by tag and creates and adds it only if missing, then hides all fragments and
   * shows the target. An unrecognised tag that isn't found leaves curTab null, so everything is
   * hidden and nothing is shown.
   */
  public final void switchTab(String tabId) {
    if (TextUtils.isEmpty(tabId)) {
      return;
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment curTab = fragmentManager.findFragmentByTag(tabId);
    if (curTab == null) {
      if (TAB_01.equals(tabId)) {
        curTab = new MaterialMatchFragment2();
      } else if (TAB_02.equals(tabId)) {
        curTab = FocusListFragment.newInstance();
      }
      if (curTab != null) {
        fragmentManager.beginTransaction()
            .add(ResIds.fragment_container, curTab, tabId).commitAllowingStateLoss();
      }
    }
    // The target is hidden here along with the others. The later show transaction is committed
    // after these hides, so it is the one that ends up visible.
    List<Fragment> fragments = fragmentManager.getFragments();
    if (fragments != null && !fragments.isEmpty()) {
      for (Fragment fragment : fragments) {
        if (fragment != null) {
          fragmentManager.beginTransaction()
              .hide(fragment).commitAllowingStateLoss();
        }
      }
    }
    if (curTab != null) {
      // commitAllowingStateLoss lets the switch proceed even after state is saved, for example
      // when an event arrives late.
      fragmentManager.beginTransaction().show(curTab).commitAllowingStateLoss();
    }
  }

}
