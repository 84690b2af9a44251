/*
 * Drives the chat-room moderation UI for a live room. The constructor fetches the shared view
 * model, starts it for the anchor and subscribes to its live data, so it needs a lifecycle owner
 * that is still active. When the view model publishes a user on adminUserLiveData,
 * onAdminUserChanged checks roles and opens the admin dialog, whose ChatAdminActionListener calls
 * back into the confirmation helpers here; each confirmed choice issues a view model request. The
 * presenter keeps the current user's combined mute flag, forwards it and loaded lists to the
 * StatusCallback, and finishes the activity after a locked-account prompt is confirmed.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fennevo.mobile.baselib.entity.StringWheel;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;

import java.util.List;

/**
 * 直播间聊天室管理员功能 Presenter
 */
public class LiveChatAdminPresenter {

    /**
     * Host for every dialog built here, and the activity that is finished once the account-locked
     * dialog is confirmed.
     */
    public FragmentActivity activity;
    /**
     * Owner whose lifecycle scopes all four live-data observers registered in observeRoomState.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Never null after construction, because a missing value is replaced with a default instance;
     * later getChatId and getRoomId calls therefore need no null checks.
     */
    public com.fennevo.mobile.launcher.entity.LiveRoomParams roomParams;

    // ViewModel
    public LiveRoomViewModel2 viewModel;

    // 管理员弹窗
    public com.fennevo.mobile.main.widget.LiveChatAdminDialog chatAdminDialog;

    // 消息删除弹窗
    public com.fennevo.mobile.common.widget.dialog.DeleteMessageDialog deleteMessageDialog;

    // 禁言状态
    public boolean muted;

    // 回调
    public StatusCallback callback;

    /**
     * Order matters here: roomParams is defaulted before initRoom reads the anchor id, and
     * callback is assigned before the observers are attached, so a value delivered as soon as an
     * observer subscribes still reaches it.
     */
    public LiveChatAdminPresenter(FragmentActivity activity, LifecycleOwner lifecycleOwner,
            com.fennevo.mobile.launcher.entity.LiveRoomParams roomParams, StatusCallback callback) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.roomParams = roomParams != null ? roomParams : new com.fennevo.mobile.launcher.entity.LiveRoomParams();
        // 初始化ViewModel
        this.viewModel = ResourceUtils.getViewModel(activity, LiveRoomViewModel2.class);
        this.viewModel.initRoom(this.roomParams.getAnchorUserId());
        this.callback = callback;
        initViews();
        observeRoomState();
    }

    /**
     * Returns the last value pushed through setMuted, which stays false until the first user info
     * arrives.
     */
    public boolean isMuted() {
        return muted;
    }

    public final void initViews() {
    }

    /**
     * 观察房间状态（禁言状态、事件等）
     */
    public final void observeRoomState() {
        // 监听禁言状态
        viewModel.userInfoLiveData.observe(lifecycleOwner,
                new Observer<com.fennevo.mobile.baselib.data.live.ChatUserInfo>() {
                    @Override
                    public void onChanged(com.fennevo.mobile.baselib.data.live.ChatUserInfo chatUserInfo) {
                        // Any of the three mute kinds counts as muted, so the callback sees one
                        // combined flag; for example, a global mute with isMute false still
                        // reports true.
                        if (chatUserInfo != null) {
                            setMuted(
                                    chatUserInfo.isMute() ||
                                            chatUserInfo.isMuteForever() ||
                                            chatUserInfo.isMuteGlobal());

                            // A permanent mute also triggers the locked-account prompt, which logs
                            // out and closes the activity once the user confirms it.
                            if (chatUserInfo.isMuteForever()) {
                                showAccountLockedDialog();
                            }
                        }
                    }
                });

        viewModel.toastLiveData.observe(lifecycleOwner, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                // The success payload is shown as the toast text, or the error message when the
                // request failed.
                ToastUtils.show(stringResource.isSuccessed() ? stringResource.getData()
                        : stringResource.getErrorMsg());
            }
        });

        viewModel.listLiveData.observe(lifecycleOwner, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> resource) {
                // A successful list goes to the callback only if one was given; a failure only
                // raises a toast.
                if (resource.isSuccessed()) {
                    if (callback != null) {
                        callback.onListLoaded(resource.getData());
                    }
                } else {
                    ToastUtils.show(resource.getErrorMsg());
                }
            }
        });

        // 监听管理员用户信息
        viewModel.adminUserLiveData.observe(lifecycleOwner, resource -> {
            // Delegates so that the permission checks and the reuse of an open dialog live in one
            // place.
            onAdminUserChanged(resource);
        });
    }

    /**
     * 更新禁言状态
     */
    public void setMuted(boolean muted) {
        // The field is stored before notifying, so a callback that reads isMuted sees the new
        // value.
        this.muted = muted;
        if (callback != null) {
            callback.onStateChanged(this.muted);
        }
    }

    /**
     * 参数为 true 时加载房间信息
     */
    public void onRoomEntered(boolean viewChatEvent) {
        // Loads only when the flag is true; false does nothing.
        if (viewChatEvent) {
            viewModel.loadRoomInfo(roomParams.getRoomId());
        }
    }

    /**
     * 重新加载房间信息
     */
    public void refreshRoom() {
        viewModel.loadRoomInfo(roomParams.getRoomId());
    }

    /**
     * 显示账号被锁定对话框
     */
    public void onKickedOut() {
        // Being kicked out uses the same locked-account flow as a permanent mute.
        showAccountLockedDialog();
    }

    /**
     * 请求消息发送者的管理选项
     */
    public void onMessageAction(com.fennevo.mobile.baselib.data.live.ChatMsgBody bean) {
        // Needs a message and the view model reporting chat as enabled; otherwise the tap is
        // ignored.
        if (bean != null && viewModel.isChatEnabled()) {
            String userId = bean.getUserId();
            // A message with no sender id, or one sent by the current user, gets no moderation
            // options.
            if (!TextUtils.isEmpty(userId) && !userId.equals(viewModel.getSelfUserId())) {
                // A logged-out viewer triggers a room reload instead of options, and this tap is
                // then dropped rather than retried.
                if (!viewModel.isLoggedIn()) {
                    // 未登录时重新加载房间信息
                    viewModel.loadRoomInfo(roomParams.getRoomId());
                    return;
                }

                // Only a platform admin, the anchor or a room admin may request options; the
                // message content, noble level and wealth image are passed along with the ids.
                if (viewModel.isPlatformAdmin() || viewModel.isAnchor() || viewModel.isRoomAdmin()) {
                    viewModel.showUserOptions(
                            bean.getContent(),
                            userId,
                            roomParams.getRoomId(),
                            bean.getNobleLevel(),
                            bean.getWealthImgUrl());
                }
            }
        }
    }

    /**
     * 显示消息删除弹窗
     */
    public void showMessageOptions(com.fennevo.mobile.baselib.data.live.ChatMsgBody bean,
            List<com.fennevo.mobile.baselib.data.live.ChatMsgBody> childList) {
        // A non-empty child list is required, since the second tab deletes those messages in bulk.
        if (bean != null && childList != null && !childList.isEmpty() && viewModel.isChatEnabled()) {
            final String userId = bean.getUserId();
            final String msgUid = bean.getMsgUid();
            // The send time is turned into its decimal string, so 42 becomes "42".
            final String lastTime = "" + bean.getSendTime();
            if (TextUtils.isEmpty(userId)) {
                return;
            }

            if (!viewModel.isLoggedIn()) {
                viewModel.loadRoomInfo(roomParams.getRoomId());
                return;
            }

            // A delete dialog already on screen blocks a second one, so repeated taps do not stack
            // dialogs.
            if (deleteMessageDialog != null && deleteMessageDialog.isShowing()) {
                return;
            }

            // Unlike onMessageAction, the anchor alone does not get message deletion; only
            // platform or room admins open this dialog.
            if (viewModel.isPlatformAdmin() || viewModel.isRoomAdmin()) {
                deleteMessageDialog = new com.fennevo.mobile.common.widget.dialog.DeleteMessageDialog(activity);
                deleteMessageDialog
                        .setListener(new com.fennevo.mobile.common.widget.dialog.DeleteMessageDialog.TabSelectListener() {
                            @Override
                            public void onTabSelected(int tabType) {
                                // Tab 0 deletes only this message by its id, and tab 1 deletes the
                                // whole child list; both send the same sender id and send time.
                                if (tabType == 0) {
                                    if (viewModel != null) {
                                        viewModel.deleteMessage(userId, roomParams.getChatId(), msgUid, lastTime);
                                    }
                                } else if (tabType == 1) {
                                    if (viewModel != null) {
                                        viewModel.deleteMessages(userId, roomParams.getChatId(), childList, lastTime);
                                    }
                                }
                            }
                        });
                deleteMessageDialog.show();
            }
        }
    }

    /**
     * 更新管理员弹窗（当 viewModel 中管理员用户信息变化时）
     */
    private void onAdminUserChanged(Resource<com.fennevo.mobile.baselib.data.live.ChatUserInfo> sl) {
        // A failed lookup is ignored without any toast.
        if (sl.isSuccessed()) {
            com.fennevo.mobile.baselib.data.live.ChatUserInfo info = sl.getData();
            if (canShowAdminDialog(info)) {
                // A new dialog is built only if none exists or the previous one is hidden, so a
                // visible dialog keeps its original user.
                if (chatAdminDialog == null || !chatAdminDialog.isShowing()) {
                    // 确定管理员类型
                    int type = com.fennevo.mobile.main.widget.LiveChatAdminDialog.TYPE_DEFAULT;
                    if (viewModel.isPlatformAdmin()) {
                        type = com.fennevo.mobile.main.widget.LiveChatAdminDialog.TYPE_ADMIN;
                    } else if (viewModel.isRoomAdmin()) {
                        type = com.fennevo.mobile.main.widget.LiveChatAdminDialog.TYPE_ROOM_ADMIN;
                    }

                    chatAdminDialog = new com.fennevo.mobile.main.widget.LiveChatAdminDialog(activity, info, type);
                    // The listener gets this presenter so that the dialog's buttons reach the
                    // helpers and the view model here.
                    chatAdminDialog.setOnActionListener(new ChatAdminActionListener(this));
                    chatAdminDialog.show();
                }
            }
        }
    }

    /**
     * 检查是否可以显示管理员弹窗
     */
    public final boolean canShowAdminDialog(com.fennevo.mobile.baselib.data.live.ChatUserInfo info) {
        if (info == null)
            return false;
        // A target flagged as both room admin and room back admin, one muted permanently or
        // globally, or one already kicked out never gets the dialog.
        if (info.isRoomAdmin() && info.isRoomBackAdmin())
            return false;
        if (info.isMuteForever())
            return false;
        if (info.isMuteGlobal())
            return false;
        if (info.isKickOut())
            return false;

        // The viewer must hold at least one of the three roles.
        if (!viewModel.isPlatformAdmin() && !viewModel.isAnchor() && !viewModel.isRoomAdmin()) {
            return false;
        }

        // Platform and room admins may act on anyone not flagged super admin. The anchor is
        // stricter: the target must also not be a room admin, either by its own flag or by the
        // view model's isRoomAdminUser lookup. For example, an anchor tapping a room admin gets
        // false, while a room admin tapping the same user gets true.
        if (viewModel.isPlatformAdmin() && !info.isSuperAdmin())
            return true;
        if (viewModel.isRoomAdmin() && !info.isSuperAdmin())
            return true;
        if (viewModel.isAnchor() && !info.isSuperAdmin() && !viewModel.isRoomAdminUser(info.getUserId())
                && !info.isRoomAdmin())
            return true;

        return false;
    }

    /**
     * 显示账号被锁定对话框
     */
    public final void showAccountLockedDialog() {
        // The prompt says the account is locked. Confirming it runs logoutAndFinish and passes the
        // dialog, so the dialog can be dismissed first.
        com.fennevo.mobile.common.widget.dialog.ConfirmDialog dialog = new com.fennevo.mobile.common.widget.dialog.ConfirmDialog(
                activity, "该账号已被锁定");
        dialog.setListener(() -> logoutAndFinish(dialog));
        dialog.show();
    }

    /**
     * 关闭对话框，调用用户信息服务并结束 Activity
     */
    private void logoutAndFinish(com.fennevo.mobile.common.widget.dialog.ConfirmDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Looks up the user-info service by route path and casts it. It calls init,
        // setLifecycleOwner and initialize in that order, and only then finishes the activity.
        NavigationService navigationService = (NavigationService) Router.getInstance()
                .build("/USER/info_http_api_provider").navigation();
        navigationService.init(activity);
        navigationService.setLifecycleOwner(lifecycleOwner);
        navigationService.initialize();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 构建可点击的昵称
     */
    public final SpannableString buildClickableName(String nickname) {
        // Colors the nickname and then adds a clickable span whose drawing reapplies the same
        // color without an underline, because ClickableSpan by default draws with the link color
        // and an underline.
        final int color = ColorUtils3.getColor(activity, ColorRes4.nicknameHighlight);
        SpannableString ss = SpanUtils2.colorize(nickname, color);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (ds != null) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }
        };
        // The span covers the whole name; with SPAN_INCLUSIVE_EXCLUSIVE, text inserted at its
        // start would take the span but text added at its end would not.
        ss.setSpan(clickableSpan, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 关闭该presenter管理的所有对话框
     */
    public void dismissDialogs() {
        // Each dialog is checked on its own, so either one may be null or already hidden; the
        // references are kept after dismissal.
        if (chatAdminDialog != null && chatAdminDialog.isShowing()) {
            chatAdminDialog.dismiss();
        }
        if (deleteMessageDialog != null && deleteMessageDialog.isShowing()) {
            deleteMessageDialog.dismiss();
        }
    }

    /**
     * 显示选择对话框（设备/IP 封禁/解禁）
     */
    public final void showChoiceDialog(final com.fennevo.mobile.baselib.data.live.ChatUserInfo info,
        final int type, SpannableStringBuilder builder) {
        // The dialog is created before the switch so that each listener can capture it.
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, builder);
        
        ChoiceDialog.ChoiceListener listener = null;
        // Type codes are 1 to unban a device, 2 to ban a device, 3 to unban an IP and 4 to ban an
        // IP; any other value leaves the listener null, and the dialog is shown without one.
        switch (type) {
            case 1: // 解封设备
                listener = new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.unbanDevice(roomParams.getChatId(), roomParams.getRoomId(), 
                                info.getUserId(), new AdminActionCallback() {
                                    @Override
                                    public void onResult(boolean success) {
                                        // Unlike the mute and kick dialogs, these prompts close
                                        // only when the request reports success; a failed request
                                        // leaves the prompt on screen.
                                        if (success) {
                                            choiceDialog.dismiss();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void cancel() {
                        if (choiceDialog != null) choiceDialog.dismiss();
                    }
                };
                break;
                
            case 2: // 封禁设备
                listener = new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.banDevice(roomParams.getChatId(), roomParams.getRoomId(), 
                                info.getUserId(), new AdminActionCallback() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if (success) {
                                            choiceDialog.dismiss();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void cancel() {
                        if (choiceDialog != null) choiceDialog.dismiss();
                    }
                };
                break;
                
            case 3: // 解禁 IP
                listener = new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.unbanIp(roomParams.getChatId(), roomParams.getRoomId(), 
                                info.getUserId(), new AdminActionCallback() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if (success) {
                                            choiceDialog.dismiss();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void cancel() {
                        if (choiceDialog != null) choiceDialog.dismiss();
                    }
                };
                break;
                
            case 4: // 封禁 IP
                listener = new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.banIp(roomParams.getChatId(), roomParams.getRoomId(), 
                                info.getUserId(), new AdminActionCallback() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if (success) {
                                            choiceDialog.dismiss();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void cancel() {
                        if (choiceDialog != null) choiceDialog.dismiss();
                    }
                };
                break;
        }
        
        if (listener != null) {
            choiceDialog.setListener(listener);
        }
        choiceDialog.show();
    }

    /**
     * 显示禁言持续时间选择器
     */
    public final void showMuteDurationPicker(final com.fennevo.mobile.baselib.data.live.ChatUserInfo info) {
        final com.fennevo.mobile.baselib.widget.ColumnWheelDialog<StringWheel> wheelDialog = 
                new com.fennevo.mobile.baselib.widget.ColumnWheelDialog<>(activity);
        // Dimension values are cut to int for the wheel height and item padding, while the text
        // size keeps the float.
        wheelDialog.setWheelHeight((int) ResourceUtils.getDimension(DimenIds2.dp_217));
        wheelDialog.setItemPadding((int) ResourceUtils.getDimension(DimenIds2.dp_20));
        wheelDialog.setTextSize(ResourceUtils.getDimension(DimenIds2.sp_17));
        wheelDialog.show();
        
        // Duration options come from the view model, and each item's getText gives the int value
        // passed on as the mute length.
        final List<StringWheel> muteDurations = viewModel.getMuteDurations();
        wheelDialog.setItems(muteDurations);
        wheelDialog.setTitle("请选择禁言时间");
        wheelDialog.setCancelButton(SpanUtils2.colorize("取消", Color.parseColor("#a5a5a5")),
                new com.fennevo.mobile.baselib.widget.ColumnWheelDialog.OnButtonClickListener<StringWheel>() {
                    @Override
                    public boolean onClick(View v, StringWheel t1) {
                        if (wheelDialog != null) {
                            wheelDialog.dismiss();
                        }
                        return false;
                    }
                });
        wheelDialog.setConfirmButton(SpanUtils2.colorize("确定", Color.parseColor("#cb9a66")),
                new com.fennevo.mobile.baselib.widget.ColumnWheelDialog.OnButtonClickListener<StringWheel>() {
                    @Override
                    public boolean onClick(View v, StringWheel t1) {
                        if (wheelDialog != null) {
                            wheelDialog.dismiss();
                        }
                        // Integer.MAX_VALUE is sent as 0 instead: an entry of MAX_VALUE calls mute
                        // with "0", while an entry of 600 sends "600".
                        if (t1.getText() == Integer.MAX_VALUE) {
                            showMuteDialog(info, 0);
                        } else {
                            showMuteDialog(info, t1.getText());
                        }
                        return false;
                    }
                });
    }

    /**
     * 显示禁言对话框
     */
    public final void showMuteDialog(final com.fennevo.mobile.baselib.data.live.ChatUserInfo info, final int muteSeconds) {
        // The name and id are read when the dialog opens, and the confirm callback uses those same
        // values.
        final String nickname = info.getNickname();
        final String userId = info.getUserId();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("确定禁言").append(buildClickableName(nickname)).append("？");
        
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, builder);
        choiceDialog.setListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                // The mute, unmute and kick dialogs close at once on confirm, before the request's
                // result is known.
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
                // The duration is sent as a decimal string, and the user's content field is passed
                // first.
                viewModel.mute(info.getContent(), roomParams.getChatId(), roomParams.getRoomId(), userId, 
                        "" + muteSeconds);
            }

            @Override
            public void cancel() {
                if (choiceDialog != null) choiceDialog.dismiss();
            }
        });
        choiceDialog.show();
    }

    /**
     * 显示解除禁言对话框
     */
    public final void showUnmuteDialog(final com.fennevo.mobile.baselib.data.live.ChatUserInfo info) {
        final String nickname = info.getNickname();
        final String userId = info.getUserId();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("是否确定解除").append(buildClickableName(nickname)).append("禁言?");
        
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, builder);
        choiceDialog.setListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
                viewModel.unmute(roomParams.getChatId(), roomParams.getRoomId(), userId);
            }

            @Override
            public void cancel() {
                if (choiceDialog != null) choiceDialog.dismiss();
            }
        });
        choiceDialog.show();
    }

    /**
     * 显示踢出对话框
     */
    public final void showKickOutDialog(final com.fennevo.mobile.baselib.data.live.ChatUserInfo info) {
        final String nickname = info.getNickname();
        final String userId = info.getUserId();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("把").append(buildClickableName(nickname)).append("踢出直播间吗？");
        
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, builder);
        choiceDialog.setListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
                // Kicking out sends the nickname along with the user id.
                viewModel.kickOut(roomParams.getChatId(), roomParams.getRoomId(), nickname, userId);
            }

            @Override
            public void cancel() {
                if (choiceDialog != null) choiceDialog.dismiss();
            }
        });
        choiceDialog.show();
    }

    /**
     * 管理员操作（设备/IP 封禁与解禁）完成后的回调接口
     */
    public interface AdminActionCallback {
        /**
         * Passed to banDevice, unbanDevice, banIp and unbanIp; in this presenter only a true
         * result closes the choice dialog.
         */
        void onResult(boolean success);
    }
}
