/*
 * Binds a mixed list of rows of several kinds. Type 0 is a header that shows one CommunityPostList
 * with its author, content, media, follow or review status and vote. Types 1 to 3 are post rows,
 * and type 4 is a bar that shows the comment count and the comment order. convert dispatches on
 * the item type to bindHeader, bindPost or bindComment, which call bindMedia and bindImages to
 * inflate media layouts into the media container once and reuse them on later binds. The header's
 * player is kept in videoView for the pause, resume and release methods. commentFlag is
 * adapter-wide state that the order button toggles and each comment-bar bind reads.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videocontroller.component.news.TopicDetailVideoTitleView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.common.data.bean.Vote;
import com.fennevo.mobile.common.data.bean.VoteItem;
import com.fennevo.mobile.common.widget.FollowLayout1;
import com.fennevo.mobile.common.widget.multiview.NineGridView;
import com.fennevo.mobile.kqd1.data.CommentRootBean;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.widget.CircleTag;
import com.fennevo.mobile.kqd1.widget.TimerTextView;
import com.fennevo.mobile.kqd1.widget.VoteLayout;

import java.util.ArrayList;
import java.util.List;

public class PostListAdapter
        extends BaseQuickAdapter2<ItemTyped, BaseViewHolder2> {

    /**
     * When true, the header hides the follow layout as INVISIBLE and shows the approved icon on
     * the current user's own post whatever its status; when false it shows the follow layout to
     * others and a status icon to the author.
     */
    public boolean statusMode;

    /**
     * Assigned by bindMedia each time a type-0 item with video binds. It stays null until then, so
     * the three lifecycle methods below do nothing before the first header video.
     */
    public DKVideoView videoView;
    /**
     * Receives header vote clicks with the bound post in place of the Vote that VoteLayout
     * reports.
     */
    public VoteClickListener<CommunityPostList> voteListener;
    /**
     * Called by bindImages' grid adapter with the tapped image's index; null means taps are
     * dropped.
     */
    public PostImageListener imageListener;
    /**
     * Starts true in the constructor, and the order button flips it. bindComment turns it into the
     * root item's args: true gives 0, false gives 1.
     */
    public boolean commentFlag;

    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resumeVideo() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * Releases the player but leaves the field set, so a later resumeVideo still reaches the same
     * instance.
     */
    public void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }


    /**
     * Item type numbers must match what ItemTyped.getItemType returns. Types 1 to 3 differ only in
     * their type number, not in layout. Comment order starts with the flag set.
     */
    public PostListAdapter(List<ItemTyped> data, boolean statusMode) {
        super(data);
        this.statusMode = statusMode;
        commentFlag = true;
        addItemType(0, LayoutIds.itemPostHeader);
        addItemType(1, LayoutIds.itemPost);
        addItemType(2, LayoutIds.itemPost);
        addItemType(3, LayoutIds.itemPost);
        addItemType(4, LayoutIds.itemCommentRoot);
    }


    @Override
    public void convert(BaseViewHolder2 helper,
                           ItemTyped postInfoEntity, int position) {
        // A null item binds nothing and leaves the recycled views as they were.
        if (postInfoEntity == null) {
            return;
        }

        // Any type number other than 0 to 4 falls through the switch and binds nothing.
        switch (postInfoEntity.getItemType()) {
            case 0:
                bindHeader(helper, postInfoEntity);
                break;

            case 1:
                bindPost(helper, postInfoEntity, position);
                break;

            case 2:
                bindPost(helper, postInfoEntity, position);
                break;

            case 3:
                bindPost(helper, postInfoEntity, position);

                break;
            case 4:
                // The cast assumes every type-4 item is a CommentRootBean; any other class
                // reporting type 4 throws ClassCastException here.
                bindComment(helper, (CommentRootBean) postInfoEntity, position);
                break;

        }

    }

    public boolean isCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(boolean commentFlag) {
        this.commentFlag = commentFlag;
    }

    public final void bindComment(final BaseViewHolder2 helper, CommentRootBean rootItem, final int position) {


        // The total label is written only for a positive count; a count of 0 leaves the text
        // untouched.
        if (rootItem.getCommentCount() > 0) {
            ((TextView) helper.getView(ResIds.commentTotal)).setText("全部评论 "+ StringUtils6.formatCommentCount(rootItem.getCommentCount(), mContext));
        }

        // This runs on every bind, so after a toggle the new order value reaches the root item
        // only when this row binds again.
        rootItem.setArgs(commentFlag ? 0 : 1);
        TextView tvOrder = (TextView) helper.getView(ResIds.commentOrder);
        tvOrder.setSelected(commentFlag);
        // The click flips the shared flag and the button's selection at once, then forwards the
        // view and the position captured at bind time to the item child click listener, where the
        // host can reload comments.
        tvOrder.setOnClickListener((View v) -> {
            commentFlag = !commentFlag;
            v.setSelected(commentFlag);
            BaseQuickAdapter2.OnItemChildClickListener listener = getOnItemChildClickListener();
            if (listener != null) {
                listener.onItemChildClick(PostListAdapter.this, v, position);
            }
        });
    }

    public final void bindPost(final BaseViewHolder2 helper, ItemTyped info, final int position) {
        // Anything that is not a CommunityPostList binds nothing, and the row keeps whatever its views
        // already show.
        if (!(info instanceof CommunityPostList)) {
            return;
        }
        final CommunityPostList post = (CommunityPostList) info;

        ImageLoader.loadAvatarImage(mContext, post.getHeadImgUrl(), (ImageView) helper.getView(ResIds.avatar));
        helper.setText(ResIds.nickname,
                post.getNickname());

        // 发布时间
        TimerTextView postDate = (TimerTextView) helper.getView(ResIds.postDate);
        postDate.setText(post.getPostDate());

        //点赞
        ImageView ivLike = (ImageView) helper.getView(ResIds.likeIcon);
        // The selector drawable shows the liked or unliked look from the selected state set just
        // below.
        ivLike.setImageResource(DrawableIds.likeSelector);
        ivLike.setSelected(post.isLike());

        TextView likeCount = (TextView) helper.getView(ResIds.likeCount);
        // A count of zero or less shows an empty label instead of "0".
        likeCount.setText(post.getLikeCount() > 0 ?
                StringUtils6.formatLikeCount(post.getLikeCount(), mContext)
                : "");
        likeCount.setSelected(post.isLike());
        // The tag stores the count view on the icon, so a click handler on the icon can reach the
        // matching count without another lookup.
        ivLike.setTag(likeCount);

        String postDesc = StringUtils6.formatContent(post.getContent());
        // The check uses the formatted content, so content that formats to an empty string hides
        // the text view.
        boolean showDesc = postDesc.length() > 0;
        if (showDesc) {
            helper.setText(ResIds.postContent,
                    postDesc);
        }
        helper.setGone(ResIds.postContent, showDesc);


        //子评论
        boolean showSonInfo = post.getSonNum() > 0;
        // With sonNum 3 the label is the prefix, then the formatted 3, then the suffix. With 0
        // only the suffix string is shown.
        String sonNumInfo = showSonInfo ?
                AppContext2.getString(StringResIds.replyCountPrefix)
                        + StringUtils6.formatReplyCount(post.getSonNum(), helper.itemView.getContext())
                        + AppContext2.getString(StringResIds.replySuffix)
                : AppContext2.getString(StringResIds.replySuffix);
        helper.setText(ResIds.replyInfo, sonNumInfo);

        // hidden for the current user's own posts
        View closingInfo = helper.getView(ResIds.userAction);

        // The check uses LoginChecker, while the header's own-post checks use isCurrentUser in
        // this adapter.
        closingInfo.setVisibility(LoginChecker.isCurrentUser(post.getUserId()) ? View.GONE : View.VISIBLE);
        // Registered ids send taps to the item child click listener instead of handling them here.
        helper.addOnClickListener(
                ResIds.likeIcon,
                ResIds.replyButton,
                ResIds.avatar,
                ResIds.nickname,
                ResIds.userAction);

        //图片
        int postType = post.getPostType();

        // Post type 2 is video and 1 is images; any other value hides the whole media container.
        // Post rows are never type 0, so bindMedia takes its cover-image branch for them.
        switch (postType) {
            case 2://视频
                bindMedia(helper, post,
                        LayoutIds.layoutVideoCover);
                break;
            case 1:
                bindImages(helper, post,
                        LayoutIds.layoutImageGrid);
                break;
            default:
                helper.getView(ResIds.mediaContainer)
                        .setVisibility(View.GONE);
                break;
        }

        View bottomDivider = helper.getView(ResIds.bottomDivider);
        View bottomFullDivider = helper.getView(ResIds.bottomFullDivider);
        // Only the last adapter row shows the full divider. With 10 items, position 9 shows
        // bottomFullDivider and positions 0 to 8 show bottomDivider.
        if (getItemCount() - 1 == position) {
            bottomDivider.setVisibility(View.GONE);
            bottomFullDivider.setVisibility(View.VISIBLE);
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
            bottomFullDivider.setVisibility(View.GONE);
        }
    }



    public final void bindHeader(final BaseViewHolder2 helper, ItemTyped info) {
        if (!(info instanceof CommunityPostList)) {
            return;
        }
        final CommunityPostList post = (CommunityPostList) info;

        ImageView ivCover = (ImageView) helper.itemView.findViewById(ResIds.headerAvatar);
        TextView tvName = (TextView) helper.itemView.findViewById(ResIds.headerNickname);
        TextView tvTime = (TextView) helper.itemView.findViewById(ResIds.headerTime);
        FollowLayout1 followLayout = (FollowLayout1) helper.itemView.findViewById(ResIds.followLayout);
        ImageView ivStatus = (ImageView) helper.itemView.findViewById(ResIds.statusIcon);
        TextView tvContent = (TextView) helper.itemView.findViewById(ResIds.headerContent);
        TextView tvViews = (TextView) helper.itemView.findViewById(ResIds.pageViews);
        CircleTag circleTag = (CircleTag) helper.itemView.findViewById(ResIds.circleTag);

        // Taps on the avatar, name, follow layout and circle tag go to the item child click
        // listener.
        helper.addOnClickListener(
                ivCover.getId(),
                tvName.getId(),
                followLayout.getId(),
                ResIds.circleTag);


        ImageLoader.loadAvatarImage(mContext, post.getHeadImgUrl(), ivCover);

        // A circle name that is empty or null hides the tag completely; otherwise the name and
        // icon are passed to it.
        if (!TextUtils.isEmpty(post.getCircleName())) {
            circleTag.setData(post.getCircleName(), post.getCircleIcon());
            circleTag.setVisibility(View.VISIBLE);
        } else {
            circleTag.setVisibility(View.GONE);
        }
        tvName.setText(post.getNickname());
        tvTime.setText(post.getPostDate());
        tvContent.setText(post.getContent());
        // String concatenation turns the numeric page-view count into text, so 0 shows as "0".
        tvViews.setText(post.getPageViews() + "");
        tvContent.setVisibility(TextUtils.isEmpty(post.getContent()) ? View.GONE : View.VISIBLE);
        followLayout.setSelected(post.isAttention());

        //图片
        int postType = post.getPostType();
        // Header video passes the full player layout, not the cover layout that post rows use.
        // bindMedia picks the player branch because this item's type is 0.
        switch (postType) {
            case 2://视频
                bindMedia(helper, post,
                        LayoutIds.layoutVideoPlayer);
                break;
            case 1:
                bindImages(helper, post,
                        LayoutIds.layoutImageGrid);
                break;
            default:
                helper.getView(ResIds.mediaContainer)
                        .setVisibility(View.GONE);
                break;

        }

        if (statusMode) {
            followLayout.setVisibility(View.INVISIBLE);

            // The user id is turned into a string before the check, so any value whose text form
            // does not equal the session id counts as another user.
            if (!isCurrentUser(post.getUserId() + "")) {
                ivStatus.setVisibility(View.GONE);
            } else {
                ivStatus.setImageResource(DrawableIds.statusApproved);
                ivStatus.setVisibility(View.VISIBLE);
            }
        } else {
            followLayout.setVisibility(View.VISIBLE);

            if (!isCurrentUser(post.getUserId() + "")) {
                followLayout.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
            } else {
                followLayout.setVisibility(View.GONE);
                // Statuses "0", "1" and "2" map to the pending, approved and rejected icons. Any
                // other value sets no icon and leaves ivStatus with the visibility it had before.
                String status = post.status;
                if ("0".equals(status)) {
                    ivStatus.setImageResource(DrawableIds.statusPending);
                    ivStatus.setVisibility(View.VISIBLE);
                } else if ("1".equals(status)) {
                    ivStatus.setImageResource(DrawableIds.statusApproved);
                    ivStatus.setVisibility(View.VISIBLE);
                } else if ("2".equals(status)) {
                    ivStatus.setImageResource(DrawableIds.statusRejected);
                    ivStatus.setVisibility(View.VISIBLE);
                }
            }
        }

        VoteLayout voteLayout = (VoteLayout) helper.itemView.findViewById(ResIds.voteLayout);
        Vote vote = post.getVote();
        if (vote != null) {
            voteLayout.setVisibility(View.VISIBLE);
            voteLayout.setVote(vote);
            // The anonymous listener reports the bound post and the clicked item. It drops the
            // Vote argument and passes the voteLayout captured at this bind.
            voteLayout.setOnItemClickListener(new VoteClickListener<Vote>() {
                @Override
                public void onVoteClick(VoteLayout layout, Vote vote, VoteItem item) {
                    if (voteListener != null) {
                        voteListener.onVoteClick(voteLayout, post, item);
                    }
                }
            });
        } else {
            voteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for an empty id or a session id of 0; otherwise it compares text forms.
     * Session id 42 matches "42" but not "042".
     */
    public final boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long uid = UserSession.getUserId();
        if (uid == 0) {
            return false;
        }
        return String.valueOf(uid).equals(userId);
    }

    /**
     * The inner media layout is inflated only when its key view is missing from the holder, so a
     * recycled row reuses what an earlier bind attached. Inflating with attachToRoot true appends
     * it to the media container, and the second lookup then finds it.
     */
    public final void bindMedia(final BaseViewHolder2 helper,
                           final CommunityPostList item,
                           int layoutResId) {
        helper.getView(ResIds.mediaContainer)
                .setVisibility(View.VISIBLE);
        // Only type-0 items get a playable DKVideoView; every other type gets a static cover image
        // that is registered as clickable.
        if (item.getItemType() == 0) {
            videoView = (DKVideoView) helper.getView(ResIds.videoPlayer);

            if (videoView == null) {
                LayoutInflater.from(helper.itemView.getContext()).inflate(layoutResId, (ViewGroup) helper.getView(ResIds.mediaContainer), true);

                videoView = (DKVideoView) helper.getView(ResIds.videoPlayer);
                // The controller and its overlay components are built only when the player layout
                // is first inflated, and they stay attached to that player on later binds.
                NewsVideoController newsVideoController = new NewsVideoController(mContext);

                CompleteView completeView = new CompleteView(mContext);
                NewsErrorView errorView = new NewsErrorView(mContext);
                NewsPrepareView prepareView = new NewsPrepareView(mContext);
                prepareView.setClickStart();

                NewsVodControlView controlView = new NewsVodControlView(mContext);

                controlView.setmMuteButtonVisible(true);

                NewsTitleView titleView = new TopicDetailVideoTitleView(mContext);
                titleView.setTitle("");
                newsVideoController.addControlComponent(completeView);
                newsVideoController.addControlComponent(errorView);
                newsVideoController.addControlComponent(prepareView);
                newsVideoController.addControlComponent(titleView);
                newsVideoController.addControlComponent(controlView);
                newsVideoController.addControlComponent(new NewsGestureView(mContext));
                newsVideoController.setAdaptCutout(true);
                newsVideoController.setCanChangePosition(true);
                videoView.setVideoController(newsVideoController);
                videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        // State 11 shows the ScreenManager overlay and every other player state
                        // hides it, so leaving full screen undoes the show.
                        if (mContext != null) {
                            // 11: full screen
                            if (11 == playerState) {
                                ScreenManager.getInstance().show(mContext);
                            } else {
                                ScreenManager.getInstance().hide(mContext);
                            }
                        }
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                    }
                });
            }

            // bindVideo runs on every bind, even for a reused player, so the URL is set again and
            // playback may start again.
            bindVideo(item, videoView);
        } else {
            ImageView imageView = (ImageView) helper.getView(ResIds.videoCover);

            if (imageView == null) {
                LayoutInflater.from(helper.itemView.getContext()).inflate(layoutResId, (ViewGroup)helper.getView(ResIds.mediaContainer), true);
                imageView = (ImageView) helper.getView(ResIds.videoCover);
            }
            // The image URL is loaded into the cover on each bind whether or not the view was just
            // inflated.
            ImageLoader.loadImage(helper.itemView.getContext(), item.getImgUrl(), imageView);

            helper.addOnClickListener(imageView.getId());
        }
    }

    public final void bindImages(final BaseViewHolder2 helper,
                            final CommunityPostList post,
                            int layoutResId) {
        // The container is made visible first because a recycled row may have hidden it for a post
        // without media.
        helper.getView(ResIds.mediaContainer).setVisibility(View.VISIBLE);
        NineGridView postImage = (NineGridView) helper
                .getView(ResIds.imageGrid);
        if (postImage == null) {
            LayoutInflater.from(helper.itemView.getContext()).inflate(layoutResId,
                    (ViewGroup) helper.getView(ResIds.mediaContainer), true);
            postImage = (NineGridView) helper
                    .getView(ResIds.imageGrid);
        }
        final List<String> imageLists = post.getPostImgLists();
        final List<ImageInfo> imageInfos = new ArrayList<ImageInfo>();
        // Each URL fills both the big and thumbnail fields; a null or empty list gives the grid an
        // empty adapter.
        if (imageLists != null && imageLists.size() > 0) {
            for (int i = 0; i < imageLists.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(imageLists.get(i));
                info.setThumbnailUrl(imageLists.get(i));
                imageInfos.add(info);
            }

        }
        // The limit of 9 is set only for the header; post rows keep whatever limit the grid has by
        // default.
        if (post.getItemType() == 0) {
            postImage.setMaxSize(9);
        }

        // A new grid adapter is built on every bind, so the click callback always closes over the
        // current post and its list.
        NineGridAdapter2 adapter = new NineGridAdapter2(mContext,
                imageInfos);
        adapter.setListener(new IndexListener2() {
            @Override
            public void onPositionChanged(int currentPosition) {
                if (imageListener != null) {
                    // The index from the grid picks the big URL, and the original URL list is
                    // passed along so a preview can page through all images.
                    imageListener.onImageClick(post,
                            imageInfos.get(currentPosition).getBigImageUrl(),
                            PreviewMode.IMAGE,
                            currentPosition, imageLists);
                }
            }
        });
        postImage.setAdapter(adapter);
    }

    public void setImageListener(PostImageListener<CommunityPostList> imageListener) {
        this.imageListener = imageListener;
    }


    /**
     * palyer 视频
     */
    public final void bindVideo(CommunityPostList item, DKVideoView userPlayer) {
        userPlayer.setVisibility(View.VISIBLE);

        ImageView thumbnail;
        // The thumbnail is loaded only when the post has an image URL. A player without a
        // controller returns here and skips setting the video URL as well.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            if (userPlayer.getVideoController() == null) {
                return;
            }
            // Failures in the lookup, cast or image loads are printed and ignored, so binding
            // continues to the video URL step.
            try {
                thumbnail = (ImageView) userPlayer.getVideoController().findViewById(ResIds.videoThumb);
                ImageLoader.loadThumbnailImage(mContext, item.getImgUrl(), thumbnail);

                ImageView userVideo = userPlayer.getVideoBgView();
                if (userVideo != null) {
                    ImageLoader.loadImage(mContext, item.getImgUrl(), userVideo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The URL is set whenever it is non-empty, but playback starts only when NetworkUtils
        // reports a network.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            userPlayer.setUrl(item.getVideoUrl());
            if (NetworkUtils.isNetworkAvailable()) {
                userPlayer.start();
            }
        }
    }

    public void setOnVoteItemClickListener(VoteClickListener<CommunityPostList> listener) {
        voteListener = listener;
    }

    public void highlightFirstItem() {
        if (mRecyclerView != null) {
            // getChildAt(0) is the topmost attached child, which is not always adapter position 0
            // once the list has scrolled.
            View currentTop = mRecyclerView.getChildAt(0);
            if (currentTop.findViewById(ResIds.likeIcon) != null) {
                // Setting the icon and count views selected gives them the liked look without
                // changing the post data, so the next bind restores the model's state.
                currentTop.findViewById(ResIds.likeIcon).setSelected(true);
            }
            if (currentTop.findViewById(ResIds.likeCount) != null) {
                currentTop.findViewById(ResIds.likeCount).setSelected(true);
            }

        }
    }

    /**
     * Expects item 0 to be the CommunityPostList header. An empty list or another item type throws,
     * the error is only logged, and nothing changes.
     */
    public void updateFavorite(boolean misFavorite) {
        try {
            ((CommunityPostList) getData().get(0)).setFavorites(misFavorite);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
