/*
 * Binds a mixed RecyclerView feed of articles (type 0), article tag rows (type 2), comments (type
 * 1), a comment-section header (type 6) and a root row (type 5): convert switches on getItemType
 * and casts each item to the bean its bind method expects. Comment rows show a video cover, a
 * nine-grid of up to three images or no media, all drawn into the same container view. The comment
 * header owns a selector whose taps flip hasMoreData and are forwarded to the adapter's
 * child-click listener, and binding it captures the progress bar used by showProgress and
 * hideProgress. updateCommentCount and likeCommentAt change a CommitBean and then patch its
 * on-screen views directly, offsetting the data position by the header count.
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
import com.fennevo.mobile.common.widget.multiview.NineGridView;
import com.fennevo.mobile.kqd1.data.ArticleBean;
import com.fennevo.mobile.kqd1.data.CommentRootBean;
import com.fennevo.mobile.kqd1.data.CommitBean;
import com.fennevo.mobile.kqd1.data.RootBean;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableDetailBean;
import com.fennevo.mobile.kqd1.widget.FlowTagLayout;
import com.fennevo.mobile.kqd1.widget.TagAdapter;
import com.fennevo.mobile.kqd1.widget.TimerTextView;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends MultiItemAdapter<ItemTyped, BaseViewHolder2> {
    public Context context;
    public PositionClickListener onShareOrLikeClickListener;
    public FlowTagLayout.OnTagClickListener onTagClickListener;
    /**
     * Receives the tapped image's URL, PreviewMode.IMAGE, its index and the full URL list; while
     * null, image taps do nothing because both dispatch paths check it first.
     */
    public ResultCallback3 onElementClickListener;
    /**
     * While false, convert gives the last article or comment row a 20dp bottom margin.
     */
    public boolean footerEnabled = false;
    /**
     * Kept in step with the comment header's selector: bindCommentRoot derives the selector state
     * from it and each selector tap inverts it.
     */
    public boolean hasMoreData=true;
    /**
     * Adapter position whose article row hides its divider; the default 0 turns this off, since
     * bindArticle requires a positive value.
     */
    public int dividerPosition = 0;
    /**
     * Taken from the last comment header bound with its selector shown, so it stays null until
     * then, and showProgress, hideProgress and isProgressShowing treat null as no bar.
     */
    public ProgressBar progressBar;
    public boolean visible = true;

    public void setFooterEnabled(boolean a){
        footerEnabled = a;
    }

    /**
     * Casts the tapped item to String, so it only suits adapters whose data are image URLs; the
     * listener receives that adapter's whole data list as the gallery.
     */
    private void dispatchItemClick(BaseQuickAdapter2 baseQuickAdapter, View view, int position) {
        if(onElementClickListener != null){
            onElementClickListener.onResult(
                    (String)baseQuickAdapter.getItem(position),PreviewMode.IMAGE,
                    position,baseQuickAdapter.getData());
        }
    }
    private void dispatchShareOrLike(View view){
        if(onShareOrLikeClickListener != null){
            // Any id other than ViewIds5.cag is reported as code 0.
            int code = view.getId() == ViewIds5.cag ? 1 : 0;

            onShareOrLikeClickListener.onPositionClick(code, view);
        }
    }


    /**
     * Lets the grid's tap callback read the listener at tap time, so a listener set after binding
     * still receives taps.
     */
    public static ResultCallback3 getElementListener(FeedAdapter adapter) {
        return adapter.onElementClickListener;
    }

    /**
     * Item-click listener meant for a nested adapter of URL strings, routing its taps to
     * dispatchItemClick.
     */
    public BaseQuickAdapter2.OnItemClickListener childClickListener = (adapter, view, position) -> {

        dispatchItemClick(adapter, view, position);
    };

    /**
     * Each item's getItemType() value picks the layout registered here, and convert picks the bind
     * method by the same value, so a new type needs both.
     */
    public FeedAdapter(List<ItemTyped> data,Context ctx) {
        super(data);

        context = ctx;
        addItemType(2, LayoutRes4.ut);
        addItemType(3, LayoutRes4.j9y);
        addItemType(0, LayoutRes4.j9s);
        addItemType(6, LayoutRes4.ux);
        addItemType(1, LayoutRes4.e4);
        addItemType(5, LayoutRes4.e2);

    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so a post counts as having images
     * when at least one of its three URL fields is non-empty.
     */
    public final boolean hasImages(CommitBean post) {
        return !TextUtils.isEmpty(post.getImgUrl1()) ||
                !TextUtils.isEmpty(post.getImgUrl2()) ||
                !TextUtils.isEmpty(post.getImgUrl3());
    }


    /**
     * Keeps URL order 1, 2, 3 and skips empty slots, using the same URL as thumbnail and full
     * image; for example url1 empty, url2 A and url3 B yield [A, B], so index 0 is url2.
     */
    public final List<ImageInfo> getImageItems(CommitBean data){
        List<ImageInfo> imageItems = new ArrayList<>();
        String s1 = data.getImgUrl1();

        if (!TextUtils.isEmpty(s1)) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl( s1);
            info.setBigImageUrl(s1);
            imageItems.add(info);
        }
        String s2 = data.getImgUrl2();
        if (!TextUtils.isEmpty(s2)) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(s2);
            info.setBigImageUrl(s2);
            imageItems.add(info);
        }
        String s3 = data.getImgUrl3();
        if (!TextUtils.isEmpty(s3)) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(s3);
            info.setBigImageUrl(s3);
            imageItems.add(info);
        }
        return imageItems;
    }
    /**
     * Filters and orders exactly like getImageItems, so index i here is the same image as index i
     * there; bindImageGrid relies on that when it reports a tapped index together with this list.
     */
    public List<String> getImageUrls(CommitBean data) {
        List<String> imageUrls = new ArrayList<>();

        String s1 = data.getImgUrl1();
        if (!TextUtils.isEmpty(s1)) {
            imageUrls.add(s1);
        }
        String s2 = data.getImgUrl2();
        if (!TextUtils.isEmpty(s2)) {
            imageUrls.add(s2);
        }
        String s3 = data.getImgUrl3();
        if (!TextUtils.isEmpty(s3)) {
            imageUrls.add(s3);
        }
        return imageUrls;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void setDividerPosition(int dividerPosition) {
        this.dividerPosition = dividerPosition;
    }

    public void showProgress(){
        if(progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    public void hideProgress(){
        if(progressBar!=null){
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shares the media container ct4 with bindVideo: it strips leftovers from the previous bind
     * except the cta child, inflates the grid layout if the grid view is gone, then gives the grid
     * a fresh adapter so a recycled row never shows another comment's images.
     */
    public final void bindImageGrid(BaseViewHolder2 helper, CommitBean item) {
        ViewGroup container = helper.getView(ViewIds5.ct4);
        container.setVisibility(View.VISIBLE);
        if (container.getChildCount() > 0) {
            // Walks backwards so that removing a child does not shift the index of children not
            // yet visited.
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                if (child.getId() != ViewIds5.cta) {
                    container.removeView(child);
                }
            }
        }
        List<ImageInfo> imageItems = getImageItems(item);
        List<String> imageUrls = getImageUrls(item);

        if (imageItems.size() > 0) {
            container.setVisibility(View.VISIBLE);
            NineGridView nineGridView = helper.getView(ViewIds5.c70);
            // The grid is missing on the first bind, or after the removal loop dropped it, so it
            // is inflated into the container and looked up again.
            if (nineGridView == null) {
                LayoutInflater inflater = LayoutInflater.from(helper.itemView.getContext());
                inflater.inflate(LayoutRes4.jk4, container, true);
                nineGridView = helper.getView(ViewIds5.c70);
            }
            NineGridAdapter2 nineGridViewAdapter = new NineGridAdapter2(this.mContext, imageItems);

            nineGridViewAdapter.setListener(new IndexListener2() {
                @Override
                public void onPositionChanged(int corner) {
                    if(getElementListener(FeedAdapter.this) != null){
                        // corner is the tapped cell index; because imageItems and imageUrls line
                        // up, the big URL and the index refer to the same picture in the list.
                        getElementListener(FeedAdapter.this).onResult(imageItems.get(corner).getBigImageUrl(),PreviewMode.IMAGE,
                                corner, imageUrls);
                    }

                }
            });
            nineGridView.setAdapter(nineGridViewAdapter);
        } else {
            // Reached only when all three URLs are empty; bindCommit calls this method only when
            // hasImages is true.
            container.setVisibility(View.GONE);
        }
    }

    public static Context getContext(FeedAdapter adapter) {
        return adapter.context;
    }

    /**
     * Counterpart of bindImageGrid for video: it keeps only the ctw child in ct4, inflates the
     * video frame layout when ctw is absent, and loads the cover from the video URL itself.
     */
    public final void bindVideo(BaseViewHolder2 helper, CommitBean commit) {
        ViewGroup container = helper.getView(ViewIds5.ct4);
        container.setVisibility(View.VISIBLE);
        if (container.getChildCount() > 0) {
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                if (child.getId() != ViewIds5.ctw) {
                    container.removeView(child);
                }
            }
        }
        View frameView =  helper.getView(ViewIds5.ctw);
        // ctw survives the removal loop, so inflation happens only when this holder has not shown
        // a video before.
        if (frameView == null) {
            LayoutInflater.from(context).inflate(
                    LayoutRes4.eh, helper.getView(ViewIds5.ct4), true);
        }

        ImageView coverView = helper.getView(ViewIds5.ctg);
        if (!TextUtils.isEmpty(commit.getVideoUrl())) {
            ImageLoader.loadImage(context, commit.getVideoUrl(), coverView);
        }
        // The click listener captures commit and is replaced on every bind, so a tap plays the
        // video of the comment currently bound to the row.
        if (coverView != null) {
            coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commit != null && !TextUtils.isEmpty(commit.getVideoUrl())) {
                        LoginChecker.playVideo(getContext(FeedAdapter.this), commit.getVideoUrl(), "");
                    }
                }
            });
        }
    }


    /**
     * Shows the video icon when the media type is above 0 and hides the divider only at
     * dividerPosition; with dividerPosition 3 the row at position 3 hides it, and with 0 every row
     * shows it.
     */
    public final void bindArticle(BaseViewHolder2 holder, ArticleBean article, int position) {

        TextView title = holder.getView(ViewIds5.cgh);
        title.setText(article.getTitle());
        // 绑定图片
        ImageView image = holder.getView( ViewIds5.cgi);
        ImageLoader.loadImage(mContext, article.getImgUrl(), image);

        View videoIcon = holder.getView(ViewIds5.cg1);
        videoIcon.setVisibility(article.getMediaType() > 0 ? View.VISIBLE : View.GONE);

        View divider = holder.getView(ViewIds5.c6b);
        if (dividerPosition > 0 && position == dividerPosition) {
            divider.setVisibility(View.GONE); // 隐藏
        } else {
            divider.setVisibility(View.VISIBLE); // 显示
        }
    }

    // 有标签时显示标签，否则显示关键词
    public final void bindArticleTags(BaseViewHolder2 holder, ArticleBean article, int position) {
        View.OnClickListener tagClickListener = view -> dispatchShareOrLike(view);
        FlowTagLayout tagLayout = holder.getView(ViewIds5.caf);
        // The tag click listener is copied on each bind, so a listener set later reaches only rows
        // bound afterwards.
        tagLayout.onTagClickListener = onTagClickListener;
        List keywords = StringUtils6.toList(StringUtils6.split(article.getKeywords(), ","));
        List<IndexLableDetailBean> labels = article.getLabels();
        if (labels != null && labels.size() != 0) {
            tagLayout.setVisibility(View.VISIBLE);
            // A fresh TagAdapter per bind keeps a recycled row from showing the previous article's
            // tags.
            TagAdapter tagAdapter = new TagAdapter<>(context);
            tagLayout.setAdapter(tagAdapter);
            tagAdapter.setTags(labels);
            tagAdapter.notifyDataSetChanged();
        } else if (keywords != null && keywords.size() != 0) {
            TagAdapter tagAdapter = new TagAdapter<>(context);
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setAdapter(tagAdapter);
            tagAdapter.setTags(keywords);
            tagAdapter.notifyDataSetChanged();
        } else {
            tagLayout.setVisibility(View.GONE);
        }
    }


    // 获取点击类型
    public int getClickType(View v) {
        // Translates a clicked child's id into an action code: ctz and ct0 share 6, cp9 (the
        // comment header's selector) gets 5, and any unlisted id gives 0.
        int id = v.getId();
        if (id == ViewIds5.ctz || id == ViewIds5.ct0) {
            return 6; // 点击头像或用户名
        } else if (id == ViewIds5.ctr) {
            return 7;
        } else if (id == ViewIds5.ct1) {
            return 3; // 点赞
        } else if (id == ViewIds5.cp9) {
            return 5;
        } else if (id == ViewIds5.cav) {
            return 8;
        }
        return 0;
    }
    public final void bindCommit(BaseViewHolder2 holder, CommitBean commit, int position) {
        // 1. 头像
        ImageView avatar = holder.getView(ViewIds5.ctz);
        ImageLoader.loadAvatarImage(mContext, commit.getHeadImgUrl(), avatar);

        // 2. 用户名
        holder.setText(ViewIds5.ct0, commit.getNickName());

        // 3. 发布时间
        ((TimerTextView)holder.getView(ViewIds5.cth)).setDefiniteTime(
                (commit.getCreatedTime()));

        // Like icon and count follow the same rules as bindLikeState without the animation: a zero
        // count shows blank text, and the count view is selected when liked.
        holder.setImageResource(ViewIds5.ct1, (commit.isLike()? DrawableRes3.j87 : DrawableRes3.j82));
        TextView likeCount = holder.getView(ViewIds5.cti);
        likeCount.setText(commit.getLikeCount() > 0 ? StringUtils6.formatLikeCount(commit.getLikeCount(),context) : "");
        likeCount.setSelected(commit.isLike());
        // 4. 评论内容
        String content = StringUtils6.formatContent(commit.getContent());
        boolean hasContent = content.length() > 0;

        if (hasContent) {
            holder.setText(ViewIds5.ctq, content);
        }
        holder.setGone(ViewIds5.ctq,hasContent);
        // With replies the label is tf, then the formatted count, then tt; without replies it is
        // tt alone, so sonNum 5 gives tf + formatReplyCount(5) + tt.
        String viewCntStr = commit.getSonNum() > 0?
                ResourceUtils.getString(StringRes6.tf) + StringUtils6.formatReplyCount(commit.getSonNum(),context)+ ResourceUtils.getString(StringRes6.tt)
                : ResourceUtils.getString(StringRes6.tt);
        holder.setText(ViewIds5.ca9,viewCntStr);
        // Always shown on bind, while updateCommentCount hides it when the count falls to 0, so a
        // rebind brings it back.
        holder.getView(ViewIds5.ctr).setVisibility(View.VISIBLE);
        View reply = holder.getView(ViewIds5.cav);
        // The reply button is hidden on the signed-in user's own comments.
        reply.setVisibility(LoginChecker.isCurrentUser(commit.getUserId())?
                View.GONE :View.VISIBLE );
        // Only these five ids reach the adapter's child-click listener from a comment row;
        // getClickType maps them to action codes.
        holder.addOnClickListener(ViewIds5.ct1, ViewIds5.ctr, ViewIds5.ctz, ViewIds5.ct0, ViewIds5.cav);
        // Values 2 and 1 come from getContentType, so a post with both a video and images shows
        // only the video.
        int contentType = getContentType(commit);
        if (contentType == 2) {
            bindVideo(holder, commit);
        } else if (contentType == 1) {
            bindImageGrid(holder, commit);
        } else {
            holder.getView( ViewIds5.ct4).setVisibility(View.GONE);
        }
        // 倒数第二项显示底部视图
        View topView = holder.getView( ViewIds5.ctf);
        View bottomView = holder.getView( ViewIds5.cak);
        // Picks the second-to-last data row with headers and footers counted out: with
        // getItemCount() 10, one header and no footer, the row at position 7 swaps its top view
        // for the bottom view.
        if (position == getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount()) {
            topView.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
            topView.setVisibility(View.VISIBLE);
        }
    }

    // 视频优先于图片
    public int getContentType(CommitBean post) {
        // The returned 2, 1 and 0 are the codes bindCommit branches on.
        if (!TextUtils.isEmpty(post.getVideoUrl())) {
            return 2;
        } else if (hasImages(post)) {
            return 1;
        } else {
            return 0;
        }
    }

    // 绑定点赞状态
    public void bindLikeState(CommitBean commit, BaseViewHolder2 holder) {
        // Null checks let this run on holders whose layout lacks the like views; the animation
        // plays only when the new state is liked, so unliking just swaps the icon.
        ImageView likeIcon = holder.getView(ViewIds5.ct1);
        if (likeIcon != null) {
            likeIcon.setImageResource(commit.isLike()  ? DrawableRes3.j87 : DrawableRes3.j82);

            if (commit.isLike()) {
                LoginChecker.playLikeAnimation(likeIcon.getContext(), likeIcon);
            }
        }

        TextView likeCount = holder.getView( ViewIds5.cti);
        if (likeCount != null) {
            likeCount.setText(commit.getLikeCount() > 0 ? StringUtils6.formatLikeCount(commit.getLikeCount(),context) : "");
            likeCount.setSelected(commit.isLike());
        }
    }
    /**
     * Picks the bind method from the item type, then sets the bottom margin for every row whatever
     * its type.
     */
    @Override
    public void convert(BaseViewHolder2 holder, ItemTyped data, int position) {

        // 根据不同类型绑定数据
        int type = data.getItemType();
        if (type == 0) { // 文章
            bindArticle(holder, (ArticleBean) data, position);
        } else if (type == 1) { // 评论
            bindCommit(holder, (CommitBean) data, position);
        } else if (type == 2) {
            bindArticleTags(holder, (ArticleBean) data, position);
        }else if (type == 6) {
            bindCommentRoot(holder, (CommentRootBean) data, position);
        }else if (type == 5) {
            bindRoot(holder, (RootBean) data, position);
        }
        // Reset to 0 on every bind because a recycled item view keeps the layout params of its
        // last row.
        int bottomMargin =  0;

        // Only the final row gets 20dp, only for articles or comments, only with the footer off
        // and never at position 0; with 5 items and no footer, the row at position 4 gets it.
        if (!isFooterEnabled() && position > 0 &&
                position == getItemCount() - 1&&( type == 0||
                type == 1)) {
            bottomMargin = DensityUtils2.dpToPx(20.0F);
        }
        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = bottomMargin;
    }
    /**
     * Updates the model first, then patches the ctr view when getViewByPosition finds it at the
     * header-offset position; when it returns null only the model changes, and the row shows the
     * count on its next bind.
     */
    public void updateCommentCount(int commentPosition, int newSonNums) {
        ItemTyped item = getItem(commentPosition);
        if (item != null && item instanceof CommitBean) {
            ((CommitBean) item).setSonNum(newSonNums);
        }
        View itemView = getViewByPosition(commentPosition + getHeaderLayoutCount(), ViewIds5.ctr);
        if (itemView != null) {
            // At 0 the text is left as it was and the whole ctr view is hidden.
            boolean show = newSonNums > 0;
            if (show) {
                ((TextView)itemView.findViewById(ViewIds5.ca9)).setText(
                        "共" + StringUtils6.formatReplyCount(newSonNums,context) + ResourceUtils.getString(StringRes6.tt)
                );
            }

            itemView.setVisibility(show ? View.VISIBLE : View.GONE);


        }
    }
    /**
     * Only liking is handled: liked false, or an already liked comment, returns with no change;
     * otherwise it sets liked, adds 1 to the count (4 becomes 5) and refreshes the icon and count
     * views at the header-offset position.
     */
    public void likeCommentAt(int commentPosition, boolean liked) {
        try {
            ItemTyped data = getItem(commentPosition);
            if (data != null && data instanceof CommitBean) {
                boolean updated = liked && !((CommitBean) data).isLike() ;
                if (!updated) return;

                ((CommitBean) data). setLike(liked);
                int postLikeCount =  ((CommitBean) data).getLikeCount();
                ((CommitBean) data).setLikeCount(postLikeCount + 1);
                ImageView likeIconView = (ImageView)getViewByPosition(getHeaderLayoutCount() + commentPosition,ViewIds5.ct1); // 点赞图标ID
                TextView likeCount = (TextView)getViewByPosition(commentPosition + getHeaderLayoutCount(), ViewIds5.cti);
                likeIconView.setImageResource((liked? DrawableRes3.j87 : DrawableRes3.j82));

                if (likeCount != null) {
                    int cnt = ((CommitBean) data).getLikeCount();
                    likeCount.setText(cnt > 0 ?
                            StringUtils6.formatLikeCount(cnt,context) : "");
                    likeCount.setSelected(liked);
                }
            }
        }
         catch (Exception e ){
            // Exceptions from the cast or the view updates are printed and swallowed, and any
            // model change made before them stays in place.
            e.printStackTrace();
        }
    }
    /**
     * Visibility follows getArgs(): 0 shows ctb, 1 shows ctd, and any other value hides both.
     */
    public final void bindRoot(BaseViewHolder2 holder, RootBean item, int position) {
        TextView tv1 = holder.getView(ViewIds5.ctd);
        TextView tv2 = holder.getView(ViewIds5.ctb);
        if (item.getArgs() == 0)
        {
              tv1.setVisibility(View.GONE);
              tv2.setVisibility(View.VISIBLE);
        }else if (item.getArgs() == 1){
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
        }else{
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        }

    }
    /**
     * The count text is written only for a positive count, so a zero count leaves whatever text
     * the view already holds.
     */
    public final void bindCommentRoot(BaseViewHolder2 holder, CommentRootBean item, int position) {
        if(item.getCommentCount()>0) {
            TextView commentCountView = holder.getView(ViewIds5.cmr);
            commentCountView.setText(   ResourceUtils.getString(StringRes6.ru) +
                    StringUtils6.formatCommentCount(item.getCommentCount(), context));
        }
        Selector tv = holder.getView(ViewIds5.cp9);
        tv.setVisibility(item.isSelectionShow()?View.VISIBLE:View.GONE);
        if(!item.isSelectionShow())return;
        // args and the selector index are opposite: hasMoreData true gives args 0 and selected
        // item 1, false gives args 1 and item 0.
        item.setArgs(hasMoreData?0:1);
        progressBar = holder.getView(ViewIds5.bn);
        tv.bindChildClicks();
        tv.setSelectItemNoAction(hasMoreData ? 1 : 0);
        tv.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                    // Each tap flips args and recomputes hasMoreData from it (args 0 becomes 1, so
                    // hasMoreData turns false), then hands the selector view and row position to
                    // the adapter's child-click listener.
                    item.setArgs(item.getArgs()==0?
                            1:0);
                setHasMoreData(item.getArgs()==0);

                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(FeedAdapter.this, tv, position);
                }
            }
        });
    }



    public void setOnElementClickListener(ResultCallback3 listener) {
        this.onElementClickListener = listener;
    }

    public  void setOnShareOrLikeClickListener(PositionClickListener lis) {
         onShareOrLikeClickListener = lis;
    }

    public  void setOnTagClickListener(FlowTagLayout.OnTagClickListener lis) {
         onTagClickListener = lis;
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public boolean isFooterEnabled() {
        return footerEnabled;
    }

    public boolean isProgressShowing() {
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

}
