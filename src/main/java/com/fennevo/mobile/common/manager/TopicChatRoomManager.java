/*
 * Shows a topic chat room as a fragment over the activity's content view, driven by four
 * LiveEventBus keys that are observed against the activity. The static post methods publish start,
 * hide and exit events. The observers turn these into add, hide, show and remove transactions on
 * the fragment tagged "tag_chat_room". Starting a chat builds a new fragment whose "params"
 * argument is the conversation. If the activity's last lifecycle event was not ON_RESUME, the add
 * waits for the next ON_RESUME through pendingShow. Each add first removes any attached tagged
 * fragment, so the new room replaces the old one.
 */
package com.fennevo.mobile.common.manager;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.fennevo.mobile.kqd2.view.ui.fragemnt.TopicChatRoomFragment;

public class TopicChatRoomManager {
    public final FragmentManager fragmentManager;
    public final AppCompatActivity activity;
    /**
     * Fragment built by the latest start event. The deferred add in the lifecycle observer reads
     * this field, so a newer start replaces one that is still pending.
     */
    public TopicChatRoomFragment chatFragment;

    /**
     * Last event reported by the activity lifecycle, null until the first one arrives. startChat
     * compares it with ON_RESUME to decide whether the add can happen now.
     */
    public Lifecycle.Event lifecycleEvent;
    /**
     * True while a started chat waits for the next ON_RESUME to be added.
     */
    public boolean pendingShow = false;

    public TopicChatRoomManager(AppCompatActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        LiveEventBus.get("key_start_topic_chat", TopicChatConversation.class).observe(activity, this::startChat);
        LiveEventBus.get("key_hide_topic_chat").observe(activity, this::onHideTopicChat);
        LiveEventBus.get("key_show_topic_chat").observe(activity, this::onShowTopicChat);
        LiveEventBus.get("key_exit_topic_chat").observe(activity, this::onExitTopicChat);
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                lifecycleEvent = event;
                // Adds a chat that was started while the activity was not resumed, then clears the
                // flag so later resumes do not add it again.
                if (event == Lifecycle.Event.ON_RESUME && pendingShow) {
                    removeChatFragment();
                    fragmentManager.beginTransaction().add(android.R.id.content, chatFragment, "tag_chat_room").commit();
                    pendingShow = false;
                }
            }
        });
    }

    private void onExitTopicChat(Object o) {
        removeChatFragment();
    }

    private void onShowTopicChat(Object o) {
        showChatFragment();
    }

    private void onHideTopicChat(Object o) {
        hideChatFragment();
    }

    private void startChat(TopicChatConversation conversation) {
        chatFragment = new TopicChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", conversation);
        chatFragment.setArguments(bundle);
        // Added right away when resumed, otherwise on the next ON_RESUME
        pendingShow = true;
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            removeChatFragment();
            fragmentManager.beginTransaction().add(android.R.id.content, chatFragment, "tag_chat_room").commit();
            pendingShow = false;
        }
    }

    /**
     * Closes the floating popup first, then posts the conversation that startChat turns into a new
     * room.
     */
    public static void postStartTopicChat(TopicChatConversation conversation) {
        TopicFloatManager.TopicFloatEvents.postDismiss();
        LiveEventBus.get("key_start_topic_chat", TopicChatConversation.class).post(conversation);
    }

    public void removeChatFragment() {
        Fragment fragment = fragmentManager.findFragmentByTag("tag_chat_room");
        Log.w("--x--", "onDestroy: " + (fragment != null));
        if (fragment != null) {
            // FragmentManager runs commits in order, so a removal committed just before an add is
            // applied before that add.
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    public static void postHideTopicChat() {
        LiveEventBus.get("key_hide_topic_chat").post(true);
    }

    public void hideChatFragment() {
        Fragment fragment = fragmentManager.findFragmentByTag("tag_chat_room");
        if (fragment != null) {
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }

    public static void postExitTopicChat() {
        LiveEventBus.get("key_exit_topic_chat").post(true);
    }

    public void showChatFragment() {
        Fragment fragment = fragmentManager.findFragmentByTag("tag_chat_room");
        if (fragment != null) {
            fragmentManager.beginTransaction().show(fragment).commit();
        }
    }
}
