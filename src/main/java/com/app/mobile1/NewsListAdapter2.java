/*
 * Binds a mixed list of news items to RecyclerView rows: date headers, plain text-and-cover items,
 * image posts and video posts. The constructor maps each view type to a layout, and convert
 * dispatches on the holder's view type to one bind method, then applies shared row state: a faded
 * look and delete button for deleted items, a hidden divider, and a bottom margin that depends on
 * whether the next item has the same show date. Taps open news detail, an author's home page or an
 * image preview, while like, favorite and player taps go to the adapter's child-click handling or
 * to listeners set on the adapter.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fennevo.mobile.common.widget.multiview.NineGridView;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.data.InfoNewsImags;
import com.fennevo.mobile.kqd1.data.InformationItemData;
import com.fennevo.mobile.kqd1.widget.UserInfoView;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter2 extends BaseQuickAdapter2<InfoNews, BaseViewHolder2> {
    /**
     * Used for image loading, grid adapters and the image preview; navigation calls use the base
     * adapter's mContext instead.
     */
    public Context context;
    /**
     * Current user's id; tapping an author whose id matches it opens nothing.
     */
    public String userId;
    public OnItemDeleteListener deleteListener;
    public OnPlayItemChildClickListener playChildClickListener;

    public NewsListAdapter2(Context context, List<InfoNews> data, String userId) {
        super(data);
        this.context = context;
        this.userId = userId;
        // Types 2, 3 and 4 share the image-post layout, and types 5 and 6 share the video layout;
        // convert tells them apart by type.
        addItemType(0, LayoutIds.item_news_date);
        addItemType(1, LayoutIds.item_news_normal);
        addItemType(2, LayoutIds.item_news_image);
        addItemType(3, LayoutIds.item_news_image);
        addItemType(4, LayoutIds.item_news_image);
        addItemType(6, LayoutIds.item_news_video);
        addItemType(5, LayoutIds.item_news_video);
    }

    @Override
    public void convert(BaseViewHolder2 helper, InfoNews item, int position) {
        switch (helper.getItemViewType()) {
            case 0:
                // Date header row: each hyphen in the show date is shown as a dot.
                helper.setText(ResIds.title_text, item.getShowDate().replace("-", "."));
                break;
            case 1:
                bindNormalItem(helper, item, position);
                break;
            case 2:
                bindUserInfoItem(0, helper, item, position);
                break;
            case 3:
                bindUserInfoItem(1, helper, item, position);
                break;
            case 4:
                bindUserInfoItem(2, helper, item, position);
                break;
            case 6:
                // Type 6 passes 0, which shows the author header; type 5 passes 1, which hides it.
                bindShareItem(0, helper, item, position);
                break;
            case 5:
                bindShareItem(1, helper, item, position);
                break;
            // Unknown types fall back to the plain item binding.
            default:
                bindNormalItem(helper, item, position);
                break;
        }
        // Deleted items (isDelete 1) are faded to 20% opacity; the else branch restores full
        // opacity because a recycled holder keeps the previous item's alpha.
        View RelativeLayout = helper.getView(ResIds.item_content);
        if (item.getIsDelete() == 1 && RelativeLayout != null) {
            RelativeLayout.setAlpha(0.2f);
        } else if (RelativeLayout != null) {
            RelativeLayout.setAlpha(1f);
        }
        View lltFree = helper.getView(ResIds.deleted_mask);
        // The mask and delete button show only for deleted items whose mask view is a
        // RelativeLayout; a tap hands the item to deleteListener when one is set.
        if (item.getIsDelete() == 1 && lltFree != null && lltFree instanceof RelativeLayout) {
            RelativeLayout rltDelete = (RelativeLayout) helper.getView(ResIds.delete_button);
            lltFree.setVisibility(View.VISIBLE);
            rltDelete.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onItemDelete(item);
                    }
                }

            });
        } else if (lltFree != null) {
            lltFree.setVisibility(View.GONE);
        }

        // The divider is hidden on every row; spacing between rows comes from the bottom margin
        // set below.
        View divider = helper.getView(ResIds.divider);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }

        try {
            // Worked case: if position 4 has show date A and position 5 has date B, row 4 gets no
            // bottom margin; if both are A it gets dp_5. The last row has no next item, so it gets
            // dp_5.
            boolean isExtraView = false;
            if (getData() != null && getData().size() > position + 1) {
                InfoNews news = getData().get(position + 1);
                if (news != null) {
                    isExtraView = !news.getShowDate().equals(item.getShowDate());
                }
            }
            // Assumes the row uses RecyclerView layout params; any failure in this block is only
            // logged and leaves the margin as it was.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) helper.itemView
                    .getLayoutParams();
            if (isExtraView) {
                params.bottomMargin = 0;
            } else {
                params.bottomMargin =
                        (int) helper.itemView.getResources().getDimension(DimenRes2.dp_5);
            }
            helper.itemView.setLayoutParams(params);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the plain row: title, cover, video tag for media type 1, favorite state and comment
     * count; the source text is hidden.
     */
    public void bindNormalItem(BaseViewHolder2 helper, final InfoNews item, final int position) {
        String picUrl = "";
        int isVideo = item.getMediaType();
        View tvAudioTag = helper.getView(ResIds.video_tag);
        if (isVideo == 1) {
            tvAudioTag.setVisibility(View.VISIBLE);
        } else {
            tvAudioTag.setVisibility(View.GONE);
        }

        TextView tvTitle = (TextView) helper.getView(ResIds.news_title);
        TextView tvSrc = helper.getView(ResIds.news_source);
        ImageView ivhead = (ImageView) helper.getView(ResIds.news_cover);
        tvSrc.setVisibility(View.GONE);

        // Cover choice: video items keep imgUrl; other items use the first thumbnail's url when it
        // is non-empty, so imgUrl X with first thumbnail Y shows Y, and with an empty thumbnail
        // url shows X.
        picUrl = item.getImgUrl();
        tvTitle.setText(emptyIfNull(item.getTitle()));

        if (isVideo == 1) {
            picUrl = item.getImgUrl();
        } else {
            if (item.getThumbnails() != null && item.getThumbnails().size() > 0) {
                String url = item.getThumbnails().get(0).getImgUrl();

                if (!TextUtils.isEmpty(url)) {
                    picUrl = url;
                }
            }
        }
        ImageLoader.loadImageIfNotMember(context, picUrl, ivhead);

        // Taps on deleted items are ignored; others open news detail, as video when media type is
        // 1.
        helper.getView(ResIds.news_item_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (item.getIsDelete() == 1)
                    return;
                String id = item.getId();
                openNews(item, item.getMediaType() == 1);
            }
        });

        ImageView iv2 = (ImageView) helper.getView(ResIds.favorite_icon);
        iv2.setVisibility(View.VISIBLE);
        iv2.setSelected(item.isFavorite());
        DimenUtils.INSTANCE.postExpandTouchArea(helper.getView(ResIds.favorite_icon));
        // Favorite taps reach the adapter's child-click handling through this registration rather
        // than through a listener set here.
        helper.addOnClickListener(ResIds.favorite_icon);

        TextView tvcomment = (TextView) helper.getView(ResIds.news_comment_count);
        ImageView ivcommentIcon = helper.getView(ResIds.comment_icon);
        CommentCountRenderer.bindCommentCount(mContext, ivcommentIcon, tvcomment, item.getCommentCount());

    }

    /**
     * Binds an image post from the InformationItemData built from the item: author header only
     * when showUser is set, a top tag before pinned titles, gray or normal title color, a
     * nine-grid of images, comment count, like state and favorite state.
     */
    public void bindUserInfoItem(int type, BaseViewHolder2 helper, final InfoNews item,
                                 final int position) {
        UserInfoView userInfoView = helper.getView(ResIds.user_info_view);
        TextView tvTitle = (TextView) helper.getView(ResIds.title_text);
        NineGridView nineGridView = (NineGridView) helper.getView(ResIds.nine_grid_view);
        final InformationItemData info = item.toInformationItemData();
        userInfoView.setData(info.userInfoData);
        if (info.showUser) {
            userInfoView.setVisibility(View.VISIBLE);
        } else {
            userInfoView.setVisibility(View.GONE);
        }
        if (info.isTop) {
            setTopTitle(tvTitle, info.title);
        } else {
            tvTitle.setText(emptyIfNull(info.title));
        }
        if (info.gray) {
            ColorUtil.setSkinTextColor(tvTitle, StyleRes2.skin_text_9BA7BD_66ffffff, ColorIds.news_title_gray);
        } else {
            ColorUtil.setSkinTextColor(tvTitle, StyleRes2.skin_text_505B71_ccffffff, ColorIds.news_title_normal);
        }
        // A new grid adapter is made on each bind; a tapped image index goes to shareNewsDetail,
        // which opens the preview at that picture.
        NineGridAdapter2 mNineGridAdapter = new NineGridAdapter2(getAppContext(),
                info.newsImgs);
        mNineGridAdapter.setListener(new IndexListener2() {

            @Override
            public void onPositionChanged(int position) {
                shareNewsDetail(item, position);
            }
        });
        nineGridView.setAdapter(mNineGridAdapter);
        // Only avatar or name taps open a home page, and only when the item has a user whose id is
        // non-empty and differs from userId.
        userInfoView.setOnClickListeners(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if ((id == ResIds.author_avatar || id == ResIds.author_name) && item.getUser() != null) {
                    String toId = item.getUser().getId();
                    if (!TextUtils.isEmpty(toId) && !toId.equals(userId)) {
                        LoginChecker.openUserHome(mContext,
                                item.getUser().getId());
                    }
                }
            }
        });
        // Same deleted-item guard as the plain row; opens detail as video when media type is 1.
        helper.getView(ResIds.image_post_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (item.getIsDelete() == 1)
                    return;
                openNews(item, item.getMediaType() == 1);
            }

        });
        //底部显示评论code
        TextView tvcomment = helper.getView(ResIds.post_comment_count);
        ImageView ivcommentIcon = helper.getView(ResIds.comment_icon);
        CommentCountRenderer.bindCommentCount(mContext, ivcommentIcon, tvcomment, item.getCommentCount());


        TextView tvlike = (TextView) helper.getView(ResIds.like_count);
        final boolean isLiked = item.isIsLike();
        int likeCount = item.getLikeCount();
        // Like label: a positive count shows the number, so 12 shows 12; zero or less shows the
        // like_text string.
        String likestr = likeCount > 0 ? likeCount + "" : AppContext2.getString(StringResIds.like_text);
        tvlike.setText(likestr);
        tvlike.setSelected(isLiked);
        ImageView likeIv = helper.getView(ResIds.like_icon);
        likeIv.setSelected(isLiked);
        // The like area is reported through child-click handling; the share button is hidden in
        // this layout.
        helper.addOnClickListener(ResIds.like_layout);
        helper.getView(ResIds.share_button).setVisibility(View.GONE);

        ImageView iv2 = (ImageView) helper.getView(ResIds.favorite_icon);
        iv2.setVisibility(View.VISIBLE);
        iv2.setSelected(item.isFavorite());
        DimenUtils.INSTANCE.postExpandTouchArea(helper.getView(ResIds.favorite_icon));
        helper.addOnClickListener(ResIds.favorite_icon);
    }

    /**
     * Binds a video post. A type of 0 shows the author header and any other value hides it; a tap
     * on the player container passes the row position to playChildClickListener, while a tap on
     * the rest of the post opens video news detail.
     */
    public void bindShareItem(int type, BaseViewHolder2 helper, final InfoNews netInfo, final int position) {
        UserInfoView userInfoView = helper.getView(ResIds.user_info_view);
        final TextView tvTitle = helper.getView(ResIds.title_text);
        FrameLayout playerContainer = helper.getView(ResIds.player_container);
        final NewsPrepareView player = helper.getView(ResIds.prepare_view);
        InformationItemData info = netInfo.toInformationItemData();
        if (type == 0) {
            userInfoView.setData(info.userInfoData);
            userInfoView.setVisibility(View.VISIBLE);
        } else {
            userInfoView.setVisibility(View.GONE);
        }
        if (info.isTop) {
            setTopTitle(tvTitle, info.title);
        } else {
            tvTitle.setText(info.title);
        }
        if (info.gray) {
            ColorUtil.setSkinTextColor(tvTitle, StyleRes2.skin_text_9BA7BD_66ffffff, ColorIds.news_title_gray);
        } else {
            ColorUtil.setSkinTextColor(tvTitle, StyleRes2.skin_text_505B71_ccffffff, ColorIds.news_title_normal);
        }

        userInfoView.setOnClickListeners(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if ((id == ResIds.author_avatar || id == ResIds.author_name) && netInfo.getUser() != null) {
                    String toId = netInfo.getUser().getId();
                    if (!TextUtils.isEmpty(toId) && !toId.equals(userId)) {
                        LoginChecker.openUserHome(mContext,
                                netInfo.getUser().getId());
                    }
                }
            }
        });


        playerContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (playChildClickListener != null)
                    playChildClickListener.onPlayItemChildClick(position);
            }

        });
        // Tags the item view with its holder so code that only has the view can reach the holder.
        helper.itemView.setTag(helper);
        //缩略图
        final ImageView ivCovert = (ImageView) player.findViewById(ViewIds3.thumb);
        // The prepare view gets the thumbnail url and loads it through the callback below; the
        // cover image inside it is also loaded directly after that.
        player.setThumbURL(info.imgUrl);
        player.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView iv, String url) {
                ImageLoader.loadFallbackImage(getAppContext(), url, iv);
            }
        });

        ImageLoader.loadFallbackImage(getAppContext(), info.imgUrl, ivCovert);
        helper.getView(ResIds.video_post_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (netInfo.getIsDelete() == 1)
                    return;
                openNews(netInfo, true);
            }

        });
        // Comment count rendering is shared by all three content bindings.
        TextView tvcomment = helper.getView(ResIds.post_comment_count);
        ImageView ivcommentIcon = helper.getView(ResIds.comment_icon);
        CommentCountRenderer.bindCommentCount(mContext, ivcommentIcon, tvcomment, netInfo.getCommentCount());


        TextView tvlike = (TextView) helper.getView(ResIds.like_count);
        int likeCount = netInfo.getLikeCount();
        final boolean isLiked = netInfo.isIsLike();

        // Same like-label rule as the image post.
        String likestr = likeCount > 0 ? likeCount + "" : AppContext2.getString(StringResIds.like_text);
        tvlike.setText(likestr);

        tvlike.setSelected(isLiked);
        ImageView likeIv = helper.getView(ResIds.like_icon);
        likeIv.setSelected(isLiked);
        helper.addOnClickListener(ResIds.like_layout);

        // Share data is bound to the button, which this layout then hides.
        LoginChecker.bindShareButton(helper.getView(ResIds.share_button), mContext, new ShareParams(netInfo.getTitle()
                , netInfo.getWebShareUrl()
                , netInfo.getPreview()
                , netInfo.getImgUrl()
                , netInfo.getWebShareUrl()
                , netInfo.getId()
                , "1"));
        helper.getView(ResIds.share_button).setVisibility(View.GONE);
        ImageView iv2 = (ImageView) helper.getView(ResIds.favorite_icon);
        iv2.setVisibility(View.VISIBLE);
        iv2.setSelected(netInfo.isFavorite());
        DimenUtils.INSTANCE.postExpandTouchArea(helper.getView(ResIds.favorite_icon));
        helper.addOnClickListener(ResIds.favorite_icon);
    }

    public Context getAppContext() {
        return context;
    }

    /**
     * Maps null or empty to an empty string before setText.
     */
    public final String emptyIfNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public void openNews(InfoNews ni, boolean isVideo) {
        LoginChecker.openNewsDetail(mContext, ni.getId(), isVideo);
    }

    /**
     * Updates the favorite icon of an already bound row without rebinding; the view must contain
     * the favorite icon.
     */
    public void setFavoriteSelected(View view, boolean value) {
        ImageView iv2 = (ImageView) view.findViewById(ResIds.favorite_icon);
        iv2.setSelected(value);
    }

    /**
     * Refreshes the like icon and count in place for a bound row, with the same label rule as the
     * bind methods; rows without these views are skipped by the null checks.
     */
    public void refreshLikeState(View itemView, InfoNews item) {
        // 查找图标和文字
        ImageView likeIv = itemView.findViewById(ResIds.like_icon);
        TextView tvlike = itemView.findViewById(ResIds.like_count);

        if (likeIv != null) {
            // 更新选中状态
            likeIv.setSelected(item.isIsLike());
            // 刷新图标
            LoginChecker.refreshLikeIcon(likeIv.getContext(), likeIv);
        }
        if (tvlike != null) {
            // 更新文字
            int likeCount = item.getLikeCount();
            tvlike.setText(likeCount > 0 ? likeCount + "" : AppContext2.getString(StringResIds.like_text));
            tvlike.setSelected(item.isIsLike());
        }
    }

    /**
     * Receives a deleted item when its delete button is tapped.
     */
    public interface OnItemDeleteListener {
        public void onItemDelete(InfoNews info);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener playChildClickListener) {
        this.playChildClickListener = playChildClickListener;
    }

    /**
     * Receives the adapter position of a video row whose player container was tapped.
     */
    public interface OnPlayItemChildClickListener {
        public void onPlayItemChildClick(int position);
    }

    /**
     * Collects the detail picture urls in the item's order, then opens the image preview at the
     * tapped index with the truncated title, share url, title and id; a failure in the preview
     * call is only logged.
     */
    public final void shareNewsDetail(InfoNews shareNewsItem, final int position) {
        TaskRunner.execute(new ApiTask<InfoNews, ArrayList<String>>(shareNewsItem) {
            @Override
            public ArrayList<String> doInBackground(InfoNews newsItem) {
                List<InfoNewsImags> imgsPictureInfos = newsItem.getDetailPictureHds();
                ArrayList<String> urls = new ArrayList<>();
                for (InfoNewsImags imgsPictureInfo : imgsPictureInfos) {
                    urls.add(imgsPictureInfo.getImgUrl());
                }
                return urls;
            }

            @Override
            public void onPostExecute(ArrayList<String> data) {
                try {
                    LoginChecker.previewImages(getAppContext(), data
                            , position, StringUtils7.truncateName(shareNewsItem.getTitle())
                            , shareNewsItem.getWebShareUrl(), shareNewsItem.getTitle(), shareNewsItem.getWebShareUrl(), shareNewsItem.getId(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 标题前拼接置顶标记
    public final void setTopTitle(TextView titleTv, String title) {
        if (titleTv == null) {
            return;
        }
        if (title == null) {
            title = "";
        }
        // Text is the top tag, a full-width space, then the title; the first two characters get
        // TitlePrefixSpan sized at the title's pixel text size less 8, so 42px text gives 34.
        int titleTvTextSize = (int) titleTv.getTextSize();
        String topString = AppContext2.getString(StringResIds.top_tag);
        SpannableString spannable = new SpannableString(topString + "　" + title);
        spannable.setSpan(new TitlePrefixSpan(titleTvTextSize - 8), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTv.setText(spannable);
    }
}
