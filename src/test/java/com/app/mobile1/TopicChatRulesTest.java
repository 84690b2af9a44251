package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversationWrap;
import com.fennevo.mobile.kqd2.view.widget.TopicHotChatRoomView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The topic chat rooms' rules: the room list's group rows, the hot carousel's pages and names. */
@RunWith(RobolectricTestRunner.class)
public class TopicChatRulesTest {

    @Test
    public void eachGroupLeadsItsRoomsAsARowOfItsOwn() {
        TopicChatConversationWrap football = group("1", "Football", room("61"), room("62"));
        TopicChatConversationWrap empty = group("2", "Basketball");
        empty.chatRooms = null;
        List<TopicChatConversation> rows = TopicChatRepository.getInstance().toConversations(List.of(football, empty));
        assertEquals(4, rows.size());
        assertEquals(1, rows.get(0).getItemType());
        assertEquals("Football", rows.get(0).name);
        assertEquals("62", rows.get(2).id);
        assertEquals(0, rows.get(2).getItemType());
        assertEquals("Basketball", rows.get(3).name);
    }

    @Test
    public void theCarouselPairsRoomsAndShortensLongNames() {
        List<List<TopicChatConversation>> pages = TopicHotChatRoomView.groupConversations(List.of(room("1"), room("2"), room("3")));
        assertEquals(2, pages.size());
        assertEquals(2, pages.get(0).size());
        assertEquals("3", pages.get(1).get(0).id);

        TopicHotChatRoomView.ChatRoomAdapter adapter = new TopicHotChatRoomView(RuntimeEnvironment.getApplication()).new ChatRoomAdapter(null);
        assertEquals("Derby talk", adapter.shortenName("Derby talk"));
        assertEquals("Derby talk...", adapter.shortenName("Derby talks"));
        assertEquals("", adapter.shortenName(null));
    }

    private static TopicChatConversation room(String id) {
        TopicChatConversation room = new TopicChatConversation();
        room.id = id;
        return room;
    }

    private static TopicChatConversationWrap group(String id, String name, TopicChatConversation... rooms) {
        TopicChatConversationWrap group = new TopicChatConversationWrap();
        group.id = id;
        group.name = name;
        group.chatRooms = new ArrayList<>(List.of(rooms));
        return group;
    }
}
