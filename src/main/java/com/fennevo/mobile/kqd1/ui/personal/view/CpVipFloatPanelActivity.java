/*
 * Shows a user's profile page. It has a header with avatar, nickname, description, fan and follow
 * counts and a follow toggle, a pager of content tabs, a popup menu for report and block, and a
 * background-image change on the viewer's own profile. bindEvents starts three loads on the view
 * model, and initData subscribes to their results. Both profile results pass through updateInfo,
 * but only the personal-info result also rebuilds the tabs through setupViewPager. Follow changes
 * travel as FollowState events that refresh the attention flag and reload personal info. Changing
 * the background runs camera, crop, upload and update in turn, linked through onActivityResult
 * with request codes 2000 and 2002 and the shared cameraFile and photoPath fields.
 */
package com.fennevo.mobile.kqd1.ui.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.event.PhotoCameraUserIconBean;
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.common.dialog.RecyclerViewDialog;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.FollowLayout1;
import com.fennevo.mobile.common.widget.dialog.ConfirmCancleDialog;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.kqd1.widget.TipOffDialog;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.DrawableResIds;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.ArticleApi;
import com.app.mobile1.ReportAuthorViewModel;
import com.app.mobile1.UmengUtil;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.CommunityModerator;
import com.app.mobile1.ImagePicker;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.InfoZonePublishFragment;
import com.app.mobile1.FileProviderHelper;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.MenuPopupWindow;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.DialogCallback;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.CommunityTabFragment;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ProfileTabsFragment;
import com.app.mobile1.AnchorZoneTabFragment;
import com.app.mobile1.StringUtils7;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 专家个人详情
 */

public class CpVipFloatPanelActivity extends BaseRefreshActivity {

    /**
     * Set in onPostInit; bindEvents and the listeners in initData all call it, so it must exist
     * before they run.
     */
    public ReportAuthorViewModel viewModel;
    /**
     * Profile owner's id as text from the "userId" extra. It is parsed with Integer.valueOf for
     * follow and report calls and compared as text with the session's user id.
     */
    public String userId;
    public List<String> tabTitles;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView fansCountText;
    public TextView focusCountText;
    /**
     * Parallel to tabTitles: entry i is the page for title i, and buildTabs clears and refills
     * both lists together.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Requested starting tab from the "type" extra, 0 when absent; getTabIndex maps 0 info, 1
     * community, 2 video, 3 material and 4 influence to a pager position.
     */
    public int tabType;
    public AppBarLayout appBarLayout;
    public HomePlaceholderView placeholderView;
    public ImageView optionsButton;
    public ImageView placeholderImage;
    public TextView nicknameText;
    public TextView descText;
    public FollowLayout1 followLayout;
    public ImageView avatarImage;
    public TextView createTimeText;
    public RelativeLayout backgroundLayout;
    public String nickname = "";
    public String headImgUrl = "";
    public ArticleApi fileUploader = new ArticleApi();
    public ImageView levelBadge;
    public ImageView authorBadge;
    /**
     * Two-item sheet built in initViews; only its first item, change background, starts any
     * action.
     */
    public RecyclerViewDialog listDialog = null;
    /**
     * Output path returned by startCrop; the crop result reads it back as the file to upload.
     */
    public String photoPath = "";
    /**
     * File the camera writes into; after the crop it is reassigned to the cropped file at
     * photoPath.
     */
    public File cameraFile = null;

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }



    @Override
    public void bindEvents() {
        // The loading view stays until updateInfo hides it on the first profile result, success or
        // error.
        placeholderView.showLoading();
        // This result reaches updateInfo through infoResult. The tabs are built only from
        // personalInfoResult, whose first load starts here too.
        viewModel.loadOtherInfo(userId);
        viewModel.loadPersonalInfo(userId);
        // Reasons arrive through reasonsLiveData in showReportReasons; if this load fails, the
        // report menu item requests them again.
        viewModel.loadReportReasons();
        // Any follow change, from this page or elsewhere, reloads personal info, and that result
        // rebuilds every tab through setupViewPager.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(@Nullable FollowState followState) {
                viewModel.loadPersonalInfo(userId);
            }
        });
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // Must run before bindEvents and initData, which both use viewModel.
        viewModel = getViewModel(ReportAuthorViewModel.class);
    }

    /**
     * Menu opened from the title bar's right view: the primary item reports the author and the
     * secondary item blocks them.
     */
    public MenuPopupWindow morePopup;
    public TipOffDialog tipOffDialog;

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_expert_detail;
    }

    @Override
    public void initViews() {
        try {
            // A missing extra leaves userId null, and isCurrentUser then returns false for it.
            userId = getIntent().getStringExtra("userId");
            tabType = getIntent().getIntExtra("type", 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        optionsButton = getViewById(ViewIds5.iv_options_head);
        placeholderImage = getViewById(ViewIds5.iv_placeholder_img);
        tabLayout = getViewById(ViewIds5.my_tab);
        placeholderView = getViewById(ViewIds5.v_placeholder);
        avatarImage = getViewById(ViewIds5.iv_head);
        nicknameText = getViewById(ViewIds5.tv_name);
        descText = getViewById(ViewIds5.tv_desc);
        createTimeText = getViewById(ViewIds5.tv_create_time);
        viewPager = getViewById(ViewIds5.vp_content);
        levelBadge = getViewById(ViewIds5.iv_lv);
        authorBadge = getViewById(ViewIds5.iv_author);
        appBarLayout = (AppBarLayout) findView(ViewIds5.abl);
        followLayout = getViewById(ViewIds5.fl_follow);
        followLayout.setTextTheme(3);
        backgroundLayout = findViewById(ViewIds5.rl_anchor_background);
        fansCountText = findViewById(ViewIds5.tv_fans);
        focusCountText = findViewById(ViewIds5.tv_focus);
        tipOffDialog = new TipOffDialog(this);
        // Kept hidden here; updateInfo decides its visibility once info arrives.
        createTimeText.setVisibility(View.GONE);

        // Index 0 is the change-background item handled in the listDialog callback; index 1 only
        // closes the sheet.
        List<String> listTitle = new ArrayList<>();
        listTitle.add(ResourceUtils.getString(StringRes6.change_background));
        listTitle.add(ResourceUtils.getString(StringRes6.cancel));

        listDialog = new RecyclerViewDialog(context, listTitle);

        blockPresenter = new CommunityModerator(this, this);
    }

    /**
     * Created in initViews; the block menu item hands it the target user before opening its
     * dialog.
     */
    public CommunityModerator blockPresenter;

    @Override
    public void initData() {

        CommonTitleBar c = findViewById(ViewIds5.ctb_title);
        c.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the page; other title bar actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the basic and personal info, not the report reasons.
                showPageLoading();
                viewModel.loadOtherInfo(userId);
                viewModel.loadPersonalInfo(userId);
            }
        });
        backgroundLayout.setOnClickListener(view -> {
            // The isShowing check keeps a repeat tap from calling show on a dialog that is already
            // open.
            if (!listDialog.isShowing()) {
                listDialog.show();
                listDialog.setTitleColor(ColorRes2.black);
            }
        });

        optionsButton.setOnClickListener(view -> {
            // Only the profile owner can open the background sheet from this button.
            if (!isCurrentUser(userId)) {
                return;
            }
            if (!listDialog.isShowing()) {
                listDialog.show();
            }
        });

        listDialog.setItemClickListener(new DialogCallback<String>() {
            @Override
            public void onItemSelected(String item, int position) {
                listDialog.dismiss();
                // Position 0 starts the camera; the flow continues in onActivityResult under
                // request code 2000.
                if (position == 0) {
                    openCamera();
                }
            }

        });
        morePopup = new MenuPopupWindow(context);
        morePopup.setListener(new MenuPopupWindow.OnMenuActionListener() {
            @Override
            public void onPrimaryClick() {
                morePopup.dismiss();
                if (!UserSession.isLogin()) {
                    LoginChecker.toLogin(CpVipFloatPanelActivity.this);
                } else {
                    if (!tipOffDialog.isShowing()) {
                        List<ReportAuthorReason> reasons = tipOffDialog.getReasons();
                        // Reasons are filled in by showReportReasons; when none have arrived, the
                        // menu asks the server again and the user must tap once more.
                        if (reasons == null || reasons.isEmpty()) {
                            showLongToast(ResourceUtils.getString(StringRes6.load_failed));
                            viewModel.loadReportReasons();
                        } else {
                            tipOffDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onSecondaryClick() {
                morePopup.dismiss();
                // The block dialog gets the id and the current nickname, which stays empty until
                // updateInfo fills it.
                CommunityBlockBean bean = new CommunityBlockBean();
                bean.setUserId(userId);
                bean.setNickName(nickname);
                blockPresenter.setBlockBean(bean);
                blockPresenter.showBlockDialog(CpVipFloatPanelActivity.this);
            }
        });
        c.getRightCustomView().setOnClickListener(this::showMoreMenu);
        avatarImage.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(headImgUrl)) {
                showImages(headImgUrl);
            }
        });
        followLayout.setOnClickListener(view -> {
            if (UserSession.isLogin()) {
                // Without loaded info the toggle is skipped, but the click below is still
                // reported.
                if (personalInfo != null) {
                    try {
                        // Integer.valueOf throws NumberFormatException for a null or non-numeric
                        // id; the catch swallows it, so the tap changes nothing.
                        toggleFollow(personalInfo.getNickname(), Integer.valueOf(userId), view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String topicId;
                topicId = "专家id: " + userId;
                UmengUtil.reportClick(context, topicId, "", -1, "AJ_experts_fo", "专家-关注");
            } else {
                LoginChecker.toLogin(this);
            }
        });
        tipOffDialog.setListener(new DialogCallback<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason reportAuthorReason, int position) {
                tipOffDialog.dismiss();
                // Reporting needs a signed-in user; otherwise the login screen opens and nothing
                // is sent.
                if (UserSession.getUserInfo() == null) {
                    LoginChecker.toLogin(CpVipFloatPanelActivity.this);
                    return;
                }
                viewModel.reportAuthor(reportAuthorReason, Integer.valueOf(userId));
            }
        });
        avatarImage.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(headImgUrl)) {
                List<String> imgs = new ArrayList<>();
                imgs.add(headImgUrl);
                LoginChecker.previewImages(CpVipFloatPanelActivity.this, imgs, 0);
            }
        });
        // Fans open the feed with clickType 2 and follows with clickType 1.
        fansCountText.setOnClickListener(this::openFansList);
        focusCountText.setOnClickListener(this::openFocusList);
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }
                // Only events for this profile's user change the button; events for other users
                // are ignored.
                if (userId.equals(followState.getUserId())) {
                    if (personalInfo != null) {
                        // Keeps personalInfo's attention flag in step with the button, so later
                        // reads match what is shown.
                        personalInfo.setAttention(followState.isFollow());
                        followLayout.setSelected(personalInfo.isAttention());
                    }
                }
            }
        });
        // Basic info only fills the header; the tabs are never built from this result.
        viewModel.otherInfoLiveData.observe(this, new ResultObserver2<PersonalInfo>() {
            @Override
            public void onError(int e, String errorMessage) {
                updateInfo(null, errorMessage);
            }

            @Override
            public void onSuccess(PersonalInfo data) {
                updateInfo(data, "");
            }
        });
        // This result also builds the pager; see onPersonalInfoLoaded.
        viewModel.personalInfoLiveData.observe(this, new ResultObserver2<PersonalInfo>() {
            @Override
            public void onError(int e, String errorMessage) {
                onPersonalInfoLoaded(null, errorMessage);
            }

            @Override
            public void onSuccess(PersonalInfo data) {
                onPersonalInfoLoaded(data, "");
            }
        });
        // No error handler: a failed load leaves tipOffDialog with whatever reasons it already
        // had.
        viewModel.reasonsLiveData.observe(this, new ResultObserver2<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                showReportReasons(data);
            }
        });
    }

    /**
     * 打开个人二维码页
     */
    public static void openQrCode(Context context, String specialId, int type) {
        // Does nothing when the QR feature is switched off.
        if (!LoginChecker.isQrEnabled()) {
            return;
        }
        ArouterHelper.getInstance().build("/USER/BasicInfoQRActivity").withString("userId", specialId).withInt("type", 0).navigation(context);
    }



    private void showMoreMenu(View anchor) {
        if (morePopup.isShowing()) {
            morePopup.dismiss();
        } else {
            // Offsets place the popup 60dp left of and 16dp above the anchor's lower-left corner.
            morePopup.showAsDropDown(anchor, -ViewUtils2.dpToPx(60), -ViewUtils2.dpToPx(16));
        }
    }

    /**
     * True only when the signed-in id, written as decimal text, equals the given id; e.g. a
     * session id of 42 matches "42" but not "042". An empty id or a session id of 0 gives false.
     */
    public final boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long uid = UserSession.getUserId();
        if (uid == 0) {
            return false;
        }
        return String.valueOf(uid).equals(userId);
    }

    /**
     * Opens the fans or follows list for this profile and passes the starting tab type along;
     * results come back under request code 0.
     */
    public final void openDetailFeed(int clickType) {
        ArouterHelper
                .getInstance()
                .build("/USER/DetailFeedActivity")
                .withString("userId", userId)
                .withInt("indexType", tabType)
                .withInt("clickType", clickType)
                .navigation(this, 0);
    }

    private void openFansList(View agree) {
        openDetailFeed(2);
    }

    private void openFocusList(View agree) {
        openDetailFeed(1);
    }

    public PersonalInfo personalInfo;

    /**
     * Null or empty lists are ignored, so the dialog keeps any reasons it already holds.
     */
    public void showReportReasons(List<ReportAuthorReason> reportAuthorReasonList) {
        if (reportAuthorReasonList == null) {
            return;
        }
        if (reportAuthorReasonList.size() == 0) {
            return;
        }
        tipOffDialog.setReasons(reportAuthorReasonList);
    }

    /**
     * A selected button means already following, so the user must confirm before follow flips it;
     * otherwise the change is sent at once.
     */
    public final void toggleFollow(String nickname, int userId, View button) {
        if (button.isSelected()) {
            new ConfirmCancleDialog(this, StringUtils7.quote(nickname), ResourceUtils.getString(StringRes6.confirm_unfollow), new ConfirmCancleDialog.ResultListener() {
                @Override
                public void onResult(Dialog dialog, boolean withConfirm) {
                    if (withConfirm) {
                        follow(button, userId);
                    }
                }
            }).show();
        } else {
            follow(button, userId);
        }
    }

    /**
     * Does nothing when storage is unavailable. The file name is the current time in milliseconds
     * plus ".png", so each capture gets a new file; mkdir creates only the last directory level.
     */
    public final void openCamera() {
        ImagePicker imagePicker = ImagePicker.INSTANCE;
        if (!imagePicker.isStorageAvailable()) {
            return;
        }
        String DCIMPath = imagePicker.getPhotoDir();
        File appDir = new File(DCIMPath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        cameraFile = new File(appDir, System.currentTimeMillis() + ".png");
        // Request code 2000 is what onActivityResult turns into a type-2 photo event.
        imagePicker.startCamera(this,
                FileProviderHelper.INSTANCE.getUri(this, cameraFile),
                2000);
    }


    /**
     * Type 1 is a picked image and type 2 a camera shot in cameraFile; both are cropped. Type 3
     * means the crop finished, and the cropped file at photoPath is uploaded. Each crop uses
     * request code 2002, whose result returns here as type 3.
     */
    public void onPhotoResult(PhotoCameraUserIconBean event) {
        switch (event.photo_or_camera) {
            case 1:
                photoPath = ImagePicker.INSTANCE.startCrop(this, event.pathStr, 2002);
                break;
            case 2:
                if (cameraFile == null) {
                    return;
                }
                photoPath = ImagePicker.INSTANCE.startCrop(this, cameraFile.getAbsolutePath(), 2002);
                break;
            case 3:
                cameraFile = new File(photoPath);
                // The existence check is what stops the upload when the crop produced no file.
                if (!cameraFile.exists()) {
                    return;
                }
                uploadImage(cameraFile);
                break;
        }
    }

    /**
     * updateInfo runs first because it stores this.personalInfo, which buildTabs then passes to
     * the tab fragments.
     */
    public void onPersonalInfoLoaded(PersonalInfo personalInfo, String errorMessage) {
        updateInfo(personalInfo, errorMessage);
        if (personalInfo == null) {
            return;
        }
        setupViewPager(personalInfo);
    }

    public final void setupViewPager(PersonalInfo personalInfo) {
        buildTabs(personalInfo);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps every page alive: with 5 tabs, 4 offscreen pages are retained. ViewPager raises
        // any value below 1 to 1, e.g. 0 for a single tab.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setViewPager(viewPager, tabTitles);
        // tabTitles was just filled by buildTabs, so getTabIndex can look up titles in it.
        viewPager.setCurrentItem(getTabIndex(tabType));
        // Called after every rebuild; setupPageListener removes the previous listener before
        // adding a new one.
        setupPageListener();
    }

    /**
     * Tabs are added in a fixed order, each only when its feature check passes, and the influence
     * tab also needs isAnchor. Example: with only info and video enabled, titles become [info,
     * video] with fragments at indexes 0 and 1. The info and video fragments receive the running
     * fragments.size() and this activity's hashCode().
     */
    public final void buildTabs(PersonalInfo personalInfo) {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        tabTitles.clear();
        fragments.clear();
        if (LoginChecker.isInfoTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes6.tab_info));
            fragments.add(InfoZonePublishFragment.newInstance(this.personalInfo == null ? null
                    : this.personalInfo.getId(), 0, fragments.size(), hashCode()));
        }
        if (LoginChecker.isCommunityTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes6.tab_community));
            fragments.add(CommunityTabFragment.newInstance(this
                    .personalInfo));
        }
        if (LoginChecker.isVideoTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes6.tab_video));
            fragments.add(InfoZonePublishFragment.newInstance(this.personalInfo == null ? null
                    : this.personalInfo.getId(), 100, fragments.size(), hashCode()));
        }
        if (LoginChecker.isMaterialTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes6.tab_material));
            fragments.add(ProfileTabsFragment.newInstance(this.personalInfo));
        }
        if (personalInfo != null && isAnchor(personalInfo)) {
            if (LoginChecker.isInfluenceTabEnabled()) {
                tabTitles.add(ResourceUtils.getString(StringRes6.tab_influence));
                fragments.add(AnchorZoneTabFragment.newInstance(this.personalInfo, getAnchorId(personalInfo)));
            }
        }
    }

    /**
     * True only when the anchor flag is set and the anchor id is neither empty nor "0"; e.g. flag
     * true with id "0" gives false.
     */
    public final boolean isAnchor(PersonalInfo info) {
        if (info == null) {
            return false;
        }
        if (info.isAnchor()
                && (!TextUtils.isEmpty(info.getAnchorId()))
                && !"0".equals(info.getAnchorId())) {
            return true;
        }
        return false;
    }

    /**
     * Empty string for any profile that isAnchor rejects.
     */
    public final String getAnchorId(PersonalInfo info) {
        if (isAnchor(info)) {
            return info.getAnchorId();
        }
        return "";
    }

    /**
     * Finds a tab's pager position by its title. A missing tab makes indexOf return -1 and an
     * unknown type leaves 0, so both land on 0. E.g. type 4 for a non-anchor profile has no
     * influence tab and opens the first tab.
     */
    public final int getTabIndex(int type) {
        int index = 0;
        try {
            if (type == 0) {
                index = tabTitles.indexOf(ResourceUtils.getString(StringRes6.tab_info));
            } else if (type == 1) {
                index = tabTitles.indexOf(ResourceUtils.getString(StringRes6.tab_community));
            } else if (type == 3) {
                index = tabTitles.indexOf(ResourceUtils.getString(StringRes6.tab_material));
            } else if (type == 4) {
                index = tabTitles.indexOf(ResourceUtils.getString(StringRes6.tab_influence));
            } else if (type == 2) {
                index = tabTitles.indexOf(ResourceUtils.getString(StringRes6.tab_video));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index >= 0 ? index : 0;
    }

    /**
     * Kept so setupPageListener can remove the old listener first, leaving exactly one after
     * repeated rebuilds.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public final void setupPageListener() {
        if (viewPager != null) {
            if (pageListener != null) {
                viewPager.removeOnPageChangeListener(pageListener);
            }
            pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Leaving the first page posts to KEY_INFO_PAUSE_PLAY so a listening player
                    // can pause.
                    if (position != 0) {
                        LiveEventBus.get("KEY_INFO_PAUSE_PLAY").post(true);
                    }
                    // Tracking runs only when info is loaded and the viewer is not the profile
                    // owner; a signed-out viewer counts as not the owner.
                    UserInfo user = UserSession.getUserInfo();
                    if (user != null) {
                        if (personalInfo == null || user.getUid().toString().equals(personalInfo.getId())) {
                            return;
                        }
                    } else if (personalInfo == null) {
                        return;
                    }
                    trackTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
            viewPager.addOnPageChangeListener(pageListener);
        }
    }

    /**
     * Maps a pager position to an event id and label; positions above 4 leave the label empty, so
     * nothing is reported.
     */
    public final void trackTab(int position) {
        String id = "";
        String name = "";
        switch (position) {
            case 0:
                id = "AJ_experts_infomation";
                name = ResourceUtils.getString(StringRes6.track_info);
                break;
            case 1:
                id = "AJ_experts_community";
                name = ResourceUtils.getString(StringRes6.track_community);
                break;
            case 2:
                id = "AJ_experts_video";
                name = ResourceUtils.getString(StringRes6.track_video);
                break;
            case 3:
                id = "AJ_experts_material";
                name = ResourceUtils.getString(StringRes6.track_material);
                break;
            case 4:
                id = "AJ_experts_influencer";
                name = ResourceUtils.getString(StringRes6.track_influence);
                break;
        }
        if (!TextUtils.isEmpty(name)) {
            UmengUtil.reportClick(context, "专家id: " + userId, "", -1, id, name);
        }
    }

    public final void follow(View button, int userId) {
        // Asks for the opposite of the button's current state: selected means following, so the
        // call unfollows.
        viewModel.setFollow(userId, !button.isSelected(), new ApiCallback<Object>(CpVipFloatPanelActivity.this) {
            @Override
            public void onSuccess(Object result) {
                // The button flips only after the server accepts, and the lines below read the new
                // state.
                button.setSelected(!button.isSelected());

                CommunityPostList communityPost = new CommunityPostList();
                communityPost.setId(userId + "");
                communityPost.setAttention(button.isSelected());
                LiveEventBus.get("KEY_TOPIC_ATTENTION_USER_SPACE", CommunityPostList.class).post(communityPost);
                ToastUtils.show(ResourceUtils.getString(button.isSelected() ? StringRes6.follow_success : StringRes6.unfollow_success));
                // This event reaches both FollowState observers: the attention update in initData
                // and the reload in bindEvents.
                FollowState.postFollowChangeEvent(button.isSelected(), userId + "");
            }

            @Override
            public void onFailed(int error, String message) {
                ToastUtils.show(ResourceUtils.getString(StringRes6.load_failed));
            }
        });
    }

    /**
     * Sends the uploaded image URL to updateAuthorBackground. A null response string counts as failure.
     * Every outcome ends with dismissLoading, which closes the dialog opened in uploadImage.
     */
    public final void updateAvatar(final FileDataBean fileDataBean) {
        fileUploader.updateAuthorBackground(fileDataBean.getImgUrl(), new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String fileDataBean1) {
                if (fileDataBean1 != null) {
                    // On success the change-background area is hidden and the new image is drawn
                    // at once, without waiting for a reload.
                    backgroundLayout.setVisibility(View.GONE);
                    loadBackground(fileDataBean.getImgUrl());
                    showLongToast(ResourceUtils.getString(StringRes6.set_background_success));
                } else {
                    showLongToast(ResourceUtils.getString(StringRes6.set_background_failed));
                }
                dismissLoading();
            }

            @Override
            public void onFailed(int code, String error) {
                showLongToast(ResourceUtils.getString(StringRes6.set_background_error));
                dismissLoading();
            }
        });
    }

    public final void loadBackground(String url) {
        // The image is drawn into optionsButton, with default_background passed along with the
        // URL.
        ImageLoader.loadImageWithPlaceholder(context, url, optionsButton, DrawableResIds.default_background);
    }

    public final void showImages(String... imgs) {
        List<String> datas = toList(imgs);
        // The cast holds because toList always returns an ArrayList.
        LoginChecker.previewImages(this, (ArrayList<String>) datas, 0);
    }

    /**
     * Copies the varargs into a new, resizable ArrayList.
     */
    public final <T> List<T> toList(T... ts) {
        return new ArrayList<>(Arrays.asList(ts));
    }

    public final void uploadImage(final File file) {
        // The network is checked before the loading dialog appears, so an offline tap only shows a
        // toast.
        if (!NetworkUtils.isAvailable()) {
            ToastUtils.showRes(StringRes6.network_error);
            return;
        }
        showLoadingDialogMessage(ResourceUtils.getString(StringRes6.uploading));
        // Login is checked after the dialog is shown, so this branch must close it.
        if (!UserSession.isLogin()) {
            dismissLoading();
            return;
        }

        fileUploader.uploadFile(file, new ApiCallback<FileDataBean>(CpVipFloatPanelActivity.this) {
            @Override
            public void onSuccess(final FileDataBean fileDataBean) {
                // A missing or empty image URL counts as failure; otherwise updateAvatar takes
                // over and closes the dialog itself.
                if (fileDataBean == null || TextUtils.isEmpty(fileDataBean.getImgUrl())) {
                    showLongToast(ResourceUtils.getString(StringRes6.upload_failed));
                    dismissLoading();
                    return;
                }

                updateAvatar(fileDataBean);
            }

            @Override
            public void onFailed(int code, String error) {
                showLongToast(ResourceUtils.getString(StringRes6.upload_failed));
                dismissLoading();
            }
        });
    }

    @Override
    public void applyStatusBar() {
        StatusBarHelper.with(this).darkFont(true)
                .backgroundColor(getStatusBarBackColor())
                .barColor(getStatusBarColor())
                .apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while handling a result closes the loading dialog that may be open and is
        // otherwise swallowed.
        try {
            switch (requestCode) {
                // 2001 is a gallery pick: the returned Uri is resolved to a file path, which is
                // then cropped.
                case 2001:
                    if (data == null) {
                        return;
                    }
                    Uri selectedUri = data.getData();
                    String imagePath = ImagePicker.INSTANCE.getPathFromUri(this, selectedUri);
                    onPhotoResult(new PhotoCameraUserIconBean(1, selectedUri, imagePath));
                    break;
                case 2000:
                    // A cancelled capture leaves nothing to crop, so the flow stops here.
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    onPhotoResult(new PhotoCameraUserIconBean(2, null, ""));
                    break;
                case 2002:
                    // The crop's result code is not checked here; the existence check in
                    // onPhotoResult decides whether to upload.
                    onPhotoResult(new PhotoCameraUserIconBean(3, null, ""));
                    break;
            }
        } catch (Exception e) {
            dismissLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page view is reported only when info has loaded and getIsProphecyAuthor() returns 1.
        if (personalInfo != null && personalInfo.getIsProphecyAuthor() == 1) {
            UmengUtil.reportPageView(context, userId, -1, "experts");
        }
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == ViewIds5.iv_back) {
            finish();
        }
    }



    /**
     * Descriptions longer than 100 characters are cut to the first 100; e.g. a 150-character text
     * keeps 100, and null or empty gives "".
     */
    public final String truncateDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return "";
        }
        return desc.length() > 100 ? desc.substring(0, 100) : desc;
    }

    /**
     * Both profile results land here. A null info shows the load-failed message; otherwise the
     * header is filled and the info is stored for the tabs, follow handling and tracking.
     */
    public void updateInfo(PersonalInfo personalInfo, String errorMessage) {
        dismissLoading();
        placeholderView.hide();
        if (personalInfo != null) {
            // The owner gets no menu or follow button but does see the background area; other
            // viewers get the follow button instead.
            if (isCurrentUser(userId)) {
                CommonTitleBar c = findViewById(ViewIds5.ctb_title);
                c.getRightCustomView().setVisibility(View.GONE);

                followLayout.setVisibility(View.GONE);
                createTimeText.setVisibility(View.VISIBLE);
                backgroundLayout.setVisibility(View.VISIBLE);
            } else {
                followLayout.setVisibility(View.VISIBLE);
                createTimeText.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
            }
            //设置粉丝数与关注数
            fansCountText.setText(ResourceUtils.getString(StringRes6.fans_label) + personalInfo.getFansCount());
            focusCountText.setText(getString(StringRes6.focus_label) + personalInfo.getFocusCount());

            this.personalInfo = personalInfo;
            // Replaces the server's id with the requested one, so the tab fragments and the owner
            // check in onPageSelected use the id this page was opened with.
            this.personalInfo.setId(userId);
            nickname = this.personalInfo.getNickname();
            headImgUrl = this.personalInfo.getHeadImgUrl();
            ImageLoader.loadAvatarImage(this, headImgUrl, avatarImage);
            if (this.personalInfo != null) {
                // A saved background is drawn by loadBackground and hides the change-background
                // area.
                if (!TextUtils.isEmpty(personalInfo.getBackground())) {
                    loadBackground(personalInfo.getBackground());
                    backgroundLayout.setVisibility(View.GONE);
                }
            }
            placeholderImage.setVisibility(View.GONE);
            nicknameText.setText(nickname);
            descText.setText(truncateDesc(this.personalInfo.getPersonalDesc()));
            followLayout.setSelected(personalInfo.isAttention());

            // The level badge shows only for anchors that have a level image URL.
            boolean hasLevelIcon = this.personalInfo.isAnchor()
                    && !TextUtils.isEmpty(personalInfo.getLevelImg());
            if (hasLevelIcon) {
                ImageView iv = getViewById(ViewIds5.iv_lv);
                iv.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getBaseContext(), this.personalInfo.getLevelImg(), iv);
            }
            if (this.personalInfo.isAuthor()) {
                authorBadge.setVisibility(View.VISIBLE);

            }
            createTimeText.setText(this.personalInfo.getCreateTime());
        } else {
            showErrorMessage(ResourceUtils.getString(StringRes6.load_failed));
        }
        createTimeText.setVisibility(View.GONE);
    }

}
