/*
 * Drives chat-room moderation for the viewing user. The constructor fetches the shared
 * LiveRoomViewModel2, initialises it with the anchor's user id and subscribes to its LiveData, so
 * it needs a live activity and lifecycle owner. Message events and delete requests pass the same
 * gates (message present, chat enabled, role loaded, platform admin) before asking the view model
 * for user options or opening a delete dialog. User info coming back updates the muted state and
 * may lock the screen, and admin-user results open the management dialog when canManageUser allows
 * it. Both dialogs are kept in fields, so a second one is not opened while the first shows, and
 * onDestroy can dismiss them.
 */
package com.app.mobile1;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.data.live.ChatUserInfo;
import com.fennevo.mobile.common.widget.dialog.ConfirmDialog;
import com.fennevo.mobile.common.widget.dialog.DeleteMessageDialog;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;
import com.fennevo.mobile.main.widget.LiveChatAdminDialog;
import com.fennevo.mobile.main.widget.MatchChatAdminDialog;

import java.util.List;

public class ChatRoomAdminPresenter implements AnchorApplyHelper {
    public FragmentActivity activity;

    public LiveRoomViewModel2 chatViewModel;
    public LiveRoomParams roomParams;
    public MatchChatAdminDialog matchAdminDialog;
    public DeleteMessageDialog deleteMessageDialog;
    public StatusCallback muteCallback;
    public boolean muted;
    public LifecycleOwner lifecycleOwner;

    public ChatRoomAdminPresenter(FragmentActivity activity, LifecycleOwner lifecycleOwner, LiveRoomParams params, StatusCallback listener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // A null params is replaced by an empty LiveRoomParams, so later getChatId and getRoomId
        // calls don't hit a null from the constructor argument.
        this.roomParams = params == null ? new LiveRoomParams() : params;
        chatViewModel = ResourceUtils.getViewModel(activity, LiveRoomViewModel2.class);
        chatViewModel.initRoom(roomParams.getAnchorUserId());
        this.muteCallback = listener;
        // The view model is fetched and initialised first, because observeViewModel subscribes to
        // its LiveData fields.
        initViews();
        observeViewModel();

    }

    @Override
    public void onChatMessage(ChatMsgBody msgBody) {
        if (msgBody == null) return;
        if (!chatViewModel.isChatEnabled()) {
            return;
        }
        String targetUserId = msgBody.getUserId();
        // Messages with no sender id, or sent by the viewer, are skipped, so options never open on
        // the viewer's own message.
        if (TextUtils.isEmpty(targetUserId) || targetUserId.equals(chatViewModel.getSelfUserId())) {
            return;
        }
        // While the viewer's role is unknown, room info is requested and this event is dropped;
        // the user has to act again after it loads.
        if (!chatViewModel.isRoleLoaded()) {
            chatViewModel.loadRoomInfo(roomParams.getRoomId());
            return;
        }
        // Only platform admins go on; for every other role the message is ignored.
        if (chatViewModel.isPlatformAdmin()) {
            chatViewModel.showUserOptions(msgBody.getContent(), targetUserId, roomParams.getRoomId(), msgBody.getNobleLevel(), msgBody.getWealthImgUrl());
        }
    }

    @Override
    public void onReload() {
        chatViewModel.loadRoomInfo(roomParams.getRoomId());
    }

    @Override
    public void onDeleteMessageRequested(ChatMsgBody msgBody, List<ChatMsgBody> list) {
        if (msgBody == null || list == null || list.isEmpty()) return;
        if (!chatViewModel.isChatEnabled()) return;

        String targetUserId = msgBody.getUserId();
        String targetMsgUid = msgBody.getMsgUid();
        // Concatenation with an empty string turns the send time into its decimal text, e.g. 42
        // becomes "42".
        String sendTime = msgBody.getSendTime() + "";
        if (TextUtils.isEmpty(targetUserId)) {
            return;
        }
        if (!chatViewModel.isRoleLoaded()) {
            chatViewModel.loadRoomInfo(roomParams.getRoomId());
            return;
        }

        // A request that arrives while a delete dialog is open is ignored, so repeated events
        // don't stack dialogs.
        if (deleteMessageDialog != null && deleteMessageDialog.isShowing()) {
            return;
        }
        if (chatViewModel.isPlatformAdmin()) {
            deleteMessageDialog = new DeleteMessageDialog(activity);
            // The callback captures the list reference, not a copy, so changes made to the list
            // before a tab is picked are what deleteMessages receives. Any index other than 0 or 1
            // does nothing.
            deleteMessageDialog.setListener(new DeleteMessageDialog.TabSelectListener() {
                @Override
                public void onTabSelected(int index) {
                    // 0 deletes the single message, 1 deletes the given message list
                    if (index == 0) {

                        if (chatViewModel != null) {
                            chatViewModel.deleteMessage(targetUserId, roomParams.getChatId(), targetMsgUid, sendTime);
                        }

                    } else if (index == 1) {
                        if (chatViewModel != null) {
                            chatViewModel.deleteMessages(targetUserId, roomParams.getChatId(), list, sendTime);
                        }
                    }
                }
            });
            deleteMessageDialog.show();
        }
    }

    @Override
    public void onMuteToggled(boolean isMuted) {
        // Only a change to muted triggers a reload; unmuting does nothing here until the next user
        // info update.
        if (isMuted) {
            chatViewModel.loadRoomInfo(roomParams.getRoomId());
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any dialog still showing when the host is destroyed; the fields keep their
        // references afterwards.
        if (matchAdminDialog != null && matchAdminDialog.isShowing()) {
            matchAdminDialog.dismiss();
        }
        if (deleteMessageDialog != null && deleteMessageDialog.isShowing()) {
            deleteMessageDialog.dismiss();
        }
    }

    public final void initViews() {
    }

    public final void observeViewModel() {
        // Any of the three mute flags counts as muted, and a permanent mute also shows the
        // account-locked dialog. A null value leaves the previous state untouched.
        chatViewModel.userInfoLiveData.observe(lifecycleOwner, new Observer<ChatUserInfo>() {
            @Override
            public void onChanged(ChatUserInfo ui) {
                if (ui != null) {
                    setMuted(ui.isMute() || ui.isMuteForever() || ui.isMuteGlobal());
                    if (ui.isMuteForever()) {
                        showAccountLocked();
                    }

                }
            }
        });
        // On success the payload text is shown, on failure the error message.
        chatViewModel.toastLiveData.observe(lifecycleOwner, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> bind) {
                if (bind.isSuccessed()) {
                    ToastUtils.show(bind.getData());
                } else {
                    ToastUtils.show(bind.getErrorMsg());
                }
            }
        });

        // A successful list is handed to the callback's onListLoaded; a failure only shows a
        // toast.
        chatViewModel.listLiveData.observe(lifecycleOwner, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> bind) {
                if (bind.isSuccessed()) {
                    if (muteCallback != null) {
                        muteCallback.onListLoaded(bind.getData());
                    }
                } else {
                    ToastUtils.show(bind.getErrorMsg());
                }
            }
        });
        chatViewModel.adminUserLiveData.observe(lifecycleOwner, sl -> {
            showChatAdminDialog(sl);
        });
    }

    /**
     * Each call notifies the callback, even when the value is unchanged.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (muteCallback != null) {
            muteCallback.onStateChanged(muted);
        }
    }

    /**
     * Rejects targets that hold both room-admin flags, or are permanently muted, globally muted or
     * kicked out. After that, a platform admin or a room admin may manage anyone who is not a
     * super admin. An anchor may manage only a target that is also not a room admin, checked
     * against both the view model's admin list and the target's own flag. Example: for a
     * room-admin target, an anchor gets false and a room admin gets true.
     */
    public final boolean canManageUser(ChatUserInfo target) {
        if (target == null) return false;
        if (target.isRoomAdmin() && target.isRoomBackAdmin()) {
            return false;
        }
        if (target.isMuteForever()) {
            return false;
        }
        if (target.isMuteGlobal()) {
            return false;
        }
        if (target.isKickOut()) {
            return false;
        }
        if (chatViewModel.isPlatformAdmin() || chatViewModel.isAnchor() || chatViewModel.isRoomAdmin()) {
            if (chatViewModel.isPlatformAdmin() && !target.isSuperAdmin()) {
                return true;
            }
            if (chatViewModel.isRoomAdmin() && !target.isSuperAdmin()) {
                return true;
            }
            if (chatViewModel.isAnchor() && !target.isSuperAdmin() && !chatViewModel.isRoomAdminUser(target.getUserId()) && !target.isRoomAdmin()) {
                return true;
            }
        }
        return false;
    }


    private void showChatAdminDialog(Resource<ChatUserInfo> sl) {
        if (!sl.isSuccessed()) {
            return;
        }
        ChatUserInfo body = sl.getData();
        if (!canManageUser(body)) return;

        if (matchAdminDialog != null && matchAdminDialog.isShowing()) return;

        // Platform admin takes precedence over room admin; an anchor who is neither keeps
        // TYPE_DEFAULT.
        int dialogType = LiveChatAdminDialog.TYPE_DEFAULT;

        if (chatViewModel.isPlatformAdmin()) {
            dialogType = LiveChatAdminDialog.TYPE_ADMIN;
        } else if (chatViewModel.isRoomAdmin()) {
            dialogType = LiveChatAdminDialog.TYPE_ROOM_ADMIN;
        }

        matchAdminDialog = new MatchChatAdminDialog(activity, body, dialogType);

        // Each dialog gets a new AdminActionListener that reads this presenter's fields, so its
        // ban requests go through this presenter's view model and room ids.
        matchAdminDialog.setOnActionListener(new AdminActionListener(this));

        matchAdminDialog.show();
    }

    public final void showAccountLocked() {
        // Confirming the dialog is the only way on from it: the listener dismisses it and leaves
        // the screen.
        ConfirmDialog dialog = new ConfirmDialog(activity, "该账号已被锁定");
        dialog.setListener(() -> {
            openUserInfoAndFinish(dialog);
        });
        dialog.show();
    }

    private void openUserInfoAndFinish(ConfirmDialog dialog) {
        if (dialog != null) dialog.dismiss();
        // The router result is cast to NavigationService, then init, setLifecycleOwner and
        // initialize run in that order before the activity is finished.
        NavigationService s = (NavigationService) Router.getInstance().build("/USER/info_http_api_provider").navigation();

        s.init(activity);
        s.setLifecycleOwner(lifecycleOwner);
        s.initialize();
        if (activity != null) activity.finish();
    }
}
