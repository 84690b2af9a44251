/*
 * Runs on the UI thread after entering succeeds, reading the fragment and the count through the
 * callback. It marks the fragment as in the room. If the view exists, it also clears the
 * placeholder, reloads the anchor helper for logged-in users, and picks the active pack so the
 * enter message can be scheduled.
 */
package com.app.mobile1;

/**
 * UI update after the chat room has been entered: records the enter time,
 * hides the placeholder and schedules the enter-room message.
 */
public class EnterRoomSuccessTask implements Runnable {
    public final EnterRoomCallback callback;

    public EnterRoomSuccessTask(final EnterRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // A positive count (50 when the chat list was empty) moves the cutoff to now, so
        // onMsgReceived drops type 1 and 10 messages sent before this moment.
        if (callback.count > 0) {
            callback.fragment.enterTimeMillis = System.currentTimeMillis();
        }
        Logger3.debug("MatchLiveChatFragment", "enterChatRoom success");
        // scheduleEnterAnim returns early unless inRoom is true, so the flag must be set before
        // the call below.
        callback.fragment.inRoom = true;

        if (callback.fragment.isViewCreated()) {
            callback.fragment.placeholderView.hide();
            callback.fragment.hidePlaceholder();
            if (UserSession.isLogin() && callback.fragment.anchorApplyHelper != null) {
                callback.fragment.anchorApplyHelper.onReload();
            }
            callback.fragment.currentPack = callback.fragment.viewModel.findActivePack(callback.fragment.packList);
            callback.fragment.scheduleEnterAnim(callback.fragment.currentPack);
        }
    }
}
