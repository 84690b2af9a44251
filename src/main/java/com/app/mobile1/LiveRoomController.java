package com.app.mobile1;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;

import java.util.List;

/**
 * The chat management of a topic chat room: the live rooms' ChatRoomAdminPresenter, run on the
 * room and chat of the conversation.
 */
public class LiveRoomController {
    public final ChatRoomAdminPresenter presenter;

    public LiveRoomController(FragmentActivity activity, LifecycleOwner owner, TopicChatConversation conversation, StatusCallback listener) {
        LiveRoomParams params = new LiveRoomParams();
        params.setRoomId(conversation.getRoomId());
        params.setChatId(conversation.id);
        presenter = new ChatRoomAdminPresenter(activity, owner, params, listener);
    }

    /** Opens the management of the message's sender, for a manager. */
    public void showUserCard(ChatMsgBody msg) {
        presenter.onChatMessage(msg);
    }

    public void deleteMessage(ChatMsgBody msg, List<ChatMsgBody> list) {
        presenter.onDeleteMessageRequested(msg, list);
    }

    public boolean isMuted() {
        return presenter.muted;
    }

    public void setLimited(boolean limited) {
        presenter.setMuted(limited);
    }

    /** Reloads the user's role in the room. */
    public void refreshRoom() {
        presenter.onReload();
    }

    public void refreshRoomStatus() {
        presenter.onReload();
    }

    /** A logged-in user gets their role loaded again. */
    public void setActive(boolean active) {
        if (active) {
            presenter.onReload();
        }
    }

    public void release() {
        presenter.onDestroy();
    }
}
