/*
 * Lists chat rooms in a RecyclerView and reports taps to a listener set by the hosting room
 * fragment. initView creates the adapter and the LiveData, setupListeners wires the item click and
 * observes that LiveData, and initData asks the repository to fill it. The LiveData therefore has
 * to exist before setupListeners and initData run.
 */
package com.fennevo.mobile.kqd2.view.ui.fragemnt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversationWrap;
import com.app.mobile1.BaseFragment6;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ResIds;
import com.app.mobile1.ResultLiveData;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringResIds;
import com.app.mobile1.TopicChatAdapter;
import com.app.mobile1.TopicChatRepository;

import java.util.List;

/**
 * 更多聊天室
 */
public class TopicMoreRoomFragment extends BaseFragment6 {

    public ResultLiveData<List<TopicChatConversationWrap>> conversations;
    public OnConversationClickListener listener;
    public TopicChatAdapter adapter;

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_topic_more_room;
    }

    @Override
    public void initData() {
        // Results arrive through the observer that setupListeners registers on the same LiveData.
        TopicChatRepository.getInstance().loadConversations(this, conversations);
    }

    @Override
    public void setupListeners() {
        adapter.setOnItemClickListener(this::onConversationItemClick);
        conversations.observe(this, new ResultObserver2<List<TopicChatConversationWrap>>() {
            @Override
            public void onError(int code, String msg) {
                showPlaceholderError(msg);
            }

            @Override
            public void onSuccess(List<TopicChatConversationWrap> data) {
                // A null or empty list shows the empty-room placeholder, while an error shows the
                // message passed to onError.
                if (data == null || data.isEmpty()) {
                    showPlaceholderMessage(getString(StringResIds.topic_room_empty));
                } else {
                    // The repository turns the groups into flat adapter items, which replace any
                    // earlier list.
                    adapter.setNewData(TopicChatRepository.getInstance().toConversations(data));
                }
            }
        });
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findChildView(ResIds.rv_room_list);
        adapter = new TopicChatAdapter();
        recyclerView.setAdapter(adapter);

        conversations = new ResultLiveData<>();
    }

    private void onConversationItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        TopicChatConversation wrap = this.adapter.getItem(position);
        if (null == wrap) return;
        // Items of type 1 ignore taps. Every other type is passed on, and nothing happens when no
        // listener has been set.
        switch (wrap.getItemType()){
            case 1:
                break;
            default:
                if (null != listener){
                    listener.onConversationClick(wrap);
                }
        }
    }

    public void setOnItemClickListener(OnConversationClickListener listener) {
        this.listener = listener;
    }

    public interface OnConversationClickListener{
        void onConversationClick(TopicChatConversation wrap);
    }

}
