/*
 * Base activity that puts a toolbar app bar above a content container and lets subclasses shape
 * both through overridable hooks. The final initViews looks up the views and styles the system
 * bars for night or day mode. Unless isCustomLayout returns true, it then applies the toolbar
 * hooks and fills the container with either a fragment from createFragment or the layout from
 * getLayoutResId. afterInit2 runs last as the subclass extension point. The view fields stay null
 * until initViews has run, so any method that touches them must be called after it.
 */
package com.fennevo.mobile.baselib.base.activity;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseActivity;
import com.app.mobile1.AppConfig;
import com.app.mobile1.AttrIds;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.DimenUtils;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds6;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.StatusBarStyler;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class BaseNavJavaActivity extends BaseActivity {
    // Assigned in initViews; setTitleText and setToolbarVisible dereference these fields, so
    // calling either one earlier throws.
    public TextView titleView;
    public Toolbar toolbar;

    public View hideableView;

    public FrameLayout contentContainer;
    public AppBarLayout appBarLayout;
    public PlaceholderView placeholderView;

    // Set only on the fragment path, when getLayoutResId is 0 and createFragment returns non-null.
    public Fragment fragment;

    // Null by default; when getLayoutResId is also 0, the container is left empty.
    public Fragment createFragment() {
        return null;
    }

    /**
     * 布局Id父容器必须是[ViewIds3.content_container]
     *
     * @return 布局Id
     */
    public int getLayoutResId() {
        // Zero selects the fragment path in initViews; any other value is inflated straight into
        // contentContainer.
        return 0;
    }

    /**
     * @return 菜单Id 默认为0
     */
    public int getMenuResId() {
        // A nonzero id is inflated into the toolbar, and its click listener returns false for
        // every item, so clicks are reported as not handled there.
        return 0;
    }


    // True skips toolbar setup and content filling in initViews; bar styling and afterInit2 still
    // run.
    public boolean isCustomLayout() {
        return false;
    }

    // True selects the main title text appearance and suppresses the back icon, whatever
    // hasNavigationIcon returns.
    public boolean isMainTitle() {
        return false;
    }

    // When false the app bar is hidden, and title, appearance, icon and menu are never applied.
    public boolean isToolbarVisible() {
        return true;
    }

    public boolean hasNavigationIcon() {
        return true;
    }


    // Target of the toolbar back icon; with this empty default, tapping the icon does nothing
    // unless a subclass overrides it.
    public void onNavigationBack() {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.activity_base_nav;
    }

    public String getTitleText() {
        return "";
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    // GONE rather than INVISIBLE, so both views give up their space when hidden.
    public void setToolbarVisible(boolean visible) {
        appBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        hideableView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindEvents() {

    }

    private void onNavClick(View view) {
        onNavigationBack();
    }

    @Override
    public final void initViews() {
        hideableView = findViewTyped(ViewIds3.hideable_view);
        titleView = (TextView) findViewTyped(ViewIds3.toolbar_title);
        contentContainer = (FrameLayout) findViewTyped(ViewIds3.content_container);
        toolbar = (Toolbar) findViewTyped(ViewIds3.toolbar);
        appBarLayout = (AppBarLayout) findViewTyped(ViewIds3.app_bar_layout);
        placeholderView = (PlaceholderView) findViewTyped(ViewIds3.placeholder_view);

        // Night mode uses a transparent status bar with light text, a night-coloured navigation
        // bar and a night background on the window content. Day mode uses dark status text, no
        // system-window fitting and a white navigation bar with dark icons.
        View contentView = findViewTyped(android.R.id.content);
        if (AppConfig.getInstance().isNightMode()) {
            StatusBarStyler.with(this).statusBarDarkFont(false).statusBarColor(ColorIds.transparent).navigationBarColor(ColorIds.night_background).init();
            contentView.setBackgroundColor(ColorUtils4.getColor(this, ColorIds.night_background));
        } else {
            StatusBarStyler.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(ColorIds.transparent).navigationBarColor(ColorIds.white).navigationBarDarkIcon(true).init();
        }
        if (!isCustomLayout()) {
            setToolbarVisible(isToolbarVisible());
            if (isToolbarVisible()) {
                setTitleText(getTitleText());
                int textAppearanceResId = isMainTitle() ? StyleRes2.ToolbarMainTextAppearance : StyleRes2.ToolbarTextAppearance;
                toolbar.setTitleTextAppearance(toolbar.getContext(), textAppearanceResId);
                if (hasNavigationIcon() && !isMainTitle()) {
                    if (toolbar != null) {
                        Drawable navIcon = DimenUtils.getTintedDrawable(
                                toolbar.getContext(),
                                ResourceIds6.ic_nav_back, AttrIds.toolbarForeground);

                        toolbar.setNavigationIcon(navIcon);
                        toolbar.setNavigationOnClickListener(this::onNavClick);
                    }
                }

                if (getMenuResId() != 0) {
                    toolbar.inflateMenu(getMenuResId());
                    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            return false;
                        }
                    });
                }
            }
            // Clears whatever the container already holds, so the fragment or inflated layout does
            // not stack on top of earlier views.
            if (contentContainer.getChildCount() > 0) {
                contentContainer.removeAllViews();
            }
            if (getLayoutResId() == 0) {
                fragment = createFragment();
                if (fragment != null) {
                    // Without existing arguments, the extras bundle becomes the arguments.
                    // Otherwise putAll copies the extras in and overrides matching keys: arguments
                    // {id=1} plus extras {id=2, tab=3} give {id=2, tab=3}.
                    if (fragment.getArguments() == null && getIntent().getExtras() != null) {
                        fragment.setArguments(getIntent().getExtras());
                    } else if (fragment.getArguments() != null && getIntent().getExtras() != null) {
                        fragment.getArguments().putAll(getIntent().getExtras());
                    }
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // replace removes any fragment already in the container; commit only schedules
                    // the transaction, so the fragment is not attached yet when afterInit2 runs.
                    transaction.replace(ViewIds3.content_container, fragment);
                    transaction.commit();
                }
            } else {
                // Passing contentContainer as the root attaches the inflated views to it.
                getLayoutInflater().inflate(getLayoutResId(), contentContainer);
            }
        }
        afterInit2();
    }

    public void afterInit2() {
    }

    // Subclasses that override this must call super.
    @CallSuper
    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {

    }
}
