/*
 * Shows hot topic chat rooms as a swipeable banner whose pages each hold up to two conversations.
 * setData splits the flat list into pairs with groupConversations, hands the pairs to the banner,
 * and each page binds its pair into a small RecyclerView through ChatRoomAdapter. Every row shows
 * a shortened name, an online count and a row of up to five overlapping avatars. A tap on a row is
 * passed to the listener set through setListener with the tapped conversation and its index inside
 * its page.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.STCircleImageView;
import com.fennevo.mobile.common.widget.banner.MZBannerView;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ItemViewBinder;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.ViewHolderFactory;
import com.app.mobile1.ViewIds5;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点话题聊天室
 */
public class TopicHotChatRoomView extends FrameLayout {

    /**
     * Pages built by the last non-empty setData call; each inner list holds one or two
     * conversations in their original order.
     */
    public List<List<TopicChatConversation>> conversationGroups;
    public MZBannerView bannerView;
    /**
     * Declared with the raw interface type; setListener only accepts listeners typed for
     * TopicChatConversation, so the call in bindView passes that type.
     */
    public OnChatClickListener listener;
    public TopicHotChatRoomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TopicHotChatRoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public TopicHotChatRoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Runs from every constructor, so bannerView is set before any other method can use it.
     */
    public final void initView(Context context) {
        // Inflated without attaching to this view and then added by hand, so the banner root
        // becomes this FrameLayout's only child.
        View view = LayoutInflater.from(context).inflate(LayoutRes4.view_banner, this, false);
        bannerView = (MZBannerView) view;
        addView(bannerView);
        bannerView.setIndicatorRes(DrawableRes3.indicator_normal, DrawableRes3.indicator_selected);
        // Only the bottom side gets padding, 4dp converted to pixels.
        bannerView.setIndicatorPadding(0, 0, 0, ScreenUtils.dpToPx(4.0F));
        // Both page margins come from the dp_0 dimension resource, converted to whole pixels.
        bannerView.setPageMargin((int) context.getResources().getDimension(DimenRes2.dp_0), (int) context.getResources().getDimension(DimenRes2.dp_0));
    }

    /**
     * 添加数据
     */
    public void setData(List<TopicChatConversation> data) {
        // Null or empty input leaves the banner showing whatever pages it already had.
        if (data == null || data.isEmpty()) {
            return;
        }
        // Example: five conversations become three pages, two of two and one of one.
        conversationGroups = groupConversations(data);
        // With a single page, looping and the indicator are both turned off.
        bannerView.setCanLoop(conversationGroups.size() > 1);
        bannerView.setIndicatorVisible(conversationGroups.size() > 1);
        bannerView.setPages(conversationGroups, new ViewHolderFactory() {
            @Override
            public ItemViewBinder createViewHolder() {
                return new ChatPageCreator();
            }
        });
        bannerView.start();
        // The banner starts from its first page after every new data set.
        bannerView.setCurrentItem(0);
    }

    /**
     * Called by the banner for each page; bindView receives that page's group of one or two
     * conversations.
     */
    public class ChatPageCreator implements ItemViewBinder<List<TopicChatConversation>> {

        @Override
        public View createView(Context context, int position) {
            return LayoutInflater.from(context).inflate(LayoutRes4.page_topic_chat_room, null);
        }

        @Override
        public void bindView(Context context, int position, List<TopicChatConversation> data, View rootView) {
            if (data == null) {
                return;
            }
            RecyclerView recyclerView = rootView.findViewById(ViewIds5.recycler_view);
            // A new layout manager and adapter are made on every bind, so the page always shows
            // the group it was just given.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ChatRoomAdapter adapter = new ChatRoomAdapter(data);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter2 adapter, View view, int conversionPosition) {
                    if (listener != null) {
                        // conversionPosition is the row index inside this page (0 or 1), not the
                        // index in the list passed to setData.
                        listener.onItemClick(data.get(conversionPosition), conversionPosition);
                    }
                }
            });
        }
    }

    /**
     * Binds one conversation row: its name, online count and avatar strip.
     */
    public class ChatRoomAdapter extends BaseQuickAdapter2<TopicChatConversation, BaseViewHolder2> {

        public ChatRoomAdapter(@Nullable List<TopicChatConversation> data) {
            super(LayoutRes4.item_topic_chat_room, data);
        }

        @Override
        public void convert(BaseViewHolder2 holder, TopicChatConversation topicChatConversation, int position) {
            if (topicChatConversation == null) {
                return;
            }
            // The name is cut to at most ten characters plus an ellipsis.
            holder.setText(ViewIds5.tv_name, shortenName(topicChatConversation.name));
            // The online count is followed by a fixed Chinese suffix that reads as "online".
            holder.setText(ViewIds5.tv_online_count, topicChatConversation.onlineCount + "人在线");
            LinearLayout llAvatar = (LinearLayout) holder.getView(ViewIds5.ll_avatar);
            // Rows can be reused, so avatars from an earlier binding are removed before new ones
            // are added.
            llAvatar.removeAllViews();
            if (topicChatConversation.userHeadImgUrls != null && topicChatConversation.userHeadImgUrls.size() > 0) {
                for (int i = 0; i < topicChatConversation.userHeadImgUrls.size(); i++) {
                    // Only the first five URLs make avatars; later ones are skipped.
                    if (i >= 5) {
                        continue;
                    }
                    // The fifth avatar, or the last one when there are fewer, gets no negative
                    // margin. Example: with seven URLs, indices 0 to 4 are shown and index 4 is
                    // the last one drawn.
                    STCircleImageView avatarView = createAvatarView(holder.itemView.getContext(), topicChatConversation.userHeadImgUrls.get(i), i == topicChatConversation.userHeadImgUrls.size() - 1 || i == 4);
                    llAvatar.addView(avatarView);
                }
            }

        }

        /**
         * Null or empty gives an empty string. Example: a 12-character name becomes its first 10
         * characters plus "...", while a 10-character name is returned unchanged.
         */
        public final String shortenName(String name) {
            if (TextUtils.isEmpty(name)) {
                return "";
            }
            if (name.length() > 10) {
                name = name.substring(0, 10);
                name += "...";
            }
            return name;
        }

        /**
         * Builds one 16dp by 16dp round avatar with a white 1dp border and loads its image from
         * imgUrl.
         */
        public final STCircleImageView createAvatarView(Context context, String imgUrl, boolean isLast) {
            STCircleImageView circleImageView = new STCircleImageView(context);
            circleImageView.setBorderColorRes(ColorRes2.white);
            circleImageView.setCornerRadius(DisplayUtils.dpToPixelInt(context, 8));
            circleImageView.setBorderWidth(DisplayUtils.dpToPixelInt(context, 1));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPixelInt(context, 16), DisplayUtils.dpToPixelInt(context, 16));
            // A -5dp right margin makes each avatar overlap the next one; the last avatar takes 0
            // so the row ends flush.
            layoutParams.rightMargin = DisplayUtils.dpToPixelInt(context, isLast ? 0 : -5);
            circleImageView.setLayoutParams(layoutParams);
            ImageLoader.loadThumbnailImage(context, imgUrl, circleImageView);
            return circleImageView;
        }
    }


    /**
     * 聊天室item监听器
     */
    public interface OnChatClickListener<K> {
        /**
         * 点击事件
         *
         * @param data     对象
         * @param position 位置
         */
        void onItemClick(K data, int position);
    }

    public void setListener(OnChatClickListener<TopicChatConversation> listener) {
        this.listener = listener;
    }

    @NonNull
    public static ArrayList<List<TopicChatConversation>> groupConversations(List<TopicChatConversation> data) {
        ArrayList<List<TopicChatConversation>> conversationGroups = new ArrayList<>();
        boolean isSizeEqual = data.size() % 2 == 0;
        int conversationGroupSize = isSizeEqual ? data.size() / 2 : data.size() / 2 + 1;
        for (int i = 0; i < conversationGroupSize; i++) {
            List<TopicChatConversation> groupItem = new ArrayList<>();
            groupItem.add(data.get(0 + 2 * i));
            // Handles the odd tail, where the last group gets only its first element.
            if (1 + 2 * i < data.size()) {
                groupItem.add(data.get(1 + 2 * i));
            }
            conversationGroups.add(groupItem);
        }
        return conversationGroups;
    }
}
