/*
 * Manages a draggable floating popup tagged "topic_float" that stands in for a hidden topic chat
 * room, together with a separate ImageView used as a drag icon. The constructor registers with the
 * activity lifecycle, creates the TopicChatRoomManager, adds the hidden drag icon to the content
 * view and observes the show, hide, dismiss and skin-change events. A show event stores the
 * conversation, hides the chat fragment and builds the popup through PopupHelper. bindFloatView
 * binds the popup's layout, and TopicFloatDragListener handles its drag callbacks. expanded
 * records the last docking side, so a skin change redraws the matching background.
 */
package com.fennevo.mobile.common.manager;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.app.mobile1.PopupHelper;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.PopupScope;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.PopupPlacement;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.DrawableRes3;

public class TopicFloatManager implements LifecycleObserver {
    /**
     * Popup layout root, null until bindFloatView runs. updateBackground checks for this before
     * touching it.
     */
    public View rootView;
    public final AppCompatActivity activity;
    /**
     * Resolved once at construction and truncated to whole pixels. The drag icon uses it as its
     * size and the listener uses it to centre the icon.
     */
    public final int iconSize = (int) ResourceUtils.getDimension(DimenRes2.dp_72);
    public ImageView closeButton;
    public ImageView avatarView;
    public ImageView dragIcon;
    public TopicChatConversation conversation;
    /**
     * True after docking right and false after docking left; it picks which background
     * updateBackground applies.
     */
    public boolean expanded = true;
    public final TopicChatRoomManager chatRoomManager;
    public TopicFloatManager(AppCompatActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
        chatRoomManager = new TopicChatRoomManager(activity);
        createIcon();
        // postShow posts to this same key, and the observer receives the payload as a
        // TopicChatConversation.
        LiveEventBus.get("topic_float_show_event", TopicChatConversation.class).observe(activity, this::showFloat);
        LiveEventBus.get("topic_float_hide_event").observe(activity, TopicFloatManager::onHideFloat);
        LiveEventBus.get("topic_float_dismiss_event").observe(activity, TopicFloatManager::onDismissFloat);
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(activity, this::onSkinChange);
    }
    /**
     * Releases PopupHelper when the activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        PopupHelper.release();
    }
    /**
     * Ends the chat: the popup is closed and the fragment is removed rather than hidden.
     */
    private void onCloseClick(View view) {
        PopupHelper.close("topic_float");
        chatRoomManager.removeChatFragment();
    }

    /**
     * Returns to the hidden room by showing its fragment again before closing the popup.
     */
    private void onTitleClick(View view) {
        chatRoomManager.showChatFragment();
        PopupHelper.close("topic_float");
    }

    private void onAvatarClick(View view) {
        chatRoomManager.showChatFragment();
        PopupHelper.close("topic_float");
    }

    public static class TopicFloatEvents {
        public static void postShow(TopicChatConversation conversation) {
            LiveEventBus.get("topic_float_show_event").post(conversation);
        }

        public static void postDismiss() {
            LiveEventBus.get("topic_float_dismiss_event").post(true);
        }
    }

    /**
     * The conversation is stored before the popup is built, because bindFloatView reads its cover
     * and name.
     */
    private void showFloat(TopicChatConversation conversation) {
        this.conversation = conversation;
        chatRoomManager.hideChatFragment();
        // An already showing popup returns here, so only one popup with this tag is built.
        if (PopupHelper.isShowing("topic_float")) {
            return;
        }
        PopupHelper.with(activity)
                .setLayout(LayoutRes4.layout_topic_float, this::bindFloatView)
                .setShowScope(PopupScope.CURRENT_ACTIVITY)
                .setPlacement(PopupPlacement.RESULT_HORIZONTAL)
                .setDragEnable(true)
                .setTag("topic_float")
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                .setBorder(
                        0,
                        ResourceUtils.getDimensionPixelSize(DimenRes2.dp_35),
                        DisplayUtils.getScreenWidth(activity),
                        DisplayUtils.getScreenHeight(activity) - ResourceUtils.getDimensionPixelSize(DimenRes2.dp_50))
                .registerCallback(new TopicFloatDragListener(TopicFloatManager.this))
                .show();
    }

    public static void onHideFloat(Object o) {
        PopupHelper.hide("topic_float");
    }

    public static void onDismissFloat(Object o) {
        PopupHelper.dismiss("topic_float", true);
    }

    private void onSkinChange(String s) {
        updateBackground();
    }

    /**
     * Left layout: avatar margin dp_12 and close padding dp_22, the reverse of dockRight. It also
     * puts the popup view back in place of the drag icon.
     */
    public final void dockLeft() {
        expanded = false;
        int margin = ResourceUtils.getDimensionPixelSize(DimenRes2.dp_12);
        ((ViewGroup.MarginLayoutParams) avatarView.getLayoutParams()).leftMargin = margin;
        closeButton.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(DimenRes2.dp_22), 0);
        rootView.setVisibility(View.VISIBLE);
        dragIcon.setVisibility(View.INVISIBLE);
        rootView.setBackground(ColorUtils3.getDrawable(activity, DrawableRes3.bg_topic_float_left));
        // The margin was changed on the existing params object, so a layout pass has to be
        // requested for it to take effect.
        avatarView.requestLayout();
    }

    /**
     * Right layout: avatar margin dp_22 and close padding dp_12. bindFloatView calls this, so it
     * is also the starting layout.
     */
    public final void dockRight() {
        expanded = true;
        int margin = ResourceUtils.getDimensionPixelSize(DimenRes2.dp_22);
        ((ViewGroup.MarginLayoutParams) avatarView.getLayoutParams()).leftMargin = margin;
        closeButton.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(DimenRes2.dp_12), 0);
        dragIcon.setVisibility(View.INVISIBLE);
        rootView.setVisibility(View.VISIBLE);
        rootView.setBackground(ColorUtils3.getDrawable(activity, DrawableRes3.bg_topic_float_right));
        avatarView.requestLayout();
    }

    public void hideFloat() {
        PopupHelper.hide("topic_float");
    }

    /**
     * Called from the constructor, so the activity's content view must already be findable. The
     * icon stays invisible until showDragIcon runs.
     */
    public final void createIcon() {
        dragIcon = new ImageView(activity);
        dragIcon.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(dragIcon);
        int padding = (int) ResourceUtils.getDimension(DimenRes2.dp_20);
        dragIcon.setPadding(padding, padding, padding, padding);
        dragIcon.setBackground(ColorUtils3.getDrawable(activity, DrawableRes3.bg_topic_float_icon));
        dragIcon.setImageDrawable(ColorUtils3.getDrawable(activity, DrawableRes3.ic_topic_float));
        dragIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Depends on conversation being set. The cover is loaded into both the avatar and the drag
     * icon, so the drag icon shows the same image.
     */
    public final void bindFloatView(View view) {
        rootView = view;
        closeButton = view.findViewById(ViewIds5.iv_close);
        TextView titleView = view.findViewById(ViewIds5.tv_title);
        avatarView = view.findViewById(ViewIds5.iv_avatar);
        ImageLoader.loadImage(activity, conversation.cover, avatarView);
        ImageLoader.loadImage(activity, conversation.cover, dragIcon);
        titleView.setText(conversation.name);
        closeButton.setOnClickListener(this::onCloseClick);
        titleView.setOnClickListener(this::onTitleClick);
        avatarView.setOnClickListener(this::onAvatarClick);
        dockRight();
    }


    /**
     * The drag icon is always refreshed. The popup background is refreshed only once a layout has
     * been bound, using the side recorded in expanded.
     */
    public final void updateBackground() {
        dragIcon.setBackground(ColorUtils3.getDrawable(activity, DrawableRes3.bg_topic_float_icon));
        if (rootView == null) {
            return;
        }
        if (expanded) {
            rootView.setBackground(ColorUtils3.getDrawable(activity, DrawableRes3.bg_topic_float_right));
        } else {
            rootView.setBackground(ColorUtils3.getDrawable(activity, DrawableRes3.bg_topic_float_left));
        }
    }

    /**
     * Shows the popup again only if a conversation was set and the popup is not already showing.
     */
    public void restoreFloat() {
        if (conversation == null) {
            return;
        }
        if (PopupHelper.isShowing("topic_float")) {
            return;
        }
        PopupHelper.show("topic_float");
    }

    /**
     * Swaps only while the popup view is visible, so repeated touch-downs during a drag leave the
     * drag icon shown.
     */
    public final void showDragIcon() {
        if (rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.INVISIBLE);
            dragIcon.setVisibility(View.VISIBLE);
        }
    }
}
