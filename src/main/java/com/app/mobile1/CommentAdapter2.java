/*
 * A multi-type list adapter for comments: item types 1 to 4 map to the main-comment, sub-comment,
 * header and empty layouts, and convert sends each item to its bind method. Types 1 and 2 bind
 * CommentBean.ListBean items, showing like state, time, nickname and content. Type 1 rows also
 * show a reply counter that reports clicks to an optional OnReplyClickListener, while type 2 rows
 * may show the comment they answer. Clicks on the root, like and header views go through
 * holder.addOnClickListener, and each of these views is tagged with its item type.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd1.ui.home.bean.CommentBean;

import java.util.List;

public class CommentAdapter2 extends BaseQuickAdapter2<ItemTyped, BaseViewHolder2> {


    public OnReplyClickListener listener;

    /**
     * Each type number must match what the items return from getItemType, since convert switches
     * on the same numbers.
     */
    public CommentAdapter2(@Nullable List<ItemTyped> data) {
        super(data);
        addItemType(1, LayoutRes4.item_comment_main);
        addItemType(2, LayoutRes4.item_comment_sub);
        addItemType(3, LayoutRes4.item_comment_header);
        addItemType(4, LayoutRes4.item_comment_empty);
    }

    @Override
    public void convert(BaseViewHolder2 holder, ItemTyped data, int positionInAdapter) {
        int itemType = data.getItemType();
        // Items of types 1 and 2 must be CommentBean.ListBean or the cast fails; a type outside 1
        // to 4 is left unbound.
        switch (itemType) {
            case 1:
                bindReplyItem(holder, (CommentBean.ListBean) data, positionInAdapter);
                break;
            case 2:
                bindCommentItem(holder, (CommentBean.ListBean) data);
                break;
            case 3:
                bindHeaderItem(holder, data);
                break;
            case 4:
                bindEmptyItem(holder, data);
                break;

        }
    }

    public final void bindEmptyItem(BaseViewHolder2 holder, ItemTyped data) {
    }

    public final void bindHeaderItem(BaseViewHolder2 holder, ItemTyped item) {
        LinearLayout head_Layout = holder.getView(ResIds.ll_header);
        // The tag holds the item type, so a click handler shared by several views can tell which
        // kind of row was tapped.
        head_Layout.setTag(item.getItemType());
        holder.addOnClickListener(ResIds.ll_header);
    }

    public final void bindReplyItem(BaseViewHolder2 holder, CommentBean.ListBean item, final int positionInAdapter) {
        LinearLayout root = holder.getView(ResIds.ll_comment_root);
        RelativeLayout replyLayout = holder.getView(ResIds.rl_like);
        ImageView userAvatar = holder.getView(ResIds.iv_avatar);
        ImageView root_tv1_img = holder.getView(ResIds.iv_like);
        TextView root_tv1 = holder.getView(ResIds.tv_like_count);
        TextView root_tv2 = holder.getView(ResIds.tv_content);
        TextView replyCount = holder.getView(ResIds.tv_reply_count);
        root.setOnClickListener(null);
        root.setTag(item.getItemType());
        holder.addOnClickListener(ResIds.ll_comment_root);
        replyLayout.setTag(item.getItemType());
        holder.addOnClickListener(ResIds.rl_like);
        root_tv1_img.setImageResource(item.isIsLike() ? DrawableResIds.ic_like_selected : DrawableResIds.ic_like_normal);
        // Liked comments get the highlighted count color and others the grey one.
        root_tv1.setTextColor(Color.parseColor(item.isIsLike() ? "#dbb389" : "#d3d4e6"));//点赞的数量颜色
        root_tv1.setText(item.getLikeCount() + "");
        // A count of 0 or less hides the number, so an unliked comment shows only the icon.
        root_tv1.setVisibility(item.getLikeCount() <= 0 ? View.GONE : View.VISIBLE);
        String timeFormat = DateFormatter2.formatTime(AppUtils.parseDate(item.getCreatedDate()));
        holder.setText(ResIds.tv_time, timeFormat);
        // An empty nickname or content is shown as a single space instead of being left blank.
        holder.setText(ResIds.tv_nickname, TextUtils.isEmpty(item.getNickName()) ? " " : item.getNickName());//昵称
        root_tv2.setText(TextUtils.isEmpty(item.getContent()) ? " " : item.getContent());//评论内容
        TextView replyText = holder.getView(ResIds.tv_reply);
        // With sonNum 0 the text is "回复 >", and with sonNum 5 it becomes "共5条回复 >".
        replyCount.setText(item.getSonNum() == 0 ? "回复 >" : "共" + item.getSonNum() + "条回复 >");
        replyCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so reply clicks do nothing until setListener is
                // called; it gets the adapter position captured at bind time.
                if(listener!=null){
                    listener.onReplyClick(positionInAdapter,item);
                }
            }
        });
        // When all replies are shown, the counter is hidden and the expanded marker replaces the
        // collapsed one; otherwise the counter and collapsed marker show.
        if (item.isDiaplayAllReply()) {//全部子评论
            replyCount.setVisibility(View.GONE);
            holder.getView(ResIds.v_reply_collapsed).setVisibility(View.GONE);
            holder.getView(ResIds.v_reply_expanded).setVisibility(View.VISIBLE);
        } else {
            replyCount.setVisibility(View.VISIBLE);
            holder.getView(ResIds.v_reply_collapsed).setVisibility(View.VISIBLE);
            holder.getView(ResIds.v_reply_expanded).setVisibility(View.GONE);
        }

        ImageLoader.loadPlaceholderImage(mContext, item.getHeadImgUrl(), userAvatar);


    }

    @SuppressLint("SetTextI18n")
    public final void bindCommentItem(BaseViewHolder2 holder, CommentBean.ListBean item) {
        LinearLayout root = holder.getView(ResIds.ll_comment_root);
        RelativeLayout replyLayout = holder.getView(ResIds.rl_like);
        ImageView userAvatar = holder.getView(ResIds.iv_avatar);
        ImageView root_tv1_img = holder.getView(ResIds.iv_like);
        TextView root_tv1 = holder.getView(ResIds.tv_like_count);
        TextView root_tv2 = holder.getView(ResIds.tv_content);
        root.setOnClickListener(null);
        root.setTag(item.getItemType());
        holder.addOnClickListener(ResIds.ll_comment_root);
        replyLayout.setTag(item.getItemType());
        holder.addOnClickListener(ResIds.rl_like);
        root_tv1_img.setImageResource(item.isIsLike() ? DrawableResIds.ic_like_selected : DrawableResIds.ic_like_normal);
        root_tv1.setText(item.getLikeCount() + "");
        root_tv1.setVisibility(item.getLikeCount() <= 0 ? View.GONE : View.VISIBLE);

        // A new throttle is made on each bind, so repeat clicks are filtered only within one bound
        // row.
        ClickThrottle throttle = new ClickThrottle();
        root_tv2.setText(item.getContent());//评论内容
        root_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (throttle.isRepeatClick(root_tv2.getId())) {
                    return;
                }
                // Tapping the content text is forwarded to the whole row's click, after repeated
                // taps are filtered out.
                holder.itemView.performClick();
            }
        });
        String timeFormat = DateFormatter2.formatTime(AppUtils.parseDate(item.getCreatedDate()));
        holder.setText(ResIds.tv_time, timeFormat);
        holder.setText(ResIds.tv_nickname, TextUtils.isEmpty(item.getNickName()) ? " " : item.getNickName());//昵称

        LinearLayout parentBeanLayout = holder.getView(ResIds.ll_parent_comment);
        CommentBean.ListBean.ParentBeanX parent = item.getParent();
        // The quoted parent shows only for a reply to another reply: with mainCommentId 10, a
        // parent with id 10 is hidden and a parent with id 12 shows "@nick:content".
        if (parent == null || item.getMainCommentId() == parent.getId()) {
            parentBeanLayout.setVisibility(View.GONE);
        } else {
            parentBeanLayout.setVisibility(View.VISIBLE);
            holder.setText(ResIds.tv_parent_comment, "@" + parent.getNickName() + ":" + parent.getContent());
        }

        ImageLoader.loadPlaceholderImage(mContext, item.getHeadImgUrl(), userAvatar);
    }


    public void setListener(OnReplyClickListener listener) {
        this.listener=listener;
    }

    /**
     * Called only from the reply counter on type 1 rows.
     */
    public interface OnReplyClickListener {
        void onReplyClick(int position, CommentBean.ListBean bean);
        
    }

}
