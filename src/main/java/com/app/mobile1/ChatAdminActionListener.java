/*
 * Turns the admin dialog's per-user buttons into presenter calls: each handler ignores a null
 * user, reads the user's current state and picks the opposite action. Mute and kick go to the
 * presenter's dialog helpers, and room-admin status is toggled directly through the presenter's
 * view model. IP and device bans build a prompt with the highlighted nickname plus a numeric type
 * code, which the presenter's choice dialog maps back to the matching request.
 */
package com.app.mobile1;

import android.text.SpannableStringBuilder;

/**
 * 管理员弹窗操作监听器
 */
public class ChatAdminActionListener implements com.fennevo.mobile.main.widget.LiveChatAdminDialog.ActionListener {

    /**
     * Shared presenter that supplies the dialogs, the view model and the room's chat and room ids;
     * it is set once and never replaced.
     */
    private final LiveChatAdminPresenter presenter;

    public ChatAdminActionListener(LiveChatAdminPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUserInfoClick(final com.fennevo.mobile.baselib.data.live.ChatUserInfo info) {
        // A null user leaves nothing to act on, so the click is dropped; every handler here starts
        // with the same guard.
        if (info == null)
            return;
        // Tapping the user's info opens the kick-out confirmation rather than any profile view.
        presenter.showKickOutDialog(info);
    }

    @Override
    public void onMute(com.fennevo.mobile.baselib.data.live.ChatUserInfo info) {
        if (info == null)
            return;
        // A user who is already muted gets an unmute confirmation; anyone else goes first through
        // the duration picker, which then asks for confirmation.
        if (info.isMute()) {
            presenter.showUnmuteDialog(info);
        } else {
            presenter.showMuteDurationPicker(info);
        }
    }

    @Override
    public void onSetRoomAdmin(com.fennevo.mobile.baselib.data.live.ChatUserInfo info) {
        if (info == null)
            return;
        // Room-admin status is toggled at once, with no confirmation dialog, using the chat id and
        // room id held by the presenter.
        if (info.isRoomAdmin()) {
            presenter.viewModel.removeRoomAdmin(presenter.roomParams.getChatId(),
                    presenter.roomParams.getRoomId(), info.getUserId());
        } else {
            presenter.viewModel.setRoomAdmin(presenter.roomParams.getChatId(),
                    presenter.roomParams.getRoomId(), info.getUserId());
        }
    }

    @Override
    public void onBanIp(com.fennevo.mobile.baselib.data.live.ChatUserInfo info) {
        if (info == null)
            return;
        int type;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // These codes must match the switch in showChoiceDialog: 3 unbans the IP and 4 bans it.
        if (info.isBanIP()) {
            builder.append("是否确定解禁").append(presenter.buildClickableName(info.getNickname())).append("IP？");
            type = 3;
        } else {
            builder.append("是否确定禁止").append(presenter.buildClickableName(info.getNickname())).append("IP？");
            type = 4;
        }

        presenter.showChoiceDialog(info, type, builder);
    }

    @Override
    public void onBanDevice(com.fennevo.mobile.baselib.data.live.ChatUserInfo info) {
        if (info == null)
            return;
        int type;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Here 1 unbans the device and 2 bans it; a code outside 1 to 4 would show the prompt with
        // no listener attached.
        if (info.isBanDevice()) {
            builder.append("是否确定解禁").append(presenter.buildClickableName(info.getNickname())).append("设备？");
            type = 1;
        } else {
            builder.append("是否确定禁止").append(presenter.buildClickableName(info.getNickname())).append("设备？");
            type = 2;
        }

        presenter.showChoiceDialog(info, type, builder);
    }
}
