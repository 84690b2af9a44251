/*
 * Circle home page that loads one circle by the id passed to start. It fills a collapsing header
 * with the circle's cover, name and introduction, and hosts a pager with one CircleSortFragment.
 * initViews must bind every view and inflate the header before initData attaches listeners, and
 * bindEvents sends loadCircle before calling initData. The fields circle, recommendStatus and sort
 * are shared state: sort toggle and tab taps change them and post a CircleSortBean on
 * KEY_COMMUNITY_CIRCLE_SORT. App bar expanded and collapsed states are posted on
 * KEY_CIRCLE_ACTIVITY_APP_BAR_STATE.
 */
package com.fennevo.mobile.circle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.circle.model.entity.CircleHotItemBean;
import com.fennevo.mobile.circle.model.entity.CircleSortBean;
import com.fennevo.mobile.circle.model.entity.Constants;
import com.fennevo.mobile.common.base.BaseActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;
import com.app.mobile1.ApiCallback;
import com.fennevo.mobile.common.widget.AppBarLayoutWrapper.AppBarStateChangeListener;
import com.fennevo.mobile.common.widget.AppBarLayoutWrapper.AppBarStateChangeListener.AppBarState;
import com.app.mobile1.CheckRequest;
import com.app.mobile1.CircleRepository;
import com.app.mobile1.CircleSortFragment;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.ResultCallback11;
import com.app.mobile1.StringRes6;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds5;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子主页
 */
public class SmartAlbumPreviewActivity extends BaseActivity {

    public CommonTitleBar titleBar;
    public ImageView coverImage;
    public ImageView avatarImage;
    public TextView titleText;
    public TextView nameText;
    public TextView introText;
    public Selector sortSelector;
    public TextView sortText;
    public LinearLayout sortToggle;
    public ImageView joinButton;
    public LinearLayout headerLayout;
    public LinearLayout tabContainer;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public Toolbar toolbar;

    /**
     * Stays an empty bean until the detail request succeeds, so its id is 0 and any sort event
     * posted before then carries circleId 0.
     */
    public CircleHotItemBean circle = new CircleHotItemBean();
    /**
     * Matches the tab preselected at index 0 in initViews.
     */
    public String recommendStatus = Constants.RecommendStatus.ALL;
    /**
     * Matches the initial sort_by_post label set in initViews.
     */
    public String sort = Constants.Sort.POST;
    /**
     * Set from the checkFrozen result and false until that callback arrives, so an early join tap
     * takes the startWithCircle branch.
     */
    public boolean joined = false;

    /**
     * Pager pages; setupPager appends to this list.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The id travels as the circle_id extra that bindEvents reads.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, SmartAlbumPreviewActivity.class);
        intent.putExtra("circle_id", id);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onViewClick(View v) {
    }

    private void onTitleBarBack(View view, int action, String extra) {
        finish();
    }

    private void onSortToggle(View view) {
        // Flips the selection: selected means sort code RESP ("0") and unselected means POST
        // ("1"). For example, the first tap goes from POST to RESP and the label becomes
        // sort_by_resp.
        sortToggle.setSelected(!sortToggle.isSelected());
        sort = sortToggle.isSelected() ? Constants.Sort.RESP : Constants.Sort.POST;
        updateSortState();
    }

    private void onTabSelected(int pos) {
        // Index 0 gives "0", the same code as RecommendStatus.ALL; any other index gives GOOD.
        recommendStatus = pos == 0 ? "0" : Constants.RecommendStatus.GOOD;
        updateSortState();
    }

    /**
     * Tapping the tab that is already selected only broadcasts its index; the state and the sort
     * label stay unchanged.
     */
    public static void onTabReSelect(int pos) {
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class).post(pos);
    }

    private void onJoinClick(View view) {
        // Without a logged-in user, the tap only opens login.
        if (UserSession.getUserInfo() == null) {
            LoginChecker.toLogin(this);
            return;
        }
        // When joined is false it starts LiveShootingEmptyActivity with this circle's id, name and
        // icon; when it is true it shows the circle_post_tip toast.
        if (!joined) {
            LiveShootingEmptyActivity.startWithCircle(this, circle.id, circle.circleName, circle.icon);
        } else {
            showLongToast(getString(StringRes6.circle_post_tip));
        }
    }

    /**
     * Runs on every app bar offset change with toolbarLayout, the params captured once in
     * initData. Each call resets the collapsing title to a single space.
     */
    private void onAppBarOffsetChanged(CollapsingToolbarLayout.LayoutParams toolbarLayout, AppBarLayout appBarLayout, int i) {
        int topMargin = -headerLayout.getHeight() / 2;

        collapsingToolbar.setTitle(" ");
        // Set again, the same params only ask for another layout, whose offset update lands here.
        if (toolbar.getLayoutParams() != toolbarLayout) {
            toolbar.setLayoutParams(toolbarLayout);
        }
    }

    public final void updateSortState() {
        // Updates the label and posts a new bean on every change, carrying the current circle id,
        // tab code and sort code.
        sortText.setText(getString(Constants.Sort.POST.equals(sort) ? StringRes6.sort_by_post : StringRes6.sort_by_resp));
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class).post(new CircleSortBean(circle.id, recommendStatus, sort));
    }

    public final void setupPager() {
        ViewPager viewPager = findViewById(ViewIds5.vppager);
        ArrayList<String> titles = new ArrayList<>();
        // One untitled tab for the single fragment.
        titles.add("");
        // The fragment is seeded with the sort state current when the detail arrived; later
        // changes are sent on the event bus rather than through this bean.
        fragments.add(CircleSortFragment.newInstance(new CircleSortBean(circle.id, recommendStatus, sort)));

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),
                fragments,
                titles);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, here 1, so every page's fragment stays alive.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    public final void updateHeaderViews() {
        ImageLoader.loadImageWithPlaceholder(
                this,
                circle.backgroundMap,
                coverImage,
                DrawableRes3.circle_cover_default
        );
        // The avatar is set from a local drawable; only the cover image is loaded from circle
        // data.
        avatarImage.setImageResource(DrawableRes3.circle_avatar_default);
        titleText.setText(circle.circleName);
        nameText.setText(circle.circleName);
        nameText.getPaint().setFakeBoldText(true);
        introText.setText(circle.circleBriefIntroduction);

        // The join button is made visible here, after the detail response has arrived.
        joinButton.setVisibility(View.VISIBLE);
    }

    public final void loadCircle(long circleId) {
        // The detail request and the frozen check run independently, so joined may be set before
        // or after the header fills. Failures of either are ignored, and a failed detail leaves
        // the header empty with no pager.
        new CircleRepository().getCircleDetail(circleId, new ApiCallback<CircleHotItemBean>(this) {
            @Override
            public void onSuccess(CircleHotItemBean data) {
                // Replaces the empty bean, so later sort events and join taps use the real id.
                circle = data;
                updateHeaderViews();
                setupPager();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

        new CheckRequest().checkFrozen(new ResultCallback11<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                joined = data;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    public final void addHeaderView() {
        // Inflated without a parent and then appended to tabContainer. joinButton comes from this
        // header, so addHeaderView must run before initData sets its listener.
        View headerView = LayoutInflater.from(this).inflate(LayoutRes4.lay_circle_header, null);
        joinButton = headerView.findViewById(ViewIds5.iv_join);
        tabContainer.addView(headerView);
    }

    public final void bindHeaderViews() {
        coverImage = findViewById(ViewIds5.iv_cover);
        // titleBar is bound here, and initData and the app bar listener use it.
        titleBar = findViewById(ViewIds5.title_bar);
        avatarImage = findViewById(ViewIds5.iv_avatar);
        titleText = findViewById(ViewIds5.tv_title);
        introText = findViewById(ViewIds5.tv_intro);
    }

    @Override
    public void bindEvents() {
        if (getIntent() != null) {
            // A missing extra gives -1, which is still passed to loadCircle.
            long id = getIntent().getLongExtra("circle_id", -1);
            loadCircle(id);
        }
        // initData runs once the requests are sent, not once they complete.
        initData();
    }

    @Override
    public void initData() {
        findViewById(ViewIds5.iv_back).setOnClickListener(v -> onBackClick(v));
        titleBar.setListener((view, action, extra) -> onTitleBarBack(view, action, extra));
        sortToggle.setOnClickListener(v -> onSortToggle(v));
        sortSelector.setOnItemClickListener(pos -> onTabSelected(pos));
        sortSelector.setOnItemReClickListener(pos -> onTabReSelect(pos));
        joinButton.setOnClickListener(v -> onJoinClick(v));
        ViewTracker.INSTANCE.attachShockListeners(joinButton);
        // Params object captured once and handed to each offset callback.
        CollapsingToolbarLayout.LayoutParams toolbarLayout = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> onAppBarOffsetChanged(toolbarLayout, appBarLayout, i));
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState offsetState) {
                // Expanded and collapsed swap the toolbar's visibility and the status bar mode.
                // Any other state hides the toolbar and returns early, so only expanded and
                // collapsed are posted.
                if (offsetState == AppBarState.EXPANDED) {
                    toolbar.setVisibility(View.GONE);
                    titleBar.setStatusBarMode(1);
                } else if (offsetState == AppBarState.COLLAPSED) {
                    toolbar.setVisibility(View.VISIBLE);
                    titleBar.setStatusBarMode(0);
                } else {
                    toolbar.setVisibility(View.GONE);
                    titleBar.setStatusBarMode(1);
                    return;
                }
                LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarState.class).post(offsetState);
            }
        });
        // The toolbar becomes the action bar once the listeners are in place.
        setSupportActionBar(toolbar);
    }

    @Override
    public void initViews() {
        sortSelector = findViewById(ViewIds5.sort_selector);
        sortText = findViewById(ViewIds5.tv_sort);
        sortToggle = findViewById(ViewIds5.ll_sort);

        List<String> tabData = new ArrayList<>();
        tabData.add(getString(StringRes6.circle_tab_all));
        tabData.add(getString(StringRes6.circle_tab_good));
        sortSelector.setItems(tabData);
        // Selects the first tab without calling the click listener, which initData has not set
        // yet.
        sortSelector.setSelectItemNoAction(0);

        sortText.setText(getString(StringRes6.sort_by_post));

        nameText = findViewById(ViewIds5.tv_name);
        headerLayout = findViewById(ViewIds5.ll_header);
        tabContainer = findViewById(ViewIds5.ll_tab_container);
        // The header views must be bound and the header inflated here, before initData uses
        // titleBar and joinButton.
        bindHeaderViews();
        addHeaderView();

        appBarLayout = findViewById(ViewIds5.app_bar);
        collapsingToolbar = findViewById(ViewIds5.collapsing_toolbar);
        // initData reads this toolbar's layout params, so it has to be bound here first.
        toolbar = findViewById(ViewIds5.toolbar);
        ViewTracker.INSTANCE.attachShockListeners(sortSelector);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_smart_album_preview;
    }
}
