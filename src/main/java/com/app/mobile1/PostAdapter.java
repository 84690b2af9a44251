/*
 * Binds community posts into list rows. Each convert call hands the post to a
 * CommunityContentView, registers child click ids, and forwards the expandable text's status
 * clicks to the adapter's item click listener. It also sets margins by position. showFooter
 * controls footer visibility on every row bound after it changes.
 */
package com.app.mobile1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.textview.ExpandableTextView;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.widget.CommunityContentView;

import java.util.List;

/**
 * 社区帖子列表
 */
public class PostAdapter extends BaseQuickAdapter2<CommunityPostList, BaseViewHolder2> {

    /**
     * Read only during convert, so a change shows on existing rows only after they are rebound.
     */
    public boolean showFooter = false;
    public PostAdapter(List< CommunityPostList > postList) {
        super(LayoutIds.item_community_post, postList);
    }

    @Override
    public void convert(BaseViewHolder2 helper, CommunityPostList item, int position) {
        CommunityContentView view = (CommunityContentView) helper.getView(IdRes3.community_content_view);
        view.setPost(item);
        // Tagging the row view with its holder lets code that has only the view get the holder
        // back.
        helper.itemView.setTag(helper);
        helper.setVisible(IdRes3.post_footer,showFooter);

        final ExpandableTextView expandableTextView = view.findViewById(IdRes3.expandable_text);
        // The listener captures the position from this bind and reports the expandable text view
        // as the clicked view.
        ExpandableTextView.OnStatusClickListener listener = new ExpandableTextView.OnStatusClickListener() {
            @Override
            public void onStatusClick(AnchorStatus status) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(PostAdapter.this, expandableTextView, position);
                }
            }
        };
        expandableTextView.setOnStatusClickListener(listener, false);

        helper.addOnClickListener(IdRes3.post_user_avatar,IdRes3.post_user_name,IdRes3.post_footer,
                IdRes3.post_like,IdRes3.post_comment,IdRes3.post_share,
                IdRes3.post_follow,IdRes3.post_collect,IdRes3.post_more,IdRes3.post_report);

        View containerView = helper.itemView;
        // The cast requires the row to sit in a RecyclerView, whose layout params are this type.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) containerView.getLayoutParams();
        // Every item gets 8dp top and 11.5dp side margins. Only the last item gets an 8dp bottom
        // margin. In a one-item list that item is the last item, so it gets the bottom margin.
        if (position == 0 && position != getItemCount() - 1) {
            layoutParams.setMargins(ScreenUtils.dp(11.5f), ScreenUtils.dp(8), ScreenUtils.dp(11.5f), ScreenUtils.dp(0));
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(ScreenUtils.dp(11.5f), ScreenUtils.dp(8), ScreenUtils.dp(11.5f), ScreenUtils.dp(8));
        } else {
            layoutParams.setMargins(ScreenUtils.dp(11.5f), ScreenUtils.dp(8), ScreenUtils.dp(11.5f), 0);
        }
        // Recycled rows reuse their params, so every branch sets all four margins; otherwise a row
        // moved from last place would keep its 8dp bottom.
        containerView.setLayoutParams(layoutParams);
    }

}
