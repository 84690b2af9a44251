/*
 * Hosts a multi-person chat room. It reads the room from its arguments, shows the room's name and
 * online count in the title bar's left custom view, and puts a child chat fragment into a
 * container under a fixed tag. A drawer on the end side holds the room list fragment. Picking a
 * different room there replaces the room field, refreshes the header and swaps the child fragment.
 * A conversation load refreshes the current room's online count, and skin-change events reapply
 * the status-bar mode.
 */
package com.fennevo.mobile.kqd2.view.ui.fragemnt;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.manager.TopicChatRoomManager;
import com.fennevo.mobile.common.manager.TopicFloatManager;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversationWrap;
import com.app.mobile1.AppConfig;
import com.app.mobile1.BaseFragment6;
import com.app.mobile1.BundleUtil;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ResIds;
import com.app.mobile1.ResultLiveData;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.TopicChatRoomChildFragment;
import com.app.mobile1.TopicChatRepository;

import java.util.List;

/**
 * 多人聊天室
 */
public class TopicChatRoomFragment extends BaseFragment6 {

    public TextView titleView;
    public TextView countView;

    /**
     * The current room, which is not null after initArguments and is replaced by switchRoom. Its
     * id decides which loaded entry updates the count.
     */
    public TopicChatConversation room;

    public FragmentManager fragmentManager;

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_topic_chat_room;
    }

    @Override
    public void initArguments() {
        // Falls back to an empty room when no argument is present, so later reads of room.name,
        // room.id and room.onlineCount do not run into a null room.
        room = BundleUtil.getSerializable(getArguments(), TopicChatConversation.class);
        if (null == room){
            room = new TopicChatConversation();
        }
    }

    @Override
    public void initView() {
        // Uses the child manager, so the drawer's list fragment and the chat child are found and
        // added inside this fragment rather than in the activity.
        fragmentManager = getChildFragmentManager();
        DrawerLayout drawerLayout = (DrawerLayout) findChildView(ResIds.drawer_layout);
        CommonTitleBar titleBar = (CommonTitleBar) findChildView(ResIds.title_bar);
        View customView = titleBar.getLeftCustomView();
        titleView = customView.findViewById(ResIds.tv_title);
        countView = customView.findViewById(ResIds.tv_online_count);

        // Has to run after titleView and countView are assigned above, because it writes to both.
        updateHeader();

        titleView.findViewById(ResIds.tv_title).setOnClickListener(this::onLeftClick);
        // The right button opens the end drawer when it is closed and closes it when it is open.
        titleBar.getRightImageButton().setOnClickListener(view -> toggleDrawer(drawerLayout, view));
        titleBar.setStatusBarMode(AppConfig.getInstance().isNightMode() ? 1 : 0);

        // If the list fragment is present, its item clicks go to switchRoom together with this
        // same drawer.
        TopicMoreRoomFragment fragment = (TopicMoreRoomFragment) fragmentManager.findFragmentById(ResIds.fragment_more_room);
        if (null != fragment){
            fragment.setOnItemClickListener(wrap -> switchRoom(drawerLayout, wrap));
        }
        // The first child is added here with the room read from the arguments.
        addChildFragment();
        // The subscription is tied to this fragment's lifecycle. The posted string is passed
        // along, but applyStatusBarMode does not use it.
        LiveEventBus
                .get("KEY_SKIN_CHANGE", String.class)
                .observe(this, string -> applyStatusBarMode(titleBar, string));
    }

    public final void updateHeader(){
        titleView.setText(room.name);
        // The count is shown in parentheses, so an onlineCount of 12 appears as "(12)".
        countView.setText("(" + room.onlineCount + ")");
    }

    public static void toggleDrawer(DrawerLayout drawerLayout, View view){
        if (drawerLayout.isDrawerOpen(Gravity.END)){
            drawerLayout.closeDrawer(Gravity.END);
        }else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupListeners() {
        // A fresh LiveData is handed to the repository and observed only to refresh the header
        // count. Errors are not shown.
        ResultLiveData<List<TopicChatConversationWrap>> liveData = new ResultLiveData<>();
        liveData.observe(this, new ResultObserver2<List<TopicChatConversationWrap>>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(List<TopicChatConversationWrap> data) {
                if (null == data) return;
                for (TopicChatConversationWrap wrap : data) {
                    List<TopicChatConversation> chatRooms = wrap.chatRooms;
                    if (chatRooms == null) continue;
                    for (TopicChatConversation chatRoom : chatRooms) {
                        // Entries are matched by id across every group. A match rewrites only the
                        // count, not the title, and a later match overwrites an earlier one.
                        if (TextUtils.equals(chatRoom.id, room.id)){
                            countView.setText("(" + chatRoom.onlineCount + ")");
                        }
                    }
                }
            }
        });
        TopicChatRepository.getInstance().loadConversations(this, liveData);
    }

    @Override
    public boolean isRefreshable() {
        TopicFloatManager.TopicFloatEvents callback = null;
        if (null != callback){
            callback.postShow(room);
        }
        // The left title click goes through this method, so tapping the title posts the hide event
        // for the topic chat and returns true.
        TopicChatRoomManager.postHideTopicChat();
        return true;
    }

    private void onLeftClick(View view) {
        isRefreshable();
    }

    public void addChildFragment(){
        Fragment fragment = new TopicChatRoomChildFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("params", room);
        fragment.setArguments(bundle);

        // removeChildFragment looks the child up by this same tag, so the two strings must stay
        // the same.
        fragmentManager
                .beginTransaction()
                .add(ResIds.fl_chat_room_container, fragment, "tag_chat_room_child")
                .commit();
    }

    public void removeChildFragment(){
        Fragment fragment = fragmentManager.findFragmentByTag("tag_chat_room_child");
        if (null != fragment){
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    private void switchRoom(DrawerLayout drawerLayout, TopicChatConversation wrap){
        drawerLayout.closeDrawer(Gravity.END);
        // Picking the room that is already shown only closes the drawer. Otherwise the header
        // updates first, then the old child is removed before a new one is added with the new
        // room.
        if (TextUtils.equals(room.id, wrap.id)) return;
        this.room = wrap;
        updateHeader();
        removeChildFragment();
        addChildFragment();
    }

    /**
     * Takes the mode from AppConfig's night flag rather than from the skin string: 1 for night and
     * 0 otherwise, the same mapping initView uses. It then forces a transparent title-bar
     * background.
     */
    public static void applyStatusBarMode(CommonTitleBar titleBar, String skin) {
        boolean nightMode = AppConfig.getInstance().isNightMode();
        if (nightMode) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }
        titleBar.setBackgroundColor(Color.TRANSPARENT);
    }

}
