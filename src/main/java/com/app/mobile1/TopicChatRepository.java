package com.app.mobile1;

import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversationWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic chat rooms, grouped by category, and joining one of them.
 */
public class TopicChatRepository {
    public static TopicChatRepository instance;
    public final ProphecyApi api = new ProphecyApi();

    public static synchronized TopicChatRepository getInstance() {
        if (instance == null) {
            instance = new TopicChatRepository();
        }
        return instance;
    }

    /**
     * Posts the groups, or the error, to liveData; the request can't be cancelled, so the owner
     * only names who asked.
     */
    public void loadConversations(LifecycleOwner owner, ResultLiveData<List<TopicChatConversationWrap>> liveData) {
        api.queryChatRoomGroups(new ResultCallback11<List<TopicChatConversationWrap>>() {
            @Override
            public void onSuccess(List<TopicChatConversationWrap> response) {
                liveData.postData(response);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                liveData.postError(errorCode, errorMsg);
            }
        });
    }

    /**
     * One list for the adapters: each group's name as a row of type 1, followed by its rooms.
     */
    public List<TopicChatConversation> toConversations(List<TopicChatConversationWrap> groups) {
        List<TopicChatConversation> list = new ArrayList<>();
        for (TopicChatConversationWrap group : groups) {
            TopicChatConversation title = new TopicChatConversation();
            title.id = group.id;
            title.name = group.name;
            title.setItemViewType(1);
            list.add(title);
            if (group.chatRooms != null) {
                list.addAll(group.chatRooms);
            }
        }
        return list;
    }

    /**
     * Checks that the room can be entered; emits the room's topic id.
     */
    public ApiObservable<String> join(TopicChatConversation conversation) {
        return api.queryChatRoomStatus(conversation);
    }
}
