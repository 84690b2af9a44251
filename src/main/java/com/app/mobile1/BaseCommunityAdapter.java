package com.app.mobile1;

import android.content.Context;
import android.view.View;

import com.fennevo.mobile.common.data.bean.Vote;
import com.fennevo.mobile.common.data.bean.VoteItem;
import com.fennevo.mobile.kqd1.widget.CommunityContentView;
import com.fennevo.mobile.kqd1.widget.VoteLayout;
import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.List;

/**
 * The community's post list: each row is a CommunityContentView card. Taps on the card's author
 * row and action bar reach the child-click listener with the tapped view; a tap on the video goes
 * to the play listener when one is set; a vote goes to the vote listener with its post.
 */
public class BaseCommunityAdapter extends BaseQuickAdapter2<CommunityPostList, BaseViewHolder2> {
    public Context context;
    /** A moderator's list: the rows offer blocking and deleting. */
    public boolean adminMode;
    public VoteClickListener<CommunityPostList> voteListener;
    public IndexListener2 playListener;

    public BaseCommunityAdapter(Context context, List<CommunityPostList> list) {
        super(LayoutIds.item_community_post, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, CommunityPostList item, int position) {
        CommunityContentView card = (CommunityContentView) helper.getView(IdRes3.community_content_view);
        card.setPost(item);
        // The player helper finds the row's holder through the view's tag.
        helper.itemView.setTag(helper);
        View.OnClickListener childClick = v -> {
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(BaseCommunityAdapter.this, v, position);
            }
        };
        card.userInfoView.setOnClickListeners(childClick);
        card.infoFunctionView.setOnClickListeners(childClick);
        card.getPlayerContainer().setOnClickListener(v -> {
            if (playListener != null) {
                playListener.onPositionChanged(position);
            } else {
                childClick.onClick(v);
            }
        });
        card.getVoteView().setOnItemClickListener(new VoteClickListener<Vote>() {
            @Override
            public void onVoteClick(VoteLayout layout, Vote vote, VoteItem voteItem) {
                if (voteListener != null) {
                    voteListener.onVoteClick(layout, item, voteItem);
                }
            }
        });
        helper.setVisible(IdRes3.post_more, adminMode);
        helper.addOnClickListener(IdRes3.post_more);
        bindPost(helper, item, position);
    }

    /** Binds what a list adds to the card; the base list adds nothing. */
    public void bindPost(BaseViewHolder2 holder, CommunityPostList item, int position) {
    }

    public void setAdminMode(boolean adminMode) {
        this.adminMode = adminMode;
    }

    public void setOnVoteItemClickListener(VoteClickListener<CommunityPostList> listener) {
        this.voteListener = listener;
    }

    public void setOnPlayItemChildClickListener(IndexListener2 listener) {
        this.playListener = listener;
    }
}
