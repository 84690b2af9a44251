/*
 * Drives an account page fragment that shows the signed-in user's nickname, avatar, balance,
 * points, counts, member level and a grid of shortcut entries, and routes taps on them to other
 * screens. initView binds views, creates amountLiveData and applies feature switches;
 * setupListeners then dereferences those views and that LiveData, so initView must have run first.
 * initData, onResume and onResumeLoad re-render from UserSession through refreshUserInfo and start
 * repository requests whose callbacks write back into the session and the views. Most entries send
 * a logged-out user to the login screen instead of their target. Changing the avatar runs from
 * onActivityResult through handlePhotoResult and a crop step to uploadAvatar and submitAvatar.
 */
package com.app.mobile1;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.base.recycler.header.CommonRefreshHeader;
import com.fennevo.mobile.baselib.data.UserAnchor;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;
import com.fennevo.mobile.baselib.data.event.PhotoCameraUserIconBean;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.ScrollListenerView;
import com.fennevo.mobile.common.dialog.RecyclerViewDialog;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.user.data.Amount;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.user.data.UpdateUserInfo;
import com.fennevo.mobile.user.ui.account.activity.AigcAssistantComposeActivity;
import com.fennevo.mobile.user.ui.account.activity.AlphaPlaybackDetailActivity;
import com.fennevo.mobile.user.ui.account.activity.BasicInfoQRActivity;
import com.fennevo.mobile.user.ui.account.activity.DetailFeedActivity;
import com.fennevo.mobile.user.ui.account.activity.FeedbackRouterDialogActivity;
import com.fennevo.mobile.user.ui.account.activity.GamingRankNavActivity;
import com.fennevo.mobile.user.ui.account.activity.GeneralSettingsActivity;
import com.fennevo.mobile.user.ui.account.activity.LiveSeResActivity;
import com.fennevo.mobile.user.ui.account.activity.PersonalizationTagMgrActivity;
import com.fennevo.mobile.user.ui.account.activity.PrivacySettingsActivity;
import com.fennevo.mobile.user.ui.account.activity.SearchUsersActivity;
import com.fennevo.mobile.user.ui.account.activity.VideoPickerActivity;
import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile.user.ui.member.bean.MemberLevelBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the fragment under this router path so other code can build it by path rather than by
 * class.
 */
@Route(path = "/USER$USER/AccountFragment")
public class AccountFragment extends BaseFragment6 {

    /**
     * Looked up through the router in initView; it stays null when the lookup returns nothing, and
     * init is only called when it is non-null.
     */
    public AnchorApplyProvider anchorApplyProvider;
    /**
     * Every network request in this fragment goes through this one repository instance.
     */
    public AttentionRepository repository = new AttentionRepository();
    public TextView profileEntryView;
    public LinearLayout memberEntry;
    public MemberTaskViewModel memberViewModel;
    public TextView authTextView;
    public ScrollListenerView scrollView;
    public LinearLayout audioEntry;
    public BannerAdapter bannerAdapter;
    public RecyclerView bannerRecycler;
    public ImageView avatarView;
    public TextView balanceView;
    public TextView integralView;
    public ImageView themeIcon;
    public TextView nicknameView;
    public ThemeSwitchDialog themeDialog;
    public SmartRefreshLayout refreshLayout;
    public TextView focusCountView;

    /**
     * Taken from the session user in refreshUserInfo and set to -1 when there is no user;
     * loadRecordCounts treats any value of 0 or less as "no user", which also covers the default 0
     * before the first refresh.
     */
    public long userId;
    /**
     * Its balance is what the wallet-style entries pass to GamingRankNavActivity; refreshUserInfo
     * sets it from the session and the amountLiveData observer replaces the whole object, so those
     * click handlers pass 0 if it is null.
     */
    public Amount amount = new Amount();
    public TextView inviteCountView;
    /**
     * Created in initView, filled by loadAmount and observed in setupListeners.
     */
    public MutableLiveData<Resource<Amount>> amountLiveData = null;
    public ImageView tagSettingsIcon;
    public View messageBadge;

    /**
     * Holds the output path returned by startCrop, so that the crop result (request 2002) can
     * later be turned into the file to upload.
     */
    public String imagePath = "";

    public RecyclerViewDialog dialog = null;
    /**
     * Case 2 of handlePhotoResult reads its path as the crop source; case 3 replaces it with the
     * cropped file.
     */
    public File cameraFile = null;
    /**
     * Cast to int and passed to configureWindow on every resume.
     */
    public double scrollDistance = 0.0;

    /**
     * Wires click handlers and subscribes to LiveData and event-bus keys, all bound to this
     * fragment's lifecycle so they stop delivering when it is destroyed.
     */
    @Override
    public void setupListeners() {
        memberEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login gate used by almost every entry below: a logged-out user gets the login
                // screen and never reaches the target.
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    Router.open(getActivity(), "/USER/MyMemberActivity");
                }
            }
        });
        memberViewModel.levelLiveData.observe(this, new Observer<Resource<MemberLevelBean>>() {
            @Override
            public void onChanged(Resource<MemberLevelBean> response) {
                // The member entry visibility is reapplied on every emission, failed ones
                // included; an absent "riskFlag" key counts as true and keeps the entry hidden.
                if (!PreferenceStore.getBooleanOr("riskFlag", true)) {
                    memberEntry.setVisibility(View.VISIBLE);
                } else {
                    memberEntry.setVisibility(View.GONE);
                }
                try {
                    if (response != null) {
                        if (response.isSuccessed()) {
                            MemberLevelBean memberLevelBean = response.getData();
                            // A missing bean or level 0 shows "-"; a level of 3 shows "3".
                            if (memberLevelBean != null && memberLevelBean.getCurrentLevel() != 0) {
                                ((TextView) findViewById(IdRes4.vvw)).setText(memberLevelBean.getCurrentLevel() +
                                        "");
                            } else {
                                ((TextView) findViewById(IdRes4.vvw)).setText("-");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the views or the bean are caught and printed so that a bad
                    // emission cannot crash the observer.
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("KEY_SKIN_CHANGE",
                String.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        // A skin change only re-renders from the session, including the avatar
                        // reload.
                        onSkinChanged((String) o);
                    }
                });
        // Nickname and avatar open the same screen and pass userId as a string, so both depend on
        // refreshUserInfo having set it.
        nicknameView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    BasicInfoQRActivity.launch(getActivity(), userId +
                            "");
                }
            }
        });
        avatarView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    BasicInfoQRActivity.launch(getActivity(), userId +
                            "");
                }
            }
        });
        // Unlike the other entries, tag settings opens without a login check.
        tagSettingsIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                Intent intent = new Intent();
                intent.setClass(context, PersonalizationTagMgrActivity.class);
                startActivity(intent);

            }
        });
        focusCountView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    DetailFeedActivity.launch(context, 1, 0, UserSession.getUserId() +
                            "");
                }
            }
        });
        // Forwards the tap to focusCountView, so this row gets the same login gate and
        // single-click handling.
        findChildView(IdRes4.vv6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusCountView.performClick();
            }
        });
        findViewById(IdRes4.vvh).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    ArouterHelper.getInstance().build("/LIVE/AVReplayLoadingActivity").withInt("showType",
                            1).navigation();
                }
            }
        });
        findViewById(IdRes4.vvi).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, FeedbackRouterDialogActivity.class);
                    intent.putExtra("user_id", userId);
                    startActivity(intent);
                }
            }
        });
        // Clears the badge on the server through resetMessageBadge before opening the next screen;
        // the badge is only hidden once that call succeeds.
        inviteCountView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    resetMessageBadge();
                    Intent intent = new Intent();
                    intent.setClass(context, LiveSeResActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Forwards the tap to the view with id vvf, the same id initView binds to inviteCountView.
        findChildView(IdRes4.vva).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(IdRes4.vvf).performClick();
            }
        });
        findViewById(IdRes4.vv0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    GeneralSettingsActivity.start(getActivity(), false, 0);
                }
            }
        });
        // Three checks run in turn: login, a live AuthGuard check that returns silently when it
        // fails, and then the authorized flag cached by the last refreshAuthVisibility.
        balanceView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                    return;
                }
                if (!AuthGuard.INSTANCE.isAuthorized()) {
                    return;
                }
                if (authorized)
                    GamingRankNavActivity.start(getActivity(), userId,
                            amount == null ? 0 : amount.getBalance());
            }
        });
        // Points open the wallet through MatchRouter only after the same login gate.
        integralView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    MatchRouter.openWalletOrLogin(getActivity());
                }
            }
        });
        // A login event reloads wealth, anchor data and level before re-rendering.
        LiveEventBus.get("KEY_UserLoginSuccess",
                UserInfo.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        onUserLoginSuccess((UserInfo) o);
                    }
                });
        LiveEventBus.get("KEY_UpdateUserInfo",
                UpdateUserInfo.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        onUpdateUserInfo((UpdateUserInfo) o);
                    }
                });
        // Logout clears the session wealth and anchor data and then renders the logged-out state.
        LiveEventBus.get("KEY_LogoutEvent",
                LogoutEvent.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        onLogout((LogoutEvent) o);
                    }
                });
        // This entry checks login and then only the cached authorized flag, not a live AuthGuard
        // check.
        findViewById(IdRes4.vvc).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    if (authorized)
                        GamingRankNavActivity.start(getActivity(), userId,
                                amount == null ? 0 : amount.getBalance());
                }
            }
        });
        findChildView(IdRes4.vv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the live authorization check runs before the login check, so an
                // unauthorized user is not sent to login.
                if (!AuthGuard.INSTANCE.isAuthorized()) {
                    return;
                }
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    if (authorized)
                        GamingRankNavActivity.start(getActivity(), userId, amount == null ? 0 :
                                amount.getBalance());
                }
            }
        });
        findViewById(IdRes4.vvl).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    ArouterHelper.getInstance().build("/BASE/AdPrivacySettingActivity").navigation((Activity) context);
                }
            }
        });
        // Only successful resources update the balance; the received data replaces amount, and a
        // null payload throws inside the try and is only printed.
        amountLiveData.observe(this, new Observer<Resource<Amount>>() {
            @Override
            public void onChanged(Resource<Amount> amountResource) {
                try {
                    if (amountResource.isSuccessed()) {
                        amount = amountResource.getData();
                        setBalanceText(StringUtils4.formatCount(amount.getBalance() + ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This logout-code event re-renders the user section from whatever the session holds at
        // that moment.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB",
                String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String msg) {
                        refreshUserInfo(true);
                    }
                });
        // Wallet count events re-request the amount, which reaches the view through
        // amountLiveData.
        LiveEventBus.get(
                "KEY_WALLET_COUNT", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String msg) {
                        loadAmount();
                    }
                });
    }

    /**
     * Uploads a cropped avatar file and hands the returned image URL to submitAvatar; there is no
     * request when the network is down (a toast is shown) or, silently, when the user is logged
     * out.
     */
    public final void uploadAvatar(File file) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.show(StringRes2.v9);
            return;
        }
        if (!UserSession.isLogin())
            return;
        // A loading dialog stays up until one of the callbacks dismisses it; the callbacks skip
        // the dismissal once the activity is gone or finishing.
        showLoadingDialogWithMessage("上传中…");
        repository.uploadFile(file, "1", new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean response) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                dismissLoadingDialog();
                // The loading dialog is dismissed here, before the second request in submitAvatar
                // starts.
                submitAvatar(response.getImgUrl());
            }

            @Override
            public void onFailed(int code, String message) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                dismissLoadingDialog();
                showTip(message);
            }
        });
    }

    /**
     * Tells the server to clear the badge state; only on success are the badge hidden and the
     * invite count reset to "-", while a failure leaves both views unchanged.
     */
    public final void resetMessageBadge() {
        repository.fetchStringAlt(new ResultCallback11<String>() {
            @Override
            public void onSuccess(String data) {
                messageBadge.setVisibility(View.GONE);
                inviteCountView.setText("-");
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * Returning true makes onResume re-render only when visibleToUser is set.
     */
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    private void onSkinChanged(String obj) {
        refreshUserInfo(true);
    }

    private void onUserLoginSuccess(UserInfo userInfo) {
        loadWealth();
        loadAnchorInfo();
        memberViewModel.loadLevel();
        refreshUserInfo(true);
    }

    private void onUpdateUserInfo(UpdateUserInfo updateUserInfo) {
        refreshUserInfo(true);
    }

    /**
     * Only the wealth and anchor entries are cleared here; refreshUserInfo then renders whatever
     * user the session still returns.
     */
    private void onLogout(LogoutEvent logoutEvent) {
        UserSession.setUserWealth(null);
        UserSession.setUserAnchor(null);
        refreshUserInfo(true);
        memberEntry.setVisibility(View.GONE);
    }

    /**
     * Saves the new avatar URL under the headImg key; on success it shows the image, updates the
     * cached session user and posts two events.
     */
    public void submitAvatar(final String str) {
        Map<String, String> params = new HashMap<>();
        params.put("headImg", str);
        repository.submitUserIdMap(params, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                dismissLoadingDialog();
                ImageLoader.loadImageWithFade(context, str, avatarView,
                        DrawableRes2.jgl);
                // The session copy is patched in place so later refreshUserInfo calls show the new
                // image without another fetch.
                UserInfo user = UserSession.getUserInfo();
                if (user != null) {
                    user.setImg(str);
                    UserSession.setUserInfo(user);
                }
                showTip(getString(StringRes2.jky));
                // This fragment also observes KEY_UpdateUserInfo, so this post loops back into
                // refreshUserInfo(true) and reloads the avatar from the updated session.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", str, ""));
                LiveEventBus.get("KEY_UserUpdateAvatar").post(str);
            }

            @Override
            public void onFailed(int code, String message) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                dismissLoadingDialog();
                showTip(message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.jng;
    }

    @Override
    public void onViewClick(View view) {
    }

    /**
     * refreshUserInfo runs first so that userId is already set when loadRecordCounts checks it at
     * the end.
     */
    @Override
    public void initData() {
        refreshUserInfo(true);
        setupBanners();
        loadWealth();
        loadAnchorInfo();
        loadBanner();
        loadFocusCount();
        loadRecordCounts();
        memberViewModel.loadLevel();
    }

    /**
     * Binds views, applies feature switches and registers the few click handlers that
     * setupListeners does not cover.
     */
    @Override
    public void initView() {
        memberViewModel = getViewModel(MemberTaskViewModel.class);
        authTextView = (TextView) findChildView(IdRes4.vv2);
        profileEntryView = (TextView) findViewById(IdRes4.vvu);
        // authTextView was bound just above, so the null check inside passes and the auth views
        // get their visibility now.
        refreshAuthVisibility();
        tagSettingsIcon = (ImageView) findViewById(IdRes4.xq);
        memberEntry = (LinearLayout) findViewById(IdRes4.vvx);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes4.vvj);
        // Both pull-to-refresh and load-more are disabled; refreshing happens through resume and
        // events instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        amountLiveData = new MutableLiveData<>();
        balanceView = (TextView) findViewById(IdRes4.vvy);
        integralView = (TextView) findViewById(IdRes4.vv7);
        // "_" is shown until refreshUserInfo or the amount observer supplies real numbers.
        integralView.setText("_");
        balanceView.setText("_");
        themeIcon = (ImageView) findViewById(IdRes4.vv4);
        scrollView = (ScrollListenerView) findViewById(IdRes4.vvo);
        refreshLayout.setRefreshHeader(new CommonRefreshHeader(getActivity()));
        audioEntry = (LinearLayout) findViewById(IdRes4.vve);
        avatarView = (ImageView) findViewById(IdRes4.cpp);
        nicknameView = (TextView) findViewById(IdRes4.vvb);
        nicknameView.getPaint().setFakeBoldText(true);
        messageBadge = findViewById(IdRes4.vvt);
        bannerRecycler = (RecyclerView) findViewById(IdRes4.vv1);
        // The shortcut grid has three columns; seven entries would fill three rows as 3, 3 and 1.
        bannerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        audioEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                } else {
                    Router.open(getActivity(), "/USER/AudioEffectSettingActivity");
                }
            }
        });
        themeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The theme dialog is created on first tap and reused afterwards.
                if (themeDialog == null) {
                    themeDialog = new ThemeSwitchDialog();
                }
                themeDialog.show(getFragmentManager(), "");
            }
        });
        profileEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                    return;
                }
                UserInfo userInfo = UserSession.getUserInfo();
                Bundle bundle = new Bundle();
                if (userInfo != null) {
                    // The count is only added when a session user exists; otherwise the screen
                    // opens with an empty bundle.
                    bundle.putString("qiupiao_count", userInfo.getIntegralAmount() +
                            "");
                }
                Router.openWithBundle(getActivity(), bundle, "/USER/CsDetailEActivity");
            }
        });
        anchorApplyProvider = (AnchorApplyProvider)
                ArouterHelper.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (anchorApplyProvider != null) {
            anchorApplyProvider.init(getContext());
        }
        focusCountView = (TextView) findChildView(IdRes4.j54);
        inviteCountView = (TextView) findChildView(IdRes4.vvf);
        // Each remote switch below shows or hides one entry; switching an entry off hides it but
        // leaves its click handler in place.
        if (!BaseChecker.isEnabled(AppConfig3.getFeedbackSwitch())) {
            findViewById(IdRes4.vvi).setVisibility(View.GONE);
        } else {
            findViewById(IdRes4.vvi).setVisibility(View.VISIBLE);
        }
        if (!BaseChecker.isEnabled(AppConfig3.getSettingsSwitch())) {
            findViewById(IdRes4.vv0).setVisibility(View.GONE);
        } else {
            findViewById(IdRes4.vv0).setVisibility(View.VISIBLE);
        }
        if (!BaseChecker.isEnabled(AppConfig3.getReplaySwitch())) {
            findViewById(IdRes4.vvh).setVisibility(View.GONE);
        } else {
            findViewById(IdRes4.vvh).setVisibility(View.VISIBLE);
        }
        if (!BaseChecker.isEnabled(AppConfig3.getAudioEffectSwitch())) {
            findViewById(IdRes4.vve).setVisibility(View.GONE);
        } else {
            findViewById(IdRes4.vve).setVisibility(View.VISIBLE);
        }
        if (!BaseChecker.isEnabled(AppConfig3.getTagSwitch())) {
            findViewById(IdRes4.xq).setVisibility(View.GONE);
        } else {
            findViewById(IdRes4.xq).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes from the server each time the lazy-load base reports a resume, plus the member
     * level.
     */
    @Override
    public void onResumeLoad() {
        refreshUserInfoFromServer();
        memberViewModel.loadLevel();
    }

    /**
     * Requests banners for a fixed client and position; only the first entry is used, and a null
     * or empty list leaves the banner view untouched.
     */
    public final void loadBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("client", "APP/H5");
        params.put("position", "26");
        repository.fetchBanners(params, new ResultCallback11<List<CommonBannerInfo>>() {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                if (data != null && data.size() > 0) {
                    // Rounds the image corners with a 24-pixel radius before loading it into the
                    // banner view.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(24));
                    ImageLoader.postLoadImage(getContext(), data.get(0).getImgUrl(),
                            (ImageView) findChildView(IdRes4.vvr),
                            0, options, true);
                    findChildView(IdRes4.vvr).setOnClickListener(view -> {

                    });
                    findChildView(IdRes4.vvr).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Wraps the fetched amount in a Resource and pushes it through amountLiveData, so the observer
     * in setupListeners does the rendering; a null response or a failure pushes nothing.
     */
    public void loadAmount() {
        repository.fetchAmount(new ApiCallback<Amount>(this) {
            @Override
            public void onSuccess(Amount response) {
                if (response != null) {
                    Resource<Amount> amountResource = new Resource<>();
                    amountResource.setData(response);
                    amountLiveData.setValue(amountResource);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * Asks AuthGuard for an authorization result: a non-empty URL with type 1 opens that page in
     * WebActivity, and anything else opens AlphaPlaybackDetailActivity.
     */
    public final void openAuthGate() {
        AuthGuard.INSTANCE.requestAuth(new AuthCallback() {
            @Override
            public void onFailure(@Nullable Integer did, @Nullable String str) {
                AlphaPlaybackDetailActivity.Companion.start(getActivity());
            }

            @Override
            public void onResult(@Nullable String str, @Nullable Integer type) {
                // For example, a non-empty URL with type 2, an empty URL with type 1, or a null
                // type all take the fallback screen.
                if (!StringUtils4.isEmpty(str) && type != null && type == 1) {
                    WebActivity.startWebActivityWithBackAndRightText(getContext(), str,
                            AppContext2.getString(StringRes2.jmk), true,
                            false, 1, "");
                } else {
                    AlphaPlaybackDetailActivity.Companion.start(getActivity());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results end here, so a cancelled crop never uploads anything.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            PhotoCameraUserIconBean photoCameraUserIconBean;
            // 2001 carries a picked image URI that is resolved to a path, 2000 carries no data and
            // relies on cameraFile, and 2002 is the crop result code that startCrop was given.
            if (requestCode == 2001) {
                if (intent == null)
                    return;
                Uri data;
                data = intent.getData();
                String path = ImagePicker.INSTANCE.getPathFromUri(getActivity(), data);
                photoCameraUserIconBean = new PhotoCameraUserIconBean(1, data, path);
                handlePhotoResult(photoCameraUserIconBean);
            } else if (requestCode == 2000) {
                photoCameraUserIconBean = new PhotoCameraUserIconBean(2, null, "");
                handlePhotoResult(photoCameraUserIconBean);
            } else if (requestCode == 2002) {
                photoCameraUserIconBean = new PhotoCameraUserIconBean(3, null, "");
                handlePhotoResult(photoCameraUserIconBean);
            }
        } catch (Exception e) {
            // Errors while resolving the result are printed and the avatar flow just stops.
            e.printStackTrace();
        }
    }

    /**
     * Re-applies the auth visibility on every resume because the authorization state may have
     * changed while the fragment was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        configureWindow((int) this.scrollDistance);
        refreshAuthVisibility();
        onResumeHook();
        try {
            // With isLazyLoad fixed to true, this re-renders only while the fragment is visible to
            // the user.
            if (!isLazyLoad() || visibleToUser) {
                this.refreshUserInfo(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches profile data for the session user id; the count is shown only while a session user
     * exists, and a failure shows "-".
     */
    public final void loadFocusCount() {
        repository.fetchPersonalInfoById(UserSession.getUserId() +
                        "",
                new ResultCallback11<PersonalInfo>() {
                    @Override
                    public void onSuccess(PersonalInfo data) {
                        if (UserSession.getUserInfo() != null) {
                            focusCountView.setText(data.getFocusCount() + "");
                        } else {
                            focusCountView.setText("-");
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        focusCountView.setText("-");
                    }
                });
    }

    public final void loadAnchorInfo() {
        // Tied to the view lifecycle owner, which Fragment only provides while a view exists, so
        // this must run after the view is created.
        repository.fetchAnchorInfo(new ApiCallback<UserAnchor>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserAnchor response) {
                UserSession.setUserAnchor(response);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * Does nothing for a logged-out user; a null result leaves the stored wealth as it was.
     */
    public final void loadWealth() {
        if (!UserSession.isLogin()) {
            return;
        }
        repository.fetchWallet(new ApiCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth data) {
                if (data != null) UserSession.setUserWealth(data);
                onInfoRefreshed();
            }

            @Override
            public void onFailed(int code, String message) {
                onInfoRefreshed();
            }
        });
    }

    public final void onResumeHook() {
    }

    /**
     * Builds the shortcut grid from local entries, adding most of them only when their feature
     * switch is on; customer service is always added.
     */
    public final void setupBanners() {
        bannerAdapter = new BannerAdapter(null);
        bannerRecycler.setAdapter(bannerAdapter);

        List<CommonBannerInfo> items = new ArrayList<>();
        if (BaseChecker.isEnabled(AppConfig3.getCollectionSwitch())) {
            CommonBannerInfo bannerInfo = new CommonBannerInfo();
            bannerInfo.setTitle("我的收藏");
            bannerInfo.setImgUrl(DrawableRes2.c3f + "");
            // The position string, not the adapter index, selects the click target, so hiding an
            // entry does not shift the others; with collection off, index 0 holds "2" and still
            // goes to case 2.
            bannerInfo.setPosition("1");
            items.add(bannerInfo);
        }
        if (BaseChecker.isEnabled(AppConfig3.getWealthLevelSwitch())) {
            CommonBannerInfo bannerInfo = new CommonBannerInfo();
            bannerInfo.setTitle("财富等级");
            bannerInfo.setImgUrl(DrawableRes2.c3o + "");
            bannerInfo.setPosition("2");
            items.add(bannerInfo);
        }
        CommonBannerInfo bannerInfo = new CommonBannerInfo();
        bannerInfo.setTitle("在线客服");
        bannerInfo.setImgUrl(DrawableRes2.c3x + "");
        bannerInfo.setPosition("3");
        items.add(bannerInfo);

        if (BaseChecker.isEnabled(AppConfig3.getFaqSwitch())) {
            CommonBannerInfo bannerInfo45 = new CommonBannerInfo();
            bannerInfo45.setTitle("常见问题");
            bannerInfo45.setImgUrl(DrawableRes2.c3t + "");
            bannerInfo45.setPosition("4");
            items.add(bannerInfo45);
        }
        if (BaseChecker.isEnabled(AppConfig3.getActivityCenterSwitch())) {
            CommonBannerInfo bannerInfo8 = new CommonBannerInfo();
            bannerInfo8.setTitle("活动中心");
            bannerInfo8.setImgUrl(DrawableRes2.c3b + "");
            bannerInfo8.setPosition("5");
            items.add(bannerInfo8);
        }
        if (BaseChecker.isEnabled(AppConfig3.getHornHistorySwitch())) {
            CommonBannerInfo bannerInfo8 = new CommonBannerInfo();
            bannerInfo8.setTitle("喇叭历史");
            bannerInfo8.setImgUrl(DrawableRes2.c36 + "");
            bannerInfo8.setPosition("6");
            items.add(bannerInfo8);
        }
        if (BaseChecker.isEnabled(AppConfig3.getPushSwitch())) {
            CommonBannerInfo bannerInfo8 = new CommonBannerInfo();
            bannerInfo8.setTitle("推送管理");
            bannerInfo8.setImgUrl(DrawableRes2.j00 + "");
            bannerInfo8.setPosition("7");
            items.add(bannerInfo8);
        }
        bannerAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                switch (((CommonBannerInfo) adapter.getItem(position)).getPosition()) {
                    // Collection uses its own login route with request code 3000 instead of
                    // navigateToLogin.
                    case "1":
                        if (!UserSession.isLogin()) {
                            ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                        } else {
                            ArouterHelper.getInstance().build("/USER/UserCollectionList").withInt("type", 1).withLong("userId", UserSession.getUserId()).navigation(getActivity());
                        }
                        return;
                    case "2":
                        if (!UserSession.isLogin()) {
                            navigateToLogin();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), SearchUsersActivity.class);
                            startActivity(intent);
                        }
                        return;
                    case "3":
                        // Customer service has no login gate and goes through the authorization
                        // flow.
                        openAuthGate();
                        return;
                    case "4":
                        PrivacySettingsActivity.startWithType(getActivity(), 1);
                        return;
                    case "5":
                        if (!UserSession.isLogin()) {
                            navigateToLogin();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), AigcAssistantComposeActivity.class);
                            startActivity(intent);
                        }
                        return;
                    case "6":
                        if (!UserSession.isLogin()) {
                            navigateToLogin();
                        } else {
                            ArouterHelper.getInstance().build("/LIVE/TagSActivity").navigation(getActivity());
                        }
                        return;
                    case "7":
                        // Push management opens with no login gate.
                        VideoPickerActivity.launch(context);
                        return;
                }
            }
        });

        // The list is set after the click listener, so the first taps already resolve through the
        // position switch.
        bannerAdapter.setNewData(items);
    }

    /**
     * Advances the avatar flow: a picked image (1) or a camera shot (2) is sent to cropping, with
     * the crop output path kept in imagePath, and the crop result (3) uploads that file if it
     * exists.
     */
    public void handlePhotoResult(PhotoCameraUserIconBean photoCameraUserIconBean) {
        switch (photoCameraUserIconBean.photo_or_camera) {
            case 1:
                imagePath = ImagePicker.INSTANCE.startCrop(this, getActivity(),
                        photoCameraUserIconBean.pathStr,
                        2002);
                break;
            case 2:
                imagePath = ImagePicker.INSTANCE.startCrop(this, getActivity(),
                        cameraFile.getAbsolutePath(),
                        2002);
                break;
            case 3:
                // Rebuilds the file from the path saved when cropping started; if the file is
                // missing, nothing is uploaded.
                cameraFile = new File(imagePath);
                if (!cameraFile.exists()) {
                    return;
                }
                uploadAvatar(cameraFile);
                break;
        }
    }

    /**
     * Without a login or a session user it only renders the current state; otherwise it refetches
     * the user and starts the other loads right away, without waiting for that fetch.
     */
    public final void refreshUserInfoFromServer() {
        UserInfo info = UserSession.getUserInfo();
        if (!UserSession.isLogin() || info == null) {
            refreshUserInfo(false);
            return;
        }
        repository.fetchUserInfoByIdQuery(
                info.getUid(),
                new ApiCallback<UserInfo>(getViewLifecycleOwner()) {
                    @Override
                    public void onSuccess(UserInfo data) {
                        try {
                            // Passing false re-renders the text fields but not the avatar, and the
                            // isViewCreated check skips rendering once the view is gone.
                            UserSession.setUserInfo(data);
                            if (isViewCreated()) {
                                refreshUserInfo(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
        loadWealth();
        loadAnchorInfo();
        loadFocusCount();
        memberViewModel.loadLevel();
        loadRecordCounts();
    }

    public boolean authorized = true;

    /**
     * Caches the authorization state for the click handlers; before authTextView is bound only the
     * cache is updated, and afterwards it and view diq share one visibility.
     */
    public final void refreshAuthVisibility() {
        authorized = AuthGuard.INSTANCE.isAuthorized();
        if (this.authTextView != null) {
            int visibility = authorized ? View.VISIBLE : View.GONE;
            this.authTextView.setVisibility(visibility);
            findViewById(IdRes4.diq).setVisibility(visibility);
        }
    }

    public final void onInfoRefreshed() {
    }

    public final void configureWindow(int alpha) {
        ((Activity) this.context).getWindow();
    }

    /**
     * Returns before initView binds messageBadge, and resets the views when there is no user.
     */
    public final void loadRecordCounts() {
        if (messageBadge == null) {
            return;
        }
        if (userId <= 0) {
            inviteCountView.setText("-");
            DimenUtils.setVisibilityIfChanged(messageBadge, View.GONE);
            return;
        }
        // Two requests each write messageBadge, so the one that answers last decides whether it
        // shows; for example, 2 from the first and 0 from the second leaves it hidden if the
        // second arrives last.
        repository.fetchIntegerValue(new ApiCallback<Integer>(this) {
            @Override
            public void onSuccess(Integer data) {
                DimenUtils.setVisibilityIfChanged(messageBadge, data == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });

        repository.fetchPayStatusQuery(new ResultCallback11<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                inviteCountView.setText("" + data);
                messageBadge.setVisibility(data > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String message) {
                inviteCountView.setText("-");
                messageBadge.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Every login gate in this fragment, except the collection entry, goes through this plain
     * login activity.
     */
    public final void navigateToLogin() {
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }


    /**
     * Renders the user section from the session; only a true flag reloads the avatar image, which
     * avoids reloading it on the server-refresh path.
     */
    public final void refreshUserInfo(boolean isLogoutEvent) {
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            userId = user.getUid();
            nicknameView.setText(user.getNickName());
            if (isLogoutEvent) {
                ImageLoader.loadImageWithPlaceholder(getContext(), user.getImg(), avatarView, DrawableRes2.jgl);
            }
            setIntegralText(StringUtils4.formatCount(String.valueOf(user.getIntegralAmount())));
            setBalanceText(StringUtils4.formatCount(String.valueOf(user.getBalance())));
            // The balance string is scaled by 100 before it is stored, so "12.5" becomes 1250.0
            // and an empty string becomes 0.0; a non-numeric string makes parseDouble throw.
            amount.setBalance(!TextUtils.isEmpty(user.getBalance()) ? Double.parseDouble(user.getBalance()) * 100.0 : 0.0);
        } else {
            // -1 marks "no user", so loadRecordCounts skips its requests until a user is rendered
            // again.
            userId = -1;
            setIntegralText("_");
            setBalanceText("_");
            amount.setBalance(0.0);
            memberEntry.setVisibility(View.GONE);
            nicknameView.setText(AppContext2.getString(StringRes2.jp7));
            avatarView.setImageResource(DrawableRes2.jgl);

            focusCountView.setText("-");
            inviteCountView.setText("-");
            messageBadge.setVisibility(View.GONE);
        }
        onInfoRefreshed();
    }

    /**
     * Both setters write already formatted text; callers run StringUtils4.formatCount first or
     * pass a placeholder.
     */
    public final void setIntegralText(String num) {
        integralView.setText(num);
    }

    public final void setBalanceText(String num) {
        balanceView.setText(num);
    }
}
