/*
 * Hosts a three-tab task screen in a ViewPager: two MatchListFragment3 pages and one
 * MissionAuthorFragment page, each filled from a MissionViewModel LiveData that this activity
 * observes. parseIntent picks the starting tab from the "mediatype" extra. initFragments selects
 * that page, and bindEvents loads it; each later page change reloads the chosen tab through
 * loadTabData. The list observers fill the fragments, fall back to an error view or a page-wide
 * network error, and update the cash total text. Tasks reported back through onResult become a
 * TaskIntegralEvent posted on LiveEventBus, or instead start a view-model request, a navigation or
 * the invite dialog.
 */
package com.fennevo.mobile.mission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.anchor.RandomAnchorInfo;
import com.fennevo.mobile.baselib.entity.MainTab;
import com.fennevo.mobile.baselib.entity.TaskIntegralEvent;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.data.bean.MissionAuthorBean;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.TaskGroupBean;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.MissionAuthorFragment;
import com.app.mobile1.TaskRewardBean;
import com.app.mobile1.WalletSummary;
import com.app.mobile1.MsgContentCodec;
import com.app.mobile1.ResultCallback8;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.MatchListFragment3;
import com.app.mobile1.PagerFragmentAdapter;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ShortUrlResult;
import com.app.mobile1.AppContext2;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.MissionViewModel;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.Resource;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.ResourceIds6;
import com.app.mobile1.ColorIds;
import com.app.mobile1.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 我的任务页面
 */
@Route(path = "/BASE/AdPrivacySettingActivity")
public class AdPrivacySettingActivity extends BaseRefreshActivity implements ResultCallback8 {
    /**
     * Index of the current tab, 0 to 2. parseIntent clamps it, onPageSelected updates it, and
     * bindEvents reloads from it, including on placeholder retry.
     */
    public int mediaType = 0;
    /**
     * Set only when the screen opens on tab 1 with isShowQRCode true. handleMissionAuthors clears
     * it on its first call, so later reloads of tab 1 do not repeat the action.
     */
    public boolean showQrCode;
    public PagerFragmentAdapter pagerAdapter;
    public MissionViewModel viewModel;
    public CommonTitleBar titleBar;
    public LinearLayout contentLayout;
    public TextView cashText;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Created once in initViews and reused for every invite link. handleWalletAction skips a new
     * link request while it is showing.
     */
    public MissionAddFriendDialog addFriendDialog;
    public PlaceholderView placeholderView;
    /**
     * Order is fixed: indexes 0 and 1 are MatchListFragment3 and index 2 is MissionAuthorFragment.
     * initData and refreshTab cast pagerAdapter items by these positions.
     */
    public List<Fragment> fragments;
    public FrameLayout containerLayout;

    /**
     * Receives tasks from the two list fragments, which get this activity through setGoToHandler.
     * A task whose step equals stepSum (e.g. step 3 of 3) is ignored, so only unfinished tasks
     * lead to an action; a null task is ignored too.
     */
    @Override
    public void onResult(TaskGroupBean taskGroupBean) {
        if (taskGroupBean != null && taskGroupBean.getStep() != taskGroupBean.getStepSum()) {
            handleTaskAction(taskGroupBean);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AdPrivacySettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Registers every observer and listener. It reads pagerAdapter, built in initViews through
     * initFragments, and viewModel, set in onPostInit, so both must already have run.
     */
    @Override
    public void initData() {
        //客服地址
        viewModel.echatUrlResult.observe(this, new Observer<Resource<AppConfig2>>() {
            @Override
            public void onChanged(Resource<AppConfig2> result) {
                // Closes the loading dialog opened by the service-layout click, on success and on
                // failure alike.
                dismissLoading();
                if (result.isSuccessed()) {
                    AppConfig2 appConfig = result.getData();
                    // An echatJumpType of "1" opens the URL in an external browser; any other
                    // value opens it in the in-app WebActivity.
                    if (appConfig.getEchatJumpType().equals("1")) {
                        AppContext2.openBrowser(appConfig.getEchatUrl());
                    } else {
                        WebActivity.startWebActivityWithBack(getActivityContext(), appConfig.getEchatUrl(), "在线客服", true, false, 1);
                    }
                } else {
                    ToastUtil.show(result.getErrorMsg());
                }
            }
        });
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean refresh) {
                        // For a logged-out user nothing happens and the screen stays open.
                        // Otherwise it navigates to the QR activity for the current user id with
                        // type 0 and then finishes this screen.
                        if (refresh) {
                            if (!LoginChecker.isLoggedIn()) {
                                return;
                            }
                            ArouterHelper.getInstance().build("/USER/BasicInfoQRActivity")
                                    .withString("userId", "" + UserSession.getUserId())
                                    .withInt("type", 0).navigation(AdPrivacySettingActivity.this, 0);
                            finish();
                        }
                    }
                });
        // Retrying from the placeholder reloads the current tab through bindEvents.
        placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                bindEvents();
            }
        });

        //titlebar事件
        titleBar.setListener((view, action, extra) -> {
            handleTitleBarAction(view, action, extra);
        });

        //在线客服跳转
        containerLayout.setOnClickListener(new View.OnClickListener() {
            // Per-listener timestamp of the last accepted click. A click less than 1000 ms later
            // is dropped: a click at 1500 after one at 800 is 700 ms apart, so it is ignored and
            // the stored time stays 800.
            public long lastClickTime;

            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = currentTime;

                showLoadingDialog();
                viewModel.loadEchatUrl(AdPrivacySettingActivity.this);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                // Keeps mediaType in step with the visible page, so a retry through bindEvents
                // reloads this tab rather than the starting one.
                mediaType = index;
                // Every page selection sends a fresh request, even for a page that already holds
                // data.
                loadTabData(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //新手任务
        MatchListFragment3 firstItem = (MatchListFragment3) pagerAdapter.getItem(0);
        // The fragment is the lifecycle owner here, so updates reach this observer only while that
        // fragment is active.
        viewModel.firstMissionList.observe(firstItem, new Observer<Resource<WalletSummary>>() {
            @Override
            public void onChanged(Resource<WalletSummary> result) {
                hidePlaceholder();
                dismissLoading();
                boolean isDataSuccess = result != null && result.getData() != null;
                // noData is true when the result or its data is missing, or when both the cash and
                // the consume lists are null or empty. A non-empty list on either side counts as
                // data.
                boolean noData = !isDataSuccess ||
                        ((result.getData().getCashList() == null
                                || result.getData().getCashList().isEmpty())
                                && (result.getData().getConsumeList() == null
                                || result.getData().getConsumeList().isEmpty()));

                // Set on every result, which undoes the hide done by showNetworkErrorState.
                contentLayout.setVisibility(View.VISIBLE);
                if (!noData) {  //有数据显示
                    firstItem.showContent();
                    if (titleBar.getLeftImageButton() != null) {
                        // Restores the normal back icon that showNetworkErrorState may have
                        // swapped for its error variant.
                        titleBar.getLeftImageButton().setImageResource(ResourceIds6.ic_back);
                    }

                    WalletSummary walletSummary = result.getData();
                    List<TaskGroupBean> cashList = result.getData().getCashList();
                    boolean hasCash = !(cashList == null || cashList.isEmpty());
                    firstItem.setList1(hasCash, cashList);

                    List<TaskGroupBean> consumeList = walletSummary.getConsumeList();
                    boolean hasConsume = !(consumeList == null || consumeList.isEmpty());
                    firstItem.setList2(hasConsume, consumeList);
                } else {
                    // If the fragment still holds a consume list from an earlier load, an empty
                    // result leaves it as it is. The early return also skips the cash text update.
                    if (firstItem.hasList2Data()) {
                        return;
                    }
                    if (isDataSuccess) {
                        // refreshTab takes a 1-based tab number, so 1 puts fragment 0 into its
                        // error view. Only a missing result switches the whole page to the network
                        // error state.
                        refreshTab(1);
                    } else {
                        showNetworkErrorState();
                    }
                }

                // Missing data is shown as zero cash, which showCashAmount still lets a later
                // result replace.
                String amount = isDataSuccess ? result.getData().getMoney() : "0";
                showCashAmount(amount);
            }
        });

        //每日任务
        MatchListFragment3 secondItem = (MatchListFragment3) pagerAdapter.getItem(1);
        // Same flow as the first tab, except that the cash list also goes to handleMissionAuthors
        // and an empty result targets fragment 1 through refreshTab(2).
        viewModel.secondMissionList.observe(secondItem, new Observer<Resource<WalletSummary>>() {
            @Override
            public void onChanged(Resource<WalletSummary> result) {
                hidePlaceholder();
                dismissLoading();
                boolean isDataSuccess = result != null && result.getData() != null;
                boolean noData = !isDataSuccess ||
                        ((result.getData().getCashList() == null
                                || result.getData().getCashList().isEmpty())
                                && (result.getData().getConsumeList() == null
                                || result.getData().getConsumeList().isEmpty()));

                contentLayout.setVisibility(View.VISIBLE);
                if (!noData) {
                    MatchListFragment3 firstFragment = (MatchListFragment3) pagerAdapter.getItem(0);
                    secondItem.showContent();
                    if (titleBar.getLeftImageButton() != null) {
                        titleBar.getLeftImageButton().setImageResource(ResourceIds6.ic_back);
                    }

                    WalletSummary walletSummary = result.getData();
                    List<TaskGroupBean> cashList = walletSummary.getCashList();
                    boolean hasCash = !(cashList == null || cashList.isEmpty());
                    secondItem.setList1(hasCash, cashList);
                    // The cash list of this tab is where handleMissionAuthors looks for the task
                    // to run when the screen was opened with isShowQRCode.
                    handleMissionAuthors(cashList);

                    List<TaskGroupBean> consumeList = walletSummary.getConsumeList();
                    boolean hasConsume = !(consumeList == null || consumeList.isEmpty());
                    secondItem.setList2(hasConsume, consumeList);
                } else {
                    if (secondItem.hasList2Data()) {
                        return;
                    }
                    if (isDataSuccess) {
                        refreshTab(2);
                    } else {
                        showNetworkErrorState();
                    }
                }

                String amount = isDataSuccess ? result.getData().getMoney() : "0";
                showCashAmount(amount);
            }
        });

        //作者任务
        MissionAuthorFragment item2 = (MissionAuthorFragment) pagerAdapter.getItem(2);
        // Hands the result data straight to the fragment. Unlike the list tabs, this observer
        // leaves the placeholder, contentLayout and the cash text unchanged.
        viewModel.authorMissions.observe(item2, new Observer<Resource<List<MissionAuthorBean>>>() {
            @Override
            public void onChanged(Resource<List<MissionAuthorBean>> result) {
                dismissLoading();
                item2.setAuthors(result.getData());
            }
        });

        //获取邀请好友链接结果
        viewModel.addFriendResult.observe(this, new Observer<Resource<ShortUrlResult>>() {
            @Override
            public void onChanged(Resource<ShortUrlResult> result) {
                // show() runs before setShareUrl. On the first show, the dialog builds its views
                // and posts the QR rendering; that rendering runs after this method returns and so
                // reads the new URL.
                if (result != null && result.getData() != null) {
                    addFriendDialog.show();
                    addFriendDialog.setShareUrl(result.getData().getShortUrl());
                }
            }
        });

        viewModel.anchorGuideInfo.observe(this, new Observer<Resource<RandomAnchorInfo>>() {
            @Override
            public void onChanged(Resource<RandomAnchorInfo> result) {
                if (result != null && result.isSuccessed()) {
                    RandomAnchorInfo anchorInfo = result.getData();
                    // Forwards a successful anchor lookup on LiveEventBus as the anchor id, and
                    // skips it once the activity is finishing.
                    if (anchorInfo != null && !isFinishing()) {
                        LiveEventBus.get("KEY_MISSION_EVENT", String.class).post(anchorInfo.getAnchorId());
                    }
                }
            }
        });
    }

    /**
     * Only action 2 is handled, and it finishes the screen; every other action is ignored.
     */
    private void handleTitleBarAction(View view, int action, String extra) {
        switch (action) {
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void applyStatusBar() {
        StatusBarHelper.with(this).statusBarColor(ColorIds.transparent).barColor(getStatusBarColor()).init();
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        if (getIntent() != null) {
            mediaType = NumberUtils.parseInt(getIntent().getStringExtra("mediatype"));
            // The extra arrives as a string. A parsed value outside 0 to 2 falls back to tab 0, so
            // "5" opens the first tab.
            if (mediaType > 2 || mediaType < 0) {
                mediaType = 0;
            }

            // isShowQRCode is read only for tab 1, so on any other tab showQrCode stays false.
            if (mediaType == 1) {
                showQrCode = getIntent().getBooleanExtra("isShowQRCode", false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.activity_mission;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void bindEvents() {
        // Loads the tab in mediaType. placeholderView also uses this as its retry action.
        loadTabData(mediaType);
    }

    @Override
    public void onPostInit() {
        // initData and loadTabData both dereference viewModel, so it must be set here before
        // either of them runs.
        viewModel = getViewModel(MissionViewModel.class);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds3.title_bar);
        titleBar.setBackgroundColor(context.getResources().getColor(ColorIds.transparent));
        containerLayout = findViewById(ViewIds3.service_layout);
        contentLayout = findViewById(ViewIds3.content_layout);
        cashText = findViewById(ViewIds3.cash_text);

        tabLayout = (SlidingTabLayout) findViewTyped(ViewIds3.tab_layout);
        viewPager = findViewById(ViewIds3.view_pager);
        placeholderView = findViewById(ViewIds3.placeholder_view);
        addFriendDialog = new MissionAddFriendDialog(context);
        // initFragments reads mediaType to select the starting page, so parseIntent must have run
        // before this for the extra to take effect.
        initFragments();
    }

    @Override
    public void onViewClick(View view) {

    }

    /**
     * Works once only. When showQrCode is set, it is cleared on the first call whether or not a
     * match is found. The first non-null task with businessTypeId "6" and groupId "15" then goes
     * to handleTaskAction, which for that pair requests the invite link.
     */
    public final void handleMissionAuthors(List<TaskGroupBean> authorList) {
        if (showQrCode) {
            showQrCode = false;
            if (authorList == null || authorList.isEmpty()) {
                return;
            }
            TaskGroupBean addQrGroup = null;
            for (TaskGroupBean missionQrBean : authorList) {
                if (missionQrBean == null) {
                    continue;
                }
                String businessType = missionQrBean.getBusinessTypeId();
                String groupId = missionQrBean.getGroupId();
                if ("6".equals(businessType)
                        && "15".equals(groupId)) {
                    addQrGroup = missionQrBean;
                    break;
                }
            }
            if (addQrGroup != null) {
                handleTaskAction(addQrGroup);
            }
        }
    }

    /**
     * Maps businessTypeId to a TaskIntegralEvent naming a MainTab and posts it on
     * KEY_TASK_INTEGRAL_EVENT. "1", "2" and "4" map straight to MATCH, INFO and COMMU; "3" defers
     * to createIntegralEvent and "6" to handleWalletAction; "5" and any other value post nothing.
     * A null event means the branch started its own request or navigation instead.
     */
    public final void handleTaskAction(TaskGroupBean missionBean) {
        String businessType = missionBean.getBusinessTypeId();
        String groupId = missionBean.getGroupId();
        String taskType = missionBean.getTaskTypeId();
        TaskIntegralEvent event = null;
        if (businessType.equals("1")) {   //跳转赛事
            event = new TaskIntegralEvent(MainTab.MATCH.getName());
        } else if (businessType.equals("2")) {  //跳转资讯
            event = new TaskIntegralEvent(MainTab.INFO.getName());
        } else if (businessType.equals("3")) {  //跳转直播

            //判断跳转推荐主播还是跳列表
            event = createIntegralEvent(groupId, taskType);
        } else if (businessType.equals("4")) {  //跳转社区
            event = new TaskIntegralEvent(MainTab.COMMU.getName());
        } else if (businessType.equals("5")) {
        } else if (businessType.equals("6")) {   //扩展
            event = handleWalletAction(groupId);
        }
        if (event != null) {
            LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).post(event);
        }
    }

    /**
     * When taskTypeId is "1", groups "3", "4" and "7" start an anchor-guide request and return
     * null; for any other taskTypeId, groups "3", "7", "8" and "14" do. In both cases group "16"
     * picks a tab at random: nextInt(3) gives 0, 1 or 2, mapped to MATCH, INFO and COMMU. Every
     * other group gets LIVE. The anchor result arrives later through the anchorGuideInfo observer.
     */
    public final TaskIntegralEvent createIntegralEvent(String groupId, String taskType) {
        if (taskType.equals("1")) {
            if (groupId.equals("3") || groupId.equals("4")
                    || groupId.equals("7")) {
                viewModel.loadAnchorGuideInfo(this);
                return null;
            } else if (groupId.equals("16")) {
                int r = new Random().nextInt(3);
                if (r == 1) {
                    return new TaskIntegralEvent(MainTab.INFO.getName());
                } else if (r == 2) {
                    return new TaskIntegralEvent(MainTab.COMMU.getName());
                } else if (r == 0) {
                    return new TaskIntegralEvent(MainTab.MATCH.getName());
                }
            }
        } else {
            if (groupId.equals("3") || groupId.equals("7")
                    || groupId.equals("8") || groupId.equals("14")) {
                viewModel.loadAnchorGuideInfo(this);
                return null;
            } else if (groupId.equals("16")) {
                int r = new Random().nextInt(3);
                if (r == 1) {
                    return new TaskIntegralEvent(MainTab.INFO.getName());
                } else if (r == 2) {
                    return new TaskIntegralEvent(MainTab.COMMU.getName());
                } else if (r == 0) {
                    return new TaskIntegralEvent(MainTab.MATCH.getName());
                }
            }
        }

        return new TaskIntegralEvent(MainTab.LIVE.getName());
    }

    /**
     * Always returns null, so handleTaskAction posts nothing for these tasks. Group "15" requests
     * the invite link, which arrives in the addFriendResult observer, unless the dialog is already
     * showing. Group "5" opens the wallet route and finishes this screen.
     */
    public final TaskIntegralEvent handleWalletAction(String groupId) {
        //分享
        if (groupId.equals("15")) {
            if (addFriendDialog.isShowing()) {
                return null;
            }
            viewModel.loadAddFriendMission(9, "" + UserSession.getUserId(), this);
        } else if (groupId.equals("5")) { //提现
            ArouterHelper.getInstance().build("/USER/WalletActivity").navigation(context);
            finish();
        }
        return null;
    }

    /**
     * Tabs 0 and 1 call loadMissionList with 1 and 2, and tab 2 loads author tasks for the current
     * user id. Each case shows the loading dialog that the observers dismiss; any other value does
     * nothing.
     */
    public final void loadTabData(int mediaType) {
        switch (mediaType) {
            case 0:
                showLoadingDialog();
                viewModel.loadMissionList(1, this);
                break;
            case 1:
                showLoadingDialog();
                viewModel.loadMissionList(2, this);
                break;
            case 2:
                showLoadingDialog();
                String userId = String.valueOf(UserSession.getUserId());
                viewModel.loadAuthorMissions(userId, this);
                break;
        }
    }

    public final void showCashAmount(String amount) {
        // The first amount that is neither empty nor zero stays on screen, and later results do not
        // overwrite it.
        String shownText = cashText.getText().toString();
        // The check against cashStatus("0") is needed because, after any update, the view holds
        // the formatted label rather than a bare "0"; a zero label can still be replaced.
        if (!TextUtils.isEmpty(shownText) && !shownText.equals("0") && !shownText.equals(cashStatus("0"))) {
            return;
        }
        cashText.setText(cashStatus(amount));
    }

    /**
     * The amount is parsed as a long and divided by 100 as a float, so "250" gives 2.5. That text
     * goes through MsgContentCodec.format and is then wrapped in the earned-cash label.
     */
    private static String cashStatus(String amount) {
        String yiyuan = "" + NumberUtils.parseLong(amount) / 100F;
        yiyuan = MsgContentCodec.format(yiyuan);
        return "已获得" + yiyuan + "现金";
    }

    /**
     * Only the two list fragments get this activity as their handler. The title list must stay in
     * the same order as fragments. The starting page comes from mediaType and is set on both the
     * pager and the tab strip.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        MatchListFragment3 fragment1 = new MatchListFragment3();
        fragment1.setGoToHandler(this);
        fragments.add(fragment1);
        MatchListFragment3 fragment2 = new MatchListFragment3();
        fragment2.setGoToHandler(this);
        fragments.add(fragment2);
        MissionAuthorFragment fragment3 = new MissionAuthorFragment();
        fragments.add(fragment3);

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("新手任务");
        tabTitles.add("每日任务");
        tabTitles.add("创作者");
        pagerAdapter = new PagerFragmentAdapter(this.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(mediaType);
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.onPageSelected(mediaType);
    }

    /**
     * index is 1-based and meant only for 1 and 2, the two MatchListFragment3 pages: refreshTab(1)
     * shows the error view of fragment 0, and refreshTab(2) that of fragment 1.
     */
    public final void refreshTab(int index) {
        MatchListFragment3 fragment = (MatchListFragment3) pagerAdapter.getItem(index - 1);
        fragment.showError();
    }

    /**
     * Hides all tab content and swaps in the error back icon. The next list result makes
     * contentLayout visible again, and one with data also restores the icon.
     */
    public final void showNetworkErrorState() {
        contentLayout.setVisibility(View.GONE);
        showErrorMessage("网络出了小差，连接失败~");
        if (titleBar.getLeftImageButton() != null) {
            titleBar.getLeftImageButton().setImageResource(ResourceIds6.ic_back_error);
        }
    }
}
