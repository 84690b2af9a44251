/*
 * Turns the admin dialog's ban requests into ban or unban calls on the presenter's view model,
 * taking the chat and room ids from the presenter's room parameters. Each request toggles: a user
 * already banned by device or by IP is unbanned, and any other user is banned.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.ChatUserInfo;
import com.fennevo.mobile.main.widget.MatchChatAdminDialog;

public class AdminActionListener implements MatchChatAdminDialog.OnActionListener {
    private final ChatRoomAdminPresenter presenter;

    public AdminActionListener(ChatRoomAdminPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDeviceBanRequested(ChatUserInfo targetUser) {
        // A null target is ignored, so nothing is sent for a dialog without a user.
        if (targetUser == null) return;
        // The flag on the user snapshot picks the direction; the last argument is always passed as
        // null.
        if (targetUser.isBanDevice()) {
            presenter.chatViewModel.unbanDevice(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), targetUser.getUserId(), null);
        } else {
            presenter.chatViewModel.banDevice(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), targetUser.getUserId(), null);
        }
    }


    @Override
    public void onIpBanRequested(ChatUserInfo targetUser) {
        if (targetUser == null) return;
        if (targetUser.isBanIP()) {
            presenter.chatViewModel.unbanIp(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), targetUser.getUserId(), null);
        } else {
            presenter.chatViewModel.banIp(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), targetUser.getUserId(), null);
        }
    }
}
