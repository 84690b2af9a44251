/*
 * Adapter for a news list that maps item types to layouts: type 1 to the media layout, 2 to 4 to
 * the info layout, and 5 and 6 to the video layout. convert first binds a row by its view type and
 * then runs applyCardLayout. applyCardLayout sets margins, background, padding and divider from
 * the item's shadow type (1, 2, 3 or anything else) and from the row's position. Info and video
 * rows hand an InformationItemData to a custom item view, while media rows fill their child views
 * directly.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.data.InfoNewsImags;
import com.fennevo.mobile.kqd1.data.InformationItemData;
import com.fennevo.mobile.kqd1.widget.InfoListItemView;
import com.fennevo.mobile.kqd1.widget.InfoVideoListItemView;

import java.util.List;

/**
 * 咨询列表的适配器
 */
public class NewsAdapter extends BaseQuickAdapter2<InfoNews, BaseViewHolder2> {

    public NewsAdapter(List<InfoNews> data) {
        super(data);
        // Two or more types share one layout here: 2, 3 and 4 use the info layout, and 5 and 6 use
        // the video layout.
        addItemType(1, LayoutIds.item_news_media);
        addItemType(2, LayoutIds.item_news_info);
        addItemType(3, LayoutIds.item_news_info);
        addItemType(4, LayoutIds.item_news_info);

        addItemType(6, LayoutIds.item_news_video);
        addItemType(5, LayoutIds.item_news_video);
    }

    @Override
    public void convert(BaseViewHolder2 helper, InfoNews item, int position) {
        // Type 6 passes 0 to bindVideoItem and so shows the user, while type 5 passes 1 and hides
        // it. Type 1, and any type not listed, falls through to the media binding.
        int itemViewType = helper.getItemViewType();
        if (itemViewType == 2) {
            bindInfoListItem(0, helper, item, position);
        } else if  (itemViewType == 3) {
            bindInfoListItem(1, helper, item, position);
        } else if (itemViewType == 4) {
            bindInfoListItem(2, helper, item, position);
        } else if (itemViewType == 5) {
            bindVideoItem(1, helper, item, position);
        } else if (itemViewType == 6) {
            bindVideoItem(0, helper, item, position);
        } else {
            bindMediaItem(helper, item, position);
        }
        // Runs after the type-specific binding for every row, so its margins, padding and
        // background are applied last.
        applyCardLayout(helper, item, position);
    }

    public final void applyCardLayout(BaseViewHolder2 helper, InfoNews item, int position) {

        View v = helper.itemView;
        // The cast requires RecyclerView layout params. lp is changed in place below and set back
        // on the view afterwards.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        int itemCount = getItemCount();
        // For the last row the top margin is 6dp, or 0 when the shadow type is 3, and the bottom
        // margin is dpScaled(2).
        if (position == itemCount - 1) {
            lp.setMargins(ScreenUtils.dp(1), ScreenUtils.dp(6), ScreenUtils.dp(1), ScreenUtils.dpScaled(2));
            if (item.getShadowType() == 3)
                lp.setMargins(ScreenUtils.dp(1), ScreenUtils.dp(0), ScreenUtils.dp(1), ScreenUtils.dpScaled(2));
        } else {
            // For rows other than the last, shadow types 1 and "other" get a -10dp top margin,
            // which pulls the row up over the one before it. Only the first row gets dpScaled(4)
            // instead. Types 2 and 3 get 3dp on the first row and 0 after it.
            if (item.getShadowType() == 1) {
                lp.setMargins(ScreenUtils.dp(1), position == 0 ? ScreenUtils.dpScaled(4) : ScreenUtils.dp(-10), ScreenUtils.dp(1), 0);
            } else if (item.getShadowType() == 2) {
                lp.setMargins(ScreenUtils.dp(1),  position == 0 ? ScreenUtils.dp(3) : ScreenUtils.dp(0), ScreenUtils.dp(1), 0);
            } else if (item.getShadowType() == 3) {
                lp.setMargins(ScreenUtils.dp(1), position == 0 ? ScreenUtils.dp(3) : ScreenUtils.dp(0), ScreenUtils.dp(1), position == 0 ? ScreenUtils.dpScaled(0) :-ScreenUtils.dpScaled(0));
            } else {
                lp.setMargins(ScreenUtils.dp(1), position == 0 ? ScreenUtils.dpScaled(4) : ScreenUtils.dp(-10), ScreenUtils.dp(1), -ScreenUtils.dpScaled(0));
            }
        }
        int shadowType = item.getShadowType();

        // This is the same view as v, so background and padding apply to the whole row.
        View contentBg = helper.itemView;
        if (contentBg != null) {
            if (shadowType == 1) {
                contentBg.setBackgroundResource(DrawableIds.bg_card_top);
                contentBg.setPadding(ScreenUtils.dp(10), ScreenUtils.dp(10), ScreenUtils.dp(10), 0);
            } else if (shadowType == 2) {
                contentBg.setBackgroundResource(DrawableIds.bg_card_middle);
                contentBg.setPadding(ScreenUtils.dp(10), 0, ScreenUtils.dp(10), 0);
            } else if (shadowType == 3) {
                contentBg.setBackgroundResource(DrawableIds.bg_card_bottom);
                contentBg.setPadding(ScreenUtils.dp(10), 0, ScreenUtils.dp(10), ScreenUtils.dp(22));
            } else {
                contentBg.setBackgroundResource(DrawableIds.bg_card_single);
                contentBg.setPadding(ScreenUtils.dp(10), ScreenUtils.dp(10), ScreenUtils.dp(10), ScreenUtils.dp(16));

                // This overrides the margins chosen above even for the last row. For example, a
                // last row at position 5 with shadow type 0 ends with a top margin of -10dp, not
                // 6dp.
                lp.setMargins(ScreenUtils.dp(1), position == 0 ? ScreenUtils.dpScaled(4) : ScreenUtils.dp(-10), ScreenUtils.dp(1), -ScreenUtils.dpScaled(0));
            }
        }

        v.setLayoutParams(lp);

        // The divider shows only for shadow types 1 and 2; type 3 and all others hide it.
        View tempView = helper.getView(IdRes3.card_divider);
        if (tempView != null)
            tempView.setVisibility(shadowType == 1 || shadowType == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 绑定媒体项
     */
    public final void bindMediaItem(BaseViewHolder2 helper, InfoNews item, int position) {
        ImageView imageView = helper.getView(IdRes3.iv_media_flag);
        TextView titleView = helper.getView(IdRes3.tv_title);
        TextView isTopView = helper.getView(IdRes3.tv_top);
        ImageView newsImageView = helper.getView(IdRes3.iv_news_image);
        ImageView comment_sign_image = helper.getView(IdRes3.iv_comment_sign);
        TextView commentTextView = helper.getView(IdRes3.tv_comment_count);

        int mediaType = item.getMediaType();
        // The media flag icon shows only for media type 1.
        if (mediaType == 1) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        isTopView.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
        // Media type 1 uses the item's own image. Other types use the first thumbnail's URL when
        // it is non-empty and fall back to the item's image otherwise.
        String strTemp = item.getImgUrl();

        if (mediaType == 1) {
            strTemp = item.getImgUrl();
        } else {

            List<InfoNewsImags> imgList = item.getThumbnails();
            if (null != imgList && imgList.size() > 0) {
                String strTemp2 = imgList.get(0).getImgUrl();
                if (!TextUtils.isEmpty(strTemp2))
                    strTemp = strTemp2;
            }
        }

        String strTemp2 = item.getTitle();
        titleView.setText(TextUtils.isEmpty(strTemp2) ? "" : strTemp2);
        // Gray items keep their title but draw it at 20% opacity.
        titleView.setAlpha(item.isGray() ? 0.2f : 1.0f);

        ImageLoader.loadImageIfNotMember(mContext, strTemp, newsImageView);

        bindCommentCount(mContext, comment_sign_image, commentTextView, item.getCommentCount());
    }

    public final void bindInfoListItem(int i, BaseViewHolder2 helper, InfoNews item, int position) {
        InfoListItemView infoListItemView = helper.getView(IdRes3.info_list_item);
        InformationItemData data = item.toInformationItemData();
        infoListItemView.setData(data);
        // Info and video rows register the same five child ids as click targets.
        helper.addOnClickListener(IdRes3.item_header, IdRes3.item_body, IdRes3.item_media, IdRes3.item_footer, IdRes3.item_action);
    }

    public final void bindVideoItem(int i, BaseViewHolder2 helper, InfoNews item, int position) {
        InfoVideoListItemView infoVideoListItemView = helper.getView(IdRes3.info_video_list_item);
        InformationItemData data = item.toInformationItemData();
        if (0 == i) {
            data.showUser = true;
        } else {
            data.showUser = false;
        }
        infoVideoListItemView.setData(data);
        // The holder is stored as the row view's tag, so code that has only the view can get back
        // to its holder; only video rows do this.
        helper.itemView.setTag(helper);
        helper.addOnClickListener(IdRes3.item_header, IdRes3.item_body, IdRes3.item_media, IdRes3.item_footer, IdRes3.item_action);
    }

    public final void bindCommentCount(Context context, ImageView comment_sign_image, TextView commentText, int count) {
        int res;
        // A count of 99 or more gets the hot icon and color, as 120 gives the hot style and "120".
        // Below that, 5 gives the normal style and "5". A count of 0 or less shows the word "评论"
        // in place of a number.
        if (count >= 99) {
            comment_sign_image.setImageResource(DrawableIds.ic_comment_hot);
            res = ColorRes4.comment_hot;
        } else {
            comment_sign_image.setImageResource(DrawableIds.ic_comment_normal);
            res = ColorRes4.comment_normal;
        }
        commentText.setTextColor(ColorUtils4.getColor(context, res));
        commentText.setText(count > 0 ? (count + "") : "评论");
    }

}
