/*
 * Passes the fragment and the requested history count into the enter-room request, then turns its
 * outcome into fragment state. Failure clears inRoom and shows an error placeholder if the view
 * exists. Success hands this same callback to EnterRoomSuccessTask on the UI thread, but only
 * while the activity is neither destroyed nor finishing.
 */
package com.app.mobile1;

/**
 * Result of entering the chat room for {@link MatchLiveChatFragment}.
 */
public class EnterRoomCallback implements ConnectionCallback {
    public final MatchLiveChatFragment fragment;
    /**
     * The count given to ChatRoomManager2.enterRoom. EnterRoomSuccessTask stamps the enter time
     * only when it is positive.
     */
    public final int count;

    public EnterRoomCallback(final MatchLiveChatFragment fragment, final int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void onFailure(final int status) {
        Logger3.debug("MatchLiveChatFragment", "enterChatRoom fail");
        fragment.inRoom = false;

        if (fragment.isViewCreated()) {
            fragment.placeholderView.hide();
            fragment.showPlaceholderError(ResourceUtils.getString(StringRes5.j9r));
        }
    }

    @Override
    public void onSuccess() {
        if (fragment.getActivity() != null
                && !fragment.getActivity().isDestroyed()
                && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().runOnUiThread(new EnterRoomSuccessTask(this));
        }
    }
}
