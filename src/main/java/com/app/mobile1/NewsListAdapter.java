/*
 * Binds a mixed list of collected or history items into a RecyclerView-style adapter. The item
 * types are date headers (0), news (1 and 4), community posts (2 and 5) and micro videos (3);
 * types 11 and 12 get their layouts but no data. convert picks the binding by the item's class and
 * type. Taps go to routed detail screens, or to onItemClickListener for the tv_view action. Types
 * 4 and 5 reuse the layouts of 1 and 2 but hide that action. Micro-video cells size their image
 * from imageWidth, which is computed once in the constructor, and from the video's aspect ratio.
 */
package com.app.mobile1;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fennevo.mobile.common.widget.multiview.NineGridView;
import com.fennevo.mobile.user.entity.CollectionNewsList;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.user.entity.MicroVideoList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.jvm.functions.Function2;

public class NewsListAdapter extends MultiItemAdapter<ItemTyped, BaseViewHolder2> {
    /**
     * For example, a 1080 px wide screen with dp_17 resolving to 51 px gives 540 - 51 = 489 px.
     */
    public int imageWidth;
    /**
     * Not changed in this adapter. Together with pageSize, it is passed as a string to the
     * user-video screen in openUserVideo.
     */
    public int pageNum = 1;
    public int pageSize = 10;


    public NewsListAdapter(List<ItemTyped> data, Activity context) {
        super(data);
        addItemType(0, LayoutRes3.item_collect_date);
        addItemType(1, LayoutRes3.item_collect_news);
        addItemType(2, LayoutRes3.item_collect_post);
        addItemType(3, LayoutRes3.item_micro_video);
        addItemType(4, LayoutRes3.item_collect_news);
        addItemType(5, LayoutRes3.item_collect_post);
        addItemType(11, LayoutRes3.item_collect_type_11);
        addItemType(12, LayoutRes3.item_collect_type_12);
        // half the screen width minus the side spacing
        imageWidth = (int) (DisplayUtils.getScreenWidth(context) * 1.0F / 2.0F - context.getResources().getDimension(DimenIds3.dp_17));

    }

    /**
     * Produces "date / label". The label is 今天 when the date is today; otherwise it is a weekday
     * name from weekdayOf. If parsing fails, the exception is caught and the label stays empty, so
     * a null or malformed date yields "date / " (or " / " for null).
     */
    public final String formatDateWithWeekday(String dateString) {
        String curDay = "";
        if (dateString == null) {
            dateString = "";
        }
        // The today check comes first, so today's date shows 今天 instead of its weekday name.
        if (isToday(dateString)) {
            curDay = "今天";
            return dateString + " / " + curDay;
        }
        try {
            int day = weekdayOf(dateString);
            switch (day) {
                case 1:
                    curDay = "星期一";
                    break;
                case 2:
                    curDay = "星期二";
                    break;
                case 3:
                    curDay = "星期三";
                    break;
                case 4:
                    curDay = "星期四";
                    break;
                case 5:
                    curDay = "星期五";
                    break;
                case 6:
                    curDay = "星期六";
                    break;
                case 7:
                    curDay = "星期日";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString + " / " + curDay;
    }

    /**
     * Maps Calendar's Sunday=1…Saturday=7 to Monday=1…Sunday=7. Sunday (1) becomes 7, Monday (2)
     * becomes 1, and Saturday (7) becomes 6. It throws ParseException for text not in yyyy-MM-dd
     * form.
     */
    public int weekdayOf(String dateString) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(f.parse(dateString));
        return c.get(Calendar.DAY_OF_WEEK) != 1 ? c.get(Calendar.DAY_OF_WEEK) - 1 : 7;
    }

    /**
     * Compares strings, not dates, so only an exact yyyy-MM-dd match with today in the default
     * time zone counts. A date with a time part appended never matches.
     */
    public final boolean isToday(String dateString) {
        if (dateString == null) {
            dateString = "";
        }
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateString.equals(simpleDateFormat.format(date));
    }

    @Override
    public void convert(BaseViewHolder2 helper, ItemTyped itemData, int position) {
        // Types 11 and 12 are deliberately left unbound; their layouts show static content only.
        if (itemData.getItemType() == 11 || itemData.getItemType() == 12) {

        } else {
            // The three instanceof blocks are independent checks on the same item. Only the block
            // matching the item's class runs.
            if (itemData instanceof CollectionNewsList) {
                CollectionNewsList collection = (CollectionNewsList) itemData;
                //获取item的类型
                int itemType = itemData.getItemType();
                if (itemType == 0) {
                    String c = "";
                    // Headers prefer the footprint date and fall back to the created date when the
                    // footprint date is empty.
                    if (!TextUtils.isEmpty(collection.getFootprintDate())) {
                        c = formatDateWithWeekday(collection.getFootprintDate());
                    } else {
                        c = formatDateWithWeekday(collection.getCreatedDate());
                    }
                    TextView collectDate = helper.getView(ItemViewIds.tv_collect_tag);
                    collectDate.setText(c);
                    return;
                }
                ((TextView) helper.getView(ItemViewIds.tv_title)).setText(collection.getTitle());
                // The listener gets the item id and type; the Integer it returns is ignored.
                helper.getView(ItemViewIds.tv_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.invoke(collection.getId(), itemData.getItemType());
                        }
                    }
                });

                // The click handler is still set for types 4 and 5, but the hidden view cannot be
                // tapped.
                if (itemType == 4 || itemType == 5) {
                    helper.getView(ItemViewIds.tv_view).setVisibility(View.GONE);
                }

                ((TextView) helper.getView(ItemViewIds.tv_n_bottom)).setText(collection.getCommentCount() + "");
                ImageView ivBg = helper.getView(ItemViewIds.iv_img);
                String url = collection.getCoverPicture();
                // Cover picture first, falling back to imgUrl when the cover is empty.
                if (TextUtils.isEmpty(url)) {
                    url = collection.getImgUrl();
                }
                ImageLoader.loadImage(mContext, url, ivBg);

                CollectionNewsList finalCollection = collection;
                helper.getView(ItemViewIds.tv_title).setOnClickListener(v -> {
                    openNewsDetail(finalCollection, v);
                });
            }


            if (itemData instanceof CommunityPostList) {
                CommunityPostList communityPostList = (CommunityPostList) itemData;
                //获取item的类型
                int itemType = itemData.getItemType();
                if (itemType == 0) {
                    String c = "";
                    // Both branches format the created date, so an empty created date gives " / "
                    // after the weekday parse fails.
                    if (!TextUtils.isEmpty(communityPostList.getCreatedDate())) {
                        c = formatDateWithWeekday(communityPostList.getCreatedDate());
                    } else {
                        c = formatDateWithWeekday(communityPostList.getCreatedDate());
                    }
                    TextView collectDate = helper.getView(ItemViewIds.tv_collect_tag);
                    collectDate.setText(c);
                    return;
                }
                ImageLoader.loadImage(mContext, communityPostList.getHeadImgUrl(), (ImageView) helper.getView(ItemViewIds.iv_img));
                ((TextView) helper.getView(ItemViewIds.tv_title)).setText(communityPostList.getContent());

                helper.getView(ItemViewIds.tv_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.invoke(communityPostList.getId(), itemData.getItemType());
                        }
                    }
                });

                if (itemType == 4 || itemType == 5) {
                    helper.getView(ItemViewIds.tv_view).setVisibility(View.GONE);
                }

                helper.setText(ItemViewIds.tv_name, communityPostList.getNickname() + "").setText(ItemViewIds.tv_date, DateFormatter2.formatTime(AppUtils.parseDate(communityPostList.getCreatedDate()))).setText(ItemViewIds.tv_n_bottom, communityPostList.getSonNum() + "")
                        .setText(ItemViewIds.tv_n_num, communityPostList.getLikeCount() + "");

                CardView cvV = helper.getView(ItemViewIds.cv_v);
                final NewsPrepareView prepareShowView = helper.getView(ItemViewIds.videoControls);
                final NineGridView gridView = helper.getView(ItemViewIds.gv_post_img);
                // A video URL takes precedence over post images. Only one of the video card and
                // the image grid is shown, and each visible one gets a dp_5 top margin.
                if (!TextUtils.isEmpty(communityPostList.videoUrl)) {
                    ImageView thumb = prepareShowView.findViewById(PrepareViewIds.iv_thumb);
                    prepareShowView.setThumbURL(communityPostList.getImgUrl());
                    // The callback lets the prepare view reload its thumbnail later through the
                    // same image loader used for the first load below.
                    prepareShowView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                        @Override
                        public void onLoadThumb(ImageView thumb, String thumbURL) {
                            ImageLoader.loadThumbnailImage(mContext, thumbURL, thumb);
                        }
                    });
                    ImageLoader.loadThumbnailImage(mContext, communityPostList.getImgUrl(), thumb);
                    setVisibilityAndTopMargin(cvV, View.VISIBLE, (int) mContext.getResources().getDimension(DimenIds3.dp_5));
                    // Hiding the unused view on every bind matters because views are recycled.
                    // Otherwise a cell reused from a video post would still show the grid or card.
                    setVisibilityAndTopMargin(gridView, View.GONE,0);

                } else if (null != communityPostList.getPostImgLists() && !communityPostList.getPostImgLists().isEmpty()) {
                    List<ImageInfo> imgList = new ArrayList<ImageInfo>();
                    // Each image URL becomes an ImageInfo with only its thumbnailUrl set.
                    for (int i = 0; i < communityPostList.getPostImgLists().size(); i++) {
                        ImageInfo imgListItem = new ImageInfo();
                        imgListItem.thumbnailUrl = communityPostList.getPostImgLists().get(i);
                        imgList.add(imgListItem);
                    }
                    gridView.setAdapter(new NineGridAdapter2(mContext, imgList));
                    setVisibilityAndTopMargin(cvV, View.GONE,0);
                    setVisibilityAndTopMargin(gridView, View.VISIBLE, (int) mContext.getResources().getDimension(DimenIds3.dp_5));

                } else {
                    setVisibilityAndTopMargin(gridView, View.GONE,0);
                    setVisibilityAndTopMargin(cvV, View.GONE,0);
                }
                CommunityPostList finalCollection = communityPostList;
                helper.getView(ItemViewIds.tv_title).setOnClickListener(v -> {
                    openPlayer(finalCollection, v);
                });
            }

            if (itemData instanceof MicroVideoList) {
                MicroVideoList collection = (MicroVideoList) itemData;
                ImageView ivItemImage = helper.getView(ItemViewIds.iv_img_dis);
                ViewGroup.LayoutParams layoutParams = ivItemImage.getLayoutParams();

                int thumbnailWidth = collection.getWidth();
                int thumbnailHeight = collection.getHigh();

                // Height keeps the video's aspect ratio at imageWidth. For example, 720×1280 at an
                // imageWidth of 489 gives 1280/720×489 ≈ 869. A missing or zero dimension falls
                // back to dp_217.
                if (thumbnailWidth > 0 && thumbnailHeight > 0) {
                    layoutParams.height = (int) (1.0f * thumbnailHeight / thumbnailWidth * imageWidth);
                } else {
                    // 如果没有获取到缩略图尺寸，就采用默认高度
                    layoutParams.height = (int) helper.itemView.getResources().getDimension(DimenIds3.dp_217);
                }

                ivItemImage.setLayoutParams(layoutParams);
                helper.setText(ItemViewIds.tv_title_dis, collection.getTitle());
                helper.setText(ItemViewIds.tv_num_type, NumberFormatter.formatCount(NumberUtils.toLong(collection.getLikeCount())));
                helper.setText(ItemViewIds.tv_num_type1, NumberFormatter.formatCount(NumberUtils.toLong(collection.getPageViews())));
                // Loads the cover at exactly the cell's computed size, with a placeholder drawn at
                // random from the five below.
                ImageLoader.loadResizedImageWithPlaceholder(mContext, collection.getCoverPicture(), ivItemImage, randomPlaceholder(), imageWidth, layoutParams.height);

                MicroVideoList finalCollection1 = collection;
                ivItemImage.setOnClickListener(v -> {
                    // position is the adapter position at bind time. It is captured in the lambda
                    // and passed to openUserVideo.
                    openUserVideo(finalCollection1, position, v);
                });
            }
        }
    }

    /**
     * Called with the item id and item type when tv_view is tapped. It is null until set by the
     * owner, and clicks are ignored while it is null.
     */
    public Function2<String, Integer, Integer> onItemClickListener;


    public final int[] placeholders = new int[]{
            PlaceholderDrawables.placeholder_1, PlaceholderDrawables.placeholder_2, PlaceholderDrawables.placeholder_3, PlaceholderDrawables.placeholder_4, PlaceholderDrawables.placeholder_5
    };

    public final int randomPlaceholder()
    {
        try {
            // nextInt(5) returns 0 to 4, so every placeholder can be chosen. The fallback below is
            // used only if this throws.
            return placeholders[new Random().nextInt(placeholders.length)];
        }catch (Exception e){
            e.printStackTrace();
        }
        return DrawableIds.placeholder_3;
    }

    /**
     * Visibility is set before the try, so it still applies when the view's parent is not a
     * LinearLayout. In that case the ClassCastException is caught and the margin is skipped.
     */
    public final void setVisibilityAndTopMargin(View view, int visibility, int topMargin) {
        view.setVisibility(visibility);
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = topMargin;
            view.setLayoutParams(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void openNewsDetail(CollectionNewsList b, View view) {
        // Opens the news detail screen with the item id, a true NEWS_TYPE flag and IS_REVIEW set
        // to "2". The view argument is unused.
        Router.getInstance().build("/INFORMATION/CapaPortraitEditV2Activity").withString("NEWS_ID", b.getId()).withBoolean("NEWS_TYPE", true).withString("IS_REVIEW", "2").navigation(mContext);
    }

    private void openPlayer(CommunityPostList b, View view) {
        // Opens the player screen with the post id as topicId.
        Router.getInstance().build("/INFORMATION/RecommendPlayerActivity").withString("topicId", b.getId()).navigation(mContext);

    }

    private void openUserVideo(MicroVideoList b, int position, View view) {
        // All values are strings, including the numbers and flags. The map travels as one
        // serializable "params" extra that the target screen reads as a whole.
        HashMap<String, Object> map = new HashMap<>();
        map.put("frome", "2");
        map.put("authorId", b.getUserId());
        map.put("type", "3");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        map.put("isEnableLoadMore", "true");
        map.put("isReset", "false");
        map.put("position", position + "");
        Router.getInstance().build("/INFORMATION/UserVedioDetail").withSerializable("params", map).navigation(mContext);
    }
}
