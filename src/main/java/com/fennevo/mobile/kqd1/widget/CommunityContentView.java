/*
 * Renders one community post: author header, expandable text, either a video thumbnail or an image
 * grid, an optional vote, a circle tag, a featured reply and the like/reply action bar. Every
 * constructor calls initViews, which inflates the layout and caches each child view.
 * setPostWithUser then decides for each post which sections are visible, and sets each section's
 * top margin through setViewVisibility, so hidden sections take no space. The getters expose the
 * player container and prepare view to outside video code. The face-click listener must be set
 * before binding, because it is handed only to the image adapter created during binding.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fennevo.mobile.common.widget.multiview.NineGridView;
import com.fennevo.mobile.common.widget.textview.ExpandableTextView;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.InfoFunctionItemData;
import com.fennevo.mobile.kqd1.data.UserInfoData;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.StringUtils6;
import com.app.mobile1.DimenRes;
import com.app.mobile1.IndexListener2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.NineGridAdapter2;
import com.app.mobile1.ImageInfo;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.MatchTitleUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityContentView extends LinearLayout {


    public UserInfoView userInfoView;
    public ExpandableTextView contentText;
    public FrameLayout playerContainer;
    public CardView cardView;
    public NewsPrepareView newsPrepareView;

    public NineGridView imageGrid;
    public CircleTag circleTag;
    public CommunityReplyView replyView;
    public InfoFunctionView infoFunctionView;
    public VoteLayout voteLayout;
    /**
     * When false, setPostWithUser skips contentText.bindStatus, so the text's expand state is not
     * tied to the post.
     */
    public boolean expandEnabled = true;
    /**
     * Only read when setPostWithUser builds a new image adapter, so changing it afterwards does
     * not reach an adapter that already exists.
     */
    public IndexListener2 faceClickListener;
    public NineGridAdapter2 imageAdapter;

    /**
     * Each constructor calls initViews itself instead of chaining to another constructor.
     */
    public CommunityContentView(Context context) {
        super(context);
        initViews();
    }

    public CommunityContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommunityContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Passing null makes setPostWithUser build the header data from the post's own fields.
     */
    public void setPost(CommunityPostList communityPost) {
        setPostWithUser(communityPost, null);
    }

    public void setPostWithUser(CommunityPostList communityPost, UserInfoData userInfoData) {
        UserInfoData userInfo;
        // Without caller data, the post date is parsed with pattern yyyy-MM-dd HH:mm:ss and turned
        // into a relative duration string. Caller-supplied UserInfoData skips this and is used as
        // is.
        if (userInfoData == null){
            String dateStr = StringUtils6.formatDuration(DateFormatter.parse(communityPost.postDate, "yyyy-MM-dd HH:mm:ss"), getResources());
            userInfo = new UserInfoData(communityPost.userId, communityPost.nickname, communityPost.headImgUrl, dateStr);
        } else {
            userInfo = userInfoData;
        }

        userInfoView.setData(userInfo);
        if(expandEnabled){
            contentText.bindStatus(communityPost);
        }

        // Null, empty and whitespace-only content all hide the text. For example, "   " trims to
        // empty and is hidden. Otherwise the untrimmed content is shown. Setting "" clears text
        // left over from an earlier bind.
        if (TextUtils.isEmpty(communityPost.getContent()) || TextUtils.isEmpty(communityPost.getContent().trim())){
            contentText.setContent("");
            contentText.setVisibility(GONE);
        } else {
            contentText.setContent(communityPost.getContent());
            contentText.setVisibility(VISIBLE);
        }

        // Video takes precedence: when videoUrl is non-empty, the image list is ignored even if it
        // has entries.
        if (!TextUtils.isEmpty(communityPost.videoUrl)){
            ImageView ivThumbnail = newsPrepareView.findViewById(ViewIds3.thumb);
            newsPrepareView.setThumbURL(communityPost.getImgUrl());
            // The callback lets the prepare view reload its thumbnail through ImageLoader later.
            // The direct load below fills the thumbnail immediately.
            newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                @Override
                public void onLoadThumb(ImageView thumb, String url) {
                    ImageLoader.loadImage(getContext(), url, thumb);
                }
            });

            ImageLoader.loadImage(getContext(), communityPost.getImgUrl(), ivThumbnail);
            // Every branch sets both cardView and imageGrid, so a reused view never keeps the
            // previous post's media section showing.
            setViewVisibility(cardView, VISIBLE, (int) getResources().getDimension(DimenRes.dp_5));
            setViewVisibility(imageGrid, GONE, 0);
        } else if(communityPost.getPostImgLists() != null && !communityPost.getPostImgLists().isEmpty()){
            List<ImageInfo> imageInfoList = new ArrayList<>();
            // Only thumbnailUrl is filled on each ImageInfo, so the post's image URLs serve as
            // grid thumbnails.
            for (int i = 0; i < communityPost.getPostImgLists().size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.thumbnailUrl = communityPost.getPostImgLists().get(i);
                imageInfoList.add(imageInfo);
            }
            // A fresh adapter is built on each bind and picks up whatever faceClickListener holds
            // at this moment.
            imageAdapter = new NineGridAdapter2(getContext(), imageInfoList);
            imageAdapter.setListener(faceClickListener);
            imageGrid.setAdapter(imageAdapter);
            setViewVisibility(cardView, GONE, 0);
            setViewVisibility(imageGrid, VISIBLE, (int) getResources().getDimension(DimenRes.dp_5));
        } else {
            setViewVisibility(imageGrid, GONE, 0);
            setViewVisibility(cardView, GONE, 0);
        }

        if(communityPost.vote != null){
            setViewVisibility(voteLayout, VISIBLE, (int) getResources().getDimension(DimenRes.dp_10));
            voteLayout.bindVote(communityPost.vote);
        } else {
            setViewVisibility(voteLayout, GONE, 0);
        }

        if(!TextUtils.isEmpty(communityPost.circleName)){
            circleTag.setData(communityPost.circleName, communityPost.circleIcon);
            setViewVisibility(circleTag, VISIBLE, (int) getResources().getDimension(DimenRes.dp_10));
        } else {
            circleTag.setVisibility(GONE);
            setViewVisibility(circleTag, GONE, 0);
        }

        // The latest reply is shown only when it exists and has at least one like. A reply with a
        // likeCount of 0 hides the whole reply block.
        if(communityPost.latestPost != null && communityPost.latestPost.likeCount > 0){
            replyView.setData(new CommunityReplyView.ReplyData(communityPost.latestPost.nickname,
                    communityPost.latestPost.headImgUrl,
                    String.valueOf(communityPost.latestPost.likeCount),
                    communityPost.latestPost.content,
                    communityPost.latestPost.getPostImgLists(),
                    MatchTitleUtils.truncateTitle(communityPost.latestPost.content),
                    communityPost.latestPost.webShareUrl,
                    communityPost.latestPost.videoUrl,
                    communityPost.latestPost.getImgUrl(),
                    communityPost.latestPost.id));
            // Visibility and margin are applied to the reply view's parent, so the surrounding
            // container is shown or hidden as one unit.
            setViewVisibility((View) replyView.getParent(), VISIBLE, (int) getResources().getDimension(DimenRes.dp_10));
        } else {
            setViewVisibility((View) replyView.getParent(), GONE, 0);
        }

        // The third count is always passed as 0 here; the other values come straight from the
        // post.
        InfoFunctionItemData data = new InfoFunctionItemData(communityPost.sonNum, communityPost.likeCount, 0, communityPost.isLike);
        infoFunctionView.setData(data);
    }

    /**
     * Only hides the action bar's share UI. The null check skips the call when the field is null.
     */
    public void releaseInfo(){
        if(infoFunctionView != null){
            infoFunctionView.hideShare();
        }
    }

    public final void initViews() {
        // Clears existing children first, so calling initViews again does not stack a second copy
        // of the layout.
        removeAllViews();
        View rootView = LayoutInflater.from(
                        getContext())
                .inflate(LayoutIds5.layout_community_content, this);
        userInfoView = rootView.findViewById(ViewIds3.community_user_info);
        voteLayout = rootView.findViewById(ViewIds3.community_vote);
        contentText = rootView.findViewById(ViewIds3.community_content);
        cardView = rootView.findViewById(ViewIds3.community_card);
        playerContainer = rootView.findViewById(ViewIds3.community_player_container);
        newsPrepareView = rootView.findViewById(ViewIds3.community_prepare_view);
        imageGrid = rootView.findViewById(ViewIds3.community_nine_grid);
        circleTag = rootView.findViewById(ViewIds3.community_circle_tag);
        replyView = rootView.findViewById(ViewIds3.community_reply_view);
        // Looked up on this view rather than rootView. Both are the same object, because inflate
        // with a root attaches the layout and returns that root.
        infoFunctionView = findViewById(ViewIds3.community_info_function);

    }



    /**
     * Visibility is set outside the try, so it changes even if the margin update fails. The margin
     * applies only when the view's LayoutParams is LinearLayout.LayoutParams. A different params
     * class or null params throws inside the try, and the exception is caught and printed.
     */
    public final void setViewVisibility(View view, int visibility, int topMargin) {
        view.setVisibility(visibility);

        try {
            LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = topMargin;
            view.setLayoutParams(layoutParams);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }
    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }
    public VoteLayout getVoteView() {
        return voteLayout;
    }


    public void setOnFaceClickListener(IndexListener2 faceClickListener) {
        this.faceClickListener = faceClickListener;
    }
}
