/*
 * Shows and edits the signed-in user's account details: nickname, signature, masked mobile,
 * password state, avatar and, for anchors, the room notice. Each onResume calls loadUserInfo,
 * which takes the user from UserSession or fetches it. showUserInfo then stores that user in the
 * userInfo field, which every row click requires. Rows open other screens, and their results come
 * back through LiveEventBus keys observed in initData. An avatar change runs gallery or camera
 * result → crop → upload → save URL → broadcast, with pendingImagePath and photoFile carrying the
 * paths between steps.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.event.PhotoCameraUserIconBean;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.dialog.RecyclerViewDialog;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.SuperTextView;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.user.data.LiveDetailEntityV2;
import com.fennevo.mobile.user.data.UpdateUserInfo;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ImagePicker;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.FollowCache;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.CompositeDisposable;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 账号信息界面
 */
public class VivoOutsideFeedActivity extends SystemBarActivity {
    public CommonTitleBar titleBar;
    public SuperTextView accountRow;
    public SuperTextView nicknameRow;
    public SuperTextView personalDescRow;
    public SuperTextView mobileRow;
    public SuperTextView passwordRow;
    public SuperTextView messageRow;
    public RelativeLayout avatarLayout;
    public ImageView avatarView;

    /**
     * Current room notice text, set from the intent extra, the fetched live detail or the
     * KEY_ANCHOR_NOTICE event, and handed to the notice editor on click.
     */
    public String roomDesc;
    public SuperTextView noticeRow;
    public RecyclerViewDialog recyclerViewDialog = null;
    public UserInfo userInfo;
    /**
     * File whose path a camera result is cropped from; after a crop it is the cropped file that is
     * uploaded and preferred when showing the saved avatar.
     */
    public File photoFile = null;
    /**
     * Mobile number with its middle digits starred, recomputed by maskMobile on every showUserInfo
     * and passed to the password screen.
     */
    public String maskedMobile;
    /**
     * "1" means the password has been changed before; any other value, null included, selects the
     * default-password label.
     */
    public String modifyPwdFlag;
    public CompositeDisposable disposables = new CompositeDisposable();
    public AttentionRepository userApi = new AttentionRepository();
    public List<String> rxIds = new ArrayList<>();
    /**
     * Output path returned by startCrop, read back when the crop result (request 2002) arrives.
     */
    public String pendingImagePath = "";

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds6.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action code 2 from the title bar closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        avatarLayout = findViewById(ViewIds6.rl_avatar);
        accountRow = findViewById(ViewIds6.stv_account);
        nicknameRow = findViewById(ViewIds6.stv_nickname);
        personalDescRow = findViewById(ViewIds6.stv_personal_desc);
        mobileRow = findViewById(ViewIds6.stv_mobile);
        passwordRow = findViewById(ViewIds6.stv_password);
        messageRow = findViewById(ViewIds6.stv_message);
        avatarView = findViewById(ViewIds6.iv_avatar);
        noticeRow = findViewById(ViewIds6.stv_room_notice);

        //用户信息
        UserInfo userInfoSelf = UserSession.getUserInfo();
        if (userInfoSelf != null) {
            modifyPwdFlag = userInfoSelf.getModifyPwd();
        }
        passwordRow.setLeftText(ResourceUtils.getString("1".equals(modifyPwdFlag) ? StringRes2.password_modified_label : StringRes2.password_default_label));
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_account_info;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        avatarLayout.setOnClickListener(this);
        nicknameRow.setOnClickListener(this);
        accountRow.setOnClickListener(this);
        personalDescRow.setOnClickListener(this);
        mobileRow.setOnClickListener(this);
        passwordRow.setOnClickListener(this);
        messageRow.setOnClickListener(this);
        noticeRow.setOnClickListener(this);
        // The logout button goes straight to onViewClick by method reference instead of using the
        // activity as its listener.
        findViewById(ViewIds6.btn_logout).setOnClickListener(this::onViewClick);
        // Edit screens post on this key, and each event reloads the user from UserSession rather
        // than reading the payload, so the session must hold the new data before posting. Type 6
        // marks a password change.
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, new Observer<UpdateUserInfo>() {
            @Override
            public void onChanged(UpdateUserInfo updateUserInfo) {
                userInfo = UserSession.getUserInfo();
                if (userInfo != null) {
                    if (updateUserInfo.getType() == 6) {
                        //修改密码
                        userInfo.setModifyPwd("1");
                        modifyPwdFlag = "1";
                        passwordRow.setLeftText(ResourceUtils.getString(StringRes2.password_modified_label));
                    }
                    showUserInfo(userInfo);
                }
            }
        });
        //修改公告
        LiveEventBus.get("KEY_ANCHOR_NOTICE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                if (str != null) {
                    noticeRow.setRightText(str);
                    if (noticeRow.getRightTextView() != null) {
                        noticeRow.getRightTextView().setSingleLine(true);
                        noticeRow.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                    }
                    roomDesc = str;
                }
            }
        });
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void onViewClick(View v) {

        // userInfo is set only once showUserInfo has run, so clicks before the first load
        // completes, or after a failed fetch, do nothing, logout included.
        if (userInfo == null) {
            return;
        }

        if (v.getId() == ViewIds6.stv_account || v.getId() == ViewIds6.rl_avatar) {
            //账号
            precheck();
        } else if (v.getId() == ViewIds6.stv_nickname) {
            //昵称
            MsgV2Activity.launch(this, userInfo);
        } else if (v.getId() == ViewIds6.stv_personal_desc) {
            //个人签名
            FollowBadgeConfigActivity.start(this, userInfo);
        } else if (v.getId() == ViewIds6.stv_mobile) {
            //手机号码
            ChatWidgetsGuideActivity.launch(this, userInfo);
        } else if (v.getId() == ViewIds6.stv_password) {
            //修改密码
            GroupSpaceActivity.start(this, userInfo, maskedMobile, modifyPwdFlag);
        } else if (v.getId() == ViewIds6.btn_logout) {
            //退出登录
            showLogoutConfirm();
        } else if (v.getId() == ViewIds6.stv_room_notice) {
            //修改房间公告
            ImageTemplateDetailActivity.start(this, userInfo, roomDesc);
        } else if (v.getId() == ViewIds6.stv_message) {
            //消息列表
            Intent intent = new Intent(this, MessageListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 账号
     */
    public final void precheck() {
        // Disabling the row blocks repeat taps while the request runs, and both callbacks
        // re-enable it. Avatar taps also come here, so they disable the account row too.
        accountRow.setEnabled(false);
        userApi.fetchUserIdString(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String userId) {
                accountRow.setEnabled(true);
                TransActivity.launch(VivoOutsideFeedActivity.this);
            }

            @Override
            public void onFailed(int code, String msg) {
                showLongToast(android.text.TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes2.request_failed) : msg);
                accountRow.setEnabled(true);
            }
        });
    }

    /**
     * Runs on every resume. A cached session user is shown at once; otherwise a loading dialog
     * covers a fetch whose result is shown only if the activity is still alive. The notice row is
     * then shown only for anchors.
     */
    public final void loadUserInfo() {
        // This local shadows the field. In the fetch path it stays null, so rxIds is skipped and
        // the room lookup falls back to UserSession.getUserId().
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            showLoadingDialogMessage(ResourceUtils.getString(StringRes2.loading));
            userApi.fetchUserInfoById(new ApiCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo data) {
                    if (!isFinishing()) {
                        dismissLoading();
                        showUserInfo(data);
                        loadAvatar(data);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (!isFinishing()) {
                        dismissLoading();
                        showLongToast(msg);
                    }
                }
            });
        } else {
            showUserInfo(userInfo);
            loadAvatar(userInfo);
        }
        // rxIds gains one entry per resume with a cached user, duplicates included.
        if (userInfo != null) {
            rxIds.add(String.valueOf(userInfo.getUid()));
        }
        String anchorId = getIntent().getStringExtra("anchorId");
        //是否是主播
        boolean isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        //房间描述
        String roomDescExtra = getIntent().getStringExtra("roomDesc");
        if (isAnchor) {
            //主播可以修改
            noticeRow.setVisibility(View.VISIBLE);
            // An empty or missing roomDesc extra triggers a server lookup on each resume; a
            // non-empty one is shown directly without a request.
            if (TextUtils.isEmpty(roomDescExtra)) {
                fetchRoomDesc(anchorId, userInfo != null ? userInfo.getUid() : UserSession.getUserId());
            } else {
                roomDesc = roomDescExtra;
                noticeRow.setRightText(roomDescExtra);
                if (noticeRow.getRightTextView() != null) {
                    noticeRow.getRightTextView().setSingleLine(true);
                    noticeRow.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        } else {
            noticeRow.setVisibility(View.GONE);
        }
    }

    /**
     * 获取房间公告
     */
    public final void fetchRoomDesc(String userId, long uid) {
        // anchorId arrives as the first argument. Failures are ignored, and an empty system
        // description leaves the row and roomDesc unchanged.
        userApi.fetchLiveDetail(userId, uid, new ApiCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 detail) {
                if (detail != null) {
                    String roomDescTmp = detail.getSystemDesc();
                    if (!android.text.TextUtils.isEmpty(roomDescTmp)) {
                        roomDesc = roomDescTmp;
                        noticeRow.setRightText(roomDescTmp);
                        if (noticeRow.getRightTextView() != null) {
                            noticeRow.getRightTextView().setSingleLine(true);
                            noticeRow.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * 展示相册相机
     */
    public void displayPhotoPicker(PhotoCameraUserIconBean bean) {
        // 1 is a gallery image, whose path is cropped; 2 is a camera shot, where photoFile is
        // cropped; 3 is a finished crop, and the file at pendingImagePath is uploaded if it
        // exists. Both crops use request code 2002, so their result returns as type 3.
        int i = bean.photo_or_camera;
        if (i == (1)) {
            pendingImagePath = ImagePicker.INSTANCE.startCrop(this, bean.pathStr, 2002);
        } else if (i == (2)) {
            pendingImagePath = ImagePicker.INSTANCE.startCrop(this, photoFile.getAbsolutePath(), 2002);
        } else if (i == (3)) {
            // photoFile is replaced with the cropped file here, so saveAvatarUrl later shows this
            // local file instead of downloading the URL.
            photoFile = new File(pendingImagePath);
            if (photoFile.exists()) {
                uploadAvatar(photoFile);
            }
        }
    }

    /**
     * 退出登录
     */
    public final void showLogoutConfirm() {
        CommonDialog commonDialog = new CommonDialog(this, "", ResourceUtils.getString(StringRes2.logout_confirm));
        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    logout();
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText(ResourceUtils.getString(StringRes2.logout_button));
    }

    public void logout() {
        // The request is only registered in disposables. Its callbacks do nothing, and the session
        // is cleared straight after without waiting for the reply.
        disposables.add(userApi.fetchUserInfoByUser(new ApiCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
        clearSessionAndExit();
    }

    public final void clearSessionAndExit() {
        long uid = UserSession.getUserId();
        // A uid of 0 counts as no signed-in user, so the follow cache and session user are left
        // alone; clearUserData runs either way.
        if (uid != 0L) {
            FollowCache.clearUserFollows("" + uid);
            UserSession.setUserInfo(null);
        }
        UserSession.clearUserData();
        // Both events are posted before finish so other screens can react to the logout.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        finish();
    }

    /**
     * 加载用户信息
     */
    public void showUserInfo(UserInfo userInfo) {
        // Writing the user back to UserSession keeps the session copy in step with what the screen
        // shows.
        this.userInfo = userInfo;
        UserSession.setUserInfo(userInfo);
        nicknameRow.setRightText(userInfo.getNickName());
        String mobile = userInfo.getMobile();
        mobileRow.setRightText(StringUtils4.formatPhone(mobile));

        nicknameRow.getRightTextView().setSingleLine(true);
        nicknameRow.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
        //签名
        if (!android.text.TextUtils.isEmpty(userInfo.getPersonalDesc())) {
            personalDescRow.setRightText(userInfo.getPersonalDesc());
            if (personalDescRow.getRightTextView() != null) {
                personalDescRow.getRightTextView().setSingleLine(true);
                personalDescRow.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            personalDescRow.setRightText(ResourceUtils.getString(StringRes2.personal_desc_empty));
        }
        //手机号遮盖
        maskMobile();
    }

    /**
     * Keeps equal head and tail parts and stars the middle. For length 11, the remainder 7 is odd,
     * so DIV = (11-4-1)/2 = 3, giving the first 3 + "*****" + the last 3. For length 10, the
     * remainder 6 gives DIV 3: the first 3 + "****" + the last 3. Numbers shorter than 8 stay
     * unmasked.
     */
    public final void maskMobile() {
        int mobileLen = userInfo.getMobile().length();
        int mobileRemain = mobileLen - 4;
        int mobileRemainMOD = mobileRemain % 2;
        int mobileRemainDIV = mobileRemain / 2;
        maskedMobile = userInfo.getMobile();
        if (mobileLen >= 8) {
            if (mobileRemainMOD == 0) {
                maskedMobile = userInfo.getMobile().substring(0, mobileRemainDIV) + "****" + userInfo.getMobile().substring(mobileLen - mobileRemainDIV);
            } else {
                mobileRemainDIV = (mobileLen - 4 - 1) / 2;
                maskedMobile = userInfo.getMobile().substring(0, mobileRemainDIV) + "*****" + userInfo.getMobile().substring(mobileLen - mobileRemainDIV);
            }
        }
    }

    /**
     * 上传头像
     */
    public final void uploadAvatar(File imgFile) {
        // The network check runs before the loading dialog appears, so an offline tap only shows a
        // toast; the login check runs after it and dismisses the dialog.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(StringRes2.network_error);
            return;
        }
        showLoadingDialogMessage(ResourceUtils.getString(StringRes2.uploading));
        if (!UserSession.isLogin()) {
            dismissLoading();
            return;
        }
        // On success the dialog is dismissed and the returned URL is saved to the profile;
        // saveAvatarUrl's callbacks dismiss it again.
        userApi.uploadFile(imgFile, "1", new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                if (!isFinishing()) {
                    dismissLoading();
                    saveAvatarUrl(data.getImgUrl());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    dismissLoading();
                    showLongToast(msg);
                }
            }
        });
    }

    /**
     * 加载头像
     */
    public void loadAvatar(UserInfo userInfo) {
        if (userInfo != null) {
            ImageLoader.loadPlaceholderImage(context, userInfo.getImg(), avatarView);
        }
    }

    /**
     * 保存头像
     */
    public void saveAvatarUrl(final String url) {
        // Only headImg is sent, so the update touches just the avatar field.
        HashMap<String, String> params = new HashMap<>();
        params.put("headImg", url);
        userApi.submitUserIdMap(params, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    dismissLoading();
                    // A local cropped file is shown at once without a download; without one, the
                    // new URL is loaded.
                    if (photoFile != null && photoFile.exists()) {
                        ImageLoader.loadFileImage(context, photoFile, avatarView, DrawableIds2.default_avatar);
                    } else {
                        ImageLoader.loadPlaceholderImage(context, url, avatarView);
                    }
                    if (userInfo != null) {
                        userInfo.setImg(url);
                        UserSession.setUserInfo(userInfo);
                    }
                    showLongToast(getString(StringRes2.avatar_saved));
                    broadcastAvatarUpdate(url);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    dismissLoading();
                    showLongToast(msg);
                }
            }
        });
    }

    /**
     * 刷新头像
     */
    public void broadcastAvatarUpdate(String url) {
        // Type 4 carries the new URL in its fifth argument. This activity's own KEY_UpdateUserInfo
        // observer also receives it and reruns showUserInfo from the session, which by then holds
        // the new image.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", url, ""));
        LiveEventBus.get("KEY_UserUpdateAvatar").post(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, so no state changes.
        if (resultCode != RESULT_OK) {
            return;
        }
        PhotoCameraUserIconBean bean = null;
        String emptyPath = "";
        try {
            switch (requestCode) {
                // 2001 is a gallery pick: its URI is resolved to a file path, and a null Intent
                // yields no bean.
                case 2001:
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = ImagePicker.INSTANCE.getPathFromUri(this, uri);
                        bean = new PhotoCameraUserIconBean(1, uri, path);
                    }
                    break;
                // The 2000 camera result carries no path; displayPhotoPicker uses photoFile
                // instead.
                case 2000:
                    bean = new PhotoCameraUserIconBean(2, null, emptyPath);
                    break;
                // For the 2002 crop result, the output path is already held in pendingImagePath.
                case 2002:
                    bean = new PhotoCameraUserIconBean(3, null, emptyPath);
                    break;
            }
            if (bean != null) {
                displayPhotoPicker(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing directly skips super.onBackPressed().
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the rows after returning from an edit screen.
        loadUserInfo();
    }
}
