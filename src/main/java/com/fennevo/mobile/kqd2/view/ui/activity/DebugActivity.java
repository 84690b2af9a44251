/*
 * Hosts two tabbed match-list fragments and a publish button whose behaviour depends on an integer
 * status fetched through ProphecyAuthorViewModel. onPostInit reads the publish flag from the
 * launch params and obtains the view model. initViews builds both fragments and binds them to the
 * pager and tab strip. initData then wires the listeners, so it depends on the views and view
 * model already existing. The status starts at -2 and is replaced by each prophecyAuthorLiveData
 * emission. A publish click then either re-requests the status, reveals the publish layout in both
 * fragments, or opens the re-login screen; login success, resume and bindEvents each re-request
 * the status under their own conditions.
 */
package com.fennevo.mobile.kqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.ScoreInfoTabLayout;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.kqd2.model.entity.FinishMatchEvent;
import com.fennevo.mobile.kqd2.model.entity.MaterialMatchSelectParams;
import com.fennevo.mobile.kqd2.view.widget.MaterialPublishTipDialog;
import com.app.mobile1.ActivityEventUtils;
import com.app.mobile1.BasePage;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.Resource;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.Logger3;
import com.app.mobile1.MaterialMatchFragment3;
import com.app.mobile1.ProphecyAuthorViewModel;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.StringRes6;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.StatusBarStyler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DebugActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;

    public ScoreInfoTabLayout tabLayout;
    public ViewPager viewPager;
    public MaterialMatchFragment3 firstFragment;
    public MaterialMatchFragment3 secondFragment;

    public ProphecyAuthorViewModel viewModel;
    /**
     * -2 is the value before any result arrives. A publish click treats -2 and -1 alike by
     * re-requesting the status, 1 unlocks publishing, and any other value goes to ReLoginActivity;
     * onResume also skips reloading while it is still -2.
     */
    public int materialStatus = -2;
    public ImageView publishButton;
    public LinearLayout contentLayout;
    /**
     * Seeded from the launch params and set true after most publish clicks. When a status of 1
     * later arrives while this is true, the status observer clicks the button programmatically, so
     * a click made before the status loaded still completes.
     */
    public boolean isPublish = false;
    /**
     * Becomes true only in the status-1 branch of the publish click and is read back through
     * isPublishTipShown.
     */
    public boolean publishTipShown;
    public static void start(Activity activity, MaterialMatchSelectParams params) {
        if (activity == null){
            return;
        }

        Intent intent = new Intent(activity, DebugActivity.class);
        intent.putExtra("params", params);
        // REORDER_TO_FRONT brings an already running instance of this activity forward instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_debug;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void onPostInit() {
        Intent intent = getIntent();
        if (intent != null){
            Serializable params = intent.getSerializableExtra("params");
            // The instanceof test also rejects a missing extra, which leaves isPublish at its
            // field default of false.
            if (params instanceof MaterialMatchSelectParams) {
                MaterialMatchSelectParams p = (MaterialMatchSelectParams) params;
                isPublish = p.isPublish();
            }
        }
        viewModel = getViewModel(ProphecyAuthorViewModel.class);
    }

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) getViewById(ViewIds5.layout_title);
        publishButton = (ImageView) findViewById(ViewIds5.iv_publish);
        tabLayout = (ScoreInfoTabLayout) findViewTyped(ViewIds5.tab_layout);
        viewPager = (ViewPager) findViewTyped(ViewIds5.view_pager);
        contentLayout = (LinearLayout) findViewTyped(ViewIds5.ll_content);

        List<Fragment> list = new ArrayList<>();
        // Each fragment gets its pager index (0 and 1) and a sport type ("1" and "2"). Their order
        // must match titleList below, so page 0 pairs with the football title and page 1 with the
        // basketball title.
        MaterialParams param1 = new MaterialParams();
        param1.setIndex(0);
        param1.setSportType("1");
        MaterialParams param2 = new MaterialParams();
        param2.setIndex(1);
        param2.setSportType("2");
        firstFragment = MaterialMatchFragment3.newInstance(param1);
        secondFragment = MaterialMatchFragment3.newInstance(param2);
        list.add(firstFragment);
        list.add( secondFragment);

        List<String> titleList = new ArrayList<>();
        titleList.add(getString(StringRes6.kqd_football_empty));
        titleList.add(getString(StringRes6.kqd_basketball_empty));

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list, titleList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager);
        // Called explicitly so the tab strip marks the first tab as selected without waiting for a
        // pager callback.
        tabLayout.onPageSelected(0);

        tabLayout.setGradientIndicatorDrawable(ColorUtils3.getDrawable(DebugActivity.this, DrawableRes3.layer_ai_quantify_indicator_solid));
        tabLayout.setUnSelectIndicatorDrawable(ColorUtils3.getDrawable(DebugActivity.this, DrawableRes3.shape_ai_quantify_indicator));

        ViewTracker.INSTANCE.attachShockListeners(tabLayout);
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler.with(this)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initData() {

        titleBar.setListener(this::onTitleBarAction);

        contentLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reloads only the fragment of the currently selected tab; see currentFragment.
                BasePage basePage = currentFragment();
                basePage.loadData();
            }
        });

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginChecker.isLoggedIn()){
                    Logger3.log("0xMaterial/publish", "materialStatus=" + materialStatus);
                    // Returning here also skips the isPublish assignment at the end of the click.
                    // The status observer can re-click the button once a status of 1 comes back.
                    if (materialStatus == -1 || materialStatus == -2){
                        viewModel.loadProphecyAuthor(getUserIdText());
                        return;

                    } else if (materialStatus == 1){
                        publishButton.setVisibility(View.GONE);
                        publishTipShown = true;
                        firstFragment.updateDebugLayout();
                        secondFragment.updateDebugLayout();
                        // The key is the prefix plus the user id, for example uid 42 gives
                        // "KEY_MATERIAL_PUBLISH_TIP42". The tip dialog is therefore shown at most
                        // once per stored key, and the flag is written right after the dialog is
                        // shown.
                        String keyUid = "KEY_MATERIAL_PUBLISH_TIP" + getUserIdText();
                        if (!KvStorage.getBooleanOr(keyUid, false)){
                            showPublishTipDialog();
                            KvStorage.putBoolean(keyUid, true);
                        }
                    } else {
                        ReLoginActivity.start(DebugActivity.this);
                    }
                } else {
                    //未登录
                    LoginChecker.toLogin(DebugActivity.this);
                }
                // Reached for status 1, for statuses other than -1 and -2, and when not logged in.
                // This lets the status observer repeat the click after a login success reloads the
                // status.
                isPublish = true;

            }
        });

        ViewTracker.INSTANCE.attachShockListeners(publishButton);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only positions 0 and 1 exist. Each fragment's visible hint is kept in step with
                // the selected page.
                if (i == 0){
                    firstFragment.setUserVisibleHint(true);
                    secondFragment.setUserVisibleHint(false);
                } else if (i == 1){
                    firstFragment.setUserVisibleHint(false);
                    secondFragment.setUserVisibleHint(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                viewModel.loadProphecyAuthor(getUserIdText());
            }
        });

        viewModel.prophecyAuthorLiveData.observe(this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> result) {
                materialStatus = result.getData();
                // The programmatic click runs the status-1 branch of the publish listener, which
                // sets publishTipShown and hides the button.
                if (materialStatus == 1 && isPublish){
                    publishButton.performClick();
                }
            }
        });

        ActivityEventUtils.observeFinishMatch(this, this::onFinishMatchEvent);

        // The key includes this instance's hashCode, so only events posted for this activity
        // arrive. Point.x is the pager index, and an event for a page that is not currently shown
        // is ignored; Point.y is handed to onSelectPoint.
        String keySelect = "KEY_MATERIAL_MATCH_ON_SELECT__" + hashCode();
        LiveEventBus.get(keySelect, Point.class).observe(this, new Observer<Point>() {
            @Override
            public void onChanged(Point p) {
                if (p == null) {
                    return;
                }
                int currentItem = viewPager.getCurrentItem();
                if (p.x != currentItem) {
                    return;
                }
                onSelectPoint(p.y);
            }
        });
    }

    public final BasePage currentFragment(){
        // Tab index 1 maps to the second fragment, and any other index maps to the first.
        return tabLayout.getCurrentTab() == 1 ? secondFragment : firstFragment;
    }


    /**
     * Yields the uid as a string, or an empty string when there is no user or no uid.
     */
    public final String getUserIdText() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            return "" + userInfo.getUid();
        }
        return "";
    }

    public final void onSelectPoint(int point){
    }

    private void onTitleBarAction(View v, int action, String action_data) {
        // Only action 2 closes the screen; other actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    /**
     * Runs bindEvents and prints any exception instead of letting it propagate to the caller.
     */
    public void refreshSafely() {
        try {
            bindEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvents() {
        // Requests the status only for a logged-in user whose publishing is not already unlocked
        // (status 1).
        if (UserSession.isLogin()){
            if (materialStatus != 1){
                viewModel.loadProphecyAuthor(getUserIdText());
            }
        }
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Excludes 1 (already unlocked) and -2 (no result yet), so resuming before the first
        // status result sends no request.
        if (materialStatus != 1 && materialStatus != -2){
            viewModel.loadProphecyAuthor(getUserIdText());
        }
    }

    public boolean isPublishTipShown() { return publishTipShown; }
    public final void showPublishTipDialog(){
        MaterialPublishTipDialog dialog = new MaterialPublishTipDialog(this);
        dialog.show();
    }
    private void onFinishMatchEvent(FinishMatchEvent event) {
        // Finishes only for a non-null event whose finish flag is set.
        if (event != null && event.isFinishMatch()){
            finish();
        }
    }
}
