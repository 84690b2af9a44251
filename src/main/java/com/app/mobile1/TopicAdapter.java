package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import com.fennevo.mobile.kqd1.data.RootBean;
import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.List;

/**
 * A topic reply page: the replied-to post, the reply-count row (a RootBean, type 6), then the
 * replies. Posts and replies share one row layout.
 */
public class TopicAdapter extends MultiItemAdapter<ItemTyped, BaseViewHolder2> {
    public static final int TYPE_POST = 1;
    public static final int TYPE_ROOT = 6;

    public Context context;
    public int topicId;
    public int replyCount;
    /** The tab the page shows; the view model is given the same flag. */
    public boolean filtered = true;
    public boolean hasMore;
    public ResultCallback3 elementClickListener;

    public TopicAdapter(List<ItemTyped> data, Context context) {
        super(data);
        this.context = context;
        setMultiTypeDelegate(new TypeResolver<ItemTyped>() {
            @Override
            public int getItemType(ItemTyped item) {
                return item instanceof RootBean ? TYPE_ROOT : TYPE_POST;
            }
        });
        addItemType(TYPE_POST, R.layout.item_topic_comment);
        addItemType(TYPE_ROOT, R.layout.item_topic_comment_root);
    }

    @Override
    public void convert(BaseViewHolder2 holder, ItemTyped item, int position) {
        if (item instanceof RootBean) {
            holder.setText(ViewIds5.comment_count_text, replyCount + "条回复");
            return;
        }
        CommunityPostList post = (CommunityPostList) item;
        ImageLoader.loadAvatarImage(context, post.getHeadImgUrl(), (ImageView) holder.getView(ViewIds5.avatar));
        holder.setText(ViewIds5.nick_name, post.getNickname());
        holder.setText(ViewIds5.tv_content, post.getContent());
        holder.setText(ViewIds5.reply_box, post.getCreatedDate());
        updateLikeView(post, holder);
        holder.addOnClickListener(ViewIds5.avatar, ViewIds5.nick_name, ViewIds5.like_icon, ViewIds5.reply_box, ViewIds5.share_icon);
    }

    public void updateLikeView(CommunityPostList post, BaseViewHolder2 holder) {
        holder.setText(ViewIds5.like_icon, (post.isLike() ? "已赞 " : "赞 ") + post.getLikeCount());
    }

    /**
     * Maps a tapped child to the code the page acts on: avatar or nickname 6, reply line 7, like
     * 3, share 8, anything else 0.
     */
    public int getClickType(android.view.View view) {
        int viewId = view.getId();
        if (viewId == ViewIds5.avatar || viewId == ViewIds5.nick_name) {
            return 6;
        } else if (viewId == ViewIds5.reply_box) {
            return 7;
        } else if (viewId == ViewIds5.like_icon) {
            return 3;
        } else if (viewId == ViewIds5.share_icon) {
            return 8;
        }
        return 0;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOnElementClickListener(ResultCallback3 listener) {
        this.elementClickListener = listener;
    }
}
