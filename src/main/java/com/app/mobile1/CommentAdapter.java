/*
 * Binds a mixed comment list in a RecyclerView. convert reads each item's type code and hands it
 * to one of five binders: an article row, a comment row, an empty row, the comment-list header
 * with a sort selector, or a root row. Comment rows fill a shared media container with either a
 * video cover or a nested image grid, removing whichever child doesn't belong. The header's sort
 * toggle updates selectionFlag and forwards the click to the item-child listener. The header also
 * supplies the progress bar that showProgress and hideProgress act on, so those do nothing until a
 * header row is bound.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.kqd1.data.ArticleBean;
import com.fennevo.mobile.kqd1.data.CommentRootBean;
import com.fennevo.mobile.kqd1.data.CommitBean;
import com.fennevo.mobile.kqd1.data.RootBean;
import com.fennevo.mobile.kqd1.widget.FlowTagLayout;
import com.fennevo.mobile.kqd1.widget.TimerTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends MultiItemAdapter<ItemTyped, BaseViewHolder2> {
    public Context context;
    /**
     * Only read and written through its accessors; none of the binders branch on it.
     */
    public boolean loadingFlag = false;
    /**
     * True means selector item 1 is shown as selected and the header item's args is 0; each
     * selector tap flips both.
     */
    public boolean selectionFlag = true;
    /**
     * Number of article rows; the article at position skipCount - 1 hides its divider.
     */
    public int skipCount = 0;
    public int parentCommentId;
    /**
     * Taken from the most recently bound comment-list header row; null until one is bound.
     */
    public ProgressBar progressBar;
    /**
     * Receives image taps from every nested image grid, through itemClickListener.
     */
    public ResultCallback3 elementClickListener;
    public FlowTagLayout.OnTagClickListener tagClickListener;
    public PositionClickListener shareOrLikeListener;

    /**
     * Shows the video variant of a comment's media: everything but the video layout is removed
     * from the container, and that layout is inflated once and then reused by recycled rows.
     */
    public final void bindVideo(BaseViewHolder2 holder, final CommitBean commitBean) {
        ViewGroup parent = holder.getView(ViewIds5.media_container);
        parent.setVisibility(View.VISIBLE);
        // 只保留视频布局，移除其他子view
        if (parent.getChildCount() > 0) {
            // Walks backward so that removing a child doesn't shift the indices still to be
            // visited.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (child.getId() != ViewIds5.video_layout) {
                    parent.removeView(child);
                }
            }
        }
        //第一次是空数据,则添加holder
        if (holder.getView(ViewIds5.video_layout) == null) {
            // attachToRoot true adds the inflated layout straight into the media container, so the
            // later lookup of video_cover finds it.
            LayoutInflater.from(context).inflate(LayoutRes4.layout_video, (ViewGroup) holder.getView(ViewIds5.media_container), true);
        }
        ImageView playerBtn = (ImageView) holder.getView(ViewIds5.video_cover);
        // A blank cover URL skips loading and leaves the view's current drawable.
        if (!TextUtils.isEmpty(commitBean.getVideoCoverUrl())) {
            ImageLoader.loadImage(context, commitBean.getVideoCoverUrl(), playerBtn);
        }
        if (playerBtn != null) {
            playerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commitBean != null) {
                        // Taps do nothing when the comment has no video URL.
                        if (!TextUtils.isEmpty(commitBean.getVideoUrl())) {
                            LoginChecker.playVideo(context, commitBean.getVideoUrl(), "");
                        }
                    }
                }
            });
        }
    }

    /**
     * Registers a layout for each item type code; convert switches on the same codes, so the two
     * must change together.
     */
    public CommentAdapter(List<ItemTyped> data, Context context) {
        super(data);
        this.context = context;
        addItemType(2, LayoutRes4.item_empty);
        addItemType(0, LayoutRes4.item_article);
        addItemType(6, LayoutRes4.item_comment_root);
        addItemType(1, LayoutRes4.item_comment);
        addItemType(5, LayoutRes4.item_root);
    }

    /**
     * An args value of 0 shows only the secondary text and 1 shows only the primary text; any
     * other value hides both.
     */
    public final void bindRootItem(BaseViewHolder2 holder, RootBean bean, int position) {
        TextView tvRoot = (TextView) holder.getView(ViewIds5.root_primary_text);
        TextView tvRoot2 = (TextView) holder.getView(ViewIds5.root_secondary_text);

        if (bean.getArgs() == 0) {
            tvRoot.setVisibility(View.GONE);
            tvRoot2.setVisibility(View.VISIBLE);
        } else if (bean.getArgs() == 1) {
            tvRoot.setVisibility(View.VISIBLE);
            tvRoot2.setVisibility(View.GONE);
        } else {
            tvRoot.setVisibility(View.GONE);
            tvRoot2.setVisibility(View.GONE);
        }
    }

    public final void bindCommentRoot(BaseViewHolder2 holder, CommentRootBean bean, int position) {
        final Selector selectorBtn = (Selector) holder.getView(ViewIds5.sort_selector);
        final CommentRootBean b1 = bean;
        // When the selector is hidden the method stops here, so the count text, the progress bar
        // and the click listener are not updated.
        selectorBtn.setVisibility(b1.isSelectionShow() ? View.VISIBLE : View.GONE);
        if (!b1.isSelectionShow()) return;
        // A zero count leaves the count text untouched.
        if (b1.getCommentCount() > 0) {
            TextView list = (TextView) holder.getView(ViewIds5.comment_count_text); //评论列表文字
            list.setText(ResourceUtils.getString(StringRes6.comment_count_prefix) + StringUtils6.formatCommentCount(b1.getCommentCount(), context));
        }
        progressBar = (ProgressBar) holder.getView(ViewIds5.loading_progress);
        // Syncs the header's args with the adapter flag before selecting a selector item, so a
        // rebound header shows the current sort: flag true gives args 0 and selected item 1.
        b1.setArgs(selectionFlag ? 0 : 1);
        selectorBtn.bindChildClicks();
        selectorBtn.setSelectItemNoAction(selectionFlag ? 1 : 0);
        selectorBtn.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Each tap flips args whichever index was pressed; for example, args 0 becomes 1
                // and selectionFlag becomes false. The selector view itself is forwarded, so
                // getClickType maps it to 5.
                b1.setArgs(b1.getArgs() == 0 ? 1 : 0);
                setSelectionFlag(b1.getArgs() == 0);
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(CommentAdapter.this, selectorBtn, position);
                }
            }
        });
    }

    /**
     * Handles a tap inside a nested image grid. The tapped item is cast to String because the grid
     * holds the URLs from getImageUrls, and the listener also gets the image tag, the index and
     * the grid's full list.
     */
    private void dispatchElementClick(BaseQuickAdapter2 adapter, View view, int position) {
        if (elementClickListener != null) {
            int code = HtmlParseData.TYPE_IMAGE;
            elementClickListener.onResult((String) adapter.getItem(position), code, position, adapter.getData());
        }
    }

    /**
     * Maps a tapped child view to an action code: avatar or nickname 6, reply box 7, like icon 3,
     * sort selector 5, action button 8, and 0 for any other view.
     */
    public int getClickType(View view) {
        int viewId = view.getId();
        int code = 0;
        if (viewId == ViewIds5.avatar || viewId == ViewIds5.nick_name) {
            code = 6;
        } else if (viewId == ViewIds5.reply_box) {
            code = 7;
        } else if (viewId == ViewIds5.like_icon) {
            code = 3;
        } else if (viewId == ViewIds5.sort_selector) {
            code = 5;
        } else if (viewId == ViewIds5.action_button) {
            code = 8;
        }

        return code;
    }

    /**
     * Shared by every image grid adapter created in bindImageGrid.
     */
    public BaseQuickAdapter2.OnItemClickListener itemClickListener = (adapter, view, position) -> dispatchElementClick(adapter, view, position);

    /**
     * A video takes priority over images: a comment with both a video URL and imgUrl1 gets 2 and
     * shows only the video. Images alone give 1, and neither gives 0.
     */
    public int getContentType(CommitBean bean) {
        int type = 0;
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            type = 2;
        } else if (hasImages(bean)) {
            type = 1;
        }
        return type;
    }

    /**
     * Keeps the three image slots in order and drops blank ones; with only slots 1 and 3 set, the
     * result is [url1, url3].
     */
    public List<String> getImageUrls(CommitBean bean) {
        List<String> list = new ArrayList<>();
        String imageUrl1 = bean.getImgUrl1();
        if (!TextUtils.isEmpty(imageUrl1)) {
            list.add(imageUrl1);
        }
        String imageUrl2 = bean.getImgUrl2();
        if (!TextUtils.isEmpty(imageUrl2)) {
            list.add(imageUrl2);
        }

        String imageUrl3 = bean.getImgUrl3();
        if (!TextUtils.isEmpty(imageUrl3)) {
            list.add(imageUrl3);
        }
        return list;
    }

    public final boolean hasImages(CommitBean bean) {
        return !TextUtils.isEmpty(bean.getImgUrl1()) || !TextUtils.isEmpty(bean.getImgUrl2()) || !TextUtils.isEmpty(bean.getImgUrl3());
    }

    /**
     * Uses the same pruning as bindVideo but keeps only the image grid; a new grid adapter is
     * created on every bind and loaded with this comment's URLs.
     */
    public final void bindImageGrid(BaseViewHolder2 holder, CommitBean bean) {
        ViewGroup parent = holder.getView(ViewIds5.media_container);
        parent.setVisibility(View.VISIBLE);
        if (parent.getChildCount() > 0) {
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (child.getId()!= ViewIds5.image_grid) {
                    parent.removeView(child);
                }
            }
        }
        //第一次是空数据,添加grid holder
        if (holder.getView(ViewIds5.image_grid) == null) {
            LayoutInflater.from(context).inflate(LayoutRes4.layout_image_grid, (ViewGroup) holder.getView(ViewIds5.media_container), true);
        }
        RecyclerView recycleView = holder.getView(ViewIds5.image_grid);
        ImageGridAdapter2 imageGridAdapter = new ImageGridAdapter2(null);
        recycleView.setAdapter(imageGridAdapter);
        imageGridAdapter.setImages(recycleView, getImageUrls(bean));
        imageGridAdapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void convert(BaseViewHolder2 holder, ItemTyped item, int position) {
        // The codes match those registered in the constructor; type 2 rows reuse ArticleBean and
        // bind nothing.
        int itemViewType = item.getItemType();
        if (itemViewType == 0) {
            bindArticleItem(holder, (ArticleBean) item, position);
        } else if (itemViewType == 1) {
            bindCommitItem(holder, (CommitBean) item, position);
        } else if (itemViewType == 2) {
            bindEmptyItem(holder, (ArticleBean) item, position);
        } else if (itemViewType == 6) {
            bindCommentRoot(holder, (CommentRootBean) item, position);
        } else if (itemViewType == 5) {
            bindRootItem(holder, (RootBean) item, position);
        }

        isLoadingFlag();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        //底部margin需要重置
        params.bottomMargin = 0;
    }

    public final void bindArticleItem(BaseViewHolder2 holder, ArticleBean bean, int position) {
        ((TextView) holder.getView(ViewIds5.article_title)).setText(bean.getTitle());

        //图片
        ImageView ivLeft = holder.getView(ViewIds5.article_image);
        String imgUrl = bean.getImgUrl();
        ImageLoader.loadImageIfNotMember(mContext, imgUrl, ivLeft);

        // The media badge shows for any mediaType above 0.
        holder.getView(ViewIds5.media_icon).setVisibility(bean.getMediaType() > 0 ? View.VISIBLE : View.GONE);
        //最后一个item的分割线不显示
        View sep = holder.getView(ViewIds5.article_divider);
        // For example, skipCount 3 hides the divider at position 2, while skipCount 0 keeps every
        // divider visible.
        if (skipCount > 0 && position == skipCount - 1) {
            sep.setVisibility(View.GONE);
        } else {
            sep.setVisibility(View.VISIBLE);
        }
    }

    public final void bindEmptyItem(BaseViewHolder2 holder, ArticleBean bean, int position) {

    }

    /**
     * Fills a comment row. The child views registered below send their clicks to the adapter's
     * item-child listener, which can tell them apart with getClickType.
     */
    public final void bindCommitItem(BaseViewHolder2 holder, CommitBean commit, int position) {
        ImageLoader.loadPlaceholderImage(mContext, commit.getHeadImgUrl(), (ImageView) holder.getView(ViewIds5.avatar));
        holder.setText(ViewIds5.nick_name, commit.getNickName());

        //评论时间转化
        TimerTextView timeView = (TimerTextView) holder.getView(ViewIds5.comment_time);
        timeView.setDefiniteTime(commit.getCreatedTime());

        //点赞图片
        holder.setImageResource(ViewIds5.like_icon, commit.isLike() ? DrawableRes3.ic_liked : DrawableRes3.ic_like);
        //点赞文字
        TextView like = (TextView) holder.getView(ViewIds5.like_count_text);
        int likeCount = commit.getLikeCount();
        // Zero likes show an empty label rather than 0.
        like.setText(likeCount > 0 ? StringUtils6.formatLikeCount(likeCount, context) : "");
        like.setSelected(commit.isLike());
        //评论内容
        String cont = StringUtils6.formatContent(commit.getContent());
        // Emptiness is checked after formatting. The text is set only when the formatted content
        // is non-empty, and the same flag then goes to setGone for the content view.
        boolean contExist = cont.length() > 0;
        if (contExist) {
            holder.setText(ViewIds5.comment_content, cont);
        }
        holder.setGone(ViewIds5.comment_content, contExist);
        //子评论数
        boolean subComit = commit.getSonNum() > 0;
        // The reply text is made of the prefix, the formatted count and the suffix; the same flag
        // then goes to setGone for the reply box.
        if (subComit) {
            holder.setText(ViewIds5.reply_count_text, ResourceUtils.getString(StringRes6.reply_count_prefix) + StringUtils6.formatReplyCount(commit.getSonNum(), context) + ResourceUtils.getString(StringRes6.reply_count_suffix));
        }
        holder.setGone(ViewIds5.reply_box, subComit);

        // The action button is hidden on the current user's own comments.
        holder.getView(ViewIds5.action_button).setVisibility(LoginChecker.isCurrentUser(commit.getUserId()) ? View.GONE : View.VISIBLE);

        holder.addOnClickListener(
                ViewIds5.like_icon,
                ViewIds5.reply_box,
                ViewIds5.avatar,
                ViewIds5.nick_name,
                ViewIds5.action_button
        );

        final CommitBean commit2 = commit;
        // Each bind picks one media variant; when there is none the container is hidden, so a
        // recycled row shows no leftover media.
        int type = getContentType(commit2);
        if (type == 2) {
            bindVideo(holder, commit2);
        } else if (type == 1) {
            bindImageGrid(holder, commit2);
        } else {
            holder.getView(ViewIds5.media_container).setVisibility(View.GONE);
        }
        //最后一个item的分割线不显示
        View sep = holder.getView(ViewIds5.divider);
        View sep2 = holder.getView(ViewIds5.last_divider);
        // For example, with getItemCount 12, one header and one footer, the target is position 8,
        // which shows last_divider instead of divider.
        if (position  == getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount()) {
            sep.setVisibility(View.GONE);
            sep2.setVisibility(View.VISIBLE);
        } else {
            sep2.setVisibility(View.GONE);
            sep.setVisibility(View.VISIBLE);
        }
    }

    public boolean isLoadingFlag() {
        return loadingFlag;
    }

    public boolean isSelectionFlag() {
        return selectionFlag;
    }

    public void setLoadingFlag(boolean loadingFlag) {
        this.loadingFlag = loadingFlag;
    }

    public void setSelectionFlag(boolean selectionFlag) {
        this.selectionFlag = selectionFlag;
    }

    /**
     * The comment whose replies this adapter lists.
     */
    public void setParentCommentId(int parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    /**
     * Stores the new count on the model first, then patches the reply box only if the row is on
     * screen. Item positions exclude headers, so the view lookup adds the header count.
     */
    public void updateReplyCount(int position, int count) {
        boolean hasReplies = count > 0;

        ItemTyped item = getItem(position);
        if (item != null && item instanceof CommitBean) {
            CommitBean bean = (CommitBean) item;
            bean.setSonNum(count);
        }
        View infoBox = getViewByPosition(position + getHeaderLayoutCount(), ViewIds5.reply_box);
        if (infoBox != null) {
            // With zero replies the text is left unchanged and the box is hidden.
            if (hasReplies) {
                TextView list = (TextView) infoBox.findViewById(ViewIds5.reply_count_text); //评论列表文字
                list.setText("\u5171" + StringUtils6.formatReplyCount(count, context) + ResourceUtils.getString(StringRes6.reply_count_suffix));
            }
            infoBox.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
        }

    }


    /*
      点赞状态发生改变且刷新UI
     */
    public void updateLikeState(int position, boolean like) {
        // Only a switch to liked is handled: like false, or an item that is already liked, changes
        // nothing. The count rises by one, for example from 4 to 5, and the icon and label are
        // redrawn in place. Exceptions are caught and printed so they never reach the caller.
        try {
            ItemTyped item = getItem(position);
            if (item != null && item instanceof CommitBean && like) {
                CommitBean bean = (CommitBean) item;
                if (bean.isLike() != like) {
                    bean.setLike(like);
                    int count = bean.getLikeCount();
                    bean.setLikeCount(count + 1);
                    ImageView likeView = (ImageView) getViewByPosition(position + getHeaderLayoutCount(), ViewIds5.like_icon);
                    TextView likeText = (TextView) getViewByPosition(position + getHeaderLayoutCount(), ViewIds5.like_count_text);
                    likeView.setImageResource(like ? DrawableRes3.ic_liked : DrawableRes3.ic_like);
                    if (likeText != null) {
                        int likeCount = bean.getLikeCount();
                        likeText.setText(likeCount > 0 ? StringUtils6.formatLikeCount(likeCount, context) : "");
                        likeText.setSelected(like);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws a holder's like icon and label from the bean, and plays the like animation only when
     * the bean is liked.
     */
    public void bindLikeState(CommitBean bean, BaseViewHolder2 holder) {
        ImageView like = (ImageView) holder.getView(ViewIds5.like_icon);
        if (like != null) {
            like.setImageResource(bean.isLike() ? DrawableRes3.ic_liked : DrawableRes3.ic_like);
            if (bean.isLike()) {
                LoginChecker.playLikeAnimation(like.getContext(), like);
            }
        }
        TextView likeText = (TextView) holder.getView(ViewIds5.like_count_text);
        if (likeText != null) {
            int count = bean.getLikeCount();
            likeText.setText(count > 0 ? StringUtils6.formatLikeCount(count, context) : "");
            likeText.setSelected(bean.isLike());
        }
    }

    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            // INVISIBLE keeps the bar's space in the layout, so the header doesn't shift.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isProgressVisible() {
        // Returns false until a header row has supplied the bar.
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

    public void setOnElementClickListener(ResultCallback3 listener) {
        this.elementClickListener = listener;
    }

    public void setOnTagClickListener(FlowTagLayout.OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setOnShareOrLikeClickListener(PositionClickListener l) {
        shareOrLikeListener = l;
    }
}
